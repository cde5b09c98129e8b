/*
 * Logs an item view to the fragment's analytics with the id and the name, using an empty name when
 * it is null. It throws when analytics is null.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.model.entity.Item

internal class SelectContentLogger(private val item: Item) : ((StoreFragment) -> Unit) {
    override fun invoke(fragment: StoreFragment) {
        fragment.analytics!!.trackViewItem(item.id.toString(), item.name ?: "")
    }
}
