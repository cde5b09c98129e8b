package com.ellenia.direto.holders

import android.os.CountDownTimer
import java.lang.ref.WeakReference

/**
 * A countdown that holds its owner weakly and stops reporting once the owner is gone or refs is
 * cleared.
 */
abstract class WeakReferenceCountDownTimer<T>(ref: T, millisInFuture: Long, countDownInterval: Long)
    : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Weak, so a running countdown does not keep its owner from being collected.
     */
    protected val refs = WeakReference(ref)

    abstract fun onTick(ref: T, millisUntilFinished: Long)

    abstract fun onFinish(ref: T)

    /**
     * These are final, so subclasses get only the owner-taking callbacks. Once the owner is gone,
     * the calls are dropped while the timer keeps running.
     */
    final override fun onTick(millisUntilFinished: Long) {
        refs.get()?.let { onTick(it, millisUntilFinished) }
    }

    final override fun onFinish() {
        refs.get()?.let { onFinish(it) }
    }
}
