/*
 * Drives AddressActivity under Robolectric through each of its tabs and the two map screens, and
 * checks the Address the activity returns. Each test opens the activity on one tab with open,
 * finds an address by device location, zip code, street name or saved list, and completes the
 * number in the tab's child AddressSecondStepFragment with confirm. It then reads the activity's
 * result with chosenAddress. Work that finishes later is awaited with waitFor, which polls a
 * condition, rather than with fixed delays. Tests that need the store already in the local
 * database and preferences call storeChosen before opening any screen.
 */
package com.ellenia.direto.fragments

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.provider.Settings
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.STORE
import com.ellenia.direto.AppRun.STORE_ID
import com.ellenia.direto.AppRun.query
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.AddressActivity
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The address screen, tab by tab, against the backend stand-in with the store "Centro" chosen: the
 * address found, completed in the second step and handed back to the screen that asked for it.
 */
@RunWith(RobolectricTestRunner::class)
class AddressTest {

    /**
     * Built when JUnit creates a new instance for each test, so it exists before setUp runs and
     * before any activity is opened.
     */
    private val server = AppRun.backend()
    /**
     * The Robolectric application, used for the secure settings, permission grants and intents.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A device always has one; the app sends it with each request.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789")
    }

    @After
    fun tearDown() {
        // The last location is set through a static call, so it is cleared after every test to
        // keep the device-location test from affecting the others.
        LocationServices.setLastLocation(null)
    }

    /**
     * Opens the address screen on one tab. Indexes as the tests use them: 0 is device location, 1
     * zip code, 2 street name and 3 saved addresses. The store is set before the activity is
     * built. The false flag is passed unchanged to addressIntent.
     */
    private fun open(tab: Int): AddressActivity {
        AppSettings.default.store = STORE
        val activity = Robolectric.buildActivity(AddressActivity::class.java, IntentsFactory.addressIntent(app, false)).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        // The pager has no pages to switch to until its adapter is set, so the tab is selected
        // only after that.
        waitFor("the tabs") { pager.adapter != null }
        pager.currentItem = tab
        waitFor("tab $tab") { pager.currentItem == tab }
        return activity
    }

    /**
     * Finds a tab fragment by its type rather than its pager position. It throws
     * NoSuchElementException if no fragment of that type is attached.
     */
    private inline fun <reified T : Fragment> AddressActivity.tab(): T =
            supportFragmentManager.fragments.filterIsInstance<T>().first()

    /**
     * The second step is a child fragment of the tab, not of the activity. The wait also covers
     * its view, because confirm calls requireView, which throws while the view is null.
     */
    private fun secondStep(tab: Fragment): AddressSecondStepFragment {
        waitFor("the second step") {
            tab.childFragmentManager.fragments.filterIsInstance<AddressSecondStepFragment>().firstOrNull()?.view != null
        }
        return tab.childFragmentManager.fragments.filterIsInstance<AddressSecondStepFragment>().first()
    }

    /**
     * Fills in the number and presses confirm without waiting. Callers wait on whatever follows.
     * An empty number is used to trigger the validation error.
     */
    private fun confirm(step: AddressSecondStepFragment, number: String) {
        step.requireView().findViewById<EditText>(R.id.number_input).setText(number)
        step.requireView().findViewById<View>(R.id.confirm_address_button).performClick()
    }

    /**
     * Waits for the activity to finish, asserts RESULT_OK, and reads the Address stored under
     * resultAddressKey. The !! fails the test if the extra is missing.
     */
    private fun chosenAddress(activity: AddressActivity): Address {
        waitFor("the address handed back") { activity.isFinishing }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        return result.resultIntent.getParcelableExtra(AddressParentFragment.resultAddressKey)!!
    }

    /**
     * Only the RecyclerView's attached children are searched, so a row that was never laid out is
     * not found. When several rows contain the text, the first one in child order is returned.
     */
    private fun rowOf(list: RecyclerView, text: String): View {
        waitFor("a row with $text") {
            (0 until list.childCount).any { texts(list.getChildAt(it)).contains(text) }
        }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
    }

