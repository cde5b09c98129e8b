/*
 * Maps an order-submission reply with Gson: "data" carries a SubmitOrderWrapper, "status" and
 * "message" override BaseResponse, and "code" holds a string to check against the companion
 * values.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class SubmitOrderResponse(@SerializedName("code")
                                var code: String?,
                               @SerializedName("data")
                               var data: SubmitOrderWrapper?,
                               @SerializedName("message")
                                override val message: String?,
                                @SerializedName("status")
                                override val statusString: String?): BaseResponse() {
    /**
     * Values for code that mark missing user information, unavailable items or a needed billing
     * address.
     */
    companion object {
        val INCOMPLETE_USER_INFO = "user_missing_information"
        val UNAVAIBLE_ITEMS = "unavailable_items"
        val CODE_NEED_BILLING_ADDRESS = "need_billing_address"
    }
}
