/*
 * Shows a menu category row. create inflates layoutRes without attaching it, and bind writes the
 * category's name and description into the layout.
 */
package com.ellenia.direto.holders.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.model.ItemRow
import com.ellenia.direto.model.ItemRowBase
import com.ellenia.direto.widgets.DeliveryTextView
import com.ellenia.filetDoChef.R

class MenuCategoryViewHolder private constructor(view: View)
    : BaseViewHolder<ItemRowBase>(view) {

    companion object {
        /**
         * Mutable and shared by every instance; a new value affects only holders created after the
         * change.
         */
        var layoutRes = R.layout.menu_category

        fun create(container: ViewGroup): MenuCategoryViewHolder {
            val inflater = LayoutInflater.from(container.context)
            val category = inflater.inflate(layoutRes, container, false)
            return MenuCategoryViewHolder(category)
        }
    }

    override fun bind(item: ItemRowBase?) {
        // The item must be an ItemRow with a non-null category; otherwise the cast or the !!
        // throws.
        val categoryRow = item as ItemRow
        val category = categoryRow.category

        itemView.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.category_name).text = category!!.name
        // Visibility is reset on each bind so recycled rows stay correct: "" gives GONE, and
        // "Grilled dishes" gives VISIBLE with that text.
        itemView.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.category_description).visibility = if(category.description.isEmpty()) View.GONE else View.VISIBLE
        itemView.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.category_description).text = category.description
    }
}
