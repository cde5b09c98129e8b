/*
 * Holds a link between a user, a store and an address, plus a description, and carries it between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * six fields in the same order: uid, id, usersId, storesId, addressesId, description. A parcel is
 * read by position, so a change on one side alone puts values in the wrong fields or makes a cast
 * fail.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.arch.persistence.room.ColumnInfo
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The user's saved copy of an address, embedded in Address under the "_user_address_" prefix.
 */
@SuppressLint("ParcelCreator")
data class UserAddress(
    @JvmField var uid: Long? = null,
    @JvmField @SerializedName("id") var id: Long? = null,
    @JvmField @ColumnInfo(name = "users_id") @SerializedName("users_id") var usersId: Long? = null,
    @JvmField @ColumnInfo(name = "stores_id") @SerializedName("stores_id") var storesId: Long? = null,
    @JvmField @ColumnInfo(name = "addresses_id") @SerializedName("addresses_id") var addressesId: Long? = null,
    @JvmField @SerializedName("description") var description: String? = null
) : Parcelable {

    /**
     * Read-only alias of description; it is null whenever description is null.
     */
    val name: String? get() = description

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Longs go through writeValue, which records a type tag, so a null comes back as
        // null instead of a number.
        parcel.writeValue(uid)
        parcel.writeValue(id)
        parcel.writeValue(usersId)
        parcel.writeValue(storesId)
        parcel.writeValue(addressesId)
        parcel.writeString(description)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<UserAddress> {
            override fun createFromParcel(parcel: Parcel): UserAddress {
                val cl = UserAddress::class.java.classLoader
                // Reads back in write order; each readValue returns the boxed Long or null written
                // above.
                return UserAddress(parcel.readValue(cl) as Long?, parcel.readValue(cl) as Long?, parcel.readValue(cl) as Long?,
                    parcel.readValue(cl) as Long?, parcel.readValue(cl) as Long?, parcel.readString())
            }

            override fun newArray(size: Int): Array<UserAddress?> = arrayOfNulls(size)
        }
    }
}
