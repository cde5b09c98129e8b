/*
 * Reports to the platform autofill service that the user entered the credit_card_number input
 * inside phony_form, each time the Rx stream it is subscribed to emits, whatever the value.
 */
package com.ellenia.direto.fragments

import android.content.Context
import android.os.Build
import android.view.autofill.AutofillManager
import android.widget.EditText
import com.ellenia.direto.R
import rx.functions.Action1

internal class AutofillEntryAction<T>(private val fragment: CardDetailsFragment, private val context: Context?) : Action1<T> {
	override fun call(it: T) {
		// AutofillManager exists only from API 26 (O). On older versions, or with a null context
		// or no service, a call does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			context?.getSystemService(AutofillManager::class.java)?.let {
				it.notifyViewEntered(
						fragment.findCachedViewById(R.id.phony_form)!!
								.findViewById<EditText>(R.id.credit_card_number)
				)
			}
		}
	}
}
