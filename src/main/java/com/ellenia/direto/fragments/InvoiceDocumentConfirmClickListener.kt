/*
 * Confirms the invoice document entered in a dialog. It logs an event, then checks the text as a
 * CNPJ or CPF. On success it hands the text to the presenter and closes the dialog; an invalid
 * entry leaves the dialog open with an error under the field.
 */
package com.ellenia.direto.fragments

import android.support.design.widget.TextInputLayout
import android.support.v7.app.AlertDialog
import android.view.View

import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.presenters.ReviewOrderPresenter
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.direto.widgets.CpfOrCnpjInput
import com.ellenia.filetDoChef.R

class InvoiceDocumentConfirmClickListener(
        private val fragment: ReviewOrderFragment,
        private val input: CpfOrCnpjInput,
        private val inputWrapper: TextInputLayout,
        private val dialog: AlertDialog
) : View.OnClickListener
{
        override fun onClick(view: View)
        {
                ga3.logEvent("cart", "add_doc")
                val invoiceDocument = input.getText().toString()
                // An empty field skips validation and is passed on with the flag false, so
                // clearing the document is accepted.
                val changeInvoiceDocument = invoiceDocument.isNotEmpty()
                if (changeInvoiceDocument &&
                    !ValidationUtil.isValidCnpj(invoiceDocument) &&
                    !ValidationUtil.isValidCpf(invoiceDocument))
                {
                        inputWrapper.error = fragment.getString(R.string.invalid_cpf_cnpj)
                        return
                }
                val presenter = fragment.presenter as ReviewOrderPresenter
                presenter.onChangeInvoiceDocument(invoiceDocument, changeInvoiceDocument)
                fragment.closeDialog(input, dialog)
        }
}
