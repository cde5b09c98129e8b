/*
 * Gson maps the reply's "status", "message" and "data" keys onto these fields, with "data" parsed
 * as a BrandWrapper.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class BrandInfoResponse (
        @SerializedName("status")
        override val statusString: String?,

        @SerializedName("message")
        override var message: String?,

        @SerializedName("data")
        var data: BrandWrapper?
) : BaseResponse()
