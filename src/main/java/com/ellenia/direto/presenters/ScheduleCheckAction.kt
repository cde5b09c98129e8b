/*
 * Decides a menu item click once the schedule check delivers its value: it either confirms a
 * schedule and shows the closed-store dialog, or proceeds with the order.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.utils.Utils

internal class ScheduleCheckAction(
  private val subscriber: MenuItemClickSubscriber,
  private val hasAlreadyScheduled: Boolean?
) : (Boolean?) -> Unit {
  override fun invoke(isOpen: Boolean?) {
    // Stops the subscriber first; nothing runs once the presenter is destroyed.
    subscriber.unsubscribe()
    val p = subscriber.presenter
    if (!p.destroyed) {
      val isDeliveryAvailable = p.store!!.isDeliveryAvailable()
      // Short-circuit means a null argument only throws when delivery is available.
      val isOpenAndAvailable = isDeliveryAvailable && isOpen!!
      // A null acceptScheduledOrders coalesces to 0, so only exactly 1 allows scheduling.
      val allowsSchedulingWithNoBusinessHours = Utils.coalesce(
        p.currentStore()!!.settings.acceptScheduledOrders, 0
      ) == 1
      // The stored flag must be exactly false; null takes the proceed branch.
      if (!isOpenAndAvailable &&
        !allowsSchedulingWithNoBusinessHours &&
        hasAlreadyScheduled == false
      ) {
        val isOpen1 = p.currentStore()!!.isDeliveryAvailable()
        p.confirmSchedule(subscriber.item)
        p.runWhenAttached(ClosedStoreDialogAction(isOpen1))
      } else {
        p.proceedWithOrder(subscriber.item)
      }
    }
  }
}
