/*
 * Shows a localized cart-not-found error on the review-order fragment, reading the string through
 * the app held by the presenter.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.filetDoChef.R

class CartNotFoundError(private val presenter: ReviewOrderPresenter) : (ReviewOrderFragment) -> Unit {
    override fun invoke(view: ReviewOrderFragment) {
        view.showError(presenter.app.getString(R.string.couldnt_find_your_cart))
    }
}
