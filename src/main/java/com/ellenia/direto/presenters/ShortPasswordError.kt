/*
 * Shows the short-password text from the presenter's app resources as the fragment's password
 * error.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment
import com.ellenia.filetDoChef.R

class ShortPasswordError(private val presenter: SignUpPresenter) : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        val message = presenter.app.getString(R.string.short_password)
        view.showPasswordError(message)
    }
}
