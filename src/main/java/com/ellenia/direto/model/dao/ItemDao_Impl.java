/*
 * Implements ItemDao over a Room database for the item table and its related property and option
 * tables. Writes go through two adapters, an INSERT OR REPLACE that binds all 31 item columns and
 * a DELETE keyed on uid, and each write runs inside its own database transaction. Reads map cursor
 * rows to Item objects column by column. The live single-item lookup hands its query to
 * ItemDao_Impl$3, which calls back into loadItems and loadProperties. Those loaders take maps from
 * parent key to empty list, query the children with IN lists of at most 999 keys, and append rows
 * to the matching lists; loadProperties also gathers option lists and passes them to loadOptions.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.model.entity.Item;
import com.ellenia.direto.model.entity.Option;
import com.ellenia.direto.model.entity.PizzaSetting;
import com.ellenia.direto.model.entity.Property;
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties;
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ItemDao_Impl implements ItemDao {
    /**
     * Package-private so ItemDao_Impl$3 can run its query against this database and register its
     * observer with the same invalidation tracker.
     */
    final RoomDatabase database;
    /**
     * Binds one Item into the 31-parameter INSERT OR REPLACE; shared by insert and
     * insertAllReturningIds.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Binds only uid into the DELETE; shared by delete and deleteAll.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    public ItemDao_Impl(RoomDatabase database) {
        this.database = database;
        // Each bind call fills parameters 1 to 31 in exactly the order of the column list in
        // createQuery. Adding or moving a column means changing both places, or values are written
        // into the wrong columns.
        this.insertionAdapter = new EntityInsertionAdapter<Item>(database) {

            @Override
            public final void bind(final SupportSQLiteStatement statement, final Item item) {
                // Nullable wrapper fields bind SQL NULL instead of being unboxed, since unboxing a
                // null Long would throw NullPointerException.
                if (item.uid == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, item.uid);
                }
                if (item.id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, item.id);
                }
                if (item.categoryId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, item.categoryId);
                }
                if (item.name == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, item.name);
                }
                if (item.numericPrice == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, item.numericPrice);
                }
                if (item.formattedPrice == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, item.formattedPrice);
                }
                if (item.type == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, item.type);
                }
                if (item.featuredItemType == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, item.featuredItemType);
                }
                if (item.tag == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, item.tag);
                }
                if (item.title == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, item.title);
                }
                if (item.encodedName == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, item.encodedName);
                }
                if (item.description == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, item.description);
                }
                if (item.storesId == null) {
                    statement.bindNull(13);
                } else {
                    // storesId is an Integer but goes through bindLong, which widens it without
                    // loss; amount at index 19 is bound the same way.
                    statement.bindLong(13, item.storesId);
                }
                if (item.status == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, item.status);
                }
                if (item.originalStatus == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, item.originalStatus);
                }
                if (item.coverPhoto == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, item.coverPhoto);
                }
                if (item.total == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindDouble(17, item.total);
                }
                if (item.formattedTotal == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, item.formattedTotal);
                }
                if (item.amount == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, item.amount);
                }
                if (item.comments == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, item.comments);
                }
                if (item.formattedPromotionalOldPrice == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, item.formattedPromotionalOldPrice);
                }
                // The boolean has no NULL case: true is stored as 1 and false as 0.
                statement.bindLong(22, item.isNew ? 1L : 0L);
                if (item.cartId == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, item.cartId);
                }
                if (item.orderId == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, item.orderId);
                }
                if (item.itemsId == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, item.itemsId);
                }
                if (item.timestamp == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, item.timestamp);
                }
                final PizzaSetting pizzaSetting = item.pizzaSetting;
                // Without a pizza setting, all five prefixed columns are bound NULL. The readers
                // then see all five NULL and rebuild pizzaSetting as null, so a missing setting
                // survives a write and read round trip.
                if (pizzaSetting != null) {
                    if (pizzaSetting.id == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindLong(27, pizzaSetting.id);
                    }
                    // With a setting present, both counts are bound as plain longs, so they are
                    // never NULL in the row.
                    statement.bindLong(28, pizzaSetting.numberOfSlices);
                    statement.bindLong(29, pizzaSetting.maximumFlavors);
                    if (pizzaSetting.type == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, pizzaSetting.type);
                    }
                    if (pizzaSetting.priceCalculationType == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, pizzaSetting.priceCalculationType);
                    }
                } else {
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                }
            }

            @Override
            public final String createQuery() {
                // With INSERT OR REPLACE, a new row that conflicts with an existing one on a
                // uniqueness constraint removes the old row and is written in its place, instead
                // of failing the insert.
                return "INSERT OR REPLACE INTO `item`(`uid`,`id`,`category_id`,`name`,`numeric_price`,`formatted_price`,`type`,`featured_item_type`,`tag`,`title`,`encoded_name`,`description`,`stores_id`,`status`,`original_status`,`cover_photo`,`total`,`formatted_total`,`amount`,`comments`,`formatted_promotional_old_price`,`is_new`,`cart_id`,`order_id`,`items_id`,`timestamp`,`_pizzasetting_id`,`_pizzasetting_number_of_slices`,`_pizzasetting_maximum_flavors`,`_pizzasetting_type`,`_pizzasetting_price_calculation_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletion matches on uid alone; every other field of the Item passed in is ignored.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Item>(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Item item) {
                // A null uid binds NULL. Since `uid = NULL` is never true in SQL, such an item
                // deletes no row.
                if (item.uid == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, item.uid);
                }

            }

            @Override
            public final String createQuery() {
                return "DELETE FROM `item` WHERE `uid` = ?";
            }
        };
    }

    @Override
    public final long insert(Item item) {
        // beginTransaction, setTransactionSuccessful and endTransaction must stay in this order.
        // If the adapter throws, the success mark is skipped and endTransaction in the finally
        // rolls the insert back.
        this.database.beginTransaction();

        long id;
        try {
            // Returns the row ID that SQLite's executeInsert reports for the written row.
            id = this.insertionAdapter.insertAndReturnId(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        // id is reached only when the transaction body finished; an exception from the adapter
        // propagates to the caller instead.
        return id;
    }

    @Override
    public final List<Long> insertAllReturningIds(List<Item> items) {
        // The whole list goes in under one transaction, so either every row is written or, on an
        // exception, none are.
        this.database.beginTransaction();

        List ids;
        try {
            // One id per input item, in input order; an empty input list gives an empty id list.
            ids = this.insertionAdapter.insertAndReturnIdsList(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return ids;
    }

    @Override
    public final void delete(Item item) {
        this.database.beginTransaction();

        try {
            // Binds the item's uid and runs the DELETE once; the count of deleted rows that handle
            // returns is discarded.
            this.deletionAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public final void deleteAll(List<Item> items) {
        this.database.beginTransaction();

        try {
            // Runs the same DELETE once per item inside this single transaction, so a failure
            // partway through also undoes the earlier deletes.
            this.deletionAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public final void replaceAll(List<Item> first, List<Item> second, List<Item> third) {
        this.database.beginTransaction();

        try {
            // The interface's default body runs inside this outer transaction. Any insert or
            // delete it calls opens a nested transaction that takes effect only when this one is
            // marked successful and ended.
            ItemDao.DefaultImpls.replaceAll(this, first, second, third);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public final List<Item> getAllById(long cartId) {
        // The acquired query comes from Room's shared pool. This method owns it, and the finally
        // block releases it once the cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM item WHERE cart_id = ?", 1);
        // Argument indices start at 1; the single placeholder receives the cart id.
        query.bindLong(1, cartId);
        Cursor cursor = this.database.query(query);
        List<Item> items;
        try {
            int uidIndex = cursor.getColumnIndexOrThrow("uid");
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int categoryIdIndex = cursor.getColumnIndexOrThrow("category_id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int numericPriceIndex = cursor.getColumnIndexOrThrow("numeric_price");
            int formattedPriceIndex = cursor.getColumnIndexOrThrow("formatted_price");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int featuredItemTypeIndex = cursor.getColumnIndexOrThrow("featured_item_type");
            int tagIndex = cursor.getColumnIndexOrThrow("tag");
            int titleIndex = cursor.getColumnIndexOrThrow("title");
            int encodedNameIndex = cursor.getColumnIndexOrThrow("encoded_name");
            int descriptionIndex = cursor.getColumnIndexOrThrow("description");
            int storesIdIndex = cursor.getColumnIndexOrThrow("stores_id");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            int originalStatusIndex = cursor.getColumnIndexOrThrow("original_status");
            int coverPhotoIndex = cursor.getColumnIndexOrThrow("cover_photo");
            int totalIndex = cursor.getColumnIndexOrThrow("total");
            int formattedTotalIndex = cursor.getColumnIndexOrThrow("formatted_total");
            int amountIndex = cursor.getColumnIndexOrThrow("amount");
            int commentsIndex = cursor.getColumnIndexOrThrow("comments");
            int formattedPromotionalOldPriceIndex = cursor.getColumnIndexOrThrow("formatted_promotional_old_price");
            int isNewIndex = cursor.getColumnIndexOrThrow("is_new");
            int cartIdIndex = cursor.getColumnIndexOrThrow("cart_id");
            int orderIdIndex = cursor.getColumnIndexOrThrow("order_id");
            int itemsIdIndex = cursor.getColumnIndexOrThrow("items_id");
            int timestampIndex = cursor.getColumnIndexOrThrow("timestamp");
            int pizzaSettingIdIndex = cursor.getColumnIndexOrThrow("_pizzasetting_id");
            int numberOfSlicesIndex = cursor.getColumnIndexOrThrow("_pizzasetting_number_of_slices");
            int maximumFlavorsIndex = cursor.getColumnIndexOrThrow("_pizzasetting_maximum_flavors");
            int pizzaSettingTypeIndex = cursor.getColumnIndexOrThrow("_pizzasetting_type");
            int pizzaSettingPriceCalculationTypeIndex = cursor.getColumnIndexOrThrow("_pizzasetting_price_calculation_type");
            // Sizing the list by getCount avoids regrowth. An empty result gives an empty list,
            // never null.
            items = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row in order,
            // beginning with the first.
            while (cursor.moveToNext()) {
                PizzaSetting pizzaSetting;
                // The setting is null only if all five of its columns are NULL, mirroring the
                // insert adapter, which writes five NULLs for a missing setting.
                if (cursor.isNull(pizzaSettingIdIndex) && cursor.isNull(numberOfSlicesIndex)
                        && cursor.isNull(maximumFlavorsIndex) && cursor.isNull(pizzaSettingTypeIndex)
                        && cursor.isNull(pizzaSettingPriceCalculationTypeIndex)) {
                    pizzaSetting = null;
                } else {
                    Long pizzaSettingId = cursor.isNull(pizzaSettingIdIndex) ? null
                            : Long.valueOf(cursor.getLong(pizzaSettingIdIndex));
                    // Once any setting column has a value, both counts are read with getInt and no
                    // NULL check, since they are primitive ints.
                    int numberOfSlices = cursor.getInt(numberOfSlicesIndex);
                    int maximumFlavors = cursor.getInt(maximumFlavorsIndex);
                    String pizzaSettingType = cursor.getString(pizzaSettingTypeIndex);
                    String priceCalculationType = cursor.getString(pizzaSettingPriceCalculationTypeIndex);
                    pizzaSetting = new PizzaSetting(pizzaSettingId, numberOfSlices, maximumFlavors, pizzaSettingType, priceCalculationType);
                }
                Item item = new Item();
                item.uid = cursor.isNull(uidIndex) ? null : Long.valueOf(cursor.getLong(uidIndex));
                item.id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                item.categoryId = cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex));
                item.name = cursor.getString(nameIndex);
                item.numericPrice = cursor.isNull(numericPriceIndex) ? null
                        : Double.valueOf(cursor.getDouble(numericPriceIndex));
                item.formattedPrice = cursor.getString(formattedPriceIndex);
                item.type = cursor.getString(typeIndex);
                item.featuredItemType = cursor.getString(featuredItemTypeIndex);
                item.tag = cursor.getString(tagIndex);
                item.title = cursor.getString(titleIndex);
                item.encodedName = cursor.getString(encodedNameIndex);
                item.description = cursor.getString(descriptionIndex);
                item.storesId = cursor.isNull(storesIdIndex) ? null : Integer.valueOf(cursor.getInt(storesIdIndex));
                item.status = cursor.getString(statusIndex);
                item.originalStatus = cursor.getString(originalStatusIndex);
                item.coverPhoto = cursor.getString(coverPhotoIndex);
                item.total = cursor.isNull(totalIndex) ? null : Double.valueOf(cursor.getDouble(totalIndex));
                item.formattedTotal = cursor.getString(formattedTotalIndex);
                item.amount = cursor.isNull(amountIndex) ? null : Integer.valueOf(cursor.getInt(amountIndex));
                item.comments = cursor.getString(commentsIndex);
                item.formattedPromotionalOldPrice = cursor.getString(formattedPromotionalOldPriceIndex);
                // Reads back the 1 or 0 the insert adapter stored; any non-zero value counts as
                // true.
                item.isNew = cursor.getInt(isNewIndex) != 0;
                item.cartId = cursor.isNull(cartIdIndex) ? null : Long.valueOf(cursor.getLong(cartIdIndex));
                item.orderId = cursor.isNull(orderIdIndex) ? null : Long.valueOf(cursor.getLong(orderIdIndex));
                item.itemsId = cursor.isNull(itemsIdIndex) ? null : Long.valueOf(cursor.getLong(itemsIdIndex));
                item.timestamp = cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex));
                item.pizzaSetting = pizzaSetting;
                // Rows are appended in cursor order; the SQL has no ORDER BY, so no particular
                // order is guaranteed.
                items.add(item);
            }
        } finally {
            // Both calls run on success and on exception; unlike the live lookup below, this
            // method keeps ownership of its query and gives it back here.
            cursor.close();
            query.release();
        }

        return items;
    }

    @Override
    public final LiveData<ItemWithProperties> findLiveWithPropertiesById(long uid) {
        // The query is not released here. Ownership passes to ItemDao_Impl$3, which reuses it on
        // every compute and releases it in finalize.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM item WHERE uid = ?", 1);
        query.bindLong(1, uid);
        // Returns the observable only; the query first runs when the live data computes, and it
        // runs again after each change to the watched tables.
        return (new ItemDao_Impl$3(this, query)).getLiveData();
    }

    @Override
    public final List<Item> getAll() {
        // With zero arguments nothing is bound and every row of the item table is read; rows are
        // mapped exactly as in getAllById.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM item", 0);
        Cursor cursor = this.database.query(query);
        List<Item> items;
        try {
            int uidIndex = cursor.getColumnIndexOrThrow("uid");
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int categoryIdIndex = cursor.getColumnIndexOrThrow("category_id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int numericPriceIndex = cursor.getColumnIndexOrThrow("numeric_price");
            int formattedPriceIndex = cursor.getColumnIndexOrThrow("formatted_price");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int featuredItemTypeIndex = cursor.getColumnIndexOrThrow("featured_item_type");
            int tagIndex = cursor.getColumnIndexOrThrow("tag");
            int titleIndex = cursor.getColumnIndexOrThrow("title");
            int encodedNameIndex = cursor.getColumnIndexOrThrow("encoded_name");
            int descriptionIndex = cursor.getColumnIndexOrThrow("description");
            int storesIdIndex = cursor.getColumnIndexOrThrow("stores_id");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            int originalStatusIndex = cursor.getColumnIndexOrThrow("original_status");
            int coverPhotoIndex = cursor.getColumnIndexOrThrow("cover_photo");
            int totalIndex = cursor.getColumnIndexOrThrow("total");
            int formattedTotalIndex = cursor.getColumnIndexOrThrow("formatted_total");
            int amountIndex = cursor.getColumnIndexOrThrow("amount");
            int commentsIndex = cursor.getColumnIndexOrThrow("comments");
            int formattedPromotionalOldPriceIndex = cursor.getColumnIndexOrThrow("formatted_promotional_old_price");
            int isNewIndex = cursor.getColumnIndexOrThrow("is_new");
            int cartIdIndex = cursor.getColumnIndexOrThrow("cart_id");
            int orderIdIndex = cursor.getColumnIndexOrThrow("order_id");
            int itemsIdIndex = cursor.getColumnIndexOrThrow("items_id");
            int timestampIndex = cursor.getColumnIndexOrThrow("timestamp");
            int pizzaSettingIdIndex = cursor.getColumnIndexOrThrow("_pizzasetting_id");
            int numberOfSlicesIndex = cursor.getColumnIndexOrThrow("_pizzasetting_number_of_slices");
            int maximumFlavorsIndex = cursor.getColumnIndexOrThrow("_pizzasetting_maximum_flavors");
            int pizzaSettingTypeIndex = cursor.getColumnIndexOrThrow("_pizzasetting_type");
            int pizzaSettingPriceCalculationTypeIndex = cursor.getColumnIndexOrThrow("_pizzasetting_price_calculation_type");
            // An empty table gives an empty list, never null.
            items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                PizzaSetting pizzaSetting;
                // A setting is rebuilt only when at least one of its five prefixed columns is
                // non-NULL.
                if (cursor.isNull(pizzaSettingIdIndex) && cursor.isNull(numberOfSlicesIndex)
                        && cursor.isNull(maximumFlavorsIndex) && cursor.isNull(pizzaSettingTypeIndex)
                        && cursor.isNull(pizzaSettingPriceCalculationTypeIndex)) {
                    pizzaSetting = null;
                } else {
                    Long pizzaSettingId = cursor.isNull(pizzaSettingIdIndex) ? null
                            : Long.valueOf(cursor.getLong(pizzaSettingIdIndex));
                    int numberOfSlices = cursor.getInt(numberOfSlicesIndex);
                    int maximumFlavors = cursor.getInt(maximumFlavorsIndex);
                    String pizzaSettingType = cursor.getString(pizzaSettingTypeIndex);
                    String priceCalculationType = cursor.getString(pizzaSettingPriceCalculationTypeIndex);
                    pizzaSetting = new PizzaSetting(pizzaSettingId, numberOfSlices, maximumFlavors, pizzaSettingType, priceCalculationType);
                }
                Item item = new Item();
                item.uid = cursor.isNull(uidIndex) ? null : Long.valueOf(cursor.getLong(uidIndex));
                item.id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                item.categoryId = cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex));
                item.name = cursor.getString(nameIndex);
                item.numericPrice = cursor.isNull(numericPriceIndex) ? null
                        : Double.valueOf(cursor.getDouble(numericPriceIndex));
                item.formattedPrice = cursor.getString(formattedPriceIndex);
                item.type = cursor.getString(typeIndex);
                item.featuredItemType = cursor.getString(featuredItemTypeIndex);
                item.tag = cursor.getString(tagIndex);
                item.title = cursor.getString(titleIndex);
                item.encodedName = cursor.getString(encodedNameIndex);
                item.description = cursor.getString(descriptionIndex);
                item.storesId = cursor.isNull(storesIdIndex) ? null : Integer.valueOf(cursor.getInt(storesIdIndex));
                item.status = cursor.getString(statusIndex);
                item.originalStatus = cursor.getString(originalStatusIndex);
                item.coverPhoto = cursor.getString(coverPhotoIndex);
                item.total = cursor.isNull(totalIndex) ? null : Double.valueOf(cursor.getDouble(totalIndex));
                item.formattedTotal = cursor.getString(formattedTotalIndex);
                item.amount = cursor.isNull(amountIndex) ? null : Integer.valueOf(cursor.getInt(amountIndex));
                item.comments = cursor.getString(commentsIndex);
                item.formattedPromotionalOldPrice = cursor.getString(formattedPromotionalOldPriceIndex);
                item.isNew = cursor.getInt(isNewIndex) != 0;
                item.cartId = cursor.isNull(cartIdIndex) ? null : Long.valueOf(cursor.getLong(cartIdIndex));
                item.orderId = cursor.isNull(orderIdIndex) ? null : Long.valueOf(cursor.getLong(orderIdIndex));
                item.itemsId = cursor.isNull(itemsIdIndex) ? null : Long.valueOf(cursor.getLong(itemsIdIndex));
                item.timestamp = cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex));
                item.pizzaSetting = pizzaSetting;
                items.add(item);
            }
        } finally {
            // The cursor is closed and the query returned to the pool on every path, including
            // exceptions thrown while mapping rows.
            cursor.close();
            query.release();
        }

        return items;
    }

    /**
     * Fills, in place, the list stored under each key with the items whose items_id equals that
     * key; a key with no match keeps an empty list. The map's values are the same list objects the
     * caller holds, which is how rows reach the ItemWithProperties built in ItemDao_Impl$3.
     */
    final void loadItems(ArrayMap<Long, ArrayList<Item>> map) {
        ArrayMap<Long, ArrayList<Item>> itemsMap = map;
        Set<Long> keys;
        while (true) {
            keys = itemsMap.keySet();
            // An empty map needs no query and returns at once.
            if (keys.isEmpty()) {
                return;
            }
            // Up to 999 keys fit into a single query and skip the chunking below.
            if (itemsMap.size() <= 999) {
                break;
            }
            // Large maps are loaded in chunks of at most 999 keys
            ArrayMap<Long, ArrayList<Item>> chunk = new ArrayMap<>(999);
            // Example with 2500 keys: keys 0 to 998 and then 999 to 1997 go to recursive calls,
            // and the remaining 502 become itemsMap. The outer loop then runs again and queries
            // those 502 below. With exactly 1998 keys the final pass copies nothing and the method
            // returns.
            int size = itemsMap.size();
            int index = 0;
            chunks:
            while (true) {
                // Reset for each chunk; index is not reset, so continuing the labelled loop
                // resumes at the next unsent key and no key is sent twice or skipped.
                int chunkSize = 0;
                while (index < size) {
                    // Only references are copied. The chunk holds the same lists as the input map,
                    // so rows added through the chunk land in the caller's lists.
                    chunk.put(itemsMap.keyAt(index), itemsMap.valueAt(index));
                    index++;
                    if (++chunkSize == 999) {
                        // Each full chunk has exactly 999 keys, so the recursive call takes the
                        // single-query path and does not split again.
                        this.loadItems(chunk);
                        chunk = new ArrayMap<>(999);
                        continue chunks;
                    }
                }
                if (chunkSize > 0) {
                    // The partial last chunk replaces the map being worked on. The outer loop
                    // checks it again and, at under 999 keys, breaks out to the query.
                    itemsMap = chunk;
                    break;
                }
                // Reached when the keys divided evenly into full chunks, all of which are already
                // loaded.
                return;
            }
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        // The filter is on items_id, so the keys are parent item uids and the rows loaded are
        // items that belong to those parents.
        builder.append("SELECT `uid`,`id`,`category_id`,`name`,`numeric_price`,`formatted_price`,`type`,`featured_item_type`,`tag`,`title`,`encoded_name`,`description`,`stores_id`,`status`,`original_status`,`cover_photo`,`total`,`formatted_total`,`amount`,`comments`,`formatted_promotional_old_price`,`is_new`,`cart_id`,`order_id`,`items_id`,`timestamp`,`_pizzasetting_id`,`_pizzasetting_number_of_slices`,`_pizzasetting_maximum_flavors`,`_pizzasetting_type`,`_pizzasetting_price_calculation_type` FROM `item` WHERE `items_id` IN (");
        int size = keys.size();
        // Appends one placeholder per key, comma separated, so the parameter count equals size and
        // is at most 999 per statement.
        StringUtil.appendPlaceholders(builder, size);
        // acquire takes the finished SQL and the number of arguments, here one per key.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 0);
        int argIndex = 1;
        // Keys are bound in keySet iteration order, one per placeholder; the order does not change
        // what IN matches.
        for (Long key : keys) {
            if (key == null) {
                // binding type 1 marks the argument as NULL
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, key.longValue());
            }
            argIndex++;
        }
        Cursor cursor = this.database.query(query);
        try {
            // Unlike the OrThrow lookups below, getColumnIndex returns -1 for a missing column. In
            // that case the method returns and every list stays empty.
            int keyIndex = cursor.getColumnIndex("items_id");
            if (keyIndex == -1) {
                return;
            }
            int uidIndex = cursor.getColumnIndexOrThrow("uid");
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int categoryIdIndex = cursor.getColumnIndexOrThrow("category_id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int numericPriceIndex = cursor.getColumnIndexOrThrow("numeric_price");
            int formattedPriceIndex = cursor.getColumnIndexOrThrow("formatted_price");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int featuredItemTypeIndex = cursor.getColumnIndexOrThrow("featured_item_type");
            int tagIndex = cursor.getColumnIndexOrThrow("tag");
            int titleIndex = cursor.getColumnIndexOrThrow("title");
            int encodedNameIndex = cursor.getColumnIndexOrThrow("encoded_name");
            int descriptionIndex = cursor.getColumnIndexOrThrow("description");
            int storesIdIndex = cursor.getColumnIndexOrThrow("stores_id");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            int originalStatusIndex = cursor.getColumnIndexOrThrow("original_status");
            int coverPhotoIndex = cursor.getColumnIndexOrThrow("cover_photo");
            int totalIndex = cursor.getColumnIndexOrThrow("total");
            int formattedTotalIndex = cursor.getColumnIndexOrThrow("formatted_total");
            int amountIndex = cursor.getColumnIndexOrThrow("amount");
            int commentsIndex = cursor.getColumnIndexOrThrow("comments");
            int formattedPromotionalOldPriceIndex = cursor.getColumnIndexOrThrow("formatted_promotional_old_price");
            int isNewIndex = cursor.getColumnIndexOrThrow("is_new");
            int cartIdIndex = cursor.getColumnIndexOrThrow("cart_id");
            int orderIdIndex = cursor.getColumnIndexOrThrow("order_id");
            int itemsIdIndex = cursor.getColumnIndexOrThrow("items_id");
            int timestampIndex = cursor.getColumnIndexOrThrow("timestamp");
            int pizzaSettingIdIndex = cursor.getColumnIndexOrThrow("_pizzasetting_id");
            int numberOfSlicesIndex = cursor.getColumnIndexOrThrow("_pizzasetting_number_of_slices");
            int maximumFlavorsIndex = cursor.getColumnIndexOrThrow("_pizzasetting_maximum_flavors");
            int pizzaSettingTypeIndex = cursor.getColumnIndexOrThrow("_pizzasetting_type");
            int pizzaSettingPriceCalculationTypeIndex = cursor.getColumnIndexOrThrow("_pizzasetting_price_calculation_type");
            while (cursor.moveToNext()) {
                // A row with a NULL items_id cannot match any key, so it is skipped.
                if (!cursor.isNull(keyIndex)) {
                    // The long is boxed for the lookup; ArrayMap compares keys by equals, so any
                    // Long with the same value finds the list.
                    ArrayList<Item> list = itemsMap.get(cursor.getLong(keyIndex));
                    // A null list means this key is not in the map, so the row is dropped.
                    if (list != null) {
                        PizzaSetting pizzaSetting;
                        if (cursor.isNull(pizzaSettingIdIndex) && cursor.isNull(numberOfSlicesIndex)
                                && cursor.isNull(maximumFlavorsIndex) && cursor.isNull(pizzaSettingTypeIndex)
                                && cursor.isNull(pizzaSettingPriceCalculationTypeIndex)) {
                            pizzaSetting = null;
                        } else {
                            Long pizzaSettingId = cursor.isNull(pizzaSettingIdIndex) ? null
                                    : Long.valueOf(cursor.getLong(pizzaSettingIdIndex));
                            int numberOfSlices = cursor.getInt(numberOfSlicesIndex);
                            int maximumFlavors = cursor.getInt(maximumFlavorsIndex);
                            String pizzaSettingType = cursor.getString(pizzaSettingTypeIndex);
                            String priceCalculationType = cursor.getString(pizzaSettingPriceCalculationTypeIndex);
                            pizzaSetting = new PizzaSetting(pizzaSettingId, numberOfSlices, maximumFlavors, pizzaSettingType, priceCalculationType);
                        }
                        Item item = new Item();
                        item.uid = cursor.isNull(uidIndex) ? null : Long.valueOf(cursor.getLong(uidIndex));
                        item.id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        item.categoryId = cursor.isNull(categoryIdIndex) ? null
                                : Long.valueOf(cursor.getLong(categoryIdIndex));
                        item.name = cursor.getString(nameIndex);
                        item.numericPrice = cursor.isNull(numericPriceIndex) ? null
                                : Double.valueOf(cursor.getDouble(numericPriceIndex));
                        item.formattedPrice = cursor.getString(formattedPriceIndex);
                        item.type = cursor.getString(typeIndex);
                        item.featuredItemType = cursor.getString(featuredItemTypeIndex);
                        item.tag = cursor.getString(tagIndex);
                        item.title = cursor.getString(titleIndex);
                        item.encodedName = cursor.getString(encodedNameIndex);
                        item.description = cursor.getString(descriptionIndex);
                        item.storesId = cursor.isNull(storesIdIndex) ? null
                                : Integer.valueOf(cursor.getInt(storesIdIndex));
                        item.status = cursor.getString(statusIndex);
                        item.originalStatus = cursor.getString(originalStatusIndex);
                        item.coverPhoto = cursor.getString(coverPhotoIndex);
                        item.total = cursor.isNull(totalIndex) ? null : Double.valueOf(cursor.getDouble(totalIndex));
                        item.formattedTotal = cursor.getString(formattedTotalIndex);
                        item.amount = cursor.isNull(amountIndex) ? null : Integer.valueOf(cursor.getInt(amountIndex));
                        item.comments = cursor.getString(commentsIndex);
                        item.formattedPromotionalOldPrice = cursor.getString(formattedPromotionalOldPriceIndex);
                        item.isNew = cursor.getInt(isNewIndex) != 0;
                        item.cartId = cursor.isNull(cartIdIndex) ? null : Long.valueOf(cursor.getLong(cartIdIndex));
                        item.orderId = cursor.isNull(orderIdIndex) ? null : Long.valueOf(cursor.getLong(orderIdIndex));
                        item.itemsId = cursor.isNull(itemsIdIndex) ? null : Long.valueOf(cursor.getLong(itemsIdIndex));
                        item.timestamp = cursor.isNull(timestampIndex) ? null
                                : Long.valueOf(cursor.getLong(timestampIndex));
                        item.pizzaSetting = pizzaSetting;
                        // Appending to the shared list is the method's only output; it returns
                        // nothing.
                        list.add(item);
                    }
                }
            }
        } finally {
            // Closed on every path, including a failure while mapping a row.
            cursor.close();
        }
    }

    /**
     * Works like loadItems, but for options: the list under each property uid receives the options
     * whose properties_id equals that key. It is private because only loadProperties calls it,
     * once all property rows have been read.
     */
    private void loadOptions(ArrayMap<Long, ArrayList<Option>> map) {
        ArrayMap<Long, ArrayList<Option>> optionsMap = map;
        Set<Long> keys;
        while (true) {
            keys = optionsMap.keySet();
            // An empty map, for example when no loaded property had a non-NULL uid, returns
            // without a query.
            if (keys.isEmpty()) {
                return;
            }
            if (optionsMap.size() <= 999) {
                break;
            }
            // Large maps are loaded in chunks of at most 999 keys
            ArrayMap<Long, ArrayList<Option>> chunk = new ArrayMap<>(999);
            int size = optionsMap.size();
            int index = 0;
            chunks:
            while (true) {
                int chunkSize = 0;
                while (index < size) {
                    chunk.put(optionsMap.keyAt(index), optionsMap.valueAt(index));
                    index++;
                    if (++chunkSize == 999) {
                        // Each full chunk of 999 property keys is loaded completely by the
                        // recursive call before the next chunk is filled.
                        this.loadOptions(chunk);
                        chunk = new ArrayMap<>(999);
                        continue chunks;
                    }
                }
                if (chunkSize > 0) {
                    // The leftover keys, fewer than 999, become the map that the query below
                    // serves.
                    optionsMap = chunk;
                    break;
                }
                return;
            }
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        // Options are matched to their parent property through properties_id, which holds the
        // property's uid.
        builder.append("SELECT `uid`,`id`,`name`,`price`,`amount`,`max_choices`,`min_choices`,`description`,`status`,`properties_id`,`order_id`,`view_order` FROM `option` WHERE `properties_id` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(builder, size);
        // The argument count equals the number of placeholders appended above, one per key.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 0);
        int argIndex = 1;
        for (Long key : keys) {
            if (key == null) {
                // binding type 1 marks the argument as NULL
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, key.longValue());
            }
            argIndex++;
        }
        Cursor cursor = this.database.query(query);
        try {
            // If properties_id is missing from the result, the method returns and every option
            // list stays empty.
            int keyIndex = cursor.getColumnIndex("properties_id");
            if (keyIndex == -1) {
                return;
            }
            int uidIndex = cursor.getColumnIndexOrThrow("uid");
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int priceIndex = cursor.getColumnIndexOrThrow("price");
            int amountIndex = cursor.getColumnIndexOrThrow("amount");
            int maxChoicesIndex = cursor.getColumnIndexOrThrow("max_choices");
            int minChoicesIndex = cursor.getColumnIndexOrThrow("min_choices");
            int descriptionIndex = cursor.getColumnIndexOrThrow("description");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            int propertiesIdIndex = cursor.getColumnIndexOrThrow("properties_id");
            int orderIdIndex = cursor.getColumnIndexOrThrow("order_id");
            int viewOrderIndex = cursor.getColumnIndexOrThrow("view_order");
            while (cursor.moveToNext()) {
                // Options with a NULL properties_id belong to no key and are skipped.
                if (!cursor.isNull(keyIndex)) {
                    ArrayList<Option> list = optionsMap.get(cursor.getLong(keyIndex));
                    if (list != null) {
                        // Unlike items and properties, an option is always built for a matched
                        // row; there is no all-NULL check here.
                        Option option = new Option((byte) 0);
                        option.uid = cursor.isNull(uidIndex) ? null : Long.valueOf(cursor.getLong(uidIndex));
                        // The option's id column is read as a String, while Item.id is a Long;
                        // other code comparing ids across these types needs to convert.
                        option.id = cursor.getString(idIndex);
                        option.name = cursor.getString(nameIndex);
                        option.price = cursor.isNull(priceIndex) ? null
                                : Double.valueOf(cursor.getDouble(priceIndex));
                        option.amount = cursor.isNull(amountIndex) ? null
                                : Integer.valueOf(cursor.getInt(amountIndex));
                        option.maxChoices = cursor.isNull(maxChoicesIndex) ? null
                                : Integer.valueOf(cursor.getInt(maxChoicesIndex));
                        option.minChoices = cursor.isNull(minChoicesIndex) ? null
                                : Integer.valueOf(cursor.getInt(minChoicesIndex));
                        option.description = cursor.getString(descriptionIndex);
                        option.status = cursor.getString(statusIndex);
                        option.propertiesId = cursor.isNull(propertiesIdIndex) ? null
                                : Long.valueOf(cursor.getLong(propertiesIdIndex));
                        option.orderId = cursor.isNull(orderIdIndex) ? null
                                : Long.valueOf(cursor.getLong(orderIdIndex));
                        option.viewOrder = cursor.isNull(viewOrderIndex) ? null
                                : Long.valueOf(cursor.getLong(viewOrderIndex));
                        // Options are appended in cursor order, since the SQL has no ORDER BY.
                        list.add(option);
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills the list under each item uid with PropertyWithOptions wrappers for the property rows
     * whose items_id equals that key. It then fills every wrapper's option list with a single
     * loadOptions call for all the properties read.
     */
    final void loadProperties(ArrayMap<Long, ArrayList<PropertyWithOptions>> map) {
        ArrayMap<Long, ArrayList<PropertyWithOptions>> propertiesMap = map;
        Set<Long> keys;
        while (true) {
            keys = propertiesMap.keySet();
            if (keys.isEmpty()) {
                // An empty map returns at once, and loadOptions is not called.
                return;
            }
            if (propertiesMap.size() <= 999) {
                break;
            }
            // Large maps are loaded in chunks of at most 999 keys
            ArrayMap<Long, ArrayList<PropertyWithOptions>> chunk = new ArrayMap<>(999);
            int size = propertiesMap.size();
            int index = 0;
            chunks:
            while (true) {
                int chunkSize = 0;
                while (index < size) {
                    chunk.put(propertiesMap.keyAt(index), propertiesMap.valueAt(index));
                    index++;
                    if (++chunkSize == 999) {
                        // The recursive call handles its chunk completely, including that chunk's
                        // options, before the next chunk starts.
                        this.loadProperties(chunk);
                        chunk = new ArrayMap<>(999);
                        continue chunks;
                    }
                }
                if (chunkSize > 0) {
                    // The remaining keys, fewer than 999, are queried below together with their
                    // options.
                    propertiesMap = chunk;
                    break;
                }
                return;
            }
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        // Properties are matched to their parent item through items_id, the same key that
        // loadItems uses for child items.
        builder.append("SELECT `uid`,`id`,`name`,`price_calculation_type`,`description`,`choice_type`,`combo_max_choices`,`combo_min_choices`,`items_id`,`view_order`,`order_id` FROM `property` WHERE `items_id` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 0);
        int argIndex = 1;
        for (Long key : keys) {
            if (key == null) {
                // binding type 1 marks the argument as NULL
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, key.longValue());
            }
            argIndex++;
        }
        Cursor cursor = this.database.query(query);
        try {
            // A result without items_id returns here, before any options are loaded.
            int keyIndex = cursor.getColumnIndex("items_id");
            if (keyIndex == -1) {
                return;
            }
            // Collects one option list per property uid across all rows, so options for every
            // property come from one loadOptions call after the loop rather than one query per
            // row.
            ArrayMap<Long, ArrayList<Option>> optionsMap = new ArrayMap<>();
            int uidIndex = cursor.getColumnIndexOrThrow("uid");
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int priceCalculationTypeIndex = cursor.getColumnIndexOrThrow("price_calculation_type");
            int descriptionIndex = cursor.getColumnIndexOrThrow("description");
            int choiceTypeIndex = cursor.getColumnIndexOrThrow("choice_type");
            int comboMaxChoicesIndex = cursor.getColumnIndexOrThrow("combo_max_choices");
            int comboMinChoicesIndex = cursor.getColumnIndexOrThrow("combo_min_choices");
            int itemsIdIndex = cursor.getColumnIndexOrThrow("items_id");
            int viewOrderIndex = cursor.getColumnIndexOrThrow("view_order");
            int orderIdIndex = cursor.getColumnIndexOrThrow("order_id");
            while (cursor.moveToNext()) {
                if (!cursor.isNull(keyIndex)) {
                    // The key selects the caller's list for this row's parent item; a null list
                    // means the key is not in this map.
                    ArrayList<PropertyWithOptions> list = propertiesMap.get(cursor.getLong(keyIndex));
                    if (list != null) {
                        Property property;
                        // A Property is built when any of its eleven columns is non-NULL.
                        if (cursor.isNull(uidIndex) && cursor.isNull(idIndex) && cursor.isNull(nameIndex)
                                && cursor.isNull(priceCalculationTypeIndex) && cursor.isNull(descriptionIndex)
                                && cursor.isNull(choiceTypeIndex) && cursor.isNull(comboMaxChoicesIndex)
                                && cursor.isNull(comboMinChoicesIndex) && cursor.isNull(itemsIdIndex)
                                && cursor.isNull(viewOrderIndex) && cursor.isNull(orderIdIndex)) {
                            property = null;
                        } else {
                            property = new Property();
                            property.uid = cursor.isNull(uidIndex) ? null : Long.valueOf(cursor.getLong(uidIndex));
                            // id and both combo choice counts are read as strings, unlike the Long
                            // ids used elsewhere in this class.
                            property.id = cursor.getString(idIndex);
                            property.name = cursor.getString(nameIndex);
                            property.priceCalculationType = cursor.getString(priceCalculationTypeIndex);
                            property.description = cursor.getString(descriptionIndex);
                            property.choiceType = cursor.getString(choiceTypeIndex);
                            property.comboMaxChoices = cursor.getString(comboMaxChoicesIndex);
                            property.comboMinChoices = cursor.getString(comboMinChoicesIndex);
                            property.itemsId = cursor.isNull(itemsIdIndex) ? null
                                    : Long.valueOf(cursor.getLong(itemsIdIndex));
                            property.viewOrder = cursor.isNull(viewOrderIndex) ? null
                                    : Long.valueOf(cursor.getLong(viewOrderIndex));
                            property.orderId = cursor.isNull(orderIdIndex) ? null
                                    : Long.valueOf(cursor.getLong(orderIdIndex));
                        }
                        // The wrapper is appended even when property is null; its options field is
                        // set only when uid is non-NULL.
                        PropertyWithOptions propertyWithOptions = new PropertyWithOptions((byte) 0);
                        if (!cursor.isNull(uidIndex)) {
                            Long propertyUid = cursor.getLong(uidIndex);
                            // Two property rows with the same uid share one option list, so
                            // options loaded once appear under both wrappers.
                            ArrayList<Option> options = optionsMap.get(propertyUid);
                            if (options == null) {
                                options = new ArrayList<>();
                                optionsMap.put(propertyUid, options);
                            }
                            propertyWithOptions.options = options;
                        }
                        propertyWithOptions.property = property;
                        list.add(propertyWithOptions);
                    }
                }
            }
            // Called after all property rows are read and before the finally closes this cursor.
            // loadOptions opens its own cursor and fills the lists already placed in the wrappers.
            this.loadOptions(optionsMap);
        } finally {
            // Closed on every path, including a failure inside loadOptions.
            cursor.close();
        }
    }
}
