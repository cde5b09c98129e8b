/*
 * Handles a tap on a saved address in the profile screen by offering a list of address options.
 * The chosen option goes to AddressOptionsListener along with this action.
 */
package com.ellenia.direto.presenters

import android.support.v7.app.AlertDialog

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.filetDoChef.R

class AddressClickAction(val presenter: ProfilePresenter,
                         val address: Address) : (ProfileFragment) -> Unit {

    override fun invoke(fragment: ProfileFragment) {
        // A default address gets no menu. A non-default address needs the fragment to have a
        // context, because context!! throws otherwise.
        if (!address.isDefault()) {
            AlertDialog.Builder(fragment.context!!, R.style.DeliveryAlertDialog)
                    .setItems(R.array.address_options_array, AddressOptionsListener(this))
                    .create()
                    .show()
        }
    }
}
