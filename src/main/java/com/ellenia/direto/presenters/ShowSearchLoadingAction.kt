/*
 * Builds a cancellable loading dialog for a search and links it to a subscription on the
 * fragment's scroll subject.
 */
package com.ellenia.direto.presenters

import android.support.v7.app.AlertDialog
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.fragments.SearchWaitSubscriber
import com.ellenia.direto.fragments.CancelSearchWaitListener
import com.ellenia.filetDoChef.R

internal object ShowSearchLoadingAction : (StoreFragment) -> Unit {
  override fun invoke(view: StoreFragment) {
    // Subscribing comes first so the cancel button can receive this subscription.
    val subscription = view.mScrollSubject
      .subscribe(SearchWaitSubscriber(view))
    // The dialog is only created and stored in mDialog, not shown; a detached fragment throws
    // here.
    view.mDialog = AlertDialog.Builder(view.activity!!, R.style.DeliveryAlertDialog)
      .setMessage(R.string.loading)
      .setCancelable(true)
      .setNegativeButton(
        R.string.cancel,
        CancelSearchWaitListener(subscription)
      )
      .create()
  }
}
