/*
 * Pairs a heading with the items highlighted under it. The pair is read from the server and passed
 * between screens as a Parcelable.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The highlighted items shown above the menu categories.
 */
@SuppressLint("ParcelCreator")
data class FeaturedItems(
    @SerializedName("name") val name: String?,
    @SerializedName("products") val products: List<Item>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name goes through writeString and the list through writeValue. createFromParcel
        // reads them back with readString and readValue in the same order.
        parcel.writeString(name)
        parcel.writeValue(products)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<FeaturedItems> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) =
                FeaturedItems(parcel.readString(), parcel.readValue(FeaturedItems::class.java.classLoader) as List<Item>?)

            override fun newArray(size: Int): Array<FeaturedItems?> = arrayOfNulls(size)
        }
    }
}
