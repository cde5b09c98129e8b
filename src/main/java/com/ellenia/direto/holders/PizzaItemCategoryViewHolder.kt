/*
 * Shows a pizza category row: create inflates its layout into a data binding, and bind passes the
 * view model to that binding.
 */
package com.ellenia.direto.holders

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ellenia.direto.databinding.PizzaItemCategoryViewHolderBinding
import com.ellenia.direto.viewmodel.PizzaItemCategoryViewModel
import com.ellenia.filetDoChef.R

class PizzaItemCategoryViewHolder(private val binding: PizzaItemCategoryViewHolderBinding) : BaseViewHolder<Any?>(binding.root) {

    companion object {
        fun create(parent: ViewGroup): PizzaItemCategoryViewHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            val binding: PizzaItemCategoryViewHolderBinding = DataBindingUtil.inflate(inflater, R.layout.pizza_item_category_view_holder, parent, false)
            return PizzaItemCategoryViewHolder(binding)
        }
    }

    override fun bind(item: Any?) {
        // A null item is bound as null; any other type throws ClassCastException.
        val viewModel = item as PizzaItemCategoryViewModel?
        binding.viewModel = viewModel
    }
}
