/*
 * Reply whose status and message go to BaseResponse; the voucher sits two levels down, under data
 * and then member_get_member.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.Voucher
import com.google.gson.annotations.SerializedName

/**
 * The member-get-member voucher the user can still use, if any.
 */
data class UserHasMemberGetMemberResponse(
        @SerializedName("status")
        override val statusString: String?,

        @SerializedName("message")
        override val message: String?,

        @SerializedName("data")
        var data: Data?
) : BaseResponse() {
    /**
     * Each level, data, member_get_member and voucher, may be null, so reaching the voucher needs
     * a null check at each one.
     */
    data class Data(
            @SerializedName("member_get_member") var member_get_member: MemberGetMember?
    )

    data class MemberGetMember(
            @SerializedName("voucher") var voucher: Voucher?
    )
}
