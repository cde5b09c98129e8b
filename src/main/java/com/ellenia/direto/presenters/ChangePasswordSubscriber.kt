/*
 * Handles the reply to a password change sent from a dialog. On success, a confirmation toast is
 * queued and the dialog is cancelled. A non-success reply shows its message in the dialog's
 * error_message view and leaves the dialog open.
 */
package com.ellenia.direto.presenters

import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.TextView

import com.ellenia.direto.R
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.BasicResponse
import com.ellenia.direto.utils.OnNextSubscriber

class ChangePasswordSubscriber(private val presenter: ProfilePresenter,
                              private val view: View,
                              private val dialog: AlertDialog) : OnNextSubscriber<Any?>() {

    override fun onNext(response: Any?) {
        if((response as BasicResponse).statusType == BaseResponse.Status.Success) {
            presenter.runWhenAttached(PasswordChangedAction)
            dialog.cancel()
        } else {
            view.findViewById<TextView>(R.id.error_message).text = response.message
            view.findViewById<TextView>(R.id.error_message).visibility = View.VISIBLE
        }
    }

    /**
     * The error toast and the completed action are queued in this order. This means the loading
     * indicator is hidden on the error path too, not only from onCompleted.
     */
    override fun onError(e: Throwable) {
        presenter.runWhenAttached(ChangePasswordErrorAction)
        presenter.runWhenAttached(ChangePasswordCompletedAction)
    }

    override fun onCompleted() {
        presenter.runWhenAttached(ChangePasswordCompletedAction)
    }
}
