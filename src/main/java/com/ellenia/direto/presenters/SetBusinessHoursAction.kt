/*
 * Deferred action, queued through whenInitialized, that applies the captured hours. It reads the
 * presenter's deliveryAvailable when it runs, not when it is created.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.model.BusinessHour

internal class SetBusinessHoursAction(
        private val internalPresenter: StorePresenter,
        private val businessHours: List<BusinessHour>?
) : () -> Unit {
    override fun invoke() {
        internalPresenter.applyBusinessHours(
                businessHours,
                internalPresenter.deliveryAvailable
        )
    }
}
