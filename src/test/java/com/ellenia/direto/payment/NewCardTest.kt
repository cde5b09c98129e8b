/*
 * Drives the card details screen the way a user fills it in, one field per pager page, and checks
 * that the order reaches the backend and that the card is kept there. field finds an input by its
 * hint among the pages the ViewPager has created. type fills that input and presses next, so
 * fields must be reached in form order. The billing address screen is not run: its result is
 * handed straight back to the card screen.
 */
package com.ellenia.direto.payment

import android.app.Activity
import android.content.Intent
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.STORE
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.AddressActivity
import com.ellenia.direto.activities.CardDetailsActivity
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.AddressParentFragment
import com.ellenia.direto.fragments.OrderCheckoutDoneFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.widgets.GenericMaskedInput
import com.ellenia.filetDoChef.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Paying online with a card typed in, its billing address chosen and the card kept.
 */
@RunWith(RobolectricTestRunner::class)
class NewCardTest {

    @Test
    fun aNewCardWithItsBillingAddressPaysAndIsSaved() {
        val checkout = Checkout()
        // The order count before paying lets the test detect the new order by the size growing.
        val placed = checkout.server.orders().size
        val screen = checkout.start(CardDetailsActivity::class.java, IntentsFactory.cardDetailsIntent(checkout.app))
        waitFor("the card form") { field(screen, "Número do cartão") != null }

        // This number differs from the valid one only in its last digit. The form is expected to
        // show an error and stay on this field, so the next call finds the same input.
        type(screen, "Número do cartão", "5555555555554445")
        assertEquals("Número do cartão inválido", screen.findViewById<TextView>(R.id.field_error).text.toString())
        type(screen, "Número do cartão", "5555555555554444")
        type(screen, "Nome impresso no cartão", "Ana Pereira")
        // Typed without a slash, the expiry is expected as "12/30" in the preview and as month 12,
        // year 2030 at the backend.
        type(screen, "Validade (MM/AA)", "1230")
        type(screen, "CVV", "123")
        assertTrue(texts(screen.findViewById(R.id.cardPreview)).containsAll(listOf("5555 5555 5555 4444", "ANA PEREIRA", "12/30")))

        // Ticking the box starts AddressActivity, whose result is then delivered directly with
        // receiveResult.
        screen.findViewById<CheckBox>(R.id.billing_address_checkbox).performClick()
        val addressScreen = AppRun.next(screen, AddressActivity::class.java)
        val billing = Address(street = "Rua das Acácias", number = "200", neighborhood = "Centro", city = "São Paulo", state = "SP", zipcode = "01010-100")
        shadowOf(screen).receiveResult(addressScreen, Activity.RESULT_OK, Intent().putExtra(AddressParentFragment.resultAddressKey, billing))
        screen.findViewById<CheckBox>(R.id.save_card_checkbox).isChecked = true

        screen.findViewById<View>(R.id.finishOrderBtn).performClick()
        waitFor("the order placed") { checkout.server.orders().size > placed }
        // peekNextStartedActivity leaves the intent queued, so the next line can still read it.
        waitFor("the checkout done screen") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(OrderCheckoutDoneFragment::class.java.name, AppRun.next(screen, DeliveryActivity::class.java).getStringExtra("fragment_name"))
        waitFor("the card kept") {
            // The backend's card list is polled until a card with these last digits and this
            // expiry shows up.
            checkout.app.webservices.creditCards(AppSettings.default.brand, STORE).toBlocking().first()
                    .data!!.creditcards!!.any { it.cardLastNumbers == "4444" && it.cardExpiryMonth == 12 && it.cardExpiryYear == 2030 }
        }
    }

    companion object {
        /**
         * Only pages the pager has already created are searched, so a field on a page not yet
         * built gives null, and callers poll for that with waitFor.
         */
        fun field(screen: Activity, hint: String): GenericMaskedInput? {
            val pager = screen.findViewById<ViewPager>(R.id.viewpager)
            return (0 until pager.childCount).map { pager.getChildAt(it).findViewById<GenericMaskedInput>(R.id.editText) }
                    .firstOrNull { it.hint?.toString() == hint }
        }

        /**
         * Types in the field and presses the form's next button.
         */
        fun type(screen: Activity, hint: String, text: String) {
            // The !! fails when no created page shows this hint.
            field(screen, hint)!!.setText(text)
            screen.findViewById<View>(R.id.right_button).performClick()
            // Settling lets the pager move to the next page before the next lookup.
            AppRun.settle()
        }
    }
}
