/*
 * Action that asks the review-order fragment to show its schedule options.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment

class ShowScheduleOptions : (ReviewOrderFragment) -> Unit {
    override fun invoke(view: ReviewOrderFragment) {
        view.showScheduleOptions()
    }
}
