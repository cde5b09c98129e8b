/*
 * Click handler that passes the fragment to ReviewOrderFragment's class-level
 * onClickInvoiceDocument, ignoring the clicked view.
 */
package com.ellenia.direto.fragments

import android.view.View

class ShowInvoiceClickListener(
        private val fragment: ReviewOrderFragment
) : View.OnClickListener
{
        override fun onClick(view: View)
        {
                ReviewOrderFragment.onClickInvoiceDocument(fragment)
        }
}
