/*
 * Passes an empty string to the fragment's password error display setter.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment

class ClearPasswordError : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        view.showPasswordError("")
    }
}
