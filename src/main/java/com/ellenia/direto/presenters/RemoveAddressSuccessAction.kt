/*
 * Removes the subscriber's address from the profile fragment after the server has confirmed the
 * removal.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment

class RemoveAddressSuccessAction(private val subscriber: RemoveAddressSubscriber) : (ProfileFragment) -> Unit {

    override fun invoke(fragment: ProfileFragment) {
        fragment.removeAddress(subscriber.address)
    }
}
