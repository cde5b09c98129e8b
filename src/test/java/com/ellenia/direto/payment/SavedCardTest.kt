/*
 * Robolectric tests of online card payment: one pays with the card the user saved, and the other
 * hands the card screen an expired card directly. Both compare the server's order count before and
 * after, so success means one more order and refusal means none.
 */
package com.ellenia.direto.payment

import android.view.View
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.CardDetailsActivity
import com.ellenia.direto.activities.OnOrOfflinePaymentActivity
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.CardSelectedFragment
import com.ellenia.direto.fragments.OrderCheckoutDoneFragment
import com.ellenia.direto.model.Card
import com.ellenia.filetDoChef.R
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Paying online with a card the user saved before.
 */
@RunWith(RobolectricTestRunner::class)
class SavedCardTest {

    @Test
    fun theSavedCardPaysTheOrder() {
        val checkout = Checkout()
        val placed = checkout.server.orders().size
        val payment = checkout.start(OnOrOfflinePaymentActivity::class.java, IntentsFactory.onOrOfflinePaymentIntent(checkout.app))
        waitFor("the saved card") { texts(payment.window.decorView).contains("ANA PEREIRA") }

        // The button only records the next intent. The test checks that the intent carries
        // CardSelectedFragment and then starts CardDetailsActivity with it itself.
        payment.findViewById<View>(R.id.insert_card_details_btn).performClick()
        val selected = AppRun.next(payment, CardDetailsActivity::class.java)
        assertEquals(CardSelectedFragment::class.java.name, selected.getStringExtra("fragment_name"))
        val cardScreen = checkout.start(CardDetailsActivity::class.java, selected)
        // The total is written with a point and no space, so the exact text R$42.90 is needed.
        waitFor("the order's total") { texts(cardScreen.window.decorView).contains("R$42.90") }

        cardScreen.findViewById<View>(R.id.finishOrderBtn).performClick()
        waitFor("the order placed") { checkout.server.orders().size > placed }
        // An online card payment is sent as the plain label, with no change part.
        assertEquals("Cartão de crédito", checkout.server.orders().last().get("payment").asString)
        waitFor("the checkout done screen") { shadowOf(cardScreen).peekNextStartedActivity() != null }
        assertEquals(OrderCheckoutDoneFragment::class.java.name, AppRun.next(cardScreen, DeliveryActivity::class.java).getStringExtra("fragment_name"))
    }

    @Test
    fun anExpiredCardIsRefused() {
        val checkout = Checkout()
        val placed = checkout.server.orders().size
        // Calendar months count from zero, hence the +1. In January, stepping back a month gives
        // December of the previous year, so month 12 and last year.
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        val expired = Card(1, null, 77L, "visa", "1111", lastMonth.get(Calendar.MONTH) + 1, lastMonth.get(Calendar.YEAR),
                "ANA PEREIRA", null, null, null, null, null, null, null, null)
        val intent = IntentsFactory.cardSelectedIntent(checkout.app).putExtra("card", expired)
        val cardScreen = checkout.start(CardDetailsActivity::class.java, intent)
        waitFor("the card") { texts(cardScreen.window.decorView).contains("ANA PEREIRA") }

        cardScreen.findViewById<View>(R.id.finishOrderBtn).performClick()
        // One settle is enough for the refusal dialog to be the latest shown, and no order may
        // reach the server.
        AppRun.settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("Cartão vencido"))
        assertEquals(placed, checkout.server.orders().size)
    }
}
