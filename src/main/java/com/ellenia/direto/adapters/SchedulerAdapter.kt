/*
 * Shows a list of date and hour schedule entries in a RecyclerView, wrapping each entry in a view
 * model that shares the injected SchedulerViewModel. setSchedules rebuilds every view model from a
 * list. getItemViewType maps each view model back to a ScheduleBase.Type ordinal, and
 * onCreateViewHolder turns that ordinal into the matching holder. Selection changes set the stored
 * entries' isSelected flag, rebuild all view models, and then notify only the touched position.
 */
package com.ellenia.direto.adapters

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.holders.SchedulerDateViewHolder
import com.ellenia.direto.holders.SchedulerHourViewHolder
import com.ellenia.direto.holders.viewmodel.SchedulerDateViewModel
import com.ellenia.direto.holders.viewmodel.SchedulerHourViewModel
import com.ellenia.direto.model.ScheduleBase
import com.ellenia.direto.model.ScheduleDate
import com.ellenia.direto.model.ScheduleHour
import com.ellenia.direto.viewmodel.BaseViewModel
import com.ellenia.direto.viewmodel.SchedulerViewModel

class SchedulerAdapter(private val schedulerViewModel: SchedulerViewModel) : DeliveryAdapter() {

    private var viewModels : List<BaseViewModel>? = null
    /**
     * Kept next to viewModels so selection changes can edit the source entries and rebuild from
     * them.
     */
    private var scheduleList : List<ScheduleBase>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (ScheduleBase.Type.values()[viewType]) {

                ScheduleBase.Type.Date -> SchedulerDateViewHolder.create(parent)
                ScheduleBase.Type.Hour -> SchedulerHourViewHolder.create(parent)
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseHolder = holder as BaseViewHolder<Any?>
        baseHolder.bind(viewModels?.get(position))
    }

    fun setSchedules(list: List<ScheduleBase>?) {

        scheduleList = list
        // Entries that are neither ScheduleHour nor ScheduleDate are dropped, so adapter positions
        // differ from scheduleList positions whenever such entries are present.
        viewModels = list?.map {
            when (it) {
                is ScheduleHour -> SchedulerHourViewModel(it, schedulerViewModel)
                is ScheduleDate -> SchedulerDateViewModel(it, schedulerViewModel)
                else -> null

            }
        }?.filterNotNull()?.toList()
    }

    override fun getItemCount(): Int = viewModels?.size?: 0

    override fun getItemViewType(position: Int): Int = when (viewModels?.get(position)) {

        is SchedulerHourViewModel -> ScheduleBase.Type.Hour.ordinal
        is SchedulerDateViewModel -> ScheduleBase.Type.Date.ordinal

        else -> ScheduleBase.Type.Hour.ordinal
    }

    fun deselectItem(index: Int, isScheduled: Boolean) {
        val list = scheduleList ?: return
        // isScheduled decides which subtype the entry at index is cast to; an entry of the other
        // type throws ClassCastException.
        if(isScheduled) (list[index] as ScheduleDate).isSelected = false
        else (list[index] as ScheduleHour).isSelected = false

        setSchedules(list)
        notifyItemChanged(index)
    }

    fun moveSelection(from: Int?, to: Int, isScheduled: Boolean) {
        val list = scheduleList ?: return
        // When from is given, that entry is deselected and redrawn first, so a move rebuilds the
        // view models twice.
        if(from != null) deselectItem(from, isScheduled)
        if(isScheduled) (list[to] as ScheduleDate).isSelected = true
        else (list[to] as ScheduleHour).isSelected = true
        setSchedules(list)
        notifyItemChanged(to)
    }

}
