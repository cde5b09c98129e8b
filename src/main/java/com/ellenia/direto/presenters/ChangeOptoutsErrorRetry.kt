/*
 * Retries by reloading opt-outs through the error action's subscriber and its presenter.
 */
package com.ellenia.direto.presenters

class ChangeOptoutsErrorRetry(private val outer: ChangeOptoutsErrorAction) : Runnable {
    override fun run() { outer.subscriber.presenter.loadOptouts() }
}
