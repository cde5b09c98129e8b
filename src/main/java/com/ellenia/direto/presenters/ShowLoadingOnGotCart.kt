/*
 * Action that displays the loading indicator on the review-order fragment when run.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment

class ShowLoadingOnGotCart : (ReviewOrderFragment) -> Unit {
    override fun invoke(view: ReviewOrderFragment) {
        view.showLoading()
    }
}
