/*
 * Robolectric tests that build the messaging service and hand it push payloads the way the system
 * would, as string pairs in a Bundle. Each test then reads what the service left behind: the
 * notification and its channel through the shadow NotificationManager, the intents behind its tap,
 * local broadcasts, stored orders and preferences. Robolectric does not follow a PendingIntent, so
 * where the tap should reach the backend, the test starts the top activity itself.
 */
package com.ellenia.direto.services

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.support.v4.content.LocalBroadcastManager
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.STORE
import com.ellenia.direto.AppRun.query
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.MainActivity
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.CartScreen
import com.ellenia.direto.model.entity.Order
import com.ellenia.direto.repositories.OrderRepository
import com.ellenia.direto.utils.AppSettings
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Pushes delivered to the messaging service as the system delivers them.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {

    private val server = AppRun.backend()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow records each posted notification, so single() below also checks that exactly one
     * was shown.
     */
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun anOrderChangeUpdatesTheStoredOrderAndOpensTheOrder() {
        AppSettings.default.store = "file-do-chef-centro"
        DeliveryApplication.getInstance().database // built once, before two threads reach it
        // The order must be stored with its first status before the push arrives, so the update
        // has a row to change.
        OrderRepository().save(Order(id = 4242L, statusString = "WAITING"))
        waitFor("the order in the database") { status(4242L) == "WAITING" }
        var changed = 0
        // The receiver counts local broadcasts of an order status change; exactly one is expected.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { changed++ }
        }, IntentFilter("ChangeOrderStatusBroadcast"))

        // Every push value is a string, so the order_id 4242 has to be matched against the stored
        // order's Long id.
        deliver("type" to "order_changed", "order_id" to "4242", "order_status" to "IN_TRANSIT",
                "store_encoded_name" to "file-do-chef-centro", "title" to "Pedido a caminho", "body" to "Seu pedido saiu para entrega.")

        waitFor("the new status in the database") { status(4242L) == "IN_TRANSIT" }
        assertEquals(1, changed)
        val shown = notifications.allNotifications.single()
        assertEquals("order_status", shown.channelId)
        // The tap opens a stack of intents: MainActivity at the bottom and DeliveryActivity on
        // top, carrying the order_id.
        val stack = shadowOf(shown.contentIntent).savedIntents.map { it.component!!.className }
        assertEquals(MainActivity::class.java.name, stack.first())
        assertEquals(DeliveryActivity::class.java.name, stack.last())
        assertEquals(4242L, shadowOf(shown.contentIntent).savedIntents.last().getLongExtra("order_id", 0))
    }

    @Test
    fun aCampaignPushOpensTheStoreWhichReportsTheOpenToTheBackend() {
        // The device gets a fixed ANDROID_ID before the store screen is opened.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "c3d9a7e1f2b40655")
        deliver("type" to "campaign", "campaign" to "77", "store_id" to "11", "store_encoded_name" to "file-do-chef-centro",
                "title" to "Sábado de pizza", "body" to "Pizzas grandes com 20% de desconto.")

        val stack = shadowOf(notifications.allNotifications.single().contentIntent).savedIntents
        assertEquals(MainActivity::class.java.name, stack.first().component!!.className)
        // The store screen is built from the top intent. The open has to reach the backend with
        // the campaign and store ids still as the strings the push sent.
        Robolectric.buildActivity(StoreActivity::class.java, stack.last()).setup()

        waitFor("the open at the backend") { server.pushOpens().any { it["campaign"] == "77" && it["store_id"] == "11" } }
    }

    @Test
    fun aDropoffPushOpensTheStoreOnItsChannel() {
        deliver("type" to "dropoff", "dropoff_id" to "7", "store_encoded_name" to "file-do-chef-centro",
                "title" to "Retire seu pedido", "body" to "Seu pedido está pronto no balcão.")

        val shown = notifications.allNotifications.single()
        assertEquals("dropoff", shown.channelId)
        val store = shadowOf(shown.contentIntent).savedIntents.last()
        assertEquals(StoreActivity::class.java.name, store.component!!.className)
        // The dropoff id arrives as the string 7 and reaches StoreActivity as a Long extra.
        assertEquals(7L, store.getLongExtra("dropoff_id", 0))
    }

    @Test
    fun aVoucherWithoutAStoreIsKeptForTheNextStore() {
        // With no type and no store, the push goes to the other channel, and its voucher code is
        // kept in preferences until a store cart opens.
        deliver("title" to "Cupom para você", "body" to "Use o cupom BEMVINDO10.", "voucher_code" to "BEMVINDO10")

        assertEquals("other", notifications.allNotifications.single().channelId)
        assertEquals("BEMVINDO10", AppPreferences.instance.getString("VoucherCode", ""))

        val cart = CartScreen()
        cart.add(103, "Strogonoff de carne", 38.5)
        cart.openStoreCart(IntentsFactory.storeEncodedIntent(app, STORE))

        // Opening a store's cart applies the kept code to that cart; the preference is then
        // emptied.
        waitFor("the kept voucher applied") { cart.cart()!!.cart!!.voucher?.let { it.code == "BEMVINDO10" && it.isApplied == true } == true }
        assertEquals("", AppPreferences.instance.getString("VoucherCode", ""))
    }

    companion object {
        /**
         * A push as the system hands it to the messaging service.
         */
        fun deliver(vararg data: Pair<String, String>) {
            // Each call builds and creates a new service, so no service instance is reused between
            // pushes.
            val bundle = Bundle()
            data.forEach { bundle.putString(it.first, it.second) }
            Robolectric.buildService(NotificationService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
        }

        /**
         * Returns null when no stored order has that id.
         */
        fun status(orderId: Long): String? =
                query { app -> app.database.orderDao().getAllOrders().firstOrNull { it.id == orderId }?.statusString }
    }
}
