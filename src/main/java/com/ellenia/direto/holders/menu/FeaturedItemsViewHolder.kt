/*
 * Shows a featured-items row inside the category layout. create inflates layoutRes, and bind
 * writes the featured items' name into the title view and always hides the description view.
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

class FeaturedItemsViewHolder private constructor(view: View)
    : BaseViewHolder<ItemRowBase>(view) {

    companion object {
        /**
         * Mutable and shared by every instance; a new value affects only holders created
         * afterwards.
         */
        var layoutRes = R.layout.menu_category

        fun create(container: ViewGroup): FeaturedItemsViewHolder {
            val inflater = LayoutInflater.from(container.context)
            val featuredItems = inflater.inflate(layoutRes, container, false)
            return FeaturedItemsViewHolder(featuredItems)
        }
    }

    override fun bind(item: ItemRowBase?) {
        // The item must be an ItemRow whose featuredItems is set; otherwise the cast or the later
        // !! throws.
        val categoryRow = item as ItemRow
        val featuredItems = categoryRow.featuredItems

        itemView.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.category_name).text = featuredItems!!.name
        itemView.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.category_description).visibility = View.GONE
    }
}
