/*
 * Runnable that, when run, calls the fragment's resetBillingAddressUnchecked.
 */
package com.ellenia.direto.fragments

class ResetBillingAddressRunnable(private val fragment: CardDetailsFragment) : Runnable {
    override fun run() {
        fragment.resetBillingAddressUnchecked()
    }
}
