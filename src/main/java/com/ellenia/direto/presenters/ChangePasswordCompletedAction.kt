/*
 * Hides the profile fragment's loading indicator after a password change request ends.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment

object ChangePasswordCompletedAction : (ProfileFragment) -> Unit {

    override fun invoke(fragment: ProfileFragment) {
        fragment.hideLoading()
    }
}
