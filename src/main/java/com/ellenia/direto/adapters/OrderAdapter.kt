/*
 * Turns a list of order models into per-row view models and shows them in a RecyclerView.
 * Assigning items, directly or through setOrders, maps each model by its concrete class to a
 * matching view model. It then swaps viewModels and refreshes the whole list inside
 * runOnMainThread. getItemViewType turns each view model's class into an OrderBase.Type ordinal,
 * and onCreateViewHolder turns that ordinal back into a holder, so the two when blocks must stay
 * in step. A status row keeps one OrderStatusViewModel across refreshes when one already exists.
 */
package com.ellenia.direto.adapters

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.ellenia.direto.extensions.runOnMainThread
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.holders.OrderAddressViewHolder
import com.ellenia.direto.holders.OrderFooterViewHolder
import com.ellenia.direto.holders.OrderHeaderViewHolder
import com.ellenia.direto.holders.OrderIdViewHolder
import com.ellenia.direto.holders.OrderItemViewHolder
import com.ellenia.direto.holders.OrderPromotionsViewHolder
import com.ellenia.direto.holders.OrderStatusViewHolder
import com.ellenia.direto.holders.OrderTitleViewHolder
import com.ellenia.direto.holders.OrderWarningViewHolder
import com.ellenia.direto.holders.viewmodel.OrderAddressViewModel
import com.ellenia.direto.holders.viewmodel.OrderFooterViewModel
import com.ellenia.direto.holders.viewmodel.OrderHeaderViewModel
import com.ellenia.direto.holders.viewmodel.OrderIdViewModel
import com.ellenia.direto.holders.viewmodel.OrderItemViewModel
import com.ellenia.direto.holders.viewmodel.OrderPromotionsViewModel
import com.ellenia.direto.holders.viewmodel.OrderStatusViewModel
import com.ellenia.direto.holders.viewmodel.OrderTitleViewModel
import com.ellenia.direto.holders.viewmodel.OrderWarningViewModel
import com.ellenia.direto.model.OrderAddress
import com.ellenia.direto.model.OrderBase
import com.ellenia.direto.model.OrderFooter
import com.ellenia.direto.model.OrderHeader
import com.ellenia.direto.model.OrderId
import com.ellenia.direto.model.OrderItem
import com.ellenia.direto.model.OrderPromotions
import com.ellenia.direto.model.OrderStatus
import com.ellenia.direto.model.OrderTitle
import com.ellenia.direto.model.OrderWarning
import com.ellenia.direto.model.wrapper.LoyaltyProgramInfoWrapper
import com.ellenia.direto.viewmodel.BaseViewModel
import com.ellenia.direto.viewmodel.LastOrdersViewModel

