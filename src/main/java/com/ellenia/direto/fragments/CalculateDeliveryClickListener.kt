package com.ellenia.direto.fragments

import android.view.View

/**
 * "Calculate" in the more-info dialog: asks how the order is to be delivered.
 */
class CalculateDeliveryClickListener(private val subscriber: DeliveryFeeSubscriber) : View.OnClickListener {
    override fun onClick(v: View) {
        // Acts on the subscriber's fragment, not on the clicked view.
        StoreFragment.onClickDeliveryFeeOnMoreInfoDialog(subscriber.fragment)
    }
}
