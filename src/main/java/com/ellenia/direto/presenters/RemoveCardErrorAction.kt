/*
 * Shows the generic error string as a long toast on the profile fragment. No response or exception
 * details are used.
 */
package com.ellenia.direto.presenters

import android.widget.Toast

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.filetDoChef.R

object RemoveCardErrorAction : (ProfileFragment) -> Unit {

    override fun invoke(fragment: ProfileFragment) {
        Toast.makeText(fragment.context, R.string.generic_error, Toast.LENGTH_LONG).show()
    }
}
