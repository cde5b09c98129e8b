package com.ellenia.direto.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.support.v7.widget.RecyclerView
import android.view.View
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.STORE
import com.ellenia.direto.AppRun.settle
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.model.ItemRow
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The store screen as the menu tests drive it: the store "Centro" of the backend stand-in opened
 * on its menu tab (with the address the main screen hands on, if any), rows of the menu found by
 * their text, and what the screen starts next.
 */
class StoreScreen(address: Address? = null) {

    /**
     * The backend must answer before the activity starts, since the menu loads during setup.
     */
    val server = AppRun.backend()
    val app = RuntimeEnvironment.getApplication()
    val activity: StoreActivity

    init {
        // A fixed device id, so every run sends the same one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "c3d5e7f9a1b24680")
        // The store is set before the activity reads the settings.
        AppSettings.default.store = STORE
        activity = Robolectric.buildActivity(StoreActivity::class.java,
                IntentsFactory.storeEncodedAddressIntent(app, STORE, address).setClass(app, StoreActivity::class.java)).setup().get()
        // Once a "Pratos executivos" row is in the adapter, the menu has loaded and row() can find
        // its texts.
        waitFor("the menu") {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<StoreFragment>().firstOrNull()?.menuAdapter?.items.orEmpty()
                    .any { it is ItemRow && it.category?.name == "Pratos executivos" }
        }
    }

    /**
     * The fragment may be top level or nested in a child fragment manager; first() throws when
     * neither has one.
     */
    val fragment: StoreFragment
        get() = activity.supportFragmentManager.fragments
                .flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<StoreFragment>().first()

    val menu: RecyclerView
        get() = fragment.requireView().findViewById(R.id.menuRecyclerView)

    /**
     * Scrolls the menu until a row shows the text, and gives that row.
     */
    fun row(text: String): View = rowOf(menu, text)

    fun screenTexts(): List<String> = texts(activity.window.decorView)

    /**
     * The next screen the store started, built and shown.
     */
    fun <T : Activity> next(type: Class<T>): Pair<T, Intent> {
        val intent = AppRun.next(activity, type)
        // Robolectric only records the started intent, so the next screen is built by hand from
        // it.
        return Robolectric.buildActivity(type, intent).setup().get() to intent
    }

    /**
     * Answers the delivery method question with takeout, so the item opens without an address.
     */
    fun chooseTakeout() {
        val takeout = activity.getString(R.string.delivery_method_takeout)
        // The button text is compared ignoring case, since a dialog may show its buttons in
        // capitals.
        waitFor("the delivery method question") {
            (ShadowDialog.getLatestDialog() as? android.support.v7.app.AlertDialog)
                    ?.getButton(android.content.DialogInterface.BUTTON_NEGATIVE)?.text?.toString().equals(takeout, true)
        }
        (latestDialog() as android.support.v7.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
    }

    companion object {
        /**
         * Throws "no dialog" when no dialog has been shown yet.
         */
        fun latestDialog(): Dialog = checkNotNull(ShadowDialog.getLatestDialog()) { "no dialog" }

        fun rowOf(list: RecyclerView, text: String): View {
            // The count is read once, so rows added while scrolling are not visited.
            val count = list.adapter!!.itemCount
            for (position in 0 until count) {
                // Scrolls one position at a time, because the list only lays out the rows in view.
                list.scrollToPosition(position)
                settle()
                (0 until list.childCount).map { list.getChildAt(it) }
                        .firstOrNull { texts(it).contains(text) }
                        ?.let { return it }
            }
            // No row at any position showed the text.
            throw AssertionError("no row shows \"$text\"")
        }
    }
}
