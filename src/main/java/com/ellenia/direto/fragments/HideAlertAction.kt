/*
 * Callback that hides the fragment's alert view; requireView throws if the view is gone.
 */
package com.ellenia.direto.fragments

import android.view.View
import com.ellenia.direto.R

class HideAlertAction(
    private val fragment: StoreFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.requireView().findViewById<View>(R.id.alert).visibility = View.GONE
    }
}
