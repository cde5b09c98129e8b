/*
 * Gson reads the reply's "status", "message" and "data" keys into these fields, with "data" parsed
 * as a CardsList.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class CardsResponse (
        @SerializedName("status")
        override var statusString: String?,

        @SerializedName("message")
        override var message: String?,

        @SerializedName("data")
        var data: CardsList?
) : BaseResponse()
