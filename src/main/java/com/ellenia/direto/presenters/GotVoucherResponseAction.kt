/*
 * Handles a voucher validation reply: on success it applies the voucher and logs an analytics
 * event, otherwise it queues an error message for the fragment through the presenter.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.VoucherCodeResponse
import com.ellenia.filetDoChef.R

class GotVoucherResponseAction(private val presenter: ReviewOrderPresenter, private val response: VoucherCodeResponse, val voucherId: Long) : () -> Unit {

    override fun invoke() {
        if (response.statusType == BaseResponse.Status.Success) {
            presenter.applyVoucher(voucherId)
            ga3.logEvent("cart", "voucher_successfully_added")
        } else {
            var errorMsg = presenter.app.getString(R.string.generic_error)

            // Only an Error status uses the server message, and only when it is non-null; any
            // other failing status keeps the generic text.
            if (response.statusType == BaseResponse.Status.Error) {
                errorMsg = response.message ?: errorMsg
            }

            presenter.runWhenAttached(ApplyVoucherError(errorMsg))
        }
    }
}
