/*
 * Reads the selected store id from preferences, observes that store from the database and, the
 * first time a store arrives, requests that store's delivery fees from the web service. A good
 * answer becomes a map action. If the fragment's map is not set yet, the action is parked in
 * pendingMapAction for the fragment to run later. The single subscription field both blocks repeat
 * requests and is cancelled on destroy.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import android.os.Bundle
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.fragments.DeliveryFeesMapFragment
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.wrapper.DeliveryFeesResponse
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.filetDoChef.R
import rx.Subscription

/**
 * Loads the current store's delivery areas and hands them to the map once it is ready.
 */
class DeliveryFeesMapPresenter : SimplePresenter<DeliveryFeesMapFragment>() {

    private val mStoreRepository by lazy { StoreRepository() }
    private var storeLiveData: CachedLiveData<BasicStore?>? = null
    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing preference gives id 0, which is passed to the repository as it is.
        val storeId = AppPreferences.instance.getLong("store_id", 0L)
        storeLiveData = CachedLiveData(mStoreRepository.getBasicStoreById(storeId))
        // The fees are asked once, for the first store the database gives.
        storeLiveData!!.observe(this, Observer<BasicStore?> { store ->
            if (store != null && subscription == null) {
                loadDeliveryFees(store)
            }
        })
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        subscription = null
        super.onDestroy()
    }

    private fun loadDeliveryFees(store: BasicStore) {
        // A store without an encoded name is requested with an empty string.
        subscription = app.webservices.deliveryFees(AppSettings.default.brand, store.encodedName ?: "")
            .compose(DefaultSchedulers.create())
            .subscribe(object : OnNextSubscriber<DeliveryFeesResponse>() {
                override fun onNext(response: DeliveryFeesResponse) {
                    // Any status other than exactly "success" counts as a failure and shows the
                    // generic error, not the network one.
                    if (response.status() != "success") {
                        runWhenAttached { it.showError(app.getString(R.string.generic_error)) }
                        return
                    }
                    // A missing data block or fee list becomes an empty list, so the map still
                    // gets an action for the store.
                    val fees = response.data()?.fees() ?: emptyList()
                    runWhenAttached {
                        val action = DeliveryFeesMapFragment.ShowDeliveryFeesAction(it, store, fees)
                        // Before the map is ready the areas wait for onMapReady.
                        if (it.map != null) action() else it.pendingMapAction = action
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    runWhenAttached { it.showError(app.getString(R.string.generic_network_error)) }
                }
            })
    }
}
