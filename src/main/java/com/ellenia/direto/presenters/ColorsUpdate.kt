/*
 * Applies a store's colour to the search fragment's search bar. The colour is parsed when the
 * update runs against a fragment, and the bar's background drawable is tinted with SRC_ATOP.
 */
package com.ellenia.direto.presenters

import android.graphics.PorterDuff
import android.widget.EditText

import com.ellenia.direto.R
import com.ellenia.direto.fragments.SearchMenuFragment
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.utils.ColorUtil


class ColorsUpdate(private val store: BasicStore) : (SearchMenuFragment) -> Unit {

    override fun invoke(view: SearchMenuFragment) {
        val storeColor = ColorUtil.parseColor(store.color)
        // Nothing is tinted if the fragment has no view yet, the search bar is missing, or it has
        // no background.
        view.view?.findViewById<EditText>(R.id.searchBar)?.let {
            it.background?.setColorFilter(storeColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

}
