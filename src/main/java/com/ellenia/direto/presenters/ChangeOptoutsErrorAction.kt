package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment

/**
 * The preferences could not be loaded: the connection error offers to load them again.
 */
class ChangeOptoutsErrorAction(val subscriber: ChangeOptoutsSubscriber,
                               private val error: Throwable) : (ProfileFragment) -> Unit {
    /**
     * Loading is hidden before the retry prompt appears.
     */
    override fun invoke(fragment: ProfileFragment) {
        fragment.hideLoading()
        fragment.showConnectionError(ChangeOptoutsErrorRetry(this))
    }
}
