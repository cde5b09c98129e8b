package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.Address
import com.ellenia.filetDoChef.R

/**
 * The server refused the address: it is kept on the device only, in use for the store, and the
 * user is told.
 */
class SaveAddressFailureAction(private val subscriber: SaveAddressSubscriber) : (Address) -> Unit {
    override fun invoke(address: Address) {
        // Both steps run together once a fragment is attached, so the address is updated before
        // the error appears.
        subscriber.presenter.runWhenAttached {
            it.updateAddress(address)
            it.showError(it.getString(R.string.generic_error))
        }
    }
}
