package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.entity.Address

/**
 * Lists the user's addresses (once), then marks the store's current one as in use.
 */
class AddressChangeAction(private val subscriber: LoadAddressesSubscriber,
                          private val address: Address?) : (ProfileFragment) -> Unit {
    /**
     * With no adapter the list is not rebuilt, but the address is still marked.
     */
    override fun invoke(fragment: ProfileFragment) {
        // The list is rebuilt from the addresses the presenter already holds, before the address
        // is marked.
        fragment.adapter?.reloadAddress(subscriber.presenter.addresses, fragment.selectAddressAction, fragment.addNewAddressAction)
        fragment.updateAddress(address)
    }
}
