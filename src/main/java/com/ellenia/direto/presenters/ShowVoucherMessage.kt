/*
 * Shows the string held in a shared reference, read when the action runs, not when it is created.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import kotlin.jvm.internal.Ref

class ShowVoucherMessage(private val ref: Ref.ObjectRef<String>) : (ReviewOrderFragment) -> Unit {
    override fun invoke(fragment: ReviewOrderFragment) {
        fragment.showVoucherMessage(ref.element)
    }
}
