/*
 * Sets up the app state the payment tests start from, in the order each step needs. The store's
 * info is fetched and stored before its id is recorded. Then the user logs in and is waited for in
 * the database, and the cart is created and filled. The waitFor calls make the constructor return
 * only after the asynchronous repositories have written what the tests read. cart reads that cart
 * back, and start launches a screen whose intent is pointed at the given class.
 */
package com.ellenia.direto.payment

import android.app.Activity
import android.content.Intent
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.STORE
import com.ellenia.direto.AppRun.STORE_ID
import com.ellenia.direto.AppRun.query
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.repositories.ItemWithPropertiesRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import org.robolectric.Robolectric
import server.BackendServer

/**
 * Where a payment starts: the store "Centro" of the backend stand-in chosen and stored, Ana logged
 * in (or another user), a dish in the cart for takeout (or an empty cart).
 */
class Checkout(withDish: Boolean = true, email: String = "ana@exemplo.com.br") {

    /**
     * Initialisers run in declaration order before init, so the backend exists before init calls
     * webservices.
     */
    val server: BackendServer = AppRun.backend()
    val app: DeliveryApplication = DeliveryApplication.getInstance()

    init {
        AppSettings.default.store = STORE
        // toBlocking().first() waits for the single answer, and data!! fails the setup if the
        // backend returned none.
        val store = app.webservices.storeInfo(AppSettings.default.brand, STORE).toBlocking().first().data!!
        query { it.database.storeDao().insert(store) }
        AppSettings.default.id = STORE_ID
        AppPreferences.instance.putLong("store_id", STORE_ID)

        val login = app.webservices.login(AppSettings.default.brand, STORE, email, "senha123", "").toBlocking().first().data!!
        UserRepository().login(login.user!!, login.token!!.value!!, null)
        waitFor("Ana saved") { query { it.database.userDao().loadUser() } != null }

        // The dish and the takeout address are added in the callback, so they go to the cart
        // created for STORE_ID; takeout means no delivery address is needed.
        CartRepository().createCartIfNeeded(STORE_ID) {
            if (withDish) ItemWithPropertiesRepository().addToCart(ItemWithProperties(Item(id = 101, name = "Filé à parmegiana", numericPrice = 42.9, amount = 1), null, null))
            AddressRepository().saveAddress(Address(isTakeout = 1), STORE_ID) {}
        }
        // With withDish false the wait requires an empty item list, and in both cases it waits for
        // the address to be saved.
        waitFor("the cart") { cart()?.items.orEmpty().isNotEmpty() == withDish && cart()?.cart?.address != null }
    }

    fun cart(): CartWithItems? = query { it.database.cartDao().findWithItemsById(STORE_ID) }

    /**
     * setClass replaces whatever component the intent already names.
     */
    fun <T : Activity> start(type: Class<T>, intent: Intent): T =
            Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    companion object {
        /**
         * An account at the backend with only a name, an e-mail and a password.
         */
        fun signUp(name: String, email: String) {
            AppRun.backend()
            val answer = DeliveryApplication.getInstance().webservices.signUp(AppSettings.default.brand, STORE_ID, name,
                    "", email, "", "", "senha123", "app").toBlocking().first()
            // check throws IllegalStateException with "sign-up refused" when the answer carries no
            // user.
            check(answer.data?.user != null) { "sign-up refused" }
        }
    }
}
