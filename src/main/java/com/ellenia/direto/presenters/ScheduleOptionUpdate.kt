/*
 * Stateless view action that makes the review order fragment refresh its schedule option.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment


object ScheduleOptionUpdate : Function1<ReviewOrderFragment, Unit> {

    override fun invoke(view: ReviewOrderFragment) = view.updateScheduleOption()

}
