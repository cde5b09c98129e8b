package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.User
import com.google.gson.annotations.SerializedName

/**
 * status is "success" when the account exists and "fail" when sign-up still needs the second
 * step.
 */
data class LoginWrapper(
        @SerializedName("status")
        var status: String?,

        @SerializedName("user")
        var user: User?,

        @SerializedName("token")
        var token: Token?
) {
    data class Token(
            @SerializedName("value")
            var value: String?
    ) {
        /**
         * Both getters return the same "value" field, so token and accessToken are always equal.
         */
        val token: String? get() = value
        val accessToken: String? get() = value
    }
}
