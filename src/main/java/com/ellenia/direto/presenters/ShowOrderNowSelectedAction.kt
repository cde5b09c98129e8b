/*
 * Tells the review order fragment, passed as the argument, to show order-now as selected.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment

internal class ShowOrderNowSelectedAction : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        (p1 as ReviewOrderFragment).showOrderNowSelected()
    }
}
