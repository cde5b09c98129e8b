/*
 * Leaves the change field: it shows the given amount as the finish button total, collapses the
 * change container and closes the soft keyboard.
 */
package com.ellenia.direto.presenters

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.ellenia.direto.R
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.fragments.PaymentMethodsFragment

internal class HideChangeInput(private val amount: Double) : Function1<PaymentMethodsFragment, Unit> {
    override fun invoke(view: PaymentMethodsFragment) {
        view.apply {
            requireView().findViewById<TextView>(R.id.finishButtonTotal).apply {
                text = amount.formatCurrency()
            }

            requireView().findViewById<RelativeLayout>(R.id.changeContainer).apply {
                // GONE rather than INVISIBLE, so the container gives up its layout space.
                visibility = View.GONE
            }

            // The keyboard is hidden through whichever view holds focus, and this step is skipped
            // when nothing is focused.
            appCompatActivity.currentFocus?.apply {
                val inputMethodManager = appCompatActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }
}
