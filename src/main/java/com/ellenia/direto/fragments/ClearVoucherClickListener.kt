/*
 * Click handler that asks the fragment to clear its voucher, ignoring the clicked view.
 */
package com.ellenia.direto.fragments

import android.view.View

class ClearVoucherClickListener(
    private val fragment: ReviewOrderFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.clearVoucher()
    }
}
