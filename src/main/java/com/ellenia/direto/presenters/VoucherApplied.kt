/*
 * Shows an applied voucher on the review screen with its code and the voucher's discount text.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.entity.Voucher

import kotlin.jvm.functions.Function1

class VoucherApplied(private val code: String, private val voucher: Voucher) : Function1<ReviewOrderFragment, Unit> {

    override fun invoke(view: ReviewOrderFragment) = view.setVoucher("", code, voucher.discountText())

}
