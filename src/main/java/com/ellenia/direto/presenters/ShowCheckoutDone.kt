package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.PaymentMethodsFragment

/**
 * Only records the payment id on the fragment.
 */
internal class ShowCheckoutDone(private val id: Long) : Function1<PaymentMethodsFragment, Unit> {
    override fun invoke(view: PaymentMethodsFragment) {
        view.paymentId = id
    }
}
