/*
 * Turns one loyalty step, filled from JSON by Gson, into a localized reward sentence.
 * buildRewardText formats the benefit by matching its type against the StepType keys, then picks a
 * string resource by step number. equals and hashCode compare all three fields.
 */
package com.ellenia.direto.model

import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.formatCurrencyOrNull
import com.ellenia.filetDoChef.R
import com.google.gson.annotations.SerializedName

class LoyaltySteps {

  @SerializedName("benefit_type")
  private var benefitType: String? = null

  @SerializedName("benefit_value")
  private var benefitValue: String? = null

  @SerializedName("step")
  var step: Int? = null

  /**
   * Returns null when step is null, when the type matches no key, or when the formatted benefit is
   * null. Example: type "PERCENTAGE", value "10" and step 3 lowercase to "percentage" and give
   * "10%", and step_reward_other is filled with "3" and "10%".
   */
  fun buildRewardText(): String? {
    step?.let { stepValue ->
      val lookupKey: String? = when (benefitType?.lowercase()) {
        StepType.Percent.lookupKey -> "${benefitValue}%"
        StepType.FixedValue.lookupKey -> benefitValue?.toDoubleOrNull().formatCurrencyOrNull()
        StepType.Custom.lookupKey -> benefitValue
        else -> null
      }

      return lookupKey?.let {
        when {
          // Step 0 uses a separate resource that takes only the benefit.
          stepValue == 0 -> DeliveryApplication.getInstance().getString(R.string.step_reward_zero, lookupKey)
          else -> DeliveryApplication.getInstance().getString(R.string.step_reward_other, stepValue.toString(), lookupKey)
        }
      }
    }
    return null
  }

  /**
   * Keys are matched against the lowercased benefit type, so they must stay lowercase.
   */
  enum class StepType(val lookupKey: String) {
    Percent("percentage"),
    FixedValue("fixed_value"),
    Custom("menu_item")
  }

  override fun equals(other: Any?) =
    this === other ||
      other is LoyaltySteps &&
      benefitType == other.benefitType &&
      benefitValue == other.benefitValue &&
      step == other.step

  override fun hashCode(): Int {
    var result = benefitType?.hashCode() ?: 0
    result = 31 * result + (benefitValue?.hashCode() ?: 0)
    result = 31 * result + (step?.hashCode() ?: 0)
    return result
  }

  override fun toString() = "LoyaltySteps(benefitType=$benefitType, benefitValue=$benefitValue, step=$step)"

}
