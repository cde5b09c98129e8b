/*
 * Switches the change field by the no change flag. When the flag is true, the money input is
 * disabled; when it is false, the input is enabled and takes focus. In both branches, the
 * checkbox's layout params are cast to RelativeLayout params and set back on it, so the checkbox
 * must sit in a RelativeLayout.
 */
package com.ellenia.direto.presenters

import android.widget.CheckBox
import android.widget.RelativeLayout
import com.ellenia.direto.R
import com.ellenia.direto.fragments.PaymentMethodsFragment
import com.ellenia.direto.widgets.MoneyInput

internal class ToggleNoChangeNeed(private val noChange: Boolean) : Function1<PaymentMethodsFragment, Unit> {
    override fun invoke(view: PaymentMethodsFragment) {
        view.apply {
            if (noChange) {
                requireView().findViewById<MoneyInput>(R.id.change).apply {
                    this.isEnabled = false
                }

                requireView().findViewById<CheckBox>(R.id.noChangeCheckbox).apply {
                    val params = layoutParams as RelativeLayout.LayoutParams
                    layoutParams = params
                }

            } else {
                requireView().findViewById<MoneyInput>(R.id.change).apply {
                    this.isEnabled = true
                }

                requireView().findViewById<CheckBox>(R.id.noChangeCheckbox).apply {
                    val params = layoutParams as RelativeLayout.LayoutParams
                    layoutParams = params
                }

                // Only the enabling branch moves focus to the field, so the user can type the
                // change at once.
                requireView().findViewById<MoneyInput>(R.id.change).apply {
                    requestFocus()
                }
            }
        }
    }
}
