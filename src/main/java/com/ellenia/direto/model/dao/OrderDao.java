/*
 * Declares order storage: inserting orders for their row ids, deleting one or many, reading all
 * orders, and reading orders with their items by store id, either synchronously or as LiveData.
 * DefaultImpls gives replace a static body that an implementation can call.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.entity.Order;
import com.ellenia.direto.model.relations.OrderWithItems;

import java.util.List;

public interface OrderDao {

    List<Long> insert(Order... order);

    void delete(Order order);

    void replace(Order old, Order order);

    LiveData<List<OrderWithItems>> getOrdersWithItems(long storeId);

    LiveData<OrderWithItems> getOrderWithItems(long storeId);

    /**
     * Returns the result directly instead of through LiveData, so the query runs on the calling
     * thread.
     */
    OrderWithItems getOrderWithItemsNow(long storeId);


    LiveData<Order> getOrder(long storeId);

    List<Order> getAllOrders();

    void deleteAll(List<Order> orders);

    /**
     * The helper begins no transaction itself, and the ids from insert are dropped; a caller
     * wanting both steps atomic must wrap the call.
     */
    final class DefaultImpls {
        // Deletes the old order, then inserts the new one.
        public static void replace(OrderDao dao, Order old, Order order) {
            dao.delete(old);
            dao.insert(order);
        }
    }
}
