package com.ellenia.direto.payment

import com.ellenia.direto.AppRun
import android.app.Activity
import android.content.Intent
import android.view.View
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.CameraActivity
import com.ellenia.direto.activities.CardDetailsActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.CameraFragment
import com.ellenia.direto.payment.NewCardTest.Companion.field
import com.ellenia.filetDoChef.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Reading the card with the camera: what the camera screen returns fills the card form. The text
 * recognizer stand-in reads nothing, so the test hands the form the camera screen's answer.
 */
@RunWith(RobolectricTestRunner::class)
class CardCameraTest {

    @Test
    fun theCardReadByTheCameraFillsTheForm() {
        val checkout = Checkout()
        val screen = checkout.start(CardDetailsActivity::class.java, IntentsFactory.cardDetailsIntent(checkout.app))
        waitFor("the card form") { field(screen, "Número do cartão") != null }

        screen.findViewById<View>(R.id.btn_photo).performClick()
        val camera = checkout.next(screen, CameraActivity::class.java)
        assertEquals(CameraFragment::class.java.name, camera.getStringExtra("fragment_name"))
        val read = hashMapOf("cardNumber" to "5555555555554444", "cardHolderName" to "ANA PEREIRA", "cardExpiry" to "08/29", "cardCVV" to "321")
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("cardDetails", read))
        AppRun.settle()

        assertEquals("5555555555554444", field(screen, "Número do cartão")!!.text.toString())
        assertEquals("321", field(screen, "CVV")!!.text.toString())
        assertTrue(texts(screen.findViewById(R.id.cardPreview)).containsAll(listOf("5555 5555 5555 4444", "ANA PEREIRA", "08/29")))
    }
}
