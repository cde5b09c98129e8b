/*
 * Holds the orders list read from the orders key; it may be null.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.Order
import com.google.gson.annotations.SerializedName

data class OrdersWrapper(
        @SerializedName("orders")
        var orders: List<Order>?
)
