/*
 * Turns one order header into LiveData for a list row: creation date, scheduled-time text, status
 * text, a status icon and an availability flag, all set once in init. Four active statuses each
 * pick an icon and leave the row unavailable. Any other status marks the row available unless the
 * header is disabled, in which case the text becomes an unavailable-items message with a red icon.
 * repeatOrder refills the cart through the repositories, then uses OrderHeaderRepeatOrder to set
 * the last-orders view model refreshing.
 */
package com.ellenia.direto.holders.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.extensions.formatDateTimeDashed
import com.ellenia.direto.extensions.formatDateTimeLocalized
import com.ellenia.direto.model.OrderHeader
import com.ellenia.direto.model.entity.Order
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.repositories.ItemWithPropertiesRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.viewmodel.BaseViewModel
import com.ellenia.direto.viewmodel.LastOrdersViewModel
import com.ellenia.filetDoChef.R

class OrderHeaderViewModel(val orderHeader: OrderHeader?, private val lastOrders: LastOrdersViewModel?) : BaseViewModel() {

    val cartRepository by lazy { CartRepository() }

    val available: MutableLiveData<Boolean> = MutableLiveData()
    val date: MutableLiveData<String> = MutableLiveData()
    val scheduledText: MutableLiveData<String> = MutableLiveData()
    val subtitle: MutableLiveData<String> = MutableLiveData()
    val icon: MutableLiveData<Int> = MutableLiveData()
    val statusText: MutableLiveData<String> = MutableLiveData()
    val hasNote: MutableLiveData<Boolean> = MutableLiveData()

    // the names the data binding reads
    @JvmField val title = statusText
    /**
     * These are the same objects as statusText, available and hasNote, not copies, so a value set
     * on one also shows through its alias.
     */
    @JvmField val discount = available
    @JvmField val image = hasNote

    init {
        hasNote.value = orderHeader?.order?.scheduleDateString.isNullOrEmpty().not()
        date.value = orderHeader?.order?.createdCalendar?.formatDateTimeDashed()
        orderHeader?.order?.scheduleDate?.let {
            scheduledText.value = app.resources.getString(R.string.order_scheduled_for, it.formatDateTimeLocalized())
        }

        statusText.value = orderHeader?.order?.statusText

        var image: Int? = null

        available.value = false

        // Example: Approved gives ic_fire, and InTransit gives ic_store for take-out or the
        // motorcycle otherwise. Waiting and Hidden fall to the clock, and available stays false
        // for all four.
        listOf(Order.StatusType.Approved, Order.StatusType.InTransit, Order.StatusType.Waiting, Order.StatusType.Hidden)
                .find { it == orderHeader?.order?.status }
                ?.run {
                    image = when (this) {
                        Order.StatusType.Approved -> R.drawable.ic_fire
                        Order.StatusType.InTransit -> if (orderHeader?.order?.address?.isTakeout() == true) R.drawable.ic_store else R.drawable.ic_silver_motorcycle
                        else -> R.drawable.ic_clock
                    }
                } ?: run {
            // This branch runs only when the status is none of the four, which includes a null
            // status.
            if (orderHeader?.disabled == true) {
                statusText.value = app.resources.getString(R.string.unavailable_items)
                image = R.drawable.ic_info_red
            } else {
                available.value = true
            }
        }

        icon.value = image
    }

    // The order's items go back in the store's cart as they were ordered, then the cart is shown
    fun repeatOrder() {
        val items = orderHeader?.order?.items.orEmpty()
        cartRepository.createCartIfNeeded(AppSettings.default.id) {
            val itemRepository = ItemWithPropertiesRepository()
            items.forEach { itemRepository.addToCart(ItemWithProperties(it, it.subItems, it.properties)) }
            // This runs inside the createCartIfNeeded callback, after every item has been added to
            // the cart.
            OrderHeaderRepeatOrder(this)()
        }
    }

    fun getLastOrders(): LastOrdersViewModel? {
        return this.lastOrders
    }

}
