package com.ellenia.direto.repositories

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.executeAsync
import com.ellenia.direto.extensions.formatIsoDateTime
import com.ellenia.direto.model.PaymentOrder
import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.UserLoyalty
import com.ellenia.direto.model.entity.Voucher
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import java.util.Calendar

/**
 * The cart of each store, kept in the database under the store's id. Changes are written in the
 * background, in the order they are asked for; the LiveData getters follow them.
 */
class CartRepository {

    /**
     * Resolved on first use, not when the repository is created.
     */
    private val database by lazy { DeliveryApplication.getInstance().database }

    private val cartDao by lazy { database.cartDao() }

    private val itemDao by lazy { database.itemDao() }

    /**
     * A cart as the store screen loads it: it counts as new once the deadline saved with
     * saveTimestamp has passed, and is then emptied for a fresh start.
     */
    class LoadedCart(val cart: Cart?) {
        val isNewCart: Boolean?
            get() = cart?.timestamp?.let { it in 1 until System.currentTimeMillis() }
    }

    fun getCartWithItems(storeId: Long): LiveData<CartWithItems?> = cartDao.findLiveWithItemsById(storeId)

    /**
     * Emits a LoadedCart on every change, wrapping null when the store has no cart.
     */
    fun loadCart(storeId: Long): LiveData<LoadedCart?> = Transformations.map(cartDao.findLiveById(storeId)) { LoadedCart(it) }

    /**
     * Whether the store's cart already has a time set for the order.
     */
    fun hasAlreadyScheduled(storeId: Long): LiveData<Boolean> =
        Transformations.map(cartDao.findLiveById(storeId)) { (it?.scheduledTimestamp ?: 0L) > 0L }

    /**
     * Reads the cart once and hands it, with its items, to the callback on the main thread.
     */
    fun loadCart(storeId: Long, callback: (CartWithItems?) -> Unit) {
        executeAsync({ cartDao.findWithItemsById(storeId) }, callback)
    }

    /**
     * Reads the cart where the caller runs, off the main thread; nothing happens without a cart.
     */
    fun findCartWithItems(storeId: Long, callback: (CartWithItems) -> Unit) {
        cartDao.findWithItemsById(storeId)?.let(callback)
    }

    /**
     * Writes the cart where the caller runs, off the main thread.
     */
    fun save(cart: Cart) {
        // insert replaces a cart with the same id; clearCart and update rely on this.
        cartDao.insert(cart)
    }

    /**
     * Gives the store an empty cart unless it has one, then calls onDone on the main thread.
     */
    fun createCartIfNeeded(storeId: Long, onDone: () -> Unit) {
        executeAsync({
            // The check and the insert run in one background task, so an existing cart is never
            // replaced.
            if (cartDao.findById(storeId) == null) {
                cartDao.insert(Cart(id = storeId))
            }
        }, { onDone() })
    }

    /**
     * Empties the store's cart: its items, discounts, notes and schedule go; the delivery address
     * stays for the next order.
     */
    fun clearCart(storeId: Long) {
        executeAsync({
            // Items are removed before the cart is rewritten with only its id and address.
            itemDao.deleteAll(itemDao.getAllById(storeId))
            cartDao.insert(Cart(id = storeId, address = cartDao.findById(storeId)?.address))
        })
    }

    fun removeItem(cart: CartWithItems, itemWithProperties: ItemWithProperties, callback: (() -> Unit)? = null) {
        // An entry without an item does nothing, and the callback is not called.
        val item = itemWithProperties.item ?: return
        executeAsync({ itemDao.delete(item) }, { callback?.invoke() })
    }

    /**
     * The voucher counts towards the total.
     */
    fun applyVoucher(storeId: Long, voucher: Voucher) {
        // apply marks the caller's voucher too, so its isApplied matches the stored one.
        update(storeId) { it.voucher = voucher.apply { isApplied = true } }
    }

    /**
     * The voucher is kept with the cart without counting, as when the cart does not yet meet its
     * terms.
     */
    fun saveVoucher(storeId: Long, voucher: Voucher) {
        update(storeId) { it.voucher = voucher.apply { isApplied = false } }
    }

    fun removeVoucherCodeFromCart(storeId: Long) {
        // Only the typed voucher goes; a member-get-member voucher stays.
        update(storeId) { it.voucher = null }
    }

