/*
 * Renders a loaded cart onto the review-order fragment, taking the presenter, cart, list and
 * description builder from the refresh action that queued it. The description picks which
 * order-info card shows and is parsed as HTML asynchronously; cart and store then fill subtotal,
 * total, notes and minimum, loading is hidden, and the list decides between the order layout and
 * the empty view.
 */
package com.ellenia.direto.presenters

import android.support.constraint.ConstraintLayout
import android.support.design.widget.TextInputEditText
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.View
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.fragments.OrderInfoSubscriber
import com.ellenia.direto.widgets.DeliveryCardView
import com.ellenia.direto.R
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class OnGotCartRender(private val outer: OnGotCartRefresh) : (ReviewOrderFragment) -> Unit {
    override fun invoke(view: ReviewOrderFragment) {

        val description = outer.builder.toString()

        if (description.isEmpty()) {
            view.view!!.findViewById<DeliveryCardView>(R.id.order_info_container).visibility =
                View.GONE
            view.view!!.findViewById<DeliveryCardView>(R.id.order_info_empty).visibility =
                View.VISIBLE
        } else {
            view.view!!.findViewById<DeliveryCardView>(R.id.order_info_container).visibility =
                View.VISIBLE
            view.view!!.findViewById<DeliveryCardView>(R.id.order_info_empty).visibility =
                View.GONE

            // HTML parsing runs on the default scheduler; OrderInfoSubscriber receives the parsed
            // text on the main thread.
            Observable.just(description)
                .map { Html.fromHtml(it) }
                .subscribeOn(DefaultSchedulers.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OrderInfoSubscriber(view))
        }

        // Cart, store and deliveryFee are asserted non-null below; any null throws and leaves
        // loading visible.
        view.setSubtotal(outer.items.cart!!.subtotalPrice)

        view.showTotal(
            outer.presenter.getStore()!!.deliveryFee!!,
            outer.items.cart!!.subtotalPrice,
            outer.presenter.getStore()!!.settings.chargePercentage
        )

        val notes = outer.items.cart!!.notes
        // Keep the user's text while the notes field is being edited
        if (!view.view!!.findViewById<TextInputEditText>(R.id.order_notes).isFocused) {
            view.view!!.findViewById<TextInputEditText>(R.id.order_notes)
                .setText(SpannableStringBuilder(notes))
        }

        view.setStoreNotes(outer.presenter.getStore()!!.settings.notes)

        // A null store or cart falls back to 0.0 here, unlike the asserted reads above.
        view.showDeliveryMinimum(
            outer.presenter.getStore()?.minimumOrder ?: 0.0,
            outer.items.cart?.subtotalPrice ?: 0.0
        )

        view.hideLoading()

        // Visibility follows the list, not the cart: an empty list shows the empty view even when
        // a cart was loaded.
        val hasItems = outer.list.isNotEmpty()
        view.view!!.findViewById<View>(R.id.order_layout).visibility =
            if (hasItems) View.VISIBLE else View.GONE
        view.view!!.findViewById<ConstraintLayout>(R.id.empty_view).visibility =
            if (hasItems) View.GONE else View.VISIBLE
    }

}
