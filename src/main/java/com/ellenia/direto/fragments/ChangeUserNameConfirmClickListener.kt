/*
 * Confirms a name change typed into a dialog. The text goes to the presenter, and its reply
 * decides whether the dialog closes or stays open with an error under the field.
 */
package com.ellenia.direto.fragments

import android.support.design.widget.TextInputLayout
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.EditText

import com.ellenia.direto.presenters.ReviewOrderPresenter

class ChangeUserNameConfirmClickListener(
        private val fragment: ReviewOrderFragment,
        private val input: EditText,
        private val inputWrapper: TextInputLayout,
        private val dialog: AlertDialog
) : View.OnClickListener
{
        override fun onClick(view: View)
        {
                val presenter = fragment.presenter as ReviewOrderPresenter
                // A null result means the name was accepted and the dialog closes; any non-null
                // string is shown as the error exactly as returned.
                when (val errorMessage = presenter.onChangeUserName(input.text.toString()))
                {
                        null -> {
                                fragment.closeDialog(input, dialog)
                        }
                        else -> {
                                inputWrapper.error = errorMessage
                        }
                }
        }
}
