package com.ellenia.direto.model

/**
 * Every amount is nullable and total is stored as given, never derived here; isOpen and reward are
 * var, so they can change after construction.
 */
data class OrderFooter(val orderId: Long?
                       , val subtotal: Double?
                       , val discount: Double?
                       , val deliveryFee: Double?
                       , val total: Double?
                       , var isOpen: Boolean
                       , var reward: String?
                       , override val disabled: Boolean = false) : OrderBase(orderId, disabled)
{
    override val id: Long?
        get() = orderId
}
