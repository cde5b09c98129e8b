/*
 * Stateless fragment action that hides the loading indicator; the categories error path queues it.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment

internal object HideLoadingOnErrorAction : ((StoreFragment) -> Unit) {
    override fun invoke(fragment: StoreFragment) {
        fragment.hideLoading()
    }
}
