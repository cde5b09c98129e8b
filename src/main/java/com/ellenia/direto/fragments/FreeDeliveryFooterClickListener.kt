/*
 * Click listener that slides the free-delivery progress footer down by 80 px, with no follow-up
 * action.
 */
package com.ellenia.direto.fragments

import android.support.constraint.ConstraintLayout
import android.view.View
import com.ellenia.direto.R

class FreeDeliveryFooterClickListener(
    private val fragment: StoreFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireView().findViewById<ConstraintLayout>(R.id.free_delivery_progress_footer).animate()
            .translationY(80.0f)
    }
}
