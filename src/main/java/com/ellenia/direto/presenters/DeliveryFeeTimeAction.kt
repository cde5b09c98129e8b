/*
 * Fragment action that passes the delivery fee and time text to the menu adapter, and does nothing
 * when the adapter is null.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment

internal class DeliveryFeeTimeAction(private val deliveryFeeTime: String) : ((StoreFragment) -> Unit) {
    override fun invoke(fragment: StoreFragment) {
        fragment.menuAdapter?.setDeliveryFeeTime(deliveryFeeTime)
    }
}
