package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

/**
 * The id the server gave a saved address.
 */
data class AddAddressResponse(
        @SerializedName("status")
        var status: String?,

        @SerializedName("message")
        var message: String?,

        @SerializedName("data")
        var data: Data?
) {
    /**
     * Only the new address id is read. Gson ignores any other keys inside data.
     */
    data class Data(
            @SerializedName("id") var id: Long?
    )
}
