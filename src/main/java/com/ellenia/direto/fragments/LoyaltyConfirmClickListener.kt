/*
 * Confirm button for the loyalty prompt: starts a loyalty search for the fragment's store, marks
 * the presenter initialized, then closes the dialog.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

import com.ellenia.direto.interfaces.presenters.ReviewOrderPresenterInterface
import com.ellenia.direto.presenters.ReviewOrderPresenter

class LoyaltyConfirmClickListener(
    private val fragment: ReviewOrderFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        (fragment.presenter as ReviewOrderPresenterInterface).searchLoyalty(fragment.mStoreId)
        (fragment.presenter as ReviewOrderPresenter).isInitialized = true
        di.dismiss()
    }
}
