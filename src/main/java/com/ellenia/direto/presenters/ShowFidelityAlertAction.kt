/*
 * Runs against the attached review-order view before payment. A user who is not logged in, while
 * no refresh is flagged, gets a yes/no fidelity prompt. Every other case goes straight to the
 * address check and payment flow.
 */
package com.ellenia.direto.presenters

import android.support.v7.app.AlertDialog
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.fragments.FidelityAlertGoToPaymentsListener
import com.ellenia.direto.fragments.FidelityAlertSearchListener
import com.ellenia.filetDoChef.R

internal class ShowFidelityAlertAction(private val presenter: ReviewOrderPresenter) : Function1<Any, Unit> {
    override fun invoke(view: Any) {
        val reviewOrderFragment = view as ReviewOrderFragment

        if (!presenter.isLoggedIn && !presenter.isRefreshing) {
            // The fragment's store id goes to the Yes listener, which handles the search.
            val storeId = reviewOrderFragment.mStoreId
            AlertDialog.Builder(reviewOrderFragment.appCompatActivity, R.style.DeliveryAlertDialog)
                    .setMessage(R.string.fidelity_popup)
                    .setPositiveButton(R.string.yes, FidelityAlertSearchListener(storeId, reviewOrderFragment))
                    .setNegativeButton(R.string.no, FidelityAlertGoToPaymentsListener(reviewOrderFragment))
                    .show()

            // Setting the flag makes the next call skip the prompt and go straight to the address
            // check, until something clears isRefreshing.
            presenter.isRefreshing = true
        } else {
            presenter.checkAddressAndGoToPayments()
        }
    }
}
