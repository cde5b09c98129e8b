/*
 * Shared stateless click handler that dismisses the dialog, whichever button fired it.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

object DeliveryFeeChangedDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
