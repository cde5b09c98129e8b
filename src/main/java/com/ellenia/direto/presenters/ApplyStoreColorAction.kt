/*
 * Recolors the profile screen with the store's primary theme color. The list items, the toolbar
 * and the status bar all receive the same parsed value.
 */
package com.ellenia.direto.presenters

import android.support.v7.widget.Toolbar

import com.ellenia.direto.R
import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.StatusBarColor

class ApplyStoreColorAction(private val store: Store) : (ProfileFragment) -> Unit {

    override fun invoke(fragment: ProfileFragment) {
        val color = ColorUtil.parseColor(store.theme.primary)
        // Every adapter item is given the color before a single notifyItemsChanged call. If there
        // is no adapter, this step is skipped.
        fragment.adapter?.let {
            for (item in it.items) {
                item.position = color
            }
            it.notifyItemsChanged()
        }

        (fragment.findCachedViewById(R.id.toolbar) as Toolbar?)?.setBackgroundColor(color)

        StatusBarColor.setColor(fragment.activity, color, true)
    }
}
