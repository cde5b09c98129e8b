/*
 * Hides the voucher discount container on the review screen by setting it to GONE.
 */
package com.ellenia.direto.presenters

import android.view.View
import android.widget.RelativeLayout

import com.ellenia.direto.R
import com.ellenia.direto.fragments.ReviewOrderFragment


object VoucherDiscountHide : Function1<ReviewOrderFragment, Unit> {

    /**
     * requireView throws if the fragment has no view, and the cast fails if this id is not a
     * RelativeLayout.
     */
    override fun invoke(view: ReviewOrderFragment) {
        (view.requireView().findViewById(R.id.voucher_discount_container) as RelativeLayout).visibility = View.GONE
    }
}
