/*
 * Drives a brand screen: it loads the brand's stores page by page from the web service, optionally
 * ordered by distance from the device, and can find the nearest store and navigate to it. The view
 * sees state only through the MutableLiveData fields, which switch the ask-location, loading,
 * message and store-list panels. Location flows through askLocationPermission, then getLocation (a
 * settings check followed by one GPS fix), then into loadBrandInfo or findNearestStoreByLatLng.
 * Each of these entry points replaces retryListener with a listener that repeats it. onCreate must
 * run first, because it reads the brand, address and flags from the launch Bundle.
 */
package com.ellenia.direto.viewmodel

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.view.View
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Brand
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.BrandInfoResponse
import com.ellenia.direto.model.wrapper.NearestStoreResponse
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.Ask
import com.ellenia.direto.utils.DeliveryReactiveLocationProvider
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.filetDoChef.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.location.LocationRequest
import java.util.concurrent.TimeUnit
import pl.charmas.android.reactivelocation.observables.GoogleAPIConnectionException
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import timber.log.Timber

class BrandViewModel : BaseViewModel() {

    /**
     * Holds the most recent web request. Each new request overwrites it, and onCleared
     * unsubscribes it.
     */
    private var subscription: Subscription? = null
    private var brand: Brand? = null
    private var address: Address? = null
    /**
     * Set from the launch Bundle. It is sent with each brand info request, and it decides whether
     * onCreate goes through the location flow.
     */
    private var ordersByDistance: Boolean = false

    @JvmField val askLocationVisibility = MutableLiveData<Int>()
    @JvmField val storesVisibility = MutableLiveData<Int>()
    @JvmField val messageVisibility = MutableLiveData<Int>()
    val errorMessageId = MutableLiveData<Int>()
    @JvmField val loadingVisibility = MutableLiveData<Int>()
    val brandName = MutableLiveData<String>()
    val brandAddress = MutableLiveData<String>()
    @JvmField val message = MutableLiveData<String>()
    val storeList = MutableLiveData<List<Store>>()
    val showList = MutableLiveData<Boolean>()

    private var permissionAsked: Boolean = false
    private var gpsSettingsShown: Boolean = false
    /**
     * A flag indicating whether the user denied the location permission.
     */
    @JvmField var locationDisabled: Boolean = false
    /**
     * A flag indicating whether we are still waiting for near stores to appear.
     */
    var awaitingNearestStores: Boolean = false
    /**
     * The location used for the last brand info request.
     */
    var lastLocation: Location? = null
    /**
     * The view invokes this on retry. Each loader swaps in a listener that repeats the same call.
     * It is set to null where no retry is offered: denied permission, GPS off, or no nearby store.
     */
    var retryListener: View.OnClickListener? = View.OnClickListener { loadBrandInfo(null) }
    private val pageSize: Int = 20
    /**
     * Starts at 1 and is incremented after every successful page. Only page 1 replaces the brand
     * and saves its settings.
     */
    private var pageNumber: Int = 1
    /**
     * Accumulates stores across pages. A response with 20 stores on page 1 leaves 20 here and
     * pageNumber at 2.
     */
    private val stores: MutableList<Store> = mutableListOf()

    /**
     * Uses the location path only when stores are ordered by distance, a brand was passed in, and
     * location has not been denied. Without permission it shows only the ask-location panel and
     * waits for the view. With permission it fetches a fix and loads brand info with it. Every
     * other case loads brand info with no location.
     */
    override fun onCreate(activity: Activity, data: Bundle?) {
        super.onCreate(activity, data)
        address = data?.getParcelable("param_address")
        ordersByDistance = data != null && data.getBoolean("param_order_stores_by_distance", false)

        brand = data?.getParcelable("param_brand")
        permissionAsked = data != null && data.getBoolean("param_asked_permission", false)
        if (ordersByDistance && brand != null && !locationDisabled) {
            brandName.value = brand!!.name
            brandAddress.value = brand!!.address
            saveBrandSettings()
            if (ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                askLocationVisibility.value = View.VISIBLE
                loadingVisibility.value = View.GONE
                storesVisibility.value = View.GONE
                messageVisibility.value = View.GONE
            } else {
                handlePermissionResult(activity, null)
            }
        } else {
            loadBrandInfo(null)
        }
    }

