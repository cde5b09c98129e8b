/*
 * The data part of an address reply, which Gson fills. It pairs an address with its store, the
 * store's formatted phone number and two encoded names, all nullable.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Store
import com.google.gson.annotations.SerializedName

data class AddressWrapper(

    @SerializedName("address")
    var address: Address?,

    @SerializedName("store")
    var store: Store?,

    @SerializedName("formatted_contact_telephone")
    var storeFormattedPhone: String?,

    @SerializedName("encoded_name")
    var storeEncodedName: String?,

    @SerializedName("brand_encoded_name")
    var brandEncodedName: String?)