class OrderAdapter @JvmOverloads constructor(
        private val lastOrdersViewModel: LastOrdersViewModel? = null
) : DeliveryAdapter() {

    var items: List<OrderBase>? = null
        set(value) {
            field = value
            // mapNotNull drops models of any other subtype, so viewModels can be shorter than
            // items and their positions need not line up; a null list gives null viewModels and a
            // count of 0.
            val newViewModels = field?.mapNotNull {
                // The OrderStatus branch reads viewModels while the new list is still being built,
                // so it sees the list currently on screen, which is replaced only later in
                // runOnMainThread.
                when (it) {
                    is OrderHeader ->
                        OrderHeaderViewModel(orderHeader = it, lastOrders = lastOrdersViewModel)
                    is OrderWarning -> OrderWarningViewModel(it)
                    is OrderTitle -> OrderTitleViewModel(it)
                    is OrderId -> OrderIdViewModel(it)
                    is OrderStatus -> getOrCreateStatusViewModel(it)
                    is OrderItem -> OrderItemViewModel(it)
                    is OrderFooter -> OrderFooterViewModel(
                            it,
                            lastOrdersViewModel
                    )
                    is OrderAddress -> OrderAddressViewModel(
                            address = it
                    )
                    is OrderPromotions -> OrderPromotionsViewModel(it)
                    else -> null
                }
            }?.toMutableList()
            // The setter may run on a background thread, while the list must be swapped and the
            // adapter notified on the UI thread.
            runOnMainThread {
                // The whole list is replaced in one step, so only notifyDataSetChanged can
                // describe the change; item-range notifications would need a diff.
                viewModels = newViewModels
                notifyDataSetChanged()
            }
        }
    /**
     * The list that onBindViewHolder, getItemCount and getItemViewType read; position n here is
     * row n on screen.
     */
    var viewModels: MutableList<BaseViewModel>? = null
    var loyaltyProgramInfo: LoyaltyProgramInfoWrapper? = null

    // A copy the screens change and hand back through setOrders
    val orders: MutableList<OrderBase>?
        get() = items?.toMutableList()

    /**
     * Same as assigning items, so it takes the same mapping and main-thread refresh path.
     */
    fun setOrders(orders: List<OrderBase>) {
        items = orders
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the ordinal produced by getItemViewType; a value outside the enum's range
        // throws, and any enum entry not listed falls back to a header holder.
        return when(OrderBase.Type.values()[viewType]) {
            OrderBase.Type.Header -> OrderHeaderViewHolder.create(parent)
            OrderBase.Type.Title -> OrderTitleViewHolder.create(parent)
            OrderBase.Type.Id -> OrderIdViewHolder.create(parent)
            OrderBase.Type.Status -> OrderStatusViewHolder.create(parent)
            OrderBase.Type.Warning -> OrderWarningViewHolder.create(parent)
            OrderBase.Type.OrderItem -> OrderItemViewHolder.create(parent)
            OrderBase.Type.Footer -> OrderFooterViewHolder.create(parent)
            OrderBase.Type.Address -> OrderAddressViewHolder.create(parent)
            OrderBase.Type.Promotions -> OrderPromotionsViewHolder.create(parent)
            else -> OrderHeaderViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is unchecked because of generic erasure, so a holder whose onBind expects a
        // narrower view model fails only inside onBind.
        val viewHolder = holder as BaseViewHolder<BaseViewModel>
        // If viewModels is null, onBind receives null rather than throwing.
        viewHolder.onBind(viewModels?.get(position))
    }

    override fun getItemCount() = viewModels?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val viewModel = viewModels?.get(position)
        // A null or unlisted view model maps to Footer, so onCreateViewHolder builds a footer
        // holder for it.
        return when (viewModel) {
            is OrderHeaderViewModel -> OrderBase.Type.Header.ordinal
            is OrderWarningViewModel -> OrderBase.Type.Warning.ordinal
            is OrderTitleViewModel -> OrderBase.Type.Title.ordinal
            is OrderIdViewModel -> OrderBase.Type.Id.ordinal
            is OrderStatusViewModel -> OrderBase.Type.Status.ordinal
            is OrderItemViewModel -> OrderBase.Type.OrderItem.ordinal
            is OrderFooterViewModel -> OrderBase.Type.Footer.ordinal
            is OrderAddressViewModel -> OrderBase.Type.Address.ordinal
            is OrderPromotionsViewModel -> OrderBase.Type.Promotions.ordinal
            else -> OrderBase.Type.Footer.ordinal
        }
    }

    /**
     * Reuses the first OrderStatusViewModel in the current list and feeds it the new status; only
     * when none exists is a new one built. Example: a second setOrders carrying a new OrderStatus
     * updates the existing instance instead of creating another.
     */
    private fun getOrCreateStatusViewModel(status: OrderStatus)
            : OrderStatusViewModel = viewModels?.find {
        it is OrderStatusViewModel
    }?.let {
        val statusViewModel = it as OrderStatusViewModel
        statusViewModel.updateStatus(status)
        statusViewModel
    } ?: OrderStatusViewModel(status)
}
