package com.ellenia.direto.extensions

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer

/**
 * Follows every value for as long as the process lives, for holders without a lifecycle.
 */
fun <T> LiveData<T>.observeValue(action: (T?) -> Unit) {
    observeForever(Observer { action(it) })
}
