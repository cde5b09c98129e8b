/*
 * Stores and reads Address rows in the address table, flattening each Address and its optional
 * UserAddress and DeliveryFee into one row of 48 columns. The constructor builds two adapters: one
 * binds all 48 columns into an INSERT OR REPLACE, and the other binds only uid into a DELETE.
 * insert and delete each run their adapter inside a transaction that commits only if the call
 * returns normally. findById, getAll and the live query in AddressDao_Impl$3 rebuild objects from
 * the same column names, filtering on _selected_at_store where an argument is given, so the names
 * written here and read there must stay in step. A missing nested object is written as all-NULL
 * columns and is read back as null only when every one of its columns is NULL.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.UserAddress;

import java.util.ArrayList;
import java.util.List;

public class AddressDao_Impl implements AddressDao {
  /**
   * Package-private so AddressDao_Impl$3 in the same package can use it to run its query and
   * register its invalidation observer.
   */
  final RoomDatabase database;

  /**
   * Built once in the constructor and reused by every insert. It prepares its statement from
   * createQuery and fills it with bind before each execution.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Of the two operations this adapter type can carry, only a delete keyed on uid is configured
   * here.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  /**
   * Only wires the database and the two adapters; no statement runs until insert or delete is
   * called.
   */
  public AddressDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        // Column names and placeholders are in the same order, and bind fills placeholder n with
        // the nth column. For example, 1 is uid, 18 is _selected_at_store, 20 to 25 belong to the
        // user address and 26 to 48 to the delivery fee. OR REPLACE makes a row that conflicts on
        // a unique key be deleted and the new row written, instead of the insert failing.
        return "INSERT OR REPLACE INTO `address`(`uid`,`id`,`street`,`zipcode`,`zip_code`,`number`,`complement`,`city`,`state`,`neighborhood`,`lat`,`lng`,`geo_lat`,`geo_lng`,`is_takeout`,`simple_formatted_address`,`availability_area`,`_selected_at_store`,`timestamp`,`_user_address_uid`,`_user_address_id`,`_user_address_users_id`,`_user_address_stores_id`,`_user_address_addresses_id`,`_user_address_description`,`_delivery_fee_id`,`_delivery_fee_price`,`_delivery_fee_price_percent`,`_delivery_fee_price_type`,`_delivery_fee_min_price`,`_delivery_fee_max_price`,`_delivery_fee_min_radius`,`_delivery_fee_max_radius`,`_delivery_fee_min_waiting_time`,`_delivery_fee_max_waiting_time`,`_delivery_fee_name`,`_delivery_fee_polygon`,`_delivery_fee_store_id`,`_delivery_fee_store_lat`,`_delivery_fee_store_lng`,`_delivery_fee_formatted_price`,`_delivery_fee_type`,`_delivery_fee_center_lat`,`_delivery_fee_center_lng`,`_delivery_fee_radius`,`_delivery_fee_dynamic_price_value`,`_delivery_fee_dynamic_price_start`,`_delivery_fee_dynamic_price_end`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object obj) {
        // The adapter is raw-typed, so this cast is where a non-Address argument fails, with a
        // ClassCastException.
        Address value = (Address) obj;

        // Every nullable field goes through the same pattern: bindNull when the field is null,
        // otherwise the typed bind. Statement indices start at 1, so uid is index 1, not 0.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.uid);
        }

        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.id);
        }

        // Text fields use bindString; each index must match the position of its column in the
        // INSERT list.
        if (value.street == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.street);
        }

        if (value.zipcode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.zipcode);
        }

        if (value.zipCode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.zipCode);
        }

        if (value.number == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.number);
        }

        if (value.complement == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.complement);
        }

        if (value.city == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.city);
        }

        if (value.state == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.state);
        }

        if (value.neighborhood == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.neighborhood);
        }

        if (value.lat == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.lat);
        }

        if (value.lng == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.lng);
        }

        if (value.geoLat == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.geoLat);
        }

        if (value.geoLng == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.geoLng);
        }

        // isTakeout is an Integer bound directly through bindLong, with no boolean conversion; the
        // read side keeps it as an Integer too.
        if (value.isTakeout == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.isTakeout);
        }

        if (value.simpleFormattedAddress == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.simpleFormattedAddress);
        }

        // The nullable Boolean is stored as an integer: true binds 1, false binds 0, and null
        // binds NULL. Reading applies the inverse, where any nonzero value becomes true.
        final Integer _tmp;
        if (value.availabilityArea == null) {
          _tmp = null;
        } else {
          _tmp = value.availabilityArea ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp);
        }

        // Bound with bindLong and no null branch, unlike every other field. The read side likewise
        // uses getLong without an isNull test.
        stmt.bindLong(18, value.selectedAtStore);

        if (value.timestamp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.timestamp);
        }

        // Read into a local once, so the null check and the six binds below all refer to the same
        // object.
        final UserAddress _userAddress = value.userAddress;
        // When a UserAddress is present, each of its fields is bound on its own at 20 to 25, so
        // its null fields still become NULL columns.
        if (_userAddress != null) {
          if (_userAddress.uid == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _userAddress.uid);
          }

          if (_userAddress.id == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _userAddress.id);
          }

          if (_userAddress.usersId == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _userAddress.usersId);
          }

          if (_userAddress.storesId == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _userAddress.storesId);
          }

          if (_userAddress.addressesId == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _userAddress.addressesId);
          }

          if (_userAddress.description == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _userAddress.description);
          }
        } else {
          // All six placeholders are bound even when the UserAddress is missing, so these columns
          // are NULL whatever an earlier bind left on the statement. On reading, six NULL columns
          // yield a null userAddress. A UserAddress whose six fields are all null is written the
          // same way and therefore also reads back as null.
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }

        // The same present-or-absent scheme covers DeliveryFee at 26 to 48: doubles go through
        // bindDouble, integers through bindLong, and text through bindString.
        final DeliveryFee _deliveryFee = value.deliveryFee;
        if (_deliveryFee != null) {
          if (_deliveryFee.id == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _deliveryFee.id);
          }

          if (_deliveryFee.price == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindDouble(27, _deliveryFee.price);
          }

          if (_deliveryFee.pricePercent == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindDouble(28, _deliveryFee.pricePercent);
          }

          if (_deliveryFee.priceType == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _deliveryFee.priceType);
          }

          if (_deliveryFee.minPrice == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindDouble(30, _deliveryFee.minPrice);
          }

          if (_deliveryFee.maxPrice == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindDouble(31, _deliveryFee.maxPrice);
          }

          // The Integer radius and waiting-time fields widen to long for bindLong; the read paths
          // bring them back with getInt.
          if (_deliveryFee.minRadius == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _deliveryFee.minRadius);
          }

          if (_deliveryFee.maxRadius == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _deliveryFee.maxRadius);
          }

          if (_deliveryFee.minWaitingTime == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _deliveryFee.minWaitingTime);
          }

          if (_deliveryFee.maxWaitingTime == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _deliveryFee.maxWaitingTime);
          }

          if (_deliveryFee.name == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _deliveryFee.name);
          }

          if (_deliveryFee.polygon == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _deliveryFee.polygon);
          }

          // storeId is a Long bound with bindLong, while the store coordinates that follow are
          // doubles.
          if (_deliveryFee.storeId == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindLong(38, _deliveryFee.storeId);
          }

          if (_deliveryFee.storeLat == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindDouble(39, _deliveryFee.storeLat);
          }

          if (_deliveryFee.storeLng == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindDouble(40, _deliveryFee.storeLng);
          }

          if (_deliveryFee.formattedPrice == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _deliveryFee.formattedPrice);
          }

          if (_deliveryFee.type == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _deliveryFee.type);
          }

          if (_deliveryFee.centerLat == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindDouble(43, _deliveryFee.centerLat);
          }

          if (_deliveryFee.centerLng == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindDouble(44, _deliveryFee.centerLng);
          }

          // radius is bound as a double, unlike the integer minRadius and maxRadius at 32 and 33.
          if (_deliveryFee.radius == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindDouble(45, _deliveryFee.radius);
          }

          if (_deliveryFee.dynamicPriceValue == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindDouble(46, _deliveryFee.dynamicPriceValue);
          }

          if (_deliveryFee.dynamicPriceStart == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _deliveryFee.dynamicPriceStart);
          }

          if (_deliveryFee.dynamicPriceEnd == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _deliveryFee.dynamicPriceEnd);
          }
        } else {
          // A missing DeliveryFee sets all 23 of its columns to NULL. Because reading treats an
          // all-NULL group as absent, a DeliveryFee with every field null also comes back as null.
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
        }
      }
    };
    // Holds the delete statement used by delete; each Address passed to it contributes only its
    // uid.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public String createQuery() {
        // Matches on uid alone; every other field of the given Address is ignored. If uid is null,
        // the bind below supplies NULL, and in SQL `uid = NULL` is never true, so that entry
        // deletes nothing.
        return "DELETE FROM `address` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object obj) {
        // The same raw-typed cast as in the insertion adapter; a non-Address element fails here.
        Address value = (Address) obj;

        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.uid);
        }
      }
    };
  }

  /**
   * The single insert runs inside a transaction. If insertAndReturnId throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the transaction back. On success,
   * the method returns the row id that the adapter reports for the written row.
   */
  @Override
  public long insert(Address address) {
    long _result;
    database.beginTransaction();
    try {
      // Because the statement is OR REPLACE, inserting an Address that conflicts on a unique key
      // replaces the existing row instead of throwing.
      _result = this.insertionAdapter.insertAndReturnId(address);
      database.setTransactionSuccessful();
    } finally {
      // Runs on both the success and the failure path, so a transaction is never left open on this
      // connection.
      database.endTransaction();
    }
    return _result;
  }

  // Deletes every given address by its uid.
  @Override
  public void delete(List<Address> addressList) {
    // The whole list is handled in one transaction, so it is removed all-or-nothing: an exception
    // partway leaves every row in place. The count of deleted rows that handleMultiple computes is
    // discarded.
    database.beginTransaction();
    try {
      this.deletionAdapter.handleMultiple(addressList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Matches rows whose _selected_at_store equals the argument, the same filter findById uses.
   * Nothing is read here: the bound query is handed to AddressDao_Impl$3, which keeps it for every
   * recomputation and therefore must not have it released by this method.
   */
  @Override
  public LiveData<Address> findLiveById(long selectedId) {
    final String _sql = "SELECT * FROM address WHERE _selected_at_store = ?";
    // Takes a query object from the shared pool with room for one argument, which the next lines
    // bind at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, selectedId);
    // The returned live data reads the row later, each time compute runs, and again after every
    // change to the address table.
    return new AddressDao_Impl$3(this, _statement).getLiveData();
  }

  /**
   * Synchronous counterpart of findLiveById: it runs the same filter once, on the calling thread,
   * and returns the first matching row as an Address, or null when none match.
   */
  @Override
  public Address findById(long selectedId) {
    final String _sql = "SELECT * FROM address WHERE _selected_at_store = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, selectedId);
    // The cursor and the pooled statement are both released in the finally block, whichever way
    // this method exits.
    final Cursor _cursor = database.query(_statement);
    try {
      // Indices are resolved once per call so that each read below uses a plain position.
      // getColumnIndexOrThrow throws if the table lacks any of these names.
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
      final Address _result;
      // Only the first matching row is used. For example, if two rows share a given
      // _selected_at_store value, the second is ignored, and if none match, the method returns
      // null rather than throwing.
      if (_cursor.moveToFirst()) {
        final UserAddress _tmpUserAddress;
        // A UserAddress is built unless all six of its columns are NULL, which mirrors how insert
        // writes a missing one.
        if (_cursor.isNull(_cursorIndexOfUserAddressUid)
            && _cursor.isNull(_cursorIndexOfUserAddressId) && _cursor.isNull(_cursorIndexOfUserAddressUsersId)
            && _cursor.isNull(_cursorIndexOfUserAddressStoresId)
            && _cursor.isNull(_cursorIndexOfUserAddressAddressesId)
            && _cursor.isNull(_cursorIndexOfUserAddressDescription)) {
          _tmpUserAddress = null;
        } else {
          // Each id is tested with isNull before getLong so that a NULL column becomes a null Long
          // instead of a number.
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
          _tmpDescription = _cursor.getString(_cursorIndexOfUserAddressDescription);
          _tmpUserAddress = new UserAddress(_tmpUid,_tmpId,_tmpUsers_id,_tmpStores_id,_tmpAddresses_id,_tmpDescription);
        }
        final DeliveryFee _tmpDeliveryFee;
        // The 23-column all-NULL test decides whether a DeliveryFee is created; any one non-NULL
        // column is enough to build one.
        if (_cursor.isNull(_cursorIndexOfDeliveryFeeId)
            && _cursor.isNull(_cursorIndexOfDeliveryFeePrice)
            && _cursor.isNull(_cursorIndexOfDeliveryFeePricePercent)
            && _cursor.isNull(_cursorIndexOfDeliveryFeePriceType)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeMinPrice)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeMaxPrice)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeMinRadius)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeMaxRadius)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeMinWaitingTime)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeMaxWaitingTime)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeName)
            && _cursor.isNull(_cursorIndexOfDeliveryFeePolygon)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeStoreId)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeStoreLat)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeStoreLng)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeFormattedPrice)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeType)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeCenterLat)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeCenterLng)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeRadius)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeDynamicPriceValue)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeDynamicPriceStart)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeDynamicPriceEnd)) {
          _tmpDeliveryFee = null;
        } else {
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
          // priceType comes straight from getString, without the isNull guard used for the numeric
          // columns.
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
          final Double _tmpRadius;
          if (_cursor.isNull(_cursorIndexOfDeliveryFeeRadius)) {
            _tmpRadius = null;
          } else {
            // radius is read as a double here, whereas minRadius and maxRadius above use getInt.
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
          _tmpDeliveryFee.dynamicPriceStart = _cursor.getString(_cursorIndexOfDeliveryFeeDynamicPriceStart);
          _tmpDeliveryFee.dynamicPriceEnd = _cursor.getString(_cursorIndexOfDeliveryFeeDynamicPriceEnd);
        }
        // The outer Address is filled from its own columns, with the nested objects prepared above
        // attached at the end.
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
        // zipcode and zip_code are two different columns mapped into two different fields.
        _result.zipcode = _cursor.getString(_cursorIndexOfZipcode);
        _result.zipCode = _cursor.getString(_cursorIndexOfZipCode);
        _result.number = _cursor.getString(_cursorIndexOfNumber);
        _result.complement = _cursor.getString(_cursorIndexOfComplement);
        _result.city = _cursor.getString(_cursorIndexOfCity);
        _result.state = _cursor.getString(_cursorIndexOfState);
        _result.neighborhood = _cursor.getString(_cursorIndexOfNeighborhood);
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
        _result.isTakeout = _tmpIs_takeout;
        _result.simpleFormattedAddress = _cursor.getString(_cursorIndexOfSimpleFormattedAddress);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAvailabilityArea)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAvailabilityArea);
        }
        // For example, a stored 0 gives false, 1 gives true, and NULL leaves availabilityArea
        // null.
        _result.availabilityArea = (_tmp == null ? null : _tmp != 0);
        // _selected_at_store, the filtered column, is read with getLong and no isNull test.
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
      // Returning from inside the try still runs the finally block below before control reaches
      // the caller.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the statement goes back to its
      // pool only after nothing reads from it any more. Neither may be used after this method
      // returns.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row of the table with no ORDER BY, so the list follows whatever order SQLite
   * returns. An empty table gives an empty list, not null.
   */
  @Override
  public List<Address> getAll() {
    final String _sql = "SELECT * FROM address";
    // No arguments are needed, so the pooled query is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Resolved once before the loop; every row is then read through these fixed positions.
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
      // The list is presized to the cursor's row count, so adding one Address per row never has to
      // grow it.
      final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false at the end, or immediately when the table is empty.
      while(_cursor.moveToNext()) {
        final UserAddress _tmpUserAddress;
        // Evaluated separately for each row, so one row can carry a UserAddress while the next has
        // null.
        if (_cursor.isNull(_cursorIndexOfUserAddressUid)
            && _cursor.isNull(_cursorIndexOfUserAddressId) && _cursor.isNull(_cursorIndexOfUserAddressUsersId)
            && _cursor.isNull(_cursorIndexOfUserAddressStoresId)
            && _cursor.isNull(_cursorIndexOfUserAddressAddressesId)
            && _cursor.isNull(_cursorIndexOfUserAddressDescription)) {
          _tmpUserAddress = null;
        } else {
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
          _tmpDescription = _cursor.getString(_cursorIndexOfUserAddressDescription);
          // Each row gets its own UserAddress instance; no objects are shared between list
          // elements.
          _tmpUserAddress = new UserAddress(_tmpUid,_tmpId,_tmpUsers_id,_tmpStores_id,_tmpAddresses_id,_tmpDescription);
        }
        final DeliveryFee _tmpDeliveryFee;
        // Per-row DeliveryFee decision with the same all-NULL rule; for example, a row whose only
        // non-NULL fee column is _delivery_fee_price still gets a DeliveryFee.
        if (_cursor.isNull(_cursorIndexOfDeliveryFeeId)
            && _cursor.isNull(_cursorIndexOfDeliveryFeePrice)
            && _cursor.isNull(_cursorIndexOfDeliveryFeePricePercent)
            && _cursor.isNull(_cursorIndexOfDeliveryFeePriceType)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeMinPrice)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeMaxPrice)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeMinRadius)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeMaxRadius)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeMinWaitingTime)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeMaxWaitingTime)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeName)
            && _cursor.isNull(_cursorIndexOfDeliveryFeePolygon)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeStoreId)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeStoreLat)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeStoreLng)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeFormattedPrice)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeType)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeCenterLat)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeCenterLng)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeRadius)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeDynamicPriceValue)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeDynamicPriceStart)
            && _cursor.isNull(_cursorIndexOfDeliveryFeeDynamicPriceEnd)) {
          _tmpDeliveryFee = null;
        } else {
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
          // Text column copied without a null guard, like name, polygon and formattedPrice further
          // on.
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
          _tmpDeliveryFee.dynamicPriceStart = _cursor.getString(_cursorIndexOfDeliveryFeeDynamicPriceStart);
          _tmpDeliveryFee.dynamicPriceEnd = _cursor.getString(_cursorIndexOfDeliveryFeeDynamicPriceEnd);
        }
        final Address _item;
        // A new Address is made for every row before it is added to the list.
        _item = new Address();
        final Long _tmpUid_1;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid_1 = null;
        } else {
          _tmpUid_1 = _cursor.getLong(_cursorIndexOfUid);
        }
        _item.uid = _tmpUid_1;
        final Long _tmpId_2;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId_2 = null;
        } else {
          _tmpId_2 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.id = _tmpId_2;
        _item.street = _cursor.getString(_cursorIndexOfStreet);
        _item.zipcode = _cursor.getString(_cursorIndexOfZipcode);
        _item.zipCode = _cursor.getString(_cursorIndexOfZipCode);
        _item.number = _cursor.getString(_cursorIndexOfNumber);
        _item.complement = _cursor.getString(_cursorIndexOfComplement);
        _item.city = _cursor.getString(_cursorIndexOfCity);
        _item.state = _cursor.getString(_cursorIndexOfState);
        _item.neighborhood = _cursor.getString(_cursorIndexOfNeighborhood);
        _item.lat = _cursor.getString(_cursorIndexOfLat);
        _item.lng = _cursor.getString(_cursorIndexOfLng);
        _item.geoLat = _cursor.getString(_cursorIndexOfGeoLat);
        _item.geoLng = _cursor.getString(_cursorIndexOfGeoLng);
        final Integer _tmpIs_takeout;
        if (_cursor.isNull(_cursorIndexOfIsTakeout)) {
          _tmpIs_takeout = null;
        } else {
          _tmpIs_takeout = _cursor.getInt(_cursorIndexOfIsTakeout);
        }
        _item.isTakeout = _tmpIs_takeout;
        _item.simpleFormattedAddress = _cursor.getString(_cursorIndexOfSimpleFormattedAddress);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAvailabilityArea)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAvailabilityArea);
        }
        // Converts the stored integer to a Boolean: NULL gives null, 0 gives false, and anything
        // else gives true.
        _item.availabilityArea = (_tmp == null ? null : _tmp != 0);
        // selectedAtStore is copied with getLong and no isNull test, as in the other read paths.
        _item.selectedAtStore = _cursor.getLong(_cursorIndexOfSelectedAtStore);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.timestamp = _tmpTimestamp;
        _item.userAddress = _tmpUserAddress;
        _item.deliveryFee = _tmpDeliveryFee;
        // Rows are appended in cursor order, so list index i holds the i-th row returned.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs after the return value is computed or after an exception: the cursor is closed first,
      // then the statement is released back to its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
