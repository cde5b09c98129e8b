/*
 * Fragment action that opens the options for the subscriber's item, passing the fragment itself as
 * the first argument.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment

internal class SelectMenuItemOnNextAction(private val subscriber: ProceedSelectMenuItemSubscriber) : ((StoreFragment) -> Unit) {
    override fun invoke(fragment: StoreFragment) {
        fragment.openItemOptions(fragment, subscriber.item)
    }

}
