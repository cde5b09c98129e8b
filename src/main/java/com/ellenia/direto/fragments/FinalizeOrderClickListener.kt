/*
 * Logs an analytics event, then asks the presenter to finish the order with a null first argument
 * and the save_card_checkbox state as it is at click time.
 */
package com.ellenia.direto.fragments

import android.view.View
import android.widget.CheckBox
import com.ellenia.direto.R
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent

internal class FinalizeOrderClickListener(private val fragment: CardDetailsFragment) : View.OnClickListener {
	override fun onClick(v: View) {
		ga3.logEvent("add_card", "finalize")
		fragment.cardPresenter.finishOrder(null, saveCardChecked = (fragment.findCachedViewById(R.id.save_card_checkbox) as CheckBox).isChecked)
	}
}
