package com.ellenia.direto.fragments

import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.PromotionsActivity
import com.ellenia.direto.widgets.DoubleProgressBar
import com.ellenia.filetDoChef.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The promotions screen of the backend stand-in's user: the loyalty progress, reloaded after an
 * order, and the member-get-member code shared.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionsTest {

    private val server = ProfileScreen.logIn().let { com.ellenia.direto.AppRun.backend() }
    private val activity = Robolectric.buildActivity(PromotionsActivity::class.java).setup().get()
    private val root get() = activity.window.decorView

    @Test
    fun theLoyaltyProgressIsShownAndReloadedAfterAnOrder() {
        val bar = root.findViewById<DoubleProgressBar>(R.id.loyalty_progressbar)
        waitFor("the loyalty progress") { texts(root).contains("A cada 5 pedidos, ganhe 15% de desconto no próximo.") }
        assertEquals(View.VISIBLE, bar.visibility)
        val loads = loyaltyRequests()

        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("ChangeOrderStatusBroadcast"))

        waitFor("the reload") { loyaltyRequests() > loads }
        waitFor("the progress again") { bar.isShown }
    }

    @Test
    fun theInviteCodeIsShared() {
        waitFor("the invite code") { texts(root).contains("ANA9001") }

        root.findViewById<View>(R.id.send_code_button).performClick()

        waitFor("the share") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT)!!.matches(Regex("Ana.* te deu R\\$ 10,00")))
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("\n\n\nhttps://pedidos.filedochef.test/"))
    }

    private fun loyaltyRequests() = server.requests().count { it.startsWith("GET ") && it.endsWith("/loyalty") }
}
