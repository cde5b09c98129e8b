/*
 * On completion, hides the StoreFragment's loading indicator.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment

internal object HideLoadingOnCompleteAction : (StoreFragment) -> Unit {
  override fun invoke(view: StoreFragment) {
    view.hideLoading()
  }
}
