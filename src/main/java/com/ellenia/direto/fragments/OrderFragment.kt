/*
 * Turns an order's data into a list of typed rows for a RecyclerView and keeps a promotions
 * section at the end of that list. setupObservers subscribes to two LiveData streams. Order data
 * goes through populateOrder, which rebuilds every row and passes them to the adapter. Loyalty
 * info is stored on the adapter, then either refreshes the final promotions row or appends a
 * promotions title and block. The adapter's loyaltyProgramInfo is shared by both paths, so the
 * promotions rows appear whichever stream emits first.
 */
package com.ellenia.direto.fragments

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.ellenia.direto.adapters.OrderAdapter
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.databinding.OrderFragmentBinding
import com.ellenia.direto.holders.viewmodel.OrderPromotionsViewModel
import com.ellenia.direto.holders.viewmodel.OrderTitleViewModel
import com.ellenia.direto.model.OrderAddress
import com.ellenia.direto.model.OrderBase
import com.ellenia.direto.model.OrderFooter
import com.ellenia.direto.model.OrderId
import com.ellenia.direto.model.OrderItem
import com.ellenia.direto.model.OrderPromotions
import com.ellenia.direto.model.OrderStatus
import com.ellenia.direto.model.OrderTitle
import com.ellenia.direto.model.wrapper.LoyaltyProgramInfoWrapper
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.viewmodel.OrderViewModel
import com.ellenia.filetDoChef.R

import kotlinx.android.synthetic.main.order_fragment.*

open class OrderFragment : BaseFragment<OrderViewModel, OrderFragmentBinding>() {
    override val viewModelClass = OrderViewModel::class.java
    override val layoutId = R.layout.order_fragment
    // Created on first access and shared by both observers, so both edit the same row list.
    private val adapter by lazy {
        OrderAdapter()
    }


    override fun setupObservers() {
        viewModel.orderData.observe(viewLifecycleOwner, Observer {
            // Null emissions are ignored; each non-null emission rebuilds the whole list.
            it?.let { orderData -> populateOrder(orderData) }
        })

        viewModel.loyaltyInfo.observe(viewLifecycleOwner, Observer { loyaltyInfo: LoyaltyProgramInfoWrapper? ->
            loyaltyInfo?.let {
                with(adapter) {
                    // Stored before the orders check so that order data arriving later still gets
                    // promotions rows in populateOrder.
                    loyaltyProgramInfo = loyaltyInfo
                    orders?.let {
                        if (it.isNotEmpty()) {
                            // Compares the last row's view type with the Promotions ordinal; on a
                            // match only that position is replaced and redrawn.
                            if (getItemViewType(it.size - 1) == OrderBase.Type.Promotions.ordinal) {
                                // Promotions are already the last item: just refresh them
                                loyaltyProgramInfo = loyaltyInfo
                                it[it.size - 1] = OrderPromotions(loyaltyInfo)
                                setOrders(it)
                                notifyItemChanged(it.size - 1)
                            } else {
                                // Move the promotions title and block to the end of the list
                                loyaltyProgramInfo = loyaltyInfo
                                // Both removals use equality between newly built objects and
                                // existing rows; if nothing matches, the list is left unchanged.
                                it.remove(OrderPromotions(loyaltyInfo))

                                val titlePromotionsText = DeliveryApplication.getInstance()?.resources?.getString(R.string.promotions_title)
                                it.remove(OrderTitle(titlePromotionsText))

                                // viewModels gets the same title-then-promotions order as the rows
                                // added below.
                                viewModels?.add(OrderTitleViewModel(OrderTitle(titlePromotionsText)))
                                viewModels?.add(OrderPromotionsViewModel(OrderPromotions(loyaltyInfo)))

                                it.add(OrderTitle(titlePromotionsText))
                                it.add(OrderPromotions(loyaltyInfo))

                                setOrders(it)

                                // With 8 rows after the two additions, this notifies position 7
                                // and then position 6.
                                notifyItemInserted(it.size - 1)
                                notifyItemInserted(it.size - 2)
                            }
                        }
                    } ?: return@Observer
                }
            } ?: run {
                // A null loyalty value detaches every loyaltyInfo observer for this lifecycle
                // owner, so later values are never received.
                viewModel.loyaltyInfo.removeObservers(viewLifecycleOwner)
            }
        })

        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        orderRecyclerView.layoutManager = LinearLayoutManager(context)

        orderRecyclerView.adapter = adapter

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar.setBackgroundColor(AppSettings.default.color)
    }

    private fun populateOrder(it: OrderViewModel.OrderData) {
        val orders = mutableListOf<OrderBase>()

        val isTakeOut = it.isTakeOut
        val orderId = it.id

        orders.add(
                OrderStatus(
                        it.status,
                        isTakeOut,
                        it.storeContact,
                        it.showCountdownTimer,
                        it.deliveryTime,
                        it.takeOutTime,
                        it.approvedTime,
                        it.createdTime,
                        it.storeWaitingTime,
                        it.scheduleDate,
                        it.storeAddress,
                        it.storeLat,
                        it.storeLng
                ))

        val titleItemsText = context?.resources?.getString(R.string.item_title)
        orders.add(OrderTitle(titleItemsText))

        orders.add(OrderId(orderId))

        orders.addAll(it.items.map { item -> OrderItem(orderId, item) })

        val order = it.order
        // Prize text takes precedence over the voucher code; the footer text is null when the
        // order is null.
        val footer = if (order?.loyaltyProgram != null) {
            order.loyaltyProgram?.getPrizeText()
        } else {
            order?.voucherCode
        }

        orders.add(OrderFooter(orderId, it.subtotal, it.discount, it.deliveryFee, it.total, it.isOpen, footer))

        val titleText = context?.resources?.getString(R.string.delivery_address)
        orders.add(OrderTitle(titleText))

        orders.add(OrderAddress(orderId, it.address, isTakeOut))

        // Promotions rows are added here only if loyalty info arrived before the order data.
        adapter.loyaltyProgramInfo?.let {
            val titlePromotionsText = context?.resources?.getString(R.string.promotions_title)
            orders.add(OrderTitle(titlePromotionsText))
            orders.add(OrderPromotions(it))
        }

        adapter.setOrders(orders)
    }
}
