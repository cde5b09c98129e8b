/*
 * Delayed click step for ScrollAndClickItemSubscriber that is skipped if the fragment was detached
 * during the wait.
 */
package com.ellenia.direto.fragments

class ScrollAndClickRunnable(val subscriber: ScrollAndClickItemSubscriber): Runnable {
    override fun run() {
        if (!subscriber.fragment.isAdded) return
        subscriber.fragment.storePresenter.clickItem(subscriber.item)
    }
}
