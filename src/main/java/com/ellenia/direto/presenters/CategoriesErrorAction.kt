/*
 * Runs against the store screen when the menu categories fail to load, and shows only the generic
 * error text whatever the throwable was.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.filetDoChef.R

/**
 * The menu categories failed to load.
 */
internal class CategoriesErrorAction(
        private val subscriber: CategoriesSubscriber,
        private val e: Throwable
) : (StoreFragment) -> Unit {
    override fun invoke(fragment: StoreFragment) {
        fragment.showError(fragment.getString(R.string.generic_error))
    }
}
