/*
 * Dialog button handler that unsubscribes the given Rx subscription and then dismisses the dialog,
 * whatever button fired.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface
import rx.Subscription

class CancelSearchWaitListener(private val subscription: Subscription) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        subscription.unsubscribe()
        di.dismiss()
    }
}
