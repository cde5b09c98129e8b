/*
 * Looks up the invalid-name text through the presenter's app resources and shows it as the
 * fragment's name error.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment
import com.ellenia.filetDoChef.R

class InvalidNameError(private val presenter: SignUpPresenter) : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        val message = presenter.app.getString(R.string.invalid_name)
        view.showNameError(message)
    }
}
