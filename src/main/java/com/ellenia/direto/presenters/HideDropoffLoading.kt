/*
 * RxJava Action0 that hides the review fragment's loading indicator through
 * presenter.runWhenAttached.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import rx.functions.Action0

class HideDropoffLoading(val presenter: ReviewOrderPresenter) : Action0 {
    override fun call() {
        presenter.runWhenAttached { (it as ReviewOrderFragment).hideLoading() }
    }
}
