package com.ellenia.direto.presenters

import com.ellenia.direto.model.wrapper.StoreResponse
import com.ellenia.direto.utils.OnNextSubscriber

/**
 * Handles the [StoreResponse] loaded for a store's encoded name
 * and drives the UI through [StorePresenter.runWhenAttached] actions.
 */
class MenuLoadSubscriber(
  private val presenter: StorePresenter,
  private val menuText: String?
) : OnNextSubscriber<StoreResponse?>() {

  /**
   * Rendering, including a null response, is handled by the presenter's static helper.
   */
  override fun onNext(storeResponse: StoreResponse?) {
    StorePresenter.renderStore(presenter, menuText, storeResponse)
  }

  /**
   * The error is shown first and loading hidden second, both queued until a view is attached.
   */
  override fun onError(e: Throwable) {
    presenter.runWhenAttached(ShowErrorAction(e))
    presenter.runWhenAttached(HideLoadingOnErrorAction)
  }

  /**
   * Completion only hides loading; the store itself was rendered in onNext.
   */
  override fun onCompleted() {
    presenter.runWhenAttached(HideLoadingOnCompleteAction)
  }
}
