package com.ellenia.direto.payment

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.View
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.CameraActivity
import com.ellenia.direto.activities.CardDetailsActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.CameraFragment
import com.ellenia.direto.payment.NewCardTest.Companion.field
import com.ellenia.filetDoChef.R
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Reading the card with the camera: the photo button asks for the camera, the camera screen
 * focuses and takes pictures, and the text read off the card fills the card form.
 */
@RunWith(RobolectricTestRunner::class)
class CardCameraTest {

    @Test
    fun theCardShownToTheCameraFillsTheForm() {
        val checkout = Checkout()
        // The device reports a camera, which the photo button depends on.
        shadowOf(checkout.app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val screen = checkout.start(CardDetailsActivity::class.java, IntentsFactory.cardDetailsIntent(checkout.app))
        waitFor("the card form") { field(screen, "Número do cartão") != null }

        screen.findViewById<View>(R.id.btn_photo).performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.CAMERA))
        shadowOf(checkout.app).grantPermissions(Manifest.permission.CAMERA)
        // The permission result is handed to the screen by hand, after granting it.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val cameraIntent = AppRun.next(screen, CameraActivity::class.java)
        // The camera screen hosts CameraFragment, named in the intent.
        assertEquals(CameraFragment::class.java.name, cameraIntent.getStringExtra("fragment_name"))
        val cameraRun = Robolectric.buildActivity(CameraActivity::class.java, cameraIntent).setup()
        val camera = cameraRun.get()
        val scanner = camera.supportFragmentManager.fragments.filterIsInstance<CameraFragment>().first()
        // The phone leaves the camera screen and comes back to it: the camera starts again.
        cameraRun.pause().resume()

        // Nothing in front of the camera: the picture reads no card, and the screen says so.
        takePicture(scanner)
        // A picture that reads no card keeps the camera screen open.
        assertFalse(camera.isFinishing)
        Thread.sleep(30_000)
        waitFor("the card not found") { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) }.orEmpty().contains("Não conseguimos ler os dados do cartão") }
        ShadowDialog.getLatestDialog().dismiss()

        // The expiry stays three years ahead, as two digits, e.g. "08/28" in 2025.
        val expiry = String.format("08/%02d", (Calendar.getInstance().get(Calendar.YEAR) + 3) % 100)
        // The recognizer reads this text from the next picture; the finally clears it so later
        // tests read nothing.
        FirebaseVisionTextRecognizer.setTextInView("BANCO FICTÍCIO\n5555 5555 5555 4444\nVALIDADE $expiry\nANA CAROLINA PEREIRA SOUZA\n321")
        try {
            takePicture(scanner)
        } finally {
            FirebaseVisionTextRecognizer.setTextInView(null)
        }
        // A card read ends the camera screen, with the card as its result.
        assertTrue(camera.isFinishing)
        shadowOf(screen).receiveResult(cameraIntent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        // The test waits for the CVV, the last field the text fills.
        waitFor("the card read") { field(screen, "CVV")!!.text.toString() == "321" }

        // The field keeps the digits only, while the preview groups them in fours.
        assertEquals("5555555555554444", field(screen, "Número do cartão")!!.text.toString())
        assertTrue(texts(screen.findViewById(R.id.cardPreview)).containsAll(listOf("5555 5555 5555 4444", "ANA CAROLINA PEREIRA SOUZA", expiry)))
    }

    /**
     * The screen's camera focuses on its own, then takes the picture: the test plays the camera's
     * hardware, which the screen keeps to itself.
     */
    private fun takePicture(fragment: CameraFragment) {
        // Reads the fragment's private "camera" field, so renaming that field breaks the test.
        val camera = CameraFragment::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(fragment) as Camera
        waitFor("the camera focusing") { shadowOf(camera).hasRequestedAutoFocus() }
        // A successful focus is what makes the screen take the picture.
        shadowOf(camera).invokeAutoFocusCallback(true, camera)
    }
}
