/*
 * Shows the message from a non-successful preferences reply as a short toast, taken straight from
 * response.message.
 */
package com.ellenia.direto.presenters

import android.widget.Toast

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.wrapper.BasicResponse

class ChangePreferencesMessageAction(private val response: BasicResponse) : (ProfileFragment) -> Unit {

    override fun invoke(fragment: ProfileFragment) {
        Toast.makeText(fragment.context, response.message, Toast.LENGTH_SHORT).show()
    }
}
