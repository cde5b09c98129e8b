/*
 * Handles a failed drop-off request once the view is attached, printing the stack trace and
 * showing the couldn't-find-your-cart message whatever the error was.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.filetDoChef.R
import rx.functions.Action1

class DropoffErrorAction(val presenter: ReviewOrderPresenter) : Action1<Throwable> {
    override fun call(e: Throwable) {
        presenter.runWhenAttached {
            val fragment = it as ReviewOrderFragment
            e.printStackTrace()
            presenter.app.getString(R.string.couldnt_find_your_cart).let { fragment.showError(it) }
        }
    }
}
