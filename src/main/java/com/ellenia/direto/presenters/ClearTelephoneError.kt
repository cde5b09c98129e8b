/*
 * Passes an empty string to the fragment's telephone error display setter.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment

class ClearTelephoneError : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        view.showTelephoneError("")
    }
}