    /**
     * The GPS settings dialog returns here. The result first reloads brand info, with a location
     * if the result is OK or without one if it is cancelled. A separate location request then
     * looks for the nearest store.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(activity, requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> {
                handlePermissionResult(activity, resultCode)
                // Cleared before the next lookup, so a missing fix now raises the gps_not_on
                // message.
                gpsSettingsShown = false

                getLocation(activity) { location -> findNearestStoreByLatLng(location) }
            }
        }
    }

    /**
     * Chains the permission prompt, a single location fix and the nearest-store lookup. Nothing
     * runs after the prompt unless permission is granted.
     */
    fun findNearestStore(activity: Activity) {
        askLocationPermission(activity) {
            getLocation(activity) { findNearestStoreByLatLng(it) }
        }
    }

    fun askLocationPermission(activity: Activity, function: () -> Unit) {
        // Only a FragmentActivity can host the prompt. Any other activity makes this call do
        // nothing.
        if (activity is FragmentActivity) {
            Ask.from(activity).apply {
                permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }.requestPermissions(object : OnNextSubscriber<Ask.PermissionResult>() {
                override fun onNext(result: Ask.PermissionResult) {
                    when (result.resultCode) {
                        // granted
                        1 -> {
                            Timber.d("GPS permission granted")
                            function()
                        }
                        // not granted yet
                        0 -> {
                            Timber.d("GPS permission not granted yet. About to ask for the 2nd time")
                            result.requestAgain(activity, this)

                        }
                        // denied
                        2 -> {
                            Timber.d("GPS permission denied")
                            // After a denial there is no retry. The brand's stores load without a
                            // location, and locationDisabled keeps later onCreate calls off the
                            // location path.
                            retryListener = null
                            errorMessageId.value = R.string.your_denied_your_gps
                            locationDisabled = true
                            loadBrandInfo(null)
                        }
                    }
                }
            })
        }
    }

