/*
 * Shows pizza options on top of the generic OptionsFragment, supplying its view model class,
 * layout and binding. Once the base has handled onViewCreated, setupButtons wires the toolbar and
 * the options list. The flavors tab goes back. A count change scrolls the list to that position
 * and vibrates.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView

import com.ellenia.direto.databinding.PizzaOptionsFragmentBinding
import com.ellenia.direto.viewmodel.PizzaOptionsViewModel

class PizzaOptionsFragment : OptionsFragment<PizzaOptionsViewModel, PizzaOptionsFragmentBinding>() {
    override val viewModelClass: Class<PizzaOptionsViewModel> = PizzaOptionsViewModel::class.java

    @LayoutRes
    override val layoutId: Int = com.ellenia.filetDoChef.R.layout.pizza_options_fragment

    override fun setupObservers() {
        // The view model is set on the binding before the base class registers its observers.
        binding.setViewModel(viewModel)
        super.setupObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupButtons relies on requireView, so it runs only after the base onViewCreated has
        // finished.
        setupButtons()
    }

    override fun setupButtons() {
        (requireView().findViewById<Toolbar>(com.ellenia.direto.R.id.toolbar))
                .let { setupToolbar(it) }
        (requireView().findViewById<RecyclerView>(com.ellenia.direto.R.id.pizzaOptionsRecyclerView)).let {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter
            // With no item animator, item changes redraw at once without animation.
            it.itemAnimator = null
        }

        (requireView().findViewById<TextView>(com.ellenia.direto.R.id.flavorsTab)).setOnClickListener {
            (activity as AppCompatActivity).onBackPressed()
        }
        // The base setup runs after this fragment's toolbar, list and tab are wired.
        super.setupButtons()
    }

    override fun onCountChanged(it: Int?) {
        // A null value is ignored. Otherwise the value is used as a list position to scroll to,
        // followed by a vibration.
        it?.let {
            requireView().findViewById<RecyclerView>(com.ellenia.direto.R.id.pizzaOptionsRecyclerView).scrollToPosition(it)
            vibrate()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
