/*
 * Gathers what a status row needs for one order: its status, take-out flag, store contact, address
 * and coordinates, timing values and an optional schedule date. OrderBase is always given null,
 * and id returns the orderId field.
 */
package com.ellenia.direto.model

import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Order
import java.util.Calendar

data class OrderStatus(private val orderId: Long?
                       , val status: Order.StatusType?
                       , val isTakeOut: Boolean?
                       , val storeContact: String?
                       , val showCountDownTimer: Boolean?
                       , val deliveryTime: Int?
                       , val takeOutTime: Int?
                       , val approvedTime: Long
                       , val createdTime: Long
                       , val storeWaitingTime: Int
                       , val scheduleDate: Calendar?
                       , val storeAddress: Address?
                       , val storeLat: Double?
                       , val storeLng: Double?) : OrderBase(null)
{
    /**
     * Takes every field except orderId and forwards them in the same order with orderId set to
     * null, so id returns null for rows built this way.
     */
    constructor(status: Order.StatusType?
                , isTakeOut: Boolean?
                , storeContact: String?
                , showCountDownTimer: Boolean?
                , deliveryTime: Int?
                , takeOutTime: Int?
                , approvedTime: Long
                , createdTime: Long
                , storeWaitingTime: Int
                , scheduleDate: Calendar?
                , storeAddress: Address?
                , storeLat: Double?
                , storeLng: Double?) : this(null, status, isTakeOut, storeContact, showCountDownTimer, deliveryTime, takeOutTime, approvedTime, createdTime, storeWaitingTime, scheduleDate, storeAddress, storeLat, storeLng)

    override val id: Long?
        get() = orderId
}
