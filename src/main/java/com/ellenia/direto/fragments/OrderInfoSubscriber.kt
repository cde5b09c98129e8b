/*
 * Subscriber that shows each emitted value, cast to Spanned, as the text of the order_info view.
 */
package com.ellenia.direto.fragments

import android.text.Spanned

import com.ellenia.direto.R
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.widgets.DeliveryTextView

class OrderInfoSubscriber(private val fragment: ReviewOrderFragment) : OnNextSubscriber<Any>() {

  override fun onNext(t: Any) {
    // Throws ClassCastException if an emitted value is not a Spanned.
    val snackbarText = t as Spanned
    val layout = fragment.findCachedViewById(R.id.order_info) as DeliveryTextView
    layout.text = snackbarText
  }
}
