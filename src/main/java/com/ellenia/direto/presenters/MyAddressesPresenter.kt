/*
 * Loads the signed-in user's viable delivery addresses for the store saved in preferences and
 * passes them to the addresses fragment. onCreate reads the stored store id and observes that
 * store, and each non-null store sets the encoded name and calls loadAddresses. loadAddresses asks
 * a signed-out user to act on addresses; otherwise it makes the web request and caches the result
 * in addressesResponse, which onGotResponse shows. Every view call goes through runWhenAttached,
 * and onDestroy cancels a pending request.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import android.os.Bundle
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.AddressParentFragment
import com.ellenia.direto.fragments.MyAddressesFragment
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.wrapper.AddressesResponse
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.Utils
import com.ellenia.filetDoChef.R
import icepick.State
import rx.Subscriber
import rx.Subscription

class MyAddressesPresenter : SimplePresenter<MyAddressesFragment>() {

    /** The last addresses response.  */
    var addressesResponse: AddressesResponse? = null
    var origin: String? = null
    private val mStoreRepository: StoreRepository by lazy { StoreRepository() }
    private val mUserRepository: UserRepository by lazy { UserRepository() }
    val addressRepositoryLazy = lazy { AddressRepository() }

    private var subscription: Subscription? = null

    private var storeLiveData: CachedLiveData<Store?>? = null

    @State
    @JvmField
    var mStoreId: Long? = null

    @State
    @JvmField
    var mStoreEncodedName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing preference gives 0L, and that id is still passed to getStoreById.
        mStoreId = AppPreferences.instance.getLong("store_id", 0L)
        val storeLiveData = mStoreRepository.getStoreById(mStoreId!!)
        this.storeLiveData = CachedLiveData(storeLiveData)
        // The presenter is the lifecycle owner here. A null store is ignored, so addresses load
        // only once a store is known, because the request needs its encoded name.
        this.storeLiveData!!.observe(this, object : Observer<Store?> {
            override fun onChanged(store: Store?) {
                if (store != null) {
                    mStoreEncodedName = store.encodedName
                    loadAddresses()
                }
            }

        })
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        super.onRestoreState(savedInstanceState)
        // Expects a non-null bundle. A missing key gives an empty origin, which later selects
        // "checkout" for the request.
        origin = savedInstanceState!!.getString(AddressParentFragment.ignoreDeliveryAreaKey, "")
    }

    /**
     * Request all addresses.
     */
    fun loadAddresses() {
        // A signed-out user gets onAddressAction and no request is made.
        if (!UserRepository.isLoggedIn) {
            runWhenAttached { view!!.onAddressAction() }

        } else {
            runWhenAttached {
                view!!.hideNotLogged()
                view!!.showLoading()
            }

            // Only one request is made at a time; later calls reuse the stored response, or do
            // nothing while it is still pending. A failed request is made again on the next call.
            if (subscription == null) {
                runWhenAttached { view!!.showLoading() }

                val observable = DeliveryApplication.getInstance().webservices
                        .viableAddresses(
                                AppSettings.default.brand,
                                mStoreEncodedName,
                                if (Utils.isNullOrEmpty(origin))
                                    "checkout"
                                else
                                    "",
                                UserRepository.token)
                        .compose(DefaultSchedulers.create())
                val addressesSubscriber = object : Subscriber<AddressesResponse>() {

                    override fun onCompleted() {
                        runWhenAttached { view!!.hideLoading() }
                    }

                    override fun onError(e: Throwable) {
                        // Clearing the subscription lets the next loadAddresses call send a fresh
                        // request instead of waiting on a dead one.
                        subscription = null
                        // The error message and the loading state are handled in separate attach
                        // callbacks.
                        runWhenAttached { view!!.showError(app.getString(R.string.generic_error)) }
                        runWhenAttached { view!!.hideLoading() }
                    }

                    override fun onNext(response: AddressesResponse) {
                        // The response is cached before it is shown, so later loadAddresses calls
                        // can redisplay it without a network call.
                        addressesResponse = response
                        onGotResponse(response)
                    }
                }
                subscription = observable.subscribe(addressesSubscriber)
            } else if (addressesResponse != null) {
                onGotResponse(addressesResponse!!)
            }
        }
    }

    override fun onDestroy() {
        if (subscription != null) {
            // Unsubscribing stops callbacks from a pending request after the presenter is
            // destroyed.
            subscription!!.unsubscribe()
            subscription = null
        }
        super.onDestroy()
    }

    /** On got response.
     *
     * @param response the addresses response
     */
    private fun onGotResponse(response: AddressesResponse) {
        runWhenAttached {
            view!!.hideLoading()
            // A response without data shows an empty list, so the view still leaves the loading
            // state.
            view!!.showAddresses(
                    if (response.data != null)
                        response.data!!.addresses
                    else
                        ArrayList()
            )
        }
    }
}
