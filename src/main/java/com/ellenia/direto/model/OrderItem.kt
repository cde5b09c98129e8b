/*
 * An order row for one Item; isOpen starts null rather than false, and disabled defaults to false.
 */
package com.ellenia.direto.model

import com.ellenia.direto.model.entity.Item

data class OrderItem(private val orderId: Long?
                     , val item: Item?
                     , var isOpen: Boolean? = null
                     , override val disabled: Boolean = false) : OrderBase(orderId, disabled)
{
    override val id: Long?
        get() = orderId
}
