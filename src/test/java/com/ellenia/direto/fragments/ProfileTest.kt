/*
 * Robolectric tests that drive the profile screen through ProfileScreen and then check three
 * places: the server object's state, the local database and the texts on screen. Most tests count
 * or read server-side records before and after a click. Each test puts the shared user back as it
 * found it (password, phone, addresses, cards), because later tests assume that state.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.CardDetailsActivity
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.payment.Checkout
import com.ellenia.direto.widgets.GenericMaskedInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The profile tab of the backend stand-in's user: personal info, password, e-mail preferences,
 * saved addresses and saved cards.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Test
    fun anInvalidPhoneIsRefusedOnTheScreen() {
        // Registering this e-mail first means another account already holds it, so the e-mail step
        // below is refused by the server.
        Checkout.signUp("Carla Souza", "carla.perfil@exemplo.com.br")
        val profile = ProfileScreen()
        // The number of PUT /user/info requests so far; comparing against it later shows that the
        // invalid phone never left the screen.
        val sent = profile.requests("PUT", "/user/info")

        profile.row("Telefone").performClick()
        // Four digits are too few for a phone, so the dialog should reject the value locally.
        profile.dialogView<GenericMaskedInput>().setText("9876")
        profile.ok()

        waitFor("the error in the phone's row") { texts(profile.row("Telefone")).contains("Telefone inválido") }
        // An unchanged count means the error came from the screen, not from a server refusal.
        assertEquals(sent, profile.requests("PUT", "/user/info"))

        // A valid phone then reaches the server, the database and the screen, and the error goes.
        profile.row("Telefone").performClick()
        profile.dialogView<GenericMaskedInput>().setText("11912345678")
        profile.ok()

        waitFor("the phone at the backend") { profile.server.user(ProfileScreen.EMAIL)["telephone"].asString == "11912345678" }
        // Only digits are compared, because the stored and shown phone may carry mask characters.
        waitFor("the phone in the database") { ProfileScreen.storedUser()?.telephone?.filter(Char::isDigit) == "11912345678" }
        waitFor("the phone on screen") { texts(profile.row("Telefone")).any { it.filter(Char::isDigit) == "11912345678" } }
        assertFalse(texts(profile.row("Telefone")).contains("Telefone inválido"))
        // Puts tel1 back to 11987654321, which the other tests see.
        profile.saveUserInfo("tel1" to "11987654321")

        // An e-mail the server refuses reaches it again when it is sent again as it is.
        val tries = profile.requests("PUT", "/user/info")
        // The same refused value is sent twice; both tries must reach the server, so a refused
        // value is not held back as "unchanged".
        repeat(2) {
            profile.row("E-mail").performClick()
            profile.dialogView<GenericMaskedInput>().setText("carla.perfil@exemplo.com.br")
            profile.ok()
            waitFor("the refusal") { texts(profile.row("E-mail")).contains("Esse e-mail já está cadastrado.") }
        }
        waitFor("both tries at the server") { profile.requests("PUT", "/user/info") == tries + 2 }
    }

    /**
     * The fields are filled in as current, new and confirmation.
     */
    @Test
    fun thePasswordIsChanged() {
        val profile = ProfileScreen()

        profile.row("Alterar senha").performClick()
        profile.fillPasswords("senha123", "nova1234", "nova1234")

        waitFor("the confirmation") { ShadowToast.getTextOfLatestToast() == "Senha alterada com sucesso" }
        // Logging in with the new password proves the server took it.
        assertTrue(profile.logsIn("nova1234"))
        // Restores senha123, which other tests use as the current password.
        profile.changePassword("nova1234", "senha123")
    }

    @Test
    fun aWrongCurrentPasswordIsShownInTheDialog() {
        val profile = ProfileScreen()

        profile.row("Alterar senha").performClick()
        profile.fillPasswords("errada99", "nova1234", "nova1234")

        // The !! makes the test fail at once if the dialog has no error view.
        val error = profile.dialog().findViewById<TextView>(com.ellenia.direto.R.id.error_message)!!
        waitFor("the server's answer in the dialog") { error.visibility == View.VISIBLE }
        assertEquals("A senha atual está incorreta.", error.text.toString())
        // On a refusal the dialog stays open, so the user can retry.
        assertTrue(profile.dialog().isShowing)
        // The old password still works, so nothing changed on the server.
        assertTrue(profile.logsIn("senha123"))
    }

    @Test
    fun thePromotionalEmailsChoiceReachesTheServer() {
        val profile = ProfileScreen()
        // Whatever the current choice is, the test expects it flipped.
        val before = profile.emailActive()

        profile.row("E-mails promocionais").performClick()
        // Waits until the dialog is showing and has its list, because clicking earlier would find
        // no list.
        waitFor("the preferences") { ProfileScreen.latestDialog()?.isShowing == true && profile.dialog().listView != null }
        val list = profile.dialog().listView
        // performItemClick needs a view, so the adapter builds one for position 0.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        profile.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor("the confirmation") { ShadowToast.getTextOfLatestToast() == "Preferências salvas" }
        assertEquals(!before, profile.emailActive())
    }

    @Test
    fun aNewAddressFromTheAddressScreensIsSavedAndListed() {
        val profile = ProfileScreen()
        // Looks up the CASA row before anything is clicked; the same row is looked up again in the
        // rename test after removal.
        profile.row("CASA")

        profile.row("Adicionar novo endereço").performClick()
        // The intent that the click launched; answering it stands in for the address screens'
        // result.
        val intent = shadowOf(profile.activity).nextStartedActivity
        val address = Address(id = 4242, street = "Rua dos Ipês", number = "45", neighborhood = "Centro", city = "São Paulo",
                state = "SP", zipcode = "01010-200", lat = "-23.5512", lng = "-46.6412")
        // The Address travels as a Parcelable extra under the key the fragment reads.
        shadowOf(profile.activity).receiveResult(intent, Activity.RESULT_OK,
                Intent().putExtra(AddressParentFragment.resultAddressKey, address))

        waitFor("the address at the backend") { profile.addressIds("Rua dos Ipês").isNotEmpty() }
        waitFor("the address on screen, in use") { profile.rowOrNull("Rua dos Ipês")?.let { texts(it).contains("EM USO") } == true }
        // Removes every match, including copies left by earlier runs, from the server.
        profile.addressIds("Rua dos Ipês").forEach { profile.deleteAddress(it) }
    }

    @Test
    fun aSavedAddressIsRenamedAndRemoved() {
        // The address is saved before the screen opens, so the first load lists it.
        val saved = ProfileScreen.saveAddress("Rua das Palmeiras", "300")
        val profile = ProfileScreen()

        profile.row("Rua das Palmeiras").performClick()
        profile.chooseItem(0)
        profile.dialogView<EditText>().setText("Trabalho")
        profile.ok()
        // The screen shows the name in upper case, while the server keeps "Trabalho" as typed.
        waitFor("the new name on screen") { profile.rowOrNull("TRABALHO") != null }
        assertEquals("Trabalho", profile.addressDescription(saved))

        profile.row("Rua das Palmeiras").performClick()
        // Item 1 is removal, which unlike item 0 needs an OK to confirm.
        profile.chooseItem(1)
        profile.ok()
        waitFor("the address gone from the screen") { profile.rowOrNull("Rua das Palmeiras") == null }
        assertTrue(profile.addressIds("Rua das Palmeiras").isEmpty())
        profile.row("CASA")
    }

    @Test
    fun aNewCardFromTheCardScreenIsListedAndRemoved() {
        val profile = ProfileScreen()
        profile.row("Final 1111 • Visa")

        profile.row("Adicionar novo cartão").performClick()
        val intent = shadowOf(profile.activity).nextStartedActivity
        // The card screen is asked to return a result rather than finish the checkout.
        assertEquals(CardDetailsActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("return_card", false))
        // The card is saved before the result arrives, so the reload that the result starts finds
        // it.
        ProfileScreen.saveCard("5555666677778884")
        shadowOf(profile.activity).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("saved_card", true))

        // The row shows the number's last four digits, 8884, and its brand.
        profile.row("Final 8884 • Mastercard").performClick()
        // Removal here has no confirm step.
        profile.chooseItem(0)
        waitFor("the card gone from the screen") { profile.rowOrNull("Final 8884 • Mastercard") == null }
        waitFor("the card gone from the backend") { "8884" !in profile.cardEndings() }
        // The card that was there before is untouched.
        assertTrue("1111" in profile.cardEndings())
    }
}
