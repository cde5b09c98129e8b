/*
 * Binds one payment option row: a title with an optional discount tag, an icon and a radio button.
 * bind stores the item in paymentItem, which onClick and the radio listener read later, so bind
 * must run before either. A tap on the row checks the radio, and a check that changes its state
 * reaches PaymentMethodsPresenter.onSelectPaymentMethod through the listener.
 */
package com.ellenia.direto.holders

import android.support.v4.text.HtmlCompat
import android.view.View
import android.widget.ImageView
import com.ellenia.direto.R
import com.ellenia.direto.adapters.PaymentMethodAdapter
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.extensions.formatDecimal
import com.ellenia.direto.extensions.setButtonTint
import com.ellenia.direto.presenters.PaymentMethodsPresenter
import com.ellenia.direto.utils.PaymentMethodUtil
import com.ellenia.direto.widgets.DeliveryTextView
import com.ellenia.direto.widgets.ToggleableRadioButton

class PaymentMethodViewHolder(view: View, val fragment: BasePresenterFragment, private val discount: Double) :
        BaseViewHolder<Any?>(view), View.OnClickListener {
    lateinit var paymentItem: PaymentMethodAdapter.PaymentItem

    override fun bind(item: Any?) {
        // Casts to PaymentItem, so any other item type throws here.
        paymentItem = item as PaymentMethodAdapter.PaymentItem
        // The tag is added only for enabled items with a discount of at least 0.01. A discount of
        // 10.0 shows the title followed by the formatted number and "% OFF" in red, while 0.0, a
        // negative value or a disabled item shows the plain title.
        val title: CharSequence? = if (paymentItem.enabled && discount >= 0.01) {
            HtmlCompat.fromHtml("${paymentItem.title} <font color=\"#DB3030\">(${discount.formatDecimal()}% OFF)</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            paymentItem.title
        }

        itemView.findViewById<DeliveryTextView>(R.id.price).text = title
        itemView.setOnClickListener(this)
        // subtitle is the key for the icon and must not be null here, or !! throws.
        val imageResId = PaymentMethodUtil.getPaymentMethodIcon(paymentItem.subtitle!!)

        itemView.findViewById<ImageView>(R.id.image).setImageResource(imageResId)

        // The old listener is detached before the checked state is restored from the item, so
        // restoring it does not report a selection to the presenter.
        itemView.findViewById<ToggleableRadioButton>(R.id.radio_button).setOnCheckedChangeListener(
                null)

        itemView.findViewById<ToggleableRadioButton>(R.id.radio_button).isChecked =
                paymentItem.isSelected()

        itemView.findViewById<ToggleableRadioButton>(R.id.radio_button).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                (fragment.presenter as PaymentMethodsPresenter).onSelectPaymentMethod(
                        paymentItem.id?.toLong(),
                        paymentItem.title ?: "",
                        paymentItem.enabled)
            } else {
                // A selected method cannot be unchecked by tapping it again
                itemView.findViewById<ToggleableRadioButton>(R.id.radio_button).isChecked = true
            }
            // Runs in both branches, so the item ends up marked selected either way.
            paymentItem.setSelected(true)
        }
        itemView.findViewById<ToggleableRadioButton>(R.id.radio_button)
                .setButtonTint(paymentItem.color)
    }

    override fun onClick(view: View) {
        paymentItem.setSelected(true)
        itemView.findViewById<ToggleableRadioButton>(R.id.radio_button).isChecked = true
    }
}
