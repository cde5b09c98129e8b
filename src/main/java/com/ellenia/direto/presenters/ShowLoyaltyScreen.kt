/*
 * Action that runs category setup on the review-order fragment.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment

class ShowLoyaltyScreen : (ReviewOrderFragment) -> Unit {
    override fun invoke(view: ReviewOrderFragment) {
        view.setupCategories()
    }
}
