/*
 * Maps a scheduling-hours JSON reply with Gson: the "status" and "message" keys fill the
 * BaseResponse overrides, and "data" holds an AvailableDaysWrapper, which may be null.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class OrderSchedulingHoursResponse(@SerializedName("status")
                                  override var statusString: String?,
                                  @SerializedName("message")
                                  override var message: String?,
                                  @SerializedName("data")
                                  var  data: AvailableDaysWrapper?): BaseResponse()
