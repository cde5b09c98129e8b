/*
 * Sends the change field's rawText to the payment-methods presenter after each edit. It reads the
 * value from the fragment's view rather than from the Editable it receives.
 */
package com.ellenia.direto.fragments

import android.text.Editable
import android.text.TextWatcher

import com.ellenia.direto.R
import com.ellenia.direto.presenters.PaymentMethodsPresenter
import com.ellenia.direto.widgets.MoneyInput

class ChangeInputWatcher(val fragment: PaymentMethodsFragment): TextWatcher {

    override
    fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override
    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override
    /**
     * This runs after every edit. requireView throws if the fragment has no view at that moment.
     */
    fun afterTextChanged(s: Editable?) {
        (fragment.presenter as PaymentMethodsPresenter)
                .setChangeValue(
                        (fragment.requireView().findViewById<MoneyInput>(R.id.change)).rawText)
    }
}
