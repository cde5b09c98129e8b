package com.ellenia.direto.model.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.base.DatabaseConverters;
import com.ellenia.direto.model.entity.Item;
import com.ellenia.direto.model.entity.Option;
import com.ellenia.direto.model.entity.PizzaSetting;
import com.ellenia.direto.model.entity.Property;
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions;

import java.util.ArrayList;
import java.util.Set;

// Private helpers that load related items, options and properties for a map of parent keys,
// querying at most 999 keys at a time and adding each row to the list of its parent key.
public class CartDao_Impl implements CartDao {
  final RoomDatabase __db;

  final DatabaseConverters __databaseConverters = new DatabaseConverters();

  private final EntityInsertionAdapter __insertionAdapterOfCart;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCart;

  private void __fetchRelationshipitemAscomDeliveryDirtoModelEntityItem(
      ArrayMap<Long, ArrayList<Item>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999
    if (_map.size() > 999) {
      // The batching exists because SQLite limits each statement to 999 bound parameters by
      // default, and this query binds one per key. With 2500 keys, the recursive calls get batches
      // of 999, 999 and 502. Each batch has exactly 999 keys or fewer, so a recursive call skips
      // this branch and goes straight to the query. The inner maps hold the caller's own lists, so
      // rows found for a batch still land in the caller's map.
      ArrayMap<Long, ArrayList<Item>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Item>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Walking by index with keyAt/valueAt copies each key with its existing list, and the list
        // is the same object, not a new one. Whatever the batch adds to that list is therefore
        // visible through the original map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a batch fills, it is flushed and replaced by a fresh map. Reusing the same map
        // would re-query keys that were already sent and add their rows twice.
        if (_tmpIndex == 999) {
          __fetchRelationshipitemAscomDeliveryDirtoModelEntityItem(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<Item>>(999);
          _tmpIndex = 0;
        }
      }
      // This flushes the remainder that did not fill a whole batch. With 2500 keys that is the
      // last 502. When the count is an exact multiple of 999, _tmpIndex is 0 here and no empty
      // query is run.
      if (_tmpIndex > 0) {
        __fetchRelationshipitemAscomDeliveryDirtoModelEntityItem(_tmpInnerMap);
      }
      // The return is required, because falling through would build one statement with more
      // parameters than the limit allows.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `uid`,`id`,`category_id`,`name`,`numeric_price`,`formatted_price`,`type`,`featured_item_type`,`tag`,`title`,`encoded_name`,`description`,`stores_id`,`status`,`original_status`,`cover_photo`,`total`,`formatted_total`,`amount`,`comments`,`formatted_promotional_old_price`,`is_new`,`cart_id`,`order_id`,`items_id`,`timestamp`,`_pizzasetting_id`,`_pizzasetting_number_of_slices`,`_pizzasetting_maximum_flavors`,`_pizzasetting_type`,`_pizzasetting_price_calculation_type` FROM `item` WHERE `items_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders appended above, or binding would
    // fail or leave a parameter unbound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    final Set<Long> _mapKeySet = _map.keySet();
    // SQLite parameter indexes start at 1, not 0.
    int _argIndex = 1;
    for (Long _item : _mapKeySet) {
      // A null key is bound as SQL NULL. An IN test never matches NULL, so such a key gets no rows
      // and its list is left as it was.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Row order is whatever SQLite returns, because the query has no ORDER BY. The lists therefore
    // get items in no guaranteed order.
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("items_id");
      // If the key column is absent from the result, nothing is added to any list and the method
      // returns. The finally block still closes the cursor on this early return.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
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
      final int _cursorIndexOfFormattedPromotionalOldPrice = _cursor.getColumnIndexOrThrow("formatted_promotional_old_price");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("is_new");
      final int _cursorIndexOfCartId = _cursor.getColumnIndexOrThrow("cart_id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfItemsId = _cursor.getColumnIndexOrThrow("items_id");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOf_pizzasetting_id = _cursor.getColumnIndexOrThrow("_pizzasetting_id");
      final int _cursorIndexOf_pizzasetting_number_of_slices = _cursor.getColumnIndexOrThrow("_pizzasetting_number_of_slices");
      final int _cursorIndexOf_pizzasetting_maximum_flavors = _cursor.getColumnIndexOrThrow("_pizzasetting_maximum_flavors");
      final int _cursorIndexOf_pizzasetting_type = _cursor.getColumnIndexOrThrow("_pizzasetting_type");
      final int _cursorIndexOf_pizzasetting_price_calculation_type = _cursor.getColumnIndexOrThrow("_pizzasetting_price_calculation_type");
      while(_cursor.moveToNext()) {
        // Rows with a NULL items_id are skipped. Rows whose key is not in the map are also
        // skipped, so each row only ever goes to the list of its own parent key.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<Item> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PizzaSetting _tmpProduct;
            final Long _tmp_id;
            if (_cursor.isNull(_cursorIndexOf_pizzasetting_id)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getLong(_cursorIndexOf_pizzasetting_id);
            }
            final int _tmpNumberOfSlices;
            // Both int fields are read before the all-null check. A NULL column here yields the
            // cursor's default, which is 0 for Android's SQLite cursor, and that value is used if
            // any other pizza column is set.
            _tmpNumberOfSlices = _cursor.getInt(_cursorIndexOf_pizzasetting_number_of_slices);
            final int _tmpMaximumFlavors;
            _tmpMaximumFlavors = _cursor.getInt(_cursorIndexOf_pizzasetting_maximum_flavors);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOf_pizzasetting_type);
            final String _tmpPriceCalculationType;
            _tmpPriceCalculationType = _cursor.getString(_cursorIndexOf_pizzasetting_price_calculation_type);
            // The embedded PizzaSetting is null only when all five of its columns are NULL. If
            // even one is set, an object is built and the remaining fields keep their NULL or
            // default values.
            if (_cursor.isNull(_cursorIndexOf_pizzasetting_id)
                && _cursor.isNull(_cursorIndexOf_pizzasetting_number_of_slices)
                && _cursor.isNull(_cursorIndexOf_pizzasetting_maximum_flavors)
                && _cursor.isNull(_cursorIndexOf_pizzasetting_type)
                && _cursor.isNull(_cursorIndexOf_pizzasetting_price_calculation_type)) {
              _tmpProduct = null;
            } else {
              _tmpProduct = new PizzaSetting(_tmp_id, _tmpNumberOfSlices, _tmpMaximumFlavors, _tmpType, _tmpPriceCalculationType);
            }
            final Item _item_1;
            _item_1 = new Item((byte) 0);
            final Long _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            }
            _item_1.setUid(_tmpUid);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            _item_1.setCategoryId(_tmpCategoryId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
            final Double _tmpNumericPrice;
            if (_cursor.isNull(_cursorIndexOfNumericPrice)) {
              _tmpNumericPrice = null;
            } else {
              _tmpNumericPrice = _cursor.getDouble(_cursorIndexOfNumericPrice);
            }
            _item_1.setNumericPrice(_tmpNumericPrice);
            final String _tmpFormattedPrice;
            _tmpFormattedPrice = _cursor.getString(_cursorIndexOfFormattedPrice);
            _item_1.setFormattedPrice(_tmpFormattedPrice);
            final String _tmpType_1;
            _tmpType_1 = _cursor.getString(_cursorIndexOfType);
            _item_1.setType(_tmpType_1);
            final String _tmpFeaturedItemType;
            _tmpFeaturedItemType = _cursor.getString(_cursorIndexOfFeaturedItemType);
            _item_1.setFeaturedItemType(_tmpFeaturedItemType);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            _item_1.setTag(_tmpTag);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item_1.setTitle(_tmpTitle);
            final String _tmpEncodedName;
            _tmpEncodedName = _cursor.getString(_cursorIndexOfEncodedName);
            _item_1.setEncodedName(_tmpEncodedName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item_1.setDescription(_tmpDescription);
            final Integer _tmpStoresId;
            if (_cursor.isNull(_cursorIndexOfStoresId)) {
              _tmpStoresId = null;
            } else {
              _tmpStoresId = _cursor.getInt(_cursorIndexOfStoresId);
            }
            _item_1.setStoresId(_tmpStoresId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item_1.setStatus(_tmpStatus);
            final String _tmpOriginalStatus;
            _tmpOriginalStatus = _cursor.getString(_cursorIndexOfOriginalStatus);
            _item_1.setOriginalStatus(_tmpOriginalStatus);
            final String _tmpCoverPhoto;
            _tmpCoverPhoto = _cursor.getString(_cursorIndexOfCoverPhoto);
            _item_1.setCoverPhoto(_tmpCoverPhoto);
            final Double _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            }
            _item_1.setTotal(_tmpTotal);
            final String _tmpFormattedTotal;
            _tmpFormattedTotal = _cursor.getString(_cursorIndexOfFormattedTotal);
            _item_1.setFormattedTotal(_tmpFormattedTotal);
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            _item_1.setAmount(_tmpAmount);
            final String _tmpComments;
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
            _item_1.setComments(_tmpComments);
            final String _tmpFormattedPromotionalOldPrice;
            _tmpFormattedPromotionalOldPrice = _cursor.getString(_cursorIndexOfFormattedPromotionalOldPrice);
            _item_1.setFormattedPromotionalOldPrice(_tmpFormattedPromotionalOldPrice);
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            // The is_new column is stored as an integer, and any nonzero value counts as true. A
            // NULL value reads as 0 and so becomes false.
            _tmpIsNew = _tmp != 0;
            _item_1.setNew(_tmpIsNew);
            final Long _tmpCartId;
            if (_cursor.isNull(_cursorIndexOfCartId)) {
              _tmpCartId = null;
            } else {
              _tmpCartId = _cursor.getLong(_cursorIndexOfCartId);
            }
            _item_1.setCartId(_tmpCartId);
            final Long _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            }
            _item_1.setOrderId(_tmpOrderId);
            final Long _tmpItemsId;
            if (_cursor.isNull(_cursorIndexOfItemsId)) {
              _tmpItemsId = null;
            } else {
              _tmpItemsId = _cursor.getLong(_cursorIndexOfItemsId);
            }
            _item_1.setItemsId(_tmpItemsId);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item_1.setTimestamp(_tmpTimestamp);
            // The pizza setting is attached last, after all plain columns are set. It may be null,
            // as decided above.
            _item_1.setPizzaSetting(_tmpProduct);
            // Duplicate rows for the same key are all appended, and nothing removes repeats.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return and any exception thrown
      // while reading columns.
      _cursor.close();
    }
  }

  /**
   * This loads options by their properties_id into the list of each parent key. It uses the same
   * batching, null-key and missing-column rules as the item loader above.
   */
  private void __fetchRelationshipoptionAscomDeliveryDirtoModelEntityOption(
      ArrayMap<Long, ArrayList<Option>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999
    if (_map.size() > 999) {
      ArrayMap<Long, ArrayList<Option>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Option>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipoptionAscomDeliveryDirtoModelEntityOption(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<Option>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipoptionAscomDeliveryDirtoModelEntityOption(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `uid`,`id`,`name`,`price`,`amount`,`max_choices`,`min_choices`,`description`,`status`,`properties_id`,`order_id`,`view_order` FROM `option` WHERE `properties_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    final Set<Long> _mapKeySet = _map.keySet();
    int _argIndex = 1;
    // The keys are bound in key-set order, one per placeholder.
    for (Long _item : _mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // If properties_id is missing from the result, no option is added and the method returns.
      final int _itemKeyIndex = _cursor.getColumnIndex("properties_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfMaxChoices = _cursor.getColumnIndexOrThrow("max_choices");
      final int _cursorIndexOfMinChoices = _cursor.getColumnIndexOrThrow("min_choices");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPropertiesId = _cursor.getColumnIndexOrThrow("properties_id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfViewOrder = _cursor.getColumnIndexOrThrow("view_order");
      while(_cursor.moveToNext()) {
        // Options whose properties_id is NULL, or points to a property not in the map, are
        // dropped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<Option> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Option _item_1;
            _item_1 = new Option((byte) 0);
            final Long _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            }
            _item_1.setUid(_tmpUid);
            final String _tmpId;
            // The option id is read as text, unlike the numeric item id, and may be null.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            _item_1.setPrice(_tmpPrice);
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            _item_1.setAmount(_tmpAmount);
            final Integer _tmpMaxChoices;
            if (_cursor.isNull(_cursorIndexOfMaxChoices)) {
              _tmpMaxChoices = null;
            } else {
              _tmpMaxChoices = _cursor.getInt(_cursorIndexOfMaxChoices);
            }
            _item_1.setMaxChoices(_tmpMaxChoices);
            final Integer _tmpMinChoices;
            if (_cursor.isNull(_cursorIndexOfMinChoices)) {
              _tmpMinChoices = null;
            } else {
              _tmpMinChoices = _cursor.getInt(_cursorIndexOfMinChoices);
            }
            _item_1.setMinChoices(_tmpMinChoices);
            final String _tmpDescription_1;
            _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription);
            _item_1.setDescription(_tmpDescription_1);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item_1.setStatus(_tmpStatus);
            final Long _tmpPropertiesId;
            if (_cursor.isNull(_cursorIndexOfPropertiesId)) {
              _tmpPropertiesId = null;
            } else {
              _tmpPropertiesId = _cursor.getLong(_cursorIndexOfPropertiesId);
            }
            _item_1.setPropertiesId(_tmpPropertiesId);
            final Long _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            }
            _item_1.setOrderId(_tmpOrderId);
            final Long _tmpViewOrder;
            if (_cursor.isNull(_cursorIndexOfViewOrder)) {
              _tmpViewOrder = null;
            } else {
              _tmpViewOrder = _cursor.getLong(_cursorIndexOfViewOrder);
            }
            _item_1.setViewOrder(_tmpViewOrder);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * This loads properties by items_id, wraps each one in a PropertyWithOptions, and then fills the
   * options of all wrapped properties with a single nested fetch.
   */
  private void __fetchRelationshippropertyAscomDeliveryDirtoModelEntityWrapperPropertyWithOptions(
      ArrayMap<Long, ArrayList<PropertyWithOptions>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999
    if (_map.size() > 999) {
      ArrayMap<Long, ArrayList<PropertyWithOptions>> _tmpInnerMap = new ArrayMap<Long, ArrayList<PropertyWithOptions>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshippropertyAscomDeliveryDirtoModelEntityWrapperPropertyWithOptions(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<PropertyWithOptions>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshippropertyAscomDeliveryDirtoModelEntityWrapperPropertyWithOptions(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `uid`,`id`,`name`,`price_calculation_type`,`description`,`choice_type`,`combo_max_choices`,`combo_min_choices`,`items_id`,`view_order`,`order_id` FROM `property` WHERE `items_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    final Set<Long> _mapKeySet = _map.keySet();
    int _argIndex = 1;
    for (Long _item : _mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("items_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // This map collects, per property uid, the list that will receive that property's options.
      // It is created per call, so each batch of properties fetches its own options.
      final ArrayMap<Long, ArrayList<Option>> _collectionOption = new ArrayMap<Long, ArrayList<Option>>();
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPriceCalculationType = _cursor.getColumnIndexOrThrow("price_calculation_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfChoiceType = _cursor.getColumnIndexOrThrow("choice_type");
      final int _cursorIndexOfComboMaxChoices = _cursor.getColumnIndexOrThrow("combo_max_choices");
      final int _cursorIndexOfComboMinChoices = _cursor.getColumnIndexOrThrow("combo_min_choices");
      final int _cursorIndexOfItemsId = _cursor.getColumnIndexOrThrow("items_id");
      final int _cursorIndexOfViewOrder = _cursor.getColumnIndexOrThrow("view_order");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<PropertyWithOptions> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Property _tmpProperty;
            // The Property is null only when every one of its columns is NULL. A wrapper is still
            // added to the parent list in that case, holding a null property.
            if (_cursor.isNull(_cursorIndexOfUid)
                && _cursor.isNull(_cursorIndexOfId)
                && _cursor.isNull(_cursorIndexOfName)
                && _cursor.isNull(_cursorIndexOfPriceCalculationType)
                && _cursor.isNull(_cursorIndexOfDescription)
                && _cursor.isNull(_cursorIndexOfChoiceType)
                && _cursor.isNull(_cursorIndexOfComboMaxChoices)
                && _cursor.isNull(_cursorIndexOfComboMinChoices)
                && _cursor.isNull(_cursorIndexOfItemsId)
                && _cursor.isNull(_cursorIndexOfViewOrder)
                && _cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpProperty = null;
            } else {
              _tmpProperty = new Property((byte) 0);
              final Long _tmpUid;
              if (_cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid = null;
              } else {
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
              }
              _tmpProperty.setUid(_tmpUid);
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _tmpProperty.setId(_tmpId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpProperty.setName(_tmpName);
              final String _tmpPriceCalculationType;
              _tmpPriceCalculationType = _cursor.getString(_cursorIndexOfPriceCalculationType);
              _tmpProperty.setPriceCalculationType(_tmpPriceCalculationType);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              _tmpProperty.setDescription(_tmpDescription);
              final String _tmpChoiceType;
              _tmpChoiceType = _cursor.getString(_cursorIndexOfChoiceType);
              _tmpProperty.setChoiceType(_tmpChoiceType);
              final String _tmpComboMaxChoices;
              // Both combo choice limits are stored and read as text, not as numbers.
              _tmpComboMaxChoices = _cursor.getString(_cursorIndexOfComboMaxChoices);
              _tmpProperty.setComboMaxChoices(_tmpComboMaxChoices);
              final String _tmpComboMinChoices;
              _tmpComboMinChoices = _cursor.getString(_cursorIndexOfComboMinChoices);
              _tmpProperty.setComboMinChoices(_tmpComboMinChoices);
              final Long _tmpItemsId;
              if (_cursor.isNull(_cursorIndexOfItemsId)) {
                _tmpItemsId = null;
              } else {
                _tmpItemsId = _cursor.getLong(_cursorIndexOfItemsId);
              }
              _tmpProperty.setItemsId(_tmpItemsId);
              final Long _tmpViewOrder;
              if (_cursor.isNull(_cursorIndexOfViewOrder)) {
                _tmpViewOrder = null;
              } else {
                _tmpViewOrder = _cursor.getLong(_cursorIndexOfViewOrder);
              }
              _tmpProperty.setViewOrder(_tmpViewOrder);
              final Long _tmpOrderId;
              if (_cursor.isNull(_cursorIndexOfOrderId)) {
                _tmpOrderId = null;
              } else {
                _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
              }
              _tmpProperty.setOrderId(_tmpOrderId);
            }
            final PropertyWithOptions _item_1;
            _item_1 = new PropertyWithOptions((byte) 0);
            // Options are keyed by the property uid. When uid is NULL, setOptions is never called,
            // so the wrapper keeps whatever options value its constructor gave it.
            if (!_cursor.isNull(_cursorIndexOfUid)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUid);
              // Rows that share a uid share one list. Every wrapper for that uid therefore sees
              // the same options after the fetch below.
              ArrayList<Option> _tmpOptionList = _collectionOption.get(_tmpKey_1);
              if (_tmpOptionList == null) {
                _tmpOptionList = new ArrayList<Option>();
                _collectionOption.put(_tmpKey_1, _tmpOptionList);
              }
              // The list is handed over while still empty. It is filled later by the option fetch,
              // and that only works because the same list object sits in _collectionOption.
              _item_1.setOptions(_tmpOptionList);
            }
            _item_1.setProperty(_tmpProperty);
            _tmpRelation.add(_item_1);
          }
        }
      }
      // This must run after the loop, once every property uid has been collected. Running it
      // earlier would leave the lists of later properties empty. It also runs inside the try,
      // before the cursor closes, and an empty map returns at once with no query.
      __fetchRelationshipoptionAscomDeliveryDirtoModelEntityOption(_collectionOption);
    } finally {
      _cursor.close();
    }
  }

}
