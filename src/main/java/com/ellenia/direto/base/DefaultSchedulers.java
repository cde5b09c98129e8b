/*
 * RxJava transformer applied through compose(DefaultSchedulers.create()): it subscribes the stream
 * on the io scheduler and delivers results on the Android main thread.
 */
package com.ellenia.direto.base;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class DefaultSchedulers<T> implements Observable.Transformer<T, T> {

	@Override
	public Observable<T> call(Observable<T> observable) {

		return observable.subscribeOn(DeliveryApplication.getIoScheduler()).observeOn(DeliveryApplication.getMainScheduler());
	}

	/**
	 * Instances come only from create, which infers T at the call site.
	 */
	private DefaultSchedulers() {
	}

	public static <T> DefaultSchedulers<T> create() {

		return new DefaultSchedulers<T>();
	}

	/**
	 * Returns the computation scheduler, not the io one that call uses.
	 */
	public static Scheduler getScheduler() {

		return Schedulers.computation();
	}
}
