/*
 * Syncs ReviewOrderPresenter with each non-null store from a LiveData, in a fixed order. It stores
 * the store, shows its title and notes, drops the voucher subscription, sets business hours and
 * refreshes the invoice. If a different store replaces one already loaded, the cart and its
 * subject are reset before the new store's cart is loaded.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer

import com.ellenia.direto.model.entity.Store

import rx.subjects.BehaviorSubject

class StoreChangeObserver(val presenter: ReviewOrderPresenter) : Observer<Store> {

    override fun onChanged(store: Store?) {
        store?.let {
            // Only a switch from an already loaded store to a different one counts as a change
            val storeChanged: Boolean = presenter.getStore() != null && presenter.getStore()?.id != it.id
            // Must follow the storeChanged check, since getStore would then compare against the
            // new store.
            presenter.setStore(it)
            presenter.runWhenAttached(StoreTitleUpdate(it))
            presenter.runWhenAttached(StoreNotesUpdate(it))
            presenter.setVoucherSubscription(null)
            // The store's own hours take priority, then the presenter's current mBusinessHour,
            // then an empty list.
            presenter.setBusinessHours(it.hours ?: presenter.mBusinessHour ?: emptyList())
            presenter.refreshInvoice()

            if (storeChanged) {
                presenter.setCart(null)
                presenter.setCartSubject(BehaviorSubject.create())
            }

            // Runs after any reset, so a switched store loads into a fresh cart subject.
            presenter.cartRepository.loadCart(it.id, StoreCartUpdate(this, it))

            presenter.whenStoreIsLoaded(StoreLoadedCallback(this, it))
        }
    }
}
