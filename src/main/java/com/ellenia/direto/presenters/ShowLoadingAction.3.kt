/*
 * Stateless fragment action that shows the fragment's loading indicator.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment

internal object ShowLoadingAction : ((StoreFragment) -> Unit) {
    override fun invoke(fragment: StoreFragment) {
        fragment.showLoading()
    }
}
