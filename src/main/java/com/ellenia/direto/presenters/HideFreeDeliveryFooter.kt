/*
 * Stateless fragment action that sets the free-delivery footer to GONE. The unchecked cast throws
 * if the view is missing or has another type.
 */
package com.ellenia.direto.presenters

import android.support.constraint.ConstraintLayout
import android.view.View
import com.ellenia.direto.R
import com.ellenia.direto.fragments.StoreFragment

internal object HideFreeDeliveryFooter : ((StoreFragment) -> Unit) {
    override fun invoke(fragment: StoreFragment) {
        (fragment.findCachedViewById(R.id.free_delivery_progress_footer) as ConstraintLayout).visibility = View.GONE
    }
}
