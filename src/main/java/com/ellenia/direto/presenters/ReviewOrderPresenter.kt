/*
 * Backs the order review screen by watching the store, user, invoice and cart LiveData, keeping
 * the latest of each in fields, and pushing what it derives to the fragment through
 * runWhenAttached. A non-null store starts the business-hour, cart and address observers. Each
 * cart that arrives then rebuilds the item summary, suggestions, schedule card, voucher line and
 * total, and asks for loyalty and member-get-member offers. Network calls run as Rx subscriptions
 * held in fields. pendingRequests counts open promotion requests so the total is recomputed only
 * when the count falls back to zero. whenStoreIsLoaded and whenCartIsLoaded hold work back until
 * the store or the cart is known, so most entry points can be called before either has loaded.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.content.LocalBroadcastManager
import android.view.View

import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.extensions.LiveDataExtensionsKt
import com.ellenia.direto.extensions.toArrayList
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.interfaces.presenters.ReviewOrderPresenterInterface
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Invoice
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.entity.Voucher
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.DropOffResponse
import com.ellenia.direto.model.wrapper.UserHasMemberGetMemberResponse
import com.ellenia.direto.model.wrapper.UserLoyaltyResponse
import com.ellenia.direto.model.wrapper.VoucherCodeResponse
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.BusinessHourRepository
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.repositories.InvoiceRepository
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UpsellItemRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.DateHelper
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.filetDoChef.R

import icepick.State

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_review_order.*

import rx.Subscriber
import rx.Subscription
import rx.subjects.BehaviorSubject

import timber.log.Timber

/**
 * Passes itself as the lifecycle owner to every observe call below, so LiveData drops those
 * observers when this owner is destroyed.
 */
class ReviewOrderPresenter : SimplePresenter<ReviewOrderFragment>(), ReviewOrderPresenterInterface {

    /**
     * Set only by onLoadAddress from the address saved for the current store; null makes
     * onCalculateTotal show the delivery fee and rule out free delivery.
     */
    private var mSelectedAddress: Address? = null

    private var mUser: User? = null

    private var mSuggestedItems: List<Item>? = null

    private var addressVerified: Boolean = false
    /**
     * Raised by addPendingRequest before voucher, loyalty and member-get-member requests, lowered
     * by promoResponse, which clamps it at zero.
     */
    private var pendingRequests: Int = 0

    private var mInvoice: Invoice? = null

    var mSubscription: Subscription? = null

    private var mVoucherSubscription: Subscription? = null
    private var mLoyaltySubscription: Subscription? = null
    private var mAddressSubscription: Subscription? = null
    /**
     * Reset to false each time checkAddressAndGoToPayments starts.
     */
    var mIsCheckingAddress: Boolean = false

    private var mMemberGetMemberSubscription: Subscription? = null
    /**
     * The last member-get-member answer, kept even when it failed or was null;
     * onApplyMemberGetMember reads its voucher, and loadMemberGetMember replays it while a request
     * is still running.
     */
    private var mMemberGetMemberResponse: UserHasMemberGetMemberResponse? = null

    /**
     * Assigned in onCreate; setupStoreObserver, whenStoreIsLoaded and handleDropOffResponse all
     * need it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mStoreLiveData: LiveData<Store>

    var mStore: Store? = null

    var mCart: CartWithItems? = null

    /**
     * Read here only to forward to the fragment's prize display methods.
     */
    var isDeliveryFree = false

    var isRefreshing: Boolean = false

    internal var isInitialized: Boolean = false

    private var mLoyaltyResponse: UserLoyaltyResponse? = null

    private var mVoucherResponse: VoucherCodeResponse? = null

    /**
     * Holds cart.total from the last onCalculateTotal; the figure shown on screen comes from
     * getTotalWithDelivery instead.
     */
    private var mTotal = 0.0

    /**
     * Each repository is built on first use.
     */
    val mStoreRepository: StoreRepository by lazy { StoreRepository() }

    private val mAddressRepository: AddressRepository by lazy { AddressRepository() }

    val mCartRepository: CartRepository by lazy { CartRepository() }

    private val mInvoiceRepository: InvoiceRepository by lazy { InvoiceRepository() }

    private val mBusinessHourRepository: BusinessHourRepository by lazy { BusinessHourRepository() }

    private val mUpsellItemRepository: UpsellItemRepository by lazy { UpsellItemRepository() }

    /**
     * As a BehaviorSubject it replays the latest cart to each new subscriber, so whenCartIsLoaded
     * runs at once after a cart has arrived and waits otherwise.
     */
    private var cartSubject = BehaviorSubject.create<CartWithItems>()

    /**
     * Read once when the presenter is built and not refreshed by anything in this class.
     */
    var isLoggedIn: Boolean = UserRepository.isLoggedIn

    private val mUserRepository: UserRepository by lazy { UserRepository() }

