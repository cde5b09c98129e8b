/*
 * Hides the profile fragment's loading indicator once card loading finishes.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment

object LoadCardsCompletedAction : Function1<ProfileFragment, Unit> {
    override fun invoke(fragment: ProfileFragment) { fragment.hideLoading() }
}
