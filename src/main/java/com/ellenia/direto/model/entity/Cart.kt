package com.ellenia.direto.model.entity

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * The cart of one store: its id is the store's id. The items point back at it through item.cart_id.
 */
@Entity(tableName = "cart")
data class Cart(
    @JvmField @PrimaryKey var id: Long? = null,
    @JvmField @ColumnInfo(name = "subtotal_price") var subtotalPrice: Double = 0.0,
    @JvmField @ColumnInfo(name = "repeating_order_id") var repeatingOrderId: Long? = null,
    @JvmField var notes: String = "",
    @JvmField @ColumnInfo(name = "scheduled_timestamp") var scheduledTimestamp: Long? = null,
    @JvmField var timestamp: Long? = null,
    @JvmField @Embedded(prefix = "_address_") var address: Address? = null,
    @JvmField @Embedded(prefix = "_voucher_") var voucher: Voucher? = null,
    @JvmField @Embedded(prefix = "_ul_") var userLoyalty: UserLoyalty? = null,
    @JvmField @Embedded(prefix = "_mgm_") var mgmVoucher: Voucher? = null
) {

    companion object {
        /** A voucher applies once the subtotal reaches its minimum order and, when it is limited to menu items, one of them is in the cart. */
        @JvmStatic
        fun isVoucherApplicable(subtotal: Double, items: List<Item>?, voucher: Voucher): Boolean {
            // A voucher with no minimum order counts as minimum 0, so any subtotal passes this
            // check.
            if (subtotal < (voucher.minOrder ?: 0.0)) return false
            if (!voucher.isMenuItemDiscount()) return true
            // A menu item voucher must carry applyToJson, or the !! throws. Entries without an id
            // are dropped and can never match.
            val ids = voucher.applyToJson!!.mapNotNull { it.id }
            // A null item list counts as an empty cart, so a menu item voucher then never applies.
            return items.orEmpty().any { ids.contains(it.id) }
        }
    }
}
