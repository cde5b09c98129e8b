/*
 * Gives finishOrderBtn the focus when run. The cast throws if that view is missing or not a
 * Button.
 */
package com.ellenia.direto.fragments

import android.widget.Button
import com.ellenia.direto.R

internal class FinishOrderFocusRunnable(private val fragment: CardDetailsFragment) : Runnable {
	override fun run() {
		(fragment.findCachedViewById(R.id.finishOrderBtn) as Button).requestFocus()
	}
}