    fun applyLoyalty(loyalty: UserLoyalty, storeId: Long) {
        // The caller's loyalty is marked applied too; getOrderMap sends its id only while applied.
        update(storeId) { it.userLoyalty = loyalty.apply { applied = true } }
    }

    fun deleteLoyalty(storeId: Long) {
        update(storeId) { it.userLoyalty = null }
    }

    fun applyMemberGetMember(voucher: Voucher, storeId: Long) {
        // Kept apart from the typed voucher; getOrderMap prefers the typed one when both are
        // applied.
        update(storeId) { it.mgmVoucher = voucher.apply { isApplied = true } }
    }

    fun removeMemberGetMember(storeId: Long) {
        update(storeId) { it.mgmVoucher = null }
    }

    fun setNotes(storeId: Long, notes: String) {
        update(storeId) { it.notes = notes }
    }

    /**
     * When the order is wanted, in milliseconds; 0 for as soon as possible.
     */
    fun setSchedule(storeId: Long, millis: Long) {
        update(storeId) { it.scheduledTimestamp = millis }
    }

    /**
     * The moment past which the cart is no longer kept (see LoadedCart).
     */
    fun saveTimestamp(storeId: Long, deadlineMillis: Long) {
        update(storeId) { it.timestamp = deadlineMillis }
    }

    /**
     * The order the cart makes, as the server takes it, with the payment chosen, the document asked
     * for the invoice and the amounts shown to the user.
     */
    fun getOrderMap(storeId: Long, paymentOrder: PaymentOrder, total: Double, discounts: Double, deliveryFee: Double): LiveData<Any?> {
        val orderMap = MutableLiveData<Any?>()
        // Cart and invoice are read in one background task; setting value relies on the callback
        // running on the main thread.
        executeAsync({ cartDao.findWithItemsById(storeId) to database.invoiceDao().findFirst() }) { (cartWithItems, invoice) ->
            val cart = cartWithItems?.cart
            val address = cart?.address
            // Only one code is sent: an applied typed voucher wins over an applied
            // member-get-member one.
            val voucher = cart?.voucher?.takeIf { it.isApplied == true } ?: cart?.mgmVoucher?.takeIf { it.isApplied == true }
            val scheduled = cart?.scheduledTimestamp ?: 0L
            // No address counts as takeout, as does a flag of 1. The document goes only for a
            // registered invoice (flag 1), and a schedule of 0 sends a null date. Without a cart,
            // items are empty and the subtotal is null.
            orderMap.value = mapOf(
                "items" to cartWithItems?.flattenItems().orEmpty(),
                "address" to address,
                "is_takeout" to (address == null || address.isTakeout == 1),
                "notes" to cart?.notes,
                "invoice" to invoice?.takeIf { it.isRegisteredInvoice == 1 }?.let { mapOf("document" to it.taxDocumentNumber) },
                "scheduled_date" to if (scheduled > 0) Calendar.getInstance().apply { timeInMillis = scheduled }.formatIsoDateTime() else null,
                "voucher_code" to voucher?.code,
                "loyalty_id" to cart?.userLoyalty?.takeIf { it.applied == true }?.loyaltyId,
                "payment" to mapOf(
                    "payment_method_id" to paymentOrder.paymentMethodId,
                    "code" to paymentOrder.code,
                    "name" to paymentOrder.note,
                    "channel" to paymentOrder.channel,
                    "change" to paymentOrder.change,
                    "no_change_needed" to paymentOrder.noChangeNeeded,
                    "card" to paymentOrder.card,
                    "card_token" to paymentOrder.cardToken,
                    "installments" to paymentOrder.installments
                ),
                "subtotal" to cartWithItems?.subtotal,
                "discounts" to discounts,
                "delivery_fee" to deliveryFee,
                "total" to total
            )
        }
        // Returned at once; it stays empty until the background read finishes.
        return orderMap
    }

    /**
     * Changes the store's cart in the background, making it first when there is none.
     */
    private fun update(storeId: Long, change: (Cart) -> Unit) {
        // Read, change and write run in one task, so the change applies to the cart as stored.
        executeAsync({
            // A store without a cart gets one here, so the change is never dropped.
            val cart = cartDao.findById(storeId) ?: Cart(id = storeId)
            change(cart)
            cartDao.insert(cart)
        })
    }
}
