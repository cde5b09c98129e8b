/*
 * Copies the loaded store's takeout settings onto the review fragment, then rebuilds its takeout
 * options.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment


class StoreTakeoutUpdate(private val callback: StoreLoadedCallback) : Function1<ReviewOrderFragment, Unit> {

    override fun invoke(view: ReviewOrderFragment) {
        // Takeout is enabled only when deliveryType equals 1.
        view.mHasTakeOut = callback.store.deliveryType == 1
        view.mTakeoutTime = callback.store.takeoutTime
        view.refreshTakeoutOptions()
    }

}
