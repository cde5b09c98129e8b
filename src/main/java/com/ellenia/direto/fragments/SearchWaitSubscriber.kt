/*
 * Subscriber that closes the fragment's wait dialog, if it is showing, and then asks the presenter
 * to simulate a search click.
 */
package com.ellenia.direto.fragments

import com.ellenia.direto.utils.OnNextSubscriber

class SearchWaitSubscriber(private val fragment: StoreFragment) : OnNextSubscriber<Any>() {
    override fun onNext(t: Any?) {
        // The unsubscribed check drops every emission after the first.
        if (isUnsubscribed) return
        unsubscribe()
        if (!fragment.isAdded) return
        if (fragment.dialog != null && fragment.dialog!!.isShowing) {
            fragment.dialog!!.dismiss()
        }
        fragment.storePresenter.simulateSearchClick()
    }
}
