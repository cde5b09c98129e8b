/*
 * Carries a menu category from the server response (Gson names) to other screens as a Parcelable.
 * It has no table. All fields are read-only and set once through the constructor.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A menu category with its items ("products").
 */
@SuppressLint("ParcelCreator")
data class Category(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("description") val description: String,
    @SerializedName("view_order") val viewOrder: Int,
    @SerializedName("featured") val featured: Boolean,
    @SerializedName("products_count") val productsCount: Int?,
    @SerializedName("products") val products: List<Item>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // CREATOR reads these eight values back in this exact order and passes them straight to
        // the constructor. viewOrder and featured are cast back to non-null Int and Boolean, and
        // the items travel through writeValue as one list.
        listOf(id, name, slug, description, viewOrder, featured, productsCount, products).forEach { parcel.writeValue(it) }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Category> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Category {
                val cl = Category::class.java.classLoader
                return Category(parcel.readValue(cl) as Long?, parcel.readValue(cl) as String, parcel.readValue(cl) as String,
                    parcel.readValue(cl) as String, parcel.readValue(cl) as Int, parcel.readValue(cl) as Boolean,
                    parcel.readValue(cl) as Int?, parcel.readValue(cl) as List<Item>?)
            }

            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
