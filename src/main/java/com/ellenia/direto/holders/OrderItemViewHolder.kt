/*
 * Shows one order line from an OrderItemViewModel and recolors its four texts whenever the model's
 * flagged value changes. bind sets the model, clears earlier observers, and then observes flagged
 * with the host activity as owner. applyColors does the recoloring and can also be called on its
 * own.
 */
package com.ellenia.direto.holders

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.ellenia.direto.databinding.OrderItemViewHolderBinding
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.holders.viewmodel.OrderItemViewModel
import com.ellenia.filetDoChef.R

class OrderItemViewHolder(private val binding: OrderItemViewHolderBinding) : BaseViewHolder<Any?>(binding.getRoot()) {

    override fun bind(item: Any?) {
        val orderItemViewHolder = item as OrderItemViewModel
        binding.setViewModel(orderItemViewHolder)
        removeBoundObservers()

        // With no activity nothing is observed, so the texts keep the colors last applied to this
        // recycled row.
        val activity = itemView.findActivity() ?: return
        observeBound(binding.viewModel?.flagged, activity, Observer {
            // Null emissions are skipped, which leaves the colors unchanged.
            if (it != null) {
                applyColors(this@OrderItemViewHolder, it)
            }
        })
    }

    companion object {

        fun create(parent: ViewGroup): OrderItemViewHolder {

            val binding = DataBindingUtil.inflate<OrderItemViewHolderBinding>(LayoutInflater.from(parent.context), R.layout.order_item_view_holder, parent, false)
            return OrderItemViewHolder(binding)
        }

        @JvmStatic
        fun applyColors(orderHistoryViewHolder: OrderItemViewHolder, flagged: Boolean) {
            val itemView = orderHistoryViewHolder.itemView
            // When flagged is true, all four texts turn pinkishGrey. When it is false, properties
            // become warmGray and amount, name and price become black.
            itemView.findViewById<TextView>(R.id.propertiesText).setTextColor(itemView.resources.getColor(if (flagged) R.color.pinkishGrey else R.color.warmGray))
            itemView.findViewById<TextView>(R.id.amountText).setTextColor(itemView.resources.getColor(if (flagged) R.color.pinkishGrey else R.color.black))
            itemView.findViewById<TextView>(R.id.nameText).setTextColor(itemView.resources.getColor(if (flagged) R.color.pinkishGrey else R.color.black))
            itemView.findViewById<TextView>(R.id.priceText).setTextColor(itemView.resources.getColor(if (flagged) R.color.pinkishGrey else R.color.black))
        }
    }
}
