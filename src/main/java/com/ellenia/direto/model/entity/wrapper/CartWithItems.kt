/*
 * Pairs a cart with its items and works out the money figures from them. The subtotal adds up each
 * item's total. The discount comes from a single benefit, checked in order: voucher, then
 * mgmVoucher, then userLoyalty. The total is the subtotal minus that discount. Delivery is free
 * when a shipping benefit is enabled or the given threshold is met; otherwise the fee comes from
 * the address. Every getter recomputes from the two mutable fields on each read, and flattenItems
 * writes each wrapper's properties onto its Item before the discount and voucher checks use the
 * list.
 */
package com.ellenia.direto.model.entity.wrapper

import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Voucher

class CartWithItems {

    @JvmField
    var cart: Cart? = null
    @JvmField
    var items: List<ItemWithProperties>? = null
    /**
     * Only the first applied benefit counts. An applied voucher hides mgmVoucher and loyalty even
     * when either would give more.
     */
    val discount: Double
        get() {
            val currentCart = cart ?: return 0.0

            val subtotal = subtotal
            var discount: Double? = null
            val cartItems = flattenItems()

            val voucher = currentCart.voucher
            if (voucher?.isApplied == true) {
                discount = voucher.calculateDiscount(subtotal, cartItems)
            } else {
                val secondVoucher = currentCart.mgmVoucher
                if (secondVoucher?.isApplied == true) {
                    discount = secondVoucher.calculateDiscount(subtotal, cartItems)
                } else {
                    val loyalty = currentCart.userLoyalty
                    if (loyalty?.isApplied() == true) {
                        discount = loyalty.calculateDiscount(subtotal)
                    } else {
                        discount = 0.0
                    }
                }
            }
            return discount ?: 0.0
        }
    val subtotal: Double
        get() {
            val itemsWithProperties = items ?: return 0.0
            // An item whose toItem() or total is null adds 0.0, so totals of 10.0, null and 5.5
            // give 15.5.
            return itemsWithProperties.map { it.toItem() }.map { it?.total ?: 0.0 }.sum()
        }
    val total: Double
        get() = subtotal - discount

    // True when a shipping benefit (loyalty or voucher) makes delivery free
    fun canApplyDiscount(): Boolean {
        val currentCart = cart ?: return false

        // This checks isEnabled rather than isApplied, unlike discount, and any one match is
        // enough.
        currentCart.userLoyalty?.let { loyalty ->
            if (loyalty.isEnabled && loyalty.isShipping())
                return true
        }

        currentCart.mgmVoucher?.let { voucher ->
            if (voucher.isEnabled && voucher.isShippingDiscount())
                return true
        }

        currentCart.voucher?.let { voucher ->
            if (voucher.isEnabled && voucher.isShippingDiscount())
                return true
        }

        return false
    }

    fun isVoucherApplicable(voucher: Voucher): Boolean {
        // With no cart, every voucher counts as applicable.
        return cart?.let {
            val subtotal = subtotal
            val cartItems = flattenItems()
            return@let Cart.isVoucherApplicable(subtotal, cartItems, voucher)
        } ?: true
    }

    fun getDeliveryFee(subtotalValue: Double): Double {
        // subtotalValue works as a free-delivery threshold: 50.0 against a subtotal of 60.0 gives
        // 0.0. Passing 0.0 turns this check off, leaving only shipping benefits.
        if (canApplyDiscount() || (subtotalValue > 0 && subtotalValue <= subtotal)) {
            return 0.0
        }

        val address = cart?.address ?: return 0.0
        val fee = address.deliveryFee
        // The fee is based on the subtotal before the discount.
        return fee?.calculateFee(subtotal) ?: 0.0
    }

    fun getTotalWithDelivery(subtotalValue: Double): Double {
        return total + getDeliveryFee(subtotalValue)
    }

    fun sortItemsByTimestamp() {
        // Kotlin's sortedBy puts null keys first, so items without a timestamp lead the list;
        // nested properties and options are then ordered by position.
        items = items?.sortedBy { it.item?.timestamp }

        items?.forEach { itemWithProperties ->
            itemWithProperties.propertyOptions = itemWithProperties.propertyOptions?.sortedBy { it.property?.position }

            itemWithProperties.propertyOptions?.forEach { propertyWithOptions ->
                propertyWithOptions.options = propertyWithOptions.options?.sortedBy { it.position }
            }
        }
    }

    /**
     * Returns null when items is null, which is different from an empty list. Wrappers without an
     * item are dropped, and the kept Item objects have their properties overwritten.
     */
    fun flattenItems(): List<Item>? {
        val currentItems = items ?: return null

        return currentItems.map { itemWithProperties ->
            val item = itemWithProperties.item
            if (item != null) {
                item.properties = itemWithProperties.properties ?: emptyList()
            }
            return@map item
        }.filterNotNull()
    }

    companion object {

        @JvmStatic
        fun getDeliveryFeeFor(items: CartWithItems): Double {
            // The threshold is fixed at 0.0, so only a shipping benefit can make this fee zero.
            return items.getDeliveryFee(0.0)
        }
    }
}
