/*
 * Forwards each click on its view to the fragment's toggleOrderDetails.
 */
package com.ellenia.direto.fragments

import android.view.View

internal class ToggleOrderDetailsClickListener(private val fragment: CardDetailsFragment) : View.OnClickListener {
	override fun onClick(v: View) {
		fragment.toggleOrderDetails()
	}
}
