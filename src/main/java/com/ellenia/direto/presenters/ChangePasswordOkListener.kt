package com.ellenia.direto.presenters

import android.content.DialogInterface

/**
 * Only gives the dialog its OK button; once shown, the button's own click listener takes over.
 */
object ChangePasswordOkListener : DialogInterface.OnClickListener {
    /**
     * Never called once the button has its own listener, so nothing belongs here.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
