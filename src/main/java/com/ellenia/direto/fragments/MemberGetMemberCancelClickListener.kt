/*
 * Cancel button for the member-get-member prompt: marks the presenter initialized without applying
 * anything, then closes the dialog.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

import com.ellenia.direto.presenters.ReviewOrderPresenter

class MemberGetMemberCancelClickListener(
    private val fragment: ReviewOrderFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        (fragment.presenter as ReviewOrderPresenter).isInitialized = true
        di.dismiss()
    }
}
