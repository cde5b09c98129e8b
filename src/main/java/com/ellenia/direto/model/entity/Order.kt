/*
 * Holds a customer order as Gson builds it from JSON and passes it between Android components as a
 * Parcelable. The raw API values sit in mutable nullable fields. Computed properties turn them
 * into a status enum, a localised status label, calendars and amounts, falling back from numeric
 * fields to formatted strings. writeToParcel and CREATOR are a matched pair and must keep the same
 * field order, with an int presence flag before each nullable value.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.parseIsoDateTime
import com.ellenia.filetDoChef.R
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Every constructor parameter has a default, so Order() exists; createFromParcel builds from it
 * and then assigns each field. The total field accepts either "total_numeric" or "original_total"
 * from the JSON.
 */
@SuppressLint("ParcelCreator")
data class Order(
    @JvmField
    @SerializedName("id") var id: Long? = null,
    @JvmField
    @SerializedName("status") var statusString: String? = null,
    @JvmField
    @SerializedName("stores_id") var storeId: Long? = null,
    @JvmField
    @SerializedName("status_reason") var statusReason: String? = null,
    @JvmField
    @SerializedName("created") var createdString: String? = null,
    @JvmField
    @SerializedName("approved_time") var approvedTimeString: String? = null,
    @JvmField
    @SerializedName("subtotal_numeric") var subtotal: Double? = null,
    @JvmField
    @SerializedName("delivery_fee_numeric") var deliveryFeeDouble: Double? = null,
    @JvmField
    @SerializedName("delivery_fee") var deliveryFeeString: String? = null,
    @JvmField
    @SerializedName("discount_numeric") var discountDouble: Double? = null,
    @JvmField
    @SerializedName("discount") var discountString: String? = null,
    @SerializedName(value = "total_numeric", alternate = ["original_total"])
    @JvmField
    var total: Double? = null,
    @JvmField
    @SerializedName("registered_document") var registeredDocument: String? = null,
    @JvmField
    @SerializedName("notes") var notes: String? = null,
    @JvmField
    @SerializedName("scheduled_date") var scheduleDateString: String? = null,
    @JvmField
    @SerializedName("order_number") var orderNumber: Int? = null,
    @JvmField
    @SerializedName("payment") var payment: String? = null,
    @JvmField
    @SerializedName("can_be_repeated") var canBeRepeatedOp: Boolean? = null,
    @JvmField
    @SerializedName("address") var address: Address? = null,
    @JvmField
    @SerializedName("loyaltyprogram") var loyaltyProgram: LoyaltyProgram? = null,
    @JvmField
    @SerializedName("member_get_member") var memberGetMember: Voucher? = null,
    @JvmField
    @SerializedName("voucher") var voucher: Voucher? = null,
    @JvmField
    @SerializedName("items") var items: List<Item>? = null) : Parcelable {

    /** The order just placed, as the payment screen saves it. */
    constructor(id: Long?, status: String?, store: Long?, date: String?, subtotal: Double?, deliveryFee: Double?,
                discounts: Double?, total: Double?, document: String?, notes: String?, schedule: String?,
                deliveryAddress: Address?, payment: String?, items: List<Item>?) : this(
        id = id, statusString = status, storeId = store, createdString = date, subtotal = subtotal,
        deliveryFeeDouble = deliveryFee, discountDouble = discounts, total = total, registeredDocument = document,
        notes = notes, scheduleDateString = schedule, payment = payment, address = deliveryAddress, items = items)

    // Read-only alias of id.
    val orderId: Long? get() = id

    // Each apiValue is the exact string that statusString is compared against.
    enum class StatusType(val apiValue: String) {
        Approved("APPROVED"),
        Done("DONE"),
        Hidden("HIDDEN"),
        InTransit("IN_TRANSIT"),
        NotSpecified("NOT_SPECIFIED"),
        Rejected("REJECTED"),
        Scheduled("SCHEDULED"),
        Waiting("WAITING"),
        Warning("WARNING")
    }

    // Matching is exact and case-sensitive. A null or unknown string gives NotSpecified.
    val status: StatusType
        // NotSpecified has no branch of its own. A statusString of "NOT_SPECIFIED" still falls to
        // else and gives the same result.
        @Suppress("IfCascadeToWhen")
        get() {
            return when {
                statusString == StatusType.Scheduled.apiValue -> StatusType.Scheduled
                statusString == StatusType.Waiting.apiValue -> StatusType.Waiting
                statusString == StatusType.Approved.apiValue -> StatusType.Approved
                statusString == StatusType.Rejected.apiValue -> StatusType.Rejected
                statusString == StatusType.InTransit.apiValue -> StatusType.InTransit
                statusString == StatusType.Done.apiValue -> StatusType.Done
                statusString == StatusType.Hidden.apiValue -> StatusType.Hidden
                statusString == StatusType.Warning.apiValue -> StatusType.Warning
                else -> StatusType.NotSpecified
            }
        }

    // Reads string resources through the application singleton, so that instance must exist before
    // this getter runs.
    val statusText
        get(): String {
            // Warning shares the waiting label and Hidden shares the scheduled label. NotSpecified
            // gives an empty string.
            return when (status) {
                StatusType.Scheduled -> DeliveryApplication.getInstance().getString(R.string.status_scheduled)
                StatusType.Waiting, StatusType.Warning -> DeliveryApplication.getInstance().getString(R.string.status_waiting)
                StatusType.Approved -> DeliveryApplication.getInstance().getString(R.string.status_approved)
                StatusType.Rejected -> DeliveryApplication.getInstance().getString(R.string.status_rejected)
                // In transit reads as ready for takeout only when an address exists and reports
                // takeout. With no address it reads as on the way.
                StatusType.InTransit -> DeliveryApplication.getInstance().getString(
                    if (address != null && address!!.isTakeout()) R.string.status_ready_for_takeout else R.string.status_on_the_way)
                StatusType.Hidden -> DeliveryApplication.getInstance().getString(R.string.status_scheduled)
                StatusType.Done -> DeliveryApplication.getInstance().getString(R.string.status_finished)
                else -> ""
            }
        }

    // A missing can_be_repeated value counts as repeatable.
    val canBeRepeated: Boolean get() = canBeRepeatedOp ?: true

    val createdCalendar: Calendar?
        get() {
        // Null when no creation string was received. Otherwise the result is whatever
        // parseIsoDateTime yields for that text.
        return createdString?.parseIsoDateTime()
    }

    val discount: Double?
        get() {
            if (discountDouble != null) return discountDouble
            // Amounts come formatted like "1.234,56"
            return discountString?.replace(".", "")?.replace(",", ".")?.toDouble()
        }

    val deliveryFee: Double?
        get() {
            // Sources are tried in order: the numeric fee, then the formatted fee string, then the
            // fee on the delivery address, and finally null.
            return when {
                deliveryFeeDouble != null -> deliveryFeeDouble
                // Same conversion as discount. For example "5,00" becomes "5.00", which gives 5.0.
                deliveryFeeString != null -> deliveryFeeString?.replace(".", "")?.replace(",", ".")?.toDouble()
                address?.deliveryFee?.value != null -> address?.deliveryFee?.value
                else -> null
            }
        }

    // Null when no scheduled date was received.
    val scheduleDate: Calendar? get() = scheduleDateString?.parseIsoDateTime()

    // A voucher takes priority over the loyalty program, which takes priority over
    // member-get-member. If the chosen object's description is null, the result is null; the code
    // does not try the next source.
    val voucherCode: String?
        get() = when {
            voucher != null -> voucher?.description
            loyaltyProgram != null -> loyaltyProgram?.description
            else -> memberGetMember?.description
        }

    companion object {
        /**
         * Reads must mirror writeToParcel exactly. Each nullable primitive or object is preceded
         * by an int that is 0 for null and nonzero for present.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<Order> {

            // Any change to the field list needs the same change here and in writeToParcel, in the
            // same position, or every later read shifts.
            override fun createFromParcel(parcel: Parcel): Order = Order().apply {
                id = if (parcel.readInt() != 0) parcel.readLong() else null
                statusString = parcel.readString()
                storeId = if (parcel.readInt() != 0) parcel.readLong() else null
                statusReason = parcel.readString()
                createdString = parcel.readString()
                approvedTimeString = parcel.readString()
                subtotal = if (parcel.readInt() != 0) parcel.readDouble() else null
                deliveryFeeDouble = if (parcel.readInt() != 0) parcel.readDouble() else null
                deliveryFeeString = parcel.readString()
                discountDouble = if (parcel.readInt() != 0) parcel.readDouble() else null
                discountString = parcel.readString()
                total = if (parcel.readInt() != 0) parcel.readDouble() else null
                registeredDocument = parcel.readString()
                notes = parcel.readString()
                scheduleDateString = parcel.readString()
                // The first int is the presence flag and the second is the order number itself.
                orderNumber = if (parcel.readInt() != 0) parcel.readInt() else null
                payment = parcel.readString()
                // Two ints are read here: the presence flag, then the value written by
                // writeBooleanCompat, where nonzero means true.
                canBeRepeatedOp = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                // Nested objects are read inline with their own creators, directly after their
                // flag.
                address = if (parcel.readInt() != 0) Address.CREATOR.createFromParcel(parcel) else null
                loyaltyProgram = if (parcel.readInt() != 0) LoyaltyProgram.CREATOR.createFromParcel(parcel) else null
                memberGetMember = if (parcel.readInt() != 0) Voucher.CREATOR.createFromParcel(parcel) else null
                voucher = if (parcel.readInt() != 0) Voucher.CREATOR.createFromParcel(parcel) else null
                // Reads the flag, then the item count, then that many items in sequence. Two reads
                // from the start, the count sizes the list and the lambda reads each element.
                items = if (parcel.readInt() != 0) { MutableList(parcel.readInt()) { Item.CREATOR.createFromParcel(parcel) } } else null
            }

            // Required by Parcelable.Creator for typed arrays. Every slot starts as null.
            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }
    }

    // No file descriptors are written, so no content flags are set.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 for true and 0 for false or null. It is only called after the null check, so
        // null never reaches it here.
        fun Parcel.writeBooleanCompat(boolean: Boolean?) { writeInt(if (boolean == true) 1 else 0) }

        // Pattern used for every nullable primitive: write 1 and then the value, or write 0 alone.
        // Strings go through writeString directly and carry their own null marker.
        if (id != null) { parcel.writeInt(1); parcel.writeLong(id!!) } else parcel.writeInt(0)
        parcel.writeString(statusString)
        if (storeId != null) { parcel.writeInt(1); parcel.writeLong(storeId!!) } else parcel.writeInt(0)
        parcel.writeString(statusReason)
        parcel.writeString(createdString)
        parcel.writeString(approvedTimeString)
        if (subtotal != null) { parcel.writeInt(1); parcel.writeDouble(subtotal!!) } else parcel.writeInt(0)
        if (deliveryFeeDouble != null) { parcel.writeInt(1); parcel.writeDouble(deliveryFeeDouble!!) } else parcel.writeInt(0)
        parcel.writeString(deliveryFeeString)
        if (discountDouble != null) { parcel.writeInt(1); parcel.writeDouble(discountDouble!!) } else parcel.writeInt(0)
        parcel.writeString(discountString)
        if (total != null) { parcel.writeInt(1); parcel.writeDouble(total!!) } else parcel.writeInt(0)
        parcel.writeString(registeredDocument)
        parcel.writeString(notes)
        parcel.writeString(scheduleDateString)
        if (orderNumber != null) { parcel.writeInt(1); parcel.writeInt(orderNumber!!) } else parcel.writeInt(0)
        parcel.writeString(payment)
        // Writes two ints for a present value, the flag and then 1 or 0, which matches the two
        // reads in createFromParcel.
        if (canBeRepeatedOp != null) { parcel.writeInt(1); parcel.writeBooleanCompat(canBeRepeatedOp!!) } else parcel.writeInt(0)
        // Nested objects write themselves inline with flags 0, so their bytes sit between this
        // flag and the next field.
        if (address != null) { parcel.writeInt(1); address!!.writeToParcel( parcel, 0 ) } else parcel.writeInt(0)
        if (loyaltyProgram != null) { parcel.writeInt(1); loyaltyProgram!!.writeToParcel( parcel, 0 ) } else parcel.writeInt(0)
        if (memberGetMember != null) { parcel.writeInt(1); memberGetMember!!.writeToParcel( parcel, 0 ) } else parcel.writeInt(0)
        if (voucher != null) { parcel.writeInt(1); voucher!!.writeToParcel( parcel, 0 ) } else parcel.writeInt(0)
        // The size is written before the elements so the reader knows how many items to create. An
        // empty list writes 1 and then 0 with no elements, which reads back as an empty list
        // rather than null.
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            items!!.forEach { item -> item.writeToParcel( parcel, 0 ) }
        } else parcel.writeInt(0)
    }
}