    /**
     * When location settings are satisfied, it requests one high-accuracy update that expires
     * after 30 seconds. A 30-second timeout emits null on the main thread instead of an error.
     * first() keeps only the first emission, and the callback runs on the main thread. Errors are
     * turned into a message resource by getErrorMessageRes.
     */
    private fun getLocation(activity: Activity, function: (Location?) -> Unit) {
        val locationProvider = DeliveryReactiveLocationProvider(app)
        val locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setExpirationDuration(TimeUnit.SECONDS.toMillis(30))
                .setNumUpdates(1)
        locationProvider.locationSettings()
                .flatMap { status ->
                    when {
                        status.isSuccess() -> locationProvider
                                .updatedLocation(locationRequest)
                                .timeout(30, TimeUnit.SECONDS, Observable.just<Location>(null), AndroidSchedulers.mainThread())
                        status.hasResolution() -> {
                            // The settings dialog is shown only if permission has not already been
                            // marked as asked. The result comes back to onActivityResult with
                            // REQUEST_CHECK_SETTINGS.
                            if (!permissionAsked) {
                                gpsSettingsShown = true
                                //GPS is not turned on. Show the dialog for turning it on
                                status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                            }
                            // This fresh Location has no fix, so its latitude and longitude are
                            // both 0.0. findNearestStoreByLatLng reads that as "GPS is off".
                            Observable.just(Location(""))
                        }
                        else -> null
                    }
                }
                .map(locationFallbackFunc())
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locationCallback(function)) { throwable -> errorMessageId.value = getErrorMessageRes(throwable) }
    }

    /**
     * Passes each location through unchanged.
     */
    private fun locationFallbackFunc(): Func1<Location?, Location?> = Func1 { location -> location }

    private fun locationCallback(function: (Location?) -> Unit): Action1<Location?> =
            Action1 { location -> function(location) }

    /**
     * Saves the chosen store's encoded form and id in AppSettings, then posts the store screen
     * intent with the launch address.
     */
    fun selectStore(store: Store) {
        AppSettings.default.store = store.encoded
        AppSettings.default.id = store.id
        navigationIntent.value = IntentsFactory.storeParentIntent(app, store, address)
    }

    /**
     * A null or OK result fetches a location and reloads brand info with it. A cancelled result
     * marks permission as asked and loads without a location. Any other code only resets the retry
     * listener.
     */
    private fun handlePermissionResult(activity: Activity, resultCode: Int?) {
        retryListener = View.OnClickListener { handlePermissionResult(activity, null) }
        when (resultCode) {
            null, Activity.RESULT_OK -> {
                getLocation(activity) { location -> loadBrandInfo(location) }
            }
            else -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    permissionAsked = true
                    loadBrandInfo(null)
                }
            }
        }
    }

     /**
      * Sends the brand saved in AppSettings, the current page, a page size of 20, the ordering
      * flag, and the coordinates as strings, or null when there is no location.
      * awaitingNearestStores stays true until a page returns at least one store. doOnTerminate
      * hides the spinner after both success and failure.
      */
     fun loadBrandInfo(location: Location?) {
        retryListener = View.OnClickListener { loadBrandInfo(location) }
         lastLocation = location
         awaitingNearestStores = true
        subscription = app.webservices
                .brandInfo(
                        AppSettings.default.brand,
                        pageNumber,
                        pageSize,
                        ordersByDistance,
                         location?.latitude?.toString(),
                         location?.longitude?.toString())
                .compose(DefaultSchedulers.create<BrandInfoResponse>())
                .doOnSubscribe { showLoading() }
                .doOnTerminate { onRequestFinished() }
                .subscribe({ onBrandInfoLoaded(it) }) { showBrandInfoError() }
    }

    fun handleLocation(location: Location) {
        loadBrandInfo(location)
    }

    fun getPermissionAsked(): Boolean = permissionAsked

    fun markPermissionAsked() {
        permissionAsked = true
    }

    fun loadBrandInfoWithoutLocation() {
        loadBrandInfo(null)
    }

    private fun hideProgress() {
        loadingVisibility.value = View.GONE
    }

    /**
     * showList is set to true only when a location was used or the list is not ordered by
     * distance. A distance-ordered list with no location leaves it unchanged.
     */
    private fun showStores(list: List<Store>) {
        storesVisibility.value = View.VISIBLE
        brandName.value = brand?.name
        if (lastLocation != null || !ordersByDistance) {
            showList.value = true
        }
        storeList.value = list
    }

    private fun showError(message: String?) {
        messageVisibility.value = View.VISIBLE
        // A null server message falls back to the generic error text.
        this.message.value = message ?: app.getString(R.string.generic_error)
    }

    /**
     * Does nothing unless the brand has an encoded form. Otherwise it saves the brand's primary
     * color (black when there is none), saves the brand, and clears any saved store.
     */
    private fun saveBrandSettings() {
        val brandEncoded = brand?.encoded
        if (brandEncoded != null) {
            AppSettings.default.color = brand?.settings?.getPrimaryColor() ?: Color.BLACK
            AppSettings.default.saveBrand(brandEncoded)
            AppSettings.default.store = null
        }
    }

    /**
     * Hides the ask-location panel and the message while a request runs. The stores panel stays as
     * it is.
     */
    private fun showLoading() {
        loadingVisibility.value = View.VISIBLE
        askLocationVisibility.value = View.GONE
        messageVisibility.value = View.GONE
    }

    private fun onRequestFinished() {
        hideProgress()
    }

    /**
     * A null response or any non-success status shows the server message or the generic error, and
     * the page counter does not advance. Page 1 also stores the encoded brand under
     * "brand_encoded" in AppPreferences.
     */
    private fun onBrandInfoLoaded(response: BrandInfoResponse?) {
        if (response?.statusType != BaseResponse.Status.Success) {
            showError(response?.message)
            return
        }
        if (pageNumber == 1) {
            brand = response?.data?.brand
            saveBrandSettings()
            //Store the brand for later use
            brand?.encoded?.let {
                AppPreferences.instance.putString("brand_encoded", it)
            }
        }

        val size = response?.data?.brand?.stores?.size ?: 0

        if (size > 0) {
            awaitingNearestStores = false
        }

        pageNumber++
        stores.addAll(response?.data?.brand?.stores ?: listOf())

        // The count covers all pages loaded so far. An empty first page shows the generic error.
        // One store is wrapped in a new single-item list, and more than one passes the shared list
        // itself.
        when (stores.size) {
            0 -> {
                showError(null)
            }
            1 -> {
                showStores(listOf(stores.first()))
            }
            else -> showStores(stores)
        }
    }

    private fun showBrandInfoError() {
        errorMessageId.value = R.string.brand_info_error
    }

    /**
     * A null location, from the 30-second timeout, shows an error. A 0.0/0.0 location, the no-fix
     * placeholder, shows the stores already loaded with no retry. It warns that GPS is off unless
     * the settings dialog was just opened. Any other fix is sent to the nearest-store endpoint.
     */
    private fun findNearestStoreByLatLng(location: Location?) {
        retryListener = View.OnClickListener { view -> findNearestStore(view.findActivity() as Activity) }
        if (location == null) {
            errorMessageId.value = R.string.brand_info_error
            loadingVisibility.value = View.GONE
            return
        } else if (location.latitude == 0.0 && location.longitude == 0.0) {
            showStores(stores)
            hideProgress()
            retryListener = null
            if (!gpsSettingsShown) {
                errorMessageId.value = R.string.gps_not_on
            }
            return
        }

        subscription = app.webservices
                .findNearestStore(AppSettings.default.brand, location.latitude.toString(), location.longitude.toString())
                .compose(DefaultSchedulers.create<NearestStoreResponse>())
                .doOnSubscribe { showLoading() }
                .doOnTerminate { onRequestFinished() }
                .subscribe({ onNearestStoreLoaded(it) }, { showGenericError() })
    }

    /**
     * The loaded stores are shown first, whatever the response. On success with a store it
     * navigates straight to that store. On success with no store it shows a text message instead.
     */
    private fun onNearestStoreLoaded(response: NearestStoreResponse?) {
        showStores(stores)
        if (response?.statusType != BaseResponse.Status.Success) {
            retryListener = null
            errorMessageId.value = R.string.no_store_near_you
            return
        }
        response?.data?.store?.let { selectStore(it) }
                ?: showError(app.getString(R.string.no_store_near_you))

    }

    private fun showGenericError() {
        errorMessageId.value = R.string.generic_error
    }

    /**
     * Play Services connection codes are mapped to specific messages. Any other code, or any other
     * exception, gets the generic connection error.
     */
    private fun getErrorMessageRes(throwable: Throwable): Int {
        if (throwable is GoogleAPIConnectionException) {
            when (throwable.connectionResult?.errorCode) {
                ConnectionResult.API_UNAVAILABLE,
                ConnectionResult.SERVICE_INVALID,
                ConnectionResult.SERVICE_DISABLED,
                ConnectionResult.SERVICE_MISSING,
                ConnectionResult.SERVICE_MISSING_PERMISSION -> return R.string.play_services_connection_error
                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> return R.string.please_update_play_services
                ConnectionResult.SERVICE_UPDATING -> return R.string.play_services_updating_wait
            }
        }
        return R.string.play_services_connection_error
    }

    override fun onCleared() {
        super.onCleared()
        subscription?.unsubscribe()
    }

    companion object {
        /**
         * The request code that onActivityResult matches for the GPS settings dialog.
         */
        private const val REQUEST_CHECK_SETTINGS = 5003
    }
}
