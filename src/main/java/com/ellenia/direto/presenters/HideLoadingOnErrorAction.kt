/*
 * Hides the StoreFragment's loading indicator after an error.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment

internal object HideLoadingOnErrorAction : (StoreFragment) -> Unit {
  override fun invoke(view: StoreFragment) {
    view.hideLoading()
  }
}
