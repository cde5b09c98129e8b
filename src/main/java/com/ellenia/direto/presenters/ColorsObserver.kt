/*
 * Forwards each non-null store from a LiveData to the search presenter as a ColorsUpdate, so the
 * search bar gets the store's colour.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer

import com.ellenia.direto.model.entity.BasicStore

class ColorsObserver(private val presenter: SearchMenuPresenter) : Observer<BasicStore> {

    override fun onChanged(newData: BasicStore?) {
        newData?.let {
            presenter.runWhenAttached(ColorsUpdate(it))
        }
    }

}
