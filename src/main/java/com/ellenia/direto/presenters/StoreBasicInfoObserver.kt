/*
 * On each cart change, sets the wait times and the scheduled-only mode on the store fragment and
 * refreshes its more-info option. A non-null cart is then passed to the presenter for a cart info
 * update.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.Store

internal class StoreBasicInfoObserver(
        private val internalPresenter: StorePresenter,
        private val store: Store,
        private val fragment: StoreFragment
) : Observer<Cart> {

    override fun onChanged(cart: Cart?) {
        applyCart(cart)
    }

    private fun applyCart(cart: Cart?) {
        // The delivery-fee waits of the cart address take priority; any null link falls back to
        // the store defaults. For example, a cart with no address uses defaultMinWait.
        val minWait = cart?.address?.deliveryFee?.minWait ?: store.defaultMinWait
        val maxWait = cart?.address?.deliveryFee?.maxWait ?: store.defaultMaxWait
        // Only the value 1 turns on scheduled-only mode; null or any other value means false.
        val onlyScheduledOrders = store.settings.onlyScheduledOrders?.let {
            it == 1
        } ?: false
        fragment.apply {
            mMinWait = minWait
            mMaxWait = maxWait
            mOnlyScheduledOrders = onlyScheduledOrders

            showMoreInfoOption()
        }

        // The fragment fields are refreshed even for a null cart; only the presenter update is
        // skipped.
        cart ?: return

        internalPresenter.updateCartInfo(cart, store)
    }

}
