package com.ellenia.direto.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.support.v7.widget.RecyclerView
import android.view.View
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Brand
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R
import com.google.android.gms.location.LocationServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrandActivityTest {

    /**
     * Built in a field initializer so it exists before the test body runs. AppRun.backend also
     * sets the device id and the base URL.
     */
    private val server = AppRun.backend()
    private val app = RuntimeEnvironment.getApplication()

    private fun nextScreen(activity: BrandActivity): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is captured inside the
        // wait instead of being read again afterwards.
        waitFor("the next screen") { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun pickingAStoreFromTheListOpensIt() {
        // brandIntent takes only the context, giving the list without distance ordering.
        val activity = Robolectric.buildActivity(BrandActivity::class.java, IntentsFactory.brandIntent(app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.storeRecyclerView)
        // Rows appear only after the store request answers on its thread and the looper runs what
        // it posts back, so the test waits for them.
        waitFor("the stores on screen") { texts(list).contains("Filé do Chef - Centro") }
        // With no location there is no distance to show.
        assertFalse(texts(list).toString(), texts(list).contains("0m"))
        // The RecyclerView lays out only the rows near the visible area, so the list is scrolled
        // to the last position before the last store is looked for.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor("the last store on screen") { texts(list).contains("Filé do Chef - Jardins") }

        // The row is found by its text among the attached children, because child indexes do not
        // match adapter positions once the list has scrolled.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Filé do Chef - Jardins") }
        row.performClick()

        val next = nextScreen(activity)
        assertEquals(StoreActivity::class.java.name, next.component!!.className)
        // Picking a store does two things: it passes the store to StoreActivity as the "store"
        // extra and saves its encoded name as the default store.
        assertEquals("file-do-chef-jardins", next.getParcelableExtra<Store>("store")!!.encodedName)
        assertEquals("file-do-chef-jardins", AppSettings.default.store)
    }

    @Test
    fun theNearestStoreIsFoundByLocation() {
        // The permission is granted before the activity starts, and a last location is set for
        // LocationServices to report, so distances can be measured from that point.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationServices.setLastLocation(Location("gps").apply { latitude = -23.585; longitude = -46.672 })
        val brand = Brand(id = 1, name = "Filé do Chef", encodedName = "file-do-chef")
        // The brand and a takeout address go into the by-distance intent.
        val intent = IntentsFactory.brandByDistanceIntent(app, brand, Address(isTakeout = 1))
        val activity = Robolectric.buildActivity(BrandActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.storeRecyclerView)
        // The list by distance starts with the nearest store, under the location row.
        waitFor("the stores by distance") { list.childCount > 1 && texts(list.getChildAt(1)).contains("Filé do Chef - Jardins") }

        list.getChildAt(0).findViewById<View>(R.id.setMyLocationButton).performClick()
        // The system asks for the location and the user allows it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        // Robolectric records the permission request but does not answer it. The test therefore
        // hands back the recorded code and permissions with a grant, as the system dialog would.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        val next = nextScreen(activity)
        // The result must come from the brand's nearest-store endpoint, and the store it returns
        // is the one passed on in the extra.
        assertTrue(server.requests().contains("GET /brands/file-do-chef/nearest-store"))
        assertEquals("file-do-chef-jardins", next.getParcelableExtra<Store>("store")!!.encodedName)
    }
}
