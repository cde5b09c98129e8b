/*
 * Shows the profile fragment's loading indicator when the presenter runs it.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment

object ShowLoadingAction : Function1<ProfileFragment, Unit> {
    override fun invoke(fragment: ProfileFragment) { fragment.showLoading() }
}
