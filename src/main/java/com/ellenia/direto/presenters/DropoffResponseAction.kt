/*
 * RxJava Action1 that passes each drop-off response straight to the presenter's
 * handleDropOffResponse.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.model.wrapper.DropOffResponse
import rx.functions.Action1

class DropoffResponseAction(val presenter: ReviewOrderPresenter) : Action1<DropOffResponse> {
    override fun call(dropOffResponse: DropOffResponse) {
        presenter.handleDropOffResponse(dropOffResponse)
    }
}
