/*
 * Subscriber that runs the function once, on the first non-null Menu, then stops listening.
 */
package com.ellenia.direto.fragments

import android.view.Menu
import com.ellenia.direto.utils.OnNextSubscriber

internal class OptionsMenuCreatedSubscriber(private val function: (Menu) -> Unit) : OnNextSubscriber<Menu>() {
    override fun onNext(menu: Menu?) {
        if (menu != null) {
            function(menu)
            unsubscribe()
        }
    }
}
