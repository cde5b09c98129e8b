package com.ellenia.direto.fragments

import rx.Subscriber

import timber.log.Timber

/**
 * Ends the polygon drawing; a point that cannot be read is only logged.
 */
class PolygonSubscriber : Subscriber<Any?>() {

    override fun onCompleted() {}

    /**
     * The error is only logged; nothing is rethrown or shown to the user.
     */
    override fun onError(e: Throwable) {
        Timber.e(e, "Could not draw the delivery areas")
    }

    /**
     * Each point is ignored here; only an error is acted on.
     */
    override fun onNext(t: Any?) {}
}
