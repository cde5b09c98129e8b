package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.filetDoChef.R

/**
 * The user's data could not be loaded. The completion that would hide the loading never comes
 * after an error.
 */
class LoadUserErrorAction(private val subscriber: LoadUserSubscriber,
                          private val error: Throwable) : (ProfileFragment) -> Unit {
    override fun invoke(fragment: ProfileFragment) {
        fragment.hideLoading()
        // Whatever the throwable, the user sees only the generic error text.
        fragment.showError(fragment.getString(R.string.generic_error))
    }
}
