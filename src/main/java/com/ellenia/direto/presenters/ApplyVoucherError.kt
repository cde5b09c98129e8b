/*
 * Carries an error message and, when applied to the review-order fragment, shows it.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment

class ApplyVoucherError(private val message: String) : (ReviewOrderFragment) -> Unit {
    override fun invoke(view: ReviewOrderFragment) {
        view.showError(message)
    }
}
