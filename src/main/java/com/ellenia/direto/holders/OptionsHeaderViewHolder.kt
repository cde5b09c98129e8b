/*
 * Binds an options group header to an OptionsHeaderViewModel with a collapsible description. The
 * isEnabled LiveData sets the expanded state, which controls the description's line limit and the
 * "more" icon. The imageUrl LiveData supplies the description text. After the text is set, a short
 * delay lets the TextView lay out so its line count can decide whether the header is tappable. A
 * tap flips isEnabled and mirrors the new value into the parent options view model's isExpanded.
 */
package com.ellenia.direto.holders

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ellenia.direto.R
import com.ellenia.direto.databinding.OptionsHeaderViewHolderBinding
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.viewmodel.OptionsHeaderViewModel

class OptionsHeaderViewHolder(private val binding: OptionsHeaderViewHolderBinding) : BaseViewHolder<Any?>(binding.root) {

    override fun bind(`object`: Any?) {
        val viewModel = `object` as OptionsHeaderViewModel?
        removeBoundObservers()
        binding.viewModel = viewModel

        val activity = itemView.findActivity() ?: return

        // A null value counts as collapsed.
        observeBound(binding.viewModel?.isEnabled, activity, Observer { setExpanded(it) })

        observeBound(binding.viewModel?.imageUrl, activity, Observer { setDescription(it) })
    }

    private fun setExpanded(isExpanded: Boolean?) {
        itemView.findViewById<ImageView>(R.id.iconMore).visibility = if (isExpanded == true) View.GONE else View.VISIBLE
        // The collapsed limit of two lines matches the more-than-two-lines test in setDescription.
        itemView.findViewById<TextView>(R.id.description).maxLines = if (isExpanded == true) Int.MAX_VALUE else 2
    }

    private fun setDescription(description: String?) {
        if (description.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.description).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.iconMore).visibility = View.GONE
            // With no text there is nothing to expand, so the header is not tappable.
            itemView.setOnClickListener(null)
        } else {
            itemView.findViewById<TextView>(R.id.description).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.description).text = description
        }

        // The 10 ms delay gives the TextView time to lay out. If the layout is still null, the
        // line count counts as 0 and the icon is hidden.
        itemView.findViewById<TextView>(R.id.description).postDelayed({
            itemView.findViewById<ImageView>(R.id.iconMore).visibility =
                    if ((itemView.findViewById<TextView>(R.id.description).layout?.lineCount ?: 0) > 2) {
                        itemView.setOnClickListener {
                            binding.viewModel?.let {
                                // Both lines store the negation of the current value, so a tap
                                // toggles between expanded and collapsed, and a null value becomes
                                // false (collapsed).
                                it.optionsViewModel?.isExpanded = it.isEnabled?.value == false
                                it.isEnabled.value = it.isEnabled?.value == false
                            }
                        }
                        // Keeps whatever visibility setExpanded last gave the icon.
                        itemView.findViewById<ImageView>(R.id.iconMore).visibility
                    } else {
                        itemView.setOnClickListener(null)
                        View.GONE
                    }

        }, 10)
    }

    companion object {

        fun create(parent: ViewGroup): OptionsHeaderViewHolder {
            val binding = DataBindingUtil.inflate<OptionsHeaderViewHolderBinding>(LayoutInflater.from(parent.context), com.ellenia.filetDoChef.R.layout.options_header_view_holder, parent, false)

            return OptionsHeaderViewHolder(binding)
        }
    }
}
