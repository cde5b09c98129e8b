package com.ellenia.direto.presenters

import com.ellenia.direto.adapters.ProfileAdapter
import com.ellenia.direto.fragments.ProfileFragment

/**
 * Shows why a typed value was refused, in the row of that value; nothing was sent.
 */
class SaveUserInfoInvalidAction(private val error: String,
                                private val value: ProfileAdapter.UserInfoValues) : (ProfileFragment) -> Unit {
    override fun invoke(fragment: ProfileFragment) {
        // The message arrives already worded from the caller; this action adds no text of its own.
        fragment.updateUserInfo(value, error)
    }
}
