/*
 * Subscriber that scrolls the store menu to a category's row, offset below the action bar, and
 * then flashes it.
 */
package com.ellenia.direto.fragments

import com.ellenia.direto.model.ItemRow
import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.utils.OnNextSubscriber

class ScrollToCategorySubscriber(
    private val fragment: StoreFragment,
    private val category: Category
) : OnNextSubscriber<Any?>() {
    override fun onNext(t: Any?) {
        // Only the first emission is handled, and a detached fragment stops the scroll.
        unsubscribe()
        if (!fragment.isAdded) return
        // Category rows match by id; the "destaques" category maps to the section row
        val position = fragment.menuAdapter!!.items.indexOfFirst { it is ItemRow
                && ((it.type == 1 && it.category != null && it.category!!.id == category.id)
                || (it.type == 5 && it.section != null && category.slug == "destaques")) }
        // If no row matches, neither the scroll nor the flash happens.
        if (position == -1) return
        fragment.layoutManager!!.scrollToPositionWithOffset(position, if (fragment.appCompatActivity.supportActionBar == null) 0 else fragment.appCompatActivity.supportActionBar!!.height)
        fragment.flashCategoryAtPosition(position)
    }
}
