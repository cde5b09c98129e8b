package com.ellenia.direto.activities

import android.content.Intent
import android.net.Uri
import android.support.v4.view.ViewPager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.base.ItemOptionsActivity
import com.ellenia.direto.fragments.CartScreen
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreActivityTest {

    /**
     * A field, so each test instance starts its own backend and points the app at it before any
     * activity is built.
     */
    private val server = AppRun.backend()
    private val app = RuntimeEnvironment.getApplication()

    private fun open(intent: Intent): StoreActivity {
        // setClass is forced on every intent, so a link intent, which carries only an action and a
        // URI, still opens StoreActivity.
        intent.setClass(app, StoreActivity::class.java)
        return Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
    }

    private fun tabs(activity: StoreActivity): List<String> {
        val navigation = activity.findViewById<AHBottomNavigation>(R.id.bottom_navigation)
        // Titles are read from the navigation items, not from the screen, so hidden tabs count
        // too.
        return (0 until navigation.itemsCount).map { navigation.getItem(it).getTitle(activity) }
    }

    @Test
    fun theStoreOpensWithItsTabsAndRegistersForPushes() {
        // The default store is set to the same store the intent names, before the activity is
        // built.
        AppSettings.default.store = "file-do-chef-centro"
        val activity = open(IntentsFactory.storeEncodedIntent(app, "file-do-chef-centro"))

        // The store's name appears only after the backend answers, so its text on screen marks the
        // store as loaded.
        waitFor("the store from the backend") { texts(activity.window.decorView).contains("Filé do Chef - Centro") }
        // A guest sees three tabs: menu, log in and cart, in that order.
        assertEquals(listOf(R.string.menu, R.string.log_in, R.string.navigation_cart).map(activity::getString), tabs(activity))
        // The push token reaches the backend some time after start, so it is awaited before the
        // store's topic is checked. The topic carries the store id 11.
        waitFor("the push token at the backend") { server.pushTokens().contains(FirebaseInstanceId.getInstance().token) }
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("store-11"))

        // Selecting the third tab must move the pager to page 2, so tab and page indexes line up.
        activity.findViewById<AHBottomNavigation>(R.id.bottom_navigation).setCurrentItem(2)
        assertEquals(2, activity.findViewById<ViewPager>(R.id.store_pager).currentItem)
    }

    @Test
    fun aSavedSessionBringsTheUsersTabs() {
        // A backend token for a known account, saved under "token" before start, is what makes the
        // activity load that user.
        AppPreferences.instance.putString("token", server.tokenFor("ana@exemplo.com.br"))
        AppSettings.default.store = "file-do-chef-centro"
        val activity = open(IntentsFactory.storeEncodedIntent(app, "file-do-chef-centro"))

        // The check waits on size because the user's answer arrives after the store. Two more tabs
        // than a guest's three means the user is loaded.
        waitFor("the user's tabs") { tabs(activity).size == 5 }
        assertEquals(listOf(R.string.menu, R.string.side_menu_my_orders, R.string.promotions_title,
                R.string.navigation_cart, R.string.side_menu_change_info).map(activity::getString), tabs(activity))
        // The requests are printed on failure so the missing user call can be seen.
        assertTrue(server.requests().toString(), server.requests().contains("GET /brands/file-do-chef/stores/file-do-chef-centro/user"))
    }

    /**
     * A link as Android hands it over: a VIEW intent with only the URI.
     */
    private fun link(uri: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    @Test
    fun storeAndItemLinksOpenWhatTheyName() {
        // Clearing the default store means only the link decides which store opens, which the next
        // assertions check.
        AppSettings.default.store = null
        // The store's deep link is fetched from the backend, blocking until it arrives, so the
        // test follows exactly the link the backend gives.
        val storeLink = DeliveryApplication.getInstance().webservices
                .storeInfo(AppSettings.default.brand, "file-do-chef-jardins").toBlocking().first().data!!.settings.deepLink!!
        val store = open(link(storeLink))

        waitFor("the linked store") { texts(store.window.decorView).contains("Filé do Chef - Jardins") }
        assertEquals("file-do-chef-jardins", AppSettings.default.store)
        assertTrue(server.requests().contains("GET /brands/file-do-chef/stores/file-do-chef-jardins"))

        // An item link opens the store activity, which then starts ItemOptionsActivity for item
        // 401. peek is used inside the wait so the intent is still there to take afterwards.
        val item = shadowOf(open(link("https://pedidos.filedochef.test/file-do-chef/file-do-chef-jardins/item/401")))
        waitFor("the linked item's options") { item.peekNextStartedActivity() != null }
        val options = item.nextStartedActivity
        assertEquals(ItemOptionsActivity::class.java.name, options.component!!.className)
        assertEquals(401L, options.getParcelableExtra<Item>("item")!!.id)
    }

    @Test
    fun cartAndVoucherLinksBringBackTheirCartAndVoucher() {
        // CartScreen is driven directly with link intents; no store activity is opened here.
        val cart = CartScreen()
        AppSettings.default.store = null
        // The cart link names a store and dropoff 1, and the default store is cleared first so the
        // link alone picks the store.
        cart.openStoreCart(link("filedochef://carrinho/c/file-do-chef-centro/1"))

        // Items 101 and 302 must both be in the restored cart. Entries without an item are skipped
        // by mapNotNull.
        waitFor("the linked cart's items") { cart.cart()?.items.orEmpty().mapNotNull { it.item?.id }.containsAll(listOf(101L, 302L)) }
        assertTrue(server.requests().contains("GET /brands/file-do-chef/stores/file-do-chef-centro/dropoffs/1"))

        // Cleared again so the voucher link also picks its store from the URI.
        AppSettings.default.store = null
        cart.openStoreCart(link("https://pedidos.filedochef.test/file-do-chef/file-do-chef-centro?code=BEMVINDO10"))

        // The voucher counts only once the backend has marked it applied, not when its code is
        // merely present.
        waitFor("the linked voucher applied") { cart.cart()!!.cart!!.voucher?.let { it.code == "BEMVINDO10" && it.isApplied == true } == true }
    }
}
