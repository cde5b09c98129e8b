/*
 * Shows the generic error text on the review order fragment, reaching the app strings through the
 * subscriber's action and presenter.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.filetDoChef.R

class ShowVoucherErrorMessageAction(private val outer: ValidateVoucherCodeSubscriber) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as ReviewOrderFragment).showError(outer.action.presenter.app.getString(R.string.generic_error))
    }

}