    /** The store as the store screen leaves it: in the database and chosen in the preferences. */
    private fun storeChosen() {
        // Fetches the store from the web services with a blocking call, and data!! fails the test
        // if the response carries none.
        val store = DeliveryApplication.getInstance().webservices.storeInfo(AppSettings.default.brand, STORE)
                .toBlocking().first().data!!
        var saved = false
        // The repository reports completion through a callback, so the flag is polled until the
        // save has finished.
        StoreRepository().saveStore(store) { saved = true }
        waitFor("the store saved") { saved }
        // Marks the same store as chosen under the "store_id" preference key.
        AppPreferences.instance.putLong("store_id", STORE_ID)
    }

    @Test
    fun addressFoundByTheDeviceLocation() {
        // Both the permission and a last known location are needed for the first tab to look up
        // addresses around the device.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationServices.setLastLocation(Location("gps").apply { latitude = -23.5512; longitude = -46.6412 })
        val activity = open(0)
        val tab = activity.tab<MyLocationFragment>()

        rowOf(tab.requireView().findViewById(R.id.my_location_recyclerView), "Rua das Acácias").performClick()
        confirm(secondStep(tab), "120")

        val address = chosenAddress(activity)
        assertEquals("Rua das Acácias", address.street)
        assertEquals("120", address.number)
        // Compared with a zero delta, so the fee must be exactly 5.0.
        assertEquals(5.0, address.deliveryFee!!.price!!, 0.0)
    }

    @Test
    fun addressFoundByZipCode() {
        val activity = open(1)
        val tab = activity.tab<ZipCodeFragment>()

        // The zip code is typed with its dash.
        tab.requireView().findViewById<EditText>(R.id.zip).setText("01020-200")
        tab.requireView().findViewById<View>(R.id.zip_button).performClick()
        confirm(secondStep(tab), "45")

        val address = chosenAddress(activity)
        assertEquals("Rua dos Girassóis", address.street)
        assertEquals("Bela Vista", address.neighborhood)
        assertEquals("45", address.number)
    }

    @Test
    fun anUnknownZipCodeIsRefused() {
        val activity = open(1)
        val tab = activity.tab<ZipCodeFragment>()

        tab.requireView().findViewById<EditText>(R.id.zip).setText("01999-000")
        tab.requireView().findViewById<View>(R.id.zip_button).performClick()

        val wrapper = tab.requireView().findViewById<TextInputLayout>(R.id.zip_wrapper)
        // An unknown zip code leaves its error on the input wrapper, and no second step is opened.
        waitFor("the zip code error") { wrapper.error?.toString() == "CEP inválido" }
        assertTrue(tab.childFragmentManager.fragments.none { it is AddressSecondStepFragment })
    }

    @Test
    fun addressFoundByStreetName() {
        val activity = open(2)
        val tab = activity.tab<MyStreetFragment>()

        // Only part of the street name is searched. The full name is then picked from the results.
        tab.requireView().findViewById<EditText>(R.id.address).setText("Girassóis")
        tab.requireView().findViewById<View>(R.id.address_button).performClick()
        rowOf(tab.requireView().findViewById(R.id.storeRecyclerView), "Rua dos Girassóis").performClick()
        confirm(secondStep(tab), "77")

        val address = chosenAddress(activity)
        assertEquals("Rua dos Girassóis", address.street)
        assertEquals("77", address.number)
        assertTrue(address.id != null)
    }

    @Test
    fun savedAddressPickedAfterLoggingIn() {
        // The saved-addresses tab is opened with the store already stored locally.
        storeChosen()
        val activity = open(3)
        val tab = activity.tab<MyAddressesFragment>()
        // Either the "Entrar" text or a visible not-logged container counts as the login prompt.
        waitFor("the login prompt") { texts(tab.requireView()).contains("Entrar") || tab.requireView().findViewById<View>(R.id.not_logged_container).isShown }

        // Logs in straight through the web services and stores the session with UserRepository. It
        // then sends the "broadcast_login" local broadcast, after which the tab is expected to
        // list the user's saved addresses.
        val login = DeliveryApplication.getInstance().webservices
                .login(AppSettings.default.brand, STORE, "ana@exemplo.com.br", "senha123", "").toBlocking().first().data!!
        UserRepository().login(login.user!!, login.token!!.value!!, null)
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("broadcast_login"))

        rowOf(tab.requireView().findViewById(R.id.my_addresses_recyclerView), "Rua das Acácias, 200").performClick()

