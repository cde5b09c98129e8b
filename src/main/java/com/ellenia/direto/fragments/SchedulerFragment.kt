/*
 * Binds two lists to one view model, days across and hours down, each through its own adapter
 * built on that same view model. A list emission replaces one adapter's data and redraws it fully.
 * A selection emission moves or clears the highlight in whichever list it names.
 */
package com.ellenia.direto.fragments

import android.arch.lifecycle.Observer
import android.support.v7.widget.LinearLayoutManager

import com.ellenia.direto.adapters.SchedulerAdapter
import com.ellenia.direto.databinding.SchedulerFragmentBinding
import com.ellenia.direto.viewmodel.SchedulerViewModel
import com.ellenia.filetDoChef.R

/**
 * Picks the day and the hour of a scheduled order. The confirm button, bound in the layout,
 * hands the chosen moment back to the caller under resultSchedule.
 */
class SchedulerFragment : BaseFragment<SchedulerViewModel, SchedulerFragmentBinding>() {

    override val viewModelClass = SchedulerViewModel::class.java

    override val layoutId = R.layout.scheduler_fragment

    /**
     * Lazy, so the adapter is built on first use in setupObservers and not when the fragment
     * object is made.
     */
    private val dateAdapter by lazy { SchedulerAdapter(viewModel) }

    private val hourAdapter by lazy { SchedulerAdapter(viewModel) }

    override fun setupObservers() {
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        setupToolbar(binding.schedulerToolbar)

        binding.scheduleDateRecyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.scheduleDateRecyclerview.adapter = dateAdapter
        binding.scheduleHourRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.scheduleHourRecyclerview.adapter = hourAdapter

        viewModel.dayItemsLiveData.observe(viewLifecycleOwner, Observer {
            dateAdapter.setSchedules(it)
            dateAdapter.notifyDataSetChanged()
        })

        viewModel.hourItemsLiveData.observe(viewLifecycleOwner, Observer {
            hourAdapter.setSchedules(it)
            hourAdapter.notifyDataSetChanged()
        })

        // A new day clears the hour list's selection, as its hours are replaced.
        viewModel.selectedScheduleLiveData.observe(viewLifecycleOwner, Observer { selection ->
            val adapter = if (selection?.selectDate == true) dateAdapter else hourAdapter
            // A null index means deselection: the old index, if there is one, is cleared, and a
            // null emission does nothing.
            val index = selection?.indexSelected
            if (index != null) {
                // For example, an old index of 2 and a new index of 4 move the highlight from the
                // third item to the fifth.
                adapter.moveSelection(selection.oldIndexSelected, index, selection.selectDate)
            } else {
                selection?.oldIndexSelected?.let { adapter.deselectItem(it, selection.selectDate) }
            }
        })
    }
}
