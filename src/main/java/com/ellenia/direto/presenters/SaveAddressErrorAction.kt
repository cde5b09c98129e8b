package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.filetDoChef.R

/**
 * The new address could not be sent. The completion that would hide the loading never comes after
 * an error.
 */
class SaveAddressErrorAction(private val subscriber: SaveAddressSubscriber,
                             private val error: Throwable) : (ProfileFragment) -> Unit {
    override fun invoke(fragment: ProfileFragment) {
        fragment.hideLoading()
        // The throwable itself is never shown; the user gets the generic error text.
        fragment.showError(fragment.getString(R.string.generic_error))
    }
}
