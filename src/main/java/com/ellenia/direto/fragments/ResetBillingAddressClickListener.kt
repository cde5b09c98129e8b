/*
 * Forwards each click to the presenter's resetBillingAddress. The clicked view itself is not used.
 */
package com.ellenia.direto.fragments

import android.view.View

internal class ResetBillingAddressClickListener(private val fragment: CardDetailsFragment) : View.OnClickListener {
	override fun onClick(v: View) {
		fragment.cardPresenter.resetBillingAddress()
	}
}
