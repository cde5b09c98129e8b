/*
 * Handles taps in the card options dialog: position 0 removes the owner's card through the
 * presenter, and other positions do nothing.
 */
package com.ellenia.direto.presenters

import android.content.DialogInterface

internal class CreditCardOptionsListener(private val owner: CreditCardOptionsAction) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when(i){
            0 -> owner.presenter.removeCard(owner.card)
        }
    }
}
