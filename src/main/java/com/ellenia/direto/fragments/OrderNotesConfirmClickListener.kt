/*
 * Saves order notes typed in a dialog. It logs an event, stores the text in the cart repository
 * under the fragment's store, copies it into the on-screen notes field and closes the dialog.
 */
package com.ellenia.direto.fragments

import android.support.design.widget.TextInputEditText
import android.support.v7.app.AlertDialog
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText

import com.ellenia.direto.R
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.presenters.ReviewOrderPresenter

class OrderNotesConfirmClickListener(
        private val fragment: ReviewOrderFragment,
        private val input: EditText,
        private val dialog: AlertDialog
) : View.OnClickListener
{
        override fun onClick(view: View)
        {
                ga3.logEvent("cart", "add_note")
                val notes = input.text.toString()
                val presenter = fragment.presenter as ReviewOrderPresenter
                presenter.cartRepository.setNotes(fragment.mStoreId, notes)
                // Writing the field directly keeps the visible notes in step with what was stored;
                // requireView throws if the fragment has no view.
                fragment.requireView().findViewById<TextInputEditText>(R.id.order_notes).text = SpannableStringBuilder(notes)
                fragment.closeDialog(input, dialog)
        }
}
