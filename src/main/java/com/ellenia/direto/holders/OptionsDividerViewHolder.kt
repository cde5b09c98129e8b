/*
 * Supplies a static divider row between option groups: it only inflates a layout, and bind ignores
 * whatever object it receives.
 */
package com.ellenia.direto.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ellenia.filetDoChef.R

class OptionsDividerViewHolder(view: View) : BaseViewHolder<Any?>(view) {

    override fun bind(`object`: Any?) {

    }

    companion object {
        fun create(parent: ViewGroup): OptionsDividerViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.options_divider_view_holder, parent, false)

            return OptionsDividerViewHolder(view)
        }
    }
}
