package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.model.entity.Address

internal class AddressObserver(private val presenter: ProfilePresenter) : Observer<Address> {
    override fun onChanged(address: Address?) {
        // Null addresses are passed on too, unlike the user observer.
        presenter.runWhenAttached(AddressObserverAction(address))
    }
}
