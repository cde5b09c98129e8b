/*
 * Passes null to the terms error display, where sibling actions pass an empty string.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment

class ClearTermsError : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        view.showTermsError(null)
    }
}
