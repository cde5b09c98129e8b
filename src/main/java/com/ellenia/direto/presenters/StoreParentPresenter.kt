/*
 * Drives a store's parent screen by observing the signed-in user, the chosen store, the cart and
 * the last order, and passing each change to the attached fragment through runWhenAttached.
 * onCreate wires the user and menu-text observers, and onRestoreState resolves the store from
 * saved state or from the stored basic stores. onGotBasicStore then applies the store's colour,
 * saves its id, registers the push token and sets up the cart. Push registration, the cart button
 * and the age check all read the store field, so it must be assigned first. onDestroy cancels the
 * Rx subscriptions and drops the cached responses.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.cookpad.puree.Puree
import com.ellenia.direto.R
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.Webservices
import com.ellenia.direto.fragments.StoreParentFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.entity.BasicStoreInterface
import com.ellenia.direto.model.entity.Order
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.Text
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.BusinessHoursResponse
import com.ellenia.direto.model.wrapper.CategoriesResponse
import com.ellenia.direto.model.wrapper.LoginResponse
import com.ellenia.direto.model.wrapper.LoyaltyResponse
import com.ellenia.direto.model.wrapper.StoreResponse
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.repositories.InvoiceRepository
import com.ellenia.direto.repositories.OrderRepository
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.TextRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.filetDoChef.R as ThemeR
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import rx.Subscription
import timber.log.Timber

class StoreParentPresenter : SimplePresenter<StoreParentFragment>() {
    val mAddressRepository by lazy { AddressRepository() }
    private var categoriesSubscription: Subscription? = null
    private var storeResponseSubscription: Subscription? = null
    private var businessHoursSubscription: Subscription? = null

    private var created = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        created = true

        mUserLiveData.observe(this, Observer { user ->
            if (user == null) {
                runWhenAttached { view ->
                    if (view.userChanged != false) {
                        if (view.userChanged == true) {
                            view.currentTabSelected = 0
                            view.navigationStack.clear()
                        }

                        view.showNavigationItems(listOf(
                                "menu",
                                "authentication",
                                "cart"
                        ))
                        view.userChanged = false
                    }
                }
            } else {
                // If the user arrives before the store is known, store is null here and the token
                // is registered later by onGotBasicStore.
                store?.let { registerPushToken(it.id) }
                runWhenAttached { view -> view.setUser(user) }
            }
        })

        // A null cached user with a stored token means the session outlived the local user row, so
        // the user is fetched again. AppSettings.default.store!! throws if no store code is
        // configured.
        CachedLiveData(mUserRepository.userLiveData).observe(this, Observer { user ->
            if (user == null) {
                if (UserRepository.isLoggedIn) {
                    val observable = webservices.retrieveUser(AppSettings.default.brand, AppSettings.default.store!!, UserRepository.token)
                            .compose(DefaultSchedulers.create())
                    observable.subscribe(object: OnNextSubscriber<Any>() {
                        override fun onNext(response: Any?) {
                            response as LoginResponse
                            // All three checks are needed because login takes the token string.
                            // The !! on the next lines relies on them.
                            if (response.statusType === BaseResponse.Status.Success && response.data?.user != null && response.data?.token != null) {
                                val loggedUser = response.data!!.user!!
                                mUserRepository.login(loggedUser, response.data!!.token!!.token!!, null)
                                runWhenAttached { view -> view.setUser(loggedUser) }
                            } else {
                                mUserRepository.logout()
                            }
                        }

                        override fun onError(error: Throwable?) {
                            runWhenAttached { _ -> mUserRepository.logout() }
                        }
                    })
                }
            }
        })

        mTextRepository.getText(Text.Keys.Menu).observe(this, Observer { text ->
            runWhenAttached { view ->
                view.menuTitle = text ?: ""
                // The item's title comes from the view's onAddressAction(), read after menuTitle
                // has been updated. The bottom bar is then refreshed so the change is drawn.
                view.navigationItems["menu"]?.navigationItem?.setTitle(view.onAddressAction())
                view.view!!.findViewById<AHBottomNavigation>(R.id.bottom_navigation).refresh()
            }
        })
    }

    /**
     * A store saved in the bundle wins. Otherwise, if AppSettings holds a store code, the basic
     * stores are observed. If neither holds, store stays null and nothing store-related is set up.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState?.getParcelable<Store?>("store") != null) {
            onGotBasicStore(savedInstanceState.getParcelable("store") as Store)
        } else if (AppSettings.default.store != null) {
            storeLiveData = mStoreRepository.getBasicStores()
            storeLiveData?.observe(this, android.arch.lifecycle.Observer { basicStore ->
                basicStore?.let {
                    // Emissions for other stores are ignored. Each matching emission runs
                    // onGotBasicStore again.
                    if (AppSettings.default.store == basicStore.encoded) {
                        onGotBasicStore(basicStore)
                    }
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()

        orderRepository.findLastOrderByStoreId(AppSettings.default.id).observe(this, Observer { order ->
            runWhenAttached { view ->
                if (order == null) {
                    view.hideLastOrderFooter()
                } else {
                    when (order.status) {
                        // The footer is hidden when there is no order or the last order is Done or
                        // Rejected. Every other status shows it with that order.
                        Order.StatusType.Done, Order.StatusType.Rejected -> view.hideLastOrderFooter()
                        else -> view.showLastOrderFooter(order)
                    }
                }
            }
        })
    }

    /**
     * Assigned only by onGotBasicStore.
     */
    var store: BasicStoreInterface? = null

    val appPreferences by lazy { AppPreferences.instance }

    private val mStoreRepository by lazy { StoreRepository() }
    private var storeLiveData: LiveData<BasicStore?>? = null
    val mCartRepository by lazy { CartRepository() }
    val mInvoiceRepository by lazy { InvoiceRepository() }
    private val mUserLiveData by lazy { mUserRepository.userLiveData }
    val mUserRepository by lazy { UserRepository() }

    var basicStoreSubscription: Subscription? = null

    val mOrderRepository: OrderRepository by lazy { OrderRepository() }
    private val mTextRepository by lazy { TextRepository() }
    /**
     * This is a second OrderRepository instance, separate from mOrderRepository, and it is the one
     * the footer observer uses.
     */
    private val orderRepository by lazy { OrderRepository() }

    private var categoriesResponse: CategoriesResponse? = null
    private var storeResponse: StoreResponse? = null
    private var businessHoursResponse: BusinessHoursResponse? = null
    private var loyaltyResponse: LoyaltyResponse? = null

    /**
     * Hash of the token the server has confirmed. 0 means none yet.
     */
    private var registeredTokenHash = 0
    private var pushSubscription: Subscription? = null
    /**
     * Hash of the token whose registration is in flight. It is reset to 0 once that registration
     * succeeds.
     */
    private var lastTokenHash = 0

    private fun registerPushToken(storeId: Long) {
        // An id of 0 is treated as no store.
        if (storeId == 0L) return

        val instanceId = FirebaseInstanceId.getInstance()
        // If Firebase has no token yet, the method returns without trying the saved one.
        val freshToken = instanceId.token ?: return
        if (freshToken.isNotEmpty()) {
            appPreferences.putString("pushToken", freshToken)
        }
        val pushToken = appPreferences.getString("pushToken", "")
        val pushTokenHash: Int = pushToken.hashCode()
        // An empty saved token, or one already confirmed, needs no call.
        if (pushToken.isEmpty() || registeredTokenHash == pushTokenHash) {
            return
        }
        // skip while the same token is still being registered
        if (lastTokenHash != pushTokenHash || pushSubscription?.isUnsubscribed != false) {
            FirebaseMessaging.getInstance().subscribeToTopic("store-$storeId")
            lastTokenHash = pushTokenHash
            pushSubscription = DeliveryApplication.getInstance().registerPushToken(pushToken, object : OnNextSubscriber<Any>() {
                override fun onNext(response: Any?) {
                    registeredTokenHash = lastTokenHash
                    lastTokenHash = 0
                    Timber.d("New push token registered for storeId %d", storeId)
                }
            })
        }
    }

    private fun setupCart(store: BasicStoreInterface) {
        // Everything below runs in the repository's callback once the cart exists.
        mCartRepository.createCartIfNeeded(store.id) {
            // The address the store was opened with (takeout, from the main screen) is the cart's.
            runWhenAttached { view ->
                view.arguments?.getParcelable<Address>("param_default_address")?.let { mAddressRepository.saveAddress(it, store.id) {} }
            }
            // This uses this.store rather than the parameter. onGotBasicStore assigns both to the
            // same store before calling setupCart.
            updateCartButton(this.store!!)
            // Each change to the cart re-runs updateCartButton.
            mCartRepository.getCartWithItems(store.id).observe(this, Observer { updateCartButton(store) })
        }
    }

    fun updateCartButton(store: BasicStoreInterface) {
        CachedLiveData(mCartRepository.getCartWithItems(store.id)).observe(this, Observer { cartWithItems ->
            runWhenAttached { view ->
                view.mNumberOfItemsInCart = cartWithItems?.items?.sumBy { it.item?.quantity ?: 0 } ?: 0
                view.refreshCartButton()
            }
        })
    }

    /**
     * Color.parseColor throws on an unparseable colour before anything is assigned. store must be
     * set before the age check below, which dereferences it with !!.
     */
    private fun onGotBasicStore(basicStore: BasicStoreInterface) {
        AppSettings.default.color = Color.parseColor(basicStore.color)
        store = basicStore
        appPreferences.putLong("store_id", basicStore.id)
        appPreferences.putString("store_encoded", basicStore.encoded)
        registerPushToken(basicStore.id)
        observeCartRepository(basicStore.id)
        setupCart(basicStore)

        runWhenAttached { view ->
            val color = Color.parseColor(basicStore.color)
            view.view!!.findViewById<AHBottomNavigation>(R.id.bottom_navigation).accentColor = ColorUtil.getContrastColor(color, ContextCompat.getColor(view.activity!!, ThemeR.color.white))
            StatusBarColor.setColor(view.requireActivity(), color, true)
        }


        // A null ageRestrictionEnabled counts as disabled.
        if (isAgeWarningDismissed() == false && basicStore.ageRestrictionEnabled == true) {
            runWhenAttached { view -> view.showAgeAlert() }
        }
    }

    /**
     * The loyalty reward and the member-get-member prize belong to the user who logged out, so
     * they leave the cart.
     */
    fun onLogout() {
        // Without a store there is no cart to clean, so nothing happens.
        store?.let {
            mCartRepository.deleteLoyalty(it.id)
            mCartRepository.removeMemberGetMember(it.id)
        }
    }

    /**
     * Attaches the cart-clearing observer and the cart-count observer for the given store.
     */
    fun observeCart(store: BasicStoreInterface) {
        observeCartRepository(store.id)
        updateCartButton(store)
    }

    private fun observeCartRepository(storeId: Long) {
        CachedLiveData(mCartRepository.loadCart(storeId)).observe(this, Observer {
            // A cart still flagged as new is emptied, keeping its address, when observed for this store.
            if (it?.isNewCart == true) {
                mCartRepository.clearCart(storeId)
            }
        })
    }

    val webservices: Webservices by lazy { DeliveryApplication.getInstance().getWebservices() }
    override fun onDestroy() {
        // Each subscription is cancelled and cleared, and the cached responses are dropped with
        // them.
        categoriesSubscription?.unsubscribe()
        categoriesSubscription = null
        basicStoreSubscription?.unsubscribe()
        basicStoreSubscription = null
        storeResponseSubscription?.unsubscribe()
        storeResponseSubscription = null
        businessHoursSubscription?.unsubscribe()
        businessHoursSubscription = null
        loyaltySubscription?.unsubscribe()
        loyaltySubscription = null
        categoriesResponse = null
        storeResponse = null
        businessHoursResponse = null
        loyaltyResponse = null
        // Puree.flush throws NotInitializedException when logging was never set up. That case is
        // ignored so destruction still reaches super.
        try {
            Puree.flush()
        } catch (ignored: Puree.NotInitializedException) {
        }
        super.onDestroy()
    }

    private var loyaltySubscription: Subscription? = null

    // a dismissed age warning stays dismissed for 15 minutes
    private fun isAgeWarningDismissed(): Boolean {
        // The key is per store, and store must be set. The stored value is the dismissal time, and
        // 0 means never dismissed, which gives false. For example, dismissed at T and checked at
        // T+10 min: T ≥ T−5 min, so it is still dismissed. At T+20 min the check fails.
        val timestamp = appPreferences.getLong("dismissed_age_warning_${store!!.id}", 0L) ?: 0L
        return timestamp >= System.currentTimeMillis() - 1000 * 60 * 15
    }
}
