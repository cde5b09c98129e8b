package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment

/**
 * Adds the change password, promotional e-mails and logout rows below the other sections.
 */
object LoadOptionsAction : (ProfileFragment) -> Unit {
    override fun invoke(fragment: ProfileFragment) {
        // Does nothing while the fragment has no adapter yet.
        fragment.adapter?.reloadOtherOptions()
    }
}
