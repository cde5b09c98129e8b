/*
 * Handles the remove-card request result, with every UI step deferred through runWhenAttached.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.BasicResponse
import com.ellenia.direto.utils.OnNextSubscriber

class RemoveCardSubscriber(private val presenter: ProfilePresenter) : OnNextSubscriber<BasicResponse>() {
    override fun onNext(response: BasicResponse) {
        // A successful response does nothing here. A non-success response shows its message and
        // reloads cards so the list stays current.
        if (response.statusType != BaseResponse.Status.Success) {
            presenter.runWhenAttached(RemoveCardToast(response))
            presenter.loadCards()
        }
    }

    override fun onError(e: Throwable) {
        // Errors show the generic error action and also reload cards.
        presenter.runWhenAttached(RemoveCardErrorAction)
        presenter.loadCards()
    }

    override fun onCompleted() {
    }
}
