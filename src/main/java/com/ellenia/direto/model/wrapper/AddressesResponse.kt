/*
 * A reply envelope whose status and message feed BaseResponse.statusType, with the address list
 * under "data".
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class AddressesResponse (

    @SerializedName("status")
    override val statusString: String?,

    @SerializedName("message")
    override val message: String?,

    @SerializedName("data")
    var data: AddressesListWrapper? ): BaseResponse()
