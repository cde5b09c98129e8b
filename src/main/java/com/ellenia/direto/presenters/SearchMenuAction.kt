/*
 * Opens the menu search screen for the given categories and expects a result back.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.model.entity.Category

internal class SearchMenuAction(
  private val items: ArrayList<Category>
) : (StoreFragment) -> Unit {
  override fun invoke(view: StoreFragment) {
    // The result is delivered to the fragment under request code 101.
    view.startActivityForResult(
      IntentsFactory.searchMenuIntent(view.activity, items),
      101
    )
  }
}
