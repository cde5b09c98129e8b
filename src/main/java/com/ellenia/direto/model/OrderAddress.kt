/*
 * An order row holding an address text and a take-out flag; disabled defaults to false.
 */
package com.ellenia.direto.model

data class OrderAddress(private val orderId: Long?
                        , val address: String?
                        , val isTakeOut: Boolean?
                        , override val disabled: Boolean = false) : OrderBase(orderId, disabled)
{
    /**
     * Returns the same orderId given to OrderBase.
     */
    override val id: Long?
        get() = orderId
}
