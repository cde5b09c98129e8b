/*
 * Captures a store and two voucher codes and, when invoked, forwards them unchanged to the
 * fragment's applyVoucher.
 */
package com.ellenia.direto.fragments

class ApplyVoucherInsteadAction(
        private val fragment: ReviewOrderFragment,
        private val storeId: String?,
        private val previousVoucher: String?,
        private val newVoucher: String?
) : () -> Unit
{
    override fun invoke()
    {
        fragment.applyVoucher(storeId, previousVoucher, newVoucher)
    }
}
