/*
 * Clears the loyalty choice on the review order fragment: unchecks its radio button, hides the
 * applied container and blanks the prize text.
 */
package com.ellenia.direto.presenters

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import com.ellenia.direto.R
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.widgets.DeliveryTextView

object RemoveLoyaltyUiAction : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as ReviewOrderFragment).apply {
            // Throws when the fragment has no view or an id is missing.
            requireView().findViewById<RadioButton>(R.id.loyalty_radio)!!.isChecked = false
            requireView().findViewById<LinearLayout>(R.id.loyalty_applied_container)!!.visibility = View.GONE
            requireView().findViewById<DeliveryTextView>(R.id.loyalty_prize)!!.text = ""
        }
    }
}
