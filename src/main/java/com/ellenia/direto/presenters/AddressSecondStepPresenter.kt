/*
 * Handles the second step of entering an address: it checks the form fields, sends the address to
 * the backend and acts on the reply. onCreate builds a cached store lookup from the saved store
 * id. onRestoreState brings back the ignore-delivery-area value that every setAddress call sends.
 * confirmAddress validates first and only then calls processAddressConfirmation, which picks an
 * endpoint, subscribes and routes the response. All fragment work goes through runWhenAttached.
 */
package com.ellenia.direto.presenters

import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v4.util.ArrayMap
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.AddressParentFragment
import com.ellenia.direto.fragments.AddressSecondStepFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.wrapper.AddressResponse
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.OtherStoreRedirectDialog
import com.ellenia.direto.utils.TextHelper
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.filetDoChef.R
import com.google.android.gms.maps.model.LatLng
import rx.Observable
import rx.Subscription

class AddressSecondStepPresenter : SimplePresenter<AddressSecondStepFragment>() {
    private val addressRepository by lazy { AddressRepository() }
    /**
     * Holds the request in flight so a new confirmation can cancel it before starting another.
     */
    private var subscription: Subscription? = null
    /**
     * Set in onCreate from the store id kept in AppPreferences.
     */
    private var storeLiveData: CachedLiveData<BasicStore?>? = null
    /**
     * Starts empty and is replaced only by onRestoreState; it is passed to both setAddress
     * variants.
     */
    private var ignoreDeliveryArea = ""
    private val mStoreRepository by lazy { StoreRepository() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the preference default and the elvis fallback are 0L, so a missing store id becomes
        // a lookup of id 0.
        val storeId = AppPreferences.instance.getLong("store_id", 0L) ?: 0L
        storeLiveData = CachedLiveData(mStoreRepository.getBasicStoreById(storeId))
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        super.onRestoreState(savedInstanceState)
        // A null bundle or a missing key leaves the value as an empty string.
        ignoreDeliveryArea = savedInstanceState?.getString(AddressParentFragment.ignoreDeliveryAreaKey, "") ?: ""
    }

    /**
     * Clears all three field errors first so messages from an earlier attempt disappear. Then it
     * checks each field on its own, so every failing field shows its error at once. isValid comes
     * from the address alone, while the error text only reaches the view through runWhenAttached.
     */
    private fun validateForm(address: Address): Boolean {
        var isValid = true
        runWhenAttached { fragment ->
            fragment.view!!.findViewById<TextInputLayout>(com.ellenia.direto.R.id.number_wrapper).error = ""
            fragment.view!!.findViewById<TextInputLayout>(com.ellenia.direto.R.id.street_wrapper).error = ""
            fragment.view!!.findViewById<TextInputLayout>(com.ellenia.direto.R.id.neighborhood_wrapper).error = ""
        }
        if (!ValidationUtil.isNumberValid(address.number)) {
            runWhenAttached { fragment ->
                val errorMessage = app.getString(R.string.invalid_number)
                fragment.view!!.findViewById<TextInputLayout>(com.ellenia.direto.R.id.number_wrapper).error = errorMessage
            }
            isValid = false
        }
        // A street made only of whitespace counts as empty after trim.
        if (TextHelper.firstNonEmpty(address.street).trim().isEmpty()) {
            runWhenAttached { fragment ->
                val errorMessage = app.getString(R.string.invalid_street)
                fragment.view!!.findViewById<TextInputLayout>(com.ellenia.direto.R.id.street_wrapper).error = errorMessage
            }
            isValid = false
        }
        // Fails when neighborhood is null, empty or only whitespace.
        if (address.neighborhood?.trim().isNullOrEmpty()) {
            runWhenAttached { fragment ->
                val errorMessage = app.getString(R.string.invalid_neighborhood)
                fragment.view!!.findViewById<TextInputLayout>(com.ellenia.direto.R.id.neighborhood_wrapper).error = errorMessage
            }
            isValid = false
        }
        return isValid
    }

    /**
     * Nothing is sent when validation fails; shouldCheck decides between the check and set
     * endpoints further down.
     */
    fun confirmAddress(address: Address, shouldCheck: Boolean = false) {
        if (validateForm(address)) {
            processAddressConfirmation(address, shouldCheck)
        }
    }

