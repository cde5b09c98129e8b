package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.entity.Address

/**
 * Marks the saved address as the one in use, adding its row when it is not listed yet.
 */
class AddressSavedAction(private val address: Address) : (ProfileFragment) -> Unit {
    /**
     * The same call marks an existing row or adds a new one.
     */
    override fun invoke(fragment: ProfileFragment) {
        fragment.updateAddress(address)
    }
}
