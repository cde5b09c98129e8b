package com.ellenia.direto.presenters

/**
 * Refreshes the totals and delivery fee notes once the store is loaded.
 */
class OnLoadAddressAction(val presenter: ReviewOrderPresenter) : () -> Unit {
    /**
     * Defers the refresh until the store is available, since totals and fee notes depend on it.
     */
    override fun invoke() {
        presenter.whenStoreIsLoaded(OnLoadAddressRefreshAction(this))
    }
}
