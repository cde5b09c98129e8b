/*
 * Holds the signed-in user as a Room row, a Gson model and a Parcelable. uid is the local primary
 * key, and id is the server's id, kept unique by an index. Alias properties read and write
 * firstName and telephone. fullName and formattedPhone build display strings from those fields.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The signed-in user; the table holds one row.
 */
@SuppressLint("ParcelCreator")
@Entity(tableName = "user", indices = [Index(value = ["id"], name = "id", unique = true)])
data class User(
    @JvmField @PrimaryKey @Expose(serialize = false) var uid: Long = 0,
    @JvmField @SerializedName("id") var id: Long? = null,
    @JvmField @SerializedName("email") var email: String? = null,
    @JvmField @SerializedName("document") var document: String? = null,
    @JvmField @ColumnInfo(name = "first_name") @SerializedName("first_name") var firstName: String? = null,
    @JvmField @ColumnInfo(name = "last_name") @SerializedName("last_name") var lastName: String? = null,
    @JvmField @SerializedName("telephone") var telephone: String? = null
) : Parcelable {

    /**
     * Reads and writes firstName; phone below does the same for telephone.
     */
    var name: String?
        get() = firstName
        set(value) { firstName = value }

    var phone: String?
        get() = telephone
        set(value) { telephone = value }

    /**
     * Drops null and blank parts. "Ana" with a null last name gives "Ana", and two blank names
     * give an empty string.
     */
    val fullName: String get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    /** "(11) 98765-4321" from the digits of the telephone; other lengths stay as they are. */
    fun formattedPhone(): String {
        // Non-digits are stripped, so "(11) 3456-7890" and "1134567890" both give ten digits.
        val digits = telephone.orEmpty().filter { it.isDigit() }
        // Eleven digits split 2-5-4, as in the example above. Any other length returns telephone
        // unchanged, or an empty string when telephone is null.
        return when (digits.length) {
            11 -> "(${digits.substring(0, 2)}) ${digits.substring(2, 7)}-${digits.substring(7)}"
            // Ten digits split 2-4-4, so "1134567890" becomes "(11) 3456-7890".
            10 -> "(${digits.substring(0, 2)}) ${digits.substring(2, 6)}-${digits.substring(6)}"
            else -> telephone.orEmpty()
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // uid is non-null, so it uses writeLong. The reader's first call must therefore be
        // readLong, followed by six readValue calls in this order.
        parcel.writeLong(uid)
        listOf(id, email, document, firstName, lastName, telephone).forEach { parcel.writeValue(it) }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                val cl = User::class.java.classLoader
                return User(parcel.readLong(), parcel.readValue(cl) as Long?, parcel.readValue(cl) as String?, parcel.readValue(cl) as String?,
                    parcel.readValue(cl) as String?, parcel.readValue(cl) as String?, parcel.readValue(cl) as String?)
            }

            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
