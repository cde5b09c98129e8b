package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.filetDoChef.R

/**
 * The store failed to load; the details stay in the log, the user sees the generic text.
 */
internal class ShowErrorAction(private val e: Throwable) : (StoreFragment) -> Unit {
    override fun invoke(fragment: StoreFragment) {
        // Whatever the error, the screen shows the same generic text.
        fragment.showError(fragment.getString(R.string.generic_error))
    }
}
