/*
 * Sets the order's schedule to 0, then queues fragment updates that show order-now as selected and
 * as enabled or disabled.
 */
package com.ellenia.direto.presenters

class SelectOrderNowAction(private val presenter: ReviewOrderPresenter, private val orderId: Long) : () -> Unit {

    override fun invoke() {
        presenter.cartRepository.setSchedule(orderId, 0L)
        presenter.runWhenAttached(ShowOrderNowSelectedAction())

        // Throws if the store is not loaded.
        if (presenter.getStore()!!.acceptsOrderNow()) {
            presenter.runWhenAttached(OrderNowEnabledAction())
        } else {
            presenter.runWhenAttached(OrderNowDisabledAction())
        }
    }
}
