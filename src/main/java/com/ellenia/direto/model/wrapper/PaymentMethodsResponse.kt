/*
 * Maps a payment-methods JSON reply with Gson: "status" and "message" fill the BaseResponse
 * overrides, and "data" carries a PaymentMethodsList, which may be null.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class PaymentMethodsResponse(@SerializedName("status")
                                  override var statusString: String?,
                                  @SerializedName("message")
                                  override var message: String?,
                                  @SerializedName("data")
                                  var  data: PaymentMethodsList?): BaseResponse()
