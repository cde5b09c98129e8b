/*
 * Starts the card details activity for a result, with the boolean extra return_card set to true.
 * The fragment receives the result under request code 16.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.ProfileFragment

internal object SelectCreditCardAction : (ProfileFragment) -> Unit {
    override fun invoke(fragment: ProfileFragment) {
        val intent = IntentsFactory.cardDetailsIntent(fragment.activity)
        intent.putExtra("return_card", true)
        fragment.startActivityForResult(intent, 16)
    }
}
