/*
 * Passes the message to the fragment's showError, replacing a null message with an empty string.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.PaymentMethodsFragment

internal class ShowSnackBar(private val message: String?) : Function1<PaymentMethodsFragment, Unit> {
    override fun invoke(view: PaymentMethodsFragment) {
        view.apply {
            showError(message ?: "")
        }
    }
}
