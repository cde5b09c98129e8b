/*
 * Drives the profile tab of a StoreActivity and reads what the backend holds. Construction logs
 * the user in through the companion's logIn, builds the store activity, waits for the five tabs a
 * logged-in user gets, selects the fifth and waits for the personal data row. Rows are found by
 * scrolling the RecyclerView and matching text; the dialog helpers act on the latest dialog
 * Robolectric recorded. The other methods call the app's web services with the brand and store
 * from AppSettings, blocking on the first answer, so tests can check the backend's state rather
 * than the screen.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.STORE
import com.ellenia.direto.AppRun.query
import com.ellenia.direto.AppRun.settle
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R
import com.google.gson.Gson
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The profile tab as its tests drive it: the backend stand-in's user logged in, the store "Centro"
 * opened and its profile tab chosen; rows found by their text, the dialogs the rows open, and what
 * the backend keeps, asked through the app's own web services.
 */
class ProfileScreen {

    /**
     * Kept so tests can count the requests the backend received.
     */
    val server = AppRun.backend()
    val activity: StoreActivity

    init {
        logIn()
        val app = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(StoreActivity::class.java,
                IntentsFactory.storeEncodedIntent(app, STORE).setClass(app, StoreActivity::class.java)).setup().get()
        waitFor("the store") { texts(activity.window.decorView).contains("Filé do Chef - Centro") }
        waitFor("the tabs of a logged-in user") { parent.bottomNavigation.itemsCount == 5 }
        // Index 4 exists only once the fifth tab is there, which is why the count of 5 is awaited
        // first.
        parent.bottomNavigation.currentItem = 4
        waitFor("the profile") { rowOrNull("Dados pessoais") != null }
    }

    /**
     * A getter, so each access looks the fragment up again in the manager and gets the one
     * attached now.
     */
    val parent: StoreParentFragment
        get() = activity.supportFragmentManager.fragments.filterIsInstance<StoreParentFragment>().first()

    val list: RecyclerView
        get() = parent.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
                .requireView().findViewById(R.id.recycler_view)

    /**
     * Scrolls the profile until a row shows a text that holds the given one.
     */
    fun rowOrNull(text: String): View? {
        settle()
        // Only attached children can be searched, so each adapter position is scrolled into view
        // in turn and the visible rows checked; matching is by substring, so "Dados" also finds
        // "Dados pessoais". With no adapter the count is 0 and the answer is null.
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            settle()
            (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { row -> texts(row).any { it.contains(text) } }
                    ?.let { return it }
        }
        return null
    }

    fun row(text: String): View = rowOrNull(text) ?: throw AssertionError("no row shows \"$text\"")

    /**
     * Throws if no dialog has been shown or the latest one is not an AlertDialog.
     */
    fun dialog(): AlertDialog = latestDialog() as AlertDialog

    /**
     * Reified, so a caller names only the type, as dialogView<EditText>(); the first match in a
     * depth-first walk of the dialog's views is returned.
     */
    inline fun <reified T : View> dialogView(): T = find(dialog().window!!.decorView, T::class.java)
            ?: throw AssertionError("no ${T::class.java.simpleName} in the dialog")

