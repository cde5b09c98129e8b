/*
 * Shows the same closed-now state as StoreClosedNowAction: the unavailable message, delivery
 * availability and hours.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.model.BusinessHourShift
import com.ellenia.direto.model.entity.Store
import com.ellenia.filetDoChef.R

internal class StoreClosedNowFallbackAction(
  private val presenter: StorePresenter,
  private val store: Store,
  private val hours: List<BusinessHour>
) : (StoreFragment) -> Unit {
  override fun invoke(view: StoreFragment) {
    val deliveryAvailable = store.isDeliveryAvailable()
    val message = presenter.app.getString(R.string.store_unavailable_now)
    // Arguments match StoreClosedNowAction exactly, so the view ends up the same.
    view.setBusinessHours(false, deliveryAvailable, message, hours)
  }
}
