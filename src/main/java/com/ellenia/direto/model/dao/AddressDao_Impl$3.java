/*
 * Gives a live, self-refreshing Address for one prepared query. compute runs the query, reads at
 * most the first row, and maps its columns into an Address with a nested UserAddress and
 * DeliveryFee; an empty result gives null. On its first run, compute creates an observer on the
 * address table and registers it weakly with the database's invalidation tracker. When that table
 * changes, the observer calls invalidate, which makes the live data run compute again and deliver
 * a fresh read. The same bound query is reused on every run and is released only in finalize.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.UserAddress;

class AddressDao_Impl$3 extends ComputableLiveData<Address> {
  /**
   * Created on the first compute and then kept in this field because the tracker holds it only
   * through a weak reference. Without this strong reference the observer could be
   * garbage-collected, and changes to the address table would silently stop triggering
   * recomputation.
   */
  private InvalidationTracker.Observer observer;

  /**
   * Supplies the database for both jobs here: running the query on each compute and registering
   * the invalidation observer.
   */
  private final AddressDao_Impl dao;

  /**
   * Arrives already bound to its argument and is executed again on every compute, so it must stay
   * valid for as long as this object can recompute; only finalize gives it back.
   */
  private final RoomSQLiteQuery query;

  /**
   * Only stores its collaborators; no query runs and no observer is registered until compute is
   * first called.
   */
  AddressDao_Impl$3(AddressDao_Impl dao,RoomSQLiteQuery query) {
    super();
  this.dao=dao;
  this.query=query;
  }

  @Override
  protected Address compute() {
    // The null check limits registration to once per instance. Later runs, which invalidation
    // triggers, reuse the same observer instead of stacking another registration on the tracker.
    if(observer == null) {
      // Observes only the "address" table; the varargs list of additional tables is left empty.
      observer = new AddressDao_Impl$3$1(this, "address");
      dao.database.getInvalidationTracker().addWeakObserver(observer);
    }
    final Address _result;
    // Executed anew on each compute, so the returned Address reflects the table as it stands at
    // this run, not at construction.
    final Cursor _cursor = dao.database.query(query);
    try {
      // Positions are resolved by column name, not assumed. getColumnIndexOrThrow throws if a name
      // is missing from the result set, so renaming a column in the table without updating these
      // strings fails here, at read time.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
      final int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("zipcode");
      final int _cursorIndexOfZipCode = _cursor.getColumnIndexOrThrow("zip_code");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfComplement = _cursor.getColumnIndexOrThrow("complement");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfNeighborhood = _cursor.getColumnIndexOrThrow("neighborhood");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfGeoLat = _cursor.getColumnIndexOrThrow("geo_lat");
      final int _cursorIndexOfGeoLng = _cursor.getColumnIndexOrThrow("geo_lng");
      final int _cursorIndexOfIsTakeout = _cursor.getColumnIndexOrThrow("is_takeout");
      final int _cursorIndexOfSimpleFormattedAddress = _cursor.getColumnIndexOrThrow("simple_formatted_address");
      final int _cursorIndexOfAvailabilityArea = _cursor.getColumnIndexOrThrow("availability_area");
      // This is the column the DAO's lookups filter on; it is read back into selectedAtStore
      // further down.
      final int _cursorIndexOfSelectedAtStore = _cursor.getColumnIndexOrThrow("_selected_at_store");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfUserAddressUid = _cursor.getColumnIndexOrThrow("_user_address_uid");
      final int _cursorIndexOfUserAddressId = _cursor.getColumnIndexOrThrow("_user_address_id");
      final int _cursorIndexOfUserAddressUsersId = _cursor.getColumnIndexOrThrow("_user_address_users_id");
      final int _cursorIndexOfUserAddressStoresId = _cursor.getColumnIndexOrThrow("_user_address_stores_id");
      final int _cursorIndexOfUserAddressAddressesId = _cursor.getColumnIndexOrThrow("_user_address_addresses_id");
      final int _cursorIndexOfUserAddressDescription = _cursor.getColumnIndexOrThrow("_user_address_description");
      final int _cursorIndexOfDeliveryFeeId = _cursor.getColumnIndexOrThrow("_delivery_fee_id");
      final int _cursorIndexOfDeliveryFeePrice = _cursor.getColumnIndexOrThrow("_delivery_fee_price");
      final int _cursorIndexOfDeliveryFeePricePercent = _cursor.getColumnIndexOrThrow("_delivery_fee_price_percent");
      final int _cursorIndexOfDeliveryFeePriceType = _cursor.getColumnIndexOrThrow("_delivery_fee_price_type");
      final int _cursorIndexOfDeliveryFeeMinPrice = _cursor.getColumnIndexOrThrow("_delivery_fee_min_price");
      final int _cursorIndexOfDeliveryFeeMaxPrice = _cursor.getColumnIndexOrThrow("_delivery_fee_max_price");
      final int _cursorIndexOfDeliveryFeeMinRadius = _cursor.getColumnIndexOrThrow("_delivery_fee_min_radius");
      final int _cursorIndexOfDeliveryFeeMaxRadius = _cursor.getColumnIndexOrThrow("_delivery_fee_max_radius");
      final int _cursorIndexOfDeliveryFeeMinWaitingTime = _cursor.getColumnIndexOrThrow("_delivery_fee_min_waiting_time");
      final int _cursorIndexOfDeliveryFeeMaxWaitingTime = _cursor.getColumnIndexOrThrow("_delivery_fee_max_waiting_time");
      final int _cursorIndexOfDeliveryFeeName = _cursor.getColumnIndexOrThrow("_delivery_fee_name");
      final int _cursorIndexOfDeliveryFeePolygon = _cursor.getColumnIndexOrThrow("_delivery_fee_polygon");
      final int _cursorIndexOfDeliveryFeeStoreId = _cursor.getColumnIndexOrThrow("_delivery_fee_store_id");
      final int _cursorIndexOfDeliveryFeeStoreLat = _cursor.getColumnIndexOrThrow("_delivery_fee_store_lat");
      final int _cursorIndexOfDeliveryFeeStoreLng = _cursor.getColumnIndexOrThrow("_delivery_fee_store_lng");
      final int _cursorIndexOfDeliveryFeeFormattedPrice = _cursor.getColumnIndexOrThrow("_delivery_fee_formatted_price");
      final int _cursorIndexOfDeliveryFeeType = _cursor.getColumnIndexOrThrow("_delivery_fee_type");
      final int _cursorIndexOfDeliveryFeeCenterLat = _cursor.getColumnIndexOrThrow("_delivery_fee_center_lat");
      final int _cursorIndexOfDeliveryFeeCenterLng = _cursor.getColumnIndexOrThrow("_delivery_fee_center_lng");
      final int _cursorIndexOfDeliveryFeeRadius = _cursor.getColumnIndexOrThrow("_delivery_fee_radius");
      final int _cursorIndexOfDeliveryFeeDynamicPriceValue = _cursor.getColumnIndexOrThrow("_delivery_fee_dynamic_price_value");
      final int _cursorIndexOfDeliveryFeeDynamicPriceStart = _cursor.getColumnIndexOrThrow("_delivery_fee_dynamic_price_start");
      final int _cursorIndexOfDeliveryFeeDynamicPriceEnd = _cursor.getColumnIndexOrThrow("_delivery_fee_dynamic_price_end");
      // moveToFirst returns false on an empty result, which sends control to the null branch. When
      // several rows match, only the first is mapped and the rest are ignored.
      if(_cursor.moveToFirst()) {
        final UserAddress _tmpUserAddress;
        // The embedded UserAddress counts as absent only when all six of its columns are NULL. For
        // example, a row with only _user_address_description set still yields a UserAddress whose
        // five ids are null.
        if(_cursor.isNull(_cursorIndexOfUserAddressUid) && _cursor.isNull(_cursorIndexOfUserAddressId) && _cursor.isNull(_cursorIndexOfUserAddressUsersId) && _cursor.isNull(_cursorIndexOfUserAddressStoresId) && _cursor.isNull(_cursorIndexOfUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfUserAddressDescription)) {
          _tmpUserAddress = null;
        } else {
          // Each numeric column is tested with isNull before reading because getLong returns a
          // primitive and cannot express NULL. The test keeps the boxed field null instead of
          // filling it with a number.
          final Long _tmpUid;
          if (_cursor.isNull(_cursorIndexOfUserAddressUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _cursor.getLong(_cursorIndexOfUserAddressUid);
          }
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfUserAddressId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfUserAddressId);
          }
          final Long _tmpUsers_id;
          if (_cursor.isNull(_cursorIndexOfUserAddressUsersId)) {
            _tmpUsers_id = null;
          } else {
            _tmpUsers_id = _cursor.getLong(_cursorIndexOfUserAddressUsersId);
          }
          final Long _tmpStores_id;
          if (_cursor.isNull(_cursorIndexOfUserAddressStoresId)) {
            _tmpStores_id = null;
          } else {
            _tmpStores_id = _cursor.getLong(_cursorIndexOfUserAddressStoresId);
          }
          final Long _tmpAddresses_id;
          if (_cursor.isNull(_cursorIndexOfUserAddressAddressesId)) {
            _tmpAddresses_id = null;
          } else {
            _tmpAddresses_id = _cursor.getLong(_cursorIndexOfUserAddressAddressesId);
          }
          final String _tmpDescription;
          // Text columns are assigned straight from getString with no isNull guard, unlike the
          // numeric columns above.
          _tmpDescription = _cursor.getString(_cursorIndexOfUserAddressDescription);
          // Values are passed positionally. The first five arguments are all Long, so swapping two
          // of them would still compile while storing ids in the wrong fields.
          _tmpUserAddress = new UserAddress(_tmpUid, _tmpId, _tmpUsers_id, _tmpStores_id, _tmpAddresses_id, _tmpDescription);
        }
        final DeliveryFee _tmpDeliveryFee;
        // The same all-NULL rule applies to the 23 DeliveryFee columns. A single non-NULL column,
        // such as only _delivery_fee_name, is enough to create a DeliveryFee with every other
        // field null.
        if(_cursor.isNull(_cursorIndexOfDeliveryFeeId) && _cursor.isNull(_cursorIndexOfDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfDeliveryFeeName) && _cursor.isNull(_cursorIndexOfDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfDeliveryFeeType) && _cursor.isNull(_cursorIndexOfDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfDeliveryFeeDynamicPriceEnd)) {
          _tmpDeliveryFee = null;
        } else {
          // Built with the no-argument constructor and then filled field by field, whereas
          // UserAddress receives all its values through its constructor.
          _tmpDeliveryFee = new DeliveryFee();
          final Long _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeeId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getLong(_cursorIndexOfDeliveryFeeId);
          }
          _tmpDeliveryFee.id = _tmpId_1;
          final Double _tmpPrice;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeePrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _cursor.getDouble(_cursorIndexOfDeliveryFeePrice);
          }
          _tmpDeliveryFee.price = _tmpPrice;
          final Double _tmpPricePercent;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeePricePercent)) {
            _tmpPricePercent = null;
          } else {
            _tmpPricePercent = _cursor.getDouble(_cursorIndexOfDeliveryFeePricePercent);
          }
          _tmpDeliveryFee.pricePercent = _tmpPricePercent;
          // priceType is text, so it is copied without the isNull test used for the price columns
          // around it.
          _tmpDeliveryFee.priceType = _cursor.getString(_cursorIndexOfDeliveryFeePriceType);
          final Double _tmpMinPrice;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeeMinPrice)) {
            _tmpMinPrice = null;
          } else {
            _tmpMinPrice = _cursor.getDouble(_cursorIndexOfDeliveryFeeMinPrice);
          }
          _tmpDeliveryFee.minPrice = _tmpMinPrice;
          final Double _tmpMaxPrice;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeeMaxPrice)) {
            _tmpMaxPrice = null;
          } else {
            _tmpMaxPrice = _cursor.getDouble(_cursorIndexOfDeliveryFeeMaxPrice);
          }
          _tmpDeliveryFee.maxPrice = _tmpMaxPrice;
          // The radius and waiting-time columns are read with getInt into Integer fields, while
          // the price columns use getDouble.
          final Integer _tmpMinRadius;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeeMinRadius)) {
            _tmpMinRadius = null;
          } else {
            _tmpMinRadius = _cursor.getInt(_cursorIndexOfDeliveryFeeMinRadius);
          }
          _tmpDeliveryFee.minRadius = _tmpMinRadius;
          final Integer _tmpMaxRadius;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeeMaxRadius)) {
            _tmpMaxRadius = null;
          } else {
            _tmpMaxRadius = _cursor.getInt(_cursorIndexOfDeliveryFeeMaxRadius);
          }
          _tmpDeliveryFee.maxRadius = _tmpMaxRadius;
          final Integer _tmpMinWaitingTime;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeeMinWaitingTime)) {
            _tmpMinWaitingTime = null;
          } else {
            _tmpMinWaitingTime = _cursor.getInt(_cursorIndexOfDeliveryFeeMinWaitingTime);
          }
          _tmpDeliveryFee.minWaitingTime = _tmpMinWaitingTime;
          final Integer _tmpMaxWaitingTime;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeeMaxWaitingTime)) {
            _tmpMaxWaitingTime = null;
          } else {
            _tmpMaxWaitingTime = _cursor.getInt(_cursorIndexOfDeliveryFeeMaxWaitingTime);
          }
          _tmpDeliveryFee.maxWaitingTime = _tmpMaxWaitingTime;
          // name and polygon are plain text columns copied as returned.
          _tmpDeliveryFee.name = _cursor.getString(_cursorIndexOfDeliveryFeeName);
          _tmpDeliveryFee.polygon = _cursor.getString(_cursorIndexOfDeliveryFeePolygon);
          final Long _tmpStore_id;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeeStoreId)) {
            _tmpStore_id = null;
          } else {
            _tmpStore_id = _cursor.getLong(_cursorIndexOfDeliveryFeeStoreId);
          }
          _tmpDeliveryFee.storeId = _tmpStore_id;
          final Double _tmpStore_lat;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeeStoreLat)) {
            _tmpStore_lat = null;
          } else {
            _tmpStore_lat = _cursor.getDouble(_cursorIndexOfDeliveryFeeStoreLat);
          }
          _tmpDeliveryFee.storeLat = _tmpStore_lat;
          final Double _tmpStore_lng;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeeStoreLng)) {
            _tmpStore_lng = null;
          } else {
            _tmpStore_lng = _cursor.getDouble(_cursorIndexOfDeliveryFeeStoreLng);
          }
          _tmpDeliveryFee.storeLng = _tmpStore_lng;
          // formattedPrice and type are text and copied without a null guard.
          _tmpDeliveryFee.formattedPrice = _cursor.getString(_cursorIndexOfDeliveryFeeFormattedPrice);
          _tmpDeliveryFee.type = _cursor.getString(_cursorIndexOfDeliveryFeeType);
          final Double _tmpCenter_lat;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeeCenterLat)) {
            _tmpCenter_lat = null;
          } else {
            _tmpCenter_lat = _cursor.getDouble(_cursorIndexOfDeliveryFeeCenterLat);
          }
          _tmpDeliveryFee.centerLat = _tmpCenter_lat;
          final Double _tmpCenter_lng;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeeCenterLng)) {
            _tmpCenter_lng = null;
          } else {
            _tmpCenter_lng = _cursor.getDouble(_cursorIndexOfDeliveryFeeCenterLng);
          }
          _tmpDeliveryFee.centerLng = _tmpCenter_lng;
          // radius is read as a Double, unlike minRadius and maxRadius just above, which are read
          // as Integer.
          final Double _tmpRadius;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeeRadius)) {
            _tmpRadius = null;
          } else {
            _tmpRadius = _cursor.getDouble(_cursorIndexOfDeliveryFeeRadius);
          }
          _tmpDeliveryFee.radius = _tmpRadius;
          final Double _tmpDynamic_price_value;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeeDynamicPriceValue)) {
            _tmpDynamic_price_value = null;
          } else {
            _tmpDynamic_price_value = _cursor.getDouble(_cursorIndexOfDeliveryFeeDynamicPriceValue);
          }
          _tmpDeliveryFee.dynamicPriceValue = _tmpDynamic_price_value;
          // The dynamic price start and end are stored as text, while their value column is a
          // double.
          _tmpDeliveryFee.dynamicPriceStart = _cursor.getString(_cursorIndexOfDeliveryFeeDynamicPriceStart);
          _tmpDeliveryFee.dynamicPriceEnd = _cursor.getString(_cursorIndexOfDeliveryFeeDynamicPriceEnd);
        }
        // The outer Address is created only after both nested objects are ready; its own columns
        // are copied first and the nested objects are attached at the end.
        _result = new Address();
        final Long _tmpUid_1;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid_1 = null;
        } else {
          _tmpUid_1 = _cursor.getLong(_cursorIndexOfUid);
        }
        _result.uid = _tmpUid_1;
        final Long _tmpId_2;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId_2 = null;
        } else {
          _tmpId_2 = _cursor.getLong(_cursorIndexOfId);
        }
        _result.id = _tmpId_2;
        _result.street = _cursor.getString(_cursorIndexOfStreet);
        // zipcode and zip_code are separate columns, each copied into its own field, so the two
        // values can differ.
        _result.zipcode = _cursor.getString(_cursorIndexOfZipcode);
        _result.zipCode = _cursor.getString(_cursorIndexOfZipCode);
        _result.number = _cursor.getString(_cursorIndexOfNumber);
        _result.complement = _cursor.getString(_cursorIndexOfComplement);
        _result.city = _cursor.getString(_cursorIndexOfCity);
        _result.state = _cursor.getString(_cursorIndexOfState);
        _result.neighborhood = _cursor.getString(_cursorIndexOfNeighborhood);
        // The four coordinate columns on the address itself are stored and read as text, unlike
        // the DeliveryFee coordinates, which are doubles.
        _result.lat = _cursor.getString(_cursorIndexOfLat);
        _result.lng = _cursor.getString(_cursorIndexOfLng);
        _result.geoLat = _cursor.getString(_cursorIndexOfGeoLat);
        _result.geoLng = _cursor.getString(_cursorIndexOfGeoLng);
        final Integer _tmpIs_takeout;
        if (_cursor.isNull(_cursorIndexOfIsTakeout)) {
          _tmpIs_takeout = null;
        } else {
          _tmpIs_takeout = _cursor.getInt(_cursorIndexOfIsTakeout);
        }
        // is_takeout stays an Integer exactly as stored, with no conversion to a boolean; compare
        // availability_area just below.
        _result.isTakeout = _tmpIs_takeout;
        _result.simpleFormattedAddress = _cursor.getString(_cursorIndexOfSimpleFormattedAddress);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAvailabilityArea)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAvailabilityArea);
        }
        // A stored integer becomes a nullable Boolean: NULL stays null, 0 gives false, and any
        // other value, for example 1 or 2, gives true.
        _result.availabilityArea = _tmp == null ? null : _tmp != 0;
        // Read with getLong and no isNull test, so unlike the other numeric columns this one is
        // never turned into null.
        _result.selectedAtStore = _cursor.getLong(_cursorIndexOfSelectedAtStore);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = _tmpTimestamp;
        _result.userAddress = _tmpUserAddress;
        _result.deliveryFee = _tmpDeliveryFee;
      } else {
        _result = null;
      }
    } finally {
      // Closing in finally releases the cursor even if a column lookup throws. The query itself is
      // not released here, because the next invalidation runs it again.
      _cursor.close();
    }
    return _result;
  }

  @Override
  protected void finalize() {
    // Returns the bound query to its shared pool only when this object is finalized, which ties
    // the query's lifetime to this live-data object.
    query.release();
  }
}
