/*
 * Maps a sign-up reply with Gson: "data" carries a LoginWrapper, "status" and "message" override
 * BaseResponse, and "code" holds a string to check against the companion values.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class SignUpResponse(@SerializedName("data")
                          var data: LoginWrapper?,
                          @SerializedName("code")
                          var code: String?,
                          @SerializedName("status")
                          override val statusString: String?,
                          @SerializedName("message")
                          override val message: String?): BaseResponse() {
    /**
     * Values for code that tell a duplicate document apart from a duplicate email.
     */
    companion object {
        var CODE_DUPLICATE_DOCUMENT = "document_duplicate"
        var CODE_DUPLICATE_EMAIL = "email_duplicate"
    }
}
