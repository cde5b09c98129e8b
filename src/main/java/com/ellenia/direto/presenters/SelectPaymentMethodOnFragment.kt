/*
 * Tells the fragment's adapter which payment method to mark as selected. The adapter must already
 * exist, as !! throws otherwise.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.PaymentMethodsFragment

internal class SelectPaymentMethodOnFragment(private val id: Long?) : Function1<PaymentMethodsFragment, Unit> {
    override fun invoke(view: PaymentMethodsFragment) {
        view.apply {
            adapter!!.selectPaymentMethod(this@SelectPaymentMethodOnFragment.id)
        }
    }
}
