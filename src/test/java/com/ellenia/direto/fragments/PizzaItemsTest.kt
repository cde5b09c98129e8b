/*
 * Follows a pizza from the store's menu through two screens: a flavour list hosted in a
 * DeliveryActivity, then a PizzaItemsActivity for its options. A third flavour past the limit of
 * two shows a toast and is not counted; the next button starts PizzaItemsActivity for a result,
 * and its add button finishes it. The test then waits for the pizza and its flavour rows in the
 * item table, and hands the options result back to the flavour screen, which is expected to finish
 * as well.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.STORE_ID
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.PizzaItemsActivity
import com.ellenia.direto.base.DeliveryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A pizza from the store's menu: its flavours chosen, no more than it takes, then its options and
 * into the cart.
 */
@RunWith(RobolectricTestRunner::class)
class PizzaItemsTest {

    @Test
    fun aPizzaWithTwoFlavoursGoesIntoTheCartButNotAThird() {
        val store = StoreScreen()
        waitFor("the store's hours") { store.fragment.mBusinessHours != null }
        store.row("Pizza grande (8 fatias)").performClick()
        store.chooseTakeout()
        // The flavour screen is a DeliveryActivity; its starting intent is not needed here.
        val (flavours, _) = store.next(DeliveryActivity::class.java)
        waitFor("the flavours") { texts(flavours.window.decorView).contains("Muçarela") }
        val list = flavours.findViewById<RecyclerView>(com.ellenia.direto.R.id.pizzaItemRecyclerView)

        StoreScreen.rowOf(list, "Muçarela").performClick()
        StoreScreen.rowOf(list, "Calabresa").performClick()
        // The third tap goes past the maximum of two; settle runs queued work so the toast exists
        // before it is read.
        StoreScreen.rowOf(list, "Marguerita").performClick()
        AppRun.settle()
        assertEquals("Esta pizza aceita no máximo 2 sabores", ShadowToast.getTextOfLatestToast())
        val shown = texts(flavours.window.decorView)
        // "2 de 2 sabores" shows the third tap was not counted, and R$52.90 is the price shown for
        // the two flavours chosen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Sabores", "2 de 2 sabores", "R$52.90")))

        flavours.findViewById<View>(com.ellenia.direto.R.id.nextStepButton).performClick()
        // Taken as a request for a result, so its intent serves both to build the options activity
        // and, in receiveResult, to match the result to that request.
        val next = shadowOf(flavours).nextStartedActivityForResult
        assertEquals(PizzaItemsActivity::class.java.name, next.intent.component!!.className)
        val options = Robolectric.buildActivity(PizzaItemsActivity::class.java, next.intent).setup().get()
        AppRun.settle()
        options.findViewById<View>(com.ellenia.direto.R.id.addButton).performClick()
        assertTrue(options.isFinishing)

        // The pizza's line is written before its flavours.
        waitFor("the pizza in the cart with its two flavours") {
            val pizza = AppRun.query { it.database.itemDao().getAllById(STORE_ID) }.firstOrNull { it.name == "Pizza grande (8 fatias)" }
            // Flavours are stored as item rows whose itemsId is the pizza's uid, so the pizza row
            // is found first; the names are sorted, so the order of the taps does not matter.
            pizza != null && AppRun.query { it.database.itemDao().getAll() }.filter { it.itemsId == pizza.uid }.map { it.name }.sorted() == listOf("Calabresa", "Muçarela")
        }

        // Feeds the options screen's OK result to the flavour screen for the request it made.
        shadowOf(flavours).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(options).resultIntent)
        assertTrue(flavours.isFinishing)
    }
}
