/*
 * Shows a featured menu item in the store list. It reuses ItemContentViewHolder's row binding and
 * adds a colored mark for the featured category on a white background. Holders come from create,
 * which inflates the featured layout, and bind casts its input to ItemRow before delegating to
 * bindRow. Tapping the row sends its item to the fragment's StorePresenter.
 */
package com.ellenia.direto.holders

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.holders.menu.ItemContentViewHolder
import com.ellenia.direto.model.ItemRow
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.presenters.StorePresenter
import com.ellenia.direto.utils.Analytics
import com.ellenia.filetDoChef.R
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView

class FeaturedItemViewHolder(
        view: View,
        private val storeFragment: StoreFragment,
        private val analytics: Analytics) : ItemContentViewHolder(view, storeFragment) {

    companion object {
        private val featuredLayoutRes: Int = R.layout.featured_menu_item

        fun getLayoutRes(): Int = featuredLayoutRes

        fun create(parent: ViewGroup, fragment: StoreFragment, analytics: Analytics): FeaturedItemViewHolder {
            // Inflated without attaching, so the parent only supplies layout params.
            val view = LayoutInflater.from(parent.context).inflate(getLayoutRes(), parent, false)
            return FeaturedItemViewHolder(view, fragment, analytics)
        }
    }

    override fun bind(item: Any?) {
        // Throws if the adapter passes anything other than an ItemRow.
        item as ItemRow
        bindRow(item)
    }

    override fun bindRow(item: ItemRow) {
        super.bindRow(item)

        // The application context is used here only to resolve the white color.
        val context: Context = DeliveryApplication.getInstance()

        val rowItem: Item? = item.item

        // A null item or any featured value other than the three listed falls back to white, so a
        // non-featured item gets a white mark.
        val color = when (rowItem?.featuredItem) {
            Item.FeaturedItemEnum.MOST_ORDERED -> R.color.most_ordered
            Item.FeaturedItemEnum.FOR_YOU -> R.color.for_you
            Item.FeaturedItemEnum.CUSTOM -> R.color.custom
            else -> R.color.white
        }

        itemView.findViewById<View>(com.ellenia.direto.R.id.featured_mark).setBackgroundResource(color)

        itemView.findViewById<View>(com.ellenia.direto.R.id.background_view)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        itemView.isClickable = true
        RxView.clicks(itemView)
                .map(VoidToUnit)
                .subscribe {
                    // Read when the tap happens, and taps on a row whose item is null are ignored.
                    val clickedItem = item.item
                    if (clickedItem != null) {
                        (storeFragment.presenter as StorePresenter).showItem(clickedItem)
                    }
                }
    }
}
