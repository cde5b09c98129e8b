/*
 * Renders one hour cell of a scheduler whose border shows whether that hour is available. The
 * constructor gives the cell's background drawable a 5-pixel gray stroke once. onBind attaches the
 * bound SchedulerHourViewModel to the binding and observes its availability LiveData, with the
 * hosting activity as lifecycle owner. Each change goes to updateStrokeForState, which recolors
 * that same drawable. Holders are built through create, which inflates the layout without
 * attaching it to the parent.
 */
package com.ellenia.direto.holders

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.ellenia.direto.R
import com.ellenia.direto.databinding.SchedulerHourViewHolderBinding
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.holders.viewmodel.SchedulerHourViewModel
import com.ellenia.direto.utils.AppSettings

class SchedulerHourViewHolder(private val binding: SchedulerHourViewHolderBinding) : BaseViewHolder<Any?>(binding.root) {

    init {

        // mutate() gives this cell a background drawable whose state is not shared with other
        // drawables from the same resource, so the later setStroke calls recolor only this cell.
        var layerDrawable = itemView.findViewById<ImageView>(R.id.scheduleCell).background.mutate() as GradientDrawable;

        layerDrawable.setStroke(
                5,
                ContextCompat.getColor(itemView.context, com.ellenia.filetDoChef.R.color.clearGray)
        )

        itemView.findViewById<ImageView>(R.id.scheduleCell).background = layerDrawable


    }

    /**
     * A non-null item that is not a SchedulerHourViewModel throws ClassCastException on the cast;
     * when no activity is found, no observer is registered and the border keeps its current color.
     */
    override fun onBind(item: Any?) {
        val viewModel = item as SchedulerHourViewModel?
        binding.setViewModel(viewModel)
        removeBoundObservers()
        itemView.findActivity()?.let {
            // The observer is tied to the activity, so the previous item's observer is removed
            // before the holder observes the newly bound item.
            observeBound(viewModel?.available, it, Observer {
                updateStrokeForState(this, it)
            })
        }
    }

    companion object {
        fun create(parent: ViewGroup): SchedulerHourViewHolder {
            val binding = DataBindingUtil.inflate<SchedulerHourViewHolderBinding>(
                    LayoutInflater.from(parent.context),
                    com.ellenia.filetDoChef.R.layout.scheduler_hour_view_holder,
                    parent,
                    false)
            return SchedulerHourViewHolder(binding)
        }

        // Available cells get a border in the app color, the others a gray one
        fun updateStrokeForState(holder: SchedulerHourViewHolder, isAvailable: Boolean?) {

            // A null availability leaves whatever stroke is currently drawn in place.
            if (isAvailable == null) return

            if (isAvailable) {

                var layerDrawable = holder.itemView.findViewById<ImageView>(R.id.scheduleCell).background as GradientDrawable;

                layerDrawable.setStroke(
                        5,
                        AppSettings.default.color
                )

                holder.itemView.findViewById<ImageView>(R.id.scheduleCell).background = layerDrawable
                return

            }
            var layerDrawable = holder.itemView.findViewById<ImageView>(R.id.scheduleCell).background as GradientDrawable;

            layerDrawable.setStroke(
                    5,
                    ContextCompat.getColor(holder.itemView.context, com.ellenia.filetDoChef.R.color.clearGray)
            )
            holder.itemView.findViewById<ImageView>(R.id.scheduleCell).background = layerDrawable

        }
    }
}
