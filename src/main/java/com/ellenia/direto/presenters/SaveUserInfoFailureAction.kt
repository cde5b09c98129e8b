/*
 * After a non-successful save, hands the submitted values back to the fragment together with an
 * error text.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.wrapper.BasicResponse
import com.ellenia.filetDoChef.R

class SaveUserInfoFailureAction(private val subscriber: SaveUserInfoSubscriber,
                                private val response: BasicResponse) : (ProfileFragment) -> Unit {

    override fun invoke(fragment: ProfileFragment) {
        // If the message is null, the generic_error string is used instead.
        fragment.updateUserInfo(subscriber.values,
                response.message ?: fragment.getString(R.string.generic_error))
    }
}
