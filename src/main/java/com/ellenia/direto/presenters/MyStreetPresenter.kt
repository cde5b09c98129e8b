/*
 * Runs the first step of a street-search screen: it queries addresses by street text through a web
 * service, shows the matches on the attached fragment, and passes a chosen address to the
 * fragment's second step. In onCreate, a store id read from preferences is loaded into a cached
 * live data, and each update keeps the store and sets the step button to the configured color. The
 * last result list and its query are kept so the fragment can read them back. onDestroy
 * unsubscribes every held Rx subscription.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.AppCompatButton

import com.ellenia.direto.R
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.hideKeyboard
import com.ellenia.direto.fragments.MyStreetFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.wrapper.AddressesResponse
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.CachedLiveData

import rx.Subscriber
import rx.Subscription

class MyStreetPresenter : SimplePresenter<MyStreetFragment>() {

    private var autoCompleteSubscription: Subscription? = null
    private var addressSubscription: Subscription? = null
    private var storeSubscription: Subscription? = null
    private var subscription: Subscription? = null
    private var addresses: List<Address>? = null
    private val mStoreRepository: StoreRepository? by lazy { DeliveryApplication.getStoreRepository() }
    private var lastQuery: String? = null
    private lateinit var mStoreLiveData: CachedLiveData<Store?>
    private var store: Store? = null

    /**
     * Returns an empty list until a successful search has filled addresses.
     */
    val getAddresses: List<Address>
        get() = addresses ?: mutableListOf()
    val getLastQueryOrEmpty: String
        get() = lastQuery.orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The store id defaults to 0L when the preference is absent, and the elvis also turns a
        // null return into 0L.
        mStoreLiveData = CachedLiveData(mStoreRepository!!.getStoreById(AppPreferences.instance.getLong("store_id", 0L)
                ?: 0L))
        // Passing this as the lifecycle owner ties delivery of store updates to the presenter's
        // lifecycle.
        mStoreLiveData.observe(this, Observer<Store?> { store ->
            this.store = store
            runWhenAttached {
                // The color comes from AppSettings, not from the observed store, so every update
                // applies the same value.
                AppSettings.default.color.let { color ->
                    it.mColor = color
                    it.view?.findViewById<AppCompatButton>(R.id.change_street_button_first_step)?.setTextColor(color)
                }
            }
        })

    }

    /**
     * Each subscription is unsubscribed and nulled before super runs, so no pending network
     * callback reaches the fragment afterwards.
     */
    override fun onDestroy() {
        autoCompleteSubscription?.unsubscribe()
        autoCompleteSubscription = null

        addressSubscription?.unsubscribe()
        addressSubscription = null

        storeSubscription?.unsubscribe()
        storeSubscription = null

        subscription?.unsubscribe()
        subscription = null

        super.onDestroy()
    }

    fun loadAutoCompleteAddresses(s: String){
        runWhenAttached {
            // Clearing the error first keeps a message from an earlier search from staying on
            // screen.
            it.view!!.findViewById<TextInputLayout>(R.id.address_wrapper).error=""
        }
        // A query such as "   " trims to empty, so it shows invalid_street and returns without
        // calling the network.
        if (s.trim { it <= ' ' }.isEmpty()){
            runWhenAttached {
                it.view!!.findViewById<TextInputLayout>(R.id.address_wrapper).error=app.getString(com.ellenia.filetDoChef.R.string.invalid_street)
            }
            return
        }
        // Cancelling the previous search stops an older response from replacing the list for a
        // newer query.
        autoCompleteSubscription?.unsubscribe()
        runWhenAttached {
            it.showLoading()
        }
        var webserviceCall = DeliveryApplication.getInstance().webservices.addressByStreet(AppSettings.default.brand, s)
        // A configured store id narrows the street lookup
        if (!AppSettings.default.store.isNullOrEmpty()) {
            // The call that includes the store replaces the brand-only call built just above.
            webserviceCall = DeliveryApplication.getInstance().webservices.addressByStreet(AppSettings.default.brand, AppSettings.default.store
                    ?: "", s)
        }
        autoCompleteSubscription = webserviceCall
                .compose(DefaultSchedulers.create())
                .subscribe(object : Subscriber<AddressesResponse>(){
                    override fun onCompleted() {
                       runWhenAttached { it.hideLoading() }
                    }

                    // Under RxJava, onCompleted never follows onError, so the loading indicator
                    // must also be hidden here.
                    override fun onError(e: Throwable) {
                        runWhenAttached {
                            it.showError(app.getString(com.ellenia.filetDoChef.R.string.generic_network_error))
                            it.hideLoading()
                        }
                    }

                    override fun onNext(response: AddressesResponse) {
                          // A non-success status and a missing or empty list both end in
                          // no_address_found; only the else branch stores results.
                          when {
                              response.statusType != BaseResponse.Status.Success -> runWhenAttached { it.showError(app.getString(com.ellenia.filetDoChef.R.string.no_address_found))}
                              response.data?.addresses == null || response.data?.addresses?.isEmpty()!!  ->
                                  runWhenAttached {
                                      it.showError(app.getString(com.ellenia.filetDoChef.R.string.no_address_found))
                                  }
                              else ->{
                                response.data?.addresses?.let { list ->
                                    addresses = list
                                    lastQuery = s
                                    runWhenAttached {
                                        it.hideAddressList()
                                        it.showAddressList(list, lastQuery!!)
                                    }
                                }
                              }
                          }

                    }

                })

    }

    /**
     * Selecting an address only changes the UI, and the presenter does not store the chosen
     * address.
     */
    fun selectAddress(address: Address) {
        runWhenAttached {
            it.hideAddressList()
            it.activity?.hideKeyboard()
            it.showSecondStep(address)
        }

    }

}
