/*
 * Shows an order footer whose colours, chevron and row visibilities follow LiveData fields of an
 * OrderFooterViewModel. onBind sets the view model, drops observers left from the previous bind,
 * and registers one observer per field through observeBound, passing the hosting activity. Each
 * observer restyles the chevron or recolours, shows or hides particular label and value pairs. If
 * no activity is found from the item view, no observers are registered and only the data binding
 * applies.
 */
package com.ellenia.direto.holders

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ellenia.direto.databinding.OrderFooterViewHolderBinding
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.holders.viewmodel.OrderFooterViewModel
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R

class OrderFooterViewHolder(private val binding: OrderFooterViewHolderBinding) :
    BaseViewHolder<Any?>(binding.root) {
    companion object {
        fun create(parent: ViewGroup): OrderFooterViewHolder {
            return OrderFooterViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.order_footer_view_holder, parent, false)
            )
        }

        /**
         * Subtotal, discount and delivery fee pairs get pinkishGrey when the order is cancellable
         * and warmGray otherwise; the total pair gets pinkishGrey or black, so it stands out only
         * when the order is not cancellable.
         */
        private fun setTextColors(holder: OrderFooterViewHolder, isOrderCancellable: Boolean) {
            val color = holder.itemView.resources.getColor(if (isOrderCancellable) R.color.pinkishGrey else R.color.warmGray)

            holder.itemView.findViewById<TextView>(com.ellenia.direto.R.id.subtotalLabel).setTextColor(color)
            holder.itemView.findViewById<TextView>(com.ellenia.direto.R.id.subtotalText).setTextColor(color)

            holder.itemView.findViewById<TextView>(com.ellenia.direto.R.id.discountLabel).setTextColor(color)
            holder.itemView.findViewById<TextView>(com.ellenia.direto.R.id.discountText).setTextColor(color)

            holder.itemView.findViewById<TextView>(com.ellenia.direto.R.id.deliveryFeeLabel).setTextColor(color)
            holder.itemView.findViewById<TextView>(com.ellenia.direto.R.id.deliveryFeeText).setTextColor(color)

            val colorRes = if (isOrderCancellable) R.color.pinkishGrey else R.color.black
            val colorColor = holder.itemView.resources.getColor(colorRes)
            holder.itemView.findViewById<TextView>(com.ellenia.direto.R.id.totalLabel).setTextColor(colorColor)
            holder.itemView.findViewById<TextView>(com.ellenia.direto.R.id.totalText).setTextColor(colorColor)
        }

        /**
         * Up arrow when reorder is possible, down arrow otherwise, tinted with the configured app
         * colour; if the drawable cannot be loaded the icon is left as it was.
         */
        private fun updateChevron(holder: OrderFooterViewHolder, canReorder: Boolean) {
            val resId = if (canReorder) R.drawable.ic_keyboard_arrow_up else R.drawable.ic_keyboard_arrow_down
            val drawable = ContextCompat.getDrawable(holder.itemView.context, resId) ?: return
            // Wrapping lets DrawableCompat apply the tint across platform versions.
            val wrapped = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrapped, AppSettings.default.color)
            holder.itemView.findViewById<ImageView>(com.ellenia.direto.R.id.chevronIcon).setImageDrawable(wrapped)
        }
    }


    override fun onBind(item: Any?) {
        binding.viewModel = item as OrderFooterViewModel?
        removeBoundObservers()
        // Returning here leaves the footer with no observers, so its colours and visibilities stay
        // as the layout and binding set them.
        val activity = itemView.findActivity() ?: return
        // Observers from the previous bind were removed above.
        observeBound(binding.viewModel?.isCancellable, activity, Observer {
            // A null value leaves the current colours unchanged.
            it?.also {
                setTextColors(this, it)
            }
        })
        observeBound(binding.viewModel?.canReorder, activity, Observer {
            it?.also {
                updateChevron(this, it)
            }
        })
       observeBound(binding.viewModel?.reorderVisibility, activity, Observer {
           // A null visibility shows the subtotal pair.
           itemView.findViewById<TextView>(com.ellenia.direto.R.id.subtotalLabel).visibility = it ?: View.VISIBLE
           itemView.findViewById<TextView>(com.ellenia.direto.R.id.subtotalText).visibility = it ?: View.VISIBLE
       })
       observeBound(binding.viewModel?.discountVisibility, activity, Observer {
           // A null visibility shows the discount pair.
           itemView.findViewById<TextView>(com.ellenia.direto.R.id.discountLabel).visibility = it ?: View.VISIBLE
           itemView.findViewById<TextView>(com.ellenia.direto.R.id.discountText).visibility = it ?: View.VISIBLE
       })
        observeBound(binding.viewModel?.detailsVisibility, activity, Observer {
            // A null visibility shows the delivery fee pair.
            itemView.findViewById<TextView>(com.ellenia.direto.R.id.deliveryFeeLabel).visibility = it ?: View.VISIBLE
            itemView.findViewById<TextView>(com.ellenia.direto.R.id.deliveryFeeText).visibility = it ?: View.VISIBLE
        })
    }


}
