/*
 * On confirm, asks the dialog action's presenter to remove the address that the action was built
 * for.
 */
package com.ellenia.direto.presenters

import android.content.DialogInterface

class RemoveAddressConfirmListener(private val action: RemoveAddressDialogAction) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action.presenter.onRemoveAddress(action.address)
    }
}
