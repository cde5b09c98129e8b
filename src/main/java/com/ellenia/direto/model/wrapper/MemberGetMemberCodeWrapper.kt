package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.Voucher
import com.google.gson.annotations.SerializedName

/**
 * The user's own member-get-member code, the voucher a friend gets with it and the prizes earned
 * so far.
 */
data class MemberGetMemberCodeWrapper(
        @SerializedName("voucher")
        var voucher: Voucher?,

        @SerializedName("user_code")
        var user_code: UserCode?,

        @SerializedName("prizes_to_redeem")
        var prizes_to_redeem: Int?
) {
    /**
     * The code sits in a nested object, as in "user_code": {"code": "..."}, not as a bare string.
     */
    data class UserCode(
            @SerializedName("code")
            var code: String?
    )
}
