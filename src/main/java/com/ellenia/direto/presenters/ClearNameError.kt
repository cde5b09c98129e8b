/*
 * Hands the fragment's name error display an empty string.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment

class ClearNameError : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        view.showNameError("")
    }
}
