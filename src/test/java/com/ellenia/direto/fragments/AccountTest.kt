package com.ellenia.direto.fragments

import android.app.Activity
import android.content.Intent
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.query
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The account jobs, from the store's authentication tab (or the screen each starts on) to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * A field, so each test instance has its own backend and the app points at it before any
     * activity is built.
     */
    private val server = AppRun.backend()
    private val app = RuntimeEnvironment.getApplication()

    private fun openStore(): StoreActivity {
        AppSettings.default.store = "file-do-chef-centro"
        // The default store and the intent name the same store. setClass makes the intent open
        // StoreActivity.
        val intent = IntentsFactory.storeEncodedIntent(app, "file-do-chef-centro").setClass(app, StoreActivity::class.java)
        val activity = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
        // Waiting for the store's name ensures the store request has answered before any tab is
        // touched.
        waitFor("the store") { texts(activity.window.decorView).contains("Filé do Chef - Centro") }
        return activity
    }

    /**
     * Counts the items only: 3 for a guest, 5 once a user is signed in.
     */
    private fun tabs(activity: StoreActivity) = activity.findViewById<AHBottomNavigation>(R.id.bottom_navigation).itemsCount

    /**
     * Depth-first: the first fragment of the requested type wins, and only added fragments have
     * their children searched.
     */
    private fun walk(fragments: List<Fragment>, type: Class<*>): Fragment? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) it else if (it.isAdded) walk(it.childFragmentManager.fragments, type) else null
    }

    private inline fun <reified T : Fragment> find(activity: FragmentActivity): T? {
        var found: Fragment? = null
        // The walk repeats on every poll until the fragment both exists and has a view, because
        // pager pages are added after the activity starts. On timeout the wait throws instead of
        // returning null.
        waitFor(T::class.java.simpleName) { found = walk(activity.supportFragmentManager.fragments, T::class.java); found?.view != null }
        return found as T?
    }

    private fun openAuthentication(): StoreActivity {
        val activity = openStore()
        // For a guest, index 1 is the log-in tab.
        activity.findViewById<AHBottomNavigation>(R.id.bottom_navigation).setCurrentItem(1)
        return activity
    }

    /**
     * Sets the text as typing would leave it, without key events.
     */
    private fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    /**
     * Counts POST requests whose path ends in /login, so a test can compare the count before and
     * after an action.
     */
    private fun logins() = server.requests().count { it.startsWith("POST") && it.endsWith("/login") }

    /** Smart Lock's stand-in keeps what is saved for the whole run: each test leaves it empty. */
    @After
    fun forgetSavedAccounts() {
        // Deletes any saved credential for each of the three listed ids, so a later test's Smart
        // Lock request finds none of them.
        listOf("ana@exemplo.com.br", "bruno.costa@exemplo.com.br", "davi.rocha@exemplo.com.br").forEach { Credentials.getClient(app).delete(Credential.Builder(it).build()) }
    }

    /**
     * Fills every sign-up field. Phone, birthday and the matching passwords are fixed; only name,
     * document and e-mail vary.
     */
    private fun View.fillSignUp(name: String, document: String, email: String) {
        type(R.id.name, name)
        type(R.id.document, document)
        type(R.id.email, email)
        type(R.id.telephone, "11912345678")
        type(R.id.birthday, "20/08/1992")
        type(R.id.password, "segredo1")
        type(R.id.repeat_password, "segredo1")
    }

    /** The second step's form, filled and sent. */
    private fun View.finishSecondStep(email: String, telephone: String, document: String) {
        type(R.id.email, email)
        type(R.id.telephone, telephone)
        type(R.id.document, document)
        type(R.id.birthday, "02/02/1988")
        findViewById<View>(R.id.finishButton).performClick()
    }

    /**
     * Returns null when the wrapper shows no error, so a test can wait for one specific message.
     */
    private fun View.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun logInChecksTheEmailThenSignsInAndSmartLockKeepsTheAccount() {
        val activity = openAuthentication()
        val page = find<LoginFragment>(activity)!!.requireView()

        // Taken before the malformed e-mail is sent, so the assertion below proves that e-mail was
        // rejected with no log-in request.
        val logins = logins()
        page.type(R.id.email, "ana@exemplo")
        page.findViewById<View>(R.id.login_button).performClick()
        waitFor("the e-mail error") { page.error(R.id.email_wrapper) == activity.getString(R.string.invalid_email) }
        assertEquals(logins, logins())

        page.type(R.id.email, "ana@exemplo.com.br")
        page.type(R.id.password, "senha123")
        page.findViewById<View>(R.id.login_button).performClick()
        // Five tabs means the session was stored and the user's tabs loaded.
        waitFor("the user's tabs") { tabs(activity) == 5 }
        assertEquals("ana@exemplo.com.br", ProfileScreen.storedUser()?.email)
        // Asking Smart Lock for password credentials returns the one saved during this log-in; its
        // id is the e-mail.
        val saved = Credentials.getClient(app).request(CredentialRequest.Builder().setPasswordLoginSupported(true).build())
        assertEquals("ana@exemplo.com.br", saved.result.credential.id)
    }

    @Test
    fun smartLockSignsInWithTheAccountSignedUpBefore() {
        // The sign-up comes first, so Smart Lock holds the new account when the activity is opened
        // the second time.
        val signedUp = openAuthentication()
        val signUp = find<SignUpFragment>(signedUp)!!.requireView()
        signUp.fillSignUp("Davi Rocha", "70631852417", "davi.rocha@exemplo.com.br")
        signUp.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        signUp.findViewById<View>(R.id.sign_up_button).performClick()
        waitFor("the user's tabs") { tabs(signedUp) == 5 }

        // The next start finds the session gone: Smart Lock signs in again with the account signed up.
        UserRepository().logout()
        // Logout finishes in the background, so the stored user is read off the main thread until
        // it is gone.
        waitFor("the session gone") { query { it.database.userDao().loadUser() } == null }
        // Counting log-ins around the reopen shows that the automatic sign-in sent exactly one
        // log-in request.
        val logins = logins()
        val activity = openAuthentication()
        waitFor("the automatic sign-in") { tabs(activity) == 5 }
        assertEquals(logins + 1, logins())
        assertEquals("davi.rocha@exemplo.com.br", ProfileScreen.storedUser()?.email)
    }

    @Test
    fun signUpAsksForTheTermsThenCreatesTheAccount() {
        val activity = openAuthentication()
        val page = find<SignUpFragment>(activity)!!.requireView()
        page.fillSignUp("Bruno Costa", "11144477735", "bruno.costa@exemplo.com.br")

        page.findViewById<View>(R.id.sign_up_button).performClick()
        // Without the terms box checked, the first tap only sets an error on the checkbox.
        waitFor("the terms error") { page.findViewById<CheckBox>(R.id.terms_checkbox).error != null }

        page.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        page.findViewById<View>(R.id.sign_up_button).performClick()
        waitFor("the user's tabs") { tabs(activity) == 5 }
        // The account reached the backend, with first_name taken from the first word of the name
        // that was typed.
        assertEquals("Bruno", server.user("bruno.costa@exemplo.com.br").get("first_name").asString)
    }

    @Test
    fun aTakenEmailOffersTheResetAndTheLoginDialogResetsToo() {
        // Counted before anything is done, so the later wait can expect exactly two more reset
        // requests.
        val resets = server.requests().count { it.endsWith("/password/reset") }
        val activity = openAuthentication()
        val signUp = find<SignUpFragment>(activity)!!.requireView()
        signUp.fillSignUp("Ana Pereira", "15350946056", "ana@exemplo.com.br")
        signUp.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        signUp.findViewById<View>(R.id.sign_up_button).performClick()
        // Signing up with an e-mail that already has an account shows the reset-by-e-mail link
        // instead of signing in.
        waitFor("the reset offer") { signUp.findViewById<View>(R.id.reset_password_with_email).visibility == View.VISIBLE }

        signUp.findViewById<View>(R.id.reset_password_with_email).performClick()
        waitFor("the reset message") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.reset_password_sent) }

        val login = find<LoginFragment>(activity)!!.requireView()
        login.type(R.id.email, "ana@exemplo.com.br")
        login.findViewById<View>(R.id.reset_password).performClick()
        // The reset dialog opens prefilled with the e-mail typed in the log-in form.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("ana@exemplo.com.br", dialog.findViewById<TextView>(R.id.email)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Two resets in all: one from the sign-up link and one from this dialog.
        waitFor("the second reset") { server.requests().count { it.endsWith("/password/reset") } == resets + 2 }
        waitFor("the reset message") { texts(activity.window.decorView).contains(activity.getString(R.string.reset_password_sent)) }

        // An e-mail with no account makes the backend answer with an error, and its message must
        // appear on screen.
        login.type(R.id.email, "ninguem@exemplo.com.br")
        login.findViewById<View>(R.id.reset_password).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the backend's answer") { texts(activity.window.decorView).contains("Não encontramos uma conta com esses dados.") }
    }

    @Test
    fun facebookAsksForTheMissingDataOnceThenSignsIn() {
        // Gives LoginManager a token to return, so the Facebook button finishes its log-in with
        // it.
        LoginManager.setAccountToken("fb-token-7")
        val activity = openAuthentication()
        find<LoginFragment>(activity)!!.requireView().findViewById<View>(R.id.facebook_login_button).performClick()
        var next: Intent? = null
        // The second step is started for a result through a generic DeliveryActivity. Its
        // fragment_name extra names the fragment to show.
        waitFor("the second step") { next = shadowOf(activity).nextStartedActivityForResult?.intent; next != null }
        assertEquals(SignUpSecondStepFragment::class.java.name, next!!.getStringExtra("fragment_name"))

        // The started intent is built into its own activity, as the system would do, so its form
        // can be filled.
        val secondStep = Robolectric.buildActivity(DeliveryActivity::class.java, next).setup().get()
        val form = find<SignUpSecondStepFragment>(secondStep)!!.requireView()
        form.finishSecondStep("carla.facebook@exemplo.com.br", "11955554444", "73190425841")
        // RESULT_OK on the second-step activity marks the finished sign-up. The typed document
        // must then be on the backend's record.
        waitFor("the completed sign-up") { shadowOf(secondStep).resultCode == Activity.RESULT_OK }
        assertEquals("73190425841", server.user("carla.facebook@exemplo.com.br").get("document").asString)

        // The result is handed back to the store activity by hand, as the system would. The
        // activity then signs in and shows five tabs.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null)
        waitFor("the user's tabs") { tabs(activity) == 5 }
    }

    @Test
    fun logOutFromTheProfileBringsBackTheLoginTab() {
        val profile = ProfileScreen()
        // The log-out row is matched by the logout string with its first letter uppercased. ok
        // then confirms the dialog that follows.
        profile.row(profile.activity.getString(R.string.logout).replaceFirstChar { it.uppercase() }).performClick()
        profile.ok()
        waitFor("the logged-out tabs") { tabs(profile.activity) == 3 }
        // Read with an empty default, so this passes whether the token was removed or set to
        // empty.
        assertEquals("", AppPreferences.instance.getString("token", ""))
    }
}
