/*
 * Keeps an order and its item wrappers apart until getOrder merges them, converting each wrapper
 * through toItem into the order's item list. setOrder and setItems may be called in either order
 * beforehand. Each getOrder call rewrites the stored order's items.
 */
package com.ellenia.direto.model.relations;

import com.ellenia.direto.model.entity.Order;
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OrderWithItems {

    private Order order = null;

    public List<ItemWithProperties> items = null;

    public OrderWithItems() {
    }

    public final void setOrder(Order order) {
        this.order = order;
    }

    private OrderWithItems(byte marker) {
        this();
    }

    public final void setItems(List<ItemWithProperties> items) {
        this.items = items;
    }

    // Attaches the converted items to the order before returning it
    public final Order getOrder() {
        Order order = this.order;
        if (order != null) {
            List<ItemWithProperties> items = this.items;
            List list;
            // Null items set order.items to null, replacing any list the order held.
            if (items != null) {
                Collection collection = new ArrayList<>(items.size());
                for (ItemWithProperties item : items) {
                    collection.add(item.toItem());
                }
                // Copies the converted items into a new mutable list.
                list = CollectionsKt.toMutableList(collection);
            } else {
                list = null;
            }
            order.items = list;
        }

        // Null when no order was set.
        return this.order;
    }

    public OrderWithItems(char marker) {
        this((byte) 0);
    }
}
