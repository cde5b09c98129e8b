/*
 * Shows a store fragment's bottom navigation when invoked; one stateless shared instance is
 * exposed.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment

internal class ShowBottomNavigation : (StoreFragment) -> Unit {
    override fun invoke(fragment: StoreFragment) {
        fragment.setBottomNavigationShown(true)
    }

    companion object {
        val instance = ShowBottomNavigation()
    }
}
