/*
 * Asks a store fragment to show its about-us content; one stateless shared instance is exposed.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.StoreFragment

internal class AboutUsAction : (StoreFragment) -> Unit {
    override fun invoke(fragment: StoreFragment) {
        fragment.showAboutUs()
    }

    companion object {
        val instance = AboutUsAction()
    }
}
