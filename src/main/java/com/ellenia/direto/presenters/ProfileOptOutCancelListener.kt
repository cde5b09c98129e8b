/*
 * Dismisses the dialog its cancel button belongs to and changes nothing else.
 */
package com.ellenia.direto.presenters

import android.content.DialogInterface

object ProfileOptOutCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
