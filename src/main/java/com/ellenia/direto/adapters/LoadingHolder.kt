/*
 * Holds the loading row's label and, on each bind, sets its text colour to white with the alpha
 * value carried by the LoadingRow.
 */
package com.ellenia.direto.adapters

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import com.ellenia.direto.R
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.model.LoadingRow
import com.ellenia.direto.utils.ColorUtil

/**
 * View holder for the loading row
 */
class LoadingHolder(view: View) : BaseViewHolder<LoadingRow>(view){

    private var label : TextView? = null

    init {
        // The label is looked up once when the holder is created and reused on every bind.
        label = view.findViewById(R.id.loading_label) as TextView
    }

    override fun bind(data: LoadingRow) {
        if (data is LoadingRow) {
            label!!.setTextColor(ColorUtil.withAlpha(ContextCompat.getColor(itemView.context, com.ellenia.filetDoChef.R.color.white), data.alpha))
        }
    }
}
