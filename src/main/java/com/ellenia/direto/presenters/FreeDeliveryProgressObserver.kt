/*
 * Watches cart changes. Only when the minimum order is positive does it mark the free-delivery
 * footer as shown and queue a progress update; a null cart is still passed on.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.model.entity.wrapper.CartWithItems

internal class FreeDeliveryProgressObserver(private val internalPresenter: StorePresenter, private val minimumOrder: Double) : Observer<CartWithItems> {
    override fun onChanged(cartWithItems: CartWithItems?) {
        if (minimumOrder > 0) {
            internalPresenter.freeDeliveryShown = true
            internalPresenter.runWhenAttached(FreeDeliveryProgressAction(minimumOrder, cartWithItems))
        }
    }
}
