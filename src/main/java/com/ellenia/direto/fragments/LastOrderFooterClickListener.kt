/*
 * On click, starts the single-order screen for the held order from the store fragment's activity.
 */
package com.ellenia.direto.fragments

import android.view.View
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.model.entity.Order
import com.ellenia.direto.utils.AppSettings

internal class LastOrderFooterClickListener(private val fragment: StoreParentFragment, private val order: Order) : View.OnClickListener {
    override fun onClick(view: View) {
        IntentsFactory.run {
            // A null order id is sent as 0, and requireActivity throws when the fragment is
            // detached.
            fragment.startActivity(orderSingleIntent(fragment.requireActivity(), order.orderId ?: 0L, AppSettings.default.store ?: ""))
        }
    }
}
