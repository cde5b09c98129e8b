package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import timber.log.Timber

/**
 * A failed member-get-member lookup ends its pending request as a finished one would, and hides
 * the loading.
 */
class MemberGetMemberErrorAction(private val subscriber: MemberGetMemberSubscriber, private val e: Throwable) : (ReviewOrderFragment) -> Unit {
    override fun invoke(view: ReviewOrderFragment) {
        // Logged only; no error message reaches the user.
        Timber.e(e)
        // Without this, the request with this id would stay pending in the presenter.
        subscriber.presenter.finishPendingRequest(subscriber.id)
        view.hideLoading()
    }
}
