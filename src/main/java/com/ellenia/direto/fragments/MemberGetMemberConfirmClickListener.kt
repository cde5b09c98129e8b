/*
 * Confirm button for the member-get-member prompt. It resets the fragment's selection, asks the
 * presenter to apply member-get-member for the fragment's store, marks the presenter initialized
 * and closes the dialog.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

import com.ellenia.direto.interfaces.presenters.ReviewOrderPresenterInterface
import com.ellenia.direto.presenters.ReviewOrderPresenter

class MemberGetMemberConfirmClickListener(
    private val fragment: ReviewOrderFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        fragment.resetSelection()
        (fragment.presenter as ReviewOrderPresenterInterface).onApplyMemberGetMember(fragment.mStoreId)
        (fragment.presenter as ReviewOrderPresenter).isInitialized = true
        di.dismiss()
    }
}
