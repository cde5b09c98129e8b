/*
 * Robolectric tests of CartRepository and ItemWithPropertiesRepository against the app's database,
 * for a store whose id is set as the default before each test. Writes go through the repositories.
 * Each check reads the cart back through cart(), which waits for queued background work and then
 * runs the main looper. The pizza fixture gives one required size with one option, so the same
 * item can test both a rejected and an accepted add.
 */
package com.ellenia.direto.repositories

import android.os.Looper
import com.ellenia.direto.AppRun
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.executeAsync
import com.ellenia.direto.model.PaymentOrder
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Option
import com.ellenia.direto.model.entity.Property
import com.ellenia.direto.model.entity.Voucher
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions
import com.ellenia.direto.utils.AppSettings
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The cart rules as the store, options, review and payment screens use them.
 */
@RunWith(RobolectricTestRunner::class)
class CartRepositoryTest {

    private val storeId = 7L
    private lateinit var carts: CartRepository

    @Before
    fun setUp() {
        // The id is set as the default before the repository is built, and the cart row is created
        // for this store before any test writes to it.
        AppSettings.default.id = storeId
        carts = CartRepository()
        carts.createCartIfNeeded(storeId) {}
    }

    /** Reads the store's cart once the writes asked for before have run. */
    private fun cart(): CartWithItems? {
        val latch = CountDownLatch(1)
        var cart: CartWithItems? = null
        executeAsync({
            cart = DeliveryApplication.getInstance().database.cartDao().findWithItemsById(storeId)
            latch.countDown()
        })
        // Waits at most ten seconds and fails the test if the read never ran. Idling the main
        // looper then lets callbacks posted by that work, such as LiveData updates, run before the
        // caller checks anything.
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()
        return cart
    }

    private fun pizza(chosen: Int): ItemWithProperties {
        // Min and max choices of one make the size required and limit it to a single option.
        val size = Property(id = "1", name = "Tamanho", comboMinChoices = "1", comboMaxChoices = "1")
        val large = Option(id = "11", name = "Grande", price = 6.0, amount = chosen)
        val item = Item(id = 100L, name = "Pizza de muçarela", numericPrice = 40.0, amount = 1)
        // The item's own properties list the option with amount zero, as offered. The wrapper
        // holds the same option with the chosen amount.
        item.properties = listOf(PropertyWithOptions(size, listOf(large.copy(amount = 0))))
        return ItemWithProperties(item, listOf(PropertyWithOptions(size, listOf(large))))
    }

    @Test
    fun itemGoesInOnlyWithItsRequiredOptions() {
        val options = ItemWithPropertiesRepository()
        // With nothing chosen, the add returns errors keyed by type, here the unfilled property's
        // name, and the cart stays empty.
        val errors = options.addToCart(pizza(chosen = 0))
        assertEquals(listOf("Tamanho"), errors!![ItemWithPropertiesRepository.ErrorType.Properties])
        assertTrue(cart()!!.items.isNullOrEmpty())

        // A null result means accepted: 40.00 for the pizza plus 6.00 for Grande gives the 46.00
        // subtotal.
        assertNull(options.addToCart(pizza(chosen = 1)))
        val cart = cart()!!
        assertEquals(1, cart.items!!.size)
        assertEquals(46.0, cart.subtotal, 0.001)

        val one = pizza(chosen = 1)
        // With one option already chosen and a maximum of one, no further option can be added.
        assertFalse(ItemWithPropertiesRepository.canAddOption(one, one.item!!.properties!![0], one.properties!![0].options!![0]))
    }

    @Test
    fun voucherCountsOnlyWhileApplied() {
        ItemWithPropertiesRepository().addToCart(pizza(chosen = 1))
        val voucher = Voucher(code = "BEMVINDO", value = 10.0, isFixed = true)

        // A saved voucher gives no discount; only applying it brings in the fixed 10.00. Each call
        // gets its own copy so the two calls don't share one object.
        carts.saveVoucher(storeId, voucher.copy())
        assertEquals(0.0, cart()!!.discount, 0.001)

        carts.applyVoucher(storeId, voucher.copy())
        assertEquals(10.0, cart()!!.discount, 0.001)

        carts.removeVoucherCodeFromCart(storeId)
        assertNull(cart()!!.cart!!.voucher)
    }

    @Test
    fun clearingKeepsOnlyTheAddress() {
        val address = Address(street = "Rua das Palmeiras", number = "120", city = "São Paulo")
        AddressRepository().saveAddress(address, storeId) {}
        ItemWithPropertiesRepository().addToCart(pizza(chosen = 1))
        carts.applyVoucher(storeId, Voucher(code = "BEMVINDO", value = 10.0))
        carts.setNotes(storeId, "Troco para 100")

        // Clearing empties the items, voucher and notes, with the notes becoming an empty string
        // rather than null, but the address stays.
        carts.clearCart(storeId)
        val cart = cart()!!
        assertTrue(cart.items.isNullOrEmpty())
        assertNull(cart.cart!!.voucher)
        assertEquals("", cart.cart!!.notes)
        assertEquals("Rua das Palmeiras", cart.cart!!.address?.street)
    }

    @Test
    fun orderCarriesItemsVoucherPaymentAndSchedule() {
        ItemWithPropertiesRepository().addToCart(pizza(chosen = 1))
        carts.applyVoucher(storeId, Voucher(code = "BEMVINDO", value = 10.0))
        carts.setSchedule(storeId, 1_700_000_000_000L)
        // This read flushes the earlier writes, so the order map is built from the full cart; the
        // read after it lets the map's emission reach the observer.
        cart()
        val payment = PaymentOrder().apply { paymentMethodId = 2L; note = "Dinheiro" }

        var order: Map<*, *>? = null
        carts.getOrderMap(storeId, payment, 36.0, 10.0, 0.0).observeForever { order = it as Map<*, *>? }
        cart()

        assertEquals(1, (order!!["items"] as List<*>).size)
        assertEquals("BEMVINDO", order!!["voucher_code"])
        // No address is saved in this test, and the order comes out marked as takeout.
        assertEquals(true, order!!["is_takeout"])
        assertNotNull(order!!["scheduled_date"])
        // The method id comes back as a Long, so the expected value must be 2L; a boxed Int 2
        // would not be equal.
        assertEquals(2L, (order!!["payment"] as Map<*, *>)["payment_method_id"])
    }

    @Test
    fun cartPastItsDeadlineCountsAsNew() {
        var loaded: CartRepository.LoadedCart? = null
        // Observed for the whole test, loaded always holds the latest emission.
        carts.loadCart(storeId).observeForever { loaded = it }

        // A deadline one minute ahead keeps the cart current, while one minute in the past makes
        // loadCart report it as new.
        val ahead = System.currentTimeMillis() + 60_000
        carts.saveTimestamp(storeId, ahead)
        cart()
        // The LiveData reads the cart again on its own thread once the table changes.
        AppRun.waitFor("the cart read again") { loaded?.cart?.timestamp == ahead }
        assertEquals(false, loaded?.isNewCart)

        val past = System.currentTimeMillis() - 60_000
        carts.saveTimestamp(storeId, past)
        cart()
        AppRun.waitFor("the cart read again") { loaded?.cart?.timestamp == past }
        assertEquals(true, loaded?.isNewCart)
    }
}
