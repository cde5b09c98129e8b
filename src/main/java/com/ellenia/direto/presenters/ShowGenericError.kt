/*
 * Shows the generic error string through the fragment's showError. The string is read from this
 * command's presenter rather than from the fragment's.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.PaymentMethodsFragment
import com.ellenia.filetDoChef.R

internal class ShowGenericError(private val presenter: PaymentMethodsPresenter) : Function1<PaymentMethodsFragment, Unit> {
    override fun invoke(view: PaymentMethodsFragment) {
        view.apply {
            showError(this@ShowGenericError.presenter.app.getString(R.string.generic_error))
        }
    }
}
