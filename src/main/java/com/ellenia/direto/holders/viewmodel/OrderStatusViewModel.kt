/*
 * Turns one order's status into the texts, flags and map data that the status screen observes
 * through LiveData. The constructor runs updateStatus once and each later call overwrites the
 * published values. Two private fields carry state across calls: lastStatusType stops the status
 * from moving backwards, and scheduledDate keeps a schedule date that a later update leaves out.
 * updateStatus calls both resolvers several times per update, so each call reads what the previous
 * call stored and the call order matters.
 */
package com.ellenia.direto.holders.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.extensions.formatDate
import com.ellenia.direto.model.OrderStatus
import com.ellenia.direto.model.entity.Order
import com.ellenia.direto.viewmodel.BaseViewModel
import com.ellenia.filetDoChef.R
import java.util.Calendar

class OrderStatusViewModel(private val orderStatus: OrderStatus) : BaseViewModel() {
    val statusType = MutableLiveData<Order.StatusType>()
    @JvmField val contactText = MutableLiveData<String>()
    private val takeOut = MutableLiveData<Boolean>()
    val statusData = MutableLiveData<OrderStatusData>()
    @JvmField val statusText = MutableLiveData<String>()
    @JvmField val scheduledText = MutableLiveData<String>()
    @JvmField val addressText = MutableLiveData<String>()
    var storeData = MutableLiveData<OrderStoreData>()

    private var scheduledDate: Calendar? = null

    private var lastStatusType: Order.StatusType? = null

    init {
        updateStatus(orderStatus)
    }

    /**
     * A null status is treated as not take-out, at coordinates 0.0, with zero times, and with Done
     * as the fallback status type.
     */
    fun updateStatus(status: OrderStatus?) {
        // This runs before the other resolveStatusType calls, so lastStatusType is already updated
        // when the message and flags are worked out below.
        statusType.setValue(resolveStatusType(status?.status ?: Order.StatusType.Done))

        // The schedule date is resolved for this update before the text is built, so a missing
        // date keeps the one already known.
        val dateStr = resolveScheduledDate(status?.scheduleDate)?.let {
            it.formatDate("dd/MM/yyyy 'às' HH:mm")
        } ?: ""
        scheduledText.setValue(
            getApp().resources.getString(R.string.scheduled_order_description, dateStr)
        )
        takeOut.setValue(status?.isTakeOut ?: false)

        statusText.setValue(
            resolveStatusMessage(
                statusType = resolveStatusType(status?.status) ?: Order.StatusType.Done,
                isTakeOut = status?.isTakeOut ?: false,
                isScheduled = resolveScheduledDate(status?.scheduleDate) != null
            )
        )

        // When the address is missing, addressText keeps its previous value instead of being
        // cleared.
        status?.storeAddress?.let {
            addressText.setValue(
                getApp().resources.getString(
                    R.string.store_address,
                    it.street,
                    it.number,
                    it.neighborhood,
                    it.city,
                    it.state
                )
            )
        }

        // The wording depends on the raw scheduleDate of this update, not on the schedule date
        // kept from earlier updates.
        contactText.setValue(status?.storeContact.toString().let {
            if (status?.scheduleDate != null)
                getApp().resources.getString(R.string.pos_checkout_contact_scheduled, it)
            else
                getApp().resources.getString(R.string.pos_checkout_contact, it)
        })

        storeData.setValue(
            OrderStoreData(
                storeLat = status?.storeLat ?: 0.0,
                storeLng = status?.storeLng ?: 0.0,
                isTakeout = status?.isTakeOut ?: false
            )
        )
        // estimatedTime is counted from System.currentTimeMillis() at the moment of this call, so
        // it is only current when updateStatus runs.
        statusData.setValue(
            OrderStatusData(
                showCountdownTimer = showCountdownTimer(
                    statusType = resolveStatusType(status?.status) ?: Order.StatusType.Done,
                    showCountDownTimer = status?.showCountDownTimer ?: false,
                    isTakeOut = status?.isTakeOut ?: false,
                    isScheduled = resolveScheduledDate(status?.scheduleDate) != null
                ),
                showStoreContact = !status?.storeContact.isNullOrEmpty(),
                estimatedTime = calculateCountdown(
                    takeOutTime = status?.takeOutTime,
                    deliveryTime = status?.deliveryTime,
                    approvedTime = status?.approvedTime ?: 0L,
                    createdTime = status?.createdTime ?: 0L,
                    storeWaitingTime = status?.storeWaitingTime ?: 0,
                    isTakeOut = status?.isTakeOut ?: false
                ),
                showScheduled = showScheduled(
                    isTakeOut = status?.isTakeOut ?: false,
                    isScheduled = resolveScheduledDate(status?.scheduleDate) != null,
                    statusType = resolveStatusType(status?.status) ?: Order.StatusType.Done
                )
            )
        )
    }

