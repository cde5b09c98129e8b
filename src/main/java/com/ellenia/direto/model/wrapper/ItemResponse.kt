/*
 * Gson maps "status", "message" and "data" here; unlike the other replies, "data" is a plain
 * string, not a nested object.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class ItemResponse (
        @SerializedName("status")
        override val statusString: String?,

        @SerializedName("message")
        override var message: String?,

        @SerializedName("data")
        var data: String?
) : BaseResponse()
