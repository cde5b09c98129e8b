/*
 * Shows the store's settings notes on the review order fragment.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.entity.Store


class StoreNotesUpdate(private val store: Store) : Function1<ReviewOrderFragment, Unit> {

    override fun invoke(view: ReviewOrderFragment) = view.setStoreNotes(store.settings.notes)

}
