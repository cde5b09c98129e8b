/*
 * A stateless singleton that hides the loading indicator when run against the location screen.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.MyLocationFragment

internal object HideLoadingAction : Function1<MyLocationFragment, Unit> {
    override fun invoke(view: MyLocationFragment) {
        view.hideLoading()
    }
}
