/*
 * Models a discount voucher and works out both the amount it takes off an order and the text shown
 * for it. calculateDiscount finds the amount, honouring minOrder and, for item vouchers, only the
 * totals of matching items. discountValue and getDiscountText build the label and prefer
 * server-supplied valueText. The object travels as a Parcelable: writeToParcel and CREATOR share
 * one field order, and applyToJson is flattened into id and name pairs.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.arch.persistence.room.ColumnInfo
import android.os.Parcel
import android.os.Parcelable
import com.ellenia.direto.extensions.formatCurrency
import com.google.gson.annotations.SerializedName

/**
 * A discount voucher. Not a table of its own: embedded in cart and store ("_voucher_", "_mgm_")
 * and in orders ("_voucher_", "_member_get_member_"). apply_to "items" limits the discount to the
 * menu items listed in apply_to_json.
 */
@SuppressLint("ParcelCreator")
data class Voucher(
    @JvmField var uid: Long? = null,
    @JvmField @SerializedName("id") var id: Long? = null,
    @JvmField @SerializedName("code") var code: String? = null,
    @JvmField @SerializedName("description") var description: String? = null,
    @JvmField @SerializedName("value") var value: Double? = null,
    @JvmField @ColumnInfo(name = "value_text") @SerializedName("value_text") var valueText: String? = null,
    @JvmField @ColumnInfo(name = "is_fixed") @SerializedName("is_fixed") var isFixed: Boolean? = null,
    @JvmField @ColumnInfo(name = "is_percent") @SerializedName("is_percent") var isPercent: Boolean? = null,
    @JvmField @ColumnInfo(name = "is_shipping") @SerializedName("is_shipping") var isShipping: Boolean? = null,
    @JvmField @ColumnInfo(name = "is_custom") @SerializedName("is_custom") var isCustom: Boolean? = null,
    @JvmField @SerializedName("type") var type: String? = null,
    @JvmField @ColumnInfo(name = "min_order") @SerializedName("min_order") var minOrder: Double? = null,
    @JvmField @ColumnInfo(name = "apply_to") @SerializedName("apply_to") var applyTo: String? = null,
    @JvmField @ColumnInfo(name = "apply_to_json") @SerializedName("apply_to_json") var applyToJson: List<ApplyToItem>? = null,
    @JvmField @SerializedName("applied") var applied: Boolean? = null
) : Parcelable {

    /** One menu item a voucher applies to. */
    data class ApplyToItem(@SerializedName("id") val id: Long? = null, @SerializedName("name") val name: String? = null)

    /**
     * Settable alias of applied; isEnabled below counts a null as not applied.
     */
    var isApplied: Boolean?
        get() = applied
        set(value) { applied = value }

    val isEnabled: Boolean get() = applied == true

    val title: String? get() = description

    val amount: Double? get() = value

    fun isCustom(): Boolean = isCustom == true

    fun isPercentage(): Boolean = isPercent == true

    fun hasValueText(): Boolean = !valueText.isNullOrEmpty()

    fun isShippingDiscount(): Boolean = isShipping == true

    /**
     * Needs both apply_to "items" and at least one listed item; with an empty list,
     * calculateDiscount uses the whole subtotal instead.
     */
    fun isMenuItemDiscount(): Boolean = applyTo == "items" && !applyToJson.isNullOrEmpty()

    /**
     * A voucher counts as valid only when it has a non-empty code.
     */
    fun isValid(): Boolean = !code.isNullOrEmpty()

    /**
     * The first matching case wins: server text, then a whole-number percentage, then a shipping
     * voucher's description, then the value as currency. Example: value 15.7 with isPercent true
     * shows "15%", since toInt truncates.
     */
    fun discountValue(): String = when {
        hasValueText() -> valueText!!
        isPercentage() -> "${(value ?: 0.0).toInt()}%"
        isShippingDiscount() -> description ?: ""
        else -> (value ?: 0.0).formatCurrency()
    }

    /**
     * Puts a minus sign before the label, e.g. "- 10%".
     */
    fun discountText(): String = "- ${discountValue()}"

    /**
     * Percentage, shipping and text vouchers show their label; only a plain amount is computed, so
     * the shown figure is capped by the subtotal or the matching items.
     */
    fun getDiscountText(subtotal: Double, items: List<Item>?): String =
        if (isPercentage() || isShippingDiscount() || hasValueText()) discountValue()
        else (calculateDiscount(subtotal, items) ?: 0.0).formatCurrency()

    /** The amount taken off the subtotal (or off the matching items), never more than it. */
    fun calculateDiscount(subtotal: Double, items: List<Item>?): Double? {
        // A shipping voucher takes nothing off the goods, so it counts as zero here.
        if (isShippingDiscount()) return 0.0
        // Below the minimum order the voucher gives nothing; a null minimum means no floor.
        if (subtotal < (minOrder ?: 0.0)) return 0.0
        val base = if (isMenuItemDiscount()) {
            // Only items whose id is listed count; a null item total adds zero, and a null items
            // list gives a base of zero.
            val ids = applyToJson!!.mapNotNull { it.id }
            items.orEmpty().filter { ids.contains(it.id) }.sumOf { it.total ?: 0.0 }
        } else subtotal
        // A percentage applies to the base; a fixed voucher is its value. Example: base 40.0 at 10
        // gives 4.0, while a fixed 50.0 on base 40.0 is cut to 40.0 on the next line.
        val discount = if (isPercentage()) base * (value ?: 0.0) / 100 else value ?: 0.0
        // The cap keeps the discount from exceeding what it applies to.
        return if (discount > base) base else discount
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order is the read order in CREATOR; the item list and applied follow it.
        listOf(uid, id, code, description, value, valueText, isFixed, isPercent, isShipping, isCustom, type, minOrder, applyTo)
            .forEach { parcel.writeValue(it) }
        // ApplyToItem does not implement Parcelable, so each item becomes a two-element list of id
        // and name that writeValue can hold; a null list stays null.
        parcel.writeValue(applyToJson?.map { listOf(it.id, it.name) })
        parcel.writeValue(applied)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Voucher> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Voucher {
                val cl = Voucher::class.java.classLoader
                // Reads the fifteen values in write order and rebuilds each ApplyToItem from
                // positions 0 and 1 of its pair.
                return Voucher(parcel.readValue(cl) as Long?, parcel.readValue(cl) as Long?, parcel.readValue(cl) as String?,
                    parcel.readValue(cl) as String?, parcel.readValue(cl) as Double?, parcel.readValue(cl) as String?,
                    parcel.readValue(cl) as Boolean?, parcel.readValue(cl) as Boolean?, parcel.readValue(cl) as Boolean?,
                    parcel.readValue(cl) as Boolean?, parcel.readValue(cl) as String?, parcel.readValue(cl) as Double?,
                    parcel.readValue(cl) as String?,
                    (parcel.readValue(cl) as List<List<Any?>>?)?.map { ApplyToItem(it[0] as Long?, it[1] as String?) },
                    parcel.readValue(cl) as Boolean?)
            }

            override fun newArray(size: Int): Array<Voucher?> = arrayOfNulls(size)
        }
    }
}
