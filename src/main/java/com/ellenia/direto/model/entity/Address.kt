/*
 * A delivery address that Room stores as its own table, Gson maps to and from the server's JSON,
 * and Android passes between screens as a Parcelable. Several fields come in two spellings
 * (lat/geoLat, lng/geoLng, zipcode/zipCode), and the read-only properties pick one of each pair so
 * callers need not. The display helpers build on one another: mainLine and secondaryLine drop null
 * or blank parts, fullAddress joins them, and title, subtitle and formatted just forward to these.
 * The parcel writer and CREATOR must read and write the same 21 values in the same order.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A delivery address. The row kept per store is the one whose _selected_at_store holds that
 * store's id. Embedded in store, cart and orders under the "_address_" prefix.
 */
@SuppressLint("ParcelCreator")
@Entity(tableName = "address", indices = [Index(value = ["_selected_at_store"], unique = true)])
data class Address(
    @JvmField @PrimaryKey(autoGenerate = true) @Expose(serialize = false) var uid: Long? = null,
    @JvmField @SerializedName("id") var id: Long? = null,
    @JvmField @SerializedName("street") var street: String? = null,
    @JvmField @SerializedName("zipcode") var zipcode: String? = null,
    @JvmField @ColumnInfo(name = "zip_code") @SerializedName("zip_code") var zipCode: String? = null,
    @JvmField @SerializedName("number") var number: String? = null,
    @JvmField @SerializedName("complement") var complement: String? = null,
    @JvmField @SerializedName("city") var city: String? = null,
    @JvmField @SerializedName("state") var state: String? = null,
    @JvmField @SerializedName("neighborhood") var neighborhood: String? = null,
    @JvmField @SerializedName("lat") var lat: String? = null,
    @JvmField @SerializedName("lng") var lng: String? = null,
    @JvmField @ColumnInfo(name = "geo_lat") @SerializedName("geo_lat") var geoLat: String? = null,
    @JvmField @ColumnInfo(name = "geo_lng") @SerializedName("geo_lng") var geoLng: String? = null,
    @JvmField @ColumnInfo(name = "is_takeout") @SerializedName("is_takeout") var isTakeout: Int? = null,
    @JvmField @ColumnInfo(name = "simple_formatted_address") @SerializedName("simple_formatted_address") var simpleFormattedAddress: String? = null,
    @JvmField @ColumnInfo(name = "availability_area") @SerializedName("availability_area") var availabilityArea: Boolean? = null,
    @JvmField @ColumnInfo(name = "_selected_at_store") @Expose(serialize = false) var selectedAtStore: Long = 0,
    @JvmField @Expose(serialize = false) var timestamp: Long? = null,
    @JvmField @Embedded(prefix = "_user_address_") @SerializedName("user_address") var userAddress: UserAddress? = null,
    @JvmField @Embedded(prefix = "_delivery_fee_") @SerializedName("delivery_fee") var deliveryFee: DeliveryFee? = null
) : Parcelable {

    // Prefers lat and falls back to geoLat only when lat is null; a blank lat still wins.
    val latitude: String? get() = lat ?: geoLat
    val longitude: String? get() = lng ?: geoLng
    // Unlike latitude, this never falls back to lat.
    val rawLatitude: String? get() = geoLat
    val rawLongitude: String? get() = geoLng
    val postalCode: String? get() = zipCode
    val label: String? get() = userAddress?.description
    val title: String get() = mainLine()
    val subtitle: String get() = secondaryLine()
    // A blank street, number or city makes the address incomplete; complement, neighborhood and
    // state are not checked.
    val isComplete: Boolean get() = !street.isNullOrBlank() && !number.isNullOrBlank() && !city.isNullOrBlank()

    // Only the value 1 means takeout; null and any other number mean delivery.
    fun isTakeout(): Boolean = isTakeout == 1

    // A null availabilityArea counts as deliverable, so only an explicit false from the server
    // rules the address out.
    fun isDeliverable(): Boolean = availabilityArea != false

    /** An address never sent to the server has no id. */
    fun isLocalOnly(): Boolean = id == null

    /** The store's own address (takeout), which the user can neither rename nor remove. */
    fun isDefault(): Boolean = isTakeout()

    // A missing deliveryFee gives false, not null.
    fun hasFreeDelivery(): Boolean = deliveryFee?.isFree() == true

    fun isFree(): Boolean = hasFreeDelivery()

    // Street "Rua dos Ipês" and number "45" give "Rua dos Ipês, 45"; with no number the result is
    // just the street, with no trailing comma.
    fun mainLine(): String = listOfNotNull(street, number).filter { it.isNotBlank() }.joinToString(", ")

    // No complement, neighborhood "Centro", city "São Paulo" and state "SP" give "Centro - São
    // Paulo - SP".
    fun secondaryLine(): String = listOfNotNull(complement, neighborhood, city, state).filter { it.isNotBlank() }.joinToString(" - ")

    // A non-blank simpleFormattedAddress is used as it is; otherwise the two lines are joined with
    // " - ", and an address with none of these fields gives an empty string.
    fun fullAddress(): String = simpleFormattedAddress?.takeIf { it.isNotBlank() }
        ?: listOf(mainLine(), secondaryLine()).filter { it.isNotBlank() }.joinToString(" - ")

    fun formatted(): String = fullAddress()

    // The single "zipcode" key takes zipcode first and zipCode when that is null. uid,
    // selectedAtStore and timestamp are left out, which keeps the local-only fields off requests.
    fun toParams(): MutableMap<String, Any?> = mutableMapOf(
        "id" to id, "street" to street, "number" to number, "complement" to complement,
        "neighborhood" to neighborhood, "city" to city, "state" to state, "zipcode" to (zipcode ?: zipCode),
        "lat" to lat, "lng" to lng, "geo_lat" to geoLat, "geo_lng" to geoLng
    )

    /** The same fields keyed "prefix[field]", as a form body expects them. */
    fun toParams(prefix: String): MutableMap<String, Any?> =
        toParams().mapKeys { "$prefix[${it.key}]" }.toMutableMap()

    // No file descriptors are written, so 0.
    override fun describeContents() = 0

    // Each value goes through writeValue, which records its type along with it, so nulls survive
    // the round trip.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order is the contract with createFromParcel; adding, removing or moving a field
        // here needs the same change there.
        listOf(uid, id, street, zipcode, zipCode, number, complement, city, state, neighborhood, lat, lng, geoLat, geoLng,
            isTakeout, simpleFormattedAddress, availabilityArea, selectedAtStore, timestamp, userAddress, deliveryFee)
            .forEach { parcel.writeValue(it) }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Address> {
            // The reads follow the constructor's parameter order, which matches the write order
            // above.
            override fun createFromParcel(parcel: Parcel): Address {
                // The class loader is passed so that readValue can rebuild the nested userAddress
                // and deliveryFee.
                val cl = Address::class.java.classLoader
                // selectedAtStore is cast to a non-null Long; every other value may come back
                // null.
                return Address(parcel.readValue(cl) as Long?, parcel.readValue(cl) as Long?, parcel.readValue(cl) as String?,
                    parcel.readValue(cl) as String?, parcel.readValue(cl) as String?, parcel.readValue(cl) as String?,
                    parcel.readValue(cl) as String?, parcel.readValue(cl) as String?, parcel.readValue(cl) as String?,
                    parcel.readValue(cl) as String?, parcel.readValue(cl) as String?, parcel.readValue(cl) as String?,
                    parcel.readValue(cl) as String?, parcel.readValue(cl) as String?, parcel.readValue(cl) as Int?,
                    parcel.readValue(cl) as String?, parcel.readValue(cl) as Boolean?, parcel.readValue(cl) as Long,
                    parcel.readValue(cl) as Long?, parcel.readValue(cl) as UserAddress?, parcel.readValue(cl) as DeliveryFee?)
            }

            // The slots start as null and are filled by the framework.
            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
