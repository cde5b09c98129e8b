package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment

/**
 * The new name did not reach the server: the connection error offers to send it again from the
 * same dialog.
 */
class ChangeAddressErrorAction(val parent: ChangeAddressSubscriber,
                               private val error: Throwable) : (ProfileFragment) -> Unit {
    /**
     * The error itself is not shown. This action, with its subscriber, goes to the retry.
     */
    override fun invoke(fragment: ProfileFragment) {
        fragment.showConnectionError(OnChangeAddressRunnable(this))
    }
}
