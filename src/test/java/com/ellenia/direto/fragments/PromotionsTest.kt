/*
 * Tests the promotions tab, reached by building a ProfileScreen and moving its bottom navigation
 * to index 2. One test waits for the loyalty text and bar, counts the GET requests ending in
 * /loyalty, sends the "ChangeOrderStatusBroadcast" local broadcast, and waits for another load and
 * for the bar to show again. The other waits for the invite code, taps share, and checks the
 * chooser intent the application started and the intent inside it.
 */
package com.ellenia.direto.fragments

import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.widgets.DoubleProgressBar
import com.ellenia.filetDoChef.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The store's promotions tab of the backend stand-in's user: the loyalty progress, reloaded after
 * an order, and the member-get-member code shared with the store's name.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionsTest {

    /**
     * A field initialiser, so each test gets its own screen, as JUnit makes a new instance for
     * each test method.
     */
    private val screen = ProfileScreen().apply { parent.bottomNavigation.currentItem = 2 }
    private val server = screen.server
    private val activity = screen.activity
    private val root get() = activity.window.decorView

    @Test
    fun theLoyaltyProgressIsShownAndReloadedAfterAnOrder() {
        val bar = root.findViewById<DoubleProgressBar>(R.id.loyalty_progressbar)
        waitFor("the loyalty progress") { texts(root).contains("A cada 5 pedidos, ganhe 15% de desconto no próximo.") }
        assertEquals(View.VISIBLE, bar.visibility)
        // The count is taken before the broadcast, so only a load after it can make the wait below
        // pass.
        val loads = loyaltyRequests()

        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("ChangeOrderStatusBroadcast"))

        waitFor("the reload") { loyaltyRequests() > loads }
        waitFor("the progress again") { bar.isShown }
    }

    @Test
    fun theInviteCodeIsShared() {
        waitFor("the invite code") { texts(root).contains("ANA9001") }

        root.findViewById<View>(R.id.send_code_button).performClick()

        // The chooser is started through the application, so its shadow is asked; peek leaves the
        // intent for the next line to take.
        waitFor("the share") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("Filé do Chef - Centro", share.getCharSequenceExtra(Intent.EXTRA_TITLE)?.toString())
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Matched as a pattern so any text after "Ana" is accepted; the dollar sign is escaped to
        // match literally.
        assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT)!!.matches(Regex("Ana.* te deu R\\$ 10,00")))
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("te convidou para pedir no Filé do Chef - Centro e ganhar"))
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("\n\n\nhttps://pedidos.filedochef.test/"))
    }

    private fun loyaltyRequests() = server.requests().count { it.startsWith("GET ") && it.endsWith("/loyalty") }
}
