/*
 * Maps a password-reset reply that carries only the "status" and "message" keys, both nullable and
 * both overriding BaseResponse properties.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponse(@SerializedName("status")
                                 override val statusString: String?,
                                 @SerializedName("message")
                                 override val message: String?
                                 ): BaseResponse()
