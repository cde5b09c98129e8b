/*
 * Shows one date cell of a scheduler and draws its border from the view model's available value.
 * The init block gives each holder its own mutated copy of the cell's GradientDrawable background
 * with a clear gray stroke, and updateSelectionStroke later changes only that stroke. bind hands
 * the view model to the binding and, when an activity is found, observes available for the
 * activity's lifecycle and passes every value, null included, to updateSelectionStroke.
 */
package com.ellenia.direto.holders

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.ellenia.direto.R
import com.ellenia.direto.databinding.SchedulerDateViewHolderBinding
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.holders.viewmodel.SchedulerDateViewModel
import com.ellenia.direto.utils.AppSettings

class SchedulerDateViewHolder(private val binding: SchedulerDateViewHolderBinding) : BaseViewHolder<Any?>(binding.root) {

    companion object {
        /**
         * null leaves the stroke as it is; true draws a 5-pixel stroke in
         * AppSettings.default.color, and false draws a 5-pixel clearGray one. The background must
         * be a GradientDrawable, or the cast throws.
         */
        fun updateSelectionStroke(holder: SchedulerDateViewHolder, available: Boolean?) {
            if (available == null) {
                return
            } else if (available) {
                val background = holder.itemView.findViewById<ImageView>(R.id.scheduleCell)
                        .background as GradientDrawable
                background.setStroke(5, AppSettings.default.color)
                holder.itemView.findViewById<ImageView>(R.id.scheduleCell).background = background
            } else {
                val background = holder.itemView.findViewById<ImageView>(R.id.scheduleCell)
                        .background as GradientDrawable
                background.setStroke(5, ContextCompat.getColor(holder.itemView.context, com.ellenia.filetDoChef.R.color.clearGray))
                holder.itemView.findViewById<ImageView>(R.id.scheduleCell).background = background
            }
        }

        fun create(parent: ViewGroup): SchedulerDateViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<SchedulerDateViewHolderBinding>(inflater, com.ellenia.filetDoChef.R.layout.scheduler_date_view_holder, parent, false)
            return SchedulerDateViewHolder(binding)
        }
    }

    init {
        // mutate() gives this view its own drawable state, so changing the stroke does not alter
        // other views that share the same background resource.
        val background = itemView.findViewById<ImageView>(R.id.scheduleCell).background.mutate() as GradientDrawable
        background.setStroke(5, ContextCompat.getColor(itemView.context, com.ellenia.filetDoChef.R.color.clearGray))
        itemView.findViewById<ImageView>(R.id.scheduleCell).background = background
    }

    override fun bind(item: Any?) {
        val viewModel: SchedulerDateViewModel? = item as SchedulerDateViewModel?
        binding.setViewModel(viewModel)
        removeBoundObservers()

        // Without an activity, the view model is bound but the stroke keeps its last state.
        val activity: AppCompatActivity = itemView.findActivity() ?: return

        // The observer is tied to the activity and is removed again when the holder is bound to
        // another item.
        observeBound(viewModel?.available, activity, Observer {
            updateSelectionStroke(this, it)
        })
    }
}
