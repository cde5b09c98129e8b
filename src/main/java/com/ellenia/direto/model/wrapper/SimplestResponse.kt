/*
 * Maps the smallest reply shape, holding only "status" and "message" as overrides of BaseResponse
 * properties.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class SimplestResponse(@SerializedName("status")
                            override var statusString: String?,
                            @SerializedName("message")
                            override var message: String?): BaseResponse()
