/*
 * Opens the address selection screen from the profile fragment and expects a result back.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.ProfileFragment

object AddNewAddressAction :  Function1<ProfileFragment, Unit> {
    /**
     * The result comes back under request code 15.
     */
    override fun invoke(fragment: ProfileFragment) { fragment.startActivityForResult(IntentsFactory.addressSelectIntent(fragment.activity), 15) }
}
