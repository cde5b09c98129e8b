/*
 * Runnable that slides the free-delivery footer down by 160 px and then marks the address as
 * selected.
 */
package com.ellenia.direto.fragments

import android.support.constraint.ConstraintLayout
import com.ellenia.direto.R

class FreeDeliveryProgressRunnable(
    private val fragment: StoreFragment
) : Runnable {
    override fun run() {
        // The safe calls make this a no-op when the fragment has no view.
        fragment.view?.findViewById<ConstraintLayout>(R.id.free_delivery_progress_footer)
            ?.animate()
            ?.translationY(160.0f)
            ?.withEndAction {
                fragment.setAddressSelected()
            }
    }
}
