/*
 * Shows an order's loyalty progress from an OrderPromotionsViewModel on a DoubleProgressBar. bind
 * sets the model and clears earlier observers. When both an activity and a model exist, it
 * observes progressData. Each non-null emission goes to applyPromotions, which sets both progress
 * values, the app color and the markers.
 */
package com.ellenia.direto.holders

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ellenia.direto.R
import com.ellenia.direto.databinding.OrderPromotionsViewHolderBinding
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.holders.viewmodel.OrderPromotionsViewModel
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.widgets.DoubleProgressBar

class OrderPromotionsViewHolder(private val binding: OrderPromotionsViewHolderBinding) : BaseViewHolder<Any?>(binding.root) {

    override fun bind(item: Any?) {
        // This is a nullable cast: a null item binds a null model and registers no observer, but
        // any other type still throws.
        val orderPromotionsViewModel = item as OrderPromotionsViewModel?
        binding.setViewModel(orderPromotionsViewModel)
        removeBoundObservers()
        val activity = itemView.findActivity()
        if (activity != null && orderPromotionsViewModel != null) {
            observeBound(orderPromotionsViewModel.progressData, activity, Observer {
                it?.let { applyPromotions(this, it) }
            })
        }
    }

    companion object {

        fun create(parent: ViewGroup): OrderPromotionsViewHolder {

            val binding = DataBindingUtil.inflate<OrderPromotionsViewHolderBinding>(LayoutInflater.from(parent.context), com.ellenia.filetDoChef.R.layout.order_promotions_view_holder, parent, false)
            return OrderPromotionsViewHolder(binding)
        }

        @JvmStatic
        fun applyPromotions(holder: OrderPromotionsViewHolder, it: OrderPromotionsViewModel.OrderPromotionsData) {
            holder.itemView.findViewById<DoubleProgressBar>(R.id.loyalty_progressbar).apply {
                progressPercent = it.progressPercent
                subProgressPercent = it.subProgressPercent
                // The color is read from settings on every emission, not once per view.
                color = AppSettings.default.color
                // Each emission's markers take the place of the earlier ones.
                removeMarkers()
                // Each pair becomes one marker, with its second value converted to a Double as the
                // first argument; for example, a pair (p, 40) gives addMarker(40.0, p).
                for(pairs in it.circles) {
                    addMarker(pairs.second.toDouble(), pairs.first)
                }
            }
        }

    }
}
