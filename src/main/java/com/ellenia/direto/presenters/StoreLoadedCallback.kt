package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.Store

/**
 * Once the store is loaded, the review screen learns whether it offers takeout.
 */
class StoreLoadedCallback(private val observer: StoreChangeObserver, val store: Store) : () -> Unit {
    override fun invoke() {
        // Queued until a fragment is attached, which is then told about takeout.
        observer.presenter.runWhenAttached(StoreTakeoutUpdate(this))
    }
}
