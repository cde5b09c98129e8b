/*
 * An order row with a warning message; disabled must be given, and id returns orderId.
 */
package com.ellenia.direto.model

data class OrderWarning(private val orderId: Long?
                        , @JvmField val message: String?
                        , override val disabled: Boolean) : OrderBase(orderId, disabled)
{
    override val id: Long?
        get() = orderId
}
