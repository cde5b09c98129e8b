/*
 * Binds an OrderIdViewModel to the inflated order-id row. No observers are registered, so the row
 * shows whatever the binding reads from the model.
 */
package com.ellenia.direto.holders

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ellenia.direto.databinding.OrderIdViewHolderBinding
import com.ellenia.direto.holders.viewmodel.OrderIdViewModel
import com.ellenia.filetDoChef.R

class OrderIdViewHolder(private val binding: OrderIdViewHolderBinding) : BaseViewHolder<Any?>(binding.root) {

    override fun bind(item: Any?) {
        // A null item or one of another type makes this cast throw.
        val orderItemViewHolder = item as OrderIdViewModel
        binding.setViewModel(orderItemViewHolder)
    }

    companion object {
        fun create(parent: ViewGroup): OrderIdViewHolder {

            val binding = DataBindingUtil.inflate<OrderIdViewHolderBinding>(LayoutInflater.from(parent.context), R.layout.order_id_view_holder, parent, false)
            return OrderIdViewHolder(binding)
        }
    }
}
