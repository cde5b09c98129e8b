package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.entity.Store

/**
 * The review screen takes the store's id, for the cart calls it makes, and the store's colour.
 */
class StoreTitleUpdate(private val store: Store) : (ReviewOrderFragment) -> Unit {
    override fun invoke(view: ReviewOrderFragment) {
        // The id is set whether or not the store has a colour.
        view.mStoreId = store.id
        // A store without a colour keeps the screen's own.
        if (store.settings.primaryColor.isNotEmpty()) {
            view.setToolbarColor(store.settings.primaryColor)
        }
    }
}
