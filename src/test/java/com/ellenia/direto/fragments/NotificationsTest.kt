/*
 * Follows notifications for a logged-in user across two screens. ProfileScreen.logIn stores the
 * user and token, a StoreActivity is built from the encoded store intent, and the test waits for
 * the store fragment's options menu to carry the unread badge icon. It then opens the
 * notifications list in a DeliveryActivity, waits for both entries and for the backend to report
 * every notification read, and taps one to check the intent it starts.
 */
package com.ellenia.direto.fragments

import android.support.v7.widget.RecyclerView
import android.view.Menu
import com.ellenia.direto.AppRun.STORE
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.filetDoChef.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The notifications of the backend stand-in's user: the unread badge on the store's menu, then the
 * inbox listed, marked as read at the backend, and a web page opened from one.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @Test
    fun theInboxIsListedMarkedAsReadAndOpensAWebPage() {
        ProfileScreen.logIn()
        val app = RuntimeEnvironment.getApplication()
        val store = Robolectric.buildActivity(StoreActivity::class.java,
                IntentsFactory.storeEncodedIntent(app, STORE).setClass(app, StoreActivity::class.java)).setup().get()
        var menu: Menu? = null
        // The StoreFragment is not there right after setup, so storeFragment keeps returning null
        // until it is attached; the menu is captured in a var because the callback can run later.
        waitFor("the store's menu") { storeFragment(store) != null }
        storeFragment(store)!!.whenOptionsMenuIsCreated { menu = it }
        // The badge is recognised by the drawable resource the icon was created from, read through
        // Robolectric's shadow; the null-safe chain keeps the wait polling while the menu or icon
        // is missing.
        waitFor("the unread badge") { menu?.findItem(R.id.notifications)?.icon?.let { shadowOf(it).createdFromResId } == R.drawable.ic_notifications_with_unread_badge }

        val activity = Robolectric.buildActivity(DeliveryActivity::class.java, IntentsFactory.notificationsIntent(app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.storeRecyclerView)

        waitFor("the notifications") { texts(list).containsAll(listOf("Pedido a caminho", "Cupom especial")) }
        // Asked through the app's web services, so this checks what the backend stored, not what
        // the list shows; all() passes only once each returned notification has isRead true.
        waitFor("both read at the backend") {
            ProfileScreen.ws.notifications(ProfileScreen.brand, STORE).toBlocking().first()
                    .data!!.notifications!!.all { it.isRead == true }
        }

        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Cupom especial") }.performClick()

        // Takes the intent the tap started; it names the fragment to host and the page to load as
        // string extras.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(ToolBarWebViewFragment::class.java.name, page.getStringExtra("fragment_name"))
        assertEquals("https://exemplo.invalid/promocao", page.getStringExtra("url"))
    }

    /**
     * Two managers deep: the activity's StoreParentFragment, then its child StoreFragment;
     * firstOrNull at each step gives null instead of throwing while they are still being added.
     */
    private fun storeFragment(store: StoreActivity) = store.supportFragmentManager.fragments.filterIsInstance<StoreParentFragment>()
            .firstOrNull()?.childFragmentManager?.fragments?.filterIsInstance<StoreFragment>()?.firstOrNull()
}
