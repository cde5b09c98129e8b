/*
 * Decides how a menu item opens once the cart check answers. An explicit false opens the item
 * directly, while true or null queues an action that opens the item's options.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.utils.OnNextSubscriber

class ProceedSelectMenuItemSubscriber(
        private val internalPresenter: StorePresenter,
        val item: Item
) : OnNextSubscriber<Boolean?>() {

    override fun onNext(showNewCartConfirmation: Boolean?) {
        if (internalPresenter.waitingForCart) {
            if (showNewCartConfirmation == false) {
                internalPresenter.openItem(item)
            } else {
                internalPresenter.runWhenAttached(SelectMenuItemOnNextAction(this))
            }

            // Clearing the flag makes later emissions do nothing until the presenter sets
            // waitingForCart again.
            internalPresenter.waitingForCart = false
        }
    }

}
