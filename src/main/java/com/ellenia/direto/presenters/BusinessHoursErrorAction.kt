package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.repositories.BusinessHourRepository

/**
 * Business hours failed to load: the connection error offers to load them again.
 */
internal class BusinessHoursErrorAction(
        private val presenter: StorePresenter,
        private val result: BusinessHourRepository.Result.Error
) : (StoreFragment) -> Unit {
    /**
     * The error in result is not shown; every failure offers the same retry.
     */
    override fun invoke(fragment: StoreFragment) {
        fragment.showConnectionError(BusinessHoursRetryAction(presenter))
    }
}
