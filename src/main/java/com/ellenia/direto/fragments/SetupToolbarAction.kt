/*
 * When invoked, sets the fragment's toolbar title from app resources and installs that toolbar as
 * the host activity's support action bar.
 */
package com.ellenia.direto.fragments

import android.support.v7.widget.Toolbar

import com.ellenia.direto.R
import com.ellenia.filetDoChef.R as AppR

class SetupToolbarAction(
    private val fragment: ReviewOrderFragment
) : () -> Unit {

    override fun invoke() {
        val toolbar = fragment.requireView().findViewById<Toolbar>(R.id.toolbar)
        // The title string comes from the AppR resources, while the toolbar id comes from this
        // package's own R.
        toolbar.title = fragment.resources.getString(AppR.string.review_order_fragment_title)
        with (fragment.appCompatActivity) { setSupportActionBar(fragment.requireView().findViewById<Toolbar>(R.id.toolbar)) }
    }
}