    fun ok() {
        // Settle after the click lets the dialog's follow-up work run before the test checks.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    /**
     * Taps an item of the options dialog that is showing.
     */
    fun chooseItem(position: Int) {
        val items = dialog().listView
        // The dialog's list has no row views until drawn, so the adapter builds the one for the
        // position; performItemClick then fires the dialog's listener with the position also as
        // the id.
        items.performItemClick(items.adapter.getView(position, null, items), position, position.toLong())
        settle()
    }

    fun fillPasswords(current: String, new: String, confirm: String) {
        val dialog = dialog()
        // These ids come from the com.ellenia.direto R, not the R imported above; ok() then
        // confirms the dialog.
        dialog.findViewById<EditText>(com.ellenia.direto.R.id.current_password_text)!!.setText(current)
        dialog.findViewById<EditText>(com.ellenia.direto.R.id.new_password_text)!!.setText(new)
        dialog.findViewById<EditText>(com.ellenia.direto.R.id.confirm_password_text)!!.setText(confirm)
        ok()
    }

    /**
     * A request is matched by its method and a space at the start and the path at the end, e.g.
     * requests("GET", "/loyalty") counts each GET whose path ends in /loyalty.
     */
    fun requests(method: String, path: String): Int = server.requests().count { it.startsWith("$method ") && it.endsWith(path) }

    /**
     * Logs in at the backend without touching the stored session; true only for a Success status,
     * so it can tell which password is current.
     */
    fun logsIn(password: String): Boolean =
            ws.login(brand, STORE, EMAIL, password, "teste").toBlocking().first().statusType == BaseResponse.Status.Success

    fun changePassword(current: String, new: String) {
        // The new password is sent as both the new and the repeated field.
        ws.changePassword(brand, STORE, mapOf("current_password" to current, "new_password" to new, "re_new_password" to new))
                .toBlocking().first()
    }

    fun saveUserInfo(field: Pair<String, String>) {
        ws.saveUserInfo(brand, STORE, mapOf(field)).toBlocking().first()
    }

    /**
     * False both when the answer has no data and when the flag is false.
     */
    fun emailActive(): Boolean = ws.userOptouts(brand, STORE).toBlocking().first().data?.emailActive == true

    /**
     * Several addresses can share a street, so every matching id is returned; one without a user
     * address or id throws.
     */
    fun addressIds(street: String): List<Long> = ws.userAddresses(brand, STORE).toBlocking().first().data?.addresses.orEmpty()
            .filter { it.street == street }.map { it.userAddress!!.id!! }

    /**
     * first throws when no address has that user address id.
     */
    fun addressDescription(userAddressId: Long): String? = ws.userAddresses(brand, STORE).toBlocking().first().data?.addresses.orEmpty()
            .first { it.userAddress?.id == userAddressId }.userAddress?.description

    fun deleteAddress(userAddressId: Long) {
        ws.deleteUserAddresses(brand, STORE, mapOf("id" to userAddressId)).toBlocking().first()
    }

    fun cardEndings(): List<String?> = ws.userCards(brand, STORE).toBlocking().first().data?.cards.orEmpty().map { it.cardLastNumbers }

    companion object {
        const val EMAIL = "ana@exemplo.com.br"

        /**
         * Getters, not stored values, so each use reads the current application's web services and
         * brand.
         */
        val ws get() = DeliveryApplication.getInstance().webservices
        val brand get() = AppSettings.default.brand

        /**
         * Logs the user in as the login screen leaves it: the session token kept, the user stored.
         */
        fun logIn() {
            val server = AppRun.backend()
            val app = RuntimeEnvironment.getApplication()
            // A fixed device id is put in the secure settings before the user is stored.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "b7c4e2a9d1f03586")
            AppSettings.default.store = STORE
            // The user comes from the backend's own record as JSON and is stored with the token
            // the backend issues for that email, so no login request is sent.
            val user = Gson().fromJson(server.user(EMAIL), User::class.java)
            UserRepository().login(user, server.tokenFor(EMAIL), null)
        }

        /**
         * An address the user saved before (the backend gives it a user address), by its id.
         */
        fun saveAddress(street: String, number: String): Long {
            logIn()
            ws.saveUserAddresses(brand, STORE, mapOf("address" to mapOf("street" to street, "number" to number,
                    "neighborhood" to "Centro", "city" to "São Paulo", "state" to "SP", "zipcode" to "01010-300"))).toBlocking().first()
            // The save's answer is not read; the id is found by street in a fresh list, so with
            // two addresses on one street the first is returned.
            return ws.userAddresses(brand, STORE).toBlocking().first().data!!.addresses!!
                    .first { it.street == street }.userAddress!!.id!!
        }

        /**
         * A card saved by the card screen.
         */
        fun saveCard(number: String) {
            ws.saveCard(brand, STORE, mapOf("number" to number, "card_holder_name" to "ANA PEREIRA",
                    "card_expiry_month" to 10, "card_expiry_year" to 2031, "cvv" to "123")).toBlocking().first()
        }

        fun storedUser(): User? = query { it.database.userDao().loadUser() }

        fun latestDialog(): android.app.Dialog? = ShadowDialog.getLatestDialog()


        /**
         * Depth-first, the view itself checked before its children; the first match is returned,
         * or null if none.
         */
        fun <T : View> find(view: View, type: Class<T>): T? {
            if (type.isInstance(view)) return type.cast(view)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    find(view.getChildAt(i), type)?.let { return it }
                }
            }
            return null
        }
    }
}
