package com.ellenia.direto.model

import com.ellenia.direto.model.wrapper.LoyaltyProgramInfoWrapper

data class OrderPromotions(private val orderId: Long?
                           , val loyaltyProgram: LoyaltyProgramInfoWrapper?) : OrderBase(null)
{
    /**
     * Leaves orderId null, so id returns null; OrderBase receives null whichever constructor is
     * used.
     */
    constructor(loyaltyProgram: LoyaltyProgramInfoWrapper?) : this(null, loyaltyProgram)

    override val id: Long?
        get() = orderId
}
