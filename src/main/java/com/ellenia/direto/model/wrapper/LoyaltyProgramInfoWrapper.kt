package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.LoyaltySteps
import com.google.gson.annotations.SerializedName

/**
 * How far the user is in the store's loyalty program: approved and pending amounts (money or
 * orders, as the program counts) and their share of the target.
 */
data class LoyaltyProgramInfoWrapper(
        @SerializedName("prize_available")
        var prizeAvailable: Boolean?,

        @SerializedName("approved")
        var approved: Double?,

        @SerializedName("approved_percent")
        var approvedPercent: Double?,

        @SerializedName("pending")
        var pending: Double?,

        @SerializedName("pending_percent")
        var pendingPercent: Double?,

        @SerializedName("pending_description")
        var pendingDescription: String?,

        @SerializedName("returning_text")
        var returningText: String?,

        @SerializedName("is_expired")
        var isExpired: Boolean?,

        @SerializedName("total")
        var total: Double?,

        @SerializedName("prize_text")
        var prizeText: String?,

        @SerializedName("description")
        var description: String?,

        @SerializedName("loyaltyprogram")
        var loyaltyprogram: Program?
) {
    /**
     * baseCountType is "spent_money_accumulated_value", "spent_money_minimum_value", "returning"
     * or "progressive".
     */
    data class Program(
            @SerializedName("description")
            var description: String?,

            @SerializedName("base_count_type")
            var baseCountType: String?,

            @SerializedName("value_base_count_formatted")
            var valueBaseCountFormatted: String?,

            @SerializedName("steps")
            var steps: List<LoyaltySteps>?
    )
}
