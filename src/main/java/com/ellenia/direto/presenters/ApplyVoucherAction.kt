/*
 * Puts the voucher's code on the review fragment, then asks the user to confirm, handing the
 * coupon code, name and description to ApplyVoucherInsteadAction; a view that isn't a
 * ReviewOrderFragment makes the cast throw.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.ApplyVoucherInsteadAction
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.interfaces.views.BaseView
import com.ellenia.direto.model.entity.Voucher

internal class ApplyVoucherAction(val voucher: Voucher, val couponCode:String?, val couponName:String?, val couponDescription:String?) : (BaseView) -> Unit {
    override fun invoke(view: BaseView) {
        view as ReviewOrderFragment
        view.voucherCode = voucher.code
        view.showVoucherConfirmation(ApplyVoucherInsteadAction(view, couponCode, couponName, couponDescription))
    }

}
