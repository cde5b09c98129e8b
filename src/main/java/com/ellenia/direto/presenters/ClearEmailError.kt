/*
 * Hands the fragment's email error display an empty string.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment

class ClearEmailError : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        view.showEmailError("")
    }
}
