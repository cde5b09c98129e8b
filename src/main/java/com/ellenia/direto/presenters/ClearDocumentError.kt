/*
 * Passes an empty string to the fragment's document error display setter.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment

class ClearDocumentError : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        view.showDocumentError("")
    }
}
