/*
 * Shows a dialog for renaming a given address. OK taps send the inflated view, the dialog and the
 * address to the presenter's changeAddress, and Cancel hides the keyboard for the name field
 * through the fragment, passed via runWhenAttached.
 */
package com.ellenia.direto.presenters

import android.content.DialogInterface
import android.support.design.widget.TextInputEditText
import android.support.v7.app.AlertDialog
import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.filetDoChef.R
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView

class EditAddressAction(private val presenter: ProfilePresenter, private val address: Address) : Function1<ProfileFragment, Unit> {
    override fun invoke(fragment: ProfileFragment) {
        // With no activity there is no inflater, so nothing is shown.
        if (fragment.activity == null) return
        val view = fragment.activity!!.layoutInflater.inflate(R.layout.dialog_edit_address_name, null, false)

        val dialog = AlertDialog.Builder(fragment.activity!!, R.style.DeliveryAlertDialog)
                .setView(view)
                .setPositiveButton(R.string.ok, EditAddressOkListener)
                .setNegativeButton(R.string.cancel, EditAddressCancelListener)
                .create()

        dialog.show()

        // Buttons are looked up after show(), when they exist.
        RxView.clicks(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
                .map(VoidToUnit)
                .subscribe{ presenter.changeAddress(view, dialog, address) }

        // Setting this listener replaces the dialog's own click handling for the button, so the
        // builder's cancel listener is bypassed and the dialog is not dismissed automatically.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener{
            presenter.runWhenAttached { ((it as ProfileFragment).hideKeyboard(view.findViewById<TextInputEditText>(com.ellenia.direto.R.id.address_name_text), dialog)) } }
    }
}
