/*
 * Stateless singleton dialog button handler that only closes the dialog, whichever button was
 * pressed.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

object PaymentMethodsDismissListener : DialogInterface.OnClickListener
{
        override fun onClick(di: DialogInterface, i: Int) {
                di.dismiss()
        }
}
