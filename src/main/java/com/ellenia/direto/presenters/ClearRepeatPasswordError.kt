/*
 * Passes an empty string to the fragment's repeat-password error display setter.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment

class ClearRepeatPasswordError : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        view.showRepeatPasswordError("")
    }
}
