/*
 * Shows an order warning row through data binding and recolors its message and icon from the view
 * model's visible value. create inflates the layout into a binding. bind hands the view model to
 * the binding and, if an activity is found from the view, watches visible for that activity's
 * lifecycle, passing each non-null value to updateWarningColors.
 */
package com.ellenia.direto.holders

import android.databinding.DataBindingUtil
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ellenia.direto.databinding.OrderWarningViewHolderBinding
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.holders.viewmodel.OrderWarningViewModel
import com.ellenia.filetDoChef.R

class OrderWarningViewHolder(private val binding: OrderWarningViewHolderBinding) : BaseViewHolder<Any?>(binding.root) {

    companion object {
        fun create(parent: ViewGroup): OrderWarningViewHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            val binding: OrderWarningViewHolderBinding = DataBindingUtil.inflate(inflater, R.layout.order_warning_view_holder, parent, false)
            return OrderWarningViewHolder(binding)
        }

        /**
         * Picks colors by flag: true gives pinkishGrey text and the pinkish-gray info icon, false
         * gives warmGray text and the warm-gray icon. Colors come from the filetDoChef R class,
         * while the view ids come from the direto R class.
         */
        fun updateWarningColors(holder: OrderWarningViewHolder, visible: Boolean) {
            @ColorRes val textColorId = if (visible) R.color.pinkishGrey else R.color.warmGray
            @DrawableRes val iconResId = if (visible) R.drawable.ic_outline_info_pinkish_gray else R.drawable.ic_outline_info_warm_gray
            val textColor = holder.itemView.resources.getColor(textColorId)

            holder.itemView.findViewById<TextView>(com.ellenia.direto.R.id.messageText).setTextColor(textColor)
            holder.itemView.findViewById<ImageView>(com.ellenia.direto.R.id.icon).setImageResource(iconResId)
        }
    }

    override fun bind(item: Any?) {
        // A null item is allowed and clears the binding; an item of any other type throws
        // ClassCastException.
        val viewModel = item as OrderWarningViewModel?
        binding.viewModel = viewModel
        removeBoundObservers()

        // Without an activity, bind stops here with the view model bound but nothing observed.
        val activity: AppCompatActivity = itemView.findActivity() ?: return

        // An observer is added on every bind against the activity lifecycle; the previous one is
        // removed first, so a recycled holder keeps only one observer.
        observeBound(binding.viewModel?.visible, activity, android.arch.lifecycle.Observer {
            // Null values leave the colors as they were last set.
            if (it != null) {
                updateWarningColors(this, it)
            }
        })
    }
}
