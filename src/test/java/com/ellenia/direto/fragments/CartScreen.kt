package com.ellenia.direto.fragments

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.STORE
import com.ellenia.direto.AppRun.STORE_ID
import com.ellenia.direto.AppRun.query
import com.ellenia.direto.AppRun.settle
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.OnOrOfflinePaymentActivity
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.base.PaymentMethodsActivity
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.repositories.ItemWithPropertiesRepository
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The cart of the store "Centro" of the backend stand-in: the store as the store screen saves it,
 * items put in its cart as the item screen does, and the review screen that the store opens with
 * the store's hours (the same screen as the store's cart tab).
 */
class CartScreen {

    /**
     * A fresh backend for each cart, so state from another test never shows up here.
     */
    val server = AppRun.backend()
    val app = RuntimeEnvironment.getApplication()
    lateinit var activity: AppCompatActivity
    lateinit var review: ReviewOrderFragment
    private val webservices = DeliveryApplication.getInstance().webservices

    init {
        // A device has its id, which every request carries.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "c0ffee0a11ce0042")
        AppSettings.default.store = STORE
        // One database for the threads below, as the app's start makes it before they run.
        DeliveryApplication.getInstance().database
        val store = webservices.storeInfo(AppSettings.default.brand, STORE).toBlocking().first().data!!
        // The store id is set from what was saved, and the wait holds until it is STORE_ID.
        StoreRepository().saveStore(store) { AppSettings.default.id = it.id }
        waitFor("the store saved") { AppSettings.default.id == STORE_ID }
        // The cart is created only if the store has none, and add() needs it there.
        CartRepository().createCartIfNeeded(STORE_ID) {}
        waitFor("the store's cart") { cart() != null }
    }

    /**
     * Puts the menu item in the cart, once, as the item screen does.
     */
    fun add(id: Long, name: String, price: Double) {
        // Each call adds one unit of the item, with no options.
        ItemWithPropertiesRepository().addToCart(ItemWithProperties(item = Item(id = id, name = name, numericPrice = price, amount = 1)))
        waitFor("$name in the cart") { cart()?.items.orEmpty().any { it.item?.id == id } }
    }

    /**
     * Logs Ana in, as the login screen does with the backend's answer.
     */
    fun login(email: String = "ana@exemplo.com.br", password: String = "senha123") {
        val data = webservices
                .login(AppSettings.default.brand, STORE, email, password, "").toBlocking().first().data!!
        UserRepository().login(data.user!!, data.token!!.value!!, null)
        // The wait ends once the saved user can be read back from the database.
        waitFor("the user saved") { query { it.database.userDao().loadUser() } != null }
    }

    /**
     * Makes an account at the backend, as the sign-up screen does, with a document of its own.
     */
    fun signUp(name: String, email: String, document: String) {
        val answer = webservices.signUp(AppSettings.default.brand, STORE_ID, name,
                document, email, "11912345678", "1991-03-02", "senha123", "app").toBlocking().first()
        check(answer.data?.user != null) { "sign-up refused: ${answer.message}" }
    }

    /**
     * An order placed at the store by the user logged in, for takeout, with a voucher or not.
     */
    fun order(voucherCode: String? = null) {
        val body: Map<String, Any?> = mapOf("items" to listOf(mapOf("id" to 101, "quantity" to 1)), "is_takeout" to true, "voucher_code" to voucherCode)
        val answer = webservices
                .submitOrder(AppSettings.default.brand, STORE, UserRepository.token, body).toBlocking().first()
        // Anything but success stops the test, with the backend's message.
        check(answer.statusType == BaseResponse.Status.Success) { "order refused: ${answer.message}" }
    }

    /**
     * The review screen, with the cart shown; the arguments are the ones a push or a link adds.
     */
    fun openCart(arguments: Bundle = Bundle()): ReviewOrderFragment {
        // The review intent carries the store's hours, so they are fetched before the screen is
        // built.
        val hours = webservices.businessHours(AppSettings.default.brand, STORE).toBlocking().first().data!!.business_hours!!
        val intent = IntentsFactory.reviewOrderIntent(app, ArrayList(hours)).putExtras(arguments)
        val host = Robolectric.buildActivity(DeliveryActivity::class.java, intent).setup().get()
        activity = host
        review = host.fragment as ReviewOrderFragment
        // "Continuar" shows once the cart is loaded; an empty cart never shows it.
        waitFor("the cart") { texts(activity.window.decorView).contains("Continuar") }
        return review
    }

    /**
     * The store screen as a push or a link opens it, turned to its cart tab.
     */
    fun openStoreCart(intent: Intent): ReviewOrderFragment {
        // setClass makes sure StoreActivity is the activity built, whatever component the intent
        // carried.
        val store = Robolectric.buildActivity(StoreActivity::class.java, intent.setClass(app, StoreActivity::class.java)).setup().get()
        activity = store
        waitFor("the store") { texts(store.window.decorView).contains("Filé do Chef - Centro") }
        val parent = store.supportFragmentManager.fragments.filterIsInstance<StoreParentFragment>().first()
        parent.selectCartTab()
        // The fragment has to be resumed, not just added, before its views are used.
        waitFor("the cart tab") { parent.childFragmentManager.fragments.any { it is ReviewOrderFragment && it.isResumed } }
        review = parent.childFragmentManager.fragments.filterIsInstance<ReviewOrderFragment>().first()
        return review
    }

    fun screenTexts(): List<String> = texts(activity.window.decorView)

    fun click(id: Int) {
        review.requireView().findViewById<View>(id).performClick()
        // Each click is let settle, so the screen it leads to is there before the next step.
        settle()
    }

    fun cart(): CartWithItems? = query { it.database.cartDao().findWithItemsById(STORE_ID) }

    /**
     * From the cart's finish button, through the choice to pay on delivery, to the store's methods.
     */
    fun payOnDelivery(): PaymentMethodsActivity {
        click(R.id.finishButton)
        waitFor("the payment screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val choice = Robolectric.buildActivity(OnOrOfflinePaymentActivity::class.java, AppRun.next(activity, OnOrOfflinePaymentActivity::class.java)).setup().get()
        choice.findViewById<View>(R.id.pay_offline_btn).performClick()
        val methods = Robolectric.buildActivity(PaymentMethodsActivity::class.java, shadowOf(choice).nextStartedActivity).setup().get()
        waitFor("the methods") { texts(methods.window.decorView).contains("Cartão de crédito na entrega") }
        return methods
    }

    companion object {
        /**
         * A valid CPF from its first nine digits.
         */
        fun cpf(base: String): String {
            // Example: 111444777 gets 3 from the first pass and 5 from the second, giving
            // 11144477735.
            val digits = base.map { it - '0' }.toMutableList()
            for (weight in listOf(10, 11)) {
                // The second pass also counts the first check digit, so weights run 10 to 2 over
                // nine digits, then 11 to 2 over ten.
                val rest = digits.mapIndexed { i, d -> d * (weight - i) }.sum() % 11
                // A remainder of 0 or 1 gives a check digit of 0.
                digits.add(if (rest < 2) 0 else 11 - rest)
            }
            return digits.joinToString("")
        }

        /**
         * This fails with "no dialog" when no AlertDialog has been shown.
         */
        fun dialog(): AlertDialog = checkNotNull(ShadowDialog.getLatestDialog() as AlertDialog?) { "no dialog" }

        fun shown(dialog: Dialog): List<String> = texts(dialog.window!!.decorView)
    }
}
