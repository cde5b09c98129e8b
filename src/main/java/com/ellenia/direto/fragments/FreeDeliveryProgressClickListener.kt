/*
 * Click listener that slides the free-delivery progress footer down by 160 px.
 */
package com.ellenia.direto.fragments

import android.support.constraint.ConstraintLayout
import android.view.View
import com.ellenia.direto.R
import com.ellenia.direto.presenters.StorePresenter

class FreeDeliveryProgressClickListener(
    private val fragment: StoreFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The presenter is notified only once the animation ends. The cast requires the fragment's
        // presenter to be a StorePresenter.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.free_delivery_progress_footer).animate()
            .translationY(160.0f)
            .withEndAction {
                (fragment.presenter as StorePresenter).onFreeDeliveryProgressHidden()
            }
    }
}
