package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.Card

/**
 * Drops the card's row at once; a refused removal reloads the list.
 */
class RemoveCardAction(private val card: Card) : (ProfileFragment) -> Unit {
    override fun invoke(fragment: ProfileFragment) {
        // Runs before the server answers; nothing happens while there is no adapter.
        fragment.adapter?.removeCard(card)
    }
}
