package com.ellenia.direto.activities

import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.support.v4.view.ViewPager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.IntentsFactory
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

@RunWith(RobolectricTestRunner::class)
class StoreActivityTest {

    private val server = AppRun.backend()
    private val app = RuntimeEnvironment.getApplication()

    private fun open(intent: Intent): StoreActivity {
        intent.setClass(app, StoreActivity::class.java)
        return Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
    }

    private fun tabs(activity: StoreActivity): List<String> {
        val navigation = activity.findViewById<AHBottomNavigation>(R.id.bottom_navigation)
        return (0 until navigation.itemsCount).map { navigation.getItem(it).getTitle(activity) }
    }

    @Test
    fun theStoreOpensWithItsTabsAndRegistersForPushes() {
        AppSettings.default.store = "file-do-chef-centro"
        val activity = open(IntentsFactory.storeEncodedIntent(app, "file-do-chef-centro"))

        waitFor("the store from the backend") { texts(activity.window.decorView).contains("Filé do Chef - Centro") }
        assertEquals(listOf(R.string.menu, R.string.log_in, R.string.navigation_cart).map(activity::getString), tabs(activity))
        waitFor("the push token at the backend") { server.pushTokens().contains(FirebaseInstanceId.getInstance().token) }
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("store-11"))

        activity.findViewById<AHBottomNavigation>(R.id.bottom_navigation).setCurrentItem(2)
        assertEquals(2, activity.findViewById<ViewPager>(R.id.store_pager).currentItem)
    }

    @Test
    fun aSavedSessionBringsTheUsersTabs() {
        AppPreferences.instance.putString("token", server.tokenFor("ana@exemplo.com.br"))
        AppSettings.default.store = "file-do-chef-centro"
        val activity = open(IntentsFactory.storeEncodedIntent(app, "file-do-chef-centro"))

        waitFor("the user's tabs") { tabs(activity).size == 5 }
        assertEquals(listOf(R.string.menu, R.string.side_menu_my_orders, R.string.promotions_title,
                R.string.navigation_cart, R.string.side_menu_change_info).map(activity::getString), tabs(activity))
        assertTrue(server.requests().toString(), server.requests().contains("GET /brands/file-do-chef/stores/file-do-chef-centro/user"))
    }

    @Test
    fun aLinkOpensItsStore() {
        AppSettings.default.store = null
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://pedidos.filedochef.test/loja/file-do-chef-jardins"))
                .putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.browser")
        val activity = open(link)

        waitFor("the linked store") { texts(activity.window.decorView).contains("Filé do Chef - Jardins") }
        assertEquals("file-do-chef-jardins", AppSettings.default.store)
        assertTrue(server.requests().contains("GET /brands/file-do-chef/stores/file-do-chef-jardins"))
    }
}
