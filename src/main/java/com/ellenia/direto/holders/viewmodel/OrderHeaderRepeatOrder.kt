/*
 * A no-argument callback that sets the header's last-orders list to refreshing, if that list is
 * present.
 */
package com.ellenia.direto.holders.viewmodel

class OrderHeaderRepeatOrder(private val orderHeaderViewModel: OrderHeaderViewModel): () -> Unit {

    override fun invoke() {
        orderHeaderViewModel.getLastOrders()?.refreshing?.value = true
    }

}
