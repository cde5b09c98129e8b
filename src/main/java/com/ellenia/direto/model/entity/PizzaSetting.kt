/*
 * Describes how a pizza item is set up; Room stores it in the pizzasetting table and Gson reads it
 * from JSON. The parcel writer and the CREATOR move the five columns in one fixed order. They use
 * writeInt for the two non-null counts, writeString for the texts and writeValue for the nullable
 * id.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * How a pizza item is built: slices, the most flavors it takes, and how its price comes from the
 * chosen flavors. Its own table, and embedded in item under "_pizzasetting_".
 */
@SuppressLint("ParcelCreator")
@Entity(tableName = "pizzasetting")
data class PizzaSetting(
    @JvmField @PrimaryKey @SerializedName("id") var id: Long? = null,
    @JvmField @ColumnInfo(name = "number_of_slices") @SerializedName("number_of_slices") var numberOfSlices: Int = 0,
    @JvmField @ColumnInfo(name = "maximum_flavors") @SerializedName("maximum_flavors") var maximumFlavors: Int = 1,
    @JvmField @SerializedName("type") var type: String? = null,
    @JvmField @ColumnInfo(name = "price_calculation_type") @SerializedName("price_calculation_type") var priceCalculationType: String? = null
) : Parcelable {

    /**
     * Same value as maximumFlavors, which is 1 unless another value is given.
     */
    val maxFlavors: Int get() = maximumFlavors

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is nullable, so it goes through writeValue rather than writeLong, and the reader
        // casts it back to Long?.
        parcel.writeValue(id)
        parcel.writeInt(numberOfSlices)
        parcel.writeInt(maximumFlavors)
        parcel.writeString(type)
        parcel.writeString(priceCalculationType)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PizzaSetting> {
            // Reads in write order: id, slices, maximum flavors, type, then price calculation
            // type. Swapping the two readInt calls would silently swap the two counts.
            override fun createFromParcel(parcel: Parcel) = PizzaSetting(
                parcel.readValue(PizzaSetting::class.java.classLoader) as Long?,
                parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<PizzaSetting?> = arrayOfNulls(size)
        }
    }
}
