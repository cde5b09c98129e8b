/*
 * Handles the reply to a preferences change made from a dialog. On success, a confirmation toast
 * is queued and the dialog is cancelled. Any other status toasts the reply's message and leaves
 * the dialog open, and an exception becomes ChangePreferencesErrorAction.
 */
package com.ellenia.direto.presenters

import android.content.DialogInterface

import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.BasicResponse
import com.ellenia.direto.utils.OnNextSubscriber

class ChangePreferencesSubscriber(private val presenter: ProfilePresenter,
                                  private val dialog: DialogInterface,
                                  private val flags: BooleanArray) : OnNextSubscriber<Any?>() {

    override fun onNext(response: Any?) {
        if((response as BasicResponse).statusType == BaseResponse.Status.Success) {
            presenter.runWhenAttached(PreferencesChangedAction)
            dialog.cancel()
        } else {
            presenter.runWhenAttached(ChangePreferencesMessageAction(response))
        }
    }

    override fun onError(e: Throwable) {
        presenter.runWhenAttached(ChangePreferencesErrorAction(this, e))
    }

    override fun onCompleted() {
        // Hides the loading indicator after completion, whichever branch onNext took.
        presenter.runWhenAttached(ChangePreferencesCompletedAction)
    }
}
