package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment

/**
 * Queued by the reset subscriber's error path, after the error message.
 */
class HideLoadingAction : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        view.hideLoading()
    }
}
