package com.ellenia.direto.extensions

import android.arch.lifecycle.MediatorLiveData

import java.util.Timer
import java.util.TimerTask

/**
 * Runs [action] if this LiveData still has no value five seconds after the call.
 */
fun <T> MediatorLiveData<T>.ifEmpty(
    action: () -> Unit
): MediatorLiveData<T> {

    // The timer thread is not a daemon and runs once; the action is posted to the main thread
    // because the check runs on the timer thread.
    Timer("IfMediatorLiveDataIsNull", false).schedule(object : TimerTask() {
        override fun run() {
            if (this@ifEmpty.value == null)
                runOnMainThread { action.invoke() }
        }
    }, 5000)

    // return this for easy chain of ifEmpty() calls
    return this
}
