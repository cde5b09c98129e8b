/*
 * Shows a closed store on a StoreFragment with a message naming when the given shift starts.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.model.BusinessHourShift
import com.ellenia.direto.model.entity.Store
import com.ellenia.filetDoChef.R

internal class StoreOpensAtAction(
  private val presenter: StorePresenter,
  private val store: Store,
  private val shift: BusinessHourShift?,
  private val hours: List<BusinessHour>
) : (StoreFragment) -> Unit {
  override fun invoke(view: StoreFragment) {
    val deliveryAvailable = store.isDeliveryAvailable()
    // A null shift throws here, so callers must pass the next shift.
    val message = presenter.app.getString(R.string.opens_at, shift!!.start)
    view.setBusinessHours(false, deliveryAvailable, message, hours)
  }
}
