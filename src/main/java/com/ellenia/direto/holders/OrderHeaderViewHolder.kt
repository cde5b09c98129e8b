/*
 * Shows the header row of an order and keeps it in step with an OrderHeaderViewModel. The setup in
 * init runs once per inflated view: it tints the date text and both icons with the app color and
 * sends repeat clicks to whichever model is bound. Each bind swaps the model, clears old observers
 * and, with the host activity as owner, observes the icon, subtitle and scheduled text.
 */
package com.ellenia.direto.holders

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.TooltipCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ellenia.direto.databinding.OrderHeaderViewHolderBinding
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.holders.viewmodel.OrderHeaderViewModel
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R

class OrderHeaderViewHolder(private val binding: OrderHeaderViewHolderBinding) : BaseViewHolder<Any?>(binding.getRoot()) {

    init {
        itemView.findViewById<AppCompatButton>(R.id.repeatOrderButton).setOnClickListener {
            // The view model is read at click time, so the click reaches whatever model is bound
            // then; before the first bind it does nothing.
            binding.viewModel?.repeatOrder()
        }

        itemView.apply {
            findViewById<TextView>(R.id.dateText).apply {
                setTextColor(AppSettings.default.color)
            }
            // Without the repeat icon the remaining icons are left untinted
            val repeatDrawable = ContextCompat.getDrawable(context, R.drawable.ic_repeat) ?: return@apply
            val wrappedRepeatDrawable = DrawableCompat.wrap(repeatDrawable)
            DrawableCompat.setTint(wrappedRepeatDrawable, AppSettings.default.color)
            findViewById<AppCompatButton>(R.id.repeatOrderButton)
                    .apply { setCompoundDrawablesWithIntrinsicBounds(null, null, wrappedRepeatDrawable, null) }
            val drawable = DrawableCompat.wrap(itemView.resources.getDrawable(R.drawable.ic_event))
            DrawableCompat.setTint(drawable, AppSettings.default.color)
            findViewById<ImageView>(R.id.scheduleTooltip).apply {
                setImageDrawable(drawable)
            }
        }
    }

    override fun bind(item: Any?) {

        // Throws if the adapter passes null or any other type.
        val orderHeaderViewHolder = item as OrderHeaderViewModel
        binding.viewModel = orderHeaderViewHolder
        // Runs before the new observers are added so that those from an earlier bind of this
        // recycled row are dropped first.
        removeBoundObservers()

        val activity = itemView.findActivity()
        activity?.let {
            observeBound(binding.viewModel?.icon, it, Observer {
                // A null icon becomes resource id 0, which leaves the image view empty.
                itemView.findViewById<ImageView>(R.id.icon).setImageResource(it ?: 0)
            })
            observeBound(binding.viewModel?.subtitle, it, Observer {
                if (it == null) return@Observer
                // Each non-null subtitle emission shows a new short Snackbar on the row.
                Snackbar.make(itemView, it, Snackbar.LENGTH_SHORT).show()
            })
            observeBound(binding.viewModel?.scheduledText, it, Observer {
                if (it == null) return@Observer
                val imageView = itemView.findViewById<ImageView>(R.id.scheduleTooltip)
                TooltipCompat.setTooltipText(imageView, it)
            })
        }
    }

    companion object {
        fun create(parent: ViewGroup): OrderHeaderViewHolder {
            val binding: OrderHeaderViewHolderBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.order_header_view_holder, parent, false)
            return OrderHeaderViewHolder(binding)
        }
    }
}
