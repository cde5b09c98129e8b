/*
 * Binds an OrderTitleViewModel to the inflated title row. create inflates the layout without
 * attaching it, and bind only hands the model to the binding.
 */
package com.ellenia.direto.holders

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ellenia.direto.databinding.OrderTitleViewHolderBinding
import com.ellenia.direto.holders.viewmodel.OrderTitleViewModel
import com.ellenia.filetDoChef.R

class OrderTitleViewHolder(private val binding: OrderTitleViewHolderBinding) : BaseViewHolder<Any?>(binding.root) {

    override fun bind(item: Any?) {
        // Throws if item is null or not an OrderTitleViewModel.
        binding.setViewModel(item as OrderTitleViewModel)
    }

    companion object {

        fun create(parent: ViewGroup): OrderTitleViewHolder {

            val binding = DataBindingUtil.inflate<OrderTitleViewHolderBinding>(LayoutInflater.from(parent.context), R.layout.order_title_view_holder, parent, false)
            return OrderTitleViewHolder(binding)
        }
    }
}