    private fun processAddressConfirmation(address: Address, shouldCheck: Boolean) {

        runWhenAttached { fragment -> fragment.showLoading() }
        // Cancelling the earlier subscription means only the latest request's reply reaches the
        // UI.
        subscription?.takeIf { !it.isUnsubscribed }?.unsubscribe()

        val params = address.toParams("address")
        // Sent with every request variant, since the same params map is reused below.
        params["refreshAddressCoords"] = 1

        // Brand-only call used when no store is selected; it is replaced below when AppSettings
        // has a store.
        var observable: Observable<AddressResponse> = app.webservices.setAddress(
            AppSettings.default.brand, ignoreDeliveryArea, shouldCheck, params)

        val store = AppSettings.default.store
        if (store != null) {
            // With a store set, shouldCheck true calls checkAddress with a flat map, and false
            // calls the store-scoped setAddress.
            observable = if (shouldCheck) {
                val data = ArrayMap<String, String>()
                // Uses postalCode when zipcode is null.
                data["zipcode"] = address.zipcode ?: address.postalCode
                data["street"] = address.street
                data["number"] = address.number
                data["neighborhood"] = address.neighborhood
                data["city"] = address.city
                data["state"] = address.state
                data["geo_lng"] = address.longitude
                data["geo_lat"] = address.latitude
                data["complement"] = address.complement
                // Coordinates go out twice, under geo_lat/geo_lng and under lat/lng.
                data["lat"] = address.latitude
                data["lng"] = address.longitude
                app.webservices.checkAddress(AppSettings.default.brand, store, data)
            } else {
                app.webservices.setAddress(AppSettings.default.brand, store, ignoreDeliveryArea, shouldCheck, params)
            }
        }

        // The new subscription is stored so the next call can cancel it.
        subscription = observable
            .compose(DefaultSchedulers.create())
            .subscribe(object : OnNextSubscriber<AddressResponse>() {

                override fun onNext(addressResponse: AddressResponse) {

                    // The branches are tried in order and the first match wins. For example, a
                    // "success" status with no address falls through to the message branch or the
                    // generic error.
                    when {
                        addressResponse.status == "success" &&
                                addressResponse.data?.address != null -> {

                            // When no store was chosen yet and the reply names one, saves its
                            // brand (keeping the current brand if none is given) and its store.
                            // Later calls then take the store-scoped path.
                            if (AppSettings.default.store == null && addressResponse.data?.storeEncodedName != null) {
                                AppSettings.default.saveBrand(addressResponse.data?.brandEncodedName ?: AppSettings.default.brand)
                                AppSettings.default.store = addressResponse.data?.storeEncodedName
                            }

                            val deliveryFee = addressResponse.data?.address?.deliveryFee
                            val addressId = addressResponse.data?.address?.id
                            val latitude = addressResponse.data?.address?.latitude
                            val longitude = addressResponse.data?.address?.longitude

                            // Copies the submitted address with the server's id, coordinates and
                            // delivery fee before handing it to the fragment.
                            val successAddress = address.copy(id = addressId,
                                lat = latitude, lng = longitude, deliveryFee = deliveryFee)
                            runWhenAttached { fragment ->
                                fragment.onAddressAction().onAddressSelected(successAddress)
                            }
                        }

                        // Another store can deliver here, so a redirect dialog is offered. The id
                        // falls back to AppSettings.default.id, and the deep link and encoded name
                        // fall back to "".
                        AddressResponse.Code.OtherStoreCanDeliver == addressResponse.failCode
                                && null != addressResponse.data?.store?.name -> {
                            runWhenAttached { fragment ->
                                val id = addressResponse.data?.store?.id ?: AppSettings.default.id
                                val name = addressResponse.data?.store?.name!!
                                val deepLink = addressResponse.data?.store?.settings?.deepLink ?: ""
                                val encodedName = addressResponse.data?.store?.encodedName ?: ""
                                val context = fragment.context

                                // Without a context the dialog is silently skipped.
                                if (context != null) {
                                    OtherStoreRedirectDialog(context, encodedName, name, id, deepLink).show()
                                }
                            }
                        }

                        AddressResponse.Code.MoreInfoNeeded == addressResponse.failCode
                                && addressResponse.data?.address?.rawLatitude?.isNotEmpty() == true -> {

                            runWhenAttached { fragment ->
                                val latitude = addressResponse.data?.address?.rawLatitude?.toDouble()!!
                                val longitude = addressResponse.data?.address?.rawLongitude?.toDouble()!!
                                val latLng = LatLng(latitude, longitude)
                                // Stores the parsed coordinates on the fragment's address, then
                                // opens the map screen with request code 2 so the user can place
                                // the pin.
                                fragment.mAddress = fragment.mAddress!!.copy(lat = latLng.latitude.toString(), lng = latLng.longitude.toString())
                                val intent = IntentsFactory.addressMapIntent(fragment.activity, fragment.mAddress!!)
                                fragment.startActivityForResult(intent, 2)
                            }
                        }

                        // Shows the server's own message when there is one.
                        TextHelper.firstNonEmpty(addressResponse.message).isNotEmpty() -> {
                            runWhenAttached { fragment -> fragment.showError(addressResponse.message) }
                        }

                        else -> {
                            runWhenAttached { fragment -> fragment.showError(app.getString(R.string.generic_error)) }
                        }

                    }
                }

                // Loading is hidden here on normal completion, not in onNext.
                override fun onCompleted() {
                    runWhenAttached { fragment -> fragment.hideLoading() }
                }

                // A failed request shows the network error and also hides the loading indicator,
                // since onCompleted will not run.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    runWhenAttached { fragment -> fragment.showError(app.getString(R.string.generic_network_error)) }
                    runWhenAttached { fragment -> fragment.hideLoading() }
                }
            })
    }

}
