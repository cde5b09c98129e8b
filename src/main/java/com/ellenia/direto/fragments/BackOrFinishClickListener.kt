/*
 * At the first field this finishes the activity after its transition; otherwise it hides a shown
 * field error.
 */
package com.ellenia.direto.fragments

import android.support.v4.app.ActivityCompat
import android.view.View

internal class BackOrFinishClickListener(private val fragment: CardDetailsFragment) : View.OnClickListener {
	override fun onClick(v: View) {
		when {
			fragment.currentPosition == 0 -> ActivityCompat.finishAfterTransition(fragment.activity!!)
			fragment.isFieldErrorShown -> fragment.hideFieldError()
		}
		// Runs after either branch, and also when neither applies.
		fragment.goToPreviousField()
	}
}
