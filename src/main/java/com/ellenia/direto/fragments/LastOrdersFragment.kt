/*
 * Shows a list of orders from LastOrdersViewModel in a RecyclerView, colored with the color from
 * AppSettings.default. setupObservers binds the view model to the layout. Order updates from
 * orderItems go to the OrderAdapter. Non-null refreshing values and menu button clicks switch tabs
 * on the parent StoreParentFragment.
 */
package com.ellenia.direto.fragments

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.ellenia.direto.adapters.OrderAdapter
import com.ellenia.direto.databinding.LastOrdersFragmentBinding
import com.ellenia.direto.extensions.tint
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.viewmodel.LastOrdersViewModel
import com.ellenia.filetDoChef.R
import com.jakewharton.rxbinding.view.clicks

import kotlinx.android.synthetic.main.last_orders_fragment.*

import rx.functions.Action1

class LastOrdersFragment : BaseFragment<LastOrdersViewModel, LastOrdersFragmentBinding>() {

    override val viewModelClass = LastOrdersViewModel::class.java

    override val layoutId = R.layout.last_orders_fragment

    /**
     * Built on first access rather than when the fragment is constructed, and the same adapter
     * instance is reused each time the view is recreated.
     */
    private val adapter by lazy { OrderAdapter(viewModel) }

    override fun setupObservers() {
        binding.setViewModel(viewModel)

        viewModel.orderItems.observe(viewLifecycleOwner, Observer { orderItems ->
            if (orderItems != null && orderItems.isNotEmpty()) {
                adapter.setOrders(orderItems)
            }
        })

        viewModel.refreshing.observe(viewLifecycleOwner, Observer {
            // Any non-null value, true or false alike, switches to the cart tab; the parent must
            // be a StoreParentFragment or the cast throws.
            if (it != null) {
                (parentFragment as StoreParentFragment).selectCartTab()
            }
        })
    }

    override fun onViewCreated(v: View, s: Bundle?) {
        super.onViewCreated(v, s)

        lastOrdersRecyclerView.setLayoutManager(LinearLayoutManager(context))
        lastOrdersRecyclerView.setAdapter(adapter)
        // A null item animator turns off change animations when the orders are replaced.
        lastOrdersRecyclerView.setItemAnimator(null)

        toolbar.setBackgroundColor(AppSettings.default.color)

        // Wrapping with DrawableCompat lets setTint apply the brand color across API levels.
        val drawable = DrawableCompat.wrap(resources.getDrawable(R.drawable.ic_bell))
        DrawableCompat.setTint(drawable, AppSettings.default.color)
        iconImageView.setImageDrawable(drawable)

        menuButton.tint(AppSettings.default.color)
        // Each click on the menu button switches the parent StoreParentFragment to its menu tab.
        menuButton.clicks().subscribe(Action1 {
            (parentFragment as StoreParentFragment).selectMenuTab()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
