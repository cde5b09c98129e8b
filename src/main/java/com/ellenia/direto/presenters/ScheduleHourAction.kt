/*
 * Binds the current store's cart to the presenter's lifecycle so schedule text reaches the view.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.LifecycleOwner

internal class ScheduleHourAction(private val presenter: StorePresenter) : () -> Unit {
  override fun invoke() {
    // Does nothing without a current store; the cast throws if the presenter is not a
    // LifecycleOwner.
    presenter.currentStore()?.apply {
      presenter.cartRepository().getCartWithItems(this.id)
        .observe(
          presenter as LifecycleOwner,
          ScheduleTextObserver(presenter)
        )
    }
  }
}
