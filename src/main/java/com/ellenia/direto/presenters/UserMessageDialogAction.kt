/*
 * Shows a user message on the store screen as a modal dialog. It cannot be cancelled by back or by
 * an outside tap, so only the OK button closes it.
 */
package com.ellenia.direto.presenters

import android.support.v7.app.AlertDialog
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.model.UserMessage
import com.ellenia.filetDoChef.R

/**
 * A blocking message: a dialog the user has to acknowledge.
 */
internal class UserMessageDialogAction(private val message: UserMessage) : (StoreFragment) -> Unit {
    override fun invoke(fragment: StoreFragment) {
        // A fragment with no activity has no context for the dialog, so the message is dropped.
        val activity = fragment.activity ?: return
        AlertDialog.Builder(activity, R.style.DeliveryAlertDialog)
                .setTitle(message.title)
                .setMessage(message.text)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
    }
}
