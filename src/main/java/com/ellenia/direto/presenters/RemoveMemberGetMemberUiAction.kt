/*
 * Clears the member-get-member discount on the review order fragment: unchecks its radio button,
 * hides the discount container and empties the discount text.
 */
package com.ellenia.direto.presenters

import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import com.ellenia.direto.R
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.widgets.DeliveryTextView

object RemoveMemberGetMemberUiAction : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as ReviewOrderFragment).apply {
            // Throws when the fragment has no view or an id is missing.
            requireView().findViewById<RadioButton>(R.id.mgm_radio)!!.isChecked = false
            requireView().findViewById<RelativeLayout>(R.id.member_get_member_discount_container)!!.visibility = View.GONE
            requireView().findViewById<DeliveryTextView>(R.id.member_get_member_discount)!!.text = ""
        }
    }
}
