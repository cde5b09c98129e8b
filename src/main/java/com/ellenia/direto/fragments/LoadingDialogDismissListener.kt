/*
 * Dismiss handler that unsubscribes the presenter's subscription if it is still active, then sets
 * isCheckingAddress to true.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface

import com.ellenia.direto.presenters.ReviewOrderPresenter

class LoadingDialogDismissListener(private val fragment: ReviewOrderFragment) : DialogInterface.OnDismissListener {

  override fun onDismiss(dialog: DialogInterface) {
    val presenter = fragment.presenter as ReviewOrderPresenter
    // Nothing is unsubscribed when the subscription is null or already unsubscribed.
    if (presenter.subscription != null && presenter.subscription?.isUnsubscribed == false) {
      presenter.subscription?.unsubscribe()
    }

    // This runs whether or not a subscription was cancelled.
    presenter.isCheckingAddress = true
  }
}
