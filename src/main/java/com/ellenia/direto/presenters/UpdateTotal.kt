/*
 * Writes the map's total entry, formatted as currency, into the finish button total.
 */
package com.ellenia.direto.presenters

import android.widget.TextView
import com.ellenia.direto.R
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.fragments.PaymentMethodsFragment

internal class UpdateTotal(private val map: Map<String, Any?>?) : Function1<PaymentMethodsFragment, Unit> {
    override fun invoke(view: PaymentMethodsFragment) {
        view.apply {
            // A null map or a missing key sets null text, and a value under total that is not a
            // Double throws on the cast.
            requireView().findViewById<TextView>(R.id.finishButtonTotal).text = (map?.get("total") as Double?)?.formatCurrency()
        }
    }
}
