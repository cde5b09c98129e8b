/*
 * Fragment action that shows a response message as a long toast. It is built here only for
 * non-success card removals and uses the fragment's context.
 */
package com.ellenia.direto.presenters

import android.widget.Toast
import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.wrapper.BasicResponse

internal class RemoveCardToast(private val response: BasicResponse) : (ProfileFragment) -> Unit {
    override fun invoke(fragment: ProfileFragment) {
        Toast.makeText(fragment.context, response.message, Toast.LENGTH_LONG).show()
    }
}
