/*
 * Wraps a LiveData so that each subscription gets one value, not a stream. On the first observe
 * from an owner it subscribes to the source, stores the first value that arrives, forwards it and
 * unsubscribes. A later observe from the same live owner gets the stored value at once, without
 * subscribing again. A different owner, or a null stored value, causes a new one-time
 * subscription.
 */
package com.ellenia.direto.utils

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import java.lang.ref.WeakReference

class CachedLiveData<T>(private val source: LiveData<T>) {

    private var value: T? = null
    /**
     * A weak reference, so the cache does not keep a destroyed activity or fragment alive; once
     * the owner is collected, the next observe subscribes again.
     */
    private var owner = WeakReference<LifecycleOwner>(null)

    fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        val cache = this.value
        if (cache != null && this.owner.get() != null && this.owner.get() == owner) {
            observer.onChanged(cache)
        } else {
            this.owner = WeakReference(owner)
            source.observe(owner, object : Observer<T> {
                override fun onChanged(t: T?) {
                    value = t
                    observer.onChanged(t)
                    // Removing itself after the first delivery means later source changes never
                    // reach this observer.
                    source.removeObserver(this)
                }
            })
        }

    }
}
