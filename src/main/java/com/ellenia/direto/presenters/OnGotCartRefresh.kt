package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.wrapper.CartWithItems

/**
 * Stores the cart only when the list has entries, then renders and refreshes schedule and delivery
 * fee.
 */
class OnGotCartRefresh(
    val presenter: ReviewOrderPresenter,
    val list: List<*>,
    val items: CartWithItems,
    val builder: StringBuilder
) : () -> Unit {
    override fun invoke() {
        if (list.isNotEmpty()) {
            presenter.setCart(items)
        }

        // The render is queued before the schedule and fee refreshes, which may finish later.
        presenter.runWhenAttached(OnGotCartRender(this))
        presenter.setupScheduleOption()
        presenter.refreshDeliveryFee()
    }

}
