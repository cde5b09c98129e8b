/*
 * Passes an empty string to the fragment's birthday error display.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment

class ClearBirthdayError : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        view.showBirthdayError("")
    }
}
