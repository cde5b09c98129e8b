/*
 * Shows the logged-in user's past orders as a flat list of header, item or warning, and footer
 * rows. The init block starts a sync and observes the orders stored for the default settings id.
 * On each emission it sorts them by orderId, highest first, rebuilds displayItems through
 * fillRows, posts the result to orderItems and switches the visibility state. Only the order at
 * expandedPosition gets item rows and an open footer. collapseOrder edits displayItems in place.
 */
package com.ellenia.direto.viewmodel

import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import android.support.v7.widget.RecyclerView
import android.view.View
import com.ellenia.direto.extensions.ifEmpty
import com.ellenia.direto.model.OrderBase
import com.ellenia.direto.model.OrderFooter
import com.ellenia.direto.model.OrderHeader
import com.ellenia.direto.model.OrderItem
import com.ellenia.direto.model.OrderWarning
import com.ellenia.direto.model.entity.Order
import com.ellenia.direto.repositories.OrderRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R

class LastOrdersViewModel : BaseViewModel() {

    val orderItems = MediatorLiveData<List<OrderBase>>()

    private val orderRepository by lazy { OrderRepository() }

    /**
     * fillRows returns this same list, so the value posted to orderItems is the object that
     * collapseOrder later edits.
     */
    val displayItems = mutableListOf<OrderBase>()

    var orders: List<Order> = emptyList()

    @JvmField val contentVisibility = MutableLiveData<Int>()
    val progressVisibility = MutableLiveData<Int>()
    @JvmField val emptyVisibility = MutableLiveData<Int>()
    val refreshing = MutableLiveData<Boolean>()

    @JvmField val loadingVisibility = progressVisibility

    /**
     * This is an index into orders, not into displayItems. At 0 the first order is open on the
     * first load, and NO_POSITION means no order is open.
     */
    var expandedPosition = 0
    fun collapseOrder(orderId: Long?) {
        // Keeps that order's header and footer. Nothing is posted to orderItems here.
        displayItems.removeAll { it.id == orderId && (it is OrderItem || it is OrderWarning) }
        (displayItems.firstOrNull {
            it is OrderFooter && it.orderId == orderId
        } as? OrderFooter)?.let {
            it.isOpen = false
        }

        // Cleared only when the collapsed order is the open one, so the next fillRows keeps it
        // closed.
        if (orders.getOrNull(expandedPosition)?.orderId == orderId) {
            expandedPosition = RecyclerView.NO_POSITION
        }
    }

    init {
        emptyVisibility.value = View.VISIBLE
        if (UserRepository.isLoggedIn) {
            if (orderItems.value.isNullOrEmpty()) {
                showLoading()
            }

            val ordersSource = orderItems.ifEmpty {
                showLoading()
            }

            // Rows arrive through the addSource callback below each time the DAO source emits.
            // Orders whose order is null are dropped there.
            OrderRepository.syncLastOrders(orderRepository)

            ordersSource.addSource(
                orderRepository.orderDao.getOrdersWithItems(AppSettings.default.id)
            ) { orderWithItems ->
                orders = orderWithItems?.mapNotNull { it.order }
                    ?.sortedByDescending { it.orderId }
                    .orEmpty()

                // An empty result shows the empty view instead of the loading state.
                if (orders.isNotEmpty()) {
                    // We have data, show the list
                    orderItems.postValue(fillRows(orders))
                    // orderItems is posted and delivered later, while the visibility changes take
                    // effect at once.
                    showContent()
                } else {
                    // No orders yet, show the empty view
                    showEmpty()
                }
            }
        } else {
            showLoading()
        }
    }

    /**
     * This helper and showEmpty and showContent each set all three values, so exactly one of
     * progress, empty and content is VISIBLE.
     */
    private fun showLoading() {
        progressVisibility.value = View.VISIBLE
        emptyVisibility.value = View.GONE
        contentVisibility.value = View.GONE
    }

    /**
     * A Rejected order gets a warning row first, then one OrderItem per item. Null items give no
     * item rows.
     */
    fun buildOrderRows(order: Order): List<OrderBase> {
        return mutableListOf<OrderBase>().apply {
            if (order.status == Order.StatusType.Rejected) {
                add(OrderWarning(order.orderId, getApp().getString(R.string.order_was_rejected), !order.canBeRepeated))
            }

            order.items?.map {
                OrderItem(order.orderId, it, !order.canBeRepeated)
            }?.let(::addAll)
        }
    }

    private fun fillRows(orders: List<Order>?): MutableList<OrderBase> {
        displayItems.clear()
        orders.orEmpty().forEachIndexed { index, order ->
            displayItems.add(OrderHeader(order.orderId, order, !order.canBeRepeated))
            // With three orders and expandedPosition 1, the rows are H0 F0 H1 items1 F1 H2 F2, and
            // only F1 is open.
            if (index == expandedPosition) {
                displayItems.addAll(buildOrderRows(order))
            }
            // The footer text is the loyalty prize text when a loyalty program is set, and
            // otherwise the voucher code.
            displayItems.add(
                OrderFooter(
                    order.orderId,
                    order.subtotal,
                    order.discount,
                    order.deliveryFee,
                    order.total,
                    index == expandedPosition,
                    (if (order.loyaltyProgram != null) order.loyaltyProgram?.getPrizeText() else order.voucherCode),
                    !order.canBeRepeated
                )
            )
        }
        return displayItems
    }

    private fun showEmpty() {
        progressVisibility.value = View.GONE
        emptyVisibility.value = View.VISIBLE
        contentVisibility.value = View.GONE
    }

    private fun showContent() {
        progressVisibility.value = View.GONE
        emptyVisibility.value = View.GONE
        contentVisibility.value = View.VISIBLE
    }
}
