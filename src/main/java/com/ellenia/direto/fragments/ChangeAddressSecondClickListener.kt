/*
 * Dialog button handler that closes the dialog, then shows the fragment's new-address form; the
 * button index is ignored.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

class ChangeAddressSecondClickListener(
    private val fragment: ReviewOrderFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        fragment.showNewAddressForm()
    }
}
