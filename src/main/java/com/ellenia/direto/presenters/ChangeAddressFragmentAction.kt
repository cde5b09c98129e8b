/*
 * Applies a confirmed address change to the profile fragment. The address is added to the fragment
 * first, and then hideKeyboard receives the name field and the dialog.
 */
package com.ellenia.direto.presenters

import android.support.design.widget.TextInputEditText
import android.support.v7.app.AlertDialog
import android.view.View

import com.ellenia.direto.R
import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.entity.Address

class ChangeAddressFragmentAction(private val address: Address,
                              private val view: View,
                              private val dialog: AlertDialog) : (ProfileFragment) -> Unit {

    override fun invoke(fragment: ProfileFragment) {
        fragment.addAddress(address)
        // The name field is looked up in the dialog's view, not in the fragment's.
        fragment.hideKeyboard(view.findViewById<TextInputEditText>(R.id.address_name_text), dialog)
    }
}
