package com.ellenia.direto.base;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Moves subscription work onto the IO scheduler and delivers results on the main thread.
 */
public class DefaultSchedulers<T> implements Observable.Transformer {

	@Override
	public Object call(Object o) {

		Observable<T> observable = (Observable<T>) o;
		// The cast is unchecked; passing anything but an Observable throws ClassCastException.
		return observable.subscribeOn(DeliveryApplication.getIoScheduler()).observeOn(DeliveryApplication.getMainScheduler());
	}

	private DefaultSchedulers() {
	}

	public static <T> DefaultSchedulers<T> create() {

		return new DefaultSchedulers<T>();
	}

	public static Scheduler getScheduler() {

		return Schedulers.computation();
	}
}
