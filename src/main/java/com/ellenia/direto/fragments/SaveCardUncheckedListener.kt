/*
 * Logs an analytics event only when the watched checkbox becomes unchecked. Checking it logs
 * nothing.
 */
package com.ellenia.direto.fragments

import android.widget.CompoundButton
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent

internal class SaveCardUncheckedListener(private val fragment: CardDetailsFragment) : CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
		if (!isChecked) ga3.logEvent("add_card", "not_save")
	}
}
