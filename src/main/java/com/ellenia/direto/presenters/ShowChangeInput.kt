/*
 * Opens the change field for a cash payment. It writes the amount as the finish button total,
 * shows the change container and focuses the money input with a zero hint in the app's currency.
 * It then sizes the recycler view, attaches a watcher and forwards any text already typed to the
 * presenter.
 */
package com.ellenia.direto.presenters

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.ellenia.direto.R
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.fragments.ChangeInputWatcher
import com.ellenia.direto.fragments.PaymentMethodsFragment
import com.ellenia.direto.widgets.DeliveryRecyclerView
import com.ellenia.direto.widgets.MoneyInput
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

internal class ShowChangeInput(private val amount: Double) : Function1<PaymentMethodsFragment, Unit> {
    override fun invoke(view: PaymentMethodsFragment) {
        view.apply {
            requireView().findViewById<TextView>(R.id.finishButtonTotal).apply {
                text = amount.formatCurrency()
            }

            requireView().findViewById<RelativeLayout>(R.id.changeContainer).apply {
                visibility = View.VISIBLE
            }

            requireView().findViewById<MoneyInput>(R.id.change).apply {
                requestFocus()

                val currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
                    // The currency code comes from a string resource, while the number style
                    // follows the device locale. The activity must be attached, or !! throws.
                    currency = Currency.getInstance(activity!!.getString(com.ellenia.filetDoChef.R.string.currency))
                }

                hint = currencyFormat.format(.0)
            }

            // The value is -1 when the adapter or its method list is missing.
            requireView().findViewById<DeliveryRecyclerView>(R.id.recyclerView).setChildCount(adapter?.mMethods?.size ?: -1)

            requireView().findViewById<MoneyInput>(R.id.change).apply {
                addTextChangedListener(ChangeInputWatcher(view))
            }

            // Push an already typed value to the presenter right away
            val changeText = requireView().findViewById<MoneyInput>(R.id.change)?.text
            // The cast means the fragment's presenter must be a PaymentMethodsPresenter. The
            // input's rawText is sent, not its shown text.
            if (!changeText.isNullOrBlank()) {
                (presenter as PaymentMethodsPresenter).setChangeValue(requireView().findViewById<MoneyInput>(R.id.change).rawText)
            }
        }
    }
}
