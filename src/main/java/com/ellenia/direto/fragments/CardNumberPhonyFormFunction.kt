/*
 * Writes a given card number into the form's card number input, then clicks right_button on a
 * later pass of the UI queue.
 */
package com.ellenia.direto.fragments

import android.support.design.widget.FloatingActionButton
import com.ellenia.direto.R
import com.ellenia.direto.widgets.GenericMaskedInput

internal class CardNumberPhonyFormFunction(val fragment: CardDetailsFragment) : Function1<String, Unit> {
	override fun invoke(cardNumber: String) {
		// Does nothing while billingAddressUnchecked is true.
		if (fragment.billingAddressUnchecked) return
		
		// A missing field, view or editText skips setText, but the click is still posted.
		fragment.fields.firstOrNull { it.labelRes == com.ellenia.filetDoChef.R.string.card_number }?.view?.findViewById<GenericMaskedInput>(R.id.editText)?.setText(cardNumber)
		(fragment.findCachedViewById(R.id.right_button) as FloatingActionButton).post(CardNumberClickRunnable(this))
	}
}
