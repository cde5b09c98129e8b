/*
 * Stores each successful business-hours result on the presenter at once, but defers applying it
 * through whenInitialized until the presenter is ready. Errors are logged with Timber and become
 * an error action that runWhenAttached queues for the fragment.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.repositories.BusinessHourRepository
import timber.log.Timber

internal class BusinessHoursObserver(private val internalPresenter: StorePresenter) : Observer<BusinessHourRepository.Result> {

    override fun onChanged(result: BusinessHourRepository.Result?) {
        when (result) {
            is BusinessHourRepository.Result.Success -> {
                result.data.let {
                    internalPresenter.businessHours = it
                }
                internalPresenter.whenInitialized(SetBusinessHoursAction(internalPresenter, result.data))
            }
            // A null emission returns early, so the stored hours and the screen keep their
            // previous state.
            null -> return
            is BusinessHourRepository.Result.Error -> {
                Timber.e(result.error, "")
                internalPresenter.runWhenAttached(BusinessHoursErrorAction(internalPresenter, result))
            }
        }
    }

}
