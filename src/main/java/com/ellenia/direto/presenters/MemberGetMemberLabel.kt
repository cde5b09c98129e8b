/*
 * Stores a voucher's discount as the fragment's member value and shows its description as the
 * member label, empty when null.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.entity.Voucher

class MemberGetMemberLabel(private val voucher: Voucher) : (ReviewOrderFragment) -> Unit {
    override fun invoke(view: ReviewOrderFragment) {
        view.memberValue = voucher.discountValue()

        view.setMemberLabel(voucher.description ?: "")
    }
}
