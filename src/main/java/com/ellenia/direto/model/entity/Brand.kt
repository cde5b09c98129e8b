/*
 * Holds a brand both as the server sends it (Gson names) and as Room keeps it in the brand table,
 * with its settings flattened into columns prefixed "_brand_setting_". The brand also crosses
 * screens as a Parcelable. writeToParcel and CREATOR pass every field as one sequence of untyped
 * values, so the two must list the fields in the same order.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The restaurant brand whose stores the app lists. Embedded in store under "_brand_".
 */
@SuppressLint("ParcelCreator")
@Entity(tableName = "brand")
data class Brand(
    @JvmField @PrimaryKey @SerializedName("id") var id: Long? = null,
    @JvmField @SerializedName("name") var name: String = "",
    @JvmField @ColumnInfo(name = "encoded_name") @SerializedName("encoded_name") var encodedName: String = "",
    @JvmField @ColumnInfo(name = "cover_photo") @SerializedName("cover_photo") var coverPhoto: String = "",
    @JvmField @ColumnInfo(name = "logo_photo") @SerializedName("logo_photo") var logoPhoto: String = "",
    @JvmField @ColumnInfo(name = "show_store_chooser_by_location") @SerializedName("show_store_chooser_by_location") var showStoreChooserByLocation: Boolean? = null,
    @JvmField @Embedded(prefix = "_brand_setting_") @SerializedName("settings") var brandSetting: BrandSetting? = null
) : Parcelable {

    /** Sent by the server with the brand, not kept in the database. */
    @Ignore @JvmField @SerializedName("stores") var stores: List<Store>? = null
    @Ignore @JvmField @SerializedName("address") var address: String? = null

    /**
     * encoded and slug both read encodedName, so setting encodedName changes both.
     */
    val encoded: String get() = encodedName
    val slug: String get() = encodedName
    val settings: BrandSetting? get() = brandSetting

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // CREATOR reads the values in this order: the seven constructor values first, then stores
        // and address. A new field must go in at the same place in both lists.
        listOf(id, name, encodedName, coverPhoto, logoPhoto, showStoreChooserByLocation, brandSetting, stores, address)
            .forEach { parcel.writeValue(it) }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Brand> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Brand {
                val cl = Brand::class.java.classLoader
                return Brand(parcel.readValue(cl) as Long?, parcel.readValue(cl) as String, parcel.readValue(cl) as String,
                    parcel.readValue(cl) as String, parcel.readValue(cl) as String, parcel.readValue(cl) as Boolean?,
                    parcel.readValue(cl) as BrandSetting?).apply {
                    // stores and address are body properties, not constructor parameters. They are
                    // set after construction, still in the order they were written.
                    stores = parcel.readValue(cl) as List<Store>?
                    address = parcel.readValue(cl) as String?
                }
            }

            override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
        }
    }
}
