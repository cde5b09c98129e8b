/*
 * Logs an analytics event on each change of the billing address checkbox, then passes the new
 * checked state to the presenter.
 */
package com.ellenia.direto.fragments

import android.widget.CompoundButton
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent

internal class BillingAddressCheckedListener(private val fragment: CardDetailsFragment) : CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
		ga3.logEvent("add_card", "set_billing_address")
		fragment.cardPresenter.onBillingAddressCheckboxChange(isChecked)
	}
}
