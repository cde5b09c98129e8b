/*
 * Shows a list of stores that can be preceded by one header row, inflating each view through data
 * binding and handing it the shared BrandViewModel. Callers assign stores and showHeader directly,
 * and the adapter does not notify itself when they change. When showHeader is true, position 0 is
 * the header and every store row moves down by one.
 */
package com.ellenia.direto.adapters

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ellenia.direto.databinding.NearestStoreViewHolderBinding
import com.ellenia.direto.databinding.StoreViewHolderBinding
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.holders.NearestStoreViewHolder
import com.ellenia.direto.holders.StoreViewHolder
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.viewmodel.BrandViewModel
import com.ellenia.filetDoChef.R

class BrandAdapter(private var viewModel: BrandViewModel) : DeliveryAdapter() {

    enum class Type(val value:Int) {
        Header(0), Store(1)
    }

    var stores:List<Store> = emptyList()
    var showHeader = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder:  BaseViewHolder<Any?>
        // Any view type other than Header gets a store row.
        if (viewType == Type.Header.value) {
            val binding = DataBindingUtil.inflate<NearestStoreViewHolderBinding>(LayoutInflater.from(parent.context), R.layout.nearest_store_view_holder, parent, false)
            holder = NearestStoreViewHolder(binding, viewModel)

        } else {
            val binding = DataBindingUtil.inflate<StoreViewHolderBinding>(LayoutInflater.from(parent.context), R.layout.store_view_holder, parent, false)
            holder = StoreViewHolder(binding, viewModel)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With the header shown, position 0 maps to -1 and binds null for the header, while
        // position 3 maps to store index 2. Without the header, positions equal store indexes.
        val actual = position - if (showHeader) { 1 } else { 0 }
        if (actual < 0) {
            (holder as BaseViewHolder<Any?>).bind(null)
        } else {
            (holder as BaseViewHolder<Any?>).bind(stores[actual])
        }
    }

    override fun getItemCount(): Int {
        // For example, 4 stores with the header give 5 rows, and without it 4.
        return stores.count() + if (showHeader) { 1 } else { 0 }
    }

    override fun getItemViewType(position: Int): Int {
        return if(showHeader && position == 0) { Type.Header.value } else { Type.Store.value }
    }

}
