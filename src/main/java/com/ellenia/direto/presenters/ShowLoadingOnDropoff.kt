/*
 * Action that shows the review-order fragment's loading indicator when run.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment

class ShowLoadingOnDropoff : (ReviewOrderFragment) -> Unit {
    override fun invoke(view: ReviewOrderFragment) {
        view.showLoading()
    }
}
