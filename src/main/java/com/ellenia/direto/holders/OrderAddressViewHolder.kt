/*
 * Shows an order address row by inflating its layout and handing the bound item to the data
 * binding as its view model.
 */
package com.ellenia.direto.holders

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ellenia.direto.databinding.OrderAddressViewHolderBinding
import com.ellenia.direto.holders.viewmodel.OrderAddressViewModel
import com.ellenia.filetDoChef.R

class OrderAddressViewHolder(private val binding: OrderAddressViewHolderBinding) :
    BaseViewHolder<Any?>(binding.root) {
    companion object {
        fun create(parent: ViewGroup): OrderAddressViewHolder {
            return OrderAddressViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.order_address_view_holder, parent, false)
            )
        }
    }

    override fun onBind(item: Any?) {
        // A null item binds a null view model; an item of any other type throws
        // ClassCastException.
        binding.setViewModel(item as OrderAddressViewModel?)
    }


}
