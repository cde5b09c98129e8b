package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.Card

/**
 * Rebuilds the card rows; a tap on a card opens its options, on the last row adds a card.
 */
class ShowCardsAction(private val cards: List<Card>) : (ProfileFragment) -> Unit {
    override fun invoke(fragment: ProfileFragment) {
        // The fragment's card action is passed on each reload, so rows built now use it.
        fragment.adapter?.reloadCards(cards, fragment.selectCreditCardAction)
    }
}
