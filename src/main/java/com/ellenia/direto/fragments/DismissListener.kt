package com.ellenia.direto.fragments

import android.content.DialogInterface

/**
 * Dismisses the dialog on click.
 */
object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Closes the dialog whatever button was pressed.
        di.dismiss()
    }
}
