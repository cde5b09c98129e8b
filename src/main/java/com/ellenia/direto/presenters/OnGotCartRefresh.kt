package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.wrapper.CartWithItems

/**
 * Stores the cart only when the list has entries, then renders and refreshes the schedule. The
 * delivery fee follows the address (ReviewOrderPresenter.onLoadAddress), not the cart's changes.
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

        // The render is queued before the schedule refresh.
        presenter.runWhenAttached(OnGotCartRender(this))
        presenter.setupScheduleOption()
    }

}
