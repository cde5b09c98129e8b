package com.ellenia.direto.repositories

import android.arch.lifecycle.LiveData
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.Webservices
import com.ellenia.direto.extensions.executeAsync
import com.ellenia.direto.extensions.runInBackgroundSafely
import com.ellenia.direto.model.dao.ItemDao
import com.ellenia.direto.model.dao.OptionDao
import com.ellenia.direto.model.dao.OrderDao
import com.ellenia.direto.model.dao.PropertyDao
import com.ellenia.direto.model.entity.Order
import com.ellenia.direto.model.relations.OrderWithItems
import com.ellenia.direto.model.wrapper.OrderResponse
import com.ellenia.direto.model.wrapper.UserOrdersResponse
import com.ellenia.direto.utils.AppSettings
import java.util.Random

class OrderRepository {

    val orderDao: OrderDao by lazy { DeliveryApplication.getInstance().database.orderDao() }
    private val itemDao: ItemDao by lazy { DeliveryApplication.getInstance().database.itemDao() }
    private val propertyDao: PropertyDao by lazy { DeliveryApplication.getInstance().database.propertyDao() }
    private val optionDao: OptionDao by lazy { DeliveryApplication.getInstance().database.optionDao() }

    private val webservices: Webservices by lazy { DeliveryApplication.getInstance().webservices }

    /**
     * Starts a background refresh from the server and returns the Room-backed LiveData at once, so
     * observers see the cached order first and the refreshed copy when the sync writes it.
     */
    fun findByOrderId(orderId: Long): LiveData<OrderWithItems>? {
        runInBackgroundSafely {
            sync(this@OrderRepository, orderId)
        }
        return orderDao.getOrderWithItems(orderId)
    }

    fun findLastOrderByStoreId(storeId: Long): LiveData<Order?> = orderDao.getOrder(storeId)

    /**
     * Runs off the main thread, as a sync of the order: a stored order keeps its lines once.
     */
    fun save(order: Order) {
        executeAsync({ updateOrder(this@OrderRepository, order) })
    }