    /**
     * mStoreLiveData must be assigned before setupStoreObserver runs. refreshDeliveryFee acts only
     * if an address has already been selected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unchecked cast of the repository's result to LiveData<Store>.
        mStoreLiveData = mStoreRepository.getStores() as LiveData<Store>
        runWhenAttached(SetupLoginBroadcast())

        setupStoreObserver()
        setupUserObserver()
        setupInvoiceObserver()
        refreshDeliveryFee()
    }

    /**
     * Every non-null store emission registers a further business-hour, cart and address observer
     * on this owner. The address is looked up by the store's id.
     */
    fun setupStoreObserver() {
        mStoreLiveData.observe(this, Observer<Store> { store ->
            if (store != null) {
                mStore = store
                requestBusinessHours(store.code)
                setupCartObserver(store.id)
                mAddressRepository.getAddressById(store.id).observe(this, Observer<Address> { onLoadAddress(it) })
            }
        })
        // This second observer on the same LiveData also receives null emissions, which the
        // observer above ignores.
        mStoreLiveData.observe(this, StoreChangeObserver(this))
    }

    fun setupInvoiceObserver() {
        val invoiceLiveData = mInvoiceRepository.getInvoice()

        // Each invoice emission is stored first, so refreshInvoice shows the newest one.
        invoiceLiveData.observe(this, Observer {
            mInvoice = it
            this@ReviewOrderPresenter.refreshInvoice()
        })
    }

    /**
     * Icepick saves and restores the fields it annotates, so this one stays a plain public field.
     */
    @JvmField
    @State
    var mBusinessHour: ArrayList<BusinessHour>? = null

    override fun onRestoreState(savedState: Bundle?) {
        super.onRestoreState(savedState)

        // Reads the "business_hour" entry only when the bundle has it, leaving the current list
        // untouched otherwise.
        if (savedState?.containsKey("business_hour") == true) {
            mBusinessHour = savedState.getParcelableArrayList("business_hour")
        }
    }

