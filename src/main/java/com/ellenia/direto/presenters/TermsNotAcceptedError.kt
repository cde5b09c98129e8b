/*
 * Shows the accept-the-terms text from the presenter's app resources as the fragment's terms
 * error.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.SignUpFragment
import com.ellenia.filetDoChef.R

class TermsNotAcceptedError(private val presenter: SignUpPresenter) : (SignUpFragment) -> Unit {

    override fun invoke(view: SignUpFragment) {
        view.showTermsError(presenter.app.getString(R.string.you_need_to_accept_the_terms))
    }
}
