package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.utils.OnNextSubscriber

/**
 * Callback that emits a [Store] to a [OnNextSubscriber] when available.
 */
class StoreByIdCallback(
  private val subscriber: OnNextSubscriber<Store>
) : (Store?) -> Unit {
  /**
   * A null store emits nothing and never completes, so the subscriber keeps waiting.
   */
  override fun invoke(store: Store?) {
    if (store != null) {
      subscriber.onNext(store)
      subscriber.onCompleted()
    }
  }
}
