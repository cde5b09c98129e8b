/*
 * Click listener for the full-progress state: slides the footer down by 160 px, then runs its
 * follow-up steps.
 */
package com.ellenia.direto.fragments

import android.support.constraint.ConstraintLayout
import android.view.View
import com.ellenia.direto.R
import com.ellenia.direto.presenters.StorePresenter

class FreeDeliveryProgressFullClickListener(
    private val fragment: StoreFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // After the animation ends, the presenter is told the footer is hidden and the parent
        // switches to the cart tab. Both casts must hold.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.free_delivery_progress_footer).animate()
            .translationY(160.0f)
            .withEndAction {
                (fragment.presenter as StorePresenter).onFreeDeliveryProgressHidden()
                (fragment.parentFragment as StoreParentFragment).selectCartTab()
            }
    }
}
