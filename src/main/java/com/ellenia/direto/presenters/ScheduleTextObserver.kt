/*
 * Turns the cart's scheduled time into filter text for the menu, or null when nothing is
 * scheduled.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.utils.DateHelper

internal class ScheduleTextObserver(private val presenter: StorePresenter) : Observer<CartWithItems?> {
  override fun onChanged(cartWithItems: CartWithItems?) {
    // A null cart wrapper is ignored, leaving the menu filter unchanged.
    if (cartWithItems != null) {
      var text: String?
      text = if (cartWithItems.cart?.scheduledTimestamp ?: 0L > 0L) {
        DateHelper.formatDate(presenter.app, cartWithItems.cart?.scheduledTimestamp)
      } else {
        null
      }
      presenter.view?.filterMenu(text)
    }
  }
}
