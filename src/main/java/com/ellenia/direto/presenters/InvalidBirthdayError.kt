/*
 * Looks up the invalid-birthday text through the presenter's app resources and shows it as the
 * fragment's birthday error.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment
import com.ellenia.filetDoChef.R

class InvalidBirthdayError(private val presenter: SignUpPresenter) : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        val message = presenter.app.getString(R.string.invalid_birthday)
        view.showBirthdayError(message)
    }
}
