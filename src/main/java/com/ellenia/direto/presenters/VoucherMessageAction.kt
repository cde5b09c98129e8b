/*
 * Shows an alert on a store fragment with the two stored strings, tinted with the shared colour
 * last set in AppSettings.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.utils.AppSettings

internal class VoucherMessageAction(private val title: String, private val message: String) : (StoreFragment) -> Unit {
    override fun invoke(fragment: StoreFragment) {
        fragment.showAlertMessage(title, message, AppSettings.default.color)
    }

}
