/*
 * Rx subscriber that turns an optional address into a StoreFragment's delivery-fee label. A null
 * address replaces the label with a calculate button. A non-null address is stored on the fragment
 * and rendered as text.
 */
package com.ellenia.direto.fragments

import android.view.View
import android.widget.TextView
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.TextHelper
import com.ellenia.filetDoChef.R

class DeliveryFeeSubscriber(
    val fragment: StoreFragment,
    private val feeText: TextView,
    private val calculateButton: View
) : OnNextSubscriber<Address?>() {
    override fun onNext(t: Address?) {
        val address = t
        // The early return leaves the fragment's stored address unchanged.
        if (address == null) {
            calculateButton.visibility = View.VISIBLE
            feeText.visibility = View.GONE
            calculateButton.setOnClickListener(CalculateDeliveryClickListener(this))
            return
        }
        fragment.address = address
        // Free takes priority over any fee. A missing fee gives null and falls through to the
        // not-delivered text. Example: type FIXED shows the value as currency, and any other type
        // shows "starting at" with the percentage.
        val feeText = when {
            address.isFree() -> fragment.getString(R.string.free)
            address.deliveryFee == null -> null
            address.deliveryFee?.type == "FIXED" -> address.deliveryFee?.let {
                TextHelper.formatCurrency(
                    fragment.appCompatActivity,
                    it.value
                )
            }
            else -> address.deliveryFee?.let {
                fragment.getString(
                    R.string.starting_at_y,
                    TextHelper.formatPercent(
                        fragment.requireContext(),
                        it.percentage
                    )
                )
            }
        } ?: fragment.getString(R.string.we_do_not_deliver_in_this_address)
        this.feeText.text = feeText
    }
}
