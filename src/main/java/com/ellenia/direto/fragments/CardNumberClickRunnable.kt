/*
 * When run, clicks right_button. Unlike the cardholder name runnable, it checks no field validity
 * first.
 */
package com.ellenia.direto.fragments

import android.support.design.widget.FloatingActionButton
import com.ellenia.direto.R

internal class CardNumberClickRunnable(private val outer: CardNumberPhonyFormFunction) : Runnable {
	override fun run() {
		(outer.fragment.findCachedViewById(R.id.right_button) as FloatingActionButton).callOnClick()
	}
}
