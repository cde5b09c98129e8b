/*
 * Logs a checkout change_card event on every call, whatever value it is given.
 */
package com.ellenia.direto.fragments

import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import rx.functions.Action1

internal class ChangeCardAction<T>(private val fragment: OnOrOfflinePaymentFragment) : Action1<T> {

    override fun call(t: T) {
        ga3.logEvent("checkout", "change_card")
    }
}
