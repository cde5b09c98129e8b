/*
 * Turns a user's loyalty reward into fragment state: a progressive-reward flag, a shipping-reward
 * flag, and a description label built from the benefit type and shown on the fragment.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.entity.UserLoyalty
import com.ellenia.filetDoChef.R

class LoyaltyRewardLabel(private val loyalty: UserLoyalty) : (ReviewOrderFragment) -> Unit {
    override fun invoke(view: ReviewOrderFragment) {
        view.apply {
            progressiveFidelity = loyalty.rewardType == "progressive"
            isShippingReward = loyalty.isShipping()

            // Example: fixed_value passes its parsed value, formatted with formatCurrency, into
            // value_prize; percentage with benefitValue "15" passes "15%"; menu_item shows the raw
            // value, or empty when null; unknown types give an empty label.
            val label = when (loyalty.benefitType) {
                "fixed_value" -> DeliveryApplication.getInstance().resources.getString(
                    R.string.value_prize,
                    loyalty.parseBenefitValue().formatCurrency()
                )
                "percentage" -> DeliveryApplication.getInstance().resources.getString(
                    R.string.value_prize,
                    "${loyalty.benefitValue}%"
                )
                "menu_item" -> loyalty.benefitValue ?: ""
                "shipping" -> DeliveryApplication.getInstance().resources.getString(R.string.free_shipping_prize)
                else -> ""
            }

            showLoyaltyDescription(label)
        }
    }
}
