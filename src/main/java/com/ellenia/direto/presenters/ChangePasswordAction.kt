/*
 * Shows a change-password dialog inflated from the activity's layout inflater, and routes OK taps
 * to the presenter's password submission.
 */
package com.ellenia.direto.presenters

import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.filetDoChef.R
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView

class ChangePasswordAction(private val presenter: ProfilePresenter) :  Function1<ProfileFragment, Unit> {
    override fun invoke(fragment: ProfileFragment) {
        // Without an activity there is nothing to inflate into, so the action does nothing.
        if (fragment.activity == null) return
        val view = fragment.activity!!.layoutInflater.inflate(R.layout.dialog_change_password, null, false)

        val dialog = AlertDialog.Builder(fragment.activity!!, R.style.DeliveryAlertDialog)
                .setView(view)
                .setPositiveButton(R.string.ok, ChangePasswordOkListener)
                .setNegativeButton(R.string.cancel, ChangePasswordCancelListener)
                .create()

        dialog.show()

        // The button is looked up only after show(), because it exists from then on. RxView.clicks
        // installs its own click listener on the button, replacing the dialog's default handling,
        // so the dialog is not dismissed automatically.
        RxView.clicks(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
                .map(VoidToUnit)
                .subscribe{ presenter.submitPasswordChange(view, dialog) }
    }
}
