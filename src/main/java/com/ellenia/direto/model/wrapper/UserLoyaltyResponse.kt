package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.UserLoyalty
import com.google.gson.annotations.SerializedName

/**
 * The loyalty reward the user can apply to this order.
 */
data class UserLoyaltyResponse(
        @SerializedName("status")
        override val statusString: String?,

        @SerializedName("message")
        override val message: String?,

        @SerializedName("data")
        var data: UserLoyalty?
) : BaseResponse()
