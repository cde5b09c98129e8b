package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.filetDoChef.R

/**
 * The e-mail preferences could not be sent; the dialog stays open. The completion that would hide
 * the loading never comes after an error.
 */
class ChangePreferencesErrorAction(private val subscriber: ChangePreferencesSubscriber,
                                   private val error: Throwable) : (ProfileFragment) -> Unit {
    override fun invoke(fragment: ProfileFragment) {
        fragment.hideLoading()
        // The error's own text is not shown, only the generic message.
        fragment.showError(fragment.getString(R.string.generic_error))
    }
}
