package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.model.entity.wrapper.CartWithItems

/**
 * Follows the store's cart for the store screen: wait times and the delivery line come from the
 * cart's address when it has one.
 */
internal class StoreCartObserver(
        private val presenter: StorePresenter,
        private val fragment: StoreFragment
) : Observer<CartWithItems?> {
    override fun onChanged(cartWithItems: CartWithItems?) {
        // Cart changes that arrive before the store has loaded are ignored; the store is read
        // again on each change.
        val store = presenter.store ?: return
        // A missing cart is passed on as null.
        StoreBasicInfoObserver(presenter, store, fragment).onChanged(cartWithItems?.cart)
    }
}
