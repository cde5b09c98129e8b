/*
 * Reply to a voucher code: data.voucher holds the voucher for the code, and status and message
 * reach BaseResponse through the overridden properties.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.Voucher
import com.google.gson.annotations.SerializedName

data class VoucherCodeResponse(
        @SerializedName("status")
        override val statusString: String?,

        @SerializedName("message")
        override val message: String?,

        @SerializedName("data")
        var data: Data?
) : BaseResponse() {
    data class Data(
            @SerializedName("voucher") var voucher: Voucher?
    )
}
