/*
 * Recolors the payment methods screen from one color string. It stores the string on the fragment,
 * then parses it to paint the status bar, the toolbar and the finish button. It also pushes the
 * parsed value into the adapter and into each payment item before asking the list to redraw. Every
 * view lookup assumes the fragment already has a view.
 */
package com.ellenia.direto.presenters

import android.app.Activity
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.Toolbar
import com.ellenia.direto.R
import com.ellenia.direto.adapters.PaymentMethodAdapter
import com.ellenia.direto.extensions.tint
import com.ellenia.direto.fragments.PaymentMethodsFragment
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.StatusBarColor

internal class ApplyToolbarColor(private val color: String) : Function1<PaymentMethodsFragment, Unit> {
    override fun invoke(view: PaymentMethodsFragment) {
        view.apply {
            mToolbarColor = color
            StatusBarColor.setColor(appCompatActivity as Activity, ColorUtil.parseColor(color), true)
            requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(ColorUtil.parseColor(color))
            requireView().findViewById<ConstraintLayout>(R.id.finishButton)?.apply {
                this.tint(ColorUtil.parseColor(color))
            }
            // With no adapter yet, only the stored color and the screen chrome change.
            adapter?.let { paymentAdapter ->
                val parsedColor = ColorUtil.parseColor(color)
                paymentAdapter.color = parsedColor
                // Only payment entries carry their own color
                for (item in paymentAdapter.mMethods) {
                    if (item is PaymentMethodAdapter.PaymentItem) {
                        item.color = parsedColor
                    }
                }
                // Redraws the whole list, since any payment item's color may have changed.
                paymentAdapter.notifyDataSetChanged()
            }
        }
    }
}
