/*
 * Models one menu item in three roles: parsed from the server, stored by Room as a cart or order
 * line, and passed between screens as a Parcelable. A set of read-only properties and two writable
 * ones give other names to the stored fields. totalPrice combines the unit price, the chosen
 * options and the amount into the line's cost. Pizza flavors travel as subItems, which the parcel
 * code writes and reads with this same CREATOR, so the nesting goes as deep as the data.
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
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A menu item. Rows of the item table are the items put in a cart (cart_id) or an order
 * (order_id); items_id points a pizza flavor at the pizza it belongs to.
 */
@SuppressLint("ParcelCreator")
@Entity(tableName = "item")
data class Item(
    @JvmField @PrimaryKey @Expose(serialize = false) var uid: Long? = null,
    @JvmField @SerializedName("id") var id: Long? = null,
    @JvmField @ColumnInfo(name = "category_id") @SerializedName("category_id") var categoryId: Long? = null,
    @JvmField @SerializedName("name") var name: String = "",
    @JvmField @ColumnInfo(name = "numeric_price") @SerializedName("numeric_price") var numericPrice: Double? = null,
    @JvmField @ColumnInfo(name = "formatted_price") @SerializedName("formatted_price") var formattedPrice: String = "",
    @JvmField @SerializedName("type") var type: String? = null,
    @JvmField @ColumnInfo(name = "featured_item_type") @SerializedName("featured_item_type") var featuredItemType: String? = null,
    @JvmField @SerializedName("tag") var tag: String? = null,
    @JvmField @SerializedName("title") var title: String? = null,
    @JvmField @ColumnInfo(name = "encoded_name") @SerializedName("encoded_name") var encodedName: String? = null,
    @JvmField @SerializedName("description") var description: String? = null,
    @JvmField @ColumnInfo(name = "stores_id") @SerializedName("stores_id") var storesId: Int? = null,
    @JvmField @SerializedName("status") var status: String? = null,
    @JvmField @ColumnInfo(name = "original_status") @SerializedName("original_status") var originalStatus: String? = null,
    @JvmField @ColumnInfo(name = "cover_photo") @SerializedName("cover_photo") var coverPhoto: String? = null,
    @JvmField @SerializedName("total") var total: Double? = null,
    @JvmField @ColumnInfo(name = "formatted_total") @SerializedName("formatted_total") var formattedTotal: String? = null,
    @JvmField @SerializedName("amount") var amount: Int? = null,
    @JvmField @SerializedName("comments") var comments: String? = null,
    @JvmField @ColumnInfo(name = "formatted_promotional_old_price") @SerializedName("formatted_promotional_old_price") var formattedPromotionalOldPrice: String? = null,
    @JvmField @ColumnInfo(name = "is_new") @SerializedName("is_new") var isNew: Boolean = false,
    @JvmField @ColumnInfo(name = "cart_id") @Expose(serialize = false) var cartId: Long? = null,
    @JvmField @ColumnInfo(name = "order_id") @Expose(serialize = false) var orderId: Long? = null,
    @JvmField @ColumnInfo(name = "items_id") @Expose(serialize = false) var itemsId: Long? = null,
    @JvmField @Expose(serialize = false) var timestamp: Long? = null,
    @JvmField @Embedded(prefix = "_pizzasetting_") @SerializedName("pizza_setting") var pizzaSetting: PizzaSetting? = null
) : Parcelable {

    enum class FeaturedItemEnum { MOST_ORDERED, FOR_YOU, CUSTOM }

    /** The chosen options, kept only while the item is in memory. */
    @Ignore
    @JvmField
    @SerializedName("properties")
    var properties: List<PropertyWithOptions>? = null

    // The field is marked transient, so Gson's default settings skip it, and @Ignore keeps it out
    // of the table. It is also not parceled, so it starts false after unparceling.
    @Ignore
    @Transient
    var selected: Boolean = false

    /** Why the item can't be ordered now, as the store words it. */
    @Ignore
    @JvmField
    @SerializedName("unavailable_message")
    var unavailableMessage: String = ""

    val availability: String get() = unavailableMessage

    val code: String? get() = encodedName

    val category: Long? get() = categoryId

    val pizza: PizzaSetting? get() = pizzaSetting

    /** The flavors of a pizza in an order; stored as items whose items_id is this item's uid. */
    @Ignore @JvmField @SerializedName("items") var subItems: List<Item> = emptyList()

    // quantity and note write through to amount and comments, so each pair of names always sees
    // the same value.
    var quantity: Int?
        get() = amount
        set(value) { amount = value }

    var note: String?
        get() = comments
        set(value) { comments = value }

    val observation: String? get() = comments

    // A missing numeric price counts as 0.0, here and in totalPrice.
    val price: Double get() = numericPrice ?: 0.0

    val imageUrl: String? get() = coverPhoto

    val setting: PizzaSetting? get() = pizzaSetting

    val hasPizza: Boolean get() = pizzaSetting != null

    // Matches featured_item_type to an enum name ignoring case, so "most_ordered" gives
    // MOST_ORDERED. Null or unknown text gives null.
    val featuredItem: FeaturedItemEnum?
        get() = FeaturedItemEnum.values().firstOrNull { it.name.equals(featuredItemType, true) }

    // This is an exact, case-sensitive match: "active" does not count as active.
    fun isActive(): Boolean = status == "ACTIVE"

    /** Price of one item with its chosen options, times the amount. */
    fun totalPrice(): Double {
        // Sums every chosen option's total across all properties; no properties or no options add
        // 0.
        val options = properties.orEmpty().sumOf { it.options.orEmpty().sumOf { option -> option.getTotalPrice() } }
        // A null amount counts as one. Example: price 30 with options 2.5 and 1.5 and amount 2
        // gives (30 + 4) * 2 = 68. An amount of 0 gives 0.
        return (price + options) * (amount ?: 1)
    }

    fun getTotalPrice(): Double = totalPrice()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // CREATOR reads these 27 values back in this order. properties and selected are not
        // written, so a parceled copy arrives with no chosen options and unselected.
        listOf(uid, id, categoryId, name, numericPrice, formattedPrice, type, featuredItemType, tag, title, encodedName,
            description, storesId, status, originalStatus, coverPhoto, total, formattedTotal, amount, comments,
            formattedPromotionalOldPrice, isNew, cartId, orderId, itemsId, timestamp, pizzaSetting).forEach { parcel.writeValue(it) }
        // The flavors follow the fixed values, and the unavailable message comes last. The reader
        // must take them in that same order.
        parcel.writeTypedList(subItems)
        parcel.writeString(unavailableMessage)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                val cl = Item::class.java.classLoader
                // Inside the apply below, this is the new Item, so the creator is captured here to
                // read the nested flavor list with the same CREATOR.
                val creator = this
                return Item(parcel.readValue(cl) as Long?, parcel.readValue(cl) as Long?, parcel.readValue(cl) as Long?,
                    parcel.readValue(cl) as String, parcel.readValue(cl) as Double?, parcel.readValue(cl) as String,
                    parcel.readValue(cl) as String?, parcel.readValue(cl) as String?, parcel.readValue(cl) as String?,
                    parcel.readValue(cl) as String?, parcel.readValue(cl) as String?, parcel.readValue(cl) as String?,
                    parcel.readValue(cl) as Int?, parcel.readValue(cl) as String?, parcel.readValue(cl) as String?,
                    parcel.readValue(cl) as String?, parcel.readValue(cl) as Double?, parcel.readValue(cl) as String?,
                    parcel.readValue(cl) as Int?, parcel.readValue(cl) as String?, parcel.readValue(cl) as String?,
                    parcel.readValue(cl) as Boolean, parcel.readValue(cl) as Long?, parcel.readValue(cl) as Long?,
                    parcel.readValue(cl) as Long?, parcel.readValue(cl) as Long?, parcel.readValue(cl) as PizzaSetting?).apply {
                    // A null result from either read falls back to an empty list or an empty
                    // string, which keeps both properties non-null.
                    subItems = parcel.createTypedArrayList(creator) ?: emptyList()
                    unavailableMessage = parcel.readString() ?: ""
                }
            }

            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }
}
