package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.PaymentMethodsFragment

/**
 * Hands the payment id to the fragment, which opens the checkout done screen.
 */
internal class ShowCheckoutDone(private val id: Long) : Function1<PaymentMethodsFragment, Unit> {
    override fun invoke(view: PaymentMethodsFragment) {
        view.setPaymentId(id)
    }
}
