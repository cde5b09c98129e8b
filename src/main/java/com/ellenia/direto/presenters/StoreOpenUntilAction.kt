/*
 * Shows an open store on a StoreFragment with a message naming the shift's formatted end time.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.model.BusinessHourShift
import com.ellenia.direto.model.entity.Store
import com.ellenia.filetDoChef.R

internal class StoreOpenUntilAction(
  private val presenter: StorePresenter,
  private val store: Store,
  private val shift: BusinessHourShift,
  private val hours: List<BusinessHour>
) : (StoreFragment) -> Unit {
  override fun invoke(view: StoreFragment) {
    val deliveryAvailable = store.isDeliveryAvailable()
    // The shift's endPretty fills the placeholder in the open_until string resource.
    val message = presenter.app.getString(R.string.open_until, shift.endPretty)
    view.setBusinessHours(true, deliveryAvailable, message, hours)
  }
}
