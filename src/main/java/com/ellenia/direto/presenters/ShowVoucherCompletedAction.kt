/*
 * Hides the review order fragment's loading indicator once voucher validation completes.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment

object ShowVoucherCompletedAction : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as ReviewOrderFragment).hideLoading()
    }
}
