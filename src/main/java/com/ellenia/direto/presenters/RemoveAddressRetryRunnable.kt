/*
 * Retries an address removal by calling onRemoveAddress again with the presenter and address held
 * by the failed subscriber.
 */
package com.ellenia.direto.presenters

class RemoveAddressRetryRunnable(private val action: RemoveAddressErrorAction) : Runnable {

    override fun run() {
        action.subscriber.presenter.onRemoveAddress(action.subscriber.address)
    }
}
