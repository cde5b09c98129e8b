/*
 * When run, asks the presenter to reload business hours.
 */
package com.ellenia.direto.presenters

internal class BusinessHoursRetryAction(private val internalPresenter: StorePresenter) : Runnable {

    override fun run() {
        internalPresenter.reloadBusinessHours()
    }

}
