/*
 * Rx subscriber for a Boolean: true opens the fragment's delivery method dialog, false asks for an
 * address.
 */
package com.ellenia.direto.fragments

import com.ellenia.direto.utils.OnNextSubscriber

class DeliveryFeeDialogSubscriber(
    private val fragment: StoreFragment
) : OnNextSubscriber<Boolean>() {
    override fun onNext(t: Boolean?) {
        // A null emission throws here because of the non-null assertion.
        if (t!!) fragment.showDeliveryMethodDialog(1)
        else fragment.requestAddress(1)
    }
}
