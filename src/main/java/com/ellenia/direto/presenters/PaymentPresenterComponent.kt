/*
 * Loads the store, user, address and cart through nested LiveData observers, keeps them and the
 * totals derived from them in shared fields, and uses those fields to publish order figures, fetch
 * payment methods, submit an order and record a successful one. Every public flow first goes
 * through whenModelsAreLoaded, so the fields are filled before they are read. finishOrder sends
 * the order map to the server through the companion's submitOrder, and the caller's subscriber
 * receives the reply. The caller then passes that reply to handleSubmitResponse, which either
 * shows the error through the CheckoutMakerInterface or saves the order, clears the cart and
 * tracks the purchase.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.text.Html

import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.formatIsoDateTime
import com.ellenia.direto.helpers.WebserviceHelper
import com.ellenia.direto.interfaces.CheckoutMakerInterface
import com.ellenia.direto.model.PaymentMethod
import com.ellenia.direto.model.PaymentOrder
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Order
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData
import com.ellenia.direto.model.wrapper.SubmitOrderResponse
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.repositories.OrderRepository
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.Analytics
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.filetDoChef.R

import java.util.ArrayList
import java.util.Calendar

import rx.Subscriber

class PaymentPresenterComponent()
{
    /**
     * Set only inside whenModelsAreLoaded; null until the store has emitted a non-null value.
     */
    var store: Store? = null
    var user: User? = null
    var address: Address? = null
    var cart: CartWithItems? = null

    /**
     * These four totals are recomputed every time the cart observer fires and are read later by
     * saveOrder, analytics and getOrderDetails.
     */
    var total = 0.0
    var subtotal = 0.0
    var deliveryFee = 0.0
    var discounts = 0.0

    var application: DeliveryApplication = DeliveryApplication.getInstance()

    /**
     * finishOrder replaces this value, and saveOrder stores its note, so a saved order records the
     * payment passed to the most recent finishOrder call.
     */
    private var paymentOrder = PaymentOrder()

    // ------------------------------------------------------------------------
    // region Repositories

    private val analytics by lazy { Analytics.create(application) }
    private val cartRepository by lazy { CartRepository() }
    private val userRepository by lazy { UserRepository() }
    private val userLiveData by lazy { CachedLiveData(userRepository.userLiveData) }
    /**
     * The cart, address and store sources are all looked up by AppSettings.default.id.
     */
    private val cartLiveData by lazy { CachedLiveData(cartRepository.getCartWithItems(AppSettings.default.id)) }
    private val storeRepository by lazy { StoreRepository() }
    private val orderRepository by lazy { OrderRepository() }
    /**
     * This refers to addressRepository, which is declared below it; that works because both are
     * lazy and are only resolved on first access.
     */
    private val addressLiveData by lazy { addressRepository.getAddressById(AppSettings.default.id) }
    private val addressRepository by lazy { AddressRepository() }
    val storeLiveData by lazy { CachedLiveData(storeRepository.getStoreById(AppSettings.default.id)) }

    private fun whenModelsAreLoaded(owner: LifecycleOwner, function: () -> Unit)
    {
        // A null store stops the chain. Each new outer emission registers fresh inner observers,
        // so the callback can run several times, which is why later callers guard against repeats.
        storeLiveData.observe(owner, Observer { store ->
            store?.let {
                this.store = it
                userLiveData.observe(owner, Observer { user ->
                    this.user = user
                    addressLiveData.observe(owner, Observer { address ->
                        this.address = address
                        cartLiveData.observe(owner, Observer { cart ->
                            this.cart = cart
                            // This local value is the store's freeDeliveryFrom setting and shadows
                            // the deliveryFee field. That is why the field is assigned as
                            // this.deliveryFee below, while the cart works out the actual fee from
                            // this value.
                            val deliveryFee = it.settings.freeDeliveryFrom ?: 0.0
                            // A null cart leaves every total at 0.0.
                            total = cart?.getTotalWithDelivery(deliveryFee) ?: 0.0
                            subtotal = cart?.total ?: 0.0
                            this.deliveryFee = cart?.getDeliveryFee(deliveryFee) ?: 0.0
                            discounts = cart?.discount ?: 0.0

                            function()
                        })
                    })
                })
            }
        })
    }

    // endregion
    // ------------------------------------------------------------------------

    fun getOrderDetails(owner: LifecycleOwner): LiveData<Map<String, Double>>
    {
        // Each call returns a new LiveData, and it receives a fresh map whenever the loaded models
        // emit again.
        val orderDetails = MutableLiveData<Map<String, Double>>()

        whenModelsAreLoaded(owner) {
            orderDetails.value = mapOf(
                    "total"       to total,
                    "subtotal"    to subtotal,
                    "discounts"   to discounts,
                    "deliveryFee" to deliveryFee
            )
        }

        return orderDetails
    }

    // What the order costs, delivery included, and the part of it a method's charge applies to;
    // both hold once the models are loaded.
    val cartTotal: Double
        get() = total

    val chargeBase: Double
        get() = subtotal

    /**
     * The store's payment methods, asked for once the store, user, address and cart are loaded, so
     * cartTotal and chargeBase hold by the time one is chosen.
     */
    fun methodsLiveData(owner: LifecycleOwner): LiveData<List<PaymentMethod>>
    {
        val methods = MutableLiveData<List<PaymentMethod>>()
        // The flag makes only the first callback request methods, so further emissions from the
        // models do not trigger duplicate network calls.
        var requested = false
        whenModelsAreLoaded(owner) {
            val store = store ?: return@whenModelsAreLoaded
            if (requested) return@whenModelsAreLoaded
            requested = true
            application.webservices.paymentMethods(AppSettings.default.brand, store.remoteId)
                    .compose(DefaultSchedulers.create())
                    .subscribe({ response -> response.data?.payment_forms?.let { methods.value = it } }, { })
        }
        return methods
    }

    fun finishOrder(owner: LifecycleOwner, paymentOrder: PaymentOrder, subscriber: Subscriber<SubmitOrderResponse>)
    {
        this.paymentOrder = paymentOrder
        // The callback fires again whenever a model emits after this; only its first order map is
        // submitted, so one tap places one order.
        var submitted = false
        whenModelsAreLoaded(owner) {
            store?.let {store ->
                if (submitted) return@whenModelsAreLoaded
                submitted = true
                // The map is built from the total, discounts and delivery fee that were computed
                // when the models last loaded.
                val orderMap = cartRepository.getOrderMap(store.id, paymentOrder, total, discounts, deliveryFee)
                orderMap.observe(owner, Observer { submitData ->
                    if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                        return@Observer // observer is no longer in a valid state

                    submitData?.let {
                        submitOrder(this, it, subscriber)
                    }
                })
            }
        }
    }

    fun handleSubmitResponse(owner: LifecycleOwner, cmi: CheckoutMakerInterface, response: SubmitOrderResponse, data: OnlinePaymentFormData? = null)
    {
        // Any status other than Success is treated as a failure, and the response code decides
        // what the user sees.
        if(response.statusType != BaseResponse.Status.Success)
        {
            when(response.code)
            {
                SubmitOrderResponse.INCOMPLETE_USER_INFO ->
                {
                    val missingFields = response.data?.fields
                    if (missingFields != null)
                        // The server's field list is copied into an ArrayList. When it is missing,
                        // an empty list is shown instead.
                        cmi.showMissingFields(ArrayList(missingFields))
                    else
                        cmi.showMissingFields(emptyList())
                }
                SubmitOrderResponse.CODE_NEED_BILLING_ADDRESS ->
                {
                    // Without form data this case shows nothing at all.
                    if (data != null)
                        cmi.showPaymentForm(data)
                }
                SubmitOrderResponse.UNAVAIBLE_ITEMS ->
                {
                    val error = Html.fromHtml(response.message)
                    cmi.showText(error)
                }
                else ->
                {
                    if (!response.message.isNullOrEmpty())
                    {
                        val error = Html.fromHtml(response.message)
                        // The cancel flag falls back to false when the cart, its address or its
                        // deliverability is unknown.
                        cmi.showTextWithCancel(error, cart?.cart?.address?.isDeliverable() ?: false)
                    }
                    else
                    {
                        val msg = application.getString(R.string.generic_error)
                        cmi.showError(msg)
                    }
                }
            }
        }
        else
        {
            // This must run before the cart is cleared, because saveOrder reads the cart's notes,
            // schedule and items.
            saveOrder(response)

            whenModelsAreLoaded(owner) {
                // Waiting for the models gives a store id to clear the cart with; if the store is
                // null, 0 is passed.
                cartRepository.clearCart(store?.id ?: 0)
            }

            WebserviceHelper.refreshDeviceToken()

            // A missing address or voucher is reported as an empty string.
            analytics.trackPurchase(total, deliveryFee, address?.fullAddress() ?: "", cart?.cart?.voucher?.code ?: "")

            // Falls back to 0 when the response carries no order id.
            cmi.setPaymentId(response.data?.order?.id ?: 0)
        }
    }

    private fun saveOrder(response: SubmitOrderResponse)
    {
        // The store id comes from the "store_id" preference rather than from the loaded store,
        // with 0 as the default.
        val storeID = AppPreferences.instance.getLong("store_id", 0L)
        val scheduledDate = cart?.cart?.scheduledTimestamp ?: 0L
        // Any positive timestamp marks the order as scheduled. For example, 0 gives Waiting status
        // and a null schedule, while a positive value gives Scheduled status and its ISO date.
        val scheduled = scheduledDate > 0
        val calendar = Calendar.getInstance()
        val scheduledDateCalendar = if (scheduledDate > 0) calendar else null
        scheduledDateCalendar?.timeInMillis = scheduledDate

        orderRepository.save(Order(
                id              = response.data?.order?.id,
                status          = if (scheduled) Order.StatusType.Scheduled.apiValue else Order.StatusType.Waiting.apiValue,
                store           = storeID,
                date            = Calendar.getInstance().formatIsoDateTime(),
                subtotal        = subtotal,
                deliveryFee     = deliveryFee,
                discounts       = discounts,
                total           = total,
                document        = response.data?.order?.invoice?.document,
                notes           = cart?.cart?.notes,
                schedule        = scheduledDateCalendar?.formatIsoDateTime(),
                deliveryAddress = response.data?.order?.address,
                payment         = paymentOrder.note,
                items           = cart?.flattenItems()))
    }

    companion object
    {
        // When AppSettings.default.store is null this returns without calling the subscriber, so
        // the caller gets no result and no error.
        private fun submitOrder(component: PaymentPresenterComponent, orderMap: Any, subscriber: Subscriber<SubmitOrderResponse>)
        {
            val storeID = AppSettings.default.store ?: return
            DeliveryApplication.getInstance().webservices
                    .submitOrder(
                            AppSettings.default.brand,
                            storeID,
                            UserRepository.token,
                            orderMap)
                    .compose(DefaultSchedulers.create())
                    .subscribe(subscriber)
        }
    }
}
