package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment

/**
 * Hides loading after categories complete.
 */
internal object HideLoadingAction : ((StoreFragment) -> Unit) {
    override fun invoke(fragment: StoreFragment) {
        fragment.hideLoading()
    }
}
