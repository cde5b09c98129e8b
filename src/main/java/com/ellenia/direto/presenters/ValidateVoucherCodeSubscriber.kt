/*
 * Relays the voucher web service result to the presenter, tagged with the action's voucher id, and
 * queues fragment updates on completion or failure.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.model.wrapper.VoucherCodeResponse
import rx.Subscriber

class ValidateVoucherCodeSubscriber(val action: ValidateVoucherCodeAction) : Subscriber<Any?>() {

    override fun onNext(response: Any?) {
        // Any item that is not a VoucherCodeResponse makes this cast throw.
        action.presenter.onGotVoucherResponse(action.voucherId, response as VoucherCodeResponse)
    }

    override fun onCompleted() {
        // Ends the pending request counted when the action started.
        action.presenter.finishPendingRequest(action.voucherId)

        action.presenter.runWhenAttached(ShowVoucherCompletedAction)
    }

    override fun onError(e: Throwable) {
        action.presenter.runWhenAttached(ShowVoucherErrorMessageAction(this))
    }
}
