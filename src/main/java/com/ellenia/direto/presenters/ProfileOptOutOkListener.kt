/*
 * On OK, passes the dialog and the checked-items array it was built with to the action's presenter
 * through onChangePreferences.
 */
package com.ellenia.direto.presenters

import android.content.DialogInterface

internal class ProfileOptOutOkListener(private val action: ShowOptOutOptionsAction,
                                       private val checkedItems: BooleanArray) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action.presenter.onChangePreferences(dialog, checkedItems)
    }
}
