/*
 * Hands the styled error text to the fragment's showText, the same path that the other-method
 * error uses.
 */
package com.ellenia.direto.presenters

import android.text.Spanned
import com.ellenia.direto.fragments.PaymentMethodsFragment

internal class ShowDialogError(private val text: Spanned) : Function1<PaymentMethodsFragment, Unit> {
    override fun invoke(view: PaymentMethodsFragment) {
        view.apply {
            showText(text)
        }
    }
}
