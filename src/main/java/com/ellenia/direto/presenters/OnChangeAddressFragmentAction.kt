/*
 * After an address change, adds the subscriber's address to the fragment and hides the keyboard
 * for the name field in the subscriber's dialog.
 */
package com.ellenia.direto.presenters

import android.support.design.widget.TextInputEditText
import com.ellenia.direto.fragments.ProfileFragment

class OnChangeAddressFragmentAction(private val parent: ChangeAddressSubscriber) : Function1<ProfileFragment, Unit> {
    override fun invoke(fragment: ProfileFragment) {
        fragment.addAddress(parent.address)
        fragment.hideKeyboard(parent.view.findViewById<TextInputEditText>(com.ellenia.direto.R.id.address_name_text), parent.dialog)
    }
}
