/*
 * Sets the toolbar title to the pay on delivery string. The address observer queues it for
 * addresses that are not takeout.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.PaymentMethodsFragment
import com.ellenia.filetDoChef.R

internal class SetPayOnDeliveryLabel(internal val outer: AddressObserver) : Function1<PaymentMethodsFragment, Unit> {
    override fun invoke(view: PaymentMethodsFragment) {
        view.setToolbarTitle(outer.presenter.app.getString(R.string.pay_on_delivery_with))
    }
}
