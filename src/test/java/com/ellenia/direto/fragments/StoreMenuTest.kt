/*
 * Tests the store's menu tab, each on a fresh StoreScreen. They find rows by their text, follow
 * the screens that the toolbar and the rows start, and check both what is shown and which paths
 * the backend received. The search test also returns the search screen's result to the store
 * activity and waits for the chosen category to reach the top of the menu list. The footer test
 * adds an item straight through the repository and reads the amount left to free delivery.
 */
package com.ellenia.direto.fragments

import com.ellenia.direto.AppRun
import android.app.Activity
import android.graphics.PixelFormat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.PhotoActivity
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.repositories.ItemWithPropertiesRepository
import com.ellenia.filetDoChef.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The store's menu tab: browsing, the store's message, searching, the store's information and
 * hours, its "about us" page, the free delivery footer and its logo full screen.
 */
@RunWith(RobolectricTestRunner::class)
class StoreMenuTest {

    @Test
    fun theMenuShowsTheStoreItsFeaturedItemsAndCategories() {
        val store = StoreScreen()

        store.row("Filé do Chef - Centro")
        store.row("Mais pedidos")
        store.row("Strogonoff de carne")
        store.row("Sobremesas")
        store.row("Mousse de maracujá")
        // The categories must come from this path for the brand and store.
        assertTrue(store.server.requests().contains("GET /brands/file-do-chef/stores/file-do-chef-centro/categories"))
    }

    @Test
    fun theStoresMessageStaysOnTopUntilClosed() {
        val store = StoreScreen()
        waitFor("the store's message") { store.screenTexts().contains("Novidade no cardápio") }

        store.row("Novidade no cardápio").findViewById<View>(R.id.closeButton).performClick()

        waitFor("the message closed") { !store.screenTexts().contains("Novidade no cardápio") }
        // Looked up after closing, to see the menu's categories are still listed.
        store.row("Pratos executivos")
    }

    @Test
    fun searchingFindsTheItemAndTheChosenCategoryComesIntoView() {
        val store = StoreScreen()
        shadowOf(store.activity).clickMenuItem(R.id.search)
        // The started screen comes with its intent, kept for receiveResult below.
        val (search, intent) = store.next(DeliveryActivity::class.java)

        search.findViewById<EditText>(R.id.searchBar).setText("parme")
        waitFor("the result") {
            // Checks both sides: a match for "parme" shown and an item that does not match gone,
            // so an unfiltered list keeps the wait going.
            texts(search.window.decorView).let { it.contains("Filé à parmegiana") && !it.contains("Suco de laranja 500 ml") }
        }
        StoreScreen.rowOf(search.findViewById<RecyclerView>(R.id.storeRecyclerView), "Pratos executivos").performClick()

        assertTrue(search.isFinishing)
        val result = shadowOf(search).resultIntent
        // The chosen category comes back as a parcelable extra while the search screen finishes.
        assertEquals("Pratos executivos", result.getParcelableExtra<Category>("category")!!.name)

        shadowOf(store.activity).receiveResult(intent, Activity.RESULT_OK, result)
        // The position comes from the menu adapter for the same category, so the wait compares
        // against where the adapter places it.
        val position = store.fragment.menuAdapter!!.getCategoryPosition(result.getParcelableExtra("category")!!)
        waitFor("the category at the top") {
            (store.menu.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == position
        }
    }

    @Test
    fun moreInfoAndTheHoursTellWhenAndWhere() {
        val store = StoreScreen()

        shadowOf(store.activity).clickMenuItem(R.id.more_info)
        val info = texts(StoreScreen.latestDialog().window!!.decorView)
        assertTrue(info.toString(), info.contains("(11) 3333-1010"))
        // Dismissed so that the hours dialog opened next is the latest one.
        StoreScreen.latestDialog().dismiss()

        waitFor("the hours") { store.fragment.mBusinessHours != null }
        // The hours button is tapped only once the fragment has its business hours.
        store.row("Filé do Chef - Centro").findViewById<View>(R.id.store_time_table_button).performClick()
        AppRun.settle()
        val hours = texts(StoreScreen.latestDialog().window!!.decorView)
        assertTrue(hours.toString(), hours.containsAll(listOf("Seg", "11:00 às 15:00", "Sáb")))
    }

    @Test
    fun aboutUsShowsTheStoresPage() {
        val store = StoreScreen()
        val menu = store.fragment.requireView().findViewById<Toolbar>(R.id.toolbar).menu
        val title = store.activity.getString(R.string.side_menu_about_us)
        // Waits for an item both visible and titled with the about-us string before triggering it
        // by its id.
        waitFor("the about us entry") { (0 until menu.size()).any { menu.getItem(it).isVisible && menu.getItem(it).title == title } }

        menu.performIdentifierAction(R.id.about_us, 0)
        val (about, _) = store.next(DeliveryActivity::class.java)

        val page = about.findViewById<WebView>(com.ellenia.direto.R.id.webview)
        // The page arrives as HTML data through loadDataWithBaseURL, read back from the WebView's
        // shadow.
        waitFor("the page") { shadowOf(page).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("Filé do Chef nasceu"))
        assertTrue(store.server.requests().contains("GET /brands/file-do-chef/stores/file-do-chef-centro/about"))
    }

    @Test
    fun theFreeDeliveryFooterShowsWhatIsLeftOnItsOwnBackground() {
        val store = StoreScreen()

        ItemWithPropertiesRepository().addToCart(ItemWithProperties(Item(id = 101, name = "Filé à parmegiana", numericPrice = 42.9, amount = 1), null, null))

        // With only this item in the cart, 42.90 plus the 77.10 left puts the free delivery amount
        // at 120.00.
        waitFor("the footer") { store.screenTexts().contains("Faltam R$77.10 para o frete grátis") }
        val footer = store.fragment.requireView().findViewById<View>(R.id.free_delivery_progress_footer)
        // An opaque background means the footer hides what scrolls under it.
        assertEquals(PixelFormat.OPAQUE, footer.background?.opacity)
    }

    @Test
    fun theLogoOpensFullScreenAndCloses() {
        val store = StoreScreen()

        store.row("Filé do Chef - Centro").findViewById<View>(R.id.logo_image).performClick()
        val (photo, intent) = store.next(PhotoActivity::class.java)

        // The logo's address is passed as "image_url"; tapping close must finish the photo screen.
        assertTrue(intent.getStringExtra("image_url")!!.endsWith("logo-centro.png"))
        photo.findViewById<View>(R.id.close).performClick()
        assertTrue(photo.isFinishing)
    }
}
