/*
 * Fills one row of a profile list from a ProfileAdapter.ProfileItems entry. When the entry has no
 * nested address, the row becomes an add-new-address prompt with a plus icon, and only a click is
 * wired. Otherwise it shows the full address, an optional uppercased title and an in-use label
 * when selected, and forwards clicks and long clicks to the entry's callbacks. Both branches set
 * the icon, text, title and label views, because a recycled row may still hold values from another
 * entry.
 */
package com.ellenia.direto.holders

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ellenia.direto.R.id
import com.ellenia.direto.adapters.ProfileAdapter
import com.ellenia.filetDoChef.R
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxbinding.view.longClicks

/**
 * Binds a saved address row, or the "add new address" row when the item carries no address.
 */
class AddressesViewHolder(view: View): BaseViewHolder<Any?>(view) {

    override fun bind(data: Any?) {

        // A null data gives a null obj, which leads to the add-new branch. Non-null data of
        // another type makes this cast throw.
        val obj = data as ProfileAdapter.ProfileItems?

        val addr = obj?.address?.address
        // addr is null when the entry, its address wrapper or the inner address is null, and all
        // three cases show the same add-new row.
        if (addr == null) {
            itemView.findViewById<ImageView>(id.icon).setImageResource(R.drawable
                    .ic_rounded_plus)
            itemView.findViewById<ImageView>(id.icon).setColorFilter(Color.parseColor("#00E478"))
            itemView.findViewById<ImageView>(id.icon).visibility = View.VISIBLE
            itemView.findViewById<TextView>(id.text_unavailable_at_the_moment).text = itemView.context.getText(R.string.add_new_address)
            itemView.findViewById<TextView>(id.in_use_label).text = null
            itemView.findViewById<TextView>(id.in_use_label).visibility = View.GONE
            itemView.findViewById<TextView>(id.title).visibility = View.GONE
            itemView.clicks()
                    .subscribe { obj?.address?.onClick?.invoke() }
            // The early return means an add-new row gets no long-click subscription.
            return
        } else {
            itemView.findViewById<ImageView>(id.icon).setImageResource(R.drawable
                    .ic_rounded_home)
            itemView.findViewById<ImageView>(id.icon).setColorFilter(Color.parseColor("#9425F8"))
            // The home image and tint are still applied, but saved-address rows keep the icon
            // hidden.
            itemView.findViewById<ImageView>(id.icon).visibility = View.GONE
        }

        // For a takeout address (is_takeout 1) the text is cleared, so a recycled row never shows
        // another item's text.
        if (addr.isTakeout != 1) {
            itemView.findViewById<TextView>(id.text_unavailable_at_the_moment).text = addr.fullAddress()
        } else {
            itemView.findViewById<TextView>(id.text_unavailable_at_the_moment).text = null
        }

        val title = addr.userAddress?.name
        // A blank name such as "  " counts as no title and hides the title view.
        if (title != null && title.isNotBlank()) {
            itemView.findViewById<TextView>(id.title).visibility = View.VISIBLE
            itemView.findViewById<TextView>(id.title).text =  title.uppercase()
        } else {
            itemView.findViewById<TextView>(id.title).visibility = View.GONE
            itemView.findViewById<TextView>(id.text_unavailable_at_the_moment).layoutParams
        }

        // The wrapper cannot be null here, because addr was read from it.
        obj?.address?.apply {
            if (selected) {
                itemView.findViewById<TextView>(id.in_use_label).text =
                        (itemView.context.getText(R.string.in_use) as String).uppercase()
                itemView.findViewById<TextView>(id.in_use_label).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(id.in_use_label).text = null
                itemView.findViewById<TextView>(id.in_use_label).visibility = View.GONE
            }
        }


        // A click calls the entry's onClick, and a long click calls onLongClick. Either callback
        // may be null, and then nothing happens.
        itemView.clicks()
                .subscribe { obj?.address?.onClick?.invoke() }

        itemView.longClicks()
                .subscribe { obj?.address?.onLongClick?.invoke() }
    }
}
