/*
 * Shows a menu row as a white, clickable list item and passes its clicks to the fragment interface
 * as the row's item. The companion's create inflates the layout against the parent and builds the
 * holder. bind hands the row to bindRow, which runs the parent class's binding first.
 */
package com.ellenia.direto.holders.menu

import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.interfaces.ItemFragmentInterface
import com.ellenia.direto.model.ItemRow
import com.ellenia.filetDoChef.R
import com.jakewharton.rxbinding.view.clicks
import kotlinx.android.synthetic.main.menu_item.view.*

open class MenuItemViewHolder(
        itemView: View,
        private val fragmentInterface: ItemFragmentInterface
) : ItemContentViewHolder(itemView, fragmentInterface) {

    // The cast throws if item is null or is not an ItemRow.
    final override fun bind(item: Any?) {
        bindRow(item as ItemRow)
    }

    final override fun bindRow(row: ItemRow) {
        super.bindRow(row)

        val application = DeliveryApplication.getInstance()
        itemView.setBackgroundColor(ContextCompat.getColor(application, R.color.white))
        itemView.menu_item.isClickable = true
        itemView.menu_item.clicks().subscribe {
            // The item is read when the click fires, not when the row is bound, and a missing item
            // means no callback.
            itemRow?.item?.let {
                fragmentInterface.onItemClick(it)
            }
        }
    }

    companion object {

        private val layoutRes: Int = R.layout.menu_item

        fun create(parent: ViewGroup, fragmentInterface: ItemFragmentInterface): MenuItemViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            return MenuItemViewHolder(v, fragmentInterface)
        }
    }
}
