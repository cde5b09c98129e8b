package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.model.UserMessage

/**
 * A plain message: a row at the top of the menu until the user closes it.
 */
internal class UserMessageLetAction(
        private val observer: UserMessageObserver,
        private val message: UserMessage
) : (StoreFragment) -> Unit {
    override fun invoke(fragment: StoreFragment) {
        // No row is added while the menu has no adapter.
        fragment.menuAdapter?.setUserMessage(message)
    }
}
