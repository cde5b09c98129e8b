package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import timber.log.Timber

/**
 * A failed loyalty lookup ends its pending request as a finished one would, and hides the loading.
 */
class LoyaltyErrorAction(private val subscriber: LoyaltySubscriber, private val e: Throwable) : (ReviewOrderFragment) -> Unit {
    override fun invoke(view: ReviewOrderFragment) {
        // Logged only; the user is not shown an error.
        Timber.e(e)
        // Without this, the request with this id stays pending in the presenter.
        subscriber.presenter.finishPendingRequest(subscriber.id)
        view.hideLoading()
    }
}
