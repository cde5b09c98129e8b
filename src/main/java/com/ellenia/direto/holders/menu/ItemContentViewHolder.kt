/*
 * Fills a menu row with its item's name, optional description, price and optional picture, and
 * makes a tap on the row pass that item to the screen's ItemFragmentInterface.
 */
package com.ellenia.direto.holders.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ellenia.direto.base.DeliveryImageUrl
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.interfaces.ItemFragmentInterface
import com.ellenia.direto.model.ItemRow

/**
 * A menu item row: name, description, price and picture of the row's item; a tap hands the item to
 * the screen.
 */
open class ItemContentViewHolder(
        itemView: View,
        private val fragmentInterface: ItemFragmentInterface
) : BaseViewHolder<Any?>(itemView) {

    /**
     * The last row given to bindRow. The tap listener reads it when the tap happens, not when the
     * listener was set.
     */
    var itemRow: ItemRow? = null

    override fun bind(item: Any?) {
        bindRow(item as ItemRow)
    }

    open fun bindRow(row: ItemRow) {
        itemRow = row
        // A row without an item leaves the views as the previous bind left them. itemRow already
        // holds this row, though, so a tap finds no item and does nothing.
        val item = row.item ?: return

        itemView.findViewById<TextView>(com.ellenia.direto.R.id.item_name).text = item.name
        val description = item.description.orEmpty()
        itemView.findViewById<TextView>(com.ellenia.direto.R.id.item_description).visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
        itemView.findViewById<TextView>(com.ellenia.direto.R.id.item_description).text = description
        itemView.findViewById<TextView>(com.ellenia.direto.R.id.item_price).text = item.formattedPrice

        val image = itemView.findViewById<ImageView>(com.ellenia.direto.R.id.item_image)
        // A null or empty URL hides the picture. Otherwise Glide loads it center-cropped, showing
        // the placeholder color until it arrives.
        if (item.imageUrl.isNullOrEmpty()) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
            Glide.with(itemView.context)
                    .load(DeliveryImageUrl(item.imageUrl))
                    .apply(RequestOptions().centerCrop().placeholder(com.ellenia.filetDoChef.R.color.image_placeholder))
                    .into(image)
        }

        itemView.setOnClickListener { itemRow?.item?.let { fragmentInterface.onItemClick(it) } }
    }
}
