/*
 * Holds one order read from the order key; it may be null.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.Order
import com.google.gson.annotations.SerializedName

data class OrderWrapper(
        @SerializedName("order")
        var order: Order?
)
