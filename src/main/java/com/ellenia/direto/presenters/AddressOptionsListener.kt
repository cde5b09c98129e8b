/*
 * Maps the dialog's item index to a presenter call on the action's address: 0 edits it, 1 removes
 * it, and any other index is ignored.
 */
package com.ellenia.direto.presenters

import android.content.DialogInterface

/**
 * The items of address_options_array: rename, then remove.
 */
class AddressOptionsListener(private val action: AddressClickAction) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            0 -> action.presenter.editAddress(action.address)
            1 -> action.presenter.removeAddress(action.address)
        }
    }
}
