package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment

/**
 * Shows the loading indicator on the attached fragment.
 */
internal object ShowLoadingAction : (StoreFragment) -> Unit {
  override fun invoke(view: StoreFragment) {
    view.showLoading()
  }
}
