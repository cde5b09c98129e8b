/*
 * Lists the pizza's flavour rows from the view model and keeps the count text, action button and
 * price in step with the number of chosen flavours. All updates come from the observers set up in
 * setupObservers; the state observer only warns when the flavour limit is reached. The action
 * button opens the options screen for a result. Only a RESULT_OK from that screen closes this
 * activity, and its data is passed on unchanged.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.Toast
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.databinding.PizzaItemFragmentBinding
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.holders.ItemViewHolder
import com.ellenia.direto.holders.PizzaItemCategoryViewHolder
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions
import com.ellenia.direto.viewmodel.BaseViewModel
import com.ellenia.direto.viewmodel.PizzaItemCategoryViewModel
import com.ellenia.direto.viewmodel.PizzaItemsViewModel
import com.ellenia.filetDoChef.R

/**
 * Choosing the flavours of a pizza; "next" goes on to its options, and once the pizza is in the
 * cart this screen closes with RESULT_OK.
 */
class PizzaItemsFragment : BaseFragment<PizzaItemsViewModel, PizzaItemFragmentBinding>() {

    override val viewModelClass: Class<PizzaItemsViewModel> get() = PizzaItemsViewModel::class.java
    override val layoutId: Int get() = R.layout.pizza_item_fragment

    /**
     * Made once with the fragment; each rows emission replaces the adapter's whole list.
     */
    private val adapter = RowsAdapter()

    override fun setupObservers() {
        binding.setViewModel(viewModel)
        // Lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this)
        setupToolbar(binding.toolbar)

        binding.itemsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.itemsList.adapter = adapter
        binding.actionButton.setOnClickListener { openOptions() }

        // A null emission shows an empty list rather than keeping the old rows.
        viewModel.rows.observe(viewLifecycleOwner, Observer { adapter.rows = it ?: emptyList() })

        // A null count is taken as zero flavours, which disables the action button.
        viewModel.flavorCount.observe(viewLifecycleOwner, Observer { count -> showCount(count ?: 0) })

        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            if (state == PizzaItemsViewModel.State.MaxFlavorsReached) {
                // Shown once per MaxFlavorsReached emission, with viewModel.maxFlavors filled into
                // the message.
                Toast.makeText(context, getString(R.string.max_flavors_reached, viewModel.maxFlavors), Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun showCount(count: Int) {
        binding.countText.text = getString(R.string.x_of_y_flavors, count, viewModel.maxFlavors)
        // The next step is only reachable with at least one flavour, e.g. a count of 0 leaves the
        // button disabled.
        binding.actionButton.isEnabled = count > 0
        // Without a pizza the count still updates, but the price text keeps its last value.
        val pizza = viewModel.pizza ?: return
        // The price comes from the pizza item and its flavours with an empty option list, so it is
        // the price before options; a missing price reaches formatCurrency as null.
        binding.priceText.text = ItemWithProperties(pizza.item, pizza.flavors, emptyList<PropertyWithOptions>()).pricedItem()?.price.formatCurrency()
    }

    private fun openOptions() {
        // Nothing opens when the view model has no chosen pizza or that pizza has no items.
        val pizza = viewModel.chosenPizza() ?: return
        if (pizza.items.isNullOrEmpty()) return
        // An item being edited is passed on; otherwise a new one is made with no options.
        val editItem = viewModel.editItem ?: ItemWithProperties(pizza.item, emptyList<PropertyWithOptions>())
        startActivityForResult(IntentsFactory.pizzaOptionsIntent(requireContext(), pizza, editItem), REQUEST_PIZZA_OPTIONS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as going back, leaves this screen open for more changes.
        if (requestCode == REQUEST_PIZZA_OPTIONS && resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK, data)
            activity?.finish()
        }
    }

    /**
     * Group titles and the flavours under them.
     */
    private class RowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var rows: List<BaseViewModel> = emptyList()
            set(value) {
                field = value
                // Every change redraws the whole list, without diffing.
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                if (viewType == TYPE_CATEGORY) PizzaItemCategoryViewHolder.create(parent) else ItemViewHolder.create(parent)

        /**
         * The cast holds because each holder was created for the view type of the row it is bound
         * to.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as BaseViewHolder<Any?>).bind(rows[position])
        }

        override fun getItemCount(): Int = rows.size

        override fun getItemViewType(position: Int): Int =
                if (rows[position] is PizzaItemCategoryViewModel) TYPE_CATEGORY else TYPE_FLAVOR
    }

    companion object {
        private const val REQUEST_PIZZA_OPTIONS = 7
        private const val TYPE_CATEGORY = 0
        private const val TYPE_FLAVOR = 1
    }
}
