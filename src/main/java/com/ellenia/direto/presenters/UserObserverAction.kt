/*
 * Fragment action for a user update: it reloads user info in the adapter with the fragment's save
 * action, then hides loading. The reload is skipped when the adapter is null.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.entity.User

internal class UserObserverAction(private val user: User) : (ProfileFragment) -> Unit {
    override fun invoke(fragment: ProfileFragment) {
        fragment.adapter?.reloadUserInfo(user, fragment.saveUserInfoAction)
        fragment.hideLoading()
    }
}
