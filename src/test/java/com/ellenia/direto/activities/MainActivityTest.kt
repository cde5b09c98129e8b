/*
 * Launches MainActivity as the launcher or a push notification would, and checks where it leads.
 * The tests check that the brand is loaded, its endpoint saved and its topic subscribed. They also
 * check that the takeout and delivery buttons open their screens and that a push open is reported
 * to the backend. Each test instance gets a fresh backend from the server field. nextScreen polls
 * the looper until an intent has started, and consumes that intent.
 */
package com.ellenia.direto.activities

import android.content.Intent
import android.view.View
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.model.entity.Brand
import com.ellenia.filetDoChef.R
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
class MainActivityTest {

    private val server = AppRun.backend()

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): MainActivity {
        // setClass applies to whatever intent is passed, so a push intent without a component
        // still reaches MainActivity.
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun nextScreen(activity: MainActivity): Intent {
        var next: Intent? = null
        // The intent is taken inside the wait because nextStartedActivity removes it from the
        // queue once read.
        waitFor("the next screen") { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun startLoadsTheBrandAndOpensItsStoreList() {
        val activity = launch()

        // The move to the brand's store list happens after the brand request answers, so this
        // waits for it.
        val next = nextScreen(activity)

        // Two stores and no store of its own: the brand's list of stores comes next.
        assertEquals(BrandActivity::class.java.name, next.component!!.className)
        assertTrue(server.requests().contains("GET /brands/file-do-chef"))
        // From here on the app talks to the address the brand answered with.
        assertEquals(server.url(), AppPreferences.instance.getString("AppUrlEndpoint", ""))
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("brand-1"))
    }

    @Test
    fun takeoutAsksForTheNearestStoreAndDeliveryForAnAddress() {
        val activity = launch()
        // Consumes the automatic move to the store list, so the next read sees only what the
        // takeout button starts.
        nextScreen(activity)

        activity.findViewById<View>(R.id.buttonTakeout).performClick()
        val takeout = nextScreen(activity)
        assertEquals(BrandActivity::class.java.name, takeout.component!!.className)
        // The takeout button opens the same BrandActivity, but with the by-distance flag set and
        // the loaded brand attached.
        assertTrue(takeout.getBooleanExtra("param_order_stores_by_distance", false))
        assertEquals("Filé do Chef", takeout.getParcelableExtra<Brand>("param_brand")!!.name)

        // The same activity is used again. The takeout intent was already consumed, so the next
        // intent read is the delivery button's.
        activity.findViewById<View>(R.id.buttonDelivery).performClick()
        assertEquals(AddressActivity::class.java.name, nextScreen(activity).component!!.className)
    }

    @Test
    fun openingFromAPushTellsTheBackend() {
        // Only the campaign and push id extras are added. launch still sets the class, so this is
        // a push open rather than a launcher start.
        launch(Intent(Intent.ACTION_MAIN).putExtra("campaign", "semana-do-file").putExtra("push_id", "77"))

        // The report arrives asynchronously, so the test waits for it. last picks the newest
        // report with that campaign if more than one arrived.
        waitFor("the push open at the backend") { server.pushOpens().any { it["campaign"] == "semana-do-file" } }
        assertEquals("77", server.pushOpens().last { it["campaign"] == "semana-do-file" }["push_id"])
    }
}
