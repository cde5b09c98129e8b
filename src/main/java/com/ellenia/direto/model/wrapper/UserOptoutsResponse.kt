/*
 * Opt-out reply that holds status and message itself rather than through BaseResponse;
 * data.emailActive tells whether email messages are on.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

/**
 * Which messages the user still accepts.
 */
data class UserOptoutsResponse(
        @SerializedName("status")
        var status: String?,

        @SerializedName("message")
        var message: String?,

        @SerializedName("data")
        var data: Data?
) {
    data class Data(
            @SerializedName("email_active") var emailActive: Boolean?
    )
}
