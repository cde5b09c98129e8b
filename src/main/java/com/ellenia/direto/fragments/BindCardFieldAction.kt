/*
 * Binds one card Field to its inflated page view: it sets the label text, configures the masked
 * input with the field's text watcher, input type and mask, and hooks up editor actions. Storing
 * the view on the field lets the CVV and expiry helpers find that input later.
 */
package com.ellenia.direto.fragments

import android.view.View
import com.ellenia.direto.R
import com.ellenia.direto.widgets.DeliveryTextView
import com.ellenia.direto.widgets.GenericMaskedInput

class BindCardFieldAction(
    internal val fragment: CardDetailsFragment
) : ((Field, View) -> Unit) {
    override fun invoke(field: Field, view: View) {
        val context = view.context
        //field label
        val label = view.findViewById<DeliveryTextView>(R.id.fieldLabel)
        label.text = context.getString(field.labelRes)

        //field input
        val input = view.findViewById<GenericMaskedInput>(R.id.editText)
        input.addTextChangedListener(field.textWatcher)
        input.inputType = field.inputType
        input.setInputMask(field.inputMask)

        // Only the card-number field gets autofill, and it is picked out by comparing the label
        // resource.
        if (field.labelRes == com.ellenia.filetDoChef.R.string.card_number) {
            fragment.setupAutofill(input, view.context)
        }
        input.setOnEditorActionListener(CardDetailsEditorActionListener(this, field, view))

        // This runs last, so field.view is set only after the input is fully configured.
        field.view = view
    }
}
