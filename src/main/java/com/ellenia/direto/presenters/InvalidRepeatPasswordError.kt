/*
 * Looks up the invalid-repeat-password text through the presenter's app and shows it as the
 * fragment's repeat-password error.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment
import com.ellenia.filetDoChef.R

class InvalidRepeatPasswordError(private val presenter: SignUpPresenter) : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        val message = presenter.app.getString(R.string.invalid_repeat_password)
        view.showRepeatPasswordError(message)
    }
}
