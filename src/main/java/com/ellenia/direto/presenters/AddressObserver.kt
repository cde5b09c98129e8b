package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.model.entity.Address

/**
 * Picks the toolbar label each time the address changes.
 */
internal class AddressObserver(internal val presenter: PaymentMethodsPresenter) : Observer<Address?> {
    override fun onChanged(address: Address?) {
        // No address, or one to take out, gets the takeout label.
        if (address == null || address.isTakeout()) {
            presenter.runWhenAttached(SetPayOnTakeoutLabel(this))
        } else {
            presenter.runWhenAttached(SetPayOnDeliveryLabel(this))
        }
    }
}
