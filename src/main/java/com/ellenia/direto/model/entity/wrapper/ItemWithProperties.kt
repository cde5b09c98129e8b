/*
 * Joins an item with its flavor items and its property lists, both loaded through Room relations
 * on the item's uid, and turns the result into a priced Item. pricedItem returns a copy whose
 * price comes from the flavors when the item has a pizza setting. toItem attaches the properties
 * to the stored item and sets its total from that priced copy. As a Parcelable it writes item,
 * items and properties in that order, and CREATOR reads them back the same way.
 */
package com.ellenia.direto.model.entity.wrapper

import android.annotation.SuppressLint
import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Relation
import android.os.Parcel
import android.os.Parcelable
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Property

/**
 * An item with its chosen properties and, for a pizza, its flavors (the items whose items_id is
 * this item's uid).
 */
@SuppressLint("ParcelCreator")
class ItemWithProperties(
    @JvmField @Embedded var item: Item? = null,
    @JvmField @Relation(parentColumn = "uid", entityColumn = "items_id", entity = Item::class) var items: List<Item>? = null,
    @JvmField @Relation(parentColumn = "uid", entityColumn = "items_id", entity = Property::class) var properties: List<PropertyWithOptions>? = null
) : Parcelable {

    /**
     * For callers without flavors; items stays null, so pricedItem keeps the item's own price.
     */
    constructor(item: Item?, properties: List<PropertyWithOptions>?) : this(item, null, properties)

    var propertyOptions: List<PropertyWithOptions>?
        get() = properties
        set(value) { properties = value }

    val propertiesWithOptions: List<PropertyWithOptions>? get() = properties

    val flavors: List<Item>? get() = items

    /** The item with its properties attached and its total worked out. */
    fun toItem(): Item? {
        // Changes the wrapped item in place, unlike pricedItem; a null item gives null.
        val current = item ?: return null
        current.properties = properties ?: emptyList()
        // The total comes from the flavor-priced copy, while the stored item keeps its own price.
        current.total = pricedItem()?.totalPrice()
        return current
    }

    /**
     * The item priced by its flavors: for a pizza the flavors' average ("AVERAGE") or the dearest
     * flavor otherwise.
     */
    fun pricedItem(): Item? {
        val current = item ?: return null
        val flavors = items
        // Flavor pricing needs both a pizza setting and at least one flavor; otherwise a plain
        // copy keeps the item's price.
        val priced = if (current.pizzaSetting != null && !flavors.isNullOrEmpty()) {
            val prices = flavors.map { it.price }
            // "AVERAGE" in any letter case picks the mean, anything else the highest flavor price.
            // Example: flavors at 30.0 and 40.0 give 35.0 or 40.0.
            val price = if (current.pizzaSetting?.priceCalculationType.equals("AVERAGE", true)) prices.average() else prices.maxOrNull() ?: 0.0
            current.copy(numericPrice = price)
        } else current.copy()
        // The copy also gets the properties, or an empty list when none were loaded.
        priced.properties = properties ?: emptyList()
        return priced
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The read side casts in this same order, so all three must keep their positions.
        parcel.writeValue(item)
        parcel.writeValue(items)
        parcel.writeValue(properties)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ItemWithProperties> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ItemWithProperties {
                val cl = ItemWithProperties::class.java.classLoader
                return ItemWithProperties(parcel.readValue(cl) as Item?, parcel.readValue(cl) as List<Item>?,
                    parcel.readValue(cl) as List<PropertyWithOptions>?)
            }

            override fun newArray(size: Int): Array<ItemWithProperties?> = arrayOfNulls(size)
        }
    }
}
