/*
 * Fills the expiry-date field with a supplied value and then posts CardExpiryClickRunnable on the
 * right action button.
 */
package com.ellenia.direto.fragments

import android.support.design.widget.FloatingActionButton
import com.ellenia.direto.R
import com.ellenia.direto.widgets.GenericMaskedInput

class CardExpiryPhonyFormFunction(
    internal val fragment: CardDetailsFragment
) : (String?) -> Unit {
    override fun invoke(expiryDate: String?) {
        // While billingAddressUnchecked is true, nothing is filled in and nothing is posted.
        if (!fragment.billingAddressUnchecked) {
            // A missing expiry field or an unbound view skips setText, and the runnable is posted
            // regardless.
            fragment.fields.find {
                it.labelRes == com.ellenia.filetDoChef.R.string.card_expiry_hint
            }?.view?.findViewById<GenericMaskedInput?>(R.id.editText)?.apply {
                setText(expiryDate)
            }

            val actionView = fragment.requireView().findViewById<FloatingActionButton>(R.id.right_button)
            actionView.post(CardExpiryClickRunnable(this))

        }
    }

}
