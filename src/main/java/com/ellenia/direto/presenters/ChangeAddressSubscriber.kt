/*
 * Handles the server reply to an address change made from a dialog. A successful reply is queued
 * on the presenter as OnChangeAddressFragmentAction. Any other status shows the reply's message on
 * the address name input, and a thrown error becomes ChangeAddressErrorAction.
 */
package com.ellenia.direto.presenters

import android.support.design.widget.TextInputLayout
import android.support.v7.app.AlertDialog
import android.view.View

import com.ellenia.direto.R
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.BasicResponse
import com.ellenia.direto.utils.OnNextSubscriber

class ChangeAddressSubscriber(val presenter: ProfilePresenter,
                              val address: Address,
                              val view: View,
                              val dialog: AlertDialog) : OnNextSubscriber<Any?>() {

    override fun onNext(response: Any?) {
        // The response must be a BasicResponse, because any other type throws a ClassCastException
        // here.
        if((response as BasicResponse).statusType == BaseResponse.Status.Success) {
            presenter.runWhenAttached(OnChangeAddressFragmentAction(this))
        } else {
            // This is written straight into the dialog view rather than through the presenter, and
            // the dialog is not closed here.
            view.findViewById<TextInputLayout>(R.id.address_name_text_input).error = response.message
        }
    }

    override fun onError(e: Throwable) {
        presenter.runWhenAttached(ChangeAddressErrorAction(this, e))
    }

    override fun onCompleted() {}
}
