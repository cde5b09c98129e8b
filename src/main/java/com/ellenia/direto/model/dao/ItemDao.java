/*
 * Item storage: list, insert and delete items, look them up by cart id, and swap one set of items
 * for another with replaceAll. DefaultImpls holds a shared replaceAll body that an implementation
 * can delegate to, passing itself as itemDao.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.entity.Item;
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties;

import java.util.List;

public interface ItemDao {
    List<Item> getAll();

    long insert(Item item);

    void delete(Item item);

    List<Item> getAllById(final long cartId);

    LiveData<ItemWithProperties> findLiveWithPropertiesById(final long itemId);

    List<Long> insertAllReturningIds(final List<Item> items);

    void deleteAll(final List<Item> items);

    void replaceAll(final List<Item> itemsToDelete,
                    final List<Item> itemsToInsert,
                    final List<Item> ignoredItems
    );

    public final class DefaultImpls {
        public static void replaceAll(final ItemDao itemDao,
                                      final List<Item> toDelete,
                                      final List<Item> toInsert,
                                      final List<Item> ignoredItems
        ) {
            // Deletes run before inserts, so an item listed in both toDelete and toInsert ends up
            // stored. ignoredItems are inserted last and may be null.
            itemDao.deleteAll(toDelete);
            itemDao.insertAllReturningIds(toInsert);
            if (ignoredItems != null) {
                itemDao.insertAllReturningIds(ignoredItems);
            }
        }
    }
}
