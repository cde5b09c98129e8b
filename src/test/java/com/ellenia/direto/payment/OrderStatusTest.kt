/*
 * Robolectric test that places an order paid by card on delivery and then moves its status on.
 * Each status change is applied on the server object first and then announced by a simulated push,
 * and the test waits for that status to reach the database before checking the screen.
 */
package com.ellenia.direto.payment

import android.view.View
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.STORE
import com.ellenia.direto.AppRun.query
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.payment.PaymentMethodsTest.Companion.payByCardOnDelivery
import com.ellenia.direto.services.NotificationServiceTest.Companion.deliver
import com.ellenia.direto.services.NotificationServiceTest.Companion.status
import com.ellenia.filetDoChef.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The order's status after checkout, as the backend tells it, and as the store moves it on.
 */
@RunWith(RobolectricTestRunner::class)
class OrderStatusTest {

    @Test
    fun theOrderPlacedFollowsTheStoreThroughAPush() {
        val checkout = Checkout()
        val payment = payByCardOnDelivery(checkout)
        // The last order on the server is the one payByCardOnDelivery just placed.
        val id = checkout.server.orders().last().get("id").asLong

        // The returned value is handed to checkout.start below to open the order screen.
        val done = AppRun.next(payment, DeliveryActivity::class.java)
        // The store flags the order for a look; it shows as still waiting for confirmation.
        checkout.server.setOrderStatus(id, "WARNING")
        deliver("type" to "order_changed", "order_id" to id.toString(), "order_status" to "WARNING", "store_encoded_name" to STORE)
        // status(id) reaching WARNING shows that the push was handled.
        waitFor("the flagged order synced") { status(id) == "WARNING" }

        val screen = checkout.start(DeliveryActivity::class.java, done)
        waitFor("the order") { texts(screen.window.decorView).contains("Filé à parmegiana") }
        // A drawn waiting view shows that WARNING is treated as still awaiting confirmation.
        assertNotNull(screen.findViewById<View>(R.id.waiting_view).background)
        val shown = texts(screen.window.decorView)
        assertTrue(shown.containsAll(listOf("Pedido realizado com sucesso", "Aguardando confirmação", "R$42.90")))
        assertTrue(shown.any { it.startsWith("Pedido nº ") })
        // The order and its items must be stored locally, not only shown.
        assertTrue(query { it.database.orderDao().getOrderWithItemsNow(id) } != null)

        // The store approves the order and its push reaches the app.
        checkout.server.setOrderStatus(id, "APPROVED")
        deliver("type" to "order_changed", "order_id" to id.toString(), "order_status" to "APPROVED",
                "store_encoded_name" to STORE, "title" to "Pedido aprovado", "body" to "A loja aprovou o seu pedido.")
        waitFor("the new status on screen") { texts(screen.window.decorView).contains("Aprovado") }
        // The screen can update before background work ends, so the test lets it finish before
        // reading the stored status.
        AppRun.settle()
        assertEquals("APPROVED", status(id))

        screen.findViewById<View>(R.id.btn_back).performClick()
        // The back button must lead to the store screen.
        AppRun.next(screen, StoreActivity::class.java)
    }
}
