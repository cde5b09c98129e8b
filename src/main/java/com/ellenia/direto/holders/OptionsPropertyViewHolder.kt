/*
 * Renders one options property row through data binding and restyles it as its view model's status
 * changes. create inflates the binding. bind hands the model to the layout, then observes the
 * model's status against the hosting activity's lifecycle. Each status change calls updateStatus,
 * which maps Success, Error, and every other value including null to a fixed set of text colors,
 * backgrounds and visibilities. These cover the subtitle, the mandatory and chosen labels, and the
 * check icon.
 */
package com.ellenia.direto.holders

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ellenia.direto.databinding.OptionsPropertyViewHolderBinding
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.viewmodel.OptionsPropertyViewModel
import com.ellenia.filetDoChef.R

class OptionsPropertyViewHolder(private val binding: OptionsPropertyViewHolderBinding) : BaseViewHolder<Any?>(binding.root) {

    companion object {
        fun create(parent: ViewGroup): OptionsPropertyViewHolder {
            val binding: OptionsPropertyViewHolderBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.options_property_view_holder, parent, false)
            return OptionsPropertyViewHolder(binding)
        }

        /**
         * Each branch writes every styled view, so a recycled row keeps nothing from a previous
         * status.
         */
        fun updateStatus(holder: OptionsPropertyViewHolder, status: OptionsPropertyViewModel.PropertyStatus?) {
            val container: View = holder.itemView

            when (status) {
                // Success shows a green subtitle and chosen label, hides the mandatory label and
                // shows the check.
                OptionsPropertyViewModel.PropertyStatus.Success -> with(container) {
                    findViewById<TextView>(com.ellenia.direto.R.id.subtitle).setTextColor(resources.getColor(R.color.jadeGreen))
                    findViewById<TextView>(com.ellenia.direto.R.id.mandatoryText).setTextColor(resources.getColor(R.color.warmGray))
                    findViewById<TextView>(com.ellenia.direto.R.id.mandatoryText).background =
                            resources.getDrawable(R.drawable.rounded_border_item_unavailable)
                    findViewById<TextView>(com.ellenia.direto.R.id.chosenText).setTextColor(resources.getColor(R.color.jadeGreen))
                    findViewById<TextView>(com.ellenia.direto.R.id.chosenText).background =
                            resources.getDrawable(R.drawable.rounded_border_item_available)
                    findViewById<TextView>(com.ellenia.direto.R.id.mandatoryText).visibility = View.GONE
                    findViewById<ImageView>(com.ellenia.direto.R.id.checkImageView).visibility = View.VISIBLE
                }
                // Error shows the mandatory label, colors the subtitle and both labels red with
                // error borders, and hides the check.
                OptionsPropertyViewModel.PropertyStatus.Error -> with(container) {
                    findViewById<TextView>(com.ellenia.direto.R.id.subtitle).setTextColor(resources.getColor(R.color.red_warning))
                    findViewById<TextView>(com.ellenia.direto.R.id.mandatoryText).setTextColor(resources.getColor(R.color.red_warning))
                    findViewById<TextView>(com.ellenia.direto.R.id.mandatoryText).background =
                            resources.getDrawable(R.drawable.rounded_border_item_error)
                    findViewById<TextView>(com.ellenia.direto.R.id.chosenText).setTextColor(resources.getColor(R.color.red_warning))
                    findViewById<TextView>(com.ellenia.direto.R.id.chosenText).background =
                            resources.getDrawable(R.drawable.rounded_border_item_error)
                    findViewById<TextView>(com.ellenia.direto.R.id.mandatoryText).visibility = View.VISIBLE
                    findViewById<ImageView>(com.ellenia.direto.R.id.checkImageView).visibility = View.GONE
                }
                else -> with(container) {
                    findViewById<TextView>(com.ellenia.direto.R.id.subtitle).setTextColor(resources.getColor(R.color.darkGray))
                    findViewById<TextView>(com.ellenia.direto.R.id.mandatoryText).setTextColor(resources.getColor(R.color.warmGray))
                    findViewById<TextView>(com.ellenia.direto.R.id.mandatoryText).background =
                            resources.getDrawable(R.drawable.rounded_border_item_unavailable)
                    findViewById<TextView>(com.ellenia.direto.R.id.chosenText).setTextColor(resources.getColor(R.color.warmGray))
                    findViewById<TextView>(com.ellenia.direto.R.id.chosenText).background =
                            resources.getDrawable(R.drawable.rounded_border_item_unavailable)
                    findViewById<TextView>(com.ellenia.direto.R.id.mandatoryText).visibility = View.VISIBLE
                    findViewById<ImageView>(com.ellenia.direto.R.id.checkImageView).visibility = View.GONE
                }
            }
        }
    }

    override fun bind(item: Any?) {
        // A nullable cast, so a null item gives the layout a null model and passes a null source
        // to observeBound.
        binding.viewModel = item as OptionsPropertyViewModel?
        removeBoundObservers()

        // removeBoundObservers has already run. With no activity found, the row is left without a
        // status observer and keeps its current styling.
        val owner = itemView.findActivity() ?: return

        // Every bind adds an observer bound to the activity's lifecycle and removes the one from
        // the previous bind, so a recycled holder is restyled only by its current model's status.
        observeBound(item?.status, owner, Observer { status ->
            updateStatus(this, status)
        })
    }
}
