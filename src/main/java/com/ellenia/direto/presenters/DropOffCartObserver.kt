/*
 * Reacts to a loaded cart: a null cart queues a cart-not-found error on the fragment, while a
 * present cart is ignored.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.wrapper.CartWithItems

class DropOffCartObserver(private val outer: DropOffCartRefresh) : (CartWithItems?) -> Unit {
    override fun invoke(cartWithItems: CartWithItems?) {

        if (cartWithItems == null) {
            outer.presenter.runWhenAttached(CartNotFoundError(outer.presenter))
        }
    }
}
