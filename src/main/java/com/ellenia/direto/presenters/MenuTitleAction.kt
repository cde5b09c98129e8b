/*
 * Sets the StoreFragment title from menu text, falling back to the menu string resource.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.filetDoChef.R

internal class MenuTitleAction(
  private val presenter: StorePresenter,
  private val menuText: String?
) : (StoreFragment) -> Unit {
  override fun invoke(view: StoreFragment) {
    // Null and whitespace-only text both fall back, e.g. "  " gives the menu string.
    val title = if (menuText == null || menuText!!.isBlank())
      presenter.app.getString(R.string.menu)
    else
      menuText
    view.mTitle = title
  }
}
