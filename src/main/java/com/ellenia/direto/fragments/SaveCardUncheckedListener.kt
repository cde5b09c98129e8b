package com.ellenia.direto.fragments

import android.widget.CompoundButton
import com.ellenia.direto.extensions.getGa3
import com.ellenia.direto.extensions.trackEvent

internal class SaveCardUncheckedListener(private val fragment: CardDetailsFragment) : CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
		// Only unchecking is logged; checking sends no event.
		if (!isChecked) trackEvent(getGa3(), "add_card", "not_save")
	}
}
