/*
 * Reply holding the user's addresses as an AddressesListWrapper under data, with status and
 * message for BaseResponse.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class UserAddressesResponse(
        @SerializedName("status")
        override val statusString: String?,

        @SerializedName("message")
        override val message: String?,

        @SerializedName("data")
        var data: AddressesListWrapper?
) : BaseResponse()
