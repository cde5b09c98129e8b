/*
 * A click listener that restarts the location search through the presenter's onInitLocationSearch.
 */
package com.ellenia.direto.presenters

import android.view.View

internal class RetryNearAddressesListener(private val presenter: MyLocationPresenter) : View.OnClickListener {
    override fun onClick(view: View) {
        presenter.onInitLocationSearch()
    }
}
