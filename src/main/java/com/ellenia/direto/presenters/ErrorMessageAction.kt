/*
 * Shows an alert on a store fragment with the two stored strings, coloured with the app's red
 * warning colour resource.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.filetDoChef.R

internal class ErrorMessageAction(private val message: String, private val title: String) : (StoreFragment) -> Unit {
    override fun invoke(fragment: StoreFragment) {
        fragment.showAlertMessage(message, title, fragment.resources.getColor(R.color.red_warning))
    }
}
