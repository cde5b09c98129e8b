package com.ellenia.direto.payment

import com.ellenia.direto.AppRun
import android.app.Activity
import android.app.ProgressDialog
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.base.PaymentMethodsActivity
import com.ellenia.direto.fragments.FillAdditionalUserInfoFragment
import com.ellenia.direto.fragments.OrderCheckoutDoneFragment
import com.ellenia.direto.payment.Checkout.Companion.STORE_ID
import com.ellenia.direto.AppRun.query
import com.ellenia.direto.widgets.MoneyInput
import com.ellenia.filetDoChef.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Paying on delivery: the store's methods, cash with change, the order placed, and a profile to
 * complete first.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {

    @Test
    fun cashIsPaidWithChangeForMoreThanTheTotal() {
        val checkout = Checkout()
        val placed = checkout.server.orders().size
        val screen = checkout.start(PaymentMethodsActivity::class.java, IntentsFactory.paymentMethodsIntent(checkout.app))
        waitFor("the methods") { texts(screen.window.decorView).contains("Dinheiro") }

        method(screen, "Dinheiro").performClick()
        val change = screen.findViewById<MoneyInput>(R.id.change)
        waitFor("the change asked") { change.isShown }
        change.setText("1000")
        screen.findViewById<View>(R.id.finishButton).performClick()
        waitFor("the change refused") { texts(screen.window.decorView).contains("Valor de troco inválido") }
        assertEquals(placed, checkout.server.orders().size)

        change.setText("5000")
        screen.findViewById<View>(R.id.finishButton).performClick()
        waitFor("the order placed") { checkout.server.orders().size > placed }
        assertEquals(42.9, checkout.server.orders().last().get("total_numeric").asDouble, 0.001)
        waitFor("the checkout done screen") { org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null }
        val next = checkout.next(screen, DeliveryActivity::class.java)
        assertEquals(OrderCheckoutDoneFragment::class.java.name, next.getStringExtra("fragment_name"))
        waitFor("the cart emptied") { checkout.cart()?.items.isNullOrEmpty() }
        waitFor("the order kept") { query { it.database.orderDao().getAllOrders() }.isNotEmpty() }
    }

    @Test
    fun anIncompleteProfileIsSentToBeCompleted() {
        Checkout.signUp("Bruno Lima", "bruno@exemplo.com.br")
        val checkout = Checkout(email = "bruno@exemplo.com.br")
        val screen = checkout.start(PaymentMethodsActivity::class.java, IntentsFactory.paymentMethodsIntent(checkout.app))
        waitFor("the methods") { texts(screen.window.decorView).contains("Dinheiro") }

        method(screen, "Cartão de crédito na entrega").performClick()
        screen.findViewById<View>(R.id.finishButton).performClick()
        waitFor("the profile asked for") { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains("Seu cadastro está incompleto"))
        assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing })

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.settle()
        val next = checkout.next(screen, DeliveryActivity::class.java)
        assertEquals(FillAdditionalUserInfoFragment::class.java.name, next.getStringExtra("fragment_name"))
        assertEquals("document,telephone,", next.getStringExtra("missing_fields"))

        val placed = checkout.server.orders().size
        val missingData = Robolectric.buildActivity(DeliveryActivity::class.java, next).setup().get()
        val form = missingData.findViewById<View>(R.id.finishButton).rootView
        waitFor("the form filled with the user") { form.findViewById<TextView>(R.id.email).text.toString() == "bruno@exemplo.com.br" }
        form.findViewById<TextView>(R.id.telephone).text = "11933332222"
        form.findViewById<TextView>(R.id.document).text = "28471635062"
        form.findViewById<TextView>(R.id.birthday).text = "02/02/1988"
        form.findViewById<View>(R.id.finishButton).performClick()
        waitFor("the form closed") { missingData.isFinishing && shadowOf(missingData).resultCode == Activity.RESULT_OK }
        assertEquals("11933332222", checkout.server.user("bruno@exemplo.com.br").get("telephone").asString)

        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, null)
        waitFor("the order placed") { checkout.server.orders().size == placed + 1 }
    }

    private fun method(screen: Activity, title: String): View {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(title) }
    }
}
