/*
 * Dialog button handler that closes the dialog, then opens the fragment's address selection; the
 * button index is ignored.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

class ChangeAddressFirstClickListener(
    private val fragment: ReviewOrderFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        fragment.openAddressSelection()
    }
}
