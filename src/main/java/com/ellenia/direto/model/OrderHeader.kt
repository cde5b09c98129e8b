/*
 * An order row wrapping an Order entity; disabled has no default here and must be given.
 */
package com.ellenia.direto.model

import com.ellenia.direto.model.entity.Order

data class OrderHeader(private val orderId: Long?
                       , val order: Order?
                       , override val disabled: Boolean) : OrderBase(orderId, disabled)
{
    override val id: Long?
        get() = orderId
}
