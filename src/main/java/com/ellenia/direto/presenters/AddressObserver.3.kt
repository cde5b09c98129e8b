package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.utils.OnNextSubscriber

/**
 * Emits the user's address to a [OnNextSubscriber] and completes the stream.
 */
internal class AddressObserver(
  private val subscriber: OnNextSubscriber<Address?>
) : Observer<Address?> {
  /**
   * Delivers one address, possibly null, and then completes, so later changes reach a subscriber
   * that has already completed.
   */
  override fun onChanged(address: Address?) {
    subscriber.onNext(address)
    subscriber.onCompleted()
  }
}
