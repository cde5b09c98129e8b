/*
 * Callback that swaps the notifications menu icon to the unread-badge drawable.
 */
package com.ellenia.direto.fragments

import android.support.v4.content.ContextCompat
import android.view.Menu
import com.ellenia.direto.R

class ShowNotificationBadgeAction(private val fragment: StoreFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a Menu; a missing item is skipped, and a null activity throws.
        val item = (p1 as Menu).findItem(R.id.notifications) ?: return
        item.icon = ContextCompat.getDrawable(fragment.activity!!, com.ellenia.filetDoChef.R.drawable.ic_notifications_with_unread_badge)
    }
}
