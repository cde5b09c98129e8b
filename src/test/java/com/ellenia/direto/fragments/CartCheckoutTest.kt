/*
 * Exercises the store's cart tab through the CartScreen and StoreScreen helpers. Each test adds
 * items and may log in, then opens the cart and works the review fragment, its dialogs and bottom
 * sheet. Results are checked in the local database via query, in the stored cart via cart(), in
 * the visible texts, and in the requests and orders recorded by the server. Robolectric only
 * records activities that are started, so tests build the next screen from its intent and hand
 * results back with receiveResult. placeOrder carries a cart through takeout, tomorrow's schedule
 * and payment on delivery, and returns the order as the server recorded it.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.os.SystemClock
import android.support.design.widget.TextInputLayout
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.STORE
import com.ellenia.direto.AppRun.STORE_ID
import com.ellenia.direto.AppRun.query
import com.ellenia.direto.AppRun.settle
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.OnOrOfflinePaymentActivity
import com.ellenia.direto.adapters.OptionsAdapter
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.base.ItemOptionsActivity
import com.ellenia.direto.fragments.CartScreen.Companion.dialog
import com.ellenia.direto.fragments.CartScreen.Companion.shown
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.DateHelper
import com.ellenia.direto.viewmodel.OptionViewModel
import com.ellenia.direto.widgets.CpfOrCnpjInput
import com.ellenia.filetDoChef.R
import com.google.gson.JsonObject
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The cart tab of the store: reviewing and editing the order, delivery or takeout, the voucher,
 * loyalty and member-get-member discounts, suggestions, the schedule, a cart brought back and an
 * empty one.
 */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutTest {

    @Test
    fun theReviewTakesTheNameAndTheInvoiceDocumentButNotAWrongOne() {
        val store = CartScreen()
        store.login()
        store.add(101, "Filé à parmegiana", 42.9)
        store.openCart()
        waitFor("the order") { store.screenTexts().any { it.contains("1x Filé à parmegiana") } }

        store.click(R.id.change_user_name_button)
        // The same variable is reused for the name dialog and then the document dialog.
        var dialog = dialog()
        dialog.findViewById<EditText>(R.id.name)!!.setText("Ana Souza")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The new name is checked in the user table first, then on the review screen.
        waitFor("the new name kept") { query { it.database.userDao().loadUser() }?.name == "Ana Souza" }
        assertTrue(store.screenTexts().contains("Ana Souza"))

        assertEquals("CPF/CNPJ na nota", store.review.requireView().findViewById<EditText>(R.id.invoice_document).hint.toString())
        store.click(R.id.invoice_document)
        dialog = dialog()
        // The first document is refused: the wrapper shows the error and the dialog stays open, so
        // it can be retried in place.
        dialog.findViewById<CpfOrCnpjInput>(R.id.document)!!.setText("11122233344")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("CPF/CNPJ inválido", dialog.findViewById<TextInputLayout>(R.id.name_wrapper)!!.error)
        assertTrue(dialog.isShowing)

        dialog.findViewById<CpfOrCnpjInput>(R.id.document)!!.setText("84630295747")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The document is stored as digits only but shown with dots and a dash. 84630295747 is
        // displayed as 846.302.957-47.
        waitFor("the document kept") { query { it.database.invoiceDao().findFirst() }?.taxDocumentNumber == "84630295747" }
        waitFor("the document shown") { store.screenTexts().contains("846.302.957-47") }

        val order = placeOrder(store)
        // The order sent to the backend carries the digits only, under invoice.document.
        assertEquals("84630295747", order.getAsJsonObject("invoice").get("document").asString)
    }

    @Test
    fun aScheduledTakeoutOrderGoesOnToPayment() {
        val store = CartScreen()
        store.login()
        store.add(103, "Strogonoff de carne", 38.5)
        // A takeout address and a schedule 86,400,000 ms (24 × 3600 × 1000) from now are saved
        // before the cart opens. The business hours are awaited so the finish button can proceed.
        AddressRepository().saveAddress(Address(isTakeout = 1), STORE_ID) {}
        CartRepository().setSchedule(STORE_ID, System.currentTimeMillis() + 24 * 3600 * 1000L)
        store.openCart()
        waitFor("the business hours") { !store.review.mBusinessHours.isNullOrEmpty() }

        store.click(R.id.finishButton)

        waitFor("the payment screen") { shadowOf(store.activity).peekNextStartedActivity() != null }
        // next checks that the started activity is the payment screen. The loyalty lookup for the
        // logged-in user must already have been requested by then.
        AppRun.next(store.activity, OnOrOfflinePaymentActivity::class.java)
        assertTrue(store.server.requests().contains("GET /brands/file-do-chef/stores/file-do-chef-centro/user/loyalty"))
    }

    @Test
    fun anItemTakenOutOfTheCartComesBackWithUndo() {
        val store = CartScreen()
        store.add(101, "Filé à parmegiana", 42.9)
        store.add(302, "Refrigerante lata", 6.0)
        store.openCart()

        store.click(R.id.change_order_info_button)
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.storeRecyclerView)
        waitFor("the cart's lines") { list.childCount == 2 }
        // first throws if no line shows the soda, which fails the test.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("1x Refrigerante lata") }
        row.findViewById<View>(R.id.icon_delete).performClick()

        // Removal is checked in the stored cart by item id 302. Undo must then add the same id
        // back.
        waitFor("the line removed") { store.cart()!!.items!!.none { it.item?.id == 302L } }
        waitFor("the undo") { texts(store.review.requireView()).contains("Desfazer") }
        findByText(store.review.requireView(), "Desfazer").performClick()
        waitFor("the line back") { store.cart()!!.items!!.any { it.item?.id == 302L } }
    }

    @Test
    fun anItemChangedInTheCartTakesTheOldLinesPlace() {
        val store = CartScreen()
        store.add(101, "Filé à parmegiana", 42.9)
        store.openCart()

        var options = edit(store, "1x Filé à parmegiana")
        StoreScreen.rowOf(options.findViewById(R.id.itemOptionsRecyclerView), "Batata frita").performClick()
        options.findViewById<View>(R.id.addButton).performClick()

        // After editing, the only stored option is the one just picked and the cart still has one
        // line. So the edit replaced the line instead of adding a second one.
        waitFor("the line changed") { query { it.database.optionDao().getAll() }.map { it.name } == listOf("Batata frita") }
        assertEquals(1, store.cart()!!.items!!.size)
        options = edit(store, "1x Filé à parmegiana")
        // Reopening the item shows the stored option selected, read from the adapter's view models
        // and not from the views.
        val chosen = (options.findViewById<RecyclerView>(R.id.itemOptionsRecyclerView).adapter as OptionsAdapter).viewModels
                .filterIsInstance<OptionViewModel>().first { it.title.value == "Batata frita" }
        assertEquals(true, chosen.isSelected.value)
    }

    /**
     * The item screen that "change" opens for the cart's line.
     */
    private fun edit(store: CartScreen, line: String): ItemOptionsActivity {
        // Opens the cart sheet and presses edit on the matching line. The sheet is dismissed
        // before the item screen that this started is built by hand. Waiting for "Acompanhamento"
        // tells the options have loaded.
        store.click(R.id.change_order_info_button)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.storeRecyclerView)
        waitFor("the cart's lines") { list.childCount > 0 }
        StoreScreen.rowOf(list, line).findViewById<View>(R.id.icon_edit).performClick()
        ShadowDialog.getLatestDialog().dismiss()
        val options = Robolectric.buildActivity(ItemOptionsActivity::class.java, AppRun.next(store.activity, ItemOptionsActivity::class.java)).setup().get()
        waitFor("the options") { texts(options.window.decorView).contains("Acompanhamento") }
        return options
    }

    @Test
    fun aStoreOpenedForTakeoutKeepsItFromTheMenuToTheCart() {
        val store = StoreScreen(Address(isTakeout = 1))
        // The store screen is opened with a takeout address, and its business hours are awaited
        // before an item is picked.
        waitFor("the store's hours") { store.fragment.mBusinessHours != null }

        store.row("Filé à parmegiana").performClick()
        settle()

        val (options, _) = store.next(ItemOptionsActivity::class.java)
        waitFor("the options") { texts(options.window.decorView).contains("Acompanhamento") }
        StoreScreen.rowOf(options.findViewById(R.id.itemOptionsRecyclerView), "Batata frita").performClick()
        options.findViewById<View>(R.id.addButton).performClick()
        // Switches to the cart tab through the parent fragment. The line must appear there still
        // marked for takeout.
        store.activity.supportFragmentManager.fragments.filterIsInstance<StoreParentFragment>().first().selectCartTab()
        waitFor("the item to take out") { store.screenTexts().let { it.contains("Retirar no local") && it.any { t -> t.contains("1x Filé à parmegiana") } } }
    }

    @Test
    fun theCartSwitchesToTakeout() {
        val store = CartScreen()
        // The request count taken first means only requests made after this point are counted at
        // the end.
        val requested = store.server.requests().size
        store.add(102, "Frango grelhado com legumes", 34.9)
        AddressRepository().saveAddress(Address(street = "Rua das Acácias", number = "200", neighborhood = "Centro", city = "São Paulo",
                state = "SP", zipcode = "01010-100", lat = "-23.5510", lng = "-46.6410"), STORE_ID) {}
        store.openCart()
        waitFor("the takeout offered") { store.review.mHasTakeOut }
        // Both takeout being offered and a delivery fee on the saved address are awaited before
        // switching. The negative button of the address dialog chooses takeout.
        waitFor("the delivery fee") { query { it.database.addressDao().findById(STORE_ID) }?.deliveryFee != null }

        store.click(R.id.change_address_button)
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()

        waitFor("the takeout kept") { query { it.database.addressDao().findById(STORE_ID) }?.isTakeout == 1 }
        waitFor("the takeout shown") { store.screenTexts().contains("Retirar no local") }
        // Extra settle passes let any further work run before counting. Exactly one address POST
        // must follow the count taken at the start, so a repeated save fails the test.
        repeat(5) { settle() }
        assertEquals(1, store.cart()!!.cart!!.address?.isTakeout)
        assertEquals(1, store.server.requests().drop(requested).count { it == "POST /brands/file-do-chef/stores/file-do-chef-centro/addresses" })
    }

    @Test
    fun aVoucherCodeGivesItsDiscountAndAWrongCodeIsRefused() {
        val store = CartScreen()
        store.add(101, "Filé à parmegiana", 42.9)
        store.openCart()

        store.click(R.id.voucher_button)
        val dialog = dialog()
        val code = dialog.findViewById<EditText>(R.id.text_input)!!
        // The same dialog is used for both codes. The refused code leaves the error on its wrapper
        // and no voucher on the cart.
        code.setText("NAOEXISTE")
        dialog.findViewById<Button>(R.id.btn_proceed)!!.performClick()
        waitFor("the refusal") { dialog.findViewById<TextInputLayout>(R.id.text_wrapper)!!.error == "Código de cupom inválido" }
        assertNull(store.cart()!!.cart!!.voucher)

        code.setText("BEMVINDO10")
        dialog.findViewById<Button>(R.id.btn_proceed)!!.performClick()
        waitFor("the voucher applied") { store.cart()!!.cart!!.voucher?.let { it.code == "BEMVINDO10" && it.isApplied == true } == true }
        // The discount is found as any visible text containing "10%".
        waitFor("the discount shown") { store.screenTexts().any { it.contains("10%") } }
    }

    @Test
    fun aVoucherFromALinkIsAppliedInTheCart() {
        val store = CartScreen()
        store.add(103, "Strogonoff de carne", 38.5)

        // The voucher arrives in the intent that opens the store, not through the dialog.
        store.openStoreCart(IntentsFactory.voucherStoreIntent(store.app, STORE, "BEMVINDO10"))

        waitFor("the voucher applied") { store.cart()!!.cart!!.voucher?.let { it.code == "BEMVINDO10" && it.isApplied == true } == true }
        // startsWith lets the voucher request carry a query string.
        assertTrue(store.server.requests().any { it.startsWith("GET /brands/file-do-chef/stores/file-do-chef-centro/vouchers/BEMVINDO10") })
    }

    @Test
    fun aLoyaltyRewardComesOffTheOrder() {
        val store = CartScreen()
        // Five orders are placed before the cart is opened, and the reward is expected to be
        // offered afterwards.
        store.signUp("Bruno Lima", "bruno.fidelidade@exemplo.com.br", CartScreen.cpf("274918365"))
        store.login("bruno.fidelidade@exemplo.com.br", "senha123")
        repeat(5) { store.order() }
        store.add(101, "Filé à parmegiana", 42.9)
        store.openCart()
        waitFor("the reward offered") { store.review.requireView().findViewById<View>(R.id.loyalty_button).isShown }

        store.click(R.id.loyalty_button)

        waitFor("the reward applied") { store.cart()!!.cart!!.userLoyalty?.isApplied() == true }
        // Applying the reward must also check its radio button.
        assertTrue(store.review.requireView().findViewById<android.widget.RadioButton>(R.id.loyalty_radio).isChecked)
    }

    @Test
    fun aFriendsFirstOrderGivesTheMemberGetMemberPrize() {
        val store = CartScreen()
        store.signUp("Carla Dias", "carla.indica@exemplo.com.br", CartScreen.cpf("618205739"))
        store.login("carla.indica@exemplo.com.br", "senha123")
        // The first user's invite code is read from the web services. The second user orders with
        // it, then the first logs back in to find the prize.
        val code = DeliveryApplication.getInstance().webservices
                .memberGetMemberCode(AppSettings.default.brand, STORE).toBlocking().first().data!!.user_code!!.code!!
        store.signUp("Davi Rocha", "davi.amigo@exemplo.com.br", CartScreen.cpf("905172846"))
        store.login("davi.amigo@exemplo.com.br", "senha123")
        store.order(code)
        store.login("carla.indica@exemplo.com.br", "senha123")
        store.add(101, "Filé à parmegiana", 42.9)
        store.openCart()
        waitFor("the prize offered") { store.review.requireView().findViewById<View>(R.id.member_get_member_button).isShown }

        store.click(R.id.member_get_member_button)

        waitFor("the prize applied") { store.cart()!!.cart!!.mgmVoucher?.isApplied == true }
        val order = placeOrder(store)
        // A 42.9 item with the 10.0 prize gives a total of 42.9 − 10.0 = 32.9.
        assertEquals(10.0, order.get("discount_numeric").asDouble, 0.001)
        assertEquals(32.9, order.get("total_numeric").asDouble, 0.001)
    }

    @Test
    fun aSuggestedItemOpensItsOptions() {
        val store = CartScreen()
        store.add(101, "Filé à parmegiana", 42.9)
        store.openCart()
        waitFor("the suggestions") { store.screenTexts().contains("Suco de laranja 500 ml") }

        // The parent of the matching TextView is clicked, not the text itself.
        findByText(store.review.requireView(), "Suco de laranja 500 ml").let { it.parent as View }.performClick()

        val intent = AppRun.next(store.activity, ItemOptionsActivity::class.java)
        // The item passed to the options screen must be the suggested one, id 301.
        assertEquals(301L, intent.getParcelableExtra<com.ellenia.direto.model.entity.Item>("item")!!.id)
    }

    @Test
    fun theChosenScheduleIsKeptOnTheCart() {
        val store = CartScreen()
        store.add(102, "Frango grelhado com legumes", 34.9)
        store.openCart()

        store.click(R.id.hidden_schedule_order_container)
        val intent = AppRun.next(store.activity, DeliveryActivity::class.java)
        val scheduler = Robolectric.buildActivity(DeliveryActivity::class.java, intent).setup().get()
        val days = scheduler.findViewById<RecyclerView>(R.id.schedule_date_recyclerview)
        val hours = scheduler.findViewById<RecyclerView>(R.id.schedule_hour_recyclerview)
        // Three days are expected, and more than one hour so that index 1 exists.
        waitFor("the days") { days.childCount == 3 && hours.childCount > 1 }
        // Destructuring takes the day row's first two texts as weekday and date, and throws if
        // there are fewer than two.
        val (weekday, date) = texts(days.getChildAt(2))
        // The third day and the second hour are picked with touch events rather than performClick.
        tap(days.getChildAt(2))
        val hour = texts(hours.getChildAt(1)).single()
        tap(hours.getChildAt(1))
        scheduler.findViewById<View>(R.id.schedulerConfirmButton).performClick()
        val result = shadowOf(scheduler)
        assertEquals(Activity.RESULT_OK, result.resultCode)

        shadowOf(store.activity).receiveResult(intent, Activity.RESULT_OK, result.resultIntent)

        waitFor("the schedule kept") { (store.cart()!!.cart!!.scheduledTimestamp ?: 0L) > 0L }
        val picked = Calendar.getInstance().apply { timeInMillis = store.cart()!!.cart!!.scheduledTimestamp!! }
        // The weekday label is checked as a prefix of DateHelper's name for the stored day. The
        // date must start with the day of the month and a space.
        assertTrue(weekday, DateHelper.getWeek(picked.get(Calendar.DAY_OF_WEEK))!!.startsWith(weekday))
        assertTrue(date, date.startsWith("${picked.get(Calendar.DAY_OF_MONTH)} "))
        // The hour text must equal the stored time as HH:mm. For example, 9:05 formats as "09:05",
        // and the cart must then show text ending in "às 09:05".
        assertEquals(hour, "%02d:%02d".format(picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE)))
        waitFor("the schedule shown") { store.screenTexts().any { it.endsWith("às $hour") } }
    }

    /**
     * A finger's tap in the middle of the view.
     */
    private fun tap(view: View) {
        // Sends a down and an up with the same timestamp at the view's centre, e.g. (100, 40) for
        // a 200 × 80 view. It then settles so the tap's effects run.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, it, view.width / 2f, view.height / 2f, 0))
        }
        settle()
    }

    @Test
    fun aCartLeftUnfinishedComesBackFromItsLink() {
        val store = CartScreen()
        // A link with cart id 1 brings back a cart holding items 101 and 302.
        store.openStoreCart(IntentsFactory.dropoffStoreIntent(store.app, STORE, 1L))

        waitFor("the items brought back") { store.cart()?.items.orEmpty().mapNotNull { it.item?.id }.containsAll(listOf(101L, 302L)) }
        waitFor("the items shown") { store.screenTexts().any { it.contains("Refrigerante lata") } }
    }

    @Test
    fun anUnknownCartLinkShowsTheEmptyCartAndItsMessage() {
        val store = CartScreen()
        // An unknown cart id 99 shows the message and the empty cart, with no "Continuar" button.
        // The empty view's button must return the pager to its first page.
        store.openStoreCart(IntentsFactory.dropoffStoreIntent(store.app, STORE, 99L))

        waitFor("the message") { store.screenTexts().contains("Não encontramos seu carrinho") }
        assertTrue(store.screenTexts().containsAll(listOf("Seu carrinho está vazio", "Ver cardápio")))
        assertTrue(store.screenTexts().none { it == "Continuar" })
        store.click(R.id.empty_view_button)
        assertEquals(0, store.activity.findViewById<ViewPager>(R.id.store_pager).currentItem)
    }

    /**
     * Goes on from the cart, scheduled for tomorrow and to take out, to pay by card on delivery,
     * and gives the order the backend took.
     */
    private fun placeOrder(store: CartScreen): JsonObject {
        // The order count is taken first, so the wait below ends only when a new order arrives.
        // That order is the last one recorded.
        val placed = store.server.orders().size
        AddressRepository().saveAddress(Address(isTakeout = 1), STORE_ID) {}
        CartRepository().setSchedule(STORE_ID, System.currentTimeMillis() + 24 * 3600 * 1000L)
        // The schedule and takeout saved above must reach the cart, and the business hours must be
        // loaded, before going on to payment.
        waitFor("the cart ready") { store.cart()!!.cart!!.address != null && !store.review.mBusinessHours.isNullOrEmpty() }
        settle()
        val methods = store.payOnDelivery()
        StoreScreen.rowOf(methods.findViewById(R.id.recyclerView), "Cartão de crédito na entrega").performClick()
        methods.findViewById<View>(R.id.finishButton).performClick()
        waitFor("the order placed") { store.server.orders().size > placed }
        return store.server.orders().last()
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly. A subtree
     * without a match throws NoSuchElementException, which is caught so the next child is tried.
     * The first match in child order is returned, and the exception escapes only if the whole tree
     * has none.
     */
    private fun findByText(root: View, text: String): View {
        if (root is android.widget.TextView && root.text.toString() == text) return root
        if (root is android.view.ViewGroup) {
            for (i in 0 until root.childCount) {
                try {
                    return findByText(root.getChildAt(i), text)
                } catch (e: NoSuchElementException) {
                }
            }
        }
        throw NoSuchElementException(text)
    }
}
