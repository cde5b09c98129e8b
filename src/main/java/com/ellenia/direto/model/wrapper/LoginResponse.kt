/*
 * Gson maps a login reply's "data", "code", "status" and "message" keys, with "code" as an extra
 * string beside the overridden status and message.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class LoginResponse (
        @SerializedName("data")
        var data: LoginWrapper?,

        @SerializedName("code")
        var code: String?,

        @SerializedName("status")
        override val statusString: String?,

        @SerializedName("message")
        override val message: String?
) : BaseResponse()
