/*
 * Drives the store screen: it picks the store to show from saved state, a link or the cached
 * store, fetches the store and its categories, and hands the results to the attached StoreFragment
 * through runWhenAttached. A fetched store is saved and its id is written to the "store_id"
 * preference, which whenStoreIsLoaded, getAddress and getSelectedAddress read back, so most
 * follow-up actions need a store response first. calculateStoreTime turns business hours into an
 * open or closed value on isOpenSubject, and menu clicks read that value before the address and
 * delivery-method steps.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.text.HtmlCompat
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.LiveDataExtensionsKt
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.extensions.getItemId
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.model.BusinessHourShift
import com.ellenia.direto.model.NotificationsResponse
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.model.entity.CustomPagesList
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.Text
import com.ellenia.direto.model.entity.Voucher
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.CategoriesResponse
import com.ellenia.direto.model.wrapper.StoreResponse
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.DateHelper
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.TextHelper
import com.ellenia.direto.utils.TimeFrame
import com.ellenia.direto.utils.Utils
import com.ellenia.filetDoChef.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import rx.Subscription
import rx.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Presenter for StoreFragment
 */
class StorePresenter : SimplePresenter<StoreFragment>() {
    /**
     * Last store response received. When no quiet refresh is running, loadByEncodedName replays it
     * at once while a new request is in flight.
     */
    private var storeResponse: StoreResponse? = null
    /**
     * Last categories response that had data. requestCategories replays it, and
     * onSearchButtonClicked builds the search list from it.
     */
    private var categoriesResponse: CategoriesResponse? = null
    /**
     * In-flight guard: loadByEncodedName starts a new store request only while this is null or
     * unsubscribed.
     */
    private var storeSubscription: Subscription? = null
    /**
     * In-flight guard for requestCategories. A categories request is skipped while this one is
     * still subscribed.
     */
    private var categoriesSubscription: Subscription? = null
    internal val mCartRepository by lazy { DeliveryApplication.getCartRepository() }
    /**
     * Kept so removeFreeDeliveryProgressObserver can detach the cart observer set up in
     * setupFreeDeliveryProgress.
     */
    private var freeDeliveryLiveData: LiveData<CartWithItems?>? = null
    private val mBusinessHourRepository by lazy { DeliveryApplication.getBusinessHourRepository() }
    private val webservices by lazy { DeliveryApplication.getInstance().webservices }
    private val mAddressRepository by lazy { DeliveryApplication.getAddressRepository() }
    val mStoreRepository by lazy { DeliveryApplication.getStoreRepository() }

    private val mTextRepository by lazy { DeliveryApplication.getTextRepository() }
    /**
     * Wraps the repository's current store. The fallback restore path in initializeBundle observes
     * it, and so does observeCategoriesAndBusinessHours.
     */
    private val cachedStore by lazy { CachedLiveData(mStoreRepository.getCurrentStore()) }
    private val userMessageRepository by lazy { DeliveryApplication.getUserMessageRepository() }

    /**
     * A BehaviorSubject keeps the latest open state, so onMenuItemClick's take(1) gets it at once.
     * If calculateStoreTime has not emitted yet, the click waits for the first value.
     */
    private val isOpenSubject = BehaviorSubject.create<Boolean>()
    /**
     * True once the free-delivery bar has been shown. While it is false, the next cart emission
     * plays the appearing animation first.
     */
    var freeDeliveryObserved = false
    /**
     * Set when only an encoded name was restored. The first successful store response then runs
     * setStoreFromObserver, which no earlier step has done.
     */
    private var storeEncodedPending = false
    var selectedItem: Item? = null
    /**
     * Set in onCreate and cleared by the first resetStoreLoad, so categories are requested
     * automatically only once per presenter.
     */
    var isFirstLoad = false


    /**
     * Resets isFirstLoad and registers the error receiver. errorReceiver unregisters itself after
     * its first broadcast, and onDestroy unregisters both receivers.
     */
    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        isFirstLoad = true

