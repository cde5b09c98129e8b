/*
 * Takes the location screen from the device's position to a list of nearby addresses.
 * onInitLocationSearch checks the location settings and requests a single high-accuracy fix. It
 * hands the first non-null fix to onGotLocation, which calls onLoadNearAddresses to query the web
 * service. onGotCompleteAddressesResponse then filters the results and sorts them by distance
 * before they are shown. Every view update goes through runWhenAttached, using lambdas or the
 * small action and listener classes. Icepick saves the step and the best location; the best
 * location decides whether a new fix triggers a query and is the origin for the distance sort.
 */
package com.ellenia.direto.presenters

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.widget.Toast
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.fragments.MyLocationFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.wrapper.AddressesResponse
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.utils.Ask
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.DeliveryReactiveLocationProvider
import com.ellenia.direto.utils.Utils
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.direto.widgets.RoundCornersButton
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import icepick.State
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1

class MyLocationPresenter(): SimplePresenter<MyLocationFragment>() {

    /**
     * Held so that onDestroy can cancel whichever of these has been set.
     */
    private var locationSubscription: Subscription? = null
    private var nearbyAddressesSubscription: Subscription? = null
    private var permissionSubscription: Subscription? = null
    private var addressesSubscription: Subscription? = null
    /**
     * Icepick saves and restores this value; while it equals SECOND, onLoadNearAddresses ignores
     * new locations.
     */
    @JvmField
    @State
    var step = CurrentStep.NO_GPS
    /**
     * Set when an empty result switched to the empty view, so the list is not shown over it; it is
     * cleared after each successful response.
     */
    private var emptyViewShown = false

    /**
     * The filtered, distance-sorted addresses from the last successful response; null until one
     * arrives.
     */
    private var addresses: List<Address>? = null

    enum class CurrentStep { NO_GPS, LOCATION_LIST, SECOND }
    /**
     * The location the last address query used. Icepick saves it, each new fix is compared against
     * it, and compareByDistance measures from it.
     */
    @JvmField
    @State
    var mBestLocation: Location? = null

    /**
     * Never returns null: before any response, or after one without addresses, it returns an empty
     * list.
     */
    fun getAddresses(): List<Address> {
        return addresses ?: emptyList()
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
    }

    /**
     * Cancels each held subscription and clears its field before the base teardown runs.
     */
    override fun onDestroy() {
        locationSubscription?.let {
            it.unsubscribe()
            locationSubscription = null
        }
        nearbyAddressesSubscription?.let {
            it.unsubscribe()
            nearbyAddressesSubscription = null
        }
        permissionSubscription?.let {
            it.unsubscribe()
            permissionSubscription = null
        }
        addressesSubscription?.let {
            it.unsubscribe()
            addressesSubscription = null
        }
        super.onDestroy()
    }

