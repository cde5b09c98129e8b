/*
 * Forwards every click on its view to the presenter's onAboutToGoToNextField.
 */
package com.ellenia.direto.fragments

import android.view.View

internal class AboutToGoToNextFieldClickListener(private val fragment: CardDetailsFragment) : View.OnClickListener {
	override fun onClick(v: View) {
		fragment.cardPresenter.onAboutToGoToNextField()
	}
}
