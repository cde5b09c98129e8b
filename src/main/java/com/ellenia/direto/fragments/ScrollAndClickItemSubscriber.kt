/*
 * Subscriber that scrolls the store menu to an item's row and, 300 ms later, clicks that item.
 */
package com.ellenia.direto.fragments

import android.support.v7.widget.RecyclerView
import com.ellenia.direto.R
import com.ellenia.direto.model.ItemRow
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.utils.OnNextSubscriber

class ScrollAndClickItemSubscriber(val fragment: StoreFragment, val item: Item) : OnNextSubscriber<Any?>() {
    override fun onNext(t: Any?) {
        // Unsubscribing first means only the first emission is acted on.
        unsubscribe()
        if (!fragment.isAdded) return
        // Row types 2 and 6 both carry an item
        val position = fragment.menuAdapter!!.items.indexOfFirst { it is ItemRow
                && ((it.type == 2 && it.item != null && it.item!!.id == item.id && it.item?.code == item.code)
                || (it.type == 6 && it.item != null && it.item!!.id == item.id && it.item?.code == item.code)) }
        if (position == -1) return
        // The offset equals the action bar height, or 0 if there is no bar. Example: with a 168 px
        // bar, the row's top lands 168 px below the list top.
        fragment.layoutManager!!.scrollToPositionWithOffset(position, if (fragment.appCompatActivity.supportActionBar == null) 0 else fragment.appCompatActivity.supportActionBar!!.height)
        fragment.requireView().findViewById<RecyclerView>(R.id.menuRecyclerView).postDelayed(ScrollAndClickRunnable(this), 300)
    }
}
