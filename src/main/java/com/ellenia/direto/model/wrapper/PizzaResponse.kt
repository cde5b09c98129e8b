/*
 * Maps a pizza JSON reply with Gson: "status" and "message" override BaseResponse properties, and
 * "data" holds one Pizza entity, which may be null.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.Pizza
import com.google.gson.annotations.SerializedName

data class PizzaResponse(@SerializedName("status")
                         override val statusString: String?,
                         @SerializedName("message")
                         override var message: String?,
                         @SerializedName("data")
                         var  data: Pizza?): BaseResponse()
