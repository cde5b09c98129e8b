/*
 * Describes the fee a store charges to deliver into one area and computes that fee for a given
 * subtotal. calculateFee picks the fixed or the percentage price. Both calculateFee and isFree ask
 * isIncreased, which uses minutesOf to compare the device's current hour and minute with the
 * dynamic price window. The same fields are read from the server, stored by Room and passed
 * between screens as a Parcelable whose write order and read order must match.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * A store's delivery fee for one area. Its own table, and embedded in Address under "_delivery_fee_".
 * price_type is "FIXED" (price) or "PERCENT" (price_percent of the subtotal, kept between min_price
 * and max_price); dynamic_price_value is added between dynamic_price_start and dynamic_price_end
 * ("HH:mm").
 */
@SuppressLint("ParcelCreator")
@Entity(tableName = "delivery_fee")
data class DeliveryFee(
    @JvmField @PrimaryKey @SerializedName("id") var id: Long? = null,
    @JvmField @SerializedName("price") var price: Double? = null,
    @JvmField @ColumnInfo(name = "price_percent") @SerializedName("price_percent") var pricePercent: Double? = null,
    @JvmField @ColumnInfo(name = "price_type") @SerializedName("price_type") var priceType: String? = null,
    @JvmField @ColumnInfo(name = "min_price") @SerializedName("min_price") var minPrice: Double? = null,
    @JvmField @ColumnInfo(name = "max_price") @SerializedName("max_price") var maxPrice: Double? = null,
    @JvmField @ColumnInfo(name = "min_radius") @SerializedName("min_radius") var minRadius: Int? = null,
    @JvmField @ColumnInfo(name = "max_radius") @SerializedName("max_radius") var maxRadius: Int? = null,
    @JvmField @ColumnInfo(name = "min_waiting_time") @SerializedName("min_waiting_time") var minWaitingTime: Int? = null,
    @JvmField @ColumnInfo(name = "max_waiting_time") @SerializedName("max_waiting_time") var maxWaitingTime: Int? = null,
    @JvmField @SerializedName("name") var name: String? = null,
    @JvmField @SerializedName("polygon") var polygon: String? = null,
    @JvmField @ColumnInfo(name = "store_id") @SerializedName("store_id") var storeId: Long? = null,
    @JvmField @ColumnInfo(name = "store_lat") @SerializedName("store_lat") var storeLat: Double? = null,
    @JvmField @ColumnInfo(name = "store_lng") @SerializedName("store_lng") var storeLng: Double? = null,
    @JvmField @ColumnInfo(name = "formatted_price") @SerializedName("formatted_price") var formattedPrice: String? = null,
    @JvmField @SerializedName("type") var type: String? = null,
    @JvmField @ColumnInfo(name = "center_lat") @SerializedName("center_lat") var centerLat: Double? = null,
    @JvmField @ColumnInfo(name = "center_lng") @SerializedName("center_lng") var centerLng: Double? = null,
    @JvmField @SerializedName("radius") var radius: Double? = null,
    @JvmField @ColumnInfo(name = "dynamic_price_value") @SerializedName("dynamic_price_value") var dynamicPriceValue: Double? = null,
    @JvmField @ColumnInfo(name = "dynamic_price_start") @SerializedName("dynamic_price_start") var dynamicPriceStart: String? = null,
    @JvmField @ColumnInfo(name = "dynamic_price_end") @SerializedName("dynamic_price_end") var dynamicPriceEnd: String? = null
) : Parcelable {

    /** The subtotal up to which the fee applies, as the address check answers it; none or 0 is no limit. */
    @Ignore @JvmField @SerializedName("threshold") var threshold: Double? = null

    // These are read-only aliases for the stored fields; value and amount both return price.
    val value: Double? get() = price
    val minimum: Double? get() = minPrice
    val maximum: Double? get() = maxPrice
    val minWait: Int? get() = minWaitingTime
    val maxWait: Int? get() = maxWaitingTime
    val increasedUntil: String? get() = dynamicPriceEnd
    val text: String? get() = formattedPrice
    val percentage: Double? get() = pricePercent
    val amount: Double? get() = price
    val latitude: Double? get() = storeLat
    val longitude: Double? get() = storeLng
    val centerLatitude: Double? get() = centerLat
    val centerLongitude: Double? get() = centerLng

    val polygonPoints: String? get() = polygon

    // The fee is free only when it is FIXED, its price is missing or zero, and no dynamic increase
    // applies. A PERCENT fee is never reported free, even at 0 percent.
    fun isFree(): Boolean = priceType.equals("FIXED", true) && (price ?: 0.0) == 0.0 && !isIncreased()

    /** True while the dynamic price applies now. */
    fun isIncreased(): Boolean {
        // A window counts only when both times parse and the increase is non-zero; otherwise there
        // is nothing to add.
        val start = minutesOf(dynamicPriceStart) ?: return false
        val end = minutesOf(dynamicPriceEnd) ?: return false
        if ((dynamicPriceValue ?: 0.0) == 0.0) return false
        // The current time of day in minutes since midnight, taken from the device clock in its
        // default time zone; seconds are dropped.
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        // The end is exclusive. A window that crosses midnight has start after end: for 22:00 to
        // 02:00 (1320 and 120), 23:30 (1410) and 01:00 (60) are inside, but 02:00 is not. Equal
        // start and end match nothing.
        return if (start <= end) now in start until end else now >= start || now < end
    }

    fun calculateFee(subtotal: Double): Double {
        // priceType is compared ignoring case. Any priceType other than PERCENT, including null,
        // takes the fixed price branch.
        var fee = if (priceType.equals("PERCENT", true)) {
            var percent = subtotal * (pricePercent ?: 0.0) / 100
            // The minimum is applied before the maximum, and a maximum of zero or less means no
            // cap. Example: a subtotal of 80 at 5 percent gives 4.0. A min_price of 5 raises it to
            // 5.0, and a max_price of 3 would then lower it to 3.0.
            minPrice?.let { if (percent < it) percent = it }
            maxPrice?.let { if (it > 0 && percent > it) percent = it }
            percent
        } else {
            price ?: 0.0
        }
        // The dynamic amount is added after the min and max limits in either branch, so it can
        // push a percentage fee past max_price.
        if (isIncreased()) fee += dynamicPriceValue ?: 0.0
        return fee
    }

    // Turns "HH:mm" into minutes since midnight; for example, "18:30" gives 1110. Null, a string
    // without a colon, or non-numeric parts give null. Anything after the second part is ignored,
    // and hours are not range-checked.
    private fun minutesOf(time: String?): Int? {
        val parts = time?.split(":") ?: return null
        if (parts.size < 2) return null
        val hours = parts[0].toIntOrNull() ?: return null
        val minutes = parts[1].toIntOrNull() ?: return null
        return hours * 60 + minutes
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // CREATOR reads these values back into the constructor in this order. threshold is not
        // among them, so a copy read from a parcel has threshold null.
        listOf(id, price, pricePercent, priceType, minPrice, maxPrice, minRadius, maxRadius, minWaitingTime, maxWaitingTime,
            name, polygon, storeId, storeLat, storeLng, formattedPrice, type, centerLat, centerLng, radius,
            dynamicPriceValue, dynamicPriceStart, dynamicPriceEnd).forEach { parcel.writeValue(it) }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DeliveryFee> {
            override fun createFromParcel(parcel: Parcel): DeliveryFee {
                val cl = DeliveryFee::class.java.classLoader
                return DeliveryFee(parcel.readValue(cl) as Long?, parcel.readValue(cl) as Double?, parcel.readValue(cl) as Double?,
                    parcel.readValue(cl) as String?, parcel.readValue(cl) as Double?, parcel.readValue(cl) as Double?,
                    parcel.readValue(cl) as Int?, parcel.readValue(cl) as Int?, parcel.readValue(cl) as Int?, parcel.readValue(cl) as Int?,
                    parcel.readValue(cl) as String?, parcel.readValue(cl) as String?, parcel.readValue(cl) as Long?,
                    parcel.readValue(cl) as Double?, parcel.readValue(cl) as Double?, parcel.readValue(cl) as String?,
                    parcel.readValue(cl) as String?, parcel.readValue(cl) as Double?, parcel.readValue(cl) as Double?,
                    parcel.readValue(cl) as Double?, parcel.readValue(cl) as Double?, parcel.readValue(cl) as String?,
                    parcel.readValue(cl) as String?)
            }

            override fun newArray(size: Int): Array<DeliveryFee?> = arrayOfNulls(size)
        }
    }
}
