/*
 * A click listener that restarts the whole location search on the given presenter.
 */
package com.ellenia.direto.presenters

import android.view.View

internal class RetryLocationSearchListener(private val presenter: MyLocationPresenter) : View.OnClickListener {
    override fun onClick(view:View) {
        presenter.onInitLocationSearch()
    }
}
