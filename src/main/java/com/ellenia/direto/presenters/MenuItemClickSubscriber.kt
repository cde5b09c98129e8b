package com.ellenia.direto.presenters

import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.utils.OnNextSubscriber

/**
 * Continues a menu item click once the store state arrives, checking the
 * store's existing schedule first.
 */
class MenuItemClickSubscriber constructor(
  internal val presenter: StorePresenter,
  internal val item: Item
) : OnNextSubscriber<Boolean?>() {

  /**
   * Unsubscribes immediately so only the first store state is handled.
   */
  override fun onNext(isOpen: Boolean?) {
    unsubscribe()
    val p = presenter
    // Reads the saved store id, defaulting to 0 when none has been stored.
    val storeId = AppPreferences.instance.getLong("store_id", 0L)
    if (storeId != null) {
      p.scheduleRepository().hasAlreadyScheduled(storeId).observeForever(
        ScheduleCheckObserver(ScheduleCheckAction(this, isOpen))
      )
    }
  }
}
