/*
 * Recomputes the order total, then the delivery fee notes, via the outer action's presenter.
 */
package com.ellenia.direto.presenters

class OnLoadAddressRefreshAction(private val outer: OnLoadAddressAction) : () -> Unit {
    override fun invoke() {
        outer.presenter.onCalculateTotal()
        outer.presenter.setDeliveryFeeNotes()
    }
}
