/*
 * Robolectric tests that drive the pay-on-delivery screen through a Checkout helper or the cart
 * tab, and check both what the screen shows and what reaches the backend server. Each test notes
 * the server's order count before acting and compares against it afterwards, so orders from
 * earlier setup don't count. Navigation is checked by reading the intent the screen started. Where
 * the next screen's behaviour matters, the test builds that screen itself from the intent. The
 * companion's helpers find a method row by its visible title and run the card-on-delivery path
 * until the next screen is started.
 */
package com.ellenia.direto.payment

import android.app.Activity
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.widget.CompoundButtonCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.STORE
import com.ellenia.direto.AppRun.STORE_ID
import com.ellenia.direto.AppRun.query
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.base.PaymentMethodsActivity
import com.ellenia.direto.fragments.CartScreen
import com.ellenia.direto.fragments.FillAdditionalUserInfoFragment
import com.ellenia.direto.fragments.OrderCheckoutDoneFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.widgets.MoneyInput
import com.ellenia.filetDoChef.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

/**
 * Paying on delivery: the store's methods on its colour, cash with change, the order placed once
 * per tap, and a profile to complete first.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {

    // Drawn as a device draws it, so the chosen method's radio is seen as the user sees it.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cashIsPaidWithChangeForMoreThanTheTotal() {
        val checkout = Checkout()
        // Counted before any tap, so the refused attempt below can be shown to add no order and
        // the accepted one to add one.
        val placed = checkout.server.orders().size
        val screen = checkout.start(PaymentMethodsActivity::class.java, IntentsFactory.paymentMethodsIntent(checkout.app))
        // Rows are looked up by their titles below, so nothing is tapped until those titles appear
        // in the window's text.
        waitFor("the methods") { texts(screen.window.decorView).contains("Dinheiro") }

        // Choosing cash brings up the change field; the toolbar and radio are checked only once it
        // is shown.
        method(screen, "Dinheiro").performClick()
        val change = screen.findViewById<MoneyInput>(R.id.change)
        waitFor("the change asked") { change.isShown }
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
        // The toolbar background has to be a plain ColorDrawable; any other drawable type fails
        // the cast before the colours are compared.
        assertEquals(STORE_COLOR, (toolbar.background as ColorDrawable).color)
        assertTrue(texts(toolbar).contains("Pagar na retirada com"))
        val radio = method(screen, "Dinheiro").findViewById<CompoundButton>(R.id.radio_button)
        // The radio is drawn into a bitmap of its own size, and the pixel at the centre of its
        // button drawable's bounds is read. Only the native graphics mode paints real pixels, so
        // this check relies on the annotation above.
        val picture = Bitmap.createBitmap(radio.width, radio.height, Bitmap.Config.ARGB_8888)
        radio.draw(Canvas(picture))
        val dot = CompoundButtonCompat.getButtonDrawable(radio)!!.bounds
        assertEquals("the chosen method's dot", STORE_COLOR, picture.getPixel(dot.centerX(), dot.centerY()))
        // The typed digits count as cents, as the payment text below shows with 5000 becoming R$
        // 50,00. So 1000 is R$ 10,00, which is below the 42,90 total, and it is refused with no
        // order sent.
        change.setText("1000")
        screen.findViewById<View>(R.id.finishButton).performClick()
        waitFor("the change refused") { texts(screen.window.decorView).contains("Valor de troco inválido") }
        assertEquals(placed, checkout.server.orders().size)

        change.setText("5000")
        screen.findViewById<View>(R.id.finishButton).performClick()
        waitFor("the order placed") { checkout.server.orders().size > placed }
        // The total sent is 42.9 whatever change was asked for; the change amount appears inside
        // the payment text.
        assertEquals(42.9, checkout.server.orders().last().get("total_numeric").asDouble, 0.001)
        assertEquals("Dinheiro (troco para R$ 50,00)", checkout.server.orders().last().get("payment").asString)
        // Robolectric records started activities instead of launching them, so the done screen is
        // found from the recorded intent's fragment_name extra.
        waitFor("the checkout done screen") { shadowOf(screen).peekNextStartedActivity() != null }
        val next = AppRun.next(screen, DeliveryActivity::class.java)
        assertEquals(OrderCheckoutDoneFragment::class.java.name, next.getStringExtra("fragment_name"))
        // After the order, the local cart has no items left and the order is kept in the app's own
        // database.
        waitFor("the cart emptied") { checkout.cart()?.items.isNullOrEmpty() }
        waitFor("the order kept") { query { it.database.orderDao().getAllOrders() }.isNotEmpty() }
    }

    @Test
    fun anIncompleteProfileIsSentToBeCompleted() {
        // The user is created with only a name and an email, which leaves the profile incomplete
        // for ordering.
        Checkout.signUp("Bruno Lima", "bruno@exemplo.com.br")
        val checkout = Checkout(email = "bruno@exemplo.com.br")
        val screen = checkout.start(PaymentMethodsActivity::class.java, IntentsFactory.paymentMethodsIntent(checkout.app))
        waitFor("the methods") { texts(screen.window.decorView).contains("Dinheiro") }

        method(screen, "Cartão de crédito na entrega").performClick()
        screen.findViewById<View>(R.id.finishButton).performClick()
        waitFor("the profile asked for") { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains("Seu cadastro está incompleto"))
        // While the alert is up, no progress dialog may still be showing behind it.
        assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing })

        // Accepting the alert starts the form screen; settle lets the click's queued work finish
        // before the started intent is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.settle()
        val next = AppRun.next(screen, DeliveryActivity::class.java)
        assertEquals(FillAdditionalUserInfoFragment::class.java.name, next.getStringExtra("fragment_name"))
        // The missing fields come as one comma-terminated string, document then telephone, so
        // changing their order or separator breaks this equality.
        assertEquals("document,telephone,", next.getStringExtra("missing_fields"))

        val placed = checkout.server.orders().size
        // The form screen is built from the exact intent the payment screen started, then filled
        // and sent.
        val missingData = Robolectric.buildActivity(DeliveryActivity::class.java, next).setup().get()
        val form = missingData.findViewById<View>(R.id.finishButton).rootView
        // The email field fills in from the signed-up user, so the typed fields wait for it before
        // being set.
        waitFor("the form filled with the user") { form.findViewById<TextView>(R.id.email).text.toString() == "bruno@exemplo.com.br" }
        form.findViewById<TextView>(R.id.telephone).text = "11933332222"
        form.findViewById<TextView>(R.id.document).text = "28471635062"
        form.findViewById<TextView>(R.id.birthday).text = "02/02/1988"
        form.findViewById<View>(R.id.finishButton).performClick()
        // The form has to finish with RESULT_OK, and the server's copy of the user then holds the
        // typed telephone.
        waitFor("the form closed") { missingData.isFinishing && shadowOf(missingData).resultCode == Activity.RESULT_OK }
        assertEquals("11933332222", checkout.server.user("bruno@exemplo.com.br").get("telephone").asString)

        // Robolectric does not deliver the form's result by itself, so it is handed back to the
        // payment screen here; exactly one order must follow.
        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, null)
        waitFor("the order placed") { checkout.server.orders().size == placed + 1 }
    }

    @Test
    fun oneTapFromTheCartTabPlacesOneOrder() {
        // This path starts at the cart tab rather than at the payment screen, with a logged-in
        // user, one item, a saved delivery address and a schedule.
        val store = CartScreen()
        store.login()
        store.add(101, "Filé à parmegiana", 42.9)
        AddressRepository().saveAddress(Address(street = "Rua das Acácias", number = "120", neighborhood = "Centro", city = "São Paulo",
                state = "SP", zipcode = "01010-100", lat = "-23.5510", lng = "-46.6410", isTakeout = 0), STORE_ID) {}
        // The schedule is one day ahead: 24 × 3600 × 1000 = 86,400,000 ms added to now.
        CartRepository().setSchedule(STORE_ID, System.currentTimeMillis() + 24 * 3600 * 1000L)
        store.openStoreCart(IntentsFactory.storeEncodedIntent(store.app, STORE))
        // Paying is not started until the cart review holds the store's business hours.
        waitFor("the business hours") { !store.review.mBusinessHours.isNullOrEmpty() }
        val screen = store.payOnDelivery()
        val placed = store.server.orders().size
        // POSTs to the orders path are counted as well as the server's orders, so an extra request
        // shows even if the order list would not.
        val sent = orderRequests(store.server)

        method(screen, "Cartão de crédito na entrega").performClick()
        screen.findViewById<View>(R.id.finishButton).performClick()
        waitFor("the order placed") { store.server.orders().size > placed }
        waitFor("the cart emptied") { store.cart()?.items.isNullOrEmpty() }
        // Extra settles give any late second send time to arrive before the counts are compared.
        repeat(4) { AppRun.settle() }

        assertEquals(placed + 1, store.server.orders().size)
        assertEquals(sent + 1, orderRequests(store.server))
    }

    /**
     * A request counts only when it starts with "POST " and ends with "/orders". A GET of the same
     * path, or a POST to a longer path under /orders, is not counted.
     */
    private fun orderRequests(server: BackendServer) = server.requests().count { it.startsWith("POST ") && it.endsWith("/orders") }

    companion object {
        // The seed's store colour.
        val STORE_COLOR = Color.parseColor("#B23A1E")

        /**
         * Only rows currently attached to the RecyclerView are searched; first throws
         * NoSuchElementException when no row's text contains the title.
         */
        fun method(screen: Activity, title: String): View {
            val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
            return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(title) }
        }

        /**
         * The checkout's order placed from the payment screen, by card on delivery; the screen, once
         * it has started the checkout done screen.
         */
        fun payByCardOnDelivery(checkout: Checkout): Activity {
            // Unlike the tests above, this helper counts no orders: it returns as soon as a next
            // activity has been started and leaves the checks to the caller.
            val screen = checkout.start(PaymentMethodsActivity::class.java, IntentsFactory.paymentMethodsIntent(checkout.app))
            waitFor("the methods") { texts(screen.window.decorView).contains("Cartão de crédito na entrega") }
            method(screen, "Cartão de crédito na entrega").performClick()
            screen.findViewById<View>(R.id.finishButton).performClick()
            waitFor("the checkout done screen") { shadowOf(screen).peekNextStartedActivity() != null }
            return screen
        }
    }
}
