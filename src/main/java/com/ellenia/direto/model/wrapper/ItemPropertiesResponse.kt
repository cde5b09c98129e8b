/*
 * Gson fills "status", "message" and "data" from the reply, parsing "data" into a PropertiesList;
 * keys missing from the JSON stay null.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class ItemPropertiesResponse (
        @SerializedName("status")
        override var statusString: String?,

        @SerializedName("message")
        override var message: String?,

        @SerializedName("data")
        var data: PropertiesList?
) : BaseResponse()
