/*
 * Shows the generic network error text, reached through the subscriber's action and its presenter,
 * as a general fragment error.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment
import com.ellenia.filetDoChef.R

class ResetPasswordErrorMessage(private val subscriber: ResetPasswordSubscriber) : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        val message = subscriber.action.presenter.app.getString(R.string.generic_network_error)
        view.showError(message)
    }
}
