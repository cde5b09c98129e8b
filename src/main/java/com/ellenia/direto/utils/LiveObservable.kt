/*
 * Shares one upstream Observable among lifecycle owners and keeps it subscribed only while some
 * owner is started. On the first ON_START, results are wrapped in ItemOrError on the main thread
 * and pushed into a BehaviorRelay, which replays the latest one to each action subscribed later.
 * Each owner's subscriptions are grouped so that ON_STOP can cancel them together, and all
 * callbacks lock on subscribers, which guards both maps.
 */
package com.ellenia.direto.utils

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent

import com.jakewharton.rxrelay.BehaviorRelay

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class LiveObservable<T>(private val sourceObservable: Observable<T>) : LifecycleObserver {
    private val valueRelay: BehaviorRelay<ItemOrError<T>> = BehaviorRelay.create()
    private val sourceSubscription = CompositeSubscription()
    private val subscribers: MutableMap<LifecycleOwner, MutableSet<Action1<ItemOrError<T>>>> = mutableMapOf()
    private val ownerSubscriptions: MutableMap<LifecycleOwner, CompositeSubscription> = mutableMapOf()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun subscribeForUpdates(owner: LifecycleOwner) {
        synchronized(subscribers) {
            // Stopping calls clear() rather than unsubscribe(), so the composite stays reusable
            // and this check reconnects the source after every full stop.
            if (!sourceSubscription.hasSubscriptions()) {
                // subscribe takes the relay only as an onNext action, so onErrorReturn is what
                // keeps an upstream error from being raised as unhandled; the error becomes one
                // final item that carries the throwable.
                val valueSubscription = sourceObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { ItemOrError<T>(it, null) }
                        .onErrorReturn { ItemOrError(null, it) }
                        .subscribe(valueRelay)
                sourceSubscription.add(valueSubscription)
            }

            subscribers[owner]?.forEach {
                val subscription: Subscription = valueRelay.asObservable()
                        .filter { it != null }
                        .map { it }
                        .subscribe(it)
                // Creates the owner's group lazily on first use.
                ownerSubscriptions[owner] = ownerSubscriptions[owner] ?: CompositeSubscription()
                ownerSubscriptions[owner]?.add(subscription)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unsubscribeForUpdates(owner: LifecycleOwner) {
        synchronized(subscribers) {
            val anyStarted = subscribers.keys.any {
                it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            }

            // The source stays subscribed while at least one owner is still started
            if (!anyStarted) {
                sourceSubscription.clear()
            }

            if (subscribers[owner] != null) {
                ownerSubscriptions[owner]?.clear()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterObserver(owner: LifecycleOwner) {
        synchronized(subscribers) {
            // Detaching stops further lifecycle callbacks for this owner, after which its entries
            // can be dropped.
            owner.lifecycle.removeObserver(this)
            subscribers.remove(owner)
            ownerSubscriptions.remove(owner)
        }
    }
}
