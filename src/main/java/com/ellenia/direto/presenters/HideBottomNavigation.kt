/*
 * Hides a store fragment's bottom navigation when invoked; one stateless shared instance is
 * exposed.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment

internal class HideBottomNavigation : (StoreFragment) -> Unit {
    override fun invoke(fragment: StoreFragment) {
        fragment.setBottomNavigationShown(false)
    }

    companion object {
        val instance = HideBottomNavigation()
    }
}
