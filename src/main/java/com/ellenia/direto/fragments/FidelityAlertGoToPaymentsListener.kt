/*
 * Button handler that calls the presenter's checkAddressAndGoToPayments and then dismisses the
 * dialog.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

import com.ellenia.direto.presenters.ReviewOrderPresenter

class FidelityAlertGoToPaymentsListener(private val fragment: ReviewOrderFragment) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    (fragment.presenter as ReviewOrderPresenter).checkAddressAndGoToPayments()
    dialog.dismiss()
  }

}