        val storeFilter = IntentFilter()
        storeFilter.addAction("ErrorFeedbackBroadcast")
        LocalBroadcastManager.getInstance(app).registerReceiver(errorReceiver, storeFilter)
    }

    /**
     * Sources are tried in a fixed order, and only the first present one is used: a parcelled
     * "store", then "store_encoded", then a non-zero "active_store" id looked up locally, and
     * otherwise the cached current store. Each path ends in loadByEncodedName, so a fresh response
     * always follows. A path that starts from a full Store object also calls setStoreFromObserver
     * right away.
     */
    fun initializeBundle(savedState: Bundle?, link: Intent?) {
        if (savedState?.getParcelable<Parcelable>("store") != null) {
            val store = savedState.getParcelable<Parcelable>("store") as Store
            setStoreFromObserver(store)
            loadByEncodedName(store.encodedName)
        } else if (savedState?.getString("store_encoded") != null) {
            // storeEncodedPending is set after the request starts, which relies on the response
            // being delivered asynchronously by DefaultSchedulers.
            loadByEncodedName(savedState.getString("store_encoded") ?: "")
            storeEncodedPending = true
        } else if (savedState != null && savedState.getLong("active_store") != 0L) {
            val storeId = savedState.getLong("active_store")
            // The lookup is asynchronous, so the voucher and item handling below runs before this
            // callback does.
            mStoreRepository.getStore(storeId) { store ->
                if (store == null) {
                    // Falls back to the encoded name when the store is not stored locally
                    val storeEncoded = savedState.getString("fb_store_encoded", "")
                    if (storeEncoded.isEmpty()) {
                        Timber.w("No store found and no fallback")
                    } else {
                        storeEncodedPending = true
                        loadByEncodedName(storeEncoded)
                    }
                } else {
                    setStoreFromObserver(store)
                    loadByEncodedName(store.encodedName)
                }
            }
        } else {
            // Runs again on every emission of the cached store. Null emissions are ignored.
            cachedStore.observe(this) { store ->
                if (store != null) {
                    setStoreFromObserver(store)
                    loadByEncodedName(store.encodedName)
                }
            }
        }

        val voucherCode = savedState?.getString("voucher_code")
        // The voucher receiver is registered only when a non-empty code was passed. It removes
        // itself after its first broadcast.
        if (voucherCode != null && voucherCode.isNotEmpty()) {
            val voucherFilter = IntentFilter()
            voucherFilter.addAction("VoucherWasAppliedBroadcast")
            LocalBroadcastManager.getInstance(app).registerReceiver(voucherReceiver, voucherFilter)
        }

        // A link's item stands in for a missing "item_id" extra.
        val itemId = if (savedState != null && savedState.containsKey("item_id")) savedState.getLong("item_id")
                else link?.getItemId() ?: 0
        if (itemId > 0) {
            // A positive id is kept so onGotCategoriesResponse can open that item once the
            // categories arrive. Zero or no id means none.
            itemIdToOpen = itemId
        }

        // Recomputes the open state only when the stored store resolves and isOpenSubject already
        // holds a value. On a first launch that value is usually still missing, so nothing
        // happens.
        onScheduleHour()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(app).unregisterReceiver(voucherReceiver)
        LocalBroadcastManager.getInstance(app).unregisterReceiver(errorReceiver)
    }

    /**
     * Order matters: setStoreModel assigns store, which setupFreeDeliveryProgress's callers and
     * requestBusinessHours rely on.
     */
    private fun setStoreFromObserver(store: Store) {
        setStoreModel(store)
        setupFreeDeliveryProgress(store)
        observeCategoriesAndBusinessHours()
    }

    /**
     * An empty name is logged and ignored. Each call adds another observer for the menu title
     * text.
     */
    fun loadByEncodedName(storeEncodedName: String) {
        if (storeEncodedName.isEmpty()) {
            Timber.e(Throwable(), "You should not request a store without store encoded_name")
            return
        }
        mTextRepository.getText(Text.Keys.Menu).observe(this, Observer { text ->
            runWhenAttached { view ->
                view.setMenuTitle(text)
            }
        })

        // While a previous request is still subscribed, the call does nothing beyond the title
        // observer. Otherwise, unless a quiet refresh has set storeLoadPending, it replays the
        // cached response or shows the wait indicator, and then fires a new request.
        if (storeSubscription == null || storeSubscription!!.isUnsubscribed) {
            if (!storeLoadPending) {
                if (storeResponse != null) {
                    onGotStoreResponse(storeEncodedName, storeResponse!!)
                } else {
                    runWhenAttached { view ->
                        view.showWaitResponse()
                    }
                }
            }
            storeSubscription = DeliveryApplication.getInstance().webservices
                .storeInfo(
                    AppSettings.default.brand,
                    storeEncodedName
                )
                .compose(DefaultSchedulers.create())
                .subscribe(object : OnNextSubscriber<StoreResponse>() {
                    // Every emission goes through onGotStoreResponse, which persists the store and
                    // updates the UI.
                    override fun onNext(response: StoreResponse) {
                        onGotStoreResponse(storeEncodedName, response)
                    }

                    // Ends any quiet refresh and hides the wait indicator, even when no onNext
                    // arrived.
                    override fun onCompleted() {
                        storeLoadPending = false
                        runWhenAttached { view ->
                            view.dismissWaitResponse()
                        }
                    }
                })
        }
    }

    /**
     * True only during quietRefresh. It stops loadByEncodedName and requestCategories from showing
     * their progress UI or replaying cached responses.
     */
    var storeLoadPending = false

    /**
     * Requests categories only on the first call after onCreate. Later calls do nothing, so store
     * refreshes do not reload the menu.
     */
    private fun resetStoreLoad(store: Store?) {
        if (isFirstLoad) {
            isFirstLoad = false
            requestCategories(store)
        }
    }

    /**
     * Publishes the store id to AppSettings, where saveCartTimestamp reads it back, and sets up
     * the tabs. The info icon is hidden only when a custom page is named "about" and has a
     * positive id. The background progress is shown only when the store has neither a background
     * nor a cover image.
     */
    private fun setupStoreBasicInfo(store: Store) {
        AppSettings.default.id = store.id

        runWhenAttached { view ->
            view?.initTabsLayout(store)
        }

        val pages = store.customPages ?: CustomPagesList()
        val hasAbout = pages.any { page ->
            "about" == page.name && page.id!! > 0
        }

        if (hasAbout) {
            runWhenAttached { view ->
                view.hideNoStoreInfoIcon()
            }
        } else {
            runWhenAttached { view ->
                view.showNoStoreInfoIcon()
            }
        }

        if (store.backgroundImage != null || store.coverImage != null) {
            runWhenAttached { view ->
                view.hideBackgroundDrawableProgress()
            }
        } else {
            runWhenAttached { view ->
                view.showBackgroundDrawableProgress()
            }
        }
    }

    /**
     * A null or zero minimum means the store has no free-delivery threshold, so no cart observer
     * is attached.
     */
    private fun setupFreeDeliveryProgress(store: Store) {
        val freeDeliveryMinPrice = store.settings.freeDeliveryMinValue ?: return
        if (freeDeliveryMinPrice == 0.0) {
            return
        }
        freeDeliveryLiveData = mCartRepository.getCartWithItems(store.id)
        freeDeliveryLiveData?.observe(this, Observer { cart ->
            if (cart == null || view == null) {
                return@Observer
            }
            if (!freeDeliveryObserved)
                runWhenAttached { view ->
                    view.freeDeliveryAppearingAnimation()
                }
            // Example: minimum 50.0 and subtotal 20.0 give a difference of 30.0 and a ratio of 0.4
            // for the progress. A subtotal of 60.0 gives -10.0 and the "attained" state.
            val feeDifference = freeDeliveryMinPrice - cart.subtotal

            runWhenAttached { view ->
                if (feeDifference > 0) {
                    val doubleValue = cart.subtotal / freeDeliveryMinPrice
                    view.setFreeDeliveryRemainingValue(feeDifference, doubleValue)
                } else {
                    view.setFreeDeliveryAttainedValue()
                }
                // Set inside the attached block, so the appearing animation repeats until a view
                // has actually received the values.
                freeDeliveryObserved = true
            }

        })
    }

    /**
     * Resets the flag so the bar animates in again next time, then detaches every observer this
     * presenter placed on the cart LiveData.
     */
    fun removeFreeDeliveryProgressObserver() {
        freeDeliveryObserved = false
        runWhenAttached { view ->
            view.freeDeliveryDisappearingAnimation()
        }

        if (freeDeliveryLiveData != null)
            freeDeliveryLiveData!!.removeObservers(this)
    }

    /**
     * Each cached-store emission refreshes the header. It also recomputes the open state once
     * business hours have arrived, so a changed storeStatus or manualStatus is reflected without a
     * new hours request.
     */
    private fun observeCategoriesAndBusinessHours() {
        // Attach listener for triggering presenters business hour update
        cachedStore.observe(this) { store ->
            if (store != null) {
                setupStoreBasicInfo(store)
                if (businessHours != null) {
                    calculateStoreTime(
                        this@StorePresenter,
                        businessHours, store
                    )
                }
            }
        }
    }

    /**
     * store must be assigned first: requestBusinessHours dereferences it with !!.
     */
    private fun setStoreModel(store: Store) {
        this.store = store
        setupStoreBasicInfo(store)
        resetStoreLoad(store)
        requestBusinessHours()
        requestNotifications()
        requestUserMessages()
    }

    var businessHours: List<BusinessHour>? = null
    var menuItemClicked = false

    /**
     * Returns early when AppSettings has no stored store value. That value is also what this call
     * passes as the customer id.
     */
    private fun requestNotifications() {
        val customerId = AppSettings.default.store ?: return
        webservices
            .notifications(AppSettings.default.brand, customerId)
            .compose(DefaultSchedulers.create())
            .subscribe(object : OnNextSubscriber<NotificationsResponse>() {
                override fun onNext(notificationsResponse: NotificationsResponse) {
                    var hasUnreadNotifications = false
                    // return@forEach only skips to the next element. The loop still visits the
                    // whole list, and the flag stays true once set.
                    notificationsResponse.data?.notifications?.forEach { notification ->
                        if (notification.isRead == false) {
                            hasUnreadNotifications = true
                            return@forEach
                        }
                    }

                    // The fab is only ever shown here, never hidden.
                    if (hasUnreadNotifications) {
                        runWhenAttached { view ->
                            view.showNotificationFab()
                        }
                    }
                }
            })
    }

    /**
     * The observer stays registered, so every change to the stored hours updates businessHours and
     * recalculates the open state.
     */
    private fun requestBusinessHours() {
        mBusinessHourRepository
            .getBusinessHours(store!!.encodedName)
            .observe(this, Observer { hours ->
                businessHours = hours
                if (hours != null) {
                    calculateStoreTime(this@StorePresenter, hours, store)
                }
            })
    }

    private fun requestUserMessages() {
        userMessageRepository
            .getUserMessage()
            .observe(this, Observer { messages ->
                runWhenAttached { view ->
                    view.showUserMessages(messages)
                }
            })
    }

    /**
     * whenStoreIsLoaded refreshes store from the "store_id" preference before calculateStoreTime
     * uses it.
     */
    fun onScheduleHour() {
        whenStoreIsLoaded {
            if (isOpenSubject.hasValue())
                calculateStoreTime(this@StorePresenter, businessHours, store)
        }
    }

    /**
     * Works on a copy of the category list so the cached response is not changed. Featured items,
     * when present, are put first as an extra Category built from their name and products. Without
     * any categories response yet, the not-found message is shown.
     */
    fun onSearchButtonClicked() {
        val data = categoriesResponse?.data
        if (data != null) {
            val categories = ArrayList<Category>(data.categoryList ?: ArrayList<Category>())
            val featuredItems = data.featuredItems

            if (featuredItems != null) {
                categories.add(0, Category(
                    null,
                    featuredItems.name ?: "",
                    featuredItems.name?.lowercase() ?: "",
                    "",
                    0,
                    false,
                    featuredItems.products?.size,
                    featuredItems.products
                ))
            }
            runWhenAttached { view ->
                view.initSearchActivity(categories)
            }
            return
        }
        runWhenAttached { view ->
            view.showCategoriesNotFoundMessage()
        }
    }

    var store: Store? = null

    /**
     * Returns while a categories request is in flight. Otherwise, unless a quiet refresh is
     * running, it replays the cached menu or shows the products spinner, then fetches. store must
     * not be null.
     */
    private fun requestCategories(store: Store?) {
        if (categoriesSubscription != null && !categoriesSubscription!!.isUnsubscribed)
            return

        if (!storeLoadPending) {
            if (categoriesResponse != null) {
                onGotCategoriesResponse(categoriesResponse!!)
            } else {
                runWhenAttached { view ->
                    view.showProductsProgressBar()
                }
            }
        }

        categoriesSubscription = DeliveryApplication.getInstance().webservices
            .categories(AppSettings.default.brand, store!!.encodedName)
            .compose(DefaultSchedulers.create())
            .subscribe(object : OnNextSubscriber<CategoriesResponse>() {
                override fun onNext(response: CategoriesResponse) {
                    onGotCategoriesResponse(response)
                }
            })
    }

    /**
     * Everything runs only once a fragment is attached, and responses without data are dropped
     * without being cached. A pending itemIdToOpen is looked up across all products of all
     * categories. When it is found, the id is cleared so the item opens once: a dialog for
     * non-"ACTIVE" items, the item dialog otherwise. When it is not found, the id is kept for a
     * later response.
     */
    private fun onGotCategoriesResponse(response: CategoriesResponse) {
        runWhenAttached { fragment ->
            val data = response.data
            if (data != null) {
                categoriesResponse = response
                fragment.menuAdapter!!.updateData(data)
                fragment.categoriesLoaded.onNext(true)
                if ((itemIdToOpen ?: 0L) > 0L) {
                    val item = categoriesResponse?.data?.categoryList
                        ?.mapNotNull { category -> category.products }
                        ?.flatten()
                        ?.firstOrNull { it.id == itemIdToOpen }
                    if (item != null) {
                        itemIdToOpen = null
                        if (item.status != "ACTIVE") {
                            runWhenAttached { view ->
                                view.showItemUnavailableDialog(item)
                            }
                        } else {
                            fragment.openItemDialog(fragment, item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the store under the saved "store_id" (0 when unset) and runs the block once, after
     * refreshing store. The block never runs when no such store exists.
     */
    fun whenStoreIsLoaded(b: () -> Unit) {
        AppPreferences.instance.getLong("store_id", 0L)?.let {
            LiveDataExtensionsKt.observeOnce(mStoreRepository.getStoreById(it)) { s ->
                if (s != null) {
                    this.store = s
                    b.invoke()
                }
            }
        }
    }

    /**
     * A non-success status shows the failure UI but does not return, so any data in the response
     * is still processed.
     */
    private fun onGotStoreResponse(storeEncodedName: String, response: StoreResponse) {
        if (response.statusType != BaseResponse.Status.Success) {
            runWhenAttached { view ->
                view.dismissWaitResponse()
                view.onInitialResponseFail()
            }
        }

        storeResponse = response
        val fetchedStore = response.data
        if (fetchedStore != null) {
            val storeId = fetchedStore.id

            // Written before the save completes, so whenStoreIsLoaded can look up this id even
            // while the store row is still being stored.
            AppPreferences.instance.putLong("store_id", storeId)

            setBrandAndStoreName(response)

            if (storeEncodedPending && response.data != null) {
                storeEncodedPending = false
                setStoreFromObserver(response.data!!)
            }

            // After the store is saved, the callback reloads the hours, refreshes the header from
            // the saved copy and, on the first load, requests categories.
            updateStoreModel(response.data) {
                requestBusinessHours()
                setupStoreBasicInfo(store!!)
                resetStoreLoad(store)
            }
        } else {
            runWhenAttached { view ->
                view.dismissWaitResponse()
                view.showErrorMessage(
                    app.getString(R.string.store_not_found),
                    app.getString(R.string.store_closed_or_not_found, storeEncodedName)
                )
            }
        }
    }

    /**
     * The store must not be null. The callback receives the repository's saved copy, which
     * replaces the store field.
     */
    private fun updateStoreModel(store: Store?, b: () -> Unit) {
        mStoreRepository.saveStore(store!!) { savedStore ->
            this.store = savedStore
            b()
        }
    }

    /**
     * Stores the brand and the store name in the app settings
     * */
    private fun setBrandAndStoreName(response: StoreResponse) {
        // Nothing is saved unless a view is attached and visible.
        val v = view ?: return
        if (!v.isVisible()) {
            return
        }
        if (response.data == null) {
            // Reached only when the view is attached and isVisible() holds. A response without data throws
            // here.
            throw NullPointerException()
        }

        // Only the brand's name is checked for null, but its encoded name is what gets saved.
        if (response.data?.brand?.name != null) {
            AppSettings.default.saveBrand(response.data!!.brand!!.encodedName)
        }

        // An empty encoded name leaves the previous AppSettings store value in place.
        if (response.data!!.encodedName.isNotEmpty()) {
            AppSettings.default.store = response.data!!.encodedName
        }
    }

    /**
     * Emits synchronously and then completes. A null deliveryType counts as 0, and only 1 means
     * delivery.
     */
    fun getStoreDelivery(onNextSubscriber: OnNextSubscriber<Boolean>) {
        val result = Utils.coalesce(store!!.deliveryType, 0)
        onNextSubscriber.onNext(result == 1)
        onNextSubscriber.onCompleted()
    }

    /**
     * A missing address is reported as onCompleted with no onNext, which hasAddress maps to false.
     * The observer stays attached, so later address changes call the subscriber again.
     */
    fun getAddress(onNextSubscriber: OnNextSubscriber<Address>) {
        val storeId = AppPreferences.instance.getLong("store_id", 0L)

        val addressLiveData = mAddressRepository.getAddressById(storeId!!)
        CachedLiveData(addressLiveData)
            .observe(this, Observer<Address> { address ->
                if (address != null) {
                    onNextSubscriber.onNext(address)
                } else {
                    onNextSubscriber.onCompleted()
                }
            })
    }

    fun saveAddress(address: Address) {
        whenStoreIsLoaded {
            mAddressRepository.saveAddress(address, store!!.id) {}
        }
    }

    private var itemIdToOpen: Long? = null
    /**
     * Unregisters itself on the first broadcast, so each registration in initializeBundle shows at
     * most one voucher message.
     */
    private var voucherReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            LocalBroadcastManager.getInstance(app).unregisterReceiver(this)
            showVoucherMessage(this@StorePresenter, intent)
        }
    }

    /**
     * Also unregisters itself after the first error, so later error broadcasts get no dialog.
     */
    private var errorReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            LocalBroadcastManager.getInstance(app).unregisterReceiver(this)
            showErrorMessage(this@StorePresenter, intent)
        }
    }

    /**
     * Notifies the view first. Then, with a saved address, it goes to the delivery-method step.
     * Without one, it keeps the item in selectedItem and asks the view to pick an address.
     */
    fun proceedSelectMenuItem(selectedItem: Item) {
        runWhenAttached { view ->
            view.onMenuItemSelected(selectedItem)
        }
        val onNextSubscriber = object : OnNextSubscriber<Boolean>() {
            override fun onNext(hasAddress: Boolean) {
                if (hasAddress) {
                    startDeliveryMethodChooserAfterItemSelected(this@StorePresenter, selectedItem)
                } else {
                    this@StorePresenter.selectedItem = selectedItem
                    runWhenAttached { view ->
                        view.showSelectAddressDialog()
                    }
                }
            }
        }
        hasAddress(onNextSubscriber)
    }

    /**
     * Turns getAddress's two outcomes into a boolean: an address gives true, and completion
     * without one gives false.
     */
    private fun hasAddress(onNextSubscriber: OnNextSubscriber<Boolean>) {
        getAddress(object : OnNextSubscriber<Address>() {
            override fun onNext(selectedAddress: Address) {
                onNextSubscriber.onNext(true)
            }

            override fun onCompleted() {
                onNextSubscriber.onNext(false)
            }
        })
    }

    /**
     * Three outcomes. An "ACTIVE" item continues. A non-"ACTIVE" item with a non-empty
     * unavailableMessage shows the unavailable dialog. A non-"ACTIVE" item with no message does
     * nothing. For example, status "PAUSED" and message "Back soon" shows the dialog, while
     * "PAUSED" with an empty message is ignored.
     */
    fun onMenuItemClick(selectedItem: Item) {
        ga3.logEvent("menu", "view_item")
        var flag = false
        val isAvailableDisplay = selectedItem.unavailableMessage
        if (isAvailableDisplay != null && isAvailableDisplay.isNotEmpty()) {
            flag = true
        }

        if (flag || selectedItem.status == "ACTIVE") {
            if (flag && selectedItem.status != "ACTIVE") {
                runWhenAttached { view ->
                    view.showItemUnavailableDialog(selectedItem)
                }
                return
            }
            menuItemClicked = true

            // take(1) reads the current open state (or waits for the first one) and then
            // unsubscribes, so one click reacts only once.
            isOpenSubject
                .take(1)
                .subscribe(object : OnNextSubscriber<Boolean>() {
                    override fun onNext(isOpen: Boolean) {
                        if (!isOpen) {
                            runWhenAttached { view ->
                                view.onMenuClickWhenClosed(selectedItem)
                            }
                        } else {
                            proceedSelectMenuItem(selectedItem)
                        }
                    }
                })
        }
    }

    /**
     * pageIView is a presenter passed in, and its getStoreDelivery answers synchronously, so the
     * view is told about delivery or takeout within the same call.
     */
    fun startDeliveryMethodChooserAfterItemSelected(
        pageIView: StorePresenter,
        selectedItem: Item
    ) {
        ga3.logEvent("address", "view")

        pageIView.getStoreDelivery(object : OnNextSubscriber<Boolean>() {
            override fun onNext(isDelivery: Boolean) {
                pageIView.runWhenAttached { view ->
                    view.onDeliveryMethodChosen(selectedItem, isDelivery)
                }
            }
        })
    }

    /**
     * Builds a single header label from the cart's address fee rule, falling back to store
     * settings. The branches are checked in order and the first match wins. For example, with no
     * fee rule, no takeout, no free-delivery period, a minimum of 50.0 and a subtotal of 30.0, the
     * else branch shows the remaining 20.0. A minimum of 0.0 instead gives the store's fixed fee.
     */
    fun setUpDeliveryFeeTime(
        pageIView: StorePresenter,
        cart: Cart,
        selectedStore: Store
    ) {
        val mBillingSubTotal = cart.subtotalPrice
        val mDeliveryFeeRuleResponse = cart.address?.deliveryFee

        val deliveryFeeFixedValue = mDeliveryFeeRuleResponse?.value ?: 0.0
        val deliveryFeePercentage = mDeliveryFeeRuleResponse?.percentage ?: 0.0

        val isTakeOutStoreTime = cart.address?.isTakeout() ?: false
        val defaultDeliveryTime: Int = selectedStore.deliveryTime ?: 0
        val isDefaultDeliveryFeeFixed: Boolean = selectedStore.isDeliveryFeeFixed == true
        val selectedStoreDeliveryFee: Double = selectedStore.settings.freeDeliveryMinValue ?: 0.0

        val storeHasPeriodicDeliveryFee = !selectedStore.freeDeliveryPeriod.isNullOrEmpty()

        // The rule's waits win, then the store's min and max delivery times, then 0.
        val timeFrameRuleStoreDeliveryFee = TimeFrame(
            mDeliveryFeeRuleResponse?.minWait ?: selectedStore.minDeliveryTime ?: 0,
            mDeliveryFeeRuleResponse?.maxWait ?: selectedStore.maxDeliveryTime ?: 0
        ).format()

        // Used only for takeout: the store's single deliveryTime as both ends of the range.
        val timeFrameDefaultStoreDeliveryFee =
            TimeFrame(defaultDeliveryTime, defaultDeliveryTime).format()

        val deliveryTimeAndFeeLabel = when {
            // The first two branches need an empty cart (subtotal exactly 0.0) as well as a fee
            // rule.
            mDeliveryFeeRuleResponse != null && storeHasPeriodicDeliveryFee && mBillingSubTotal == 0.0 ->
                app.getString(
                    R.string.free_delivery_fee_period_and_time,
                    selectedStore.freeDeliveryPeriod,
                    timeFrameRuleStoreDeliveryFee
                )
            mDeliveryFeeRuleResponse != null && selectedStoreDeliveryFee != 0.0 && mBillingSubTotal == 0.0 ->
                app.getString(
                    R.string.free_delivery_fee_and_time,
                    selectedStoreDeliveryFee.formatCurrency(), timeFrameRuleStoreDeliveryFee
                )
            mDeliveryFeeRuleResponse != null && isDefaultDeliveryFeeFixed -> {
                app.getString(
                    R.string.fixed_delivery_fee_and_time,
                    deliveryFeeFixedValue.formatCurrency(), timeFrameRuleStoreDeliveryFee
                )
            }
            mDeliveryFeeRuleResponse != null -> {
                app.getString(
                    R.string.percent_delivery_fee_and_time,
                    TextHelper.formatPercent(app, deliveryFeePercentage),
                    timeFrameRuleStoreDeliveryFee
                )
            }
            isTakeOutStoreTime -> {
                app.getString(R.string.takeout_fee_and_time, timeFrameDefaultStoreDeliveryFee)
            }
            !storeHasPeriodicDeliveryFee && selectedStoreDeliveryFee == 0.0 -> {
                app.getString(
                    R.string.fixed_delivery_fee_and_time,
                    selectedStore.deliveryFee?.formatCurrency(),
                    timeFrameRuleStoreDeliveryFee
                )
            }
            else -> {
                // Reached only without a fee rule and without takeout, when a period exists or the
                // minimum is non-zero.
                if (mBillingSubTotal >= selectedStoreDeliveryFee)
                    HtmlCompat.fromHtml(app.getString(R.string.free_delivery_attained), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        .toString()
                else {
                    HtmlCompat.fromHtml(
                        app.getString(
                            R.string.free_delivery_remaining_value,
                            (selectedStoreDeliveryFee - mBillingSubTotal).formatCurrency()
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ).toString()
                }
            }
        }


        pageIView.runWhenAttached {
            it?.setDeliveryTimeAndFee(deliveryTimeAndFeeLabel)
        }

    }

    /**
     * Emits open or closed into isOpenSubject and updates the view. Null businessHours throws, and
     * so does a null store whenever it is needed. When any active day has an active shift, the
     * store flags alone decide the state for that day: storeStatus 1 plus a non-zero manualStatus
     * or alwaysOpen 1 means open. The next-opening lookup below is used only when no such shift
     * exists. The last active day processed sets the final state.
     */
    fun calculateStoreTime(
        pageIView: StorePresenter,
        businessHours: List<BusinessHour>?,
        selectedStore: Store?
    ) {
        if (businessHours == null) {
            throw NullPointerException()
        }

        // Next opening hour
        var nextOpeningBusinessHourShift: BusinessHourShift? = null
        var isBusinessHourOfCurrentDay = false
        for (businessHour in businessHours) {
            if (businessHour.active == true) {
                // Only the first active shift of the day is used. A day whose shifts are all
                // inactive is skipped.
                var currentShift: BusinessHourShift? = null
                for (shift in businessHour.shifts) {
                    if (shift.active == true) {
                        currentShift = shift
                        break
                    }
                }

                currentShift?.also {
                    if (selectedStore == null) {
                        throw NullPointerException()
                    }


                    var isOpen = false
                    val loadStoreStatusCluster3 =
                        selectedStore.storeStatus != null && selectedStore.storeStatus == 1


                    val ruleBasedDeliveryEnabled =
                        loadStoreStatusCluster3 && ((
                                selectedStore.manualStatus != null && selectedStore.manualStatus != 0) ||
                                selectedStore.settings.alwaysOpen == 1)

                    if (ruleBasedDeliveryEnabled) {
                        pageIView.isOpenSubject.onNext(true)
                        pageIView.whenStoreIsLoaded {
                            pageIView.runWhenAttached { view ->
                                view.setStoreOpen()
                            }
                        }
                        isOpen = true
                    }


                    if (!isOpen) {
                        pageIView.isOpenSubject.onNext(false)
                        pageIView.whenStoreIsLoaded {
                            pageIView.runWhenAttached { view ->
                                view.setStoreClosed()
                            }
                        }
                    }
                    // Set for any active day with an active shift, whichever weekday it is. This
                    // makes the fallback block below skip.
                    isBusinessHourOfCurrentDay = true
                }
            }

            // Runs for every entry, active or not, but only an entry whose weekday matches today
            // via DateHelper.getWeek is examined.
            val currentDayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            val now = System.currentTimeMillis()
            val businessCalendar = Calendar.getInstance()
            businessCalendar.timeInMillis = now
            val hour = SimpleDateFormat("HH:mm:ss", Locale.US).format(
                businessCalendar
                    .time
            )

            val dayToday = DateHelper.getWeek(currentDayOfWeek)
            if (dayToday == businessHour.weekday) {
                for (shift in businessHour.shifts) {
                    val currentNext = nextOpeningBusinessHourShift
                    // Times are compared as "HH:mm:ss" strings. Example: at "09:30:00", shifts
                    // opening at "08:00:00", "11:00:00" and "18:00:00" leave "11:00:00" as the
                    // next opening.
                    if (hour.compareTo(shift.openingTime) < 0 &&
                        (currentNext == null ||
                                (shift.openingTime.compareTo(currentNext.openingTime) < 0))
                    ) {

                        nextOpeningBusinessHourShift = shift
                    }
                }
            }
        }


        // Fallback when no active shift was found. Open requires storeStatus 1 and alwaysOpen 1;
        // manualStatus is not considered here. Otherwise the store is closed, with a next-opening
        // time today if one was found, or the not-specified-day view if none was.
        if (!isBusinessHourOfCurrentDay) {
            if (selectedStore == null) {
                throw NullPointerException()
            }
            val ruleBasedDeliveryEnabled =
                selectedStore.storeStatus != null && selectedStore.storeStatus == 1
                        && selectedStore.settings.alwaysOpen == 1

            if (ruleBasedDeliveryEnabled) {
                pageIView.isOpenSubject.onNext(true)
                pageIView.whenStoreIsLoaded {
                    pageIView.runWhenAttached { view ->
                        view.setStoreOpen()
                    }
                }
                return
            }

            val nextShift = nextOpeningBusinessHourShift
            if (nextShift != null) {
                pageIView.isOpenSubject.onNext(false)
                pageIView.whenStoreIsLoaded {
                    pageIView.runWhenAttached { view ->
                        view.setStoreClosedToBeOpenedAt(nextShift)
                    }
                }
            } else {
                pageIView.isOpenSubject.onNext(false)

                pageIView.whenStoreIsLoaded {
                    pageIView.runWhenAttached { view ->
                        view.setStoreOpenInNotSpecifiedDay(
                            pageIView, businessHours
                        )
                    }
                }
            }
        }
    }

    var pendingItem: Item? = null
    var waitingForCart = false

    /**
     * Alias of freeDeliveryObserved, so setting it controls whether the next cart emission
     * animates the bar in.
     */
    var freeDeliveryShown: Boolean
        get() = freeDeliveryObserved
        set(value) {
            freeDeliveryObserved = value
        }

    val showFreeDeliveryProgress: Boolean
        get() = freeDeliveryObserved

    val lastCategories: CategoriesResponse?
        get() = categoriesResponse

    /**
     * False when no store is loaded yet.
     */
    val deliveryAvailable: Boolean
        get() = store?.isDeliveryAvailable() ?: false

    /**
     * A null code becomes empty, which loadByEncodedName logs and ignores.
     */
    fun loadStore(storeCode: String?) {
        loadByEncodedName(storeCode ?: "")
    }

    /**
     * Reloads the store and its menu without the loading indicators, keeping what is shown.
     */
    fun quietRefresh() {
        val current = store ?: return
        storeLoadPending = true
        loadByEncodedName(current.encodedName)
        requestCategories(current)
    }

    fun promptSearch() {
        onSearchButtonClicked()
    }

    fun simulateSearchClick() {
        onSearchButtonClicked()
    }

    fun addItemToCart(item: Item) {
        onMenuItemClick(item)
    }

    fun clickItem(item: Item) {
        onMenuItemClick(item)
    }

    fun showItem(item: Item) {
        onMenuItemClick(item)
    }

    /**
     * Clears any pending scheduled item before going straight to the address and delivery steps,
     * with no open-state check.
     */
    fun selectItem(item: Item) {
        pendingItem = null
        proceedSelectMenuItem(item)
    }

    fun proceedWithOrder(item: Item) {
        proceedSelectMenuItem(item)
    }

    /**
     * Only records the item. Nothing here proceeds with it.
     */
    fun confirmSchedule(item: Item) {
        pendingItem = item
    }

    fun openItem(item: Item) {
        runWhenAttached { view ->
            view.openItemOptions(view, item)
        }
    }

    /**
     * Takeout comes as an address flagged isTakeOut; a cancelled choice leaves the address as it
     * was.
     */
    fun changeAddress(address: Address?) {
        address?.let { saveAddress(it) }
    }

    /**
     * Hands the address chosen for the current store, or null without one, and completes.
     */
    fun getSelectedAddress(subscriber: OnNextSubscriber<Address?>) {
        // The store id comes from the "store_id" preference that onGotStoreResponse writes,
        // defaulting to 0.
        val storeId = AppPreferences.instance.getLong("store_id", 0L) ?: 0L
        // Unlike getAddress, a null address is passed on through onNext(null) before completion,
        // and every later change repeats this.
        mAddressRepository.getAddressById(storeId).observe(this, AddressObserver(subscriber))
    }

    fun loadAddress(subscriber: OnNextSubscriber<Address?>) {
        getSelectedAddress(subscriber)
    }

    /**
     * Saves the schedule as epoch millis on the current store's cart and shows the formatted date
     * in the menu adapter.
     */
    fun setScheduleDate(date: Calendar) {
        whenStoreIsLoaded {
            mCartRepository.setSchedule(store!!.id, date.timeInMillis)
            val formatted = DateHelper.formatDate(app, date.timeInMillis)
            runWhenAttached { view ->
                view.menuAdapter?.setScheduleDate(formatted)
            }
        }
    }

    /**
     * Works the delivery line of the header out again from the cart and its address.
     */
    fun calculateDeliveryFee() {
        whenStoreIsLoaded {
            val current = store!!
            // A missing cart leaves the delivery label unchanged.
            mCartRepository.loadCart(current.id) { cartWithItems ->
                cartWithItems?.cart?.let { updateCartInfo(it, current) }
            }
        }
    }

    fun updateCartInfo(cart: Cart, store: Store) {
        setUpDeliveryFeeTime(this, cart, store)
    }

    fun onFreeDeliveryProgressHidden() {
        removeFreeDeliveryProgressObserver()
    }

    fun applyCategories(response: CategoriesResponse) {
        onGotCategoriesResponse(response)
    }

    fun onCategoriesFinished() {
        runWhenAttached { view ->
            view.menuAdapter?.hideLoading()
        }
    }

    /**
     * Stores the hours and recalculates only when both the hours and a store are present.
     */
    fun applyBusinessHours(hours: List<BusinessHour>?, deliveryAvailable: Boolean) {
        businessHours = hours
        if (hours != null && store != null) {
            calculateStoreTime(this, hours, store)
        }
    }

    fun reloadBusinessHours() {
        requestBusinessHours()
    }

    fun whenInitialized(action: () -> Unit) {
        whenStoreIsLoaded(action)
    }

    fun currentStore(): Store? = store

    fun cartRepository() = mCartRepository

    /**
     * Returns the same cart repository as cartRepository().
     */
    fun scheduleRepository() = mCartRepository

    /**
     * AppSettings.default.id is the store id written by setupStoreBasicInfo.
     */
    fun saveCartTimestamp(deadline: Calendar) {
        mCartRepository.saveTimestamp(
            AppSettings.default.id, deadline.timeInMillis
        )
    }

    /**
     * Shows the dialog only when the broadcast carries a "VoucherParam" voucher with a non-null
     * amount.
     */
    fun showVoucherMessage(pageIView: StorePresenter, intent: Intent?) {
        val voucher = intent?.getParcelableExtra<Voucher>("VoucherParam")
        voucher?.let { voucher ->
            voucher.amount?.also { amount ->
                val message = pageIView.app.getString(R.string.discount_was_applied_to_your_cart, amount)
                val subMessage = pageIView.app.getString(R.string.close_your_order_to_use_it)

                pageIView.runWhenAttached { view ->
                    view.showInfoDialog(message, subMessage)
                }
            }
        }
    }

    /**
     * Uses the broadcast's "MessageParam" text, or the generic error when it is missing.
     */
    fun showErrorMessage(pageIView: StorePresenter, intent: Intent?) {
        val message =
            intent?.getStringExtra("MessageParam") ?: pageIView.app
                .getString(R.string.generic_error)
        val subMessage = pageIView.app.getString(R.string.please_try_again_later)
        pageIView.runWhenAttached { view ->
            view.showErrorMessage(message, subMessage)
        }
    }

    companion object {
        /**
         * The menu-title action always runs. Store handling is skipped when the response or its
         * data is null, and otherwise goes through the same onGotStoreResponse path as a network
         * reply.
         */
        fun renderStore(presenter: StorePresenter, menuText: String?, response: StoreResponse?) {
            presenter.runWhenAttached(MenuTitleAction(presenter, menuText))
            val store = response?.data ?: return
            presenter.onGotStoreResponse(store.encodedName, response)
        }
    }

    /**
     * Reusable view action that calls showLoading on the fragment it receives.
     */
    private object ShowLoadingAction : (StoreFragment) -> Unit {
      override fun invoke(view: StoreFragment) {
        view.showLoading()
      }
    }

    /**
     * Emits the user's address to a [OnNextSubscriber] and completes the stream.
     */
    private class AddressObserver(
      private val subscriber: OnNextSubscriber<Address?>
    ) : Observer<Address?> {
      /**
       * Each change emits the address, null included, and then completes. Later LiveData changes
       * repeat both calls on the same subscriber.
       */
      override fun onChanged(address: Address?) {
        subscriber.onNext(address)
        subscriber.onCompleted()
      }
    }
}
