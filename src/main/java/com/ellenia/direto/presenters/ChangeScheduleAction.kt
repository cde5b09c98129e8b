/*
 * Picks the schedule UI to queue: the order-now-or-schedule dialog only when a business hour is
 * open and scheduling is off, otherwise the schedule options.
 */
package com.ellenia.direto.presenters

class ChangeScheduleAction(private val presenter: ReviewOrderPresenter) : () -> Unit {
    override fun invoke() {
        if (presenter.hasBusinessHourOpen) {
            // Throws if the store is null here.
            val store = presenter.getStore()!!

            if (!store.settings.isScheduleAvailable) {
                presenter.runWhenAttached(ShowScheduleDialog)
            } else {
                presenter.runWhenAttached(ShowScheduleOptions())
            }
        } else {
            presenter.runWhenAttached(ShowScheduleOptions())
        }
    }
}
