package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.wrapper.CartWithItems

/**
 * A store without a cart yet is given an empty one, so the screen has a cart to show.
 */
class StoreCartUpdate(private val observer: StoreChangeObserver, private val store: Store) : (CartWithItems?) -> Unit {
    override fun invoke(cart: CartWithItems?) {
        if (cart?.cart == null) {
            // Runs in the background and keeps a cart made meanwhile; nothing needs to follow it.
            observer.presenter.cartRepository.createCartIfNeeded(store.id) {}
        }
    }
}
