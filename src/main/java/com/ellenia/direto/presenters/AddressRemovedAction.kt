package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.entity.Address

/**
 * Drops the row of an address that was only kept on the device.
 */
class AddressRemovedAction(private val address: Address) : (ProfileFragment) -> Unit {
    /**
     * Only the row in the fragment goes; no server call is made here.
     */
    override fun invoke(fragment: ProfileFragment) {
        fragment.removeAddress(address)
    }
}
