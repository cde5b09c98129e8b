/*
 * Hides the profile fragment's loading indicator when a preferences change request completes.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment

object ChangePreferencesCompletedAction : (ProfileFragment) -> Unit {

    override fun invoke(fragment: ProfileFragment) {
        fragment.hideLoading()
    }
}
