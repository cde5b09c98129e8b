/*
 * Pushes an address onto the review order fragment, copying its delivery fee wait bounds before
 * refreshing the estimate.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.entity.Address

/**
 * Shows the delivery wait time and the address on the fragment
 */
class ShowAddressAction(private val address: Address) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val activity = p1 as ReviewOrderFragment

        activity.apply {
            // Both bounds become null when the address has no delivery fee.
            mMinWait = address.deliveryFee?.minWait
            mMaxWait = address.deliveryFee?.maxWait
            updateTimeEstimate()
            showAddress(address.mainLine(), address.isTakeout())
        }
    }
}
