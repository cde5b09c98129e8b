/*
 * Gson fills "status", "message" and "data" from the reply, parsing "data" as a BusinessHoursList;
 * any key missing from the JSON stays null.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class BusinessHoursResponse (
        @SerializedName("status")
        override var statusString: String?,

        @SerializedName("message")
        override var message: String?,

        @SerializedName("data")
        var data: BusinessHoursList?
) : BaseResponse()
