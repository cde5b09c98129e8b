/*
 * Reply whose data holds the list of texts; status and message reach BaseResponse through the
 * overridden properties, and any level may be null.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.Text
import com.google.gson.annotations.SerializedName

data class TextsResponse(
        @SerializedName("status")
        override val statusString: String?,

        @SerializedName("message")
        override val message: String?,

        @SerializedName("data")
        var data: Data?
) : BaseResponse() {
    data class Data(
            @SerializedName("texts") var texts: List<Text>?
    )
}
