/*
 * Shows on a StoreFragment that the store accepts scheduled orders, with its delivery availability
 * and business hours.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.model.BusinessHourShift
import com.ellenia.direto.model.entity.Store
import com.ellenia.filetDoChef.R

internal class StoreAcceptingScheduledAction(
  private val presenter: StorePresenter,
  private val store: Store,
  private val hours: List<BusinessHour>
) : (StoreFragment) -> Unit {
  override fun invoke(view: StoreFragment) {
    val deliveryAvailable = store.isDeliveryAvailable()
    val message = presenter.app.getString(R.string.accepting_scheduled_orders)
    // True marks the store as open in the view, like StoreOpenUntilAction.
    view.setBusinessHours(true, deliveryAvailable, message, hours)
  }
}
