/*
 * Computes, and computes again after changes, one ItemWithProperties for the bound uid query that
 * ItemDao_Impl passes in. On the first compute it registers an observer on the item, option and
 * property tables, so later changes to those tables start another compute. Each compute reads the
 * first row into an Item and creates empty item and property lists keyed by that row's uid.
 * ItemDao_Impl.loadItems and loadProperties then fill those lists in place before the wrapper is
 * returned. The bound query is reused on every compute and released only in finalize.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.model.entity.Item;
import com.ellenia.direto.model.entity.PizzaSetting;
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties;
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions;

import java.util.ArrayList;

class ItemDao_Impl$3 extends ComputableLiveData<ItemWithProperties> {
    /**
     * Created on the first compute and kept in this field because the tracker holds the observer
     * only weakly; without this reference it could be collected and invalidations would stop
     * arriving.
     */
    private InvalidationTracker.Observer observer;
    final ItemDao_Impl itemDao;
    /**
     * Owned by this object from construction: every compute reuses it with its uid binding, and
     * only finalize hands it back to Room's pool.
     */
    final RoomSQLiteQuery query;

    ItemDao_Impl$3(final ItemDao_Impl itemDao, final RoomSQLiteQuery query) {
        super();
        this.itemDao = itemDao;
        this.query = query;
    }

    @Override
    public final ItemWithProperties compute() {
        // compute runs again after every invalidation, so the null check keeps this to a single
        // observer per instance rather than adding one per run.
        if (this.observer == null) {
            // Watching option and property as well as item means an edit to an item's nested
            // properties or options also refreshes the result.
            this.observer = new ItemDao_Impl$3$1(this, "item", "option", "property");
            this.itemDao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }

        // The cursor is opened before the try, so the finally block only ever closes a cursor that
        // exists.
        Cursor cursor = this.itemDao.database.query(this.query);

        ItemWithProperties itemWithProperties;
        try {
            // Both maps are keyed by the parent item's uid. The lists stored in them are the same
            // objects placed into the result, so the load calls below fill the result directly.
            ArrayMap<Long, ArrayList<Item>> itemsMap = new ArrayMap<>();
            ArrayMap<Long, ArrayList<PropertyWithOptions>> propertiesMap = new ArrayMap<>();
            // Columns are looked up by name, so their order in the result does not matter; a
            // missing column throws here before any row is read.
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
            // Only the first row is read. With no row the result is null and both maps stay empty,
            // so the load calls below return at once.
            if (cursor.moveToFirst()) {
                Item item;
                // The Item is null only when all 31 of its columns, the embedded pizza setting's
                // included, are NULL; a single non-NULL value yields an Item.
                if (cursor.isNull(uidIndex) && cursor.isNull(idIndex)
                        && cursor.isNull(categoryIdIndex) && cursor.isNull(nameIndex)
                        && cursor.isNull(numericPriceIndex) && cursor.isNull(formattedPriceIndex)
                        && cursor.isNull(typeIndex) && cursor.isNull(featuredItemTypeIndex)
                        && cursor.isNull(tagIndex) && cursor.isNull(titleIndex)
                        && cursor.isNull(encodedNameIndex) && cursor.isNull(descriptionIndex)
                        && cursor.isNull(storesIdIndex) && cursor.isNull(statusIndex)
                        && cursor.isNull(originalStatusIndex) && cursor.isNull(coverPhotoIndex)
                        && cursor.isNull(totalIndex) && cursor.isNull(formattedTotalIndex)
                        && cursor.isNull(amountIndex) && cursor.isNull(commentsIndex)
                        && cursor.isNull(formattedPromotionalOldPriceIndex) && cursor.isNull(isNewIndex)
                        && cursor.isNull(cartIdIndex) && cursor.isNull(orderIdIndex)
                        && cursor.isNull(itemsIdIndex) && cursor.isNull(timestampIndex)
                        && cursor.isNull(pizzaSettingIdIndex) && cursor.isNull(numberOfSlicesIndex)
                        && cursor.isNull(maximumFlavorsIndex)
                        && cursor.isNull(pizzaSettingTypeIndex) && cursor.isNull(pizzaSettingPriceCalculationTypeIndex)) {
                    item = null;
                } else {
                    PizzaSetting pizzaSetting;
                    // The embedded PizzaSetting is built when at least one of its five prefixed
                    // columns is non-NULL. All five NULL gives a null setting, which matches how
                    // the insert adapter writes an item with no setting.
                    if (cursor.isNull(pizzaSettingIdIndex) && cursor.isNull(numberOfSlicesIndex)
                            && cursor.isNull(maximumFlavorsIndex) && cursor.isNull(pizzaSettingTypeIndex)
                            && cursor.isNull(pizzaSettingPriceCalculationTypeIndex)) {
                        pizzaSetting = null;
                    } else {
                        Long pizzaSettingId = cursor.isNull(pizzaSettingIdIndex) ? null
                                : Long.valueOf(cursor.getLong(pizzaSettingIdIndex));
                        // Slice and flavor counts are read with getInt and no NULL check, since
                        // these fields are primitive ints.
                        int numberOfSlices = cursor.getInt(numberOfSlicesIndex);
                        int maximumFlavors = cursor.getInt(maximumFlavorsIndex);
                        String pizzaSettingType = cursor.getString(pizzaSettingTypeIndex);
                        String priceCalculationType = cursor.getString(pizzaSettingPriceCalculationTypeIndex);
                        pizzaSetting = new PizzaSetting(pizzaSettingId, numberOfSlices, maximumFlavors, pizzaSettingType, priceCalculationType);
                    }
                    item = new Item();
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
                    item.total = cursor.isNull(totalIndex) ? null
                            : Double.valueOf(cursor.getDouble(totalIndex));
                    item.formattedTotal = cursor.getString(formattedTotalIndex);
                    item.amount = cursor.isNull(amountIndex) ? null
                            : Integer.valueOf(cursor.getInt(amountIndex));
                    item.comments = cursor.getString(commentsIndex);
                    item.formattedPromotionalOldPrice = cursor.getString(formattedPromotionalOldPriceIndex);
                    // The insert adapter stores is_new as 1 or 0; any non-zero value reads back as
                    // true.
                    item.isNew = cursor.getInt(isNewIndex) != 0;
                    item.cartId = cursor.isNull(cartIdIndex) ? null
                            : Long.valueOf(cursor.getLong(cartIdIndex));
                    item.orderId = cursor.isNull(orderIdIndex) ? null
                            : Long.valueOf(cursor.getLong(orderIdIndex));
                    item.itemsId = cursor.isNull(itemsIdIndex) ? null
                            : Long.valueOf(cursor.getLong(itemsIdIndex));
                    item.timestamp = cursor.isNull(timestampIndex) ? null
                            : Long.valueOf(cursor.getLong(timestampIndex));
                    item.pizzaSetting = pizzaSetting;
                }
                // The wrapper is created even when item is null, so a row whose columns are all
                // NULL still produces a non-null result with a null item.
                itemWithProperties = new ItemWithProperties();
                // When uid is NULL the items and properties fields stay unset and nothing is
                // queued for loading.
                if (!cursor.isNull(uidIndex)) {
                    Long itemUid = cursor.getLong(uidIndex);
                    ArrayList<Item> items = itemsMap.get(itemUid);
                    if (items == null) {
                        items = new ArrayList<>();
                        itemsMap.put(itemUid, items);
                    }
                    itemWithProperties.items = items;
                }
                // Both blocks read the same uid, so the item list and the property list are filed
                // under one key in their two maps.
                if (!cursor.isNull(uidIndex)) {
                    Long itemUid = cursor.getLong(uidIndex);
                    ArrayList<PropertyWithOptions> properties = propertiesMap.get(itemUid);
                    if (properties == null) {
                        properties = new ArrayList<>();
                        propertiesMap.put(itemUid, properties);
                    }
                    itemWithProperties.properties = properties;
                }
                itemWithProperties.item = item;
            } else {
                itemWithProperties = null;
            }

            // Fills the list under this uid with item rows whose items_id equals it, while this
            // cursor is still open.
            this.itemDao.loadItems(itemsMap);
            // Fills the property list under this uid; loadProperties in turn loads each property's
            // options.
            this.itemDao.loadProperties(propertiesMap);
        } finally {
            // Closed on success and on exception. The query itself is not released here, because
            // the next compute needs it.
            cursor.close();
        }

        return itemWithProperties;
    }

    @Override
    protected void finalize() {
        // Releasing here rather than at the end of compute keeps the bound query valid for every
        // later compute. A released query goes back to Room's shared pool, where another acquire
        // may rebind it.
        this.query.release();
    }
}
