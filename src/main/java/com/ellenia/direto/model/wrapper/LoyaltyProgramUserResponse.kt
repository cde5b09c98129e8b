/*
 * Reply whose status and message feed BaseResponse through overrides and whose data carries the
 * user's details.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

/**
 * The user as the loyalty program knows them.
 */
data class LoyaltyProgramUserResponse(
        @SerializedName("status")
        override val statusString: String?,

        @SerializedName("message")
        override val message: String?,

        @SerializedName("data")
        var data: Data?
) : BaseResponse() {
    /**
     * Field names keep the server's snake_case form; each of name, document, telephone and email
     * may be null.
     */
    data class Data(
            @SerializedName("user_name") var user_name: String?,
            @SerializedName("user_document") var user_document: String?,
            @SerializedName("user_telephone") var user_telephone: String?,
            @SerializedName("user_email") var user_email: String?
    )
}
