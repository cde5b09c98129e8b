package com.ellenia.direto.fragments

import android.support.design.widget.FloatingActionButton
import com.ellenia.direto.R

internal class CardExpiryClickRunnable(private val outer: CardExpiryPhonyFormFunction) : Runnable {
	override fun run() {
		//if the card expiry has already been validated, goes to next field, otherwise triggers validation
		if (outer.fragment.fieldValidity["cardExpiry"] == true) {
			// The flag is cleared before moving on, so the next run validates again.
			outer.fragment.fieldValidity["cardExpiry"] = false
			outer.fragment.moveToSecondField()
		}
		else (outer.fragment.findCachedViewById(R.id.right_button) as FloatingActionButton).callOnClick()
	}
}
