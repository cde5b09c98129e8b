/*
 * Cancel button for the voucher choice prompt: marks the presenter initialized, leaves the voucher
 * untouched and closes the dialog.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

import com.ellenia.direto.presenters.ReviewOrderPresenter

class RadioVoucherCancelClickListener(
    private val fragment: ReviewOrderFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        (fragment.presenter as ReviewOrderPresenter).isInitialized = true
        di.dismiss()
    }
}
