/*
 * Sets the toolbar title to the pay on takeout string. The address observer queues it when the
 * address is null or is a takeout one.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.PaymentMethodsFragment
import com.ellenia.filetDoChef.R

internal class SetPayOnTakeoutLabel(internal val outer: AddressObserver) : Function1<PaymentMethodsFragment, Unit> {
    override fun invoke(view: PaymentMethodsFragment) {
        view.apply {
            setToolbarTitle(outer.presenter.app.getString(R.string.pay_on_takeout_with))
        }
    }
}
