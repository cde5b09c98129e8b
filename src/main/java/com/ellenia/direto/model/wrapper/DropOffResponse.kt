/*
 * Gson fills "status", "message" and a DropOffItems "data" payload; all three are val, so code
 * cannot reassign them after parsing.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class DropOffResponse (
        @SerializedName("status")
        override val statusString: String?,

        @SerializedName("message")
        override val message: String?,

        @SerializedName("data")
        val data: DropOffItems?
) : BaseResponse()
