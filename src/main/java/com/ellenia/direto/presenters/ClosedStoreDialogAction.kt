/*
 * Shows the store-unavailable dialog on a StoreFragment, passing the open flag given at
 * construction.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ShowClosedStoreDialogAction
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.helpers.DialogHelper

internal class ClosedStoreDialogAction(
  private val isOpen: Boolean
) : (StoreFragment) -> Unit {
  override fun invoke(view: StoreFragment) {
    // A null mBusinessHours on the view is replaced by an empty list, so the helper never receives
    // null.
    DialogHelper.showUnavailableDialog(
      view, isOpen, view.mBusinessHours ?: ArrayList(),
      ShowClosedStoreDialogAction(view)
    )
  }
}
