/*
 * When the document field gains focus, asks the dialog's window to keep the soft keyboard visible;
 * losing focus changes nothing.
 */
package com.ellenia.direto.fragments

import android.support.v7.app.AlertDialog
import android.view.View
import android.view.WindowManager

class InvoiceDocumentFocusListener(
        private val dialog: AlertDialog
) : View.OnFocusChangeListener
{
        override fun onFocusChange(v: View, hasFocus: Boolean)
        {
                if (hasFocus)
                {
                        // The non-null assertion throws if the dialog has no window yet.
                        dialog.window!!.setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        )
                }
        }
}
