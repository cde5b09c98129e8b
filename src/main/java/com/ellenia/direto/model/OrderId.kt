/*
 * An order row carrying only an order id, which id returns.
 */
package com.ellenia.direto.model

data class OrderId(val orderId: Long?) : OrderBase(orderId)
{
    override val id: Long?
        get() = orderId
}
