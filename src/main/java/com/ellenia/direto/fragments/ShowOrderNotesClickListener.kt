/*
 * Click handler that passes the fragment to ReviewOrderFragment's class-level onClickOrderNotes,
 * ignoring the clicked view.
 */
package com.ellenia.direto.fragments

import android.view.View

class ShowOrderNotesClickListener(
        private val fragment: ReviewOrderFragment
) : View.OnClickListener
{
        override fun onClick(view: View)
        {
                ReviewOrderFragment.onClickOrderNotes(fragment)
        }
}
