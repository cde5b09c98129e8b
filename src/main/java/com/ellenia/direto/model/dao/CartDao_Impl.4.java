package com.ellenia.direto.model.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.base.DatabaseConverters;
import com.ellenia.direto.model.entity.Item;
import com.ellenia.direto.model.entity.PizzaSetting;
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties;
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions;

import java.util.ArrayList;
import java.util.Set;

public class CartDao_Impl implements CartDao {
  final RoomDatabase database;

  final DatabaseConverters converters = new DatabaseConverters();

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  /**
   * Appends every item row whose cart_id is a key of _map to that key's list, then fills each
   * child's items and properties. Keys are cart ids; results land in the lists already held as
   * values, so the caller reads them from _map. An empty map returns before any query is built.
   */
  private void loadItemsForCarts(ArrayMap<Long, ArrayList<ItemWithProperties>> _map) {
    Set<Long> _mapKeySet = _map.keySet();
    if (_mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<Long, ArrayList<ItemWithProperties>> _tmpInnerMap = new ArrayMap<Long, ArrayList<ItemWithProperties>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so rows the recursive call adds show up
        // in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadItemsForCarts(_tmpInnerMap);
          // A new map is started instead of reusing the one just passed down, so each chunk keeps
          // only its own keys.
          _tmpInnerMap = new ArrayMap<Long, ArrayList<ItemWithProperties>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk; skipped when the key count is an exact multiple of the
      // cap, which would otherwise run a query with no placeholders.
      if(_tmpIndex > 0) {
        loadItemsForCarts(_tmpInnerMap);
      }
      // Every key was handled by the recursive calls, so the single-query path below must not run
      // as well.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `uid`,`id`,`category_id`,`name`,`numeric_price`,`formatted_price`,`type`,`featured_item_type`,`tag`,`title`,`encoded_name`,`description`,`stores_id`,`status`,`original_status`,`cover_photo`,`total`,`formatted_total`,`amount`,`comments`,`formatted_promotional_old_price`,`is_new`,`cart_id`,`order_id`,`items_id`,`timestamp`,`_pizzasetting_id`,`_pizzasetting_number_of_slices`,`_pizzasetting_maximum_flavors`,`_pizzasetting_type`,`_pizzasetting_price_calculation_type` FROM `item` WHERE `cart_id` IN (");
    final int _inputSize = _mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder per key and no other arguments. Binding starts at index 1 because SQLite
    // parameters are 1-based.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : _mapKeySet) {
      if (_item == null) {
        // marks the argument as bound to NULL
        _stmt.e[_argIndex] = 1;
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = database.query(_stmt);
    try {
      // parent key column
      final int _cursorIndexOfCartId = _cursor.getColumnIndex("cart_id");
      // If the result has no cart_id column, no row can be matched to a cart. The lists stay empty
      // and the finally block still closes the cursor.
      if (_cursorIndexOfCartId == -1) {
        return;
      }
      // relation fields
      final int _cursorIndexOfItemUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNumericPrice = _cursor.getColumnIndexOrThrow("numeric_price");
      final int _cursorIndexOfFormattedPrice = _cursor.getColumnIndexOrThrow("formatted_price");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfFeaturedItemType = _cursor.getColumnIndexOrThrow("featured_item_type");
      final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfEncodedName = _cursor.getColumnIndexOrThrow("encoded_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfStoresId = _cursor.getColumnIndexOrThrow("stores_id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfOriginalStatus = _cursor.getColumnIndexOrThrow("original_status");
      final int _cursorIndexOfCoverPhoto = _cursor.getColumnIndexOrThrow("cover_photo");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfFormattedTotal = _cursor.getColumnIndexOrThrow("formatted_total");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfFormattedOldPrice = _cursor.getColumnIndexOrThrow("formatted_promotional_old_price");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("is_new");
      // Reads the same column as _cursorIndexOfCartId; this index fills the item's cartId field,
      // while the earlier one picks the parent list.
      final int _cursorIndexOfCartId_1 = _cursor.getColumnIndexOrThrow("cart_id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfItemsId = _cursor.getColumnIndexOrThrow("items_id");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfPizzaSettingIdForPizzasetting = _cursor.getColumnIndexOrThrow("_pizzasetting_id");
      final int _cursorIndexOfNumberOfSlicesForPizzasetting = _cursor.getColumnIndexOrThrow("_pizzasetting_number_of_slices");
      final int _cursorIndexOfMaximumFlavorsForPizzasetting = _cursor.getColumnIndexOrThrow("_pizzasetting_maximum_flavors");
      final int _cursorIndexOfTypeForPizzasetting = _cursor.getColumnIndexOrThrow("_pizzasetting_type");
      final int _cursorIndexOfPriceCalculationTypeForPizzasetting = _cursor.getColumnIndexOrThrow("_pizzasetting_price_calculation_type");
      // keys for the nested relations, filled below and loaded afterwards
      final ArrayMap<Long, ArrayList<Item>> _collectionItems = new ArrayMap<Long, ArrayList<Item>>();
      final ArrayMap<Long, ArrayList<PropertyWithOptions>> _collectionProperties = new ArrayMap<Long, ArrayList<PropertyWithOptions>>();
      while(_cursor.moveToNext()) {
        // Rows with a NULL cart_id, or with a cart id that is not a key of _map, are dropped
        // without error.
        if (!_cursor.isNull(_cursorIndexOfCartId)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfCartId);
          ArrayList<ItemWithProperties> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ItemWithProperties _tmpChild;
            final Item _tmpAdapted;
            // Only a row where every column is NULL yields a null item. Such a row still adds an
            // ItemWithProperties with item set to null.
            if (!(_cursor.isNull(_cursorIndexOfItemUid) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNumericPrice) && _cursor.isNull(_cursorIndexOfFormattedPrice) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfFeaturedItemType) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfEncodedName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfStoresId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfOriginalStatus) && _cursor.isNull(_cursorIndexOfCoverPhoto) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfFormattedTotal) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfFormattedOldPrice) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfCartId_1) && _cursor.isNull(_cursorIndexOfOrderId) && _cursor.isNull(_cursorIndexOfItemsId) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfPizzaSettingIdForPizzasetting) && _cursor.isNull(_cursorIndexOfNumberOfSlicesForPizzasetting) && _cursor.isNull(_cursorIndexOfMaximumFlavorsForPizzasetting) && _cursor.isNull(_cursorIndexOfTypeForPizzasetting) && _cursor.isNull(_cursorIndexOfPriceCalculationTypeForPizzasetting))) {
              final PizzaSetting _tmpPizzaSetting;
              // The pizza setting is null only when all five of its columns are NULL. If any one
              // is set, an object is built, and the int columns below are read with no null check.
              if (_cursor.isNull(_cursorIndexOfPizzaSettingIdForPizzasetting) && _cursor.isNull(_cursorIndexOfNumberOfSlicesForPizzasetting) && _cursor.isNull(_cursorIndexOfMaximumFlavorsForPizzasetting) && _cursor.isNull(_cursorIndexOfTypeForPizzasetting) && _cursor.isNull(_cursorIndexOfPriceCalculationTypeForPizzasetting)) {
                _tmpPizzaSetting = null;
              } else {
                final Long _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfPizzaSettingIdForPizzasetting)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getLong(_cursorIndexOfPizzaSettingIdForPizzasetting);
                }
                final int _tmpNumberOfSlices;
                _tmpNumberOfSlices = _cursor.getInt(_cursorIndexOfNumberOfSlicesForPizzasetting);
                final int _tmpMaximumFlavors;
                _tmpMaximumFlavors = _cursor.getInt(_cursorIndexOfMaximumFlavorsForPizzasetting);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfTypeForPizzasetting);
                final String _tmpPriceCalculationType;
                _tmpPriceCalculationType = _cursor.getString(_cursorIndexOfPriceCalculationTypeForPizzasetting);
                _tmpPizzaSetting = new PizzaSetting(_tmpId_1,_tmpNumberOfSlices,_tmpMaximumFlavors,_tmpType,_tmpPriceCalculationType);
              }
              // The byte argument only selects a constructor; every field read here is then
              // assigned one by one.
              _tmpAdapted = new Item((byte) 0);
              final Long _tmpUid_1;
              if (_cursor.isNull(_cursorIndexOfItemUid)) {
                _tmpUid_1 = null;
              } else {
                _tmpUid_1 = _cursor.getLong(_cursorIndexOfItemUid);
              }
              _tmpAdapted.uid = _tmpUid_1;
              final Long _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getLong(_cursorIndexOfId);
              }
              _tmpAdapted.id = _tmpId_2;
              final Long _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              _tmpAdapted.categoryId = _tmpCategoryId;
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpAdapted.name = _tmpName;
              final Double _tmpNumericPrice;
              if (_cursor.isNull(_cursorIndexOfNumericPrice)) {
                _tmpNumericPrice = null;
              } else {
                _tmpNumericPrice = _cursor.getDouble(_cursorIndexOfNumericPrice);
              }
              _tmpAdapted.numericPrice = _tmpNumericPrice;
              final String _tmpFormattedPrice;
              _tmpFormattedPrice = _cursor.getString(_cursorIndexOfFormattedPrice);
              _tmpAdapted.formattedPrice = _tmpFormattedPrice;
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfType);
              _tmpAdapted.type = _tmpType_1;
              final String _tmpFeaturedItemType;
              _tmpFeaturedItemType = _cursor.getString(_cursorIndexOfFeaturedItemType);
              _tmpAdapted.featuredItemType = _tmpFeaturedItemType;
              final String _tmpTag;
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
              _tmpAdapted.tag = _tmpTag;
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _tmpAdapted.title = _tmpTitle;
              final String _tmpEncodedName;
              _tmpEncodedName = _cursor.getString(_cursorIndexOfEncodedName);
              _tmpAdapted.encodedName = _tmpEncodedName;
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              _tmpAdapted.description = _tmpDescription;
              final Integer _tmpStoresId;
              if (_cursor.isNull(_cursorIndexOfStoresId)) {
                _tmpStoresId = null;
              } else {
                _tmpStoresId = _cursor.getInt(_cursorIndexOfStoresId);
              }
              _tmpAdapted.storesId = _tmpStoresId;
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              _tmpAdapted.status = _tmpStatus;
              final String _tmpOriginalStatus;
              _tmpOriginalStatus = _cursor.getString(_cursorIndexOfOriginalStatus);
              _tmpAdapted.originalStatus = _tmpOriginalStatus;
              final String _tmpCoverPhoto;
              _tmpCoverPhoto = _cursor.getString(_cursorIndexOfCoverPhoto);
              _tmpAdapted.coverPhoto = _tmpCoverPhoto;
              final Double _tmpTotal;
              if (_cursor.isNull(_cursorIndexOfTotal)) {
                _tmpTotal = null;
              } else {
                _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
              }
              _tmpAdapted.total = _tmpTotal;
              final String _tmpFormattedTotal;
              _tmpFormattedTotal = _cursor.getString(_cursorIndexOfFormattedTotal);
              _tmpAdapted.formattedTotal = _tmpFormattedTotal;
              final Integer _tmpAmount;
              if (_cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
              }
              _tmpAdapted.amount = _tmpAmount;
              final String _tmpComments;
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
              _tmpAdapted.comments = _tmpComments;
              final String _tmpOldPrice;
              _tmpOldPrice = _cursor.getString(_cursorIndexOfFormattedOldPrice);
              _tmpAdapted.formattedPromotionalOldPrice = _tmpOldPrice;
              final boolean _tmpIsNew;
              final int _tmp;
              // is_new is read with no null check and stored as a boolean: any non-zero value is
              // true and 0 is false.
              _tmp = _cursor.getInt(_cursorIndexOfIsNew);
              _tmpIsNew = _tmp != 0;
              _tmpAdapted.isNew = _tmpIsNew;
              final Long _tmpCartId;
              if (_cursor.isNull(_cursorIndexOfCartId_1)) {
                _tmpCartId = null;
              } else {
                _tmpCartId = _cursor.getLong(_cursorIndexOfCartId_1);
              }
              _tmpAdapted.cartId = _tmpCartId;
              final Long _tmpOrderId;
              if (_cursor.isNull(_cursorIndexOfOrderId)) {
                _tmpOrderId = null;
              } else {
                _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
              }
              _tmpAdapted.orderId = _tmpOrderId;
              final Long _tmpItemsId;
              if (_cursor.isNull(_cursorIndexOfItemsId)) {
                _tmpItemsId = null;
              } else {
                _tmpItemsId = _cursor.getLong(_cursorIndexOfItemsId);
              }
              _tmpAdapted.itemsId = _tmpItemsId;
              final Long _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              _tmpAdapted.timestamp = _tmpTimestamp;
              _tmpAdapted.pizzaSetting = _tmpPizzaSetting;
            }  else  {
              _tmpAdapted = null;
            }
            _tmpChild = new ItemWithProperties();
            // Nested relations are keyed by the item's uid. Rows that share a uid get the same
            // list instance, so one nested load fills both. A NULL uid leaves items and properties
            // unassigned on the child.
            if (!_cursor.isNull(_cursorIndexOfItemUid)) {
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfItemUid);
              ArrayList<Item> _tmpItemsCollection = _collectionItems.get(_tmpKey_1);
              if (_tmpItemsCollection == null) {
                _tmpItemsCollection = new ArrayList<Item>();
                _collectionItems.put(_tmpKey_1, _tmpItemsCollection);
              }
              _tmpChild.items = _tmpItemsCollection;
            }
            if (!_cursor.isNull(_cursorIndexOfItemUid)) {
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfItemUid);
              ArrayList<PropertyWithOptions> _tmpPropertiesCollection = _collectionProperties.get(_tmpKey_2);
              if (_tmpPropertiesCollection == null) {
                _tmpPropertiesCollection = new ArrayList<PropertyWithOptions>();
                _collectionProperties.put(_tmpKey_2, _tmpPropertiesCollection);
              }
              _tmpChild.properties = _tmpPropertiesCollection;
            }
            _tmpChild.item = _tmpAdapted;
            _tmpRelation.add(_tmpChild);
          }
        }
      }
      // The nested loads run only after every row has been read, so each relation is fetched in
      // one batched pass over all collected uids instead of one query per row. They run before the
      // finally block closes this cursor.
      loadItemsByItemsId(_collectionItems);
      loadPropertiesByItemsId(_collectionProperties);
    } finally {
      // Closing in finally also covers the early return above and any exception thrown by
      // getColumnIndexOrThrow or by the nested loads.
      _cursor.close();
    }
  }

}
