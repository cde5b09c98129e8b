package com.ellenia.direto.payment

import android.support.v7.widget.RecyclerView
import android.view.View
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.STORE
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.StoreParentFragment
import com.ellenia.direto.payment.PaymentMethodsTest.Companion.payByCardOnDelivery
import com.ellenia.direto.services.NotificationServiceTest.Companion.deliver
import com.ellenia.direto.services.NotificationServiceTest.Companion.status
import com.ellenia.filetDoChef.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The store's "my orders" tab: the user's orders from the backend, and one ordered again once a
 * push has synced it again, with the order and the cart apart.
 */
@RunWith(RobolectricTestRunner::class)
class LastOrdersTest {

    @Test
    fun aPastOrderGoesBackInTheCart() {
        val checkout = Checkout()
        payByCardOnDelivery(checkout)
        // The last order at the backend is the one just placed.
        val id = checkout.server.orders().last().get("id").asLong
        // The store delivers the order and its push makes the app sync the order again.
        checkout.server.setOrderStatus(id, "DONE")
        deliver("type" to "order_changed", "order_id" to id.toString(), "order_status" to "DONE", "store_encoded_name" to STORE)
        waitFor("the order synced again") { status(id) == "DONE" }
        AppRun.settle()

        val store = checkout.start(StoreActivity::class.java, IntentsFactory.storeEncodedIntent(checkout.app, STORE))
        val parent = { store.supportFragmentManager.fragments.filterIsInstance<StoreParentFragment>().first() }
        // A logged-in user sees five tabs; index 1 is the orders tab.
        waitFor("the user's tabs") { parent().bottomNavigation.itemsCount == 5 }
        parent().bottomNavigation.setCurrentItem(1)
        val list = store.findViewById<RecyclerView>(R.id.lastOrdersRecyclerView)
        // The repeat button shows only once the order has loaded.
        waitFor("the past order") { (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.repeatOrderButton)?.isShown == true } }
        AppRun.settle()

        // The newest order comes first.
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.repeatOrderButton) != null }
                .findViewById<View>(R.id.repeatOrderButton).performClick()
        waitFor("the order in the cart") { checkout.cart()?.items.orEmpty().any { it.item?.id == 101L } }
        AppRun.settle()
        // Repeating the order leaves a single line with amount 1.
        assertEquals(1, checkout.cart()!!.items!!.size)
        assertEquals(1, checkout.cart()!!.items!!.single().item!!.amount)
        // Repeating switches to the cart tab, index 3.
        waitFor("the cart tab") { parent().bottomNavigation.currentItem == 3 }

        // The order opened again, which syncs it once more, keeps its one line and leaves the cart alone.
        val order = checkout.start(DeliveryActivity::class.java, IntentsFactory.orderSingleIntent(checkout.app, id, STORE))
        waitFor("the order") { texts(order.window.decorView).any { it.contains("Filé à parmegiana") } }
        AppRun.settle()
        // Syncing the order again must not duplicate its line.
        assertEquals(1, texts(order.window.decorView).count { it.contains("Filé à parmegiana") })
        assertEquals(1, checkout.cart()!!.items!!.size)
    }
}
