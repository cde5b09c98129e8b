package com.ellenia.direto.extensions

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer

/**
 * Follows every value for as long as the process lives, for holders without a lifecycle.
 */
fun <T> LiveData<T>.observeValue(action: (T?) -> Unit) {
    // The observer is not kept, so it cannot be removed; it gets every value until the process
    // ends.
    observeForever(Observer { action(it) })
}

/**
 * Hands only the values that are not null on to the observer.
 */
fun <T> LiveData<T>.observeNonNull(observer: Observer<T>) {
    // Also never removed, as above.
    observeForever(Observer { if (it != null) observer.onChanged(it) })
}
