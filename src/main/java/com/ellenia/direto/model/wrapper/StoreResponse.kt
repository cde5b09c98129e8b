/*
 * Maps a store reply with Gson: "status" and "message" override BaseResponse, and the read-only
 * "data" property holds one Store, which may be null.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.Store
import com.google.gson.annotations.SerializedName

data class StoreResponse(@SerializedName("status")
                         override val statusString: String?,
                         @SerializedName("message")
                         override val message: String?,
                         @SerializedName("data")
                         val data: Store?): BaseResponse()
