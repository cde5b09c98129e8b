/*
 * Subscriber that discards items and completion and logs errors through Timber; all three methods
 * are final.
 */
package com.ellenia.direto.utils;

import rx.Subscriber;

import timber.log.Timber;

public class DefaultSubscriber<T> extends Subscriber<T> {
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError ( Throwable e ) {
        Timber.e(e, "Error on OnNextSubscriber");
    }

    @Override
    public final void onNext ( T data ) {
    }
}
