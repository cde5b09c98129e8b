/*
 * Binds one option row to an OptionViewModel and switches it between an interactive look and a
 * greyed, inert look, driven by the model's available LiveData. bind drops earlier observers
 * before observing, so a recycled holder reacts only to its current model. When the option is
 * available, taps on the row, radio or checkbox toggle the selection. The sub button makes this
 * option the only selection through the parent options view model and copies the resulting amount
 * back into the row's isSelected and amount. When it is unavailable, the controls are disabled and
 * every listener is cleared.
 */
package com.ellenia.direto.holders

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Build
import android.support.v4.content.ContextCompat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView

import com.ellenia.direto.R
import com.ellenia.direto.databinding.OptionViewHolderBinding
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.model.entity.Option
import com.ellenia.direto.repositories.ItemWithPropertiesRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.viewmodel.OptionViewModel

class OptionViewHolder(private val binding: OptionViewHolderBinding) : BaseViewHolder<Any?>(binding.root) {

    override fun bind(`object`: Any?) {
        // The cast accepts null; a null model leaves binding.viewModel null, so the later safe
        // calls do nothing.
        val viewModel = `object` as OptionViewModel?
        binding.viewModel = viewModel
        // Clearing old observers first keeps a recycled holder from reacting to the model it
        // showed before.
        removeBoundObservers()

        // Observers need a lifecycle owner; with no activity, binding stops here and no
        // availability styling is applied.
        val activity = itemView.findActivity() ?: return

        observeBound(binding.viewModel?.available, activity, Observer {
            // A null availability value is treated as unavailable.
            setAvailability(it ?: false)
        })

    }

    private fun setAvailability(flag: Boolean) {
        if (flag) {
            itemView.findViewById<TextView>(R.id.titleText).setTextColor(AppSettings.default.color)
            itemView.findViewById<TextView>(R.id.priceText).setTextColor(Color.BLACK)
            // Radio, checkbox and the whole row all call the same toggle, so a tap anywhere on the
            // row behaves alike.
            itemView.findViewById<RadioButton>(R.id.radio).setOnClickListener { binding.viewModel?.toggleSelection() }
            itemView.findViewById<CheckBox>(R.id.checkbox).setOnClickListener { binding.viewModel?.toggleSelection() }
            itemView.setOnClickListener {
                binding.viewModel?.toggleSelection()
            }

            // For an active option, the matching property and option are found by id in the item,
            // all selections are reset, and the option is added when the repository allows it. An
            // inactive option is simply shown as unselected with amount "0".
            itemView.findViewById<Button>(R.id.subButton).setOnClickListener {
                binding.viewModel?.let { viewModel ->
                    if (viewModel.optionInfo.option.getStatus() == Option.Status.Active) {
                        viewModel.optionsViewModel?.let { optionsViewModel ->
                            val propertyId = viewModel.optionInfo.propertyId
                            val optionId = viewModel.optionInfo.option.id
                            // Resets the selection to this option alone; null when it could not be applied
                            val amount = optionsViewModel.itemWithProperties?.let { itemWithProperties ->
                                itemWithProperties.item?.properties?.firstOrNull { property ->
                                    property.property?.id == propertyId
                                }?.let { property ->
                                    property.options?.firstOrNull { option ->
                                        option.id == optionId
                                    }?.let { option ->
                                        optionsViewModel.resetOptions()
                                        // resetOptions has already run when this check fails, so
                                        // the earlier selection is gone while amount becomes null
                                        // and the row display is left as it was.
                                        if (ItemWithPropertiesRepository.canAddOption(itemWithProperties, property, option)) {
                                            optionsViewModel.selectedOptions.value = optionsViewModel.createOrderOption(itemWithProperties, property, option)
                                            optionsViewModel.totalPrice.value = itemWithProperties.item?.getTotalPrice()
                                            // The amount is read back from propertiesWithOptions,
                                            // falling back to 0 when the option is not there. For
                                            // example, 1 marks the row selected and shows "1".
                                            itemWithProperties.propertiesWithOptions?.firstOrNull { it.property?.id == propertyId }?.options?.firstOrNull { it.id == optionId }?.amount ?: 0
                                        } else {
                                            null
                                        }
                                    }
                                }
                            }

                            // null means a lookup or the add failed, so the row's state is left
                            // untouched.
                            if (amount != null) {
                                viewModel.isSelected.value = amount > 0
                                viewModel.amount.value = amount.toString()
                            }
                        }
                    } else {
                        viewModel.isSelected.value = false
                        viewModel.amount.value = "0"
                    }
                }
            }

            itemView.findViewById<RadioButton>(R.id.radio).isEnabled = true
            itemView.findViewById<CheckBox>(R.id.checkbox).isEnabled = true

            // View.foreground is available from API 23 only, so the touch ripple is applied just
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val outValue = TypedValue()
                itemView.context.theme.resolveAttribute(android.support.design.R.attr.selectableItemBackground, outValue, true)
                itemView.foreground = itemView.resources.getDrawable(outValue.resourceId, itemView.context.theme)
            }
        } else {
            val color = ContextCompat.getColor(itemView.context, com.ellenia.filetDoChef.R.color.light_gray)
            itemView.findViewById<TextView>(R.id.titleText).setTextColor(color)
            itemView.findViewById<TextView>(R.id.priceText).setTextColor(color)
            itemView.findViewById<RadioButton>(R.id.radio).isEnabled = false
            itemView.findViewById<CheckBox>(R.id.checkbox).isEnabled = false

            // Clearing every listener stops a recycled row that was once available from still
            // changing the selection.
            itemView.setOnClickListener(null)
            itemView.findViewById<RadioButton>(R.id.radio).setOnClickListener(null)
            itemView.findViewById<CheckBox>(R.id.checkbox).setOnClickListener(null)
            itemView.findViewById<Button>(R.id.subButton).setOnClickListener(null)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemView.foreground = null
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): OptionViewHolder {
            // Inflated without attaching, since the RecyclerView attaches item views itself.
            val binding = DataBindingUtil.inflate<OptionViewHolderBinding>(LayoutInflater.from(parent.context), com.ellenia.filetDoChef.R.layout.option_view_holder, parent, false)

            return OptionViewHolder(binding)
        }
    }
}
