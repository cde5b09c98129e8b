package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.PaymentMethodsFragment
import com.ellenia.direto.model.wrapper.MissingField

/**
 * Passes the missing fields on to the fragment.
 */
internal class ShowFillUserInfo(private val fields: List<MissingField>) : Function1<PaymentMethodsFragment, Unit> {
    override fun invoke(view: PaymentMethodsFragment) {
        view.showMissingFields(fields)
    }
}
