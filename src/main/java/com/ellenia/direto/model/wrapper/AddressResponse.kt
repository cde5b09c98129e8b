/*
 * Holds the server's reply to an address request: status, message, an address payload and a raw
 * code string. failCode maps that string onto a fixed set of outcomes.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class AddressResponse (

    @SerializedName("status")
    var status: String?,

    @SerializedName("message")
    var message: String?,

    @SerializedName("data")
    var data: AddressWrapper?,

    @SerializedName("code")
    var rawCode: String?) {

    enum class Code(val rawValue: String) {
        OtherStoreCanDeliver("other_store_can_deliver"),
        ZipCodeInactive("failed_inactivated_zipcode"),
        MoreInfoNeeded("more_info_needed"),
        None("none")
    }

    /**
     * Derived from rawCode on each read and never taken from the stored value. "more_info_needed"
     * gives MoreInfoNeeded; null or any unlisted string gives None.
     */
    var failCode: AddressResponse.Code = Code.ZipCodeInactive
    get() {
        return when (rawCode) {
            AddressResponse.Code.OtherStoreCanDeliver.rawValue -> {
                Code.OtherStoreCanDeliver
            }
            AddressResponse.Code.ZipCodeInactive.rawValue -> {
                Code.ZipCodeInactive
            }
            AddressResponse.Code.MoreInfoNeeded.rawValue -> {
                Code.MoreInfoNeeded
            }
            else -> Code.None
        }
    }
}
