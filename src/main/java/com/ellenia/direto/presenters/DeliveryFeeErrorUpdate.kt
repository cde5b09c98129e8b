/*
 * Shows the generic network error text on the review order screen, reading the string through the
 * app held by the action's presenter.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.filetDoChef.R


class DeliveryFeeErrorUpdate(private val action: DeliveryFeeResponseAction) : Function1<ReviewOrderFragment, Unit> {

    override fun invoke(view: ReviewOrderFragment) = view.showError(action.presenter.app.getString(R.string.generic_network_error))

}
