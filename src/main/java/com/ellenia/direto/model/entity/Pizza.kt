/*
 * Holds a pizza that is being assembled, as a data class that Gson fills from JSON and that can
 * also travel as a Parcelable. The flavors property exposes the chosen list. The parcel writer and
 * the CREATOR move the five constructor fields in one shared order.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions
import com.google.gson.annotations.SerializedName

/**
 * A pizza being built: the pizza item, the flavors it can take ("items", then "additional_items"),
 * its properties, and the flavors chosen so far.
 */
@SuppressLint("ParcelCreator")
data class Pizza(
    @SerializedName("item") var item: Item? = null,
    @SerializedName("items") var items: List<Item>? = null,
    @SerializedName("additional_items") var additionalItems: List<Item>? = null,
    @SerializedName("properties") var properties: List<PropertyWithOptions>? = null,
    @SerializedName("selected_items") var selectedItems: MutableList<Item>? = mutableListOf()
) : Parcelable {

    /**
     * Returns the same list object as selectedItems, so additions to selectedItems show up here
     * too. It is null when selectedItems is null.
     */
    val flavors: List<Item>? get() = selectedItems

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the readValue calls in createFromParcel, one value per constructor
        // argument.
        listOf(item, items, additionalItems, properties, selectedItems).forEach { parcel.writeValue(it) }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Pizza> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Pizza {
                val cl = Pizza::class.java.classLoader
                return Pizza(parcel.readValue(cl) as Item?, parcel.readValue(cl) as List<Item>?, parcel.readValue(cl) as List<Item>?,
                    parcel.readValue(cl) as List<PropertyWithOptions>?, parcel.readValue(cl) as MutableList<Item>?)
            }

            override fun newArray(size: Int): Array<Pizza?> = arrayOfNulls(size)
        }
    }
}
