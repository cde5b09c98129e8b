/*
 * Drives an order detail screen. onCreate swaps the active store setting for the one in the saved
 * state and caches store details in private fields. Then, for a positive order id and a logged-in
 * user, it feeds the order's repository LiveData into orderData through buildOrderData. Each
 * non-null order sets the three visibility values and may start a loyalty request, whose
 * non-expired result goes to loyaltyInfo. onCleared writes the earlier store setting back.
 */
package com.ellenia.direto.viewmodel

import android.app.Activity
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.View
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.extensions.observeValue
import com.ellenia.direto.extensions.parseIsoDateTime
import com.ellenia.direto.extensions.ifEmpty
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Order
import com.ellenia.direto.model.relations.OrderWithItems
import com.ellenia.direto.model.wrapper.LoyaltyProgramInfoWrapper
import com.ellenia.direto.repositories.OrderRepository
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import rx.Subscription
import java.util.Calendar

class OrderViewModel : BaseViewModel() {

    /**
     * Assigned only in onCreate, after the id passes the positive-id and login check, so it stays
     * null when the empty state is shown instead.
     */
    var orderId: Long? = null
        private set

    val progressVisibility = MutableLiveData<Int>()
    /**
     * Rebuilt from every non-null emission of the repository source added in loadOrder.
     */
    val orderData = MediatorLiveData<OrderData>()

    /**
     * Screen-ready snapshot of one order, with fallbacks for missing data: Done status, empty
     * strings and lists, and 0 for times. The store fields hold whatever onCreate had cached when
     * the order arrived.
     */
    data class OrderData(
            val id: Long?,
            private val date: Calendar?,
            val status: Order.StatusType,
            private val statusDescription: String,
            val items: List<Item>,
            val address: String,
            private val notes: String?,
            val total: Double?,
            val subtotal: Double?,
            val discount: Double?,
            val deliveryFee: Double?,
            val isTakeOut: Boolean?,
            val isOpen: Boolean,
            val order: Order?,
            val approvedTime: Long,
            val createdTime: Long,
            val storeContact: String?,
            val storeWaitingTime: Int,
            val takeOutTime: Int?,
            val deliveryTime: Int?,
            val scheduleDate: Calendar?,
            val showCountdownTimer: Boolean?,
            val storeAddress: Address?,
            val storeLat: Double?,
            val storeLng: Double?
    )

    val emptyVisibility = MutableLiveData<Int>()
    val contentVisibility = MutableLiveData<Int>()

    // the names the data binding reads
    @JvmField val loading = progressVisibility
    @JvmField val error = contentVisibility
    @JvmField val count = emptyVisibility
    var loyaltyInfo = MutableLiveData<LoyaltyProgramInfoWrapper>()

    private var storeId: String? = null
    private var isOpen: Boolean = true

    private val orderRepository by lazy { OrderRepository() }
    private val storeRepository by lazy { StoreRepository() }

    /**
     * Filled from the store lookup in onCreate before loadOrder runs and copied into each
     * OrderData built afterwards, so later store emissions only reach orders that arrive after
     * them.
     */
    private var storeContact: String? = null
    private var takeOutTime: Int? = null
    private var storeWaitingTime: Int? = null
    private var storeAddress: Address? = null
    private var showCountdownTimer: Boolean? = null

    private var storeLat: Double? = null
    private var storeLng: Double? = null


    override fun onCleared() {
        super.onCleared()

        // Restores the store that was active before onCreate replaced it with the one from the
        // saved state.
        AppSettings.default.store = storeId
    }

    /**
     * Shared by the invalid-id or logged-out path in onCreate and by a null emission from the
     * order source.
     */
    private fun showEmptyState() {
        progressVisibility.value = View.GONE
        contentVisibility.value = View.GONE
        emptyVisibility.value = View.VISIBLE
    }

