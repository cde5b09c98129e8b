/*
 * Wraps the featured items and the category list that Gson reads from JSON, and lets them travel
 * as a Parcelable. Each nullable part is parcelled behind a 1/0 presence flag, and its payload
 * follows only when the flag is 1. The list also writes its size, then each Category in turn.
 * createFromParcel must read back in that same order.
 */
package com.ellenia.direto.model.entity.wrapper

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.model.entity.FeaturedItems
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
class CategoriesList(

    @SerializedName("featured_items")
    var featuredItems: FeaturedItems?,

    @SerializedName("categories")
    var categoryList: List<Category>?

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CategoriesList) return false

        if (featuredItems != other.featuredItems) return false
        if (categoryList != other.categoryList) return false

        return true
    }

    /**
     * Null parts hash to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = featuredItems.hashCode()
        result *= 31
        result += categoryList.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoriesList(featured_items=$featuredItems, categories=$categoryList)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (featuredItems != null) {
            writeInt(1)
            // Nested objects write themselves with flags 0, so their own CREATORs can read them
            // back from this parcel.
            featuredItems!!.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (categoryList != null) {
            writeInt(1)
            // The size comes first so the reader knows how many Category records to read.
            writeInt(categoryList!!.size)
            for (i in categoryList!!) {
                i.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CategoriesList> {
        override fun createFromParcel(parcel: Parcel): CategoriesList {
            var temp = parcel.readInt()
            
            // Reads the nested object in place, so it must be read before the list flag.
            val featuredItems = if (temp != 0)  FeaturedItems.CREATOR.createFromParcel(parcel) else null
            temp = parcel.readInt()
            var categoryList: ArrayList<Category>? = null

            // A stored size of 0 gives an empty list, while a flag of 0 gives null; the two stay
            // distinct.
            if (temp != 0) {
                var size = parcel.readInt()
                categoryList = ArrayList(size)
                while (size != 0) {
                    val c = Category.CREATOR.createFromParcel(parcel)
                    categoryList.add(c)
                    size--
                }
            }

            return CategoriesList(featuredItems, categoryList)
        }

        override fun newArray(size: Int): Array<CategoriesList?> {
            return arrayOfNulls(size)
        }
    }
}
