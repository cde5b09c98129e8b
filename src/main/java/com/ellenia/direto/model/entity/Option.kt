/*
 * Models a selectable option with a price, a chosen amount and choice limits; Gson reads it from
 * JSON and components pass it as a Parcelable. Helper methods treat null numbers as zero for
 * pricing and map the raw status string onto the Status enum. writeToParcel and createFromParcel
 * share a fixed field order in which a 1 or 0 presence flag comes before each nullable number, so
 * the two methods must always be changed together.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Locale

@SuppressLint("ParcelCreator")
data class Option(
    @Expose(serialize = false)
    @JvmField
    var uid: Long? = null,

    @SerializedName("id")
    @JvmField
    var id: String? = "",

    @SerializedName("name")
    @JvmField
    var name: String? = "",

    @SerializedName("price")
    @JvmField
    var price: Double? = null,

    @SerializedName("amount")
    @JvmField
    var amount: Int? = null,

    @SerializedName("max_choices")
    @JvmField
    var maxChoices: Int? = null,

    @SerializedName("min_choices")
    @JvmField
    var minChoices: Int? = null,

    @SerializedName("description")
    @JvmField
    var description: String? = "",

    @SerializedName("status")
    @JvmField
    var status: String? = null,

    @Expose(serialize = false)
    @JvmField
    var propertiesId: Long? = null,

    @Expose(serialize = false)
    @JvmField
    var orderId: Long? = 0,

    @SerializedName("view_order")
    @JvmField
    var viewOrder: Long? = null,
) : Parcelable {
    /**
     * Creates an instance with every default: each numeric field is null except orderId, which is
     * 0, status is null, and id, name and description are empty strings. The Byte argument is
     * unused.
     */
    constructor(ignored: Byte) : this()

    val position: Long? get() = viewOrder

    val quantity: Int? get() = amount

    /**
     * Reads and writes the same backing field as propertiesId.
     */
    var propertyId: Long?
        get() = propertiesId
        set(value) { propertiesId = value }

    /**
     * Gives the same result as getAmount: a null amount counts as 0 selected.
     */
    fun selectedCount(): Int = amount ?: 0

    enum class Status(val value: String) {
        Active("active"),
        ShortSupply("short_supply"),
        Hidden("hidden")
    }

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(source: Parcel): Option {
            return Option(
                if (source.readInt() != 0) source.readLong() else null,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readDouble() else null,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readLong() else null,
                if (source.readInt() != 0) source.readLong() else null,
                if (source.readInt() != 0) source.readLong() else null,
            )
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Lowercases the status with the default locale before matching, so ACTIVE maps to Active.
     * Null or any other value, including hidden, maps to Hidden.
     */
    fun getStatus(): Status {
        return when (status?.lowercase(Locale.getDefault())) {
            Status.Active.value -> {
                Status.Active
            }

            Status.ShortSupply.value -> {
                Status.ShortSupply
            }

            else -> {
                Status.Hidden
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null amount or price counts as zero, so an amount of 3 at a price of 2.5 gives 7.5, and a
     * missing price gives 0.0.
     */
    fun getTotalPrice(): Double {
        return (amount ?: 0).toDouble() * (price ?: 0.0)
    }

    fun getPrice(): Double {
        return price ?: 0.0
    }

    fun getAmount(): Int {
        return amount ?: 0
    }

    override fun toString(): String {
        return "Option(uid=$uid, id=$id, name=$name, price=$price, amount=$amount, max_choices=$maxChoices, min_choices=$minChoices, description=$description, status=$status, properties_id=$propertiesId, order_id=$orderId, view_order=$viewOrder)"
    }

    /**
     * Writes the twelve fields in constructor order. The eight nullable numbers (uid, price, the
     * three Int fields and the three trailing Long fields) each get a flag first, and the four
     * strings are written directly.
     */
    override fun writeToParcel(parcel: Parcel, position: Int) {
        this.uid?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(this.id)
        parcel.writeString(this.name)
        this.price?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        this.amount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        this.maxChoices?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        this.minChoices?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(this.description)
        parcel.writeString(this.status)
        this.propertiesId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        this.orderId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        this.viewOrder?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
