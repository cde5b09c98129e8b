/*
 * Base subscriber where only onNext must be written; completion is ignored and errors are logged,
 * and both can be overridden.
 */
package com.ellenia.direto.utils;

import rx.Subscriber;

import timber.log.Timber;

public abstract class OnNextSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable pThrowable) {
        Timber.e(pThrowable, "Error on OnNextSubscriber");
    }

    @Override
    public abstract void onNext(T pT);
}
