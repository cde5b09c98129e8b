package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.filetDoChef.R

/**
 * The request failed: the row of the submitted value shows the generic error.
 */
class SaveUserInfoErrorAction(private val subscriber: SaveUserInfoSubscriber,
                              private val error: Throwable) : (ProfileFragment) -> Unit {
    override fun invoke(fragment: ProfileFragment) {
        // The subscriber's values pick the row that gets the error; the throwable itself is not
        // shown.
        fragment.updateUserInfo(subscriber.values, fragment.getString(R.string.generic_error))
    }
}
