/*
 * Applies a voucher to the review-order fragment: records its discount value, then hides the
 * dialog's spinner and closes the dialog.
 */
package com.ellenia.direto.presenters

import android.view.View
import android.widget.ProgressBar
import com.ellenia.direto.R
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.entity.Voucher

class ApplyVoucherSuccess(private val voucher: Voucher) : (ReviewOrderFragment) -> Unit {
    override fun invoke(view: ReviewOrderFragment) {
        view.voucherValue = voucher.discountValue()
        // With no dialog shown, both dialog steps do nothing.
        view.dialog?.findViewById<ProgressBar>(R.id.loading)?.visibility = View.GONE
        view.dialog?.dismiss()
    }
}
