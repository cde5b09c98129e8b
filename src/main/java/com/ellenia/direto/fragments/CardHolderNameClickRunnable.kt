package com.ellenia.direto.fragments

import android.support.design.widget.FloatingActionButton
import com.ellenia.direto.R

internal class CardHolderNameClickRunnable(private val outer: CardHolderNamePhonyFormFunction) : Runnable {
	override fun run() {
		//if the cardholder name has already been validated, goes to next field, otherwise triggers validation
		if (outer.fragment.fieldValidity["cardHolderName"] == true) {
			// The flag is cleared before moving on, so the next run validates again.
			outer.fragment.fieldValidity["cardHolderName"] = false
			outer.fragment.moveToSecondField()
		}
		else (outer.fragment.findCachedViewById(R.id.right_button) as FloatingActionButton).callOnClick()
	}
}
