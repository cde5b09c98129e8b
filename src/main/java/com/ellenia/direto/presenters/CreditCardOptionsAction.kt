/*
 * Shows a list dialog of options for one card on the profile screen. The click listener gets this
 * action back, so it can reach the presenter and the card.
 */
package com.ellenia.direto.presenters

import android.support.v7.app.AlertDialog
import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.Card
import com.ellenia.filetDoChef.R

internal class CreditCardOptionsAction(val presenter: ProfilePresenter, val card: Card) : (ProfileFragment) -> Unit {
    override fun invoke(fragment: ProfileFragment) {
        // The `!!` throws if the fragment has no context.
        val context = fragment.context!!
        AlertDialog.Builder(context, R.style.DeliveryAlertDialog)
                .setItems(R.array.card_options_array, CreditCardOptionsListener(this))
                .create().show()
    }
}
