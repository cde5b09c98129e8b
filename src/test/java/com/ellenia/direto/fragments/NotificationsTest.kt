package com.ellenia.direto.fragments

import android.support.v7.widget.RecyclerView
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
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
 * The notifications inbox of the backend stand-in's user: listed, marked as read at the backend,
 * and a web page opened from one.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @Test
    fun theInboxIsListedMarkedAsReadAndOpensAWebPage() {
        ProfileScreen.logIn()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(DeliveryActivity::class.java, IntentsFactory.notificationsIntent(app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.storeRecyclerView)

        waitFor("the notifications") { texts(list).containsAll(listOf("Pedido a caminho", "Cupom especial")) }
        waitFor("both read at the backend") {
            ProfileScreen.ws.notifications(ProfileScreen.brand, ProfileScreen.STORE).toBlocking().first()
                    .data!!.notifications!!.all { it.isRead == true }
        }

        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Cupom especial") }.performClick()

        val page = shadowOf(activity).nextStartedActivity
        assertEquals(ToolBarWebViewFragment::class.java.name, page.getStringExtra("fragment_name"))
        assertEquals("https://exemplo.invalid/promocao", page.getStringExtra("url"))
    }
}
