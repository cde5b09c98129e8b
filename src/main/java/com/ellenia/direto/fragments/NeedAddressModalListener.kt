/*
 * Click handler that dismisses the dialog first and then runs the supplied callback.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

internal class NeedAddressModalListener(private val callback: () -> Unit) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
    callback()
  }
}
