/*
 * A reply with only status, message and a raw code string; BaseResponse supplies statusType.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class BasicResponse (

    @SerializedName("status")
    override var statusString: String?,

    @SerializedName("message")
    override var message: String?,

    @SerializedName("code")
    var code: String?): BaseResponse()
