/*
 * Asks the user to confirm removing an address. OK passes this action, with its presenter and
 * address, to RemoveAddressConfirmListener. Cancel uses the shared RemoveAddressCancelListener
 * object, so no per-dialog state is kept for it.
 */
package com.ellenia.direto.presenters

import android.support.v7.app.AlertDialog

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.filetDoChef.R

class RemoveAddressDialogAction(val presenter: ProfilePresenter,
                                val address: Address) : (ProfileFragment) -> Unit {

    override fun invoke(fragment: ProfileFragment) {
        // Nothing is shown when activity is null, so no dialog is built without a context.
        fragment.activity?.let {
            AlertDialog.Builder(it, R.style.DeliveryAlertDialog)
                    .setTitle(R.string.are_you_sure_you_want_to_remove_your_address)
                    .setPositiveButton(R.string.ok, RemoveAddressConfirmListener(this))
                    .setNegativeButton(R.string.cancel, RemoveAddressCancelListener)
                    .create()
                    .show()
        }
    }
}
