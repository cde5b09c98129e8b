/*
 * Dialog button listener that does nothing, so the button only closes the dialog.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface, which: Int) {}
}
