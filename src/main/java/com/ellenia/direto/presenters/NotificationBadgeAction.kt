/*
 * Stateless fragment action that hands a ShowNotificationBadgeAction for this fragment to its
 * options-menu observer.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ShowNotificationBadgeAction
import com.ellenia.direto.fragments.StoreFragment

internal object NotificationBadgeAction : ((StoreFragment) -> Unit) {
    override fun invoke(fragment: StoreFragment) {
        fragment.observeOptionsMenu(ShowNotificationBadgeAction(fragment))
    }
}
