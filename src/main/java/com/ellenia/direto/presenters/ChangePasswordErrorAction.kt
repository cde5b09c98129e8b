/*
 * Shows the generic error string as a short toast on the profile fragment. No details from the
 * exception are used.
 */
package com.ellenia.direto.presenters

import android.widget.Toast

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.filetDoChef.R

object ChangePasswordErrorAction : (ProfileFragment) -> Unit {

    override fun invoke(fragment: ProfileFragment) {
        Toast.makeText(fragment.context, R.string.generic_error, Toast.LENGTH_SHORT).show()
    }
}
