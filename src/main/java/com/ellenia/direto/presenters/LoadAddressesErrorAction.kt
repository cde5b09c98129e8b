package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.filetDoChef.R

/**
 * The address list could not be loaded. The completion that would hide the loading never comes
 * after an error.
 */
class LoadAddressesErrorAction(private val subscriber: LoadAddressesSubscriber,
                               private val error: Throwable) : (ProfileFragment) -> Unit {
    override fun invoke(fragment: ProfileFragment) {
        // No onCompleted follows an error, so the loading is hidden here or it would stay on
        // screen.
        fragment.hideLoading()
        // The throwable is never shown; the user always sees the generic error text.
        fragment.showError(fragment.getString(R.string.generic_error))
    }
}
