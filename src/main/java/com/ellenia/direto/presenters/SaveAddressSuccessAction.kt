package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.Address

/**
 * The address, now with the server's id, is stored for the store: it becomes the one in use.
 */
class SaveAddressSuccessAction(private val subscriber: SaveAddressSubscriber) : (Address) -> Unit {
    override fun invoke(address: Address) {
        // Queued until a fragment is attached, so a result arriving meanwhile is not lost.
        subscriber.presenter.runWhenAttached(AddressSavedAction(address))
    }
}