        val address = chosenAddress(activity)
        assertEquals("200", address.number)
        // Besides being returned, the picked address must show up in the database as selected for
        // this store with number 200. The database is polled because that write can land after the
        // activity finishes.
        waitFor("the address kept for the store") {
            query { it.database.addressDao().getAll() }
                    .any { it.selectedAtStore == STORE_ID && it.number == "200" }
        }
    }

    @Test
    fun anotherStoreDeliversToTheConfirmedAddress() {
        val activity = open(2)
        val tab = activity.tab<MyStreetFragment>()
        tab.requireView().findViewById<EditText>(R.id.address).setText("Ipês")
        tab.requireView().findViewById<View>(R.id.address_button).performClick()
        rowOf(tab.requireView().findViewById(R.id.storeRecyclerView), "Alameda dos Ipês").performClick()
        val step = secondStep(tab)

        // The number left empty is asked for before anything is sent.
        confirm(step, "")
        // The error is read right after the click, with no wait.
        val number = step.requireView().findViewById<TextInputLayout>(R.id.number_wrapper)
        assertEquals("Número inválido", number.error?.toString())

        confirm(step, "300")
        // The valid number leads to a dialog offering another store that delivers to the address.
        // Accepting it must start StoreActivity for that store.
        waitFor("the other store's offer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains("A loja Filé do Chef - Jardins entrega no seu endereço. Deseja ir para ela?"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor("the other store opened") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(StoreActivity::class.java.name, next.component!!.className)
        assertEquals("file-do-chef-jardins", next.getStringExtra("store_encoded"))
        // A missing extra would read as the default 0 and fail against 12.
        assertEquals(12L, next.getLongExtra("store_id", 0))
    }

    @Test
    fun addressPinnedOnTheMapWhenTheServerCannotPlaceIt() {
        val activity = open(2)
        val tab = activity.tab<MyStreetFragment>()
        tab.requireView().findViewById<EditText>(R.id.address).setText("Projetada")
        tab.requireView().findViewById<View>(R.id.address_button).performClick()
        rowOf(tab.requireView().findViewById(R.id.storeRecyclerView), "Rua Projetada Um").performClick()
        confirm(secondStep(tab), "10")

        // Here the address screen starts a map screen for a result. Robolectric does not launch
        // started activities, so the test builds that screen itself from the captured intent.
        waitFor("the map") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val mapScreen = Robolectric.buildActivity(DeliveryActivity::class.java, request).setup().get()
        val mapFragment = mapScreen.supportFragmentManager.fragments.filterIsInstance<AddressMapFragment>().first()
        waitFor("the map shown") { mapFragment.childFragmentManager.findFragmentById(R.id.map)?.view != null }
        // getMapAsync delivers the map through a callback, so a flag marks when the camera has
        // been moved to the new pin position.
        var moved = false
        (mapFragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync {
            it.moveCamera(CameraUpdateFactory.newLatLng(LatLng(-23.5520, -46.6400)))
            moved = true
        }
        waitFor("the pin moved") { moved }
        mapScreen.findViewById<View>(R.id.finishButton).performClick()
        assertTrue(mapScreen.isFinishing)

        // Hands the map screen's result back to the address screen, as the system would when the
        // map screen finishes.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(mapScreen).resultIntent)

        val address = chosenAddress(activity)
        assertEquals("Rua Projetada Um", address.street)
        // The latitude is held as a string, so it is parsed and compared within 1e-6 of where the
        // camera was moved.
        assertEquals(-23.5520, address.lat!!.toDouble(), 1e-6)
        assertEquals(5.0, address.deliveryFee!!.price!!, 0.0)
    }

    @Test
    fun deliveryAreasDrawnOnTheMap() {
        storeChosen()
        // The delivery fees map reads the store chosen by storeChosen.
        val screen = Robolectric.buildActivity(DeliveryActivity::class.java,
                IntentsFactory.deliveryFeesMapIntent(app, false)).setup().get()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<DeliveryFeesMapFragment>().first()

        // The map is null until the fragment has it, so the wait covers both that and the two
        // delivery areas. One marker is expected, at -23.55, -46.64.
        waitFor("the delivery areas") { fragment.map?.polygons?.size == 2 }
        val map = fragment.map!!
        assertEquals(1, map.markers.size)
        assertEquals(LatLng(-23.55, -46.64), map.markers[0].position)
    }
}
