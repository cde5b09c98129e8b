/*
 * Dialog button handler that calls the fragment's goToCheckout and does not dismiss the dialog
 * itself.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

class DeliveryFeeChangedGoToPaymentsListener(private val fragment: ReviewOrderFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.goToCheckout()
    }
}
