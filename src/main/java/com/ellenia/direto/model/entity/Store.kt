/*
 * Represents a store as a Room row in the store table, a Gson JSON object and a Parcelable, all in
 * one data class. The constructor fields are columns, and five nested objects are embedded with
 * column prefixes. The @Ignore fields exist only in memory and in the parcel. Many read-only
 * properties are other names for the same columns, and a few helpers turn nullable status values
 * into booleans. writeToParcel and the CREATOR depend on one shared order: the constructor fields
 * except customPages, then the four server-only fields, then customPages last as flattened lists.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import com.ellenia.direto.model.BusinessHour
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One store of the brand, with its address, settings, member-get-member voucher ("_mgm_"),
 * loyalty program and brand kept inline in the same row.
 */
@SuppressLint("ParcelCreator")
@Entity(tableName = "store", indices = [Index("timestamp")])
data class Store(
    @JvmField @PrimaryKey @SerializedName("id") var id: Long = 0,
    @JvmField @SerializedName("name") var name: String = "",
    @JvmField @ColumnInfo(name = "encoded_name") @SerializedName("encoded_name") var encodedName: String = "",
    @JvmField @SerializedName("lat") var lat: Double = 0.0,
    @JvmField @SerializedName("lng") var lng: Double = 0.0,
    @JvmField @ColumnInfo(name = "minimum_order") @SerializedName("minimum_order") var minimumOrder: Double? = null,
    @JvmField @ColumnInfo(name = "max_waiting_time") @SerializedName("max_waiting_time") var maxWaitingTime: Int? = null,
    @JvmField @ColumnInfo(name = "min_waiting_time") @SerializedName("min_waiting_time") var minWaitingTime: Int? = null,
    @JvmField @ColumnInfo(name = "cover_photo") @SerializedName("cover_photo") var coverPhoto: String = "",
    @JvmField @ColumnInfo(name = "logo_photo") @SerializedName("logo_photo") var logoPhoto: String = "",
    @JvmField @ColumnInfo(name = "formatted_minimum_order") @SerializedName("formatted_minimum_order") var formattedMinimumOrder: String = "",
    @JvmField @ColumnInfo(name = "is_open_now") @SerializedName("is_open_now") var isOpenNow: Boolean? = null,
    @JvmField @ColumnInfo(name = "delivery_status") @SerializedName("delivery_status") var deliveryStatus: Int? = null,
    @JvmField @ColumnInfo(name = "can_order") @SerializedName("can_order") var canOrder: Int? = null,
    @JvmField @ColumnInfo(name = "formatted_contact_telephone") @SerializedName("formatted_contact_telephone") var formattedContactTelephone: String? = null,
    @JvmField @ColumnInfo(name = "online_payment_available") @SerializedName("online_payment_available") var onlinePaymentAvailable: Boolean? = null,
    @JvmField @ColumnInfo(name = "offline_payment_available") @SerializedName("offline_payment_available") var offlinePaymentAvailable: Boolean? = null,
    @JvmField @ColumnInfo(name = "save_card_available") @SerializedName("save_card_available") var saveCardAvailable: Boolean? = null,
    @JvmField @ColumnInfo(name = "takeout_status") @SerializedName("takeout_status") var takeoutStatus: Int? = null,
    @JvmField @ColumnInfo(name = "hide_address") @SerializedName("hide_address") var hideAddress: Boolean? = null,
    @JvmField @ColumnInfo(name = "takeout_time") @SerializedName("takeout_time") var takeoutTime: Int? = null,
    @JvmField @ColumnInfo(name = "cheapest_delivery_fee") @SerializedName("cheapest_delivery_fee") var cheapestDeliveryFee: Double? = null,
    @JvmField @ColumnInfo(name = "reliable_cheapest_delivery_fee") @SerializedName("reliable_cheapest_delivery_fee") var reliableCheapestDeliveryFee: Boolean? = null,
    @JvmField @ColumnInfo(name = "free_delivery_text") @SerializedName("free_delivery_text") var freeDeliveryText: String? = null,
    @JvmField @ColumnInfo(name = "custompages") @SerializedName("custompages") var customPages: CustomPages? = null,
    @JvmField @Expose(serialize = false) var timestamp: Long? = null,
    @JvmField @Embedded(prefix = "_address_") @SerializedName("address") var address: Address? = null,
    @JvmField @Embedded(prefix = "_settings_") @SerializedName("settings") var settings: StoreSettings = StoreSettings(),
    @JvmField @Embedded(prefix = "_mgm_") @SerializedName("member_get_member") var voucher: Voucher? = null,
    @JvmField @Embedded(prefix = "_loyalty_") @SerializedName("loyaltyprogram") var loyaltyProgram: LoyaltyProgram? = null,
    @JvmField @Embedded(prefix = "_brand_") @SerializedName("brand") var brand: Brand? = null
) : Parcelable, BasicStoreInterface {

    /** Sent by the server with the store, not kept in the database. */
    @Ignore @JvmField @SerializedName("opens_at") var opensAt: String? = null
    @Ignore @JvmField @SerializedName("closes_at") var closesAt: String? = null
    @Ignore @JvmField @SerializedName("distance") var distance: Double? = null
    @Ignore @JvmField @SerializedName("hours") var hours: List<BusinessHour>? = null

    /** Screen state that rides along with the store and is cleared before it is put in an Intent. */
    @Ignore @JvmField @Transient var transientData: Any? = null
    // Neither transient field is part of writeToParcel, so a store read back from a parcel has
    // both set to null.
    @Ignore @JvmField @Transient var transientInfo: Any? = null

    // code, storeCode, remoteId and slug all return encodedName, so changing encodedName changes
    // all four.
    val code: String get() = encodedName
    val storeCode: String get() = encodedName
    val remoteId: String get() = encodedName
    val latitude: Double get() = lat
    val longitude: Double get() = lng
    val phone: String? get() = formattedContactTelephone
    val contact: String? get() = formattedContactTelephone
    val takeOutTime: Int? get() = takeoutTime
    // waitingTime, defaultMaxWait, deliveryTime and maxDeliveryTime all read maxWaitingTime.
    // defaultMinWait and minDeliveryTime read minWaitingTime.
    val waitingTime: Int? get() = maxWaitingTime
    val defaultMinWait: Int? get() = minWaitingTime
    val defaultMaxWait: Int? get() = maxWaitingTime
    // A null flag counts as false; only an explicit true makes offlinePayment or onlinePayment
    // true.
    val offlinePayment: Boolean get() = offlinePaymentAvailable == true
    val onlinePayment: Boolean get() = onlinePaymentAvailable == true
    val deliveryType: Int? get() = takeoutStatus
    val theme: StoreSettings get() = settings
    val slug: String get() = encodedName
    val deliveryTime: Int? get() = maxWaitingTime
    val minDeliveryTime: Int? get() = minWaitingTime
    val maxDeliveryTime: Int? get() = maxWaitingTime
    val deliveryFee: Double? get() = cheapestDeliveryFee
    val isDeliveryFeeFixed: Boolean? get() = reliableCheapestDeliveryFee
    val freeDeliveryPeriod: String? get() = freeDeliveryText
    val storeStatus: Int? get() = deliveryStatus
    val manualStatus: Int? get() = canOrder
    // An empty photo string becomes null, so callers can test for a missing image with a null
    // check. backgroundImage reads coverPhoto and coverImage reads logoPhoto.
    val backgroundImage: String? get() = coverPhoto.takeIf { it.isNotEmpty() }
    val coverImage: String? get() = logoPhoto.takeIf { it.isNotEmpty() }

    // Read-write alias for timestamp, the indexed column, so setting updatedAt changes that
    // column's value.
    var updatedAt: Long?
        get() = timestamp
        set(value) { timestamp = value }

    override fun getId(): Long = id

    // Returns the primary color string from settings as it is, without parsing it;
    // StoreSettings.getPrimaryColor gives the parsed Int.
    override fun getColor(): String? = settings.primaryColor

    override fun getEncoded(): String? = encodedName

    // Null when the settings hold no value for show_underage_notification.
    override fun getAgeRestrictionEnabled(): Boolean? = settings.showUnderageNotification

    fun isOpen(): Boolean = isOpenNow == true

    // Only status 1 counts; null or any other number gives false.
    fun isDeliveryAvailable(): Boolean = deliveryStatus == 1

    // Needs isOpenNow to be true and canOrder to be exactly 1. For example, isOpenNow true with
    // canOrder 0 or null gives false.
    fun acceptsOrderNow(): Boolean = isOpen() && canOrder == 1

    fun openingTime(): String? = opensAt

    fun closingTime(): String? = closesAt

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every value goes through writeValue, so the reader must call readValue the same number
        // of times in exactly this order. customPages is left out of this list because it is
        // written separately below.
        listOf(id, name, encodedName, lat, lng, minimumOrder, maxWaitingTime, minWaitingTime, coverPhoto, logoPhoto,
            formattedMinimumOrder, isOpenNow, deliveryStatus, canOrder, formattedContactTelephone, onlinePaymentAvailable,
            offlinePaymentAvailable, saveCardAvailable, takeoutStatus, hideAddress, takeoutTime, cheapestDeliveryFee,
            reliableCheapestDeliveryFee, freeDeliveryText, timestamp, address, settings, voucher, loyaltyProgram, brand,
            opensAt, closesAt, distance, hours).forEach { parcel.writeValue(it) }
        // customPages is flattened to an ArrayList of [id, name, title] lists so it can go through
        // writeValue as plain values, or as a single null when absent. It must stay the last value
        // written.
        parcel.writeValue(customPages?.let { ArrayList(it.map { page -> listOf(page.id, page.name, page.title) }) })
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Store> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Store {
                val cl = Store::class.java.classLoader
                // Constructor arguments evaluate left to right, so each readValue takes the next
                // value in write order. The literal null in customPages' slot reads nothing, which
                // keeps timestamp aligned with the value written right after freeDeliveryText.
                return Store(parcel.readValue(cl) as Long, parcel.readValue(cl) as String, parcel.readValue(cl) as String,
                    parcel.readValue(cl) as Double, parcel.readValue(cl) as Double, parcel.readValue(cl) as Double?,
                    parcel.readValue(cl) as Int?, parcel.readValue(cl) as Int?, parcel.readValue(cl) as String,
                    parcel.readValue(cl) as String, parcel.readValue(cl) as String, parcel.readValue(cl) as Boolean?,
                    parcel.readValue(cl) as Int?, parcel.readValue(cl) as Int?, parcel.readValue(cl) as String?,
                    parcel.readValue(cl) as Boolean?, parcel.readValue(cl) as Boolean?, parcel.readValue(cl) as Boolean?,
                    parcel.readValue(cl) as Int?, parcel.readValue(cl) as Boolean?, parcel.readValue(cl) as Int?,
                    parcel.readValue(cl) as Double?, parcel.readValue(cl) as Boolean?, parcel.readValue(cl) as String?,
                    null, parcel.readValue(cl) as Long?, parcel.readValue(cl) as Address?,
                    parcel.readValue(cl) as StoreSettings, parcel.readValue(cl) as Voucher?,
                    parcel.readValue(cl) as LoyaltyProgram?, parcel.readValue(cl) as Brand?).apply {
                    // The @Ignore fields and customPages are set after construction, in the order
                    // they were written. customPages is rebuilt from each three-element list,
                    // casting index 0 to Long? and indexes 1 and 2 to String?.
                    opensAt = parcel.readValue(cl) as String?
                    closesAt = parcel.readValue(cl) as String?
                    distance = parcel.readValue(cl) as Double?
                    hours = parcel.readValue(cl) as List<BusinessHour>?
                    customPages = (parcel.readValue(cl) as List<List<Any?>>?)?.let { pages ->
                        CustomPagesList().apply { pages.forEach { add(CustomPages.Page(it[0] as Long?, it[1] as String?, it[2] as String?)) } }
                    }
                }
            }

            override fun newArray(size: Int): Array<Store?> = arrayOfNulls(size)
        }
    }
}
