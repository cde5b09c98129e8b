/*
 * Handles the reply to an address removal. On Success, the address leaves presenter.addresses and
 * RemoveAddressSuccessAction removes it from the fragment. Otherwise the reply's message is
 * toasted, and an exception becomes RemoveAddressErrorAction, whose retry runnable reads the
 * public presenter and address back.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.BasicResponse
import com.ellenia.direto.utils.OnNextSubscriber

class RemoveAddressSubscriber(val presenter: ProfilePresenter,
                              val address: Address) : OnNextSubscriber<Any?>() {

    override fun onNext(response: Any?) {
        if ((response as BasicResponse).statusType == BaseResponse.Status.Success) {
            // The presenter's list is changed directly, before the fragment action is queued.
            presenter.addresses.remove(address)
            presenter.runWhenAttached(RemoveAddressSuccessAction(this))
        } else {
            presenter.runWhenAttached(RemoveAddressMessageAction(response))
        }
    }

    override fun onError(error: Throwable) {
        presenter.runWhenAttached(RemoveAddressErrorAction(this, error))
    }

    override fun onCompleted() {}
}
