/*
 * Writes a given cardholder name into the form's cardholder name input, then posts
 * CardHolderNameClickRunnable to right_button, which either advances or triggers validation.
 */
package com.ellenia.direto.fragments

import android.support.design.widget.FloatingActionButton
import com.ellenia.direto.R
import com.ellenia.direto.widgets.GenericMaskedInput

internal class CardHolderNamePhonyFormFunction(val fragment: CardDetailsFragment) : Function1<String, Unit> {
	override fun invoke(cardHolderName: String) {
		// Does nothing at all while billingAddressUnchecked is true.
		if (fragment.billingAddressUnchecked) return
		
		// If no field has that label, or its view or editText is missing, setText is skipped but
		// the runnable is still posted.
		fragment.fields.firstOrNull { it.labelRes == com.ellenia.filetDoChef.R.string.cardholder_name }?.view?.findViewById<GenericMaskedInput>(R.id.editText)?.setText(cardHolderName)
		(fragment.findCachedViewById(R.id.right_button) as FloatingActionButton).post(CardHolderNameClickRunnable(this))
	}
}