    /**
     * Returns null for a null input and otherwise maps the nested order field by field. For
     * example, an order whose approvedTimeString is missing or parses to null gets approvedTime 0.
     * Items become an empty list unless isOpen is true and the order has items.
     */
    private fun buildOrderData(order: OrderWithItems?) = order?.let {
        OrderData(
                order.order?.orderId,
                order.order?.createdCalendar,
                order.order?.status ?: Order.StatusType.Done,
                order.order?.statusText ?: "",
                (if (isOpen) order.order?.items else null) ?: emptyList(),
                order.order?.address?.formatted() ?: "",
                order.order?.notes,
                order.order?.total,
                order.order?.subtotal,
                order.order?.discount,
                order.order?.deliveryFee,
                order.order?.address?.isDefault(),
                isOpen,
                order.order,
                order.order?.approvedTimeString?.parseIsoDateTime()?.timeInMillis ?: 0,
                order.order?.createdCalendar?.timeInMillis ?: 0,
                storeContact,
                storeWaitingTime ?: 0,
                takeOutTime ?: 0,
                order.order?.address?.deliveryFee?.maxWaitingTime ?: 0,
                order.order?.scheduleDate,
                showCountdownTimer ?: false,
                storeAddress,
                storeLat,
                storeLng
        )
    }

    /**
     * Adds the repository's LiveData for this id as a source of orderData. Each emission then
     * either rebuilds the order or switches to the empty state.
     */
    private fun loadOrder(orderId: Long) =
            orderData
                    .ifEmpty { showEmptyState() }
                    .addSource(orderRepository.findByOrderId(orderId), Observer {
                        if (it != null) {
                            orderData.value = buildOrderData(it)
                            // Runs on every emission. The guards in shouldRequestLoyalty decide
                            // whether a new request goes out.
                            shouldRequestLoyalty(it.order?.status)
                            // Content replaces the progress indicator whenever a non-null order
                            // arrives.
                            progressVisibility.value = View.GONE
                            contentVisibility.value = View.VISIBLE
                            emptyVisibility.value = View.GONE
                        } else {
                            showEmptyState()
                        }
                    })

    /**
     * Last status a loyalty request was sent for. It is compared against the incoming status to
     * stop repeats.
     */
    private var status: Order.StatusType? = null

    private var loyaltySubscription: Subscription? = null

    /**
     * Skips the request when no store is set, when the status equals the last one, or when the
     * last one is anything but Waiting. For example, Waiting requests and is stored. Approved then
     * passes because the stored status is Waiting, so it requests and is stored. A later Done
     * stops, because Approved is not Waiting.
     */
    private fun shouldRequestLoyalty(status: Order.StatusType?) {
        val storeId = AppSettings.default.store ?: return
        if (status != null && status == this.status) return
        if (this.status != null && this.status != Order.StatusType.Waiting)
            return

        this.status = status

        // Cancels any earlier subscription so only the latest request can post to loyaltyInfo.
        loyaltySubscription?.unsubscribe()
        loyaltySubscription = app.webservices.loyaltyInfo(AppSettings.default.brand, storeId)
                .compose(DefaultSchedulers.create())
                .subscribe({
                    val loyaltyProgramInfo = it.data?.loyaltyprogramInfo
                    // Null or expired info is dropped and loyaltyInfo keeps its previous value.
                    // Errors are swallowed by the empty handler below.
                    if (loyaltyProgramInfo?.isExpired == false) {
                        loyaltyInfo.postValue(loyaltyProgramInfo)
                    }
                }) {
                    // ignored
                }
    }

    override fun onCreate(activity: Activity, savedInstanceState: Bundle?) {
        super.onCreate(activity, savedInstanceState)

        // A null bundle gives null here, and the check further down treats null like 0, so either
        // way the empty state is shown.
        val orderId = savedInstanceState?.getLong("order_id")

        val storeEncoded = savedInstanceState?.getString("store_encoded")

        storeId = AppSettings.default.store


        // Swaps in the store carried by the saved state for this screen; the previous value is
        // kept in storeId so onCleared can put it back.
        AppSettings.default.store = storeEncoded ?: storeId

        // The store fields are assigned before the order branch so buildOrderData sees them on the
        // first order emission.
        storeRepository.getStoreById(AppSettings.default.id).observeValue { store ->

            storeContact = store?.contact
            storeAddress = store?.address
            showCountdownTimer = store?.settings?.showCountdownTimer
            storeWaitingTime = store?.waitingTime
            takeOutTime = store?.takeOutTime
            storeLat = store?.latitude
            storeLng = store?.longitude

            // Loads only a positive id for a logged-in user. An id of 0, a negative id or a
            // missing bundle falls through to the empty state.
            if ((orderId ?: 0L) > 0L && UserRepository.isLoggedIn) {
                this.orderId = orderId
                loadOrder(orderId ?: 0L)
            } else {
                showEmptyState()
            }
        }
    }

    companion object
}
