/*
 * Models a choice attached to an item; Room keeps it in the property table and Gson fills it from
 * JSON. uid is the local primary key, while id is the server's string id. minChoices and
 * maxChoices turn the string limits into integers with defaults. The parcel code writes all eleven
 * fields with writeValue and reads them back in the same order.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A choice of an item ("Tamanho", "Adicionais"...) with its option count limits; the options
 * point back through option.properties_id = uid.
 */
@SuppressLint("ParcelCreator")
@Entity(tableName = "property")
data class Property(
    @JvmField @PrimaryKey @Expose(serialize = false) var uid: Long? = null,
    @JvmField @SerializedName("id") var id: String = "",
    @JvmField @SerializedName("name") var name: String = "",
    @JvmField @ColumnInfo(name = "price_calculation_type") @SerializedName("price_calculation_type") var priceCalculationType: String = "",
    @JvmField @SerializedName("description") var description: String? = null,
    @JvmField @ColumnInfo(name = "choice_type") @SerializedName("choice_type") var choiceType: String? = null,
    @JvmField @ColumnInfo(name = "combo_max_choices") @SerializedName("combo_max_choices") var comboMaxChoices: String? = null,
    @JvmField @ColumnInfo(name = "combo_min_choices") @SerializedName("combo_min_choices") var comboMinChoices: String? = null,
    @JvmField @ColumnInfo(name = "items_id") @Expose(serialize = false) var itemsId: Long? = null,
    @JvmField @ColumnInfo(name = "view_order") @SerializedName("view_order") var viewOrder: Long? = null,
    @JvmField @ColumnInfo(name = "order_id") @Expose(serialize = false) var orderId: Long? = null
) : Parcelable {

    /**
     * Mirrors viewOrder, the ordering value read from view_order.
     */
    val position: Long? get() = viewOrder

    /**
     * Parses the minimum from its string. Null or a non-number such as "two" gives 0, and "2"
     * gives 2.
     */
    fun minChoices(): Int = comboMinChoices?.toIntOrNull() ?: 0

    /** No maximum given means any number of choices. */
    fun maxChoices(): Int = comboMaxChoices?.toIntOrNull() ?: Int.MAX_VALUE

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // All eleven fields go out through writeValue in constructor order. createFromParcel casts
        // each one back, with id, name and priceCalculationType cast to non-null String to match
        // their declarations.
        listOf(uid, id, name, priceCalculationType, description, choiceType, comboMaxChoices, comboMinChoices, itemsId, viewOrder, orderId)
            .forEach { parcel.writeValue(it) }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Property> {
            override fun createFromParcel(parcel: Parcel): Property {
                val cl = Property::class.java.classLoader
                // Kotlin evaluates these arguments left to right, so each readValue takes the next
                // value in write order.
                return Property(parcel.readValue(cl) as Long?, parcel.readValue(cl) as String, parcel.readValue(cl) as String,
                    parcel.readValue(cl) as String, parcel.readValue(cl) as String?, parcel.readValue(cl) as String?,
                    parcel.readValue(cl) as String?, parcel.readValue(cl) as String?, parcel.readValue(cl) as Long?,
                    parcel.readValue(cl) as Long?, parcel.readValue(cl) as Long?)
            }

            override fun newArray(size: Int): Array<Property?> = arrayOfNulls(size)
        }
    }
}
