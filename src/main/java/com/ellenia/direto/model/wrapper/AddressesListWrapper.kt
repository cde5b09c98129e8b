/*
 * Carries the address list read from the JSON "addresses" field, as a mutable list that may be
 * null.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.Address
import com.google.gson.annotations.SerializedName

data class AddressesListWrapper(
        @SerializedName("addresses")
        var addresses: MutableList<Address>?
)
