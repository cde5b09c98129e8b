/*
 * An order row holding the money amounts, an open flag and a reward text; each amount is a
 * nullable Double.
 */
package com.ellenia.direto.model

data class OrderFooter(val orderId: Long?
                       , @JvmField val subtotal: Double?
                       , @JvmField val discount: Double?
                       , @JvmField val deliveryFee: Double?
                       , @JvmField val total: Double?
                       , @JvmField var isOpen: Boolean
                       , @JvmField var reward: String?
                       , override val disabled: Boolean = false) : OrderBase(orderId, disabled)
{
    override val id: Long?
        get() = orderId
}