    data class OrderStatusData(
        var showCountdownTimer: Boolean,
        var showStoreContact: Boolean,
        var estimatedTime: Long,
        var showScheduled: Boolean
    )

    data class OrderStoreData(
        var storeLat: Double,
        var storeLng: Double,
        var isTakeout: Boolean
    )

    // Keeps the previous status when the new one would move the order backwards.
    private fun resolveStatusType(type: Order.StatusType?): Order.StatusType? {
        if ((lastStatusType == Order.StatusType.Approved && type == Order.StatusType.Waiting) ||
            (lastStatusType == Order.StatusType.InTransit && type == Order.StatusType.Approved) ||
            (lastStatusType == Order.StatusType.InTransit && type == Order.StatusType.Scheduled)) {
            return lastStatusType
        } else {
            lastStatusType = type
            return lastStatusType
        }
    }

    // A missing date does not clear a schedule date that was already known.
    private fun resolveScheduledDate(date: Calendar?): Calendar? {
        // A non-null date replaces the stored one. A null date is stored only when nothing is
        // stored yet. For example, if 10/05 is stored and the update has no date, the result is
        // still 10/05.
        return if (date == scheduledDate || date != null) {
            scheduledDate = date
            scheduledDate
        } else {
            this.scheduledDate
        }
    }

    private fun calculateCountdown(
        takeOutTime: Int?,
        deliveryTime: Int?,
        approvedTime: Long,
        createdTime: Long,
        storeWaitingTime: Int,
        isTakeOut: Boolean
    ): Long {
        // Times are in minutes. If the take-out or delivery time is null, the store's waiting time
        // is used.
        val waitingTime = (if (isTakeOut) takeOutTime else deliveryTime)?.toInt() ?: storeWaitingTime
        val currentTime = System.currentTimeMillis()
        // Elapsed time is counted from approval when approvedTime is positive, and from creation
        // otherwise.
        val timeDiff = if (approvedTime > 0) {
            (currentTime - approvedTime)
        } else {
            (currentTime - createdTime)
        }

        // For example, a 40-minute delivery approved 10 minutes ago gives 2,400,000 - 600,000 =
        // 1,800,000 ms left. A wait that has run out returns 0, never a negative value.
        val estimatedTime = waitingTime * 60 * 1000
        return (estimatedTime - timeDiff).takeIf { it > 0 } ?: 0
    }

    private fun resolveStatusMessage(
        statusType: Order.StatusType,
        isTakeOut: Boolean,
        isScheduled: Boolean,
    ) = when {
        // Branches are checked in order, so a Done or InTransit order shows its take-out or
        // on-the-way text even when it is scheduled. The scheduled text only wins over the
        // Approved and fallback texts.
        statusType == Order.StatusType.Rejected -> {
            getApp().resources.getString(R.string.rejected_order)
        }

        statusType == Order.StatusType.Done || statusType == Order.StatusType.InTransit -> {
            if (isTakeOut)
                getApp().resources.getString(R.string.takeout_order)
            else
                getApp().resources.getString(R.string.on_the_way_order)
        }

        isScheduled -> {
            getApp().resources.getString(R.string.scheduled_order_single)
        }

        statusType == Order.StatusType.Approved -> {
            getApp().resources.getString(R.string.approved_order)
        }

        else -> {
            getApp().resources.getString(R.string.success_order)
        }
    }

    private fun showCountdownTimer(
        statusType: Order.StatusType,
        showCountDownTimer: Boolean,
        isTakeOut: Boolean,
        isScheduled: Boolean
    ): Boolean {
        // A scheduled order never shows the timer. Approved shows it for both take-out and
        // delivery, while InTransit shows it only for delivery.
        val showCountdownForApproved =
            statusType == Order.StatusType.Approved && showCountDownTimer && !isScheduled

        val showCountdownForInTransit =
            !isTakeOut && statusType == Order.StatusType.InTransit && showCountDownTimer && !isScheduled

        return showCountdownForApproved || showCountdownForInTransit
    }

    private fun showScheduled(
        isTakeOut: Boolean,
        isScheduled: Boolean,
        statusType: Order.StatusType
    ): Boolean {
        // For example, a scheduled take-out order that is InTransit returns false, while the same
        // order as a delivery returns true. Done or Rejected return false.
        return if (!isScheduled) {
            false
        } else {
            when (statusType) {
                Order.StatusType.Waiting,
                Order.StatusType.Approved,
                Order.StatusType.Hidden,
                Order.StatusType.Scheduled -> true
                Order.StatusType.InTransit -> !isTakeOut
                else -> false
            }
        }
    }
}