    companion object {

        private fun orderDaoOf(it: OrderRepository) = it.orderDao
        private fun optionDaoOf(it: OrderRepository) = it.optionDao
        private fun propertyDaoOf(it: OrderRepository) = it.propertyDao
        private fun itemDaoOf(it: OrderRepository) = it.itemDao

        fun deleteAll(orderRepository: OrderRepository) {
            executeAsync({ orderDaoOf(orderRepository).let { it.deleteAll(it.getAllOrders()) } }, null)
        }

        /**
         * Does nothing when no store is set; errors are only printed, so a failed sync leaves the
         * cached order as it is.
         */
        fun sync(orderRepository: OrderRepository, orderId: Long) {
            AppSettings.default.store?.let {
                orderRepository.webservices.orderById(AppSettings.default.brand, it, orderId.toString())
                    .compose(DefaultSchedulers.create())
                    .subscribe({ response -> onRetrieveOrderSuccess(orderRepository, response) }, { error -> error.printStackTrace() })
            }
        }

        fun syncLastOrders(orderRepository: OrderRepository) {
            AppSettings.default.store?.let {
                orderRepository.webservices.userLastOrders(AppSettings.default.brand, it)
                    .compose(DefaultSchedulers.create())
                    .subscribe({ response -> onRetrieveLastOrderSuccess(orderRepository, response) }, { error -> error.printStackTrace() })
            }
        }

        /**
         * Save items, properties and options of an order
         */
        fun saveOrderGraph(orderRepository: OrderRepository, order: Order) {
            // Each item gets a fresh random uid before insert, because sub-items and
            // properties below are linked to it through that id. A line of the order is no line of
            // the cart it came from.
            val items = order.items?.map {
                it.uid = Random().nextLong()
                it.orderId = order.orderId
                it.cartId = null
                it
            }?.toMutableList() ?: mutableListOf()
            itemDaoOf(orderRepository).insertAllReturningIds(items)

            // Sub-items point to their parent through itemsId, which is why the parents'
            // uids must already be assigned by the map above.
            val subItems = items.filter { !it.subItems.isNullOrEmpty() }
                .flatMap { it.subItems.map { subItem -> subItem.apply { uid = Random().nextLong(); itemsId = it.uid } } }
            itemDaoOf(orderRepository).insertAllReturningIds(subItems)

            val properties = items.filter { !it.properties.isNullOrEmpty() }
                .flatMap {
                    it.properties!!.map { property -> property.apply { this.property?.uid = Random().nextLong(); this.property?.itemsId = it.uid; this.property?.orderId = order.orderId } }
                }
            propertyDaoOf(orderRepository).insertAll(properties.mapNotNull { it.property })

            // Options carry no uid of their own; they are linked to the property's uid
            // assigned just above.
            val options = properties.filter { !it.options.isNullOrEmpty() }
                .flatMap {
                    it.options!!.map { option -> option.apply { propertyId = it.property?.uid; orderId = order.orderId } }
                }
            optionDaoOf(orderRepository).insertAll(options)
        }

        fun onRetrieveOrderSuccess(orderRepository: OrderRepository, response: OrderResponse?) {
            executeAsync({
                response?.data?.order?.let { updateOrder(orderRepository, it) }
            })
        }

        fun onRetrieveLastOrderSuccess(orderRepository: OrderRepository, response: UserOrdersResponse?) {
            executeAsync({
                response?.data?.orders?.forEach { updateOrder(orderRepository, it) }
            })
        }

        /**
         * Orders without an orderId are skipped. A known order has its whole graph replaced; an
         * unknown one is saved as new, the order row before its items, properties and options so
         * that their orderId values refer to a stored order.
         */
        fun updateOrder(orderRepository: OrderRepository, order: Order) {
            order.orderId?.let {
                order.storeId = AppSettings.default.id
                val orderWithItems = orderDaoOf(orderRepository).getOrderWithItemsNow(it)?.order
                if (orderWithItems != null) {
                    // The old rows are captured before the replace calls so that each DAO can
                    // remove exactly the rows that belonged to the previous copy.
                    val oldItems = orderWithItems.items?.toList() ?: emptyList()
                    val oldProperties = orderWithItems.items?.flatMap { it.properties.orEmpty() } ?: emptyList()
                    val oldOptions = orderWithItems.items?.flatMap { items -> items.properties.orEmpty().filter { it.options != null }.flatMap { it.options!! } } ?: emptyList()

                    // The new graph is built the same way as in saveOrderGraph, with fresh random
                    // uids, so none of the old uids are reused.
                    val items = order.items?.map {
                        it.uid = Random().nextLong()
                        it.orderId = order.orderId
                        it.cartId = null
                        it
                    }?.toMutableList() ?: mutableListOf()
                    val subItems = items.filter { !it.subItems.isNullOrEmpty() }
                        .flatMap { it.subItems.map { subItem -> subItem.apply { uid = Random().nextLong(); itemsId = it.uid } } }
                    val properties = items.filter { !it.properties.isNullOrEmpty() }
                        .flatMap {
                            it.properties!!.map { property -> property.apply { this.property?.uid = Random().nextLong(); this.property?.itemsId = it.uid; this.property?.orderId = order.orderId } }
                        }
                    val options = properties.filter { !it.options.isNullOrEmpty() }
                        .flatMap {
                            it.options!!.map { option -> option.apply { propertyId = it.property?.uid; orderId = order.orderId } }
                        }

                    // Order row first, then options, properties and items, matching the order in
                    // which the old child rows were collected.
                    orderDaoOf(orderRepository).replace(orderWithItems, order)
                    optionDaoOf(orderRepository).replace(oldOptions, options)
                    propertyDaoOf(orderRepository).replace(oldProperties.mapNotNull { it.property }, properties.mapNotNull { it.property })
                    itemDaoOf(orderRepository).replaceAll(oldItems, items, subItems)

                } else {
                    orderDaoOf(orderRepository).insert(order)
                    saveOrderGraph(orderRepository, order)
                }
            }
        }
    }
}
