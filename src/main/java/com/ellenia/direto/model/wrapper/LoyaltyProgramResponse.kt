/*
 * Reply for one loyalty program: status and message go to BaseResponse through its overrides, and
 * data.loyaltyprogramInfo holds the user's progress as a LoyaltyProgramInfoWrapper.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class LoyaltyProgramResponse(
        @SerializedName("status")
        override val statusString: String?,

        @SerializedName("message")
        override val message: String?,

        @SerializedName("data")
        var data: Data?
) : BaseResponse() {
    data class Data(
            @SerializedName("loyaltyprogram_info")
            var loyaltyprogramInfo: LoyaltyProgramInfoWrapper?
    )
}
