/*
 * Reply whose data holds the user's member-get-member code and voucher; status and message go to
 * BaseResponse.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class MemberGetMemberCodeResponse(
        @SerializedName("status")
        override val statusString: String?,

        @SerializedName("message")
        override val message: String?,

        @SerializedName("data")
        var data: MemberGetMemberCodeWrapper?
) : BaseResponse()
