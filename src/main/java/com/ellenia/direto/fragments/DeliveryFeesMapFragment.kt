/*
 * Draws a store's delivery areas on a Google map, as circles and polygons. setupViews sets up the
 * toolbar and loads the map asynchronously. onMapReady stores the map, turns on the my-location
 * layer when fine location is granted, and runs pendingMapAction once. ShowDeliveryFeesAction
 * colours the toolbar, may place the store pin, draws circles straight away and draws polygons
 * through an Rx pipeline. The min/max fields collect a bounding box that the camera moves to when
 * the polygon stream completes. The location layer is turned off in onPause and back on in
 * onResume, and onDestroy cancels pending polygon work.
 */
package com.ellenia.direto.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.entity.DeliveryFee
import com.ellenia.direto.presenters.DeliveryFeesMapPresenter
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.MapHelper
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.filetDoChef.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.fragment_delivery_fees_map.*

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class DeliveryFeesMapFragment : BasePresenterFragment(), OnMapReadyCallback {

    var map: GoogleMap? = null
    /**
     * The bounds start inverted (min above max), so the first updateBounds call sets both ends of
     * each axis to that point.
     */
    private var minLat = 90.0
    private var minLng = 180.0
    private var maxLat = -90.0
    private var maxLng = -180.0

    private val subscriptions = CompositeSubscription()

    /**
     * True while the location layer was switched off by onPause and should be switched back on by
     * onResume.
     */
    private var locationPending = false
    private var hideStoreLocation: Boolean = false

    // Runs once the map is ready
    var pendingMapAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // arguments must be set or this throws; hide_store_location defaults to false, which shows
        // the store pin.
        hideStoreLocation = arguments!!.getBoolean("hide_store_location", false)
        return inflater.inflate(R.layout.fragment_delivery_fees_map, container, false)
    }

    @SuppressLint("CommitTransaction")
    override fun setupViews() {
        toolbar.title = getString(R.string.delivery_areas)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { activity!!.onBackPressed() }
        MapHelper.loadMapAsync(childFragmentManager, this)
    }

    override fun createPresenter(): BasePresenter = DeliveryFeesMapPresenter()

    override fun showError(message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setContentDescription(getString(R.string.map_with_delivery_fees_description))
        // The location layer is enabled only when fine location permission is already granted; no
        // permission is requested here.
        if (ActivityCompat.checkSelfPermission(appCompatActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map!!.isMyLocationEnabled = true
        }
        // The action runs once and is then cleared, so a later onMapReady does not draw the areas
        // a second time.
        pendingMapAction?.run {
            invoke()
            pendingMapAction = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the layer only if onPause turned it off and the permission is still granted;
        // if the permission was revoked meanwhile, the layer stays off.
        if (locationPending && map != null && ActivityCompat.checkSelfPermission(appCompatActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map!!.isMyLocationEnabled = true
            locationPending = false
        }
    }

    override fun onPause() {
        if (map != null && ActivityCompat.checkSelfPermission(appCompatActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map!!.isMyLocationEnabled = false
            locationPending = true
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Cancels the polygon pipeline, so no parse or draw step runs after the fragment is
        // destroyed.
        subscriptions.unsubscribe()
        super.onDestroy()
    }

    /**
     * Widens the camera box to include the point. It is not private, so other classes can also
     * widen the box.
     */
    fun updateBounds(lat: Double, lng: Double) {
        if (lat < minLat) minLat = lat
        if (lat > maxLat) maxLat = lat
        if (lng < minLng) minLng = lng
        if (lng > maxLng) maxLng = lng
    }

    /**
     * Callable that draws one store's fees; it reads the fragment's map with !!, so it may only
     * run once the map is set.
     */
    class ShowDeliveryFeesAction(
        private val fragment: DeliveryFeesMapFragment,
        private val store: BasicStore,
        private val list: List<DeliveryFee>
    ) : () -> Unit {

        override fun invoke() {
            fragment.applyStoreColor(store)
            // An empty list shows a toast and draws nothing, so the bounds and camera stay as they
            // are.
            if (list.isEmpty()) {
                fragment.showError(fragment.getString(R.string.no_delivery_fees))
            } else {
                if (fragment.hideStoreLocation) {
                    // do nothing
                } else {
                    // The pin uses the first fee's coordinates, and both must be non-null or this
                    // throws.
                    val listNonNullLatitude = list[0].latitude!!
                    val listNonNullLongitude = list[0].longitude!!
                    fragment.map!!.addMarker(MarkerOptions()
                            .position(LatLng(listNonNullLatitude, listNonNullLongitude))
                            .icon(store.pin))
                }
                // Circles are drawn first so their bounds are already collected when the polygon
                // stream completes and moves the camera.
                fragment.drawCircles(list)
                fragment.drawPolygons(list)
            }
        }
    }

    private fun applyStoreColor(store: BasicStore) {
        toolbar.setBackgroundColor(ColorUtil.parseColor(store.color))
        StatusBarColor.setColor(activity, ColorUtil.parseColor(store.color), true)
    }

    private fun drawCircles(
        list: List<DeliveryFee>
    ) {
        // Only fees typed exactly CIRCLE that have a radius and a full centre are drawn; the rest
        // are skipped without notice.
        list.filter { "CIRCLE" == it.type }.forEach {
            val radius = it.radius
            val centerLatitude = it.centerLatitude
            val centerLongitude = it.centerLongitude
            // The box is widened by radius×1.1e-05 degrees on each side. For example, radius 1000
            // at latitude -23.5 adds -23.511 to -23.489.
            if (radius != null && centerLatitude != null && centerLongitude != null) {
                // Roughly converts the radius in meters to degrees
                updateBounds(centerLatitude - (radius * 1.1e-05), centerLongitude - (radius * 1.1e-05))
                updateBounds(centerLatitude + (radius * 1.1e-05), centerLongitude + (radius * 1.1e-05))
                map!!.addCircle(CircleOptions()
                                        .center(LatLng(centerLatitude, centerLongitude))
                                        .radius(radius)
                                        .strokeWidth(resources.getDimension(R.dimen.delivery_fee_border_width))
                                        .strokeColor(ContextCompat.getColor(appCompatActivity, R.color.delivery_fee_stroke_color))
                                        .fillColor(ContextCompat.getColor(appCompatActivity, R.color.delivery_fee_fill_color)))
            }
        }
    }

    private fun drawPolygons(list: List<DeliveryFee>) {
        // Pattern.quote is needed because | is a regex metacharacter and would otherwise split on
        // every character.
        val verticalLineRegex = Pattern.quote("|").toRegex()
        val commaRegex = Pattern.quote(",").toRegex()
        // Point strings are parsed on the default scheduler and drawn on the main thread. isAdded
        // guards skip drawing once the fragment is detached. Because doOnCompleted also fires for
        // a stream with no polygons, the camera still moves to the circle bounds.
        subscriptions.add(Observable.from(list)
                                  .filter(PolygonTypeFilter())
                                  .map(PolygonPointsSelector())
                                  .filter(NonEmptyPointsFilter())
                                  .map(LatLngParser(this, verticalLineRegex, commaRegex))
                                  .subscribeOn(DefaultSchedulers.getScheduler())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .map { latLngs -> if (isAdded) drawPolygon(latLngs) }
                                  .doOnCompleted { if (isAdded) moveCameraToBounds() }
                                  .subscribe(PolygonSubscriber()))
    }

    private fun drawPolygon(polygon: List<LatLng>) {
        map!!.addPolygon(PolygonOptions()
                                 .addAll(polygon)
                                 .strokeWidth(resources.getDimension(R.dimen.delivery_fee_border_width))
                                 .strokeColor(ContextCompat.getColor(appCompatActivity, R.color.delivery_fee_stroke_color))
                                 .fillColor(ContextCompat.getColor(appCompatActivity, R.color.delivery_fee_fill_color)))
    }

    private fun moveCameraToBounds() {
        try {
            // If nothing widened the bounds, minLat 90 stays above maxLat -90, so LatLngBounds
            // throws IllegalArgumentException and this only logs it. The padding is 50 px.
            val bounds = LatLngBounds(LatLng(minLat, minLng), LatLng(maxLat, maxLng))
            map!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
        } catch (e: IllegalArgumentException) {
            Timber.d(e, e.message)
        }
    }

    companion object
}
