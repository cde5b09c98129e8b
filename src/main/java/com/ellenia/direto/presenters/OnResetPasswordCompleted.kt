package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment

/**
 * Queued by the reset subscriber once the request ends; a successful answer was already shown.
 */
class OnResetPasswordCompleted : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        // Hides the loading whatever the answer was; no message is shown here.
        view.hideLoading()
    }
}
