/*
 * Drives a menu item's options screen, opened from the store tab at a phone's size, and checks
 * what reaches the cart's tables. Each test builds a fresh StoreScreen and opens the item through
 * openItem, then either picks two options and adds, or adds with nothing picked. The first test
 * checks the stored item and exactly its two options, then hands the options screen's result back
 * to the store activity to see the confirmation text. The second checks that the required group
 * turns to its error state and that no item is stored.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.STORE_ID
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.base.ItemOptionsActivity
import com.ellenia.direto.viewmodel.OptionsPropertyViewModel
import com.ellenia.filetDoChef.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A menu item opened from the store's menu at a phone's size, its options chosen and the item put
 * in the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ItemOptionsTest {

    /**
     * Waits for the store fragment's business hours before tapping the row, and for the
     * "Acompanhamento" group to show; returns the started options activity with the intent that
     * started it, so a test can later feed a result back for that request.
     */
    private fun openItem(store: StoreScreen, name: String): Pair<ItemOptionsActivity, android.content.Intent> {
        waitFor("the store's hours") { store.fragment.mBusinessHours != null }
        store.row(name).performClick()
        store.chooseTakeout()
        val opened = store.next(ItemOptionsActivity::class.java)
        waitFor("the options") { texts(opened.first.window.decorView).contains("Acompanhamento") }
        return opened
    }

    @Test
    fun theItemWithTheChosenOptionGoesIntoTheCart() {
        val store = StoreScreen()
        val (options, intent) = openItem(store, "Filé à parmegiana")
        val list = options.findViewById<RecyclerView>(R.id.itemOptionsRecyclerView)

        StoreScreen.rowOf(list, "Batata frita").performClick()
        StoreScreen.rowOf(list, "Bacon").performClick()
        // The activity finishing after this tap is what shows the add was accepted.
        options.findViewById<View>(R.id.addButton).performClick()

        assertTrue(options.isFinishing)
        waitFor("the item in the cart") {
            AppRun.query { it.database.itemDao().getAllById(STORE_ID) }.any { it.name == "Filé à parmegiana" }
        }
        // getAll reads every stored option, not just this item's, so the count of 2 together with
        // the containsAll below pins the stored options to the two rows tapped.
        waitFor("its options") { AppRun.query { it.database.optionDao().getAll() }.size == 2 }
        val chosen = AppRun.query { it.database.optionDao().getAll() }.map { it.name }
        assertTrue(chosen.toString(), chosen.containsAll(listOf("Batata frita", "Bacon")))
        assertFalse(chosen.contains("Arroz e feijão"))

        // Returns the options screen's own result intent as RESULT_OK for the request openItem
        // got; the confirmation is then awaited on the store screen.
        shadowOf(store.activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(options).resultIntent)
        waitFor("the confirmation") { store.screenTexts().contains("Filé à parmegiana adicionado ao carrinho") }
    }

    @Test
    fun aRequiredChoiceLeftOutKeepsTheItemOutOfTheCart() {
        val store = StoreScreen()
        val (options, _) = openItem(store, "Filé à parmegiana")
        val list = options.findViewById<RecyclerView>(R.id.itemOptionsRecyclerView)

        options.findViewById<View>(R.id.addButton).performClick()
        // Lets the click's queued work run before the checks, since a refused add leaves nothing
        // to wait for.
        AppRun.settle()

        assertFalse(options.isFinishing)
        val property = (list.adapter as com.ellenia.direto.adapters.OptionsAdapter).viewModels
                .filterIsInstance<OptionsPropertyViewModel>().first { it.property.property.name == "Acompanhamento" }
        // The Error status on the "Acompanhamento" group, with the item table empty, shows the
        // missing required choice blocked the add.
        assertEquals(OptionsPropertyViewModel.PropertyStatus.Error, property.status.value)
        assertTrue(AppRun.query { it.database.itemDao().getAllById(STORE_ID) }.isEmpty())
    }
}
