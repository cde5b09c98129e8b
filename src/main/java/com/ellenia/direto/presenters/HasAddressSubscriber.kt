package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.utils.OnNextSubscriber

/**
 * Subscriber that checks whether an [Address] is present and emits `Boolean`.
 */
class HasAddressSubscriber(
  private val subscriber: OnNextSubscriber<Boolean>
) : OnNextSubscriber<Address?>() {
  /**
   * Maps a null address to false and any address to true, then completes after the single value.
   */
  override fun onNext(address: Address?) {
    subscriber.onNext(address != null)
    subscriber.onCompleted()
  }
}
