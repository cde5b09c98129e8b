/*
 * Button handler that dismisses the dialog and then calls the fragment's showScheduleDialog.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

class PreScheduleDialogListener(private val fragment: ReviewOrderFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.showScheduleDialog()
    }
}
