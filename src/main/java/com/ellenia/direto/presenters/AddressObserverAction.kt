package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.entity.Address

/**
 * Marks the store's current address as in use; the fragment ignores a null one.
 */
class AddressObserverAction(private val address: Address?) : (ProfileFragment) -> Unit {
    /**
     * The list is left as it is; only the address in use changes.
     */
    override fun invoke(fragment: ProfileFragment) {
        fragment.updateAddress(address)
    }
}
