package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.PaymentMethodsFragment

/**
 * Passes the fields list on, null entries included.
 */
internal class ShowFillUserInfo(private val fields: List<String?>) : Function1<PaymentMethodsFragment, Unit> {
    override fun invoke(view: PaymentMethodsFragment) {
        view.showMissingFields(fields)
    }
}
