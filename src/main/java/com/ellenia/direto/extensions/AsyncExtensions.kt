package com.ellenia.direto.extensions

import android.os.Handler
import android.os.Looper
import timber.log.Timber
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * One background thread for the app's database work, so that writes run in the order they are
 * asked for.
 */
private val background = Executors.newSingleThreadExecutor()

/**
 * Created on first use; posts always go to the main looper, whichever thread calls.
 */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun runOnMainThread(action: () -> Unit) {
    // On the main thread the action runs at once, inside the caller; from any other thread it is
    // queued and runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
}

fun runDelayed(delayMillis: Long, action: () -> Unit) {
    // Always deferred, even when called from the main thread.
    mainHandler.postDelayed(action, delayMillis)
}

/**
 * Runs the action in the background, then hands its result to the listener on the main thread.
 */
fun <T> executeAsync(action: () -> T, listener: ((T) -> Unit)? = null) {
    background.execute {
        // Every action shares the one background thread, so a slow one holds back all later ones.
        val result = action()
        if (listener != null) runOnMainThread { listener(result) }
    }
}

/**
 * Runs the action in the background after the work asked for before, and waits for its result.
 */
fun <T> executeAndWait(action: () -> T): T = background.submit(Callable(action)).get()

/**
 * Runs the action in the background; a failure is logged and goes no further.
 */
fun runInBackgroundSafely(action: () -> Unit) {
    background.execute {
        try {
            action()
        } catch (e: Exception) {
            // Only Exception is caught; the thread goes on to the next queued action.
            Timber.e(e, "background work failed")
        }
    }
}
