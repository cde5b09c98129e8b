package com.ellenia.direto.payment

import com.ellenia.direto.AppRun
import android.view.View
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.AppRun.query
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The order's status after checkout, as the backend tells it.
 */
@RunWith(RobolectricTestRunner::class)
class OrderStatusTest {

    @Test
    fun theCheckoutDoneScreenShowsTheOrderFromTheBackend() {
        val checkout = Checkout()
        val placed = checkout.app.webservices.submitOrder(AppSettings.default.brand, Checkout.STORE, UserRepository.token,
                mapOf("items" to listOf(mapOf("id" to 101, "quantity" to 1)), "is_takeout" to true)).toBlocking().first()
        val order = placed.data!!.order!!

        val screen = checkout.start(DeliveryActivity::class.java, IntentsFactory.orderCheckoutDoneIntent(checkout.app, order.id!!, Checkout.STORE))
        waitFor("the order") { texts(screen.window.decorView).contains("Filé à parmegiana") }
        val shown = texts(screen.window.decorView)
        assertTrue(shown.containsAll(listOf("Pedido realizado com sucesso", "Aguardando confirmação", "R$42.90")))
        assertTrue(shown.any { it.startsWith("Pedido nº ") })
        assertTrue(query { it.database.orderDao().getOrderWithItemsNow(order.id!!) } != null)

        screen.findViewById<View>(R.id.btn_back).performClick()
        checkout.next(screen, StoreActivity::class.java)
    }
}