    /**
     * Start the location search
     */
    fun onInitLocationSearch() {
        // The request asks for one high-accuracy update and expires after 30 seconds.
        val locationProvider = DeliveryReactiveLocationProvider(app)
        val req: LocationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setExpirationDuration(TimeUnit.SECONDS.toMillis(30))
            .setNumUpdates(1)
        // If the settings are not satisfied, a resolvable status starts the system resolution and
        // an unresolvable one sets the empty view's button to retry. In every case the chain still
        // requests the location. filter plus first() keep the first non-null fix; first() raises
        // an error if the source completes without one, and that error reaches showError. Loading
        // is shown at subscription, and results arrive on the main thread.
        locationProvider.locationSettings()
            .flatMap(Func1<Status, Observable<Location>> { status ->
                if (!locationProvider.isSatisfied(status)) {
                    if (locationProvider.isResolvable(status)) {
                        runWhenAttached(StartResolutionAction(status))
                    } else {
                        runWhenAttached {
                            it.requireView().findViewById<RoundCornersButton>(com.ellenia.direto.R.id.empty_view_button)
                                .setOnClickListener(RetryLocationSearchListener(this@MyLocationPresenter))
                        }
                    }
                }
                locationProvider.updatedLocation(req)
            })
            .filter(Func1<Location?, Boolean> { it != null })
            .first()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Action0 { runWhenAttached { it.showLoading() } })
            .subscribe(Action1<Location> { onGotLocation(it) },
                Action1<Throwable> { showError() })
    }

    /**
     * Check for near addresses using the user's location
     */
    private fun onLoadNearAddresses(userLocation: Location?) {
        // Skips null fixes and any fix that arrives once the second step is reached.
        if(userLocation == null || step == CurrentStep.SECOND) return

        // Only a fix that ValidationUtil.isBetterLocation accepts over the stored best triggers a
        // query; that fix becomes the new best location, which compareByDistance later measures
        // from.
        if (!ValidationUtil.isBetterLocation(userLocation, mBestLocation)) return
        mBestLocation = userLocation
        // Coordinates are sent as Double strings; for example -23.5 becomes "-23.5".
        val lat = userLocation.latitude.toString()
        val lng = userLocation.longitude.toString()
        runWhenAttached { it.showLoading() }
        var obs: Observable<AddressesResponse> = app.webservices
            .addressesByLocation(
                brandId = AppSettings.default.brand,
                latitude =  lat,
                longitude = lng
            )
        // When a store is configured, the query is rebuilt with its storeId and replaces the
        // brand-only query.
        AppSettings.default.store?.let {
            obs = app.webservices
                .addressesByLocation(
                    brandId = AppSettings.default.brand,
                    storeId = it,
                    latitude =  lat,
                    longitude = lng
                )
        }
        // DefaultSchedulers sets the threading, and the subscription is kept so that onDestroy can
        // cancel it.
        obs = obs.compose(DefaultSchedulers.create())
        nearbyAddressesSubscription = obs.subscribe(object : Subscriber<AddressesResponse>() {
            override fun onCompleted() {
                runWhenAttached(HideLoadingAction)
            }

            // On failure, the empty view's button is set to restart the search.
            override fun onError(e: Throwable) {
                runWhenAttached {
                    it.requireView().findViewById<RoundCornersButton>(com.ellenia.direto.R.id.empty_view_button)
                        .setOnClickListener(RetryNearAddressesListener(this@MyLocationPresenter))
                }
            }

            override fun onNext(response: AddressesResponse) {
                onGotCompleteAddressesResponse(response)
            }
        })
    }

    /**
     * A comparator that orders addresses nearest to mBestLocation first; mBestLocation must be
     * non-null when it runs. An address whose coordinates do not parse sorts after the other, so a
     * bad first address returns 1 and a bad second returns -1. Example: 120 m against 300 m gives
     * -1, so the first address comes first.
     */
    private fun compareByDistance(address1: Address?, address2: Address?): Int {
        // A one-slot buffer that distanceBetween writes metres into; it is reused, so dist1 is
        // read before the second call overwrites it.
        val returnArray = FloatArray(1)
        val dist1 = try {
            Location.distanceBetween(
                (address1?.lat ?: "").toDouble(),
                (address1?.lng ?: "").toDouble(),
                mBestLocation!!.latitude,
                mBestLocation!!.longitude,
                returnArray)
            returnArray[0]
        } catch (exception: NumberFormatException) {
            return 1
        }
        val dist2 = try {
            Location.distanceBetween(
                (address2?.lat ?: "").toDouble(),
                (address2?.lng ?: "").toDouble(),
                mBestLocation!!.latitude,
                mBestLocation!!.longitude,
                returnArray)
            returnArray[0]
        } catch (exception: NumberFormatException) {
            return -1
        }
        return when {
            dist1 < dist2 -> -1
            dist1 == dist2 -> 0
            else -> 1
        }
    }

    /**
     * Select a particular address
     */
    fun onSelectGoogleNearbyAddress(address: Address?) {
        // The address must be non-null; the assertion runs inside the attached callback.
        runWhenAttached { it.showSecondStep(address!!) }
    }

    /**
     * Ask the needed permission for GPS.
     */
    fun askForGpsPermission() {
        runWhenAttached {
            // Requests only ACCESS_FINE_LOCATION; completion and errors are ignored.
            val builder = Ask.from(it.activity!!)
            builder.permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            builder.requestPermissions(object : Subscriber<Ask.PermissionResult>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(result: Ask.PermissionResult) {
                    // The subscriber passes itself along, so a repeated request reports back to
                    // this same handler.
                    runWhenAttached(GpsPermissionResultAction(this, result))
                }
            })
        }
    }

    /**
     * Called after a successful location request
     */
    private fun onGotLocation(userLocation: Location?) {
        // A null fix leaves the view untouched; otherwise the list is shown before the address
        // query starts.
        if(userLocation == null) return
        runWhenAttached { it.showRecyclerView() }
        // Under Espresso, fixed test coordinates replace the real fix, so the query does not
        // depend on the device's position.
        if (Utils.isEspressoRunning()) {
            val testLocation = Location("")
            testLocation.latitude = -23.5575229
            testLocation.longitude = -46.7098030
            onLoadNearAddresses(testLocation)
        } else {
            onLoadNearAddresses(userLocation)
        }
    }

    private fun showError() {
        runWhenAttached {
            it.showError(app.getString(com.ellenia.filetDoChef.R.string.generic_error))
        }
    }

    private fun onGotCompleteAddressesResponse(response: AddressesResponse) {
        // A response is usable only with Success status and a non-null address list; anything else
        // shows the generic error and returns to the no-GPS view.
        if (response.statusType == BaseResponse.Status.Success &&
            response.data != null && response.data?.addresses != null) {
            // An empty list shows a toast, switches to the empty view and sets the flag so that
            // the list is not displayed.
            if(response.data!!.addresses!!.isEmpty()) {
                runWhenAttached {
                    Toast.makeText(it.activity, com.ellenia.filetDoChef.R.string.no_address_found, Toast.LENGTH_LONG).show()
                    it.changeEmptyView()
                    emptyViewShown = true
                }
            }
            val responseAddresses = response.data?.addresses
            // Keeps only entries with coordinates, street and city, then sorts them nearest first;
            // a blank lat is dropped here, so only non-blank coordinates that are not numbers
            // reach the parse fallback in compareByDistance.
            addresses = if (response.data != null && responseAddresses != null) {
                responseAddresses
                    .filter { !it.lat.isNullOrBlank() && !it.lng.isNullOrBlank() }
                    .filter { !it.street.isNullOrBlank() && !it.city.isNullOrBlank() }
                    .sortedWith(Comparator(this::compareByDistance))
            } else {
                null
            }
            if(!emptyViewShown) runWhenAttached { it.showNearbyAddresses(getAddresses()) }
            // Cleared after each response so that a later non-empty result is shown again.
            emptyViewShown = false
        } else {
            runWhenAttached {
                val errorString = app.getString(com.ellenia.filetDoChef.R.string.generic_error)
                it.showError(errorString)
                it.showNoGps()
            }
        }
    }

    companion object
}