    /**
     * Cancels any loyalty request still running and starts a new one. A failure goes straight to
     * the payment check, and a reply goes to foundLoyaltyResponse. mStore must be set or the !!
     * throws.
     */
    override fun searchLoyalty(storeId: Long) {
        if (mLoyaltySubscription?.isUnsubscribed == false) {
            mLoyaltySubscription?.unsubscribe()
        }

        mLoyaltySubscription = DeliveryApplication.getInstance().getWebservices()
            .loyaltyProgram(AppSettings.default.brand, mStore!!.code, UserRepository.token)
            .compose(DefaultSchedulers.create())
            .subscribe(object : Subscriber<UserLoyaltyResponse>() {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    checkAddressAndGoToPayments()
                }

                override fun onNext(response: UserLoyaltyResponse) {
                    foundLoyaltyResponse(storeId, response)
                }
            })
    }

    /**
     * Cancels the voucher, loyalty and address requests and clears their fields before the base
     * teardown.
     */
    override fun onDestroy() {
        mVoucherSubscription?.let {
            it.unsubscribe()
            mVoucherSubscription = null
        }
        mLoyaltySubscription?.let {
            it.unsubscribe()
            mLoyaltySubscription = null
        }
        mAddressSubscription?.let {
            it.unsubscribe()
            mAddressSubscription = null
        }
        super.onDestroy()
    }

    fun setupUserObserver() {
        // The user may arrive as null; it is stored and forwarded to the fragment as it is.
        mUserRepository.userLiveData.observe(this, Observer<User> { user ->
            mUser = user
            runWhenAttached { it.updateUserInfo(user) }
        })
    }

    override fun onValidateVoucherCode(storeId: Long, brand: String, code: String) {
        // The menu item ids are taken from the cart as it is now, or an empty list if no cart is
        // loaded, before waiting for the store.
        val menuItemIds = mCart?.flattenItems()?.mapNotNull { it.id } ?: emptyList()

        whenStoreIsLoaded {
            // Counted before the request starts. The error path lowers the count through
            // promoResponse, and the success path lowers it in onGotVoucherResponse.
            addPendingRequest()
            mVoucherSubscription = app.getWebservices()
                .validateVoucherCode(brand, mStore!!.code, code, menuItemIds)
                .compose(DefaultSchedulers.create())
                .subscribe({
                    onGotVoucherResponse(storeId, it)
                }, {
                    promoResponse(storeId)
                    runWhenAttached { it.showVoucherError(app.getString(R.string.generic_network_error)) }
                })
        }
    }

    /**
     * Does nothing until a loyalty response with data has arrived. The title is the prize
     * description for free-shipping and menu_item prizes; otherwise it is the discount worked out
     * from the subtotal (0.0 without a cart), formatted as currency.
     */
    override fun onApplyLoyaltyProgram(storeId: Long) {
        val loyalty = mLoyaltyResponse?.data ?: return
        val subtotal = mCart?.subtotal ?: 0.0
        val discountTitle = when {
            loyalty.isFreeShipping() || loyalty.type == "menu_item" -> loyalty.prizeDescription ?: ""
            else -> loyalty.getDiscount(subtotal).formatCurrency()
        }

        mCartRepository.applyLoyalty(loyalty, storeId)
        runWhenAttached { fragment ->
            val loyaltyName = loyalty.name ?: ""
            fragment.loyalty_radio.isChecked = true
            fragment.setLoyaltyName(loyaltyName)
            fragment.showLoyaltyPrize(discountTitle, isDeliveryFree)
        }
    }

    /**
     * This method and the two after it wait for a cart, remove that promotion from the stored
     * cart, and only then run the caller's callback.
     */
    override fun onRemoveAppliedLoyaltyProgram(storeId: Long, callback: () -> Unit) {
        whenCartIsLoaded {
            mCartRepository.deleteLoyalty(storeId)
            callback()
        }
    }

    override fun onRemoveAppliedMemberGetMember(storeId: Long, callback: () -> Unit) {
        whenCartIsLoaded {
            mCartRepository.removeMemberGetMember(storeId)
            callback()
        }
    }

    override fun onRemoveAppliedVoucher(storeId: Long, callback: () -> Unit) {
        whenCartIsLoaded {
            mCartRepository.removeVoucherCodeFromCart(storeId)
            callback()
        }
    }

    override fun onApplyMemberGetMember(storeId: Long) {
        // Returns quietly when no member-get-member voucher has been received.
        val voucher = mMemberGetMemberResponse?.data?.member_get_member?.voucher ?: return

        // Flags the cached voucher, the same object held in voucher, as applied.
        mMemberGetMemberResponse?.data?.member_get_member?.voucher?.isApplied = true

        mCartRepository.applyMemberGetMember(voucher, storeId)
        // Passes null for the items, unlike updateVoucher, which passes the cart's flattened
        // items.
        val discountTitle = voucher.getDiscountText(mCart?.subtotal ?: 0.0, null)
        runWhenAttached { fragment ->
            val voucherTitle = voucher.title ?: ""
            fragment.mgm_radio.isChecked = true
            fragment.setMemberGetMemberName(voucherTitle)
            fragment.showMemberGetMemberPrize(discountTitle, isDeliveryFree)
        }
    }

    /**
     * Stores the response even when it failed; the label is shown only for a successful response
     * that carries a voucher.
     */
    private fun onGotMemberGetMemberResponse(response: UserHasMemberGetMemberResponse?) {
        mMemberGetMemberResponse = response

        if (response?.statusType == BaseResponse.Status.Success) {
            val memberGetMember = response.data?.member_get_member
            val voucher = memberGetMember?.voucher

            if (voucher != null) {
                runWhenAttached(MemberGetMemberLabel(voucher))
            }
        }
    }

    /**
     * Returns the error text for an invalid name and null on success. On success the whole name
     * goes into name and lastName is cleared before saving. A loaded user is required, or the !!
     * throws.
     */
    fun onChangeUserName(username: String): String? = when {
        !ValidationUtil.isValidName(username) -> app.getString(R.string.invalid_name)

        else -> {
            mUser!!.name = username
            mUser!!.lastName = ""
            mUserRepository.saveUser(mUser!!)
            runWhenAttached { it.showUserName(username) }
            null
        }
    }

    fun onCalculateTotal() {
        // With no cart nothing is shown. The cart gets the selected address before the store is
        // checked, so that happens even while the store is missing.
        val cart = mCart ?: return

        cart.cart?.address = mSelectedAddress
        val store = mStore ?: return

        val address = mSelectedAddress
        // A threshold of 0.0 turns threshold-based free delivery off.
        val freeDeliveryFrom = store.settings.freeDeliveryFrom ?: 0.0
        val deliveryFee = CartWithItems.getDeliveryFeeFor(cart)
        val discount = cart.discount
        val subtotal = cart.subtotal

        // For example, freeDeliveryFrom 50.0 and subtotal 60.0 to a delivery address gives free
        // delivery, while subtotal 40.0 does not unless canApplyDiscount is true. Takeout or a
        // null address is never free.
        val hasFreeDelivery = ((freeDeliveryFrom != 0.0 && freeDeliveryFrom <= subtotal) || cart.canApplyDiscount())
                && address != null && !address.isTakeout()

        val total = cart.getTotalWithDelivery(freeDeliveryFrom)
        mTotal = cart.total
        runWhenAttached { fragment ->
            fragment.setSubtotal(subtotal)
            fragment.mTotalPrice = total
            fragment.mTotal = total.formatCurrency()
            fragment.total.text = fragment.mTotal
            fragment.finishButtonTotal.text = fragment.mTotal
            fragment.showFreeDeliveryProgress(freeDeliveryFrom, subtotal)
            // The last argument is true only for takeout orders at stores where
            // minimumOrderOnPickup is false.
            fragment.setFinishState(
                store.minimumOrder ?: 0.0,
                subtotal,
                (address?.isTakeout() ?: false) && !store.settings.minimumOrderOnPickup
            )

            // the delivery fee is only shown when the order is delivered
            val showDeliveryFee = address?.let { !it.isTakeout() } ?: true
            fragment.deliveryFee.visibility = if (showDeliveryFee) View.VISIBLE else View.GONE
            fragment.delivery_fee_notes.visibility = if (showDeliveryFee) View.VISIBLE else View.GONE

            if (hasFreeDelivery) {
                fragment.delivery_fee_label.text = fragment.resources.getString(R.string.free)
            } else {
                // At most one discount line is updated: an applied loyalty that is not menu_item
                // wins, then an applied voucher that is not a shipping discount, then an applied
                // member-get-member voucher of the same kind. return@run leaves only this block,
                // so the fee label below is still set.
                run {
                    val loyalty = cart.cart?.userLoyalty
                    if (loyalty?.isApplied() == true && cart.cart?.userLoyalty?.type != "menu_item") {
                        fragment.showLoyaltyPrize(discount.formatCurrency(), isDeliveryFree)
                        return@run
                    }

                    if (cart.cart?.voucher?.isApplied == true) {
                        val voucher = cart.cart?.voucher
                        if (voucher == null || !voucher.isShippingDiscount()) {
                            fragment.showVoucherPrize(discount.formatCurrency(), isDeliveryFree)
                            return@run
                        }
                    }

                    if (cart.cart?.mgmVoucher?.isApplied == true) {
                        val memberGetMemberVoucher = cart.cart?.mgmVoucher
                        if (memberGetMemberVoucher == null || !memberGetMemberVoucher.isShippingDiscount()) {
                            fragment.showMemberGetMemberPrize(discount.formatCurrency(), isDeliveryFree)
                        }
                    }
                }
                fragment.mDeliveryFee = deliveryFee.formatCurrency()
                fragment.delivery_fee_label.text = fragment.mDeliveryFee
            }
        }
    }

    /**
     * Skips the call while a fee request is still running, and also when AppSettings has no store.
     * A copy is sent and updated, so the address passed in is never changed.
     */
    private fun updateDeliveryFee(address: Address) {
        if (mAddressSubscription?.isUnsubscribed == false) {
            return
        }

        val storeId = AppSettings.default.store ?: return
        val addressCopy = address.copy()
        mAddressSubscription = app.getWebservices().setAddress(
            AppSettings.default.brand,
            storeId,
            "",
            false,
            addressCopy.toParams("address")
        ).compose(DefaultSchedulers.create())
            .subscribe({
                // When the reply has no fee, nothing is saved and the address keeps its old fee.
                val newDeliveryFee = it.data?.address?.deliveryFee

                if (newDeliveryFee != null) {
                    addressCopy.deliveryFee = newDeliveryFee
                    saveAddress(addressCopy)
                } else {
                    Timber.e(Throwable(), "tried to update delivery fee, but the new one is not good")
                }
            }, DeliveryFeeResponseAction(this))
    }

    /**
     * Waits for the store because addresses are saved under its id.
     */
    fun saveAddress(address: Address) {
        whenStoreIsLoaded {
            mAddressRepository.saveAddress(address, mStore!!.id) {}
        }
    }

    /**
     * A one-shot observer: on the first non-null store it updates mStore, runs the function and
     * then removes itself. Each call adds its own observer, so calls made before the store loads
     * each run once when it arrives. mStore is set first so the function can rely on mStore!!.
     */
    fun whenStoreIsLoaded(function: () -> Unit) {
        mStoreLiveData.observe(this, object : Observer<Store> {
            override fun onChanged(store: Store?) {
                if (store != null) {
                    mStore = store
                    function()
                    mStoreLiveData.removeObserver(this)
                }
            }
        })
    }

    fun whenCartIsLoaded(function: () -> Unit) {
        // first() takes a single non-null cart and then ends; errors are ignored and the
        // subscription is not kept.
        cartSubject.filter { it != null }.first().subscribe({
            function()
        }, {

        })

    }

    fun onChangeInvoiceDocument(document: String, selected: Boolean) {
        // A deselected invoice is stored with flag 0 and an empty document; a selected one gets
        // flag 1 and the given document. The fragment is updated before the invoice is persisted.
        val invoiceDocument = if (!selected) "" else document

        val invoice = Invoice(if (selected) 1 else 0, invoiceDocument)

        runWhenAttached { it.showInvoice(invoice) }
        mInvoiceRepository.insertOrUpdate(invoice)
    }

    /**
     * The checks run in this order: an applied discount worth nothing blocks first, then a closed
     * store blocks unless the order is scheduled, and only then does CheckAddressAction run.
     * isScheduledOrder is evaluated only when the store is closed, and it needs a loaded cart.
     */
    fun checkAddressAndGoToPayments() {
        mIsCheckingAddress = false
        whenStoreIsLoaded {
            when {
                hasInvalidDiscount() -> runWhenAttached { it.showInvalidDiscountError() }
                !isStoreOpen() && !isScheduledOrder() -> runWhenAttached { it.showStoreClosed(hasActiveBusinessHours()) }
                else -> CheckAddressAction(this).invoke()
            }
        }
    }

    fun refreshDeliveryFee() {
        mSelectedAddress?.let { updateDeliveryFee(it) }
    }

    private fun addPendingRequest() {
        pendingRequests++
    }

    /**
     * Only a successful response with at least one item shows the items, together with the store
     * read once from the LiveData. A failure, a null list or an empty list all go to
     * CartNotFoundError.
     */
    fun handleDropOffResponse(response: DropOffResponse) {
        if (response.statusType == BaseResponse.Status.Success) {
            val dropOffItems = response.data?.dropOffItems
            if (dropOffItems != null && !dropOffItems.isEmpty()) {
                runWhenAttached(HideLoadingOnDropoff())
                LiveDataExtensionsKt.observeOnce(mStoreLiveData) { store -> runWhenAttached { it.showDropOffItems(store, response) } }
                return
            }
        }
        runWhenAttached(CartNotFoundError(this))
    }

    private fun requestBusinessHours(storeCode: String) {
        mBusinessHourRepository.getBusinessHours(storeCode).observe(this, Observer<List<BusinessHour>> {
            // A null list is passed on as empty.
            setBusinessHours(it ?: emptyList())
        })
    }

    fun refreshInvoice() {
        // Does nothing until the store is known. With invoicing enabled, the current invoice,
        // possibly null, is shown; otherwise the invoice card is hidden.
        val store = mStore ?: return

        if (store.settings?.invoiceEnabled == true) {
            runWhenAttached { it.showInvoice(mInvoice) }
            return
        }
        runWhenAttached { it.hideInvoice() }
    }

    fun setupCartObserver(storeId: Long) {
        mCartRepository.getCartWithItems(storeId).observe(this, Observer<CartWithItems?> { cart ->
            if (cart != null) {
                // The cart is stored and published first: whenCartIsLoaded callbacks run inside
                // onNext, and the steps after it read mCart.
                mCart = cart
                cartSubject.onNext(cart)
                onGotCart(cart)
                requestUpsellItems(cart)
                setupScheduleOption()
                updateVoucher()
                onCalculateTotal()
                loadLoyalty(storeId)
                loadMemberGetMember(storeId)
            }
        })
    }

    /**
     * The voucher kept on the cart wins over the one from the last validation response. It is
     * shown only when valid, but it is returned either way, and null is returned when neither
     * source has one.
     */
    fun updateVoucher(): Voucher? {
        val voucher = mCart?.cart?.voucher ?: mVoucherResponse?.data?.voucher

        if (voucher != null && voucher.isValid()) {
            val discountText = voucher.getDiscountText(mCart?.subtotal ?: 0.0, mCart?.flattenItems())
            runWhenAttached { it.showVoucher(discountText, voucher) }
        } else {
            runWhenAttached(VoucherDiscountHide)
        }
        return voucher
    }

    fun setBusinessHours(businessHours: List<BusinessHour>) {
        // Stored as an ArrayList so the Icepick state field can hold it.
        mBusinessHour = businessHours.toArrayList()
        runWhenAttached { it.setBusinessHours(businessHours) }
    }

    private fun onLoadAddress(address: Address?) {
        mSelectedAddress = address
        if (address != null) {
            // Takeout addresses never trigger a fee refresh.
            if (!address.isTakeout()) {
                // refresh the delivery fee when it is missing or older than five minutes
                val updatedAt = address.timestamp
                if (updatedAt == null || System.currentTimeMillis() - updatedAt > 300000L || address.deliveryFee == null) {
                    updateDeliveryFee(address)
                }
            }
            runWhenAttached(ShowAddressAction(address))
            // Runs OnLoadAddressAction once a cart is available.
            whenCartIsLoaded(OnLoadAddressAction(this))
            return
        }
        // A null address clears the address line.
        runWhenAttached { it.showAddress("", false) }
    }

    /**
     * Builds an HTML summary, one block per cart line: "2x Name (price)<br/>" and then a grey font
     * block with flavors, chosen options and the observation. Lines without an item are skipped.
     * The summary is handed over only after the store has loaded.
     */
    private fun onGotCart(cart: CartWithItems) {
        runWhenAttached { it.hideLoading() }
        val builder = StringBuilder(300)
        val items = cart.items ?: ArrayList()
        var hasItems = false

        for (itemWithProperties in items) {
            if (itemWithProperties.item != null) {
                builder.append(itemWithProperties.item!!.quantity)
                builder.append("x ")
                builder.append(itemWithProperties.item!!.name)
                builder.append(" (")
                builder.append(itemWithProperties.pricedItem()?.totalPrice().formatCurrency())
                builder.append(")")
                builder.append("<br/>")
                builder.append("<font color=\"#8b8b8b\">")

                if (!itemWithProperties.flavors.isNullOrEmpty()) {
                    // The flavors label is added only for pizza items; other items list the flavor
                    // names on their own.
                    if (itemWithProperties.item?.pizzaSetting != null) {
                        builder.append("  &nbsp&nbsp&nbsp\u2022 ")
                        builder.append(app.getString(R.string.flavors))
                        builder.append(": ")
                    }
                    builder.append(itemWithProperties.flavors?.joinToString(", ") { it.name ?: "" })
                    builder.append("<br/>")
                }

                // only properties with at least one selected option are listed
                val properties = itemWithProperties.properties?.filter { property ->
                    (property.options?.filter { (it.quantity ?: 1) > 0 }?.size ?: 0) > 0
                } ?: emptyList()

                for (propertyWithOptions in properties) {
                    if (propertyWithOptions.property != null) {
                        builder.append("  &nbsp&nbsp&nbsp\u2022 ")
                        builder.append(propertyWithOptions.property!!.name)
                        builder.append(": ")

                        // A null quantity passes this filter, but it gets no "Nx " prefix below.
                        // For example, options A with quantity 2 and B with quantity null produce
                        // "2x A, B" after the trailing ", " is cut by setLength.
                        val options = propertyWithOptions.options?.filter { it.quantity != 0 } ?: emptyList()
                        var hasOptions = false
                        for (option in options) {
                            val optionName = option.name
                            val quantity = option.quantity
                            if ((quantity ?: 1) > 1) {
                                builder.append(quantity)
                                builder.append("x ")
                            }
                            builder.append(optionName)
                            builder.append(", ")
                            hasOptions = true
                        }
                        if (hasOptions) {
                            builder.setLength(builder.length - 2)
                        }
                        builder.append("<br/>")
                    }
                }

                val observation = itemWithProperties.item?.observation
                if (observation != null && observation.isNotEmpty()) {
                    builder.append("  &nbsp&nbsp&nbsp\u2022 ")
                    builder.append(app.getString(R.string.observation, itemWithProperties.item!!.observation))
                    builder.append("<br/>")
                }
                hasItems = true
                builder.append("</font>")
                builder.append("<br/>")
            }
        }

        // drops the trailing "<br/>"
        if (hasItems) {
            builder.setLength(builder.length - 5)
        }
        whenStoreIsLoaded(OnGotCartRefresh(this, items, cart, builder))
    }

    private fun promoResponse(storeId: Long) {
        // For example, with a voucher and a loyalty request pending, the first reply brings the
        // count to 1 and does nothing; the second brings it to 0, and then the total is recomputed
        // once a cart exists.
        pendingRequests--

        if (pendingRequests <= 0) {
            pendingRequests = 0
            whenCartIsLoaded {
                onCalculateTotal()
                runWhenAttached(ShowVoucherCompletedAction)
            }
        }
    }

    /**
     * While a request is still running, the cached response (possibly null) is replayed instead of
     * starting another. Requests go out only with a non-empty token, count as pending, and need
     * mStore set.
     */
    fun loadMemberGetMember(storeId: Long) {
        if (mMemberGetMemberSubscription?.isUnsubscribed == false) {
            onGotMemberGetMemberResponse(mMemberGetMemberResponse)
            return
        }

        if (UserRepository.token.isNotEmpty()) {
            addPendingRequest()
            mMemberGetMemberSubscription = DeliveryApplication.getInstance().getWebservices().userMemberGetMemberPrize(
                AppSettings.default.brand,
                mStore!!.code,
                UserRepository.token
            ).compose(DefaultSchedulers.create())
                .subscribe(MemberGetMemberSubscriber(this, storeId))
        }
    }

    /**
     * Needs both a cart and a voucher from the last validation response. An applicable voucher is
     * applied to the cart; otherwise it is only saved with the cart. Either way the voucher is
     * sent to local broadcast receivers.
     */
    private fun onApplyVoucher(storeId: Long) {
        val cart = mCart ?: return
        val voucher = mVoucherResponse?.data?.voucher ?: return

        val discountText = voucher.getDiscountText(cart.subtotal, cart.flattenItems())
        val description = voucher.description
        val title = voucher.title ?: ""

        if (cart.isVoucherApplicable(voucher)) {
            runWhenAttached { it.onVoucherApplied(voucher, title, discountText, description) }
            mCartRepository.applyVoucher(storeId, voucher)
        } else {
            runWhenAttached { it.onVoucherNotApplicable(title) }
            mCartRepository.saveVoucher(storeId, voucher)
        }
        runWhenAttached { it.updateVoucherInfo(voucher) }

        val intent = Intent("VoucherWasAppliedBroadcast")
        intent.putExtra("VoucherParam", voucher as Parcelable)
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
    }

    /**
     * The fidelity alert appears only when the store matches storeId, the response succeeded and
     * is eligible, and the cart's id equals storeId; every other case moves on to the payment
     * check.
     */
    private fun foundLoyaltyResponse(storeId: Long, response: UserLoyaltyResponse?) {
        val store = mStore
        if (store != null && store.id == storeId) {
            if (response?.statusType == BaseResponse.Status.Success) {
                if (response.data?.isEligible == true) {
                    val cartStoreId = mCart?.cart?.id
                    if (cartStoreId != null && cartStoreId == storeId && response.data != null) {
                        runWhenAttached(ShowFidelityAlertAction(this))
                        return
                    }
                }
            }
        }
        checkAddressAndGoToPayments()
    }

    /**
     * Unlike loadMemberGetMember, a running request makes this return without replaying anything.
     */
    fun loadLoyalty(storeId: Long) {
        if (mLoyaltySubscription?.isUnsubscribed == false) {
            return
        }

        if (UserRepository.token.isNotEmpty()) {
            addPendingRequest()
            mLoyaltySubscription = DeliveryApplication.getInstance().getWebservices()
                .loyaltyProgram(AppSettings.default.brand, mStore!!.code, UserRepository.token)
                .compose(DefaultSchedulers.create())
                .subscribe(LoyaltySubscriber(this, storeId))
        }
    }

    fun onGotLoyaltyResponse(storeId: Long, response: UserLoyaltyResponse?) {
        // Stored before the store check, so onApplyLoyaltyProgram sees it even when the reply is
        // then ignored. A reply is dropped only when a store is loaded and its id differs.
        mLoyaltyResponse = response
        val store = mStore
        if (store != null && store.id != storeId) {
            return
        }

        // A successful reply that is not eligible changes nothing. Any other status, or a null
        // response, removes the loyalty from the cart and hides it.
        if (response?.statusType == BaseResponse.Status.Success) {
            val loyalty = response.data ?: return
            if (loyalty.isEligible == true) {
                runWhenAttached(LoyaltyRewardLabel(loyalty))
                return
            }
        } else {
            mCartRepository.deleteLoyalty(storeId)
            runWhenAttached { it.hideLoyalty() }
        }
    }

    /**
     * Works in two passes. With no cached suggestions it requests them, and on success stores them
     * and calls itself again. With suggestions cached it only re-filters them against the cart, so
     * later carts do not request again. A failed result leaves the cache null, so the next cart
     * asks again.
     */
    private fun requestUpsellItems(cart: CartWithItems) {
        val suggestedItems = mSuggestedItems
        if (suggestedItems != null) {
            // suggestions that are not in the cart yet
            val itemsNotInCart = mSuggestedItems?.filter { item ->
                cart.items?.any { it.item != null && it.item?.id == item.id } != true
            }
            if (itemsNotInCart != null) {
                runWhenAttached { it.showUpsellItems(itemsNotInCart) }
            }
            return
        }

        // Collects the ids of the cart's non-null items, skipping null ids.
        val cartItemsIds = cart.items?.asSequence()
            ?.map { it.item }
            ?.filter { it != null }
            ?.mapNotNull { it!!.id }
            ?.toList()

        if (cartItemsIds != null) {
            mUpsellItemRepository.requestUpsellItems(mStore!!.code, cartItemsIds)
                .observe(this, Observer<UpsellItemRepository.Result> { result ->
                    if (result is UpsellItemRepository.Result.Success) {
                        mSuggestedItems = result.data ?: emptyList()
                        mCart?.let { requestUpsellItems(it) }
                    }
                })
        }
    }

    /**
     * Needs mCart, its cart and mStore to be set. A timestamp above zero shows the scheduled date.
     * Otherwise the schedule card is hidden and ordering now is enabled or disabled by whether the
     * store is open.
     */
    fun setupScheduleOption() {
        val scheduledTo = mCart!!.cart!!.scheduledTimestamp
        if ((scheduledTo ?: 0L) > 0L) {
            val scheduledDate = DateHelper.formatDate(app, mCart!!.cart!!.scheduledTimestamp)
            runWhenAttached { it.showScheduledDescription(scheduledDate) }
            return
        }

        runWhenAttached { it.hideScheduleCard() }
        if (mStore!!.isOpen()) {
            runWhenAttached(OrderNowEnabledAction())
            return
        }
        runWhenAttached(OrderNowDisabledAction())
    }

    fun onGotVoucherResponse(storeId: Long, response: VoucherCodeResponse?) {
        // Stored right away so updateVoucher and onApplyVoucher can read it. The pending count is
        // lowered before the outcome is handled, and a null response counts as an invalid code.
        mVoucherResponse = response
        whenStoreIsLoaded {
            promoResponse(storeId)
            if (response?.statusType == BaseResponse.Status.Success) {
                // A link's code may be answered before the cart it applies to has loaded.
                whenCartIsLoaded { onApplyVoucher(storeId) }
            } else {
                runWhenAttached { it.showVoucherError(app.getString(R.string.invalid_voucher_code)) }
            }
        }
    }

    /**
     * Collects up to two notes: a fee increase for delivery addresses, and the free-delivery
     * threshold when it is at least 0.01. With no notes the fragment is not called.
     */
    fun setDeliveryFeeNotes() {
        val address = mSelectedAddress
        if (address != null) {
            val notes = ArrayList<String>()
            if (!address.isTakeout()) {
                val deliveryFee = address.deliveryFee
                if (deliveryFee != null && deliveryFee.isIncreased()) {
                    notes.add(app.getString(R.string.delivery_fee_increased_until, address.deliveryFee?.increasedUntil))
                }
            }

            val freeDeliveryFrom = mStore?.settings?.freeDeliveryFrom ?: 0.0
            if (freeDeliveryFrom >= 0.01) {
                notes.add(app.getString(R.string.free_delivery_fee_from, freeDeliveryFrom.formatCurrency()))
            }

            if (notes.size > 0) {
                runWhenAttached { it.setDeliveryFeeNotes(notes) }
            }
        }
    }

    /**
     * True when at least one business hour has any shifts; a null list counts as none.
     */
    private fun hasActiveBusinessHours(): Boolean =
        (mBusinessHour ?: ArrayList()).filter { it.shifts.isNotEmpty() }.any()

    /**
     * Requires a loaded cart and its cart.
     */
    private fun isScheduledOrder(): Boolean = (mCart!!.cart!!.scheduledTimestamp ?: 0L) > 0L

    private fun isStoreOpen(): Boolean = mStore!!.isOpen()

    // an applied discount that does not reduce the order value
    private fun hasInvalidDiscount(): Boolean {
        val voucher = mCart?.cart?.voucher
        val memberGetMemberVoucher = mCart?.cart?.mgmVoucher
        val loyalty = mCart?.cart?.userLoyalty

        if (voucher != null && voucher.isApplied == true && !voucher.isShippingDiscount() && !voucher.isMenuItemDiscount()) {
            return (mCart?.discount ?: 0.0) <= 0.0
        }

        if (memberGetMemberVoucher != null && memberGetMemberVoucher.isApplied == true && !memberGetMemberVoucher.isShippingDiscount()) {
            return (mCart?.discount ?: 0.0) <= 0.0
        }

        if (loyalty != null && loyalty.isApplied() && loyalty.type != "menu_item" && loyalty.type != "shipping") {
            if ((mCart?.discount ?: 0.0) <= 0.0) {
                return true
            }
        }
        return false
    }

    fun getStore(): Store? = mStore

    fun setStore(store: Store) {
        mStore = store
    }

    val cart: CartWithItems? get() = mCart

    /**
     * Plain setters like this one bypass the observers and do not refresh the screen.
     */
    fun setCart(cart: CartWithItems?) {
        mCart = cart
    }

    /**
     * Callbacks already waiting on the old subject are not carried over to the new one.
     */
    fun setCartSubject(subject: BehaviorSubject<CartWithItems>) {
        cartSubject = subject
    }

    val cartRepository: CartRepository get() = mCartRepository

    val user: User? get() = mUser

    fun setUser(user: User?) {
        mUser = user
    }

    fun setVoucherSubscription(subscription: Subscription?) {
        mVoucherSubscription = subscription
    }

    var subscription: Subscription?
        get() = mSubscription
        set(value) {
            mSubscription = value
        }

    var isCheckingAddress: Boolean
        get() = mIsCheckingAddress
        set(value) {
            mIsCheckingAddress = value
        }

    val memberGetMemberSubscription: Subscription? get() = mMemberGetMemberSubscription

    val total: Double get() = mTotal

    val hasBusinessHourOpen: Boolean get() = isStoreOpen()

    fun isScheduled(): Boolean = isScheduledOrder()

    fun getSelectedAddress(): Address? = mSelectedAddress

    /**
     * A voucher kept with the cart that the cart does not meet the terms of.
     */
    fun hasInvalidVoucher(): Boolean = mCart?.cart?.voucher?.let { it.isApplied != true } == true

    fun storeHasSchedule(): Boolean = mStore?.settings?.isScheduleAvailable == true

    /**
     * These three expose the pending-count and member-get-member handling to other classes.
     */
    fun incrementPendingRequests() = addPendingRequest()

    fun finishPendingRequest(storeId: Long) = promoResponse(storeId)

    fun setMemberGetMemberResponse(response: UserHasMemberGetMemberResponse) = onGotMemberGetMemberResponse(response)

    /**
     * Both loaders depend on mStore being set.
     */
    fun setupPromotions(storeId: Long) {
        loadLoyalty(storeId)
        loadMemberGetMember(storeId)
    }

    /**
     * Unlike a direct onCalculateTotal, this waits for a cart instead of returning.
     */
    fun safeUpdateTotal() = whenCartIsLoaded { onCalculateTotal() }

    fun onAboutToGoToPayment(paymentPreference: Int) = whenStoreIsLoaded(AboutToGoToPaymentAction(this, paymentPreference))

    fun onChangeSchedule() = whenStoreIsLoaded(ChangeScheduleAction(this))

    /**
     * A voucher code from a push or a link, checked as soon as the store is known.
     */
    fun applyVoucher(code: String) = whenStoreIsLoaded(ApplyVoucherCodeAction(this, code))

    /**
     * Overload by argument type: a store id applies the last validated voucher at once, without
     * waiting for the store.
     */
    fun applyVoucher(storeId: Long) = onApplyVoucher(storeId)

    /**
     * Fills in the brand from AppSettings.
     */
    fun validateVoucherCode(storeId: Long, code: String, subtotal: String) =
        onValidateVoucherCode(storeId, AppSettings.default.brand, code)

    /**
     * Brings back the items of an order the user left unfinished, as the dropoff push or link
     * names it.
     */
    fun loadDropoff(dropoffId: Long, store: String?) {
        // A null store returns before any request is made. The loading view is shown on subscribe
        // and hidden on terminate, so it is hidden after both success and error. The subscription
        // is not kept.
        app.getWebservices().dropOff(AppSettings.default.brand, store ?: return, dropoffId)
            .compose(DefaultSchedulers.create())
            .doOnSubscribe(ShowDropoffLoading(this))
            .doOnTerminate(HideDropoffLoading(this))
            .subscribe(DropoffResponseAction(this), DropoffErrorAction(this))
    }

    companion object
}
