/*
 * Button handler bound to one loyalty id: it calls searchLoyalty and then onApplyLoyaltyProgram on
 * the presenter with that id, then dismisses the dialog.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

import com.ellenia.direto.presenters.ReviewOrderPresenter

class FidelityAlertSearchListener(
  private val id: Long,
  private val fragment: ReviewOrderFragment
) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    (fragment.presenter as ReviewOrderPresenter).searchLoyalty(id)
    (fragment.presenter as ReviewOrderPresenter).onApplyLoyaltyProgram(id)
    dialog.dismiss()
  }
}
