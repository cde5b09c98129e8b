package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.model.entity.Address

/**
 * Picks the toolbar label each time the address changes.
 */
internal class AddressObserver(internal val presenter: PaymentMethodsPresenter) : Observer<Address?> {
    override fun onChanged(address: Address?) {
        // A null address counts as invalid and gets the delivery label.
        if (address?.isValid() == true) {
            presenter.runWhenAttached(SetPayOnTakeoutLabel(this))
        } else {
            presenter.runWhenAttached(SetPayOnDeliveryLabel(this))
        }
    }
}
