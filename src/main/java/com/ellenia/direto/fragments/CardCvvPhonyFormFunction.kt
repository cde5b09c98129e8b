/*
 * Fills the CVV field with a supplied value when billingAddressUnchecked is false. It then posts
 * CardCvvClickRunnable on the right action button.
 */
package com.ellenia.direto.fragments

import android.support.design.widget.FloatingActionButton
import com.ellenia.direto.R
import com.ellenia.direto.widgets.GenericMaskedInput

class CardCvvPhonyFormFunction(
    internal val fragment: CardDetailsFragment
) : (String?) -> Unit {

    override fun invoke(cvv: String?) {
        if (!fragment.billingAddressUnchecked) {
            // If no field has the CVV label, or its view is not bound yet, no text is set, but the
            // runnable is still posted.
            fragment.fields.find {
                it.labelRes == com.ellenia.filetDoChef.R.string.card_cvv_hint
            }?.view?.findViewById<GenericMaskedInput?>(R.id.editText)?.apply {
                setText(cvv)
            }

            // Posting puts the runnable in the view's message queue, so it runs after this call
            // returns rather than inside it.
            val actionView = fragment.requireView().findViewById<FloatingActionButton>(R.id.right_button)
            actionView.post(CardCvvClickRunnable(this))
        }
    }

}
