/*
 * Forwards each menu text change to the attached view as a MenuTitleAction.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer

internal class MenuTextObserver(private val presenter: StorePresenter) : Observer<String?> {
  override fun onChanged(menuText: String?) {
    presenter.runWhenAttached(MenuTitleAction(presenter, menuText))
  }
}
