/*
 * Button handler that dismisses the dialog, then gives the presenter's whenStoreIsLoaded a
 * SelectOrderNowAction built from the presenter and the fragment's mStoreId.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

import com.ellenia.direto.presenters.ReviewOrderPresenter
import com.ellenia.direto.presenters.SelectOrderNowAction

class ScheduleOrOrderNowListener(private val fragment: ReviewOrderFragment) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()

    val presenter = fragment.presenter as ReviewOrderPresenter
    presenter.whenStoreIsLoaded(SelectOrderNowAction(presenter, fragment.mStoreId))
  }
}
