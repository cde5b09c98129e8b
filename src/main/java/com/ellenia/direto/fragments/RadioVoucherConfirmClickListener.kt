/*
 * Confirm button for the voucher choice prompt: resets the fragment's selection and clears its
 * voucher, marks the presenter initialized, then closes the dialog.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

import com.ellenia.direto.presenters.ReviewOrderPresenter

class RadioVoucherConfirmClickListener(
    private val fragment: ReviewOrderFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        fragment.resetSelection()
        fragment.clearVoucher()
        (fragment.presenter as ReviewOrderPresenter).isInitialized = true
        di.dismiss()
    }
}
