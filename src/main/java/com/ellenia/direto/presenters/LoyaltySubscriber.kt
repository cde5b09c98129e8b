/*
 * RxJava subscriber for one loyalty request tagged with id: each response reaches the presenter
 * with that id, and completion clears the pending request and hides loading.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.wrapper.UserLoyaltyResponse
import rx.Subscriber

class LoyaltySubscriber internal constructor(val presenter: ReviewOrderPresenter, val id:Long) : Subscriber<UserLoyaltyResponse>() {
    /**
     * Errors skip finishPendingRequest and hideLoading here, and LoyaltyErrorAction receives this
     * subscriber together with the error.
     */
    override fun onError(e: Throwable) {
        presenter.runWhenAttached(LoyaltyErrorAction(this,e))
    }

    override fun onCompleted() {
        presenter.finishPendingRequest(id)
        presenter.runWhenAttached { (it as ReviewOrderFragment).hideLoading() }
    }

    override fun onNext(userLoyalty: UserLoyaltyResponse) {
        presenter.onGotLoyaltyResponse(id,userLoyalty)
    }
}
