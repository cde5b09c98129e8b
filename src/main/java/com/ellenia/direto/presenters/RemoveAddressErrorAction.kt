package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment

/**
 * The removal did not reach the server: the connection error offers to send it again.
 */
class RemoveAddressErrorAction(val subscriber: RemoveAddressSubscriber,
                               private val error: Throwable) : (ProfileFragment) -> Unit {
    override fun invoke(fragment: ProfileFragment) {
        // This action goes to the retry runnable, which can use its public subscriber to resend.
        fragment.showConnectionError(RemoveAddressRetryRunnable(this))
    }
}
