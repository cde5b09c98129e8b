/*
 * Rx error callback that ignores the throwable itself and queues the network error update on the
 * review presenter.
 */
package com.ellenia.direto.presenters

import rx.functions.Action1

class DeliveryFeeResponseAction(val presenter: ReviewOrderPresenter) : Action1<Throwable> {

    override fun call(error: Throwable?) {
        presenter.runWhenAttached(DeliveryFeeErrorUpdate(this))
    }

}
