/*
 * Stores Cart objects in one flat cart table and rebuilds them from it, together with their nested
 * address, delivery fee, voucher, loyalty and mgm voucher groups. insert writes all 91 columns
 * through the insertion adapter inside its own transaction. getAll and findById map the cart
 * columns only. The two Live finders pass a bound statement to CartDao_Impl$3 and CartDao_Impl$4.
 * findWithItemsById also loads the cart's items in one transaction. That load goes from
 * loadItemsForCarts to sub-items and properties keyed by item uid, then to options keyed by
 * property uid, filling lists already attached to the result.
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

import com.ellenia.direto.base.DatabaseConverters;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.Cart;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.Item;
import com.ellenia.direto.model.entity.Option;
import com.ellenia.direto.model.entity.PizzaSetting;
import com.ellenia.direto.model.entity.Property;
import com.ellenia.direto.model.entity.UserAddress;
import com.ellenia.direto.model.entity.UserLoyalty;
import com.ellenia.direto.model.entity.Voucher;
import com.ellenia.direto.model.entity.wrapper.CartWithItems;
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties;
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room DAO for carts. Each query method binds its arguments, reads rows inside a database
 * transaction and maps the column groups into the cart entity graph.
 * Reads cart rows back into Cart objects. Each nested object is stored flat in the cart row under
 * its own column prefix: "_address_", "_address__user_address_", "_address__delivery_fee_",
 * "_voucher_", "_ul_" and "_mgm_". Renaming a field on either side breaks the lookups below.
 */
public class CartDao_Impl implements CartDao {
  /**
   * Every adapter and query in this class runs against this one database. The constructor builds
   * both adapters from the same instance, so writes and reads always share one connection pool and
   * one transaction state.
   */
  final RoomDatabase database;

  final DatabaseConverters converters = new DatabaseConverters();

  /**
   * Holds the INSERT OR REPLACE statement for cart rows together with its bind logic. insert is
   * the only method here that uses it, and each call binds all 91 parameters from a single Cart.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Deletes by primary key only. Its statement has a single parameter, bound from Cart.id, so the
   * other fields of the Cart passed in have no effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  /**
   * Only stores the database and builds the two adapters. No SQL runs here, so constructing the
   * DAO touches no table and cannot fail on schema problems; those surface on the first query
   * instead.
   */
  public CartDao_Impl(RoomDatabase database) {
    this.database = database;
    // The SQL text and the bind method below must agree position by position. Parameter n in bind
    // fills the n-th column named in createQuery, so adding a Cart field means adding it at the
    // same place in both, and in every reader's column lookups.
    this.insertionAdapter = new EntityInsertionAdapter<Cart>(database) {
      @Override
      public String createQuery() {
        // Parameters are laid out in groups. 1 to 6 are the cart's own columns, 7 to 25 the
        // address, 26 to 31 its user address, 32 to 54 its delivery fee, 55 to 69 the voucher, 70
        // to 76 the loyalty group and 77 to 91 the mgm voucher. OR REPLACE means that when the new
        // row conflicts on a unique key, such as an existing id, SQLite removes the old row and
        // writes this one.
        return "INSERT OR REPLACE INTO `cart`(`id`,`subtotal_price`,`repeating_order_id`,`notes`,`scheduled_timestamp`,`timestamp`,`_address_uid`,`_address_id`,`_address_street`,`_address_zipcode`,`_address_zip_code`,`_address_number`,`_address_complement`,`_address_city`,`_address_state`,`_address_neighborhood`,`_address_lat`,`_address_lng`,`_address_geo_lat`,`_address_geo_lng`,`_address_is_takeout`,`_address_simple_formatted_address`,`_address_availability_area`,`_address__selected_at_store`,`_address_timestamp`,`_address__user_address_uid`,`_address__user_address_id`,`_address__user_address_users_id`,`_address__user_address_stores_id`,`_address__user_address_addresses_id`,`_address__user_address_description`,`_address__delivery_fee_id`,`_address__delivery_fee_price`,`_address__delivery_fee_price_percent`,`_address__delivery_fee_price_type`,`_address__delivery_fee_min_price`,`_address__delivery_fee_max_price`,`_address__delivery_fee_min_radius`,`_address__delivery_fee_max_radius`,`_address__delivery_fee_min_waiting_time`,`_address__delivery_fee_max_waiting_time`,`_address__delivery_fee_name`,`_address__delivery_fee_polygon`,`_address__delivery_fee_store_id`,`_address__delivery_fee_store_lat`,`_address__delivery_fee_store_lng`,`_address__delivery_fee_formatted_price`,`_address__delivery_fee_type`,`_address__delivery_fee_center_lat`,`_address__delivery_fee_center_lng`,`_address__delivery_fee_radius`,`_address__delivery_fee_dynamic_price_value`,`_address__delivery_fee_dynamic_price_start`,`_address__delivery_fee_dynamic_price_end`,`_voucher_uid`,`_voucher_id`,`_voucher_code`,`_voucher_description`,`_voucher_value`,`_voucher_value_text`,`_voucher_is_fixed`,`_voucher_is_percent`,`_voucher_is_shipping`,`_voucher_is_custom`,`_voucher_type`,`_voucher_min_order`,`_voucher_apply_to`,`_voucher_apply_to_json`,`_voucher_applied`,`_ul_id`,`_ul_description`,`_ul_benefit_type`,`_ul_benefit_value`,`_ul_reward_type`,`_ul_is_applied`,`_ul_is_reward_available`,`_mgm_uid`,`_mgm_id`,`_mgm_code`,`_mgm_description`,`_mgm_value`,`_mgm_value_text`,`_mgm_is_fixed`,`_mgm_is_percent`,`_mgm_is_shipping`,`_mgm_is_custom`,`_mgm_type`,`_mgm_min_order`,`_mgm_apply_to`,`_mgm_apply_to_json`,`_mgm_applied`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cart value) {
        // A null id is written as NULL rather than skipped, which keeps the parameter count at 91
        // regardless of which fields are set.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        // subtotalPrice is bound with no null branch, so this column always receives a number from
        // the object.
        stmt.bindDouble(2, value.subtotalPrice);
        // repeatingOrderId, notes and the two timestamps follow the same rule: a null field
        // becomes NULL, otherwise the value is bound with the binder matching its type.
        if (value.repeatingOrderId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.repeatingOrderId);
        }
        if (value.notes == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.notes);
        }
        // scheduledTimestamp and timestamp are bound as raw longs. Whatever unit the caller stored
        // is kept unchanged, since no conversion happens in either direction.
        if (value.scheduledTimestamp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.scheduledTimestamp);
        }
        if (value.timestamp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.timestamp);
        }
        // The address block covers parameters 7 to 54, including its two nested groups. When
        // address itself is null, the else branch at the end of this block nulls all 48 of them at
        // once.
        final Address _address = value.address;
        if (_address != null) {
          if (_address.uid == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _address.uid);
          }
          if (_address.id == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _address.id);
          }
          // Street and the other address text fields are bound with bindString when present. On
          // read they come back through getString, which gives null for a NULL column, so no
          // isNull check is needed there.
          if (_address.street == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _address.street);
          }
          // zipcode and zipCode are two distinct fields stored in two columns, _address_zipcode
          // and _address_zip_code. Nothing merges them, so each must be set where later code
          // expects to read it.
          if (_address.zipcode == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _address.zipcode);
          }
          if (_address.zipCode == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _address.zipCode);
          }
          if (_address.number == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _address.number);
          }
          if (_address.complement == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _address.complement);
          }
          if (_address.city == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _address.city);
          }
          if (_address.state == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _address.state);
          }
          if (_address.neighborhood == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _address.neighborhood);
          }
          // Address coordinates are strings here, bound with bindString. This differs from the
          // delivery fee's storeLat, storeLng, centerLat and centerLng, which are bound as
          // doubles.
          if (_address.lat == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _address.lat);
          }
          if (_address.lng == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _address.lng);
          }
          if (_address.geoLat == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _address.geoLat);
          }
          if (_address.geoLng == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _address.geoLng);
          }
          // isTakeout is an Integer, not a Boolean, so its exact number is stored. Read back with
          // getInt it keeps that number, for example 2 stays 2, rather than being folded into true
          // or false.
          if (_address.isTakeout == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _address.isTakeout);
          }
          if (_address.simpleFormattedAddress == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _address.simpleFormattedAddress);
          }
          // A nullable Boolean becomes NULL, 1 or 0: null gives NULL, true gives 1 and false gives
          // 0. The readers turn 0 into false and any other stored number into true, so all three
          // states survive the round trip.
          final Integer _tmp1 = _address.availabilityArea == null ? null : (_address.availabilityArea ? 1 : 0);
          if (_tmp1 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmp1);
          }
          // selectedAtStore is bound with no null branch, so whenever an address exists parameter
          // 24 holds a number. The readers drop the address only when all 48 of its columns are
          // NULL. A non-null Address written here therefore always reads back as an Address, even
          // if every other field was null.
          stmt.bindLong(24, _address.selectedAtStore);
          if (_address.timestamp == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _address.timestamp);
          }
          // Parameters 26 to 31 hold the user address nested in the address. A null userAddress
          // binds six NULLs, and on read an all-NULL range gives userAddress null again.
          final UserAddress _addressUserAddress = _address.userAddress;
          if (_addressUserAddress != null) {
            // Every user address field is a Long except description, so the first five go through
            // bindLong and only the last through bindString.
            if (_addressUserAddress.uid == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindLong(26, _addressUserAddress.uid);
            }
            if (_addressUserAddress.id == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindLong(27, _addressUserAddress.id);
            }
            if (_addressUserAddress.usersId == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindLong(28, _addressUserAddress.usersId);
            }
            if (_addressUserAddress.storesId == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindLong(29, _addressUserAddress.storesId);
            }
            if (_addressUserAddress.addressesId == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindLong(30, _addressUserAddress.addressesId);
            }
            if (_addressUserAddress.description == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _addressUserAddress.description);
            }
          } else {
            // Exactly the six user address parameters, 26 through 31, are nulled here. The
            // delivery fee range that follows is decided on its own, so an address can keep a fee
            // without a user address.
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
          }
          // Parameters 32 to 54 hold the delivery fee, 23 in all. Prices, percentages, store and
          // center coordinates, radius and dynamic price value are doubles. minRadius, maxRadius
          // and the two waiting times go through bindLong; the rest are strings.
          final DeliveryFee _addressDeliveryFee = _address.deliveryFee;
          if (_addressDeliveryFee != null) {
            if (_addressDeliveryFee.id == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindLong(32, _addressDeliveryFee.id);
            }
            // price and pricePercent are stored side by side, and priceType is stored as plain
            // text next to them. Nothing here picks one price over the other; readers get all
            // three back as written.
            if (_addressDeliveryFee.price == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindDouble(33, _addressDeliveryFee.price);
            }
            if (_addressDeliveryFee.pricePercent == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindDouble(34, _addressDeliveryFee.pricePercent);
            }
            if (_addressDeliveryFee.priceType == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _addressDeliveryFee.priceType);
            }
            if (_addressDeliveryFee.minPrice == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindDouble(36, _addressDeliveryFee.minPrice);
            }
            if (_addressDeliveryFee.maxPrice == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindDouble(37, _addressDeliveryFee.maxPrice);
            }
            // minRadius and maxRadius, like the two waiting times below, are widened to long for
            // binding and read back with getInt into Integer fields, so they round-trip as int
            // values.
            if (_addressDeliveryFee.minRadius == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindLong(38, _addressDeliveryFee.minRadius);
            }
            if (_addressDeliveryFee.maxRadius == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindLong(39, _addressDeliveryFee.maxRadius);
            }
            if (_addressDeliveryFee.minWaitingTime == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindLong(40, _addressDeliveryFee.minWaitingTime);
            }
            if (_addressDeliveryFee.maxWaitingTime == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindLong(41, _addressDeliveryFee.maxWaitingTime);
            }
            if (_addressDeliveryFee.name == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindString(42, _addressDeliveryFee.name);
            }
            // The polygon is kept as one string. Nothing in this class parses it, so its format is
            // whatever the caller assigned.
            if (_addressDeliveryFee.polygon == null) {
              stmt.bindNull(43);
            } else {
              stmt.bindString(43, _addressDeliveryFee.polygon);
            }
            if (_addressDeliveryFee.storeId == null) {
              stmt.bindNull(44);
            } else {
              stmt.bindLong(44, _addressDeliveryFee.storeId);
            }
            if (_addressDeliveryFee.storeLat == null) {
              stmt.bindNull(45);
            } else {
              stmt.bindDouble(45, _addressDeliveryFee.storeLat);
            }
            if (_addressDeliveryFee.storeLng == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindDouble(46, _addressDeliveryFee.storeLng);
            }
            if (_addressDeliveryFee.formattedPrice == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _addressDeliveryFee.formattedPrice);
            }
            if (_addressDeliveryFee.type == null) {
              stmt.bindNull(48);
            } else {
              stmt.bindString(48, _addressDeliveryFee.type);
            }
            if (_addressDeliveryFee.centerLat == null) {
              stmt.bindNull(49);
            } else {
              stmt.bindDouble(49, _addressDeliveryFee.centerLat);
            }
            if (_addressDeliveryFee.centerLng == null) {
              stmt.bindNull(50);
            } else {
              stmt.bindDouble(50, _addressDeliveryFee.centerLng);
            }
            // radius is a double, separate from the integer minRadius and maxRadius above. Both
            // kinds are stored, and neither is derived from the other here.
            if (_addressDeliveryFee.radius == null) {
              stmt.bindNull(51);
            } else {
              stmt.bindDouble(51, _addressDeliveryFee.radius);
            }
            if (_addressDeliveryFee.dynamicPriceValue == null) {
              stmt.bindNull(52);
            } else {
              stmt.bindDouble(52, _addressDeliveryFee.dynamicPriceValue);
            }
            // The dynamic price start and end are stored as strings exactly as held on the object.
            // No parsing or time zone handling happens when writing or reading them.
            if (_addressDeliveryFee.dynamicPriceStart == null) {
              stmt.bindNull(53);
            } else {
              stmt.bindString(53, _addressDeliveryFee.dynamicPriceStart);
            }
            if (_addressDeliveryFee.dynamicPriceEnd == null) {
              stmt.bindNull(54);
            } else {
              stmt.bindString(54, _addressDeliveryFee.dynamicPriceEnd);
            }
          } else {
            // No delivery fee: all 23 of its parameters, 32 to 54, are bound NULL, which the
            // readers turn back into deliveryFee null.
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
            stmt.bindNull(49);
            stmt.bindNull(50);
            stmt.bindNull(51);
            stmt.bindNull(52);
            stmt.bindNull(53);
            stmt.bindNull(54);
          }
        } else {
          // No address at all: every parameter from 7 to 54 is nulled, covering the address fields
          // and both nested groups. Parameter 24 is NULL only in this case, because a present
          // address always binds selectedAtStore.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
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
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
        }
        // The voucher fills parameters 55 to 69. The mgm voucher further down fills 77 to 91 with
        // the same 15 fields in the same order. A change to Voucher must be made in both blocks,
        // in both column prefixes and in every reader.
        final Voucher _voucher = value.voucher;
        if (_voucher != null) {
          if (_voucher.uid == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindLong(55, _voucher.uid);
          }
          if (_voucher.id == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindLong(56, _voucher.id);
          }
          if (_voucher.code == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindString(57, _voucher.code);
          }
          if (_voucher.description == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _voucher.description);
          }
          // value is bound as a double while valueText is kept as separate text. The two are
          // stored independently, and nothing here keeps them consistent with each other.
          if (_voucher.value == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindDouble(59, _voucher.value);
          }
          if (_voucher.valueText == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindString(60, _voucher.valueText);
          }
          // isFixed, isPercent, isShipping and isCustom are each stored independently as NULL, 1
          // or 0. No combination is checked or rejected here.
          final Integer _tmp2 = _voucher.isFixed == null ? null : (_voucher.isFixed ? 1 : 0);
          if (_tmp2 == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindLong(61, _tmp2);
          }
          final Integer _tmp3 = _voucher.isPercent == null ? null : (_voucher.isPercent ? 1 : 0);
          if (_tmp3 == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindLong(62, _tmp3);
          }
          final Integer _tmp4 = _voucher.isShipping == null ? null : (_voucher.isShipping ? 1 : 0);
          if (_tmp4 == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindLong(63, _tmp4);
          }
          final Integer _tmp5 = _voucher.isCustom == null ? null : (_voucher.isCustom ? 1 : 0);
          if (_tmp5 == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindLong(64, _tmp5);
          }
          if (_voucher.type == null) {
            stmt.bindNull(65);
          } else {
            stmt.bindString(65, _voucher.type);
          }
          // minOrder is a nullable double. A null minOrder is stored as NULL rather than 0, so
          // readers can tell an unset minimum from a zero one.
          if (_voucher.minOrder == null) {
            stmt.bindNull(66);
          } else {
            stmt.bindDouble(66, _voucher.minOrder);
          }
          if (_voucher.applyTo == null) {
            stmt.bindNull(67);
          } else {
            stmt.bindString(67, _voucher.applyTo);
          }
          // applyToJson is turned into text by DatabaseConverters.toJson before binding. When that
          // returns null the column is NULL. Readers pass the stored text back through
          // DatabaseConverters.fromJson, so the two methods must stay inverse for the field to
          // survive a round trip.
          final String _tmp6 = DatabaseConverters.toJson(_voucher.applyToJson);
          if (_tmp6 == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindString(68, _tmp6);
          }
          // applied uses the same NULL, 1 or 0 encoding as the other voucher flags.
          final Integer _tmp7 = _voucher.applied == null ? null : (_voucher.applied ? 1 : 0);
          if (_tmp7 == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindLong(69, _tmp7);
          }
        } else {
          // A cart with no voucher nulls all 15 voucher parameters, 55 through 69, so the readers
          // leave voucher null.
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
        }
        // The loyalty group uses parameters 70 to 76. Field and column names differ here:
        // loyaltyId goes to _ul_id, applied to _ul_is_applied and rewardAvailable to
        // _ul_is_reward_available. A rename must follow the column name, not the field name.
        final UserLoyalty _ul = value.userLoyalty;
        if (_ul != null) {
          if (_ul.loyaltyId == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindLong(70, _ul.loyaltyId);
          }
          if (_ul.description == null) {
            stmt.bindNull(71);
          } else {
            stmt.bindString(71, _ul.description);
          }
          if (_ul.benefitType == null) {
            stmt.bindNull(72);
          } else {
            stmt.bindString(72, _ul.benefitType);
          }
          // benefitValue is a string, not a number, so it is stored as written. Any arithmetic on
          // it happens outside this class.
          if (_ul.benefitValue == null) {
            stmt.bindNull(73);
          } else {
            stmt.bindString(73, _ul.benefitValue);
          }
          if (_ul.rewardType == null) {
            stmt.bindNull(74);
          } else {
            stmt.bindString(74, _ul.rewardType);
          }
          // applied and rewardAvailable are nullable Booleans with the usual NULL, 1 or 0
          // encoding.
          final Integer _tmp8 = _ul.applied == null ? null : (_ul.applied ? 1 : 0);
          if (_tmp8 == null) {
            stmt.bindNull(75);
          } else {
            stmt.bindLong(75, _tmp8);
          }
          final Integer _tmp9 = _ul.rewardAvailable == null ? null : (_ul.rewardAvailable ? 1 : 0);
          if (_tmp9 == null) {
            stmt.bindNull(76);
          } else {
            stmt.bindLong(76, _tmp9);
          }
        } else {
          // No loyalty object: parameters 70 to 76 are all NULL, which the readers turn back into
          // userLoyalty null.
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
        }
        // The mgm voucher reuses the Voucher type but has its own column set, so the two vouchers
        // on a cart can differ in every field. Its parameters run from 77 to 91, ending on the
        // last placeholder of the statement.
        final Voucher _mgm = value.mgmVoucher;
        if (_mgm != null) {
          if (_mgm.uid == null) {
            stmt.bindNull(77);
          } else {
            stmt.bindLong(77, _mgm.uid);
          }
          if (_mgm.id == null) {
            stmt.bindNull(78);
          } else {
            stmt.bindLong(78, _mgm.id);
          }
          if (_mgm.code == null) {
            stmt.bindNull(79);
          } else {
            stmt.bindString(79, _mgm.code);
          }
          if (_mgm.description == null) {
            stmt.bindNull(80);
          } else {
            stmt.bindString(80, _mgm.description);
          }
          if (_mgm.value == null) {
            stmt.bindNull(81);
          } else {
            stmt.bindDouble(81, _mgm.value);
          }
          if (_mgm.valueText == null) {
            stmt.bindNull(82);
          } else {
            stmt.bindString(82, _mgm.valueText);
          }
          // The mgm flags use the same NULL, 1 or 0 encoding as the main voucher's flags. They are
          // bound to 83 through 86 instead of 61 through 64.
          final Integer _tmp10 = _mgm.isFixed == null ? null : (_mgm.isFixed ? 1 : 0);
          if (_tmp10 == null) {
            stmt.bindNull(83);
          } else {
            stmt.bindLong(83, _tmp10);
          }
          final Integer _tmp11 = _mgm.isPercent == null ? null : (_mgm.isPercent ? 1 : 0);
          if (_tmp11 == null) {
            stmt.bindNull(84);
          } else {
            stmt.bindLong(84, _tmp11);
          }
          final Integer _tmp12 = _mgm.isShipping == null ? null : (_mgm.isShipping ? 1 : 0);
          if (_tmp12 == null) {
            stmt.bindNull(85);
          } else {
            stmt.bindLong(85, _tmp12);
          }
          final Integer _tmp13 = _mgm.isCustom == null ? null : (_mgm.isCustom ? 1 : 0);
          if (_tmp13 == null) {
            stmt.bindNull(86);
          } else {
            stmt.bindLong(86, _tmp13);
          }
          if (_mgm.type == null) {
            stmt.bindNull(87);
          } else {
            stmt.bindString(87, _mgm.type);
          }
          if (_mgm.minOrder == null) {
            stmt.bindNull(88);
          } else {
            stmt.bindDouble(88, _mgm.minOrder);
          }
          if (_mgm.applyTo == null) {
            stmt.bindNull(89);
          } else {
            stmt.bindString(89, _mgm.applyTo);
          }
          // The mgm voucher's applyToJson also goes through DatabaseConverters.toJson. A null
          // result leaves parameter 90 NULL.
          final String _tmp14 = DatabaseConverters.toJson(_mgm.applyToJson);
          if (_tmp14 == null) {
            stmt.bindNull(90);
          } else {
            stmt.bindString(90, _tmp14);
          }
          final Integer _tmp15 = _mgm.applied == null ? null : (_mgm.applied ? 1 : 0);
          if (_tmp15 == null) {
            stmt.bindNull(91);
          } else {
            stmt.bindLong(91, _tmp15);
          }
        } else {
          // No mgm voucher: parameters 77 to 91 are nulled, which completes all 91 placeholders
          // for this Cart.
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
          stmt.bindNull(83);
          stmt.bindNull(84);
          stmt.bindNull(85);
          stmt.bindNull(86);
          stmt.bindNull(87);
          stmt.bindNull(88);
          stmt.bindNull(89);
          stmt.bindNull(90);
          stmt.bindNull(91);
        }
      }
    };
    // The delete statement is keyed on id alone. Whatever else the passed Cart holds, only the row
    // whose id matches is affected.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Cart>(database) {
      @Override
      public String createQuery() {
        // id = NULL is never true in SQL. A Cart whose id is null therefore binds NULL here and
        // deletes no row.
        return "DELETE FROM `cart` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cart value) {
        // Mirrors the insert binding of parameter 1: a null id becomes NULL, otherwise the Long is
        // bound as a long.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
  }

  @Override
  public long insert(Cart cart) {
    database.beginTransaction();
    try {
      // The adapter binds the Cart with the bind method above and executes the INSERT OR REPLACE.
      // Any exception from binding or executing propagates out of insert after the rollback.
      long _result = insertionAdapter.insertAndReturnId(cart);
      // Marking success before endTransaction is what commits. Without this call every insert
      // would be rolled back when the transaction ends.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, on commit or on failure, so the transaction is never left open on the
      // connection.
      database.endTransaction();
    }
  }

  @Override
  public List<Cart> getAll() {
    final String _sql = "SELECT * FROM cart";
    // Acquired with zero arguments since the SQL has no placeholders. The statement returns to the
    // pool through release in the finally block at the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is opened before the try block, so if database.query throws there is no cursor to
    // close and release is not reached.
    final Cursor _cursor = database.query(_statement);
    try {
      // Each index is looked up once by name before the loop and reused for every row.
      // getColumnIndexOrThrow makes a renamed or missing column fail here with an exception
      // instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubtotalPrice = _cursor.getColumnIndexOrThrow("subtotal_price");
      final int _cursorIndexOfRepeatingOrderId = _cursor.getColumnIndexOrThrow("repeating_order_id");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfScheduledTimestamp = _cursor.getColumnIndexOrThrow("scheduled_timestamp");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfAddressUid = _cursor.getColumnIndexOrThrow("_address_uid");
      final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("_address_id");
      final int _cursorIndexOfAddressStreet = _cursor.getColumnIndexOrThrow("_address_street");
      final int _cursorIndexOfAddressZipcode = _cursor.getColumnIndexOrThrow("_address_zipcode");
      final int _cursorIndexOfAddressZipCode = _cursor.getColumnIndexOrThrow("_address_zip_code");
      final int _cursorIndexOfAddressNumber = _cursor.getColumnIndexOrThrow("_address_number");
      final int _cursorIndexOfAddressComplement = _cursor.getColumnIndexOrThrow("_address_complement");
      final int _cursorIndexOfAddressCity = _cursor.getColumnIndexOrThrow("_address_city");
      final int _cursorIndexOfAddressState = _cursor.getColumnIndexOrThrow("_address_state");
      final int _cursorIndexOfAddressNeighborhood = _cursor.getColumnIndexOrThrow("_address_neighborhood");
      final int _cursorIndexOfAddressLat = _cursor.getColumnIndexOrThrow("_address_lat");
      final int _cursorIndexOfAddressLng = _cursor.getColumnIndexOrThrow("_address_lng");
      final int _cursorIndexOfAddressGeoLat = _cursor.getColumnIndexOrThrow("_address_geo_lat");
      final int _cursorIndexOfAddressGeoLng = _cursor.getColumnIndexOrThrow("_address_geo_lng");
      final int _cursorIndexOfAddressIsTakeout = _cursor.getColumnIndexOrThrow("_address_is_takeout");
      final int _cursorIndexOfAddressSimpleFormattedAddress = _cursor.getColumnIndexOrThrow("_address_simple_formatted_address");
      final int _cursorIndexOfAddressAvailabilityArea = _cursor.getColumnIndexOrThrow("_address_availability_area");
      final int _cursorIndexOfAddressSelectedAtStore = _cursor.getColumnIndexOrThrow("_address__selected_at_store");
      final int _cursorIndexOfAddressTimestamp = _cursor.getColumnIndexOrThrow("_address_timestamp");
      final int _cursorIndexOfAddressUserAddressUid = _cursor.getColumnIndexOrThrow("_address__user_address_uid");
      final int _cursorIndexOfAddressUserAddressId = _cursor.getColumnIndexOrThrow("_address__user_address_id");
      final int _cursorIndexOfAddressUserAddressUsersId = _cursor.getColumnIndexOrThrow("_address__user_address_users_id");
      final int _cursorIndexOfAddressUserAddressStoresId = _cursor.getColumnIndexOrThrow("_address__user_address_stores_id");
      final int _cursorIndexOfAddressUserAddressAddressesId = _cursor.getColumnIndexOrThrow("_address__user_address_addresses_id");
      final int _cursorIndexOfAddressUserAddressDescription = _cursor.getColumnIndexOrThrow("_address__user_address_description");
      final int _cursorIndexOfAddressDeliveryFeeId = _cursor.getColumnIndexOrThrow("_address__delivery_fee_id");
      final int _cursorIndexOfAddressDeliveryFeePrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_price");
      final int _cursorIndexOfAddressDeliveryFeePricePercent = _cursor.getColumnIndexOrThrow("_address__delivery_fee_price_percent");
      final int _cursorIndexOfAddressDeliveryFeePriceType = _cursor.getColumnIndexOrThrow("_address__delivery_fee_price_type");
      final int _cursorIndexOfAddressDeliveryFeeMinPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_price");
      final int _cursorIndexOfAddressDeliveryFeeMaxPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_price");
      final int _cursorIndexOfAddressDeliveryFeeMinRadius = _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_radius");
      final int _cursorIndexOfAddressDeliveryFeeMaxRadius = _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_radius");
      final int _cursorIndexOfAddressDeliveryFeeMinWaitingTime = _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_waiting_time");
      final int _cursorIndexOfAddressDeliveryFeeMaxWaitingTime = _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_waiting_time");
      final int _cursorIndexOfAddressDeliveryFeeName = _cursor.getColumnIndexOrThrow("_address__delivery_fee_name");
      final int _cursorIndexOfAddressDeliveryFeePolygon = _cursor.getColumnIndexOrThrow("_address__delivery_fee_polygon");
      final int _cursorIndexOfAddressDeliveryFeeStoreId = _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_id");
      final int _cursorIndexOfAddressDeliveryFeeStoreLat = _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lat");
      final int _cursorIndexOfAddressDeliveryFeeStoreLng = _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lng");
      final int _cursorIndexOfAddressDeliveryFeeFormattedPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_formatted_price");
      final int _cursorIndexOfAddressDeliveryFeeType = _cursor.getColumnIndexOrThrow("_address__delivery_fee_type");
      final int _cursorIndexOfAddressDeliveryFeeCenterLat = _cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lat");
      final int _cursorIndexOfAddressDeliveryFeeCenterLng = _cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lng");
      final int _cursorIndexOfAddressDeliveryFeeRadius = _cursor.getColumnIndexOrThrow("_address__delivery_fee_radius");
      final int _cursorIndexOfAddressDeliveryFeeDynamicPriceValue = _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_value");
      final int _cursorIndexOfAddressDeliveryFeeDynamicPriceStart = _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_start");
      final int _cursorIndexOfAddressDeliveryFeeDynamicPriceEnd = _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_end");
      final int _cursorIndexOfVoucherUid = _cursor.getColumnIndexOrThrow("_voucher_uid");
      final int _cursorIndexOfVoucherId = _cursor.getColumnIndexOrThrow("_voucher_id");
      final int _cursorIndexOfVoucherCode = _cursor.getColumnIndexOrThrow("_voucher_code");
      final int _cursorIndexOfVoucherDescription = _cursor.getColumnIndexOrThrow("_voucher_description");
      final int _cursorIndexOfVoucherValue = _cursor.getColumnIndexOrThrow("_voucher_value");
      final int _cursorIndexOfVoucherValueText = _cursor.getColumnIndexOrThrow("_voucher_value_text");
      final int _cursorIndexOfVoucherIsFixed = _cursor.getColumnIndexOrThrow("_voucher_is_fixed");
      final int _cursorIndexOfVoucherIsPercent = _cursor.getColumnIndexOrThrow("_voucher_is_percent");
      final int _cursorIndexOfVoucherIsShipping = _cursor.getColumnIndexOrThrow("_voucher_is_shipping");
      final int _cursorIndexOfVoucherIsCustom = _cursor.getColumnIndexOrThrow("_voucher_is_custom");
      final int _cursorIndexOfVoucherType = _cursor.getColumnIndexOrThrow("_voucher_type");
      final int _cursorIndexOfVoucherMinOrder = _cursor.getColumnIndexOrThrow("_voucher_min_order");
      final int _cursorIndexOfVoucherApplyTo = _cursor.getColumnIndexOrThrow("_voucher_apply_to");
      final int _cursorIndexOfVoucherApplyToJson = _cursor.getColumnIndexOrThrow("_voucher_apply_to_json");
      final int _cursorIndexOfVoucherApplied = _cursor.getColumnIndexOrThrow("_voucher_applied");
      final int _cursorIndexOfUlId = _cursor.getColumnIndexOrThrow("_ul_id");
      final int _cursorIndexOfUlDescription = _cursor.getColumnIndexOrThrow("_ul_description");
      final int _cursorIndexOfUlBenefitType = _cursor.getColumnIndexOrThrow("_ul_benefit_type");
      final int _cursorIndexOfUlBenefitValue = _cursor.getColumnIndexOrThrow("_ul_benefit_value");
      final int _cursorIndexOfUlRewardType = _cursor.getColumnIndexOrThrow("_ul_reward_type");
      final int _cursorIndexOfUlIsApplied = _cursor.getColumnIndexOrThrow("_ul_is_applied");
      final int _cursorIndexOfUlIsRewardAvailable = _cursor.getColumnIndexOrThrow("_ul_is_reward_available");
      final int _cursorIndexOfMgmUid = _cursor.getColumnIndexOrThrow("_mgm_uid");
      final int _cursorIndexOfMgmId = _cursor.getColumnIndexOrThrow("_mgm_id");
      final int _cursorIndexOfMgmCode = _cursor.getColumnIndexOrThrow("_mgm_code");
      final int _cursorIndexOfMgmDescription = _cursor.getColumnIndexOrThrow("_mgm_description");
      final int _cursorIndexOfMgmValue = _cursor.getColumnIndexOrThrow("_mgm_value");
      final int _cursorIndexOfMgmValueText = _cursor.getColumnIndexOrThrow("_mgm_value_text");
      final int _cursorIndexOfMgmIsFixed = _cursor.getColumnIndexOrThrow("_mgm_is_fixed");
      final int _cursorIndexOfMgmIsPercent = _cursor.getColumnIndexOrThrow("_mgm_is_percent");
      final int _cursorIndexOfMgmIsShipping = _cursor.getColumnIndexOrThrow("_mgm_is_shipping");
      final int _cursorIndexOfMgmIsCustom = _cursor.getColumnIndexOrThrow("_mgm_is_custom");
      final int _cursorIndexOfMgmType = _cursor.getColumnIndexOrThrow("_mgm_type");
      final int _cursorIndexOfMgmMinOrder = _cursor.getColumnIndexOrThrow("_mgm_min_order");
      final int _cursorIndexOfMgmApplyTo = _cursor.getColumnIndexOrThrow("_mgm_apply_to");
      final int _cursorIndexOfMgmApplyToJson = _cursor.getColumnIndexOrThrow("_mgm_apply_to_json");
      final int _cursorIndexOfMgmApplied = _cursor.getColumnIndexOrThrow("_mgm_applied");
      // Sized to the row count so the list does not grow while the loop appends. An empty table
      // gives an empty list, not null.
      final List<Cart> _result = new ArrayList<Cart>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cart _item;
        _item = new Cart();
        // id is read through isNull so a NULL stays null instead of turning into a number.
        _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        // subtotal_price is read with getDouble and no isNull check, so this field never comes
        // back null.
        _item.subtotalPrice = _cursor.getDouble(_cursorIndexOfSubtotalPrice);
        _item.repeatingOrderId = _cursor.isNull(_cursorIndexOfRepeatingOrderId) ? null : _cursor.getLong(_cursorIndexOfRepeatingOrderId);
        // String columns need no isNull check because getString itself yields null for a NULL
        // column.
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.scheduledTimestamp = _cursor.isNull(_cursorIndexOfScheduledTimestamp) ? null : _cursor.getLong(_cursorIndexOfScheduledTimestamp);
        _item.timestamp = _cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getLong(_cursorIndexOfTimestamp);
        // The address is rebuilt when at least one of its 48 columns, including both nested
        // groups, is non-NULL. Only an all-NULL range gives address null. Because insert always
        // writes selected_at_store for a present address, an address written by insert always
        // passes this test.
        if (!(_cursor.isNull(_cursorIndexOfAddressUid) && _cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfAddressStreet) && _cursor.isNull(_cursorIndexOfAddressZipcode) && _cursor.isNull(_cursorIndexOfAddressZipCode) && _cursor.isNull(_cursorIndexOfAddressNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressCity) && _cursor.isNull(_cursorIndexOfAddressState) && _cursor.isNull(_cursorIndexOfAddressNeighborhood) && _cursor.isNull(_cursorIndexOfAddressLat) && _cursor.isNull(_cursorIndexOfAddressLng) && _cursor.isNull(_cursorIndexOfAddressGeoLat) && _cursor.isNull(_cursorIndexOfAddressGeoLng) && _cursor.isNull(_cursorIndexOfAddressIsTakeout) && _cursor.isNull(_cursorIndexOfAddressSimpleFormattedAddress) && _cursor.isNull(_cursorIndexOfAddressAvailabilityArea) && _cursor.isNull(_cursorIndexOfAddressSelectedAtStore) && _cursor.isNull(_cursorIndexOfAddressTimestamp) && _cursor.isNull(_cursorIndexOfAddressUserAddressUid) && _cursor.isNull(_cursorIndexOfAddressUserAddressId) && _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) && _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) && _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfAddressUserAddressDescription) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeName) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd))) {
          final Address _tmpAddress;
          _tmpAddress = new Address();
          // uid and id are both read as nullable Longs, each with its own isNull check, so one can
          // be set while the other is null.
          _tmpAddress.uid = _cursor.isNull(_cursorIndexOfAddressUid) ? null : _cursor.getLong(_cursorIndexOfAddressUid);
          _tmpAddress.id = _cursor.isNull(_cursorIndexOfAddressId) ? null : _cursor.getLong(_cursorIndexOfAddressId);
          _tmpAddress.street = _cursor.getString(_cursorIndexOfAddressStreet);
          _tmpAddress.zipcode = _cursor.getString(_cursorIndexOfAddressZipcode);
          _tmpAddress.zipCode = _cursor.getString(_cursorIndexOfAddressZipCode);
          _tmpAddress.number = _cursor.getString(_cursorIndexOfAddressNumber);
          _tmpAddress.complement = _cursor.getString(_cursorIndexOfAddressComplement);
          _tmpAddress.city = _cursor.getString(_cursorIndexOfAddressCity);
          _tmpAddress.state = _cursor.getString(_cursorIndexOfAddressState);
          _tmpAddress.neighborhood = _cursor.getString(_cursorIndexOfAddressNeighborhood);
          _tmpAddress.lat = _cursor.getString(_cursorIndexOfAddressLat);
          _tmpAddress.lng = _cursor.getString(_cursorIndexOfAddressLng);
          _tmpAddress.geoLat = _cursor.getString(_cursorIndexOfAddressGeoLat);
          _tmpAddress.geoLng = _cursor.getString(_cursorIndexOfAddressGeoLng);
          // isTakeout comes back as the stored integer through getInt, not as a Boolean, matching
          // the way it was bound.
          _tmpAddress.isTakeout = _cursor.isNull(_cursorIndexOfAddressIsTakeout) ? null : _cursor.getInt(_cursorIndexOfAddressIsTakeout);
          _tmpAddress.simpleFormattedAddress = _cursor.getString(_cursorIndexOfAddressSimpleFormattedAddress);
          // NULL stays null, 0 becomes false and any other number, such as 1 or 5, becomes true.
          _tmpAddress.availabilityArea = _cursor.isNull(_cursorIndexOfAddressAvailabilityArea) ? null : _cursor.getInt(_cursorIndexOfAddressAvailabilityArea) != 0;
          // Read with getLong and no isNull check, matching the unconditional bind on insert. For
          // an address that passed the presence test this column holds a number.
          _tmpAddress.selectedAtStore = _cursor.getLong(_cursorIndexOfAddressSelectedAtStore);
          _tmpAddress.timestamp = _cursor.isNull(_cursorIndexOfAddressTimestamp) ? null : _cursor.getLong(_cursorIndexOfAddressTimestamp);
          // The user address is rebuilt only if one of its six columns is non-NULL. Otherwise
          // userAddress is set to null explicitly, so the Address never keeps a value from its
          // constructor.
          if (!(_cursor.isNull(_cursorIndexOfAddressUserAddressUid) && _cursor.isNull(_cursorIndexOfAddressUserAddressId) && _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) && _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) && _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfAddressUserAddressDescription))) {
            final UserAddress _tmpAddressUserAddress;
            // Here the user address is built with the no-argument constructor and its fields set
            // one by one. findById and findWithItemsById use the six-argument constructor with the
            // same six values instead.
            _tmpAddressUserAddress = new UserAddress();
            _tmpAddressUserAddress.uid = _cursor.isNull(_cursorIndexOfAddressUserAddressUid) ? null : _cursor.getLong(_cursorIndexOfAddressUserAddressUid);
            _tmpAddressUserAddress.id = _cursor.isNull(_cursorIndexOfAddressUserAddressId) ? null : _cursor.getLong(_cursorIndexOfAddressUserAddressId);
            _tmpAddressUserAddress.usersId = _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) ? null : _cursor.getLong(_cursorIndexOfAddressUserAddressUsersId);
            _tmpAddressUserAddress.storesId = _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) ? null : _cursor.getLong(_cursorIndexOfAddressUserAddressStoresId);
            _tmpAddressUserAddress.addressesId = _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) ? null : _cursor.getLong(_cursorIndexOfAddressUserAddressAddressesId);
            _tmpAddressUserAddress.description = _cursor.getString(_cursorIndexOfAddressUserAddressDescription);
            _tmpAddress.userAddress = _tmpAddressUserAddress;
          } else {
            _tmpAddress.userAddress = null;
          }
          // The delivery fee follows the same all-NULL rule over its 23 columns. The user address
          // and the fee are judged separately, so an Address can come back with a fee but no user
          // address, or the reverse.
          if (!(_cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeName) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd))) {
            final DeliveryFee _tmpAddressDeliveryFee;
            _tmpAddressDeliveryFee = new DeliveryFee();
            _tmpAddressDeliveryFee.id = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) ? null : _cursor.getLong(_cursorIndexOfAddressDeliveryFeeId);
            // Each numeric fee field keeps NULL as null through its own isNull check. A fee with
            // only a price, for example, comes back with every other number null rather than 0.
            _tmpAddressDeliveryFee.price = _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeePrice);
            _tmpAddressDeliveryFee.pricePercent = _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeePricePercent);
            _tmpAddressDeliveryFee.priceType = _cursor.getString(_cursorIndexOfAddressDeliveryFeePriceType);
            _tmpAddressDeliveryFee.minPrice = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeMinPrice);
            _tmpAddressDeliveryFee.maxPrice = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeMaxPrice);
            // The radius and waiting time columns are read with getInt into Integer fields,
            // matching the long binding of their int values on insert.
            _tmpAddressDeliveryFee.minRadius = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) ? null : _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMinRadius);
            _tmpAddressDeliveryFee.maxRadius = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) ? null : _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMaxRadius);
            _tmpAddressDeliveryFee.minWaitingTime = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) ? null : _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMinWaitingTime);
            _tmpAddressDeliveryFee.maxWaitingTime = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) ? null : _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime);
            _tmpAddressDeliveryFee.name = _cursor.getString(_cursorIndexOfAddressDeliveryFeeName);
            _tmpAddressDeliveryFee.polygon = _cursor.getString(_cursorIndexOfAddressDeliveryFeePolygon);
            _tmpAddressDeliveryFee.storeId = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) ? null : _cursor.getLong(_cursorIndexOfAddressDeliveryFeeStoreId);
            _tmpAddressDeliveryFee.storeLat = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeStoreLat);
            _tmpAddressDeliveryFee.storeLng = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeStoreLng);
            _tmpAddressDeliveryFee.formattedPrice = _cursor.getString(_cursorIndexOfAddressDeliveryFeeFormattedPrice);
            _tmpAddressDeliveryFee.type = _cursor.getString(_cursorIndexOfAddressDeliveryFeeType);
            _tmpAddressDeliveryFee.centerLat = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeCenterLat);
            _tmpAddressDeliveryFee.centerLng = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeCenterLng);
            _tmpAddressDeliveryFee.radius = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeRadius);
            _tmpAddressDeliveryFee.dynamicPriceValue = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue);
            _tmpAddressDeliveryFee.dynamicPriceStart = _cursor.getString(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart);
            _tmpAddressDeliveryFee.dynamicPriceEnd = _cursor.getString(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd);
            _tmpAddress.deliveryFee = _tmpAddressDeliveryFee;
          } else {
            _tmpAddress.deliveryFee = null;
          }
          // Attached after both nested groups have been settled, so the Address already holds its
          // userAddress and deliveryFee when it is placed on the Cart.
          _item.address = _tmpAddress;
        } else {
          _item.address = null;
        }
        // The voucher exists when any of its 15 columns is non-NULL. A Voucher whose fields were
        // all null when written comes back as null, since it was stored as 15 NULLs.
        if (!(_cursor.isNull(_cursorIndexOfVoucherUid) && _cursor.isNull(_cursorIndexOfVoucherId) && _cursor.isNull(_cursorIndexOfVoucherCode) && _cursor.isNull(_cursorIndexOfVoucherDescription) && _cursor.isNull(_cursorIndexOfVoucherValue) && _cursor.isNull(_cursorIndexOfVoucherValueText) && _cursor.isNull(_cursorIndexOfVoucherIsFixed) && _cursor.isNull(_cursorIndexOfVoucherIsPercent) && _cursor.isNull(_cursorIndexOfVoucherIsShipping) && _cursor.isNull(_cursorIndexOfVoucherIsCustom) && _cursor.isNull(_cursorIndexOfVoucherType) && _cursor.isNull(_cursorIndexOfVoucherMinOrder) && _cursor.isNull(_cursorIndexOfVoucherApplyTo) && _cursor.isNull(_cursorIndexOfVoucherApplyToJson) && _cursor.isNull(_cursorIndexOfVoucherApplied))) {
          final Voucher _tmpVoucher;
          _tmpVoucher = new Voucher();
          _tmpVoucher.uid = _cursor.isNull(_cursorIndexOfVoucherUid) ? null : _cursor.getLong(_cursorIndexOfVoucherUid);
          _tmpVoucher.id = _cursor.isNull(_cursorIndexOfVoucherId) ? null : _cursor.getLong(_cursorIndexOfVoucherId);
          _tmpVoucher.code = _cursor.getString(_cursorIndexOfVoucherCode);
          _tmpVoucher.description = _cursor.getString(_cursorIndexOfVoucherDescription);
          _tmpVoucher.value = _cursor.isNull(_cursorIndexOfVoucherValue) ? null : _cursor.getDouble(_cursorIndexOfVoucherValue);
          _tmpVoucher.valueText = _cursor.getString(_cursorIndexOfVoucherValueText);
          // Each flag maps NULL to null, 0 to false and any other number to true.
          _tmpVoucher.isFixed = _cursor.isNull(_cursorIndexOfVoucherIsFixed) ? null : _cursor.getInt(_cursorIndexOfVoucherIsFixed) != 0;
          _tmpVoucher.isPercent = _cursor.isNull(_cursorIndexOfVoucherIsPercent) ? null : _cursor.getInt(_cursorIndexOfVoucherIsPercent) != 0;
          _tmpVoucher.isShipping = _cursor.isNull(_cursorIndexOfVoucherIsShipping) ? null : _cursor.getInt(_cursorIndexOfVoucherIsShipping) != 0;
          _tmpVoucher.isCustom = _cursor.isNull(_cursorIndexOfVoucherIsCustom) ? null : _cursor.getInt(_cursorIndexOfVoucherIsCustom) != 0;
          _tmpVoucher.type = _cursor.getString(_cursorIndexOfVoucherType);
          _tmpVoucher.minOrder = _cursor.isNull(_cursorIndexOfVoucherMinOrder) ? null : _cursor.getDouble(_cursorIndexOfVoucherMinOrder);
          _tmpVoucher.applyTo = _cursor.getString(_cursorIndexOfVoucherApplyTo);
          // fromJson receives the raw column text, which is null for a NULL column. What it
          // returns for that case is decided by DatabaseConverters.
          _tmpVoucher.applyToJson = DatabaseConverters.fromJson(_cursor.getString(_cursorIndexOfVoucherApplyToJson));
          _tmpVoucher.applied = _cursor.isNull(_cursorIndexOfVoucherApplied) ? null : _cursor.getInt(_cursorIndexOfVoucherApplied) != 0;
          _item.voucher = _tmpVoucher;
        } else {
          _item.voucher = null;
        }
        // The loyalty group is rebuilt when any of its seven columns is non-NULL, otherwise
        // userLoyalty is null.
        if (!(_cursor.isNull(_cursorIndexOfUlId) && _cursor.isNull(_cursorIndexOfUlDescription) && _cursor.isNull(_cursorIndexOfUlBenefitType) && _cursor.isNull(_cursorIndexOfUlBenefitValue) && _cursor.isNull(_cursorIndexOfUlRewardType) && _cursor.isNull(_cursorIndexOfUlIsApplied) && _cursor.isNull(_cursorIndexOfUlIsRewardAvailable))) {
          final UserLoyalty _tmpUl;
          _tmpUl = new UserLoyalty((byte) 0);
          // The _ul_id column fills loyaltyId, matching how insert bound it.
          _tmpUl.loyaltyId = _cursor.isNull(_cursorIndexOfUlId) ? null : _cursor.getLong(_cursorIndexOfUlId);
          _tmpUl.description = _cursor.getString(_cursorIndexOfUlDescription);
          _tmpUl.benefitType = _cursor.getString(_cursorIndexOfUlBenefitType);
          _tmpUl.benefitValue = _cursor.getString(_cursorIndexOfUlBenefitValue);
          _tmpUl.rewardType = _cursor.getString(_cursorIndexOfUlRewardType);
          _tmpUl.applied = _cursor.isNull(_cursorIndexOfUlIsApplied) ? null : _cursor.getInt(_cursorIndexOfUlIsApplied) != 0;
          _tmpUl.rewardAvailable = _cursor.isNull(_cursorIndexOfUlIsRewardAvailable) ? null : _cursor.getInt(_cursorIndexOfUlIsRewardAvailable) != 0;
          _item.userLoyalty = _tmpUl;
        } else {
          _item.userLoyalty = null;
        }
        // The mgm voucher uses its own 15 columns and the same presence rule as the main voucher.
        // Either voucher can be present without the other.
        if (!(_cursor.isNull(_cursorIndexOfMgmUid) && _cursor.isNull(_cursorIndexOfMgmId) && _cursor.isNull(_cursorIndexOfMgmCode) && _cursor.isNull(_cursorIndexOfMgmDescription) && _cursor.isNull(_cursorIndexOfMgmValue) && _cursor.isNull(_cursorIndexOfMgmValueText) && _cursor.isNull(_cursorIndexOfMgmIsFixed) && _cursor.isNull(_cursorIndexOfMgmIsPercent) && _cursor.isNull(_cursorIndexOfMgmIsShipping) && _cursor.isNull(_cursorIndexOfMgmIsCustom) && _cursor.isNull(_cursorIndexOfMgmType) && _cursor.isNull(_cursorIndexOfMgmMinOrder) && _cursor.isNull(_cursorIndexOfMgmApplyTo) && _cursor.isNull(_cursorIndexOfMgmApplyToJson) && _cursor.isNull(_cursorIndexOfMgmApplied))) {
          final Voucher _tmpMgm;
          _tmpMgm = new Voucher();
          _tmpMgm.uid = _cursor.isNull(_cursorIndexOfMgmUid) ? null : _cursor.getLong(_cursorIndexOfMgmUid);
          _tmpMgm.id = _cursor.isNull(_cursorIndexOfMgmId) ? null : _cursor.getLong(_cursorIndexOfMgmId);
          _tmpMgm.code = _cursor.getString(_cursorIndexOfMgmCode);
          _tmpMgm.description = _cursor.getString(_cursorIndexOfMgmDescription);
          _tmpMgm.value = _cursor.isNull(_cursorIndexOfMgmValue) ? null : _cursor.getDouble(_cursorIndexOfMgmValue);
          _tmpMgm.valueText = _cursor.getString(_cursorIndexOfMgmValueText);
          _tmpMgm.isFixed = _cursor.isNull(_cursorIndexOfMgmIsFixed) ? null : _cursor.getInt(_cursorIndexOfMgmIsFixed) != 0;
          _tmpMgm.isPercent = _cursor.isNull(_cursorIndexOfMgmIsPercent) ? null : _cursor.getInt(_cursorIndexOfMgmIsPercent) != 0;
          _tmpMgm.isShipping = _cursor.isNull(_cursorIndexOfMgmIsShipping) ? null : _cursor.getInt(_cursorIndexOfMgmIsShipping) != 0;
          _tmpMgm.isCustom = _cursor.isNull(_cursorIndexOfMgmIsCustom) ? null : _cursor.getInt(_cursorIndexOfMgmIsCustom) != 0;
          _tmpMgm.type = _cursor.getString(_cursorIndexOfMgmType);
          _tmpMgm.minOrder = _cursor.isNull(_cursorIndexOfMgmMinOrder) ? null : _cursor.getDouble(_cursorIndexOfMgmMinOrder);
          _tmpMgm.applyTo = _cursor.getString(_cursorIndexOfMgmApplyTo);
          // The mgm voucher's apply-to text goes through the same fromJson call as the main
          // voucher.
          _tmpMgm.applyToJson = DatabaseConverters.fromJson(_cursor.getString(_cursorIndexOfMgmApplyToJson));
          _tmpMgm.applied = _cursor.isNull(_cursorIndexOfMgmApplied) ? null : _cursor.getInt(_cursorIndexOfMgmApplied) != 0;
          _item.mgmVoucher = _tmpMgm;
        } else {
          _item.mgmVoucher = null;
        }
        // Each Cart is a fresh object. Rows share no nested instances, so changing one cart's
        // address does not affect another cart in the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor close and statement release run in finally, so the pooled RoomSQLiteQuery is
      // returned even if a column lookup or mapping step throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Cart> findLiveById(long id) {
    // LIMIT 1 caps the result at one row. The same SQL text is used by findById and
    // findWithItemsById, so the live and direct lookups select the same row.
    final String _sql = "SELECT * FROM cart WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholder positions start at 1, as SQLite binding requires. This query has exactly one.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new CartDao_Impl$3(this, _statement).getLiveData();
  }

  @Override
  public LiveData<CartWithItems> findLiveWithItemsById(long id) {
    final String _sql = "SELECT * FROM cart WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new CartDao_Impl$4(this, _statement).getLiveData();
  }

  @Override
  public final Cart findById(long cartId) {
    final String tmplQuery = "SELECT * FROM cart WHERE id = ? LIMIT 1";
    // Acquired with room for one argument, then bound with cartId. It is released in the finally
    // block together with closing the cursor.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(tmplQuery, 1);
    int _argIndex = 1;
    query.bindLong(_argIndex, cartId);
    final Cursor cursor = database.query(query);
    try {
      // All 91 indices are resolved before moving the cursor. A schema without one of these
      // columns throws here even when no row would match.
      final int cartIdColumnIndex = cursor.getColumnIndexOrThrow("id");
      final int cartSubtotalPriceColumnIndex = cursor.getColumnIndexOrThrow("subtotal_price");
      final int cartRepeatingOrderIdColumnIndex = cursor.getColumnIndexOrThrow("repeating_order_id");
      final int cartNotesColumnIndex = cursor.getColumnIndexOrThrow("notes");
      final int cartScheduledTimestampColumnIndex = cursor.getColumnIndexOrThrow("scheduled_timestamp");
      final int cartTimestampColumnIndex = cursor.getColumnIndexOrThrow("timestamp");
      final int cartAddressAddressUidColumnIndex = cursor.getColumnIndexOrThrow("_address_uid");
      final int cartAddressAddressIdColumnIndex = cursor.getColumnIndexOrThrow("_address_id");
      final int cartAddressAddressStreetColumnIndex = cursor.getColumnIndexOrThrow("_address_street");
      final int cartAddressAddressZipcodeColumnIndex = cursor.getColumnIndexOrThrow("_address_zipcode");
      final int cartAddressAddressZipCodeColumnIndex = cursor.getColumnIndexOrThrow("_address_zip_code");
      final int cartAddressAddressNumberColumnIndex = cursor.getColumnIndexOrThrow("_address_number");
      final int cartAddressAddressComplementColumnIndex = cursor.getColumnIndexOrThrow("_address_complement");
      final int cartAddressAddressCityColumnIndex = cursor.getColumnIndexOrThrow("_address_city");
      final int cartAddressAddressStateColumnIndex = cursor.getColumnIndexOrThrow("_address_state");
      final int cartAddressAddressNeighborhoodColumnIndex = cursor.getColumnIndexOrThrow("_address_neighborhood");
      final int cartAddressAddressLatColumnIndex = cursor.getColumnIndexOrThrow("_address_lat");
      final int cartAddressAddressLngColumnIndex = cursor.getColumnIndexOrThrow("_address_lng");
      final int cartAddressAddressGeoLatColumnIndex = cursor.getColumnIndexOrThrow("_address_geo_lat");
      final int cartAddressAddressGeoLngColumnIndex = cursor.getColumnIndexOrThrow("_address_geo_lng");
      final int cartAddressAddressIsTakeoutColumnIndex = cursor.getColumnIndexOrThrow("_address_is_takeout");
      final int cartAddressAddressSimpleFormattedAddressColumnIndex = cursor.getColumnIndexOrThrow("_address_simple_formatted_address");
      final int cartAddressAddressAvailabilityAreaColumnIndex = cursor.getColumnIndexOrThrow("_address_availability_area");
      final int cartAddressAddressSelectedAtStoreColumnIndex = cursor.getColumnIndexOrThrow("_address__selected_at_store");
      final int cartAddressAddressTimestampColumnIndex = cursor.getColumnIndexOrThrow("_address_timestamp");
      final int cartAddressUserAddressUidColumnIndex = cursor.getColumnIndexOrThrow("_address__user_address_uid");
      final int cartAddressUserAddressIdColumnIndex = cursor.getColumnIndexOrThrow("_address__user_address_id");
      final int cartAddressUserAddressUsersIdColumnIndex = cursor.getColumnIndexOrThrow("_address__user_address_users_id");
      final int cartAddressUserAddressStoresIdColumnIndex = cursor.getColumnIndexOrThrow("_address__user_address_stores_id");
      final int cartAddressUserAddressAddressesIdColumnIndex = cursor.getColumnIndexOrThrow("_address__user_address_addresses_id");
      final int cartAddressUserAddressDescriptionColumnIndex = cursor.getColumnIndexOrThrow("_address__user_address_description");
      final int cartAddressDeliveryFeeIdColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_id");
      final int cartAddressDeliveryFeePriceColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_price");
      final int cartAddressDeliveryFeePricePercentColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_price_percent");
      final int cartAddressDeliveryFeePriceTypeColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_price_type");
      final int cartAddressDeliveryFeeMinPriceColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_price");
      final int cartAddressDeliveryFeeMaxPriceColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_price");
      final int cartAddressDeliveryFeeMinRadiusColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_radius");
      final int cartAddressDeliveryFeeMaxRadiusColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_radius");
      final int cartAddressDeliveryFeeMinWaitingTimeColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_waiting_time");
      final int cartAddressDeliveryFeeMaxWaitingTimeColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_waiting_time");
      final int cartAddressDeliveryFeeNameColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_name");
      final int cartAddressDeliveryFeePolygonColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_polygon");
      final int cartAddressDeliveryFeeStoreIdColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_id");
      final int cartAddressDeliveryFeeStoreLatColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lat");
      final int cartAddressDeliveryFeeStoreLngColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lng");
      final int cartAddressDeliveryFeeFormattedPriceColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_formatted_price");
      final int cartAddressDeliveryFeeTypeColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_type");
      final int cartAddressDeliveryFeeCenterLatColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lat");
      final int cartAddressDeliveryFeeCenterLngColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lng");
      final int cartAddressDeliveryFeeRadiusColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_radius");
      final int cartAddressDeliveryFeeDynamicPriceValueColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_value");
      final int cartAddressDeliveryFeeDynamicPriceStartColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_start");
      final int cartAddressDeliveryFeeDynamicPriceEndColumnIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_end");
      final int cartVoucherUidColumnIndex = cursor.getColumnIndexOrThrow("_voucher_uid");
      final int cartVoucherIdColumnIndex = cursor.getColumnIndexOrThrow("_voucher_id");
      final int cartVoucherCodeColumnIndex = cursor.getColumnIndexOrThrow("_voucher_code");
      final int cartVoucherDescriptionColumnIndex = cursor.getColumnIndexOrThrow("_voucher_description");
      final int cartVoucherValueColumnIndex = cursor.getColumnIndexOrThrow("_voucher_value");
      final int cartVoucherValueTextColumnIndex = cursor.getColumnIndexOrThrow("_voucher_value_text");
      final int cartVoucherIsFixedColumnIndex = cursor.getColumnIndexOrThrow("_voucher_is_fixed");
      final int cartVoucherIsPercentColumnIndex = cursor.getColumnIndexOrThrow("_voucher_is_percent");
      final int cartVoucherIsShippingColumnIndex = cursor.getColumnIndexOrThrow("_voucher_is_shipping");
      final int cartVoucherIsCustomColumnIndex = cursor.getColumnIndexOrThrow("_voucher_is_custom");
      final int cartVoucherTypeColumnIndex = cursor.getColumnIndexOrThrow("_voucher_type");
      final int cartVoucherMinOrderColumnIndex = cursor.getColumnIndexOrThrow("_voucher_min_order");
      final int cartVoucherApplyToColumnIndex = cursor.getColumnIndexOrThrow("_voucher_apply_to");
      final int cartVoucherApplyToJsonColumnIndex = cursor.getColumnIndexOrThrow("_voucher_apply_to_json");
      final int cartVoucherAppliedColumnIndex = cursor.getColumnIndexOrThrow("_voucher_applied");
      final int cartUserLoyaltyIdColumnIndex = cursor.getColumnIndexOrThrow("_ul_id");
      final int cartUserLoyaltyDescriptionColumnIndex = cursor.getColumnIndexOrThrow("_ul_description");
      final int cartUserLoyaltyBenefitTypeColumnIndex = cursor.getColumnIndexOrThrow("_ul_benefit_type");
      final int cartUserLoyaltyBenefitValueColumnIndex = cursor.getColumnIndexOrThrow("_ul_benefit_value");
      final int cartUserLoyaltyRewardTypeColumnIndex = cursor.getColumnIndexOrThrow("_ul_reward_type");
      final int cartUserLoyaltyIsAppliedColumnIndex = cursor.getColumnIndexOrThrow("_ul_is_applied");
      final int cartUserLoyaltyIsRewardAvailableColumnIndex = cursor.getColumnIndexOrThrow("_ul_is_reward_available");
      final int cartMgmVoucherUidColumnIndex = cursor.getColumnIndexOrThrow("_mgm_uid");
      final int cartMgmVoucherIdColumnIndex = cursor.getColumnIndexOrThrow("_mgm_id");
      final int cartMgmVoucherCodeColumnIndex = cursor.getColumnIndexOrThrow("_mgm_code");
      final int cartMgmVoucherDescriptionColumnIndex = cursor.getColumnIndexOrThrow("_mgm_description");
      final int cartMgmVoucherValueColumnIndex = cursor.getColumnIndexOrThrow("_mgm_value");
      final int cartMgmVoucherValueTextColumnIndex = cursor.getColumnIndexOrThrow("_mgm_value_text");
      final int cartMgmVoucherIsFixedColumnIndex = cursor.getColumnIndexOrThrow("_mgm_is_fixed");
      final int cartMgmVoucherIsPercentColumnIndex = cursor.getColumnIndexOrThrow("_mgm_is_percent");
      final int cartMgmVoucherIsShippingColumnIndex = cursor.getColumnIndexOrThrow("_mgm_is_shipping");
      final int cartMgmVoucherIsCustomColumnIndex = cursor.getColumnIndexOrThrow("_mgm_is_custom");
      final int cartMgmVoucherTypeColumnIndex = cursor.getColumnIndexOrThrow("_mgm_type");
      final int cartMgmVoucherMinOrderColumnIndex = cursor.getColumnIndexOrThrow("_mgm_min_order");
      final int cartMgmVoucherApplyToColumnIndex = cursor.getColumnIndexOrThrow("_mgm_apply_to");
      final int cartMgmVoucherApplyToJsonColumnIndex = cursor.getColumnIndexOrThrow("_mgm_apply_to_json");
      final int cartMgmVoucherAppliedColumnIndex = cursor.getColumnIndexOrThrow("_mgm_applied");
      final Cart _result;
      // moveToFirst returns false when no cart has this id. The method then returns null instead
      // of throwing.
      if(cursor.moveToFirst()) {
        final Address _tmpAddress;
        // The address presence test spans all 48 address columns, including both nested groups,
        // exactly as in getAll.
        if (!(cursor.isNull(cartAddressAddressUidColumnIndex) && cursor.isNull(cartAddressAddressIdColumnIndex) && cursor.isNull(cartAddressAddressStreetColumnIndex) && cursor.isNull(cartAddressAddressZipcodeColumnIndex) && cursor.isNull(cartAddressAddressZipCodeColumnIndex) && cursor.isNull(cartAddressAddressNumberColumnIndex) && cursor.isNull(cartAddressAddressComplementColumnIndex) && cursor.isNull(cartAddressAddressCityColumnIndex) && cursor.isNull(cartAddressAddressStateColumnIndex) && cursor.isNull(cartAddressAddressNeighborhoodColumnIndex) && cursor.isNull(cartAddressAddressLatColumnIndex) && cursor.isNull(cartAddressAddressLngColumnIndex) && cursor.isNull(cartAddressAddressGeoLatColumnIndex) && cursor.isNull(cartAddressAddressGeoLngColumnIndex) && cursor.isNull(cartAddressAddressIsTakeoutColumnIndex) && cursor.isNull(cartAddressAddressSimpleFormattedAddressColumnIndex) && cursor.isNull(cartAddressAddressAvailabilityAreaColumnIndex) && cursor.isNull(cartAddressAddressSelectedAtStoreColumnIndex) && cursor.isNull(cartAddressAddressTimestampColumnIndex) && cursor.isNull(cartAddressUserAddressUidColumnIndex) && cursor.isNull(cartAddressUserAddressIdColumnIndex) && cursor.isNull(cartAddressUserAddressUsersIdColumnIndex) && cursor.isNull(cartAddressUserAddressStoresIdColumnIndex) && cursor.isNull(cartAddressUserAddressAddressesIdColumnIndex) && cursor.isNull(cartAddressUserAddressDescriptionColumnIndex) && cursor.isNull(cartAddressDeliveryFeeIdColumnIndex) && cursor.isNull(cartAddressDeliveryFeePriceColumnIndex) && cursor.isNull(cartAddressDeliveryFeePricePercentColumnIndex) && cursor.isNull(cartAddressDeliveryFeePriceTypeColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMinPriceColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMaxPriceColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMinRadiusColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMaxRadiusColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMinWaitingTimeColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMaxWaitingTimeColumnIndex) && cursor.isNull(cartAddressDeliveryFeeNameColumnIndex) && cursor.isNull(cartAddressDeliveryFeePolygonColumnIndex) && cursor.isNull(cartAddressDeliveryFeeStoreIdColumnIndex) && cursor.isNull(cartAddressDeliveryFeeStoreLatColumnIndex) && cursor.isNull(cartAddressDeliveryFeeStoreLngColumnIndex) && cursor.isNull(cartAddressDeliveryFeeFormattedPriceColumnIndex) && cursor.isNull(cartAddressDeliveryFeeTypeColumnIndex) && cursor.isNull(cartAddressDeliveryFeeCenterLatColumnIndex) && cursor.isNull(cartAddressDeliveryFeeCenterLngColumnIndex) && cursor.isNull(cartAddressDeliveryFeeRadiusColumnIndex) && cursor.isNull(cartAddressDeliveryFeeDynamicPriceValueColumnIndex) && cursor.isNull(cartAddressDeliveryFeeDynamicPriceStartColumnIndex) && cursor.isNull(cartAddressDeliveryFeeDynamicPriceEndColumnIndex))) {
          final UserAddress _tmpUserAddress;
          // The six user address columns decide whether a UserAddress is created, independently of
          // the delivery fee.
          if (!(cursor.isNull(cartAddressUserAddressUidColumnIndex) && cursor.isNull(cartAddressUserAddressIdColumnIndex) && cursor.isNull(cartAddressUserAddressUsersIdColumnIndex) && cursor.isNull(cartAddressUserAddressStoresIdColumnIndex) && cursor.isNull(cartAddressUserAddressAddressesIdColumnIndex) && cursor.isNull(cartAddressUserAddressDescriptionColumnIndex))) {
            final Long _tmpUid;
            // Each Long is read through isNull into a local, so NULL stays null before being
            // passed to the constructor.
            if (cursor.isNull(cartAddressUserAddressUidColumnIndex)) {
              _tmpUid = null;
            } else {
              _tmpUid = cursor.getLong(cartAddressUserAddressUidColumnIndex);
            }
            final Long _tmpId;
            if (cursor.isNull(cartAddressUserAddressIdColumnIndex)) {
              _tmpId = null;
            } else {
              _tmpId = cursor.getLong(cartAddressUserAddressIdColumnIndex);
            }
            final Long _tmpUserId;
            if (cursor.isNull(cartAddressUserAddressUsersIdColumnIndex)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = cursor.getLong(cartAddressUserAddressUsersIdColumnIndex);
            }
            final Long _tmpStoreId;
            if (cursor.isNull(cartAddressUserAddressStoresIdColumnIndex)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = cursor.getLong(cartAddressUserAddressStoresIdColumnIndex);
            }
            final Long _tmpAddressId;
            if (cursor.isNull(cartAddressUserAddressAddressesIdColumnIndex)) {
              _tmpAddressId = null;
            } else {
              _tmpAddressId = cursor.getLong(cartAddressUserAddressAddressesIdColumnIndex);
            }
            final String _tmpDescription;
            _tmpDescription = cursor.getString(cartAddressUserAddressDescriptionColumnIndex);
            // The six-argument constructor takes uid, id, usersId, storesId, addressesId and
            // description in that order. Swapping two Long arguments would still compile but would
            // store ids in the wrong fields.
            _tmpUserAddress = new UserAddress(_tmpUid, _tmpId, _tmpUserId, _tmpStoreId, _tmpAddressId, _tmpDescription);
          }  else  {
            _tmpUserAddress = null;
          }
          final DeliveryFee _tmpDeliveryFee_1;
          // The fee is built with the no-argument constructor, and each of its 23 fields is
          // assigned from a null-checked local.
          if (!(cursor.isNull(cartAddressDeliveryFeeIdColumnIndex) && cursor.isNull(cartAddressDeliveryFeePriceColumnIndex) && cursor.isNull(cartAddressDeliveryFeePricePercentColumnIndex) && cursor.isNull(cartAddressDeliveryFeePriceTypeColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMinPriceColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMaxPriceColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMinRadiusColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMaxRadiusColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMinWaitingTimeColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMaxWaitingTimeColumnIndex) && cursor.isNull(cartAddressDeliveryFeeNameColumnIndex) && cursor.isNull(cartAddressDeliveryFeePolygonColumnIndex) && cursor.isNull(cartAddressDeliveryFeeStoreIdColumnIndex) && cursor.isNull(cartAddressDeliveryFeeStoreLatColumnIndex) && cursor.isNull(cartAddressDeliveryFeeStoreLngColumnIndex) && cursor.isNull(cartAddressDeliveryFeeFormattedPriceColumnIndex) && cursor.isNull(cartAddressDeliveryFeeTypeColumnIndex) && cursor.isNull(cartAddressDeliveryFeeCenterLatColumnIndex) && cursor.isNull(cartAddressDeliveryFeeCenterLngColumnIndex) && cursor.isNull(cartAddressDeliveryFeeRadiusColumnIndex) && cursor.isNull(cartAddressDeliveryFeeDynamicPriceValueColumnIndex) && cursor.isNull(cartAddressDeliveryFeeDynamicPriceStartColumnIndex) && cursor.isNull(cartAddressDeliveryFeeDynamicPriceEndColumnIndex))) {
            _tmpDeliveryFee_1 = new DeliveryFee();
            final Long _tmpId_1;
            if (cursor.isNull(cartAddressDeliveryFeeIdColumnIndex)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = cursor.getLong(cartAddressDeliveryFeeIdColumnIndex);
            }
            _tmpDeliveryFee_1.id = _tmpId_1;
            final Double _tmpPrice;
            if (cursor.isNull(cartAddressDeliveryFeePriceColumnIndex)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = cursor.getDouble(cartAddressDeliveryFeePriceColumnIndex);
            }
            _tmpDeliveryFee_1.price = _tmpPrice;
            final Double _tmpPricePercent;
            if (cursor.isNull(cartAddressDeliveryFeePricePercentColumnIndex)) {
              _tmpPricePercent = null;
            } else {
              _tmpPricePercent = cursor.getDouble(cartAddressDeliveryFeePricePercentColumnIndex);
            }
            _tmpDeliveryFee_1.pricePercent = _tmpPricePercent;
            _tmpDeliveryFee_1.priceType = cursor.getString(cartAddressDeliveryFeePriceTypeColumnIndex);
            final Double _tmpMinPrice;
            if (cursor.isNull(cartAddressDeliveryFeeMinPriceColumnIndex)) {
              _tmpMinPrice = null;
            } else {
              _tmpMinPrice = cursor.getDouble(cartAddressDeliveryFeeMinPriceColumnIndex);
            }
            _tmpDeliveryFee_1.minPrice = _tmpMinPrice;
            final Double _tmpMaxPrice;
            if (cursor.isNull(cartAddressDeliveryFeeMaxPriceColumnIndex)) {
              _tmpMaxPrice = null;
            } else {
              _tmpMaxPrice = cursor.getDouble(cartAddressDeliveryFeeMaxPriceColumnIndex);
            }
            _tmpDeliveryFee_1.maxPrice = _tmpMaxPrice;
            // minRadius, maxRadius and the two waiting times are read with getInt into Integer
            // locals, keeping NULL as null.
            final Integer _tmpMinRadius;
            if (cursor.isNull(cartAddressDeliveryFeeMinRadiusColumnIndex)) {
              _tmpMinRadius = null;
            } else {
              _tmpMinRadius = cursor.getInt(cartAddressDeliveryFeeMinRadiusColumnIndex);
            }
            _tmpDeliveryFee_1.minRadius = _tmpMinRadius;
            final Integer _tmpMaxRadius;
            if (cursor.isNull(cartAddressDeliveryFeeMaxRadiusColumnIndex)) {
              _tmpMaxRadius = null;
            } else {
              _tmpMaxRadius = cursor.getInt(cartAddressDeliveryFeeMaxRadiusColumnIndex);
            }
            _tmpDeliveryFee_1.maxRadius = _tmpMaxRadius;
            final Integer _tmpMinWaitingTime;
            if (cursor.isNull(cartAddressDeliveryFeeMinWaitingTimeColumnIndex)) {
              _tmpMinWaitingTime = null;
            } else {
              _tmpMinWaitingTime = cursor.getInt(cartAddressDeliveryFeeMinWaitingTimeColumnIndex);
            }
            _tmpDeliveryFee_1.minWaitingTime = _tmpMinWaitingTime;
            final Integer _tmpMaxWaitingTime;
            if (cursor.isNull(cartAddressDeliveryFeeMaxWaitingTimeColumnIndex)) {
              _tmpMaxWaitingTime = null;
            } else {
              _tmpMaxWaitingTime = cursor.getInt(cartAddressDeliveryFeeMaxWaitingTimeColumnIndex);
            }
            _tmpDeliveryFee_1.maxWaitingTime = _tmpMaxWaitingTime;
            // name and polygon are plain strings, read directly with getString.
            _tmpDeliveryFee_1.name = cursor.getString(cartAddressDeliveryFeeNameColumnIndex);
            _tmpDeliveryFee_1.polygon = cursor.getString(cartAddressDeliveryFeePolygonColumnIndex);
            final Long _tmpStoreId_1;
            if (cursor.isNull(cartAddressDeliveryFeeStoreIdColumnIndex)) {
              _tmpStoreId_1 = null;
            } else {
              _tmpStoreId_1 = cursor.getLong(cartAddressDeliveryFeeStoreIdColumnIndex);
            }
            _tmpDeliveryFee_1.storeId = _tmpStoreId_1;
            final Double _tmpStoreLat;
            if (cursor.isNull(cartAddressDeliveryFeeStoreLatColumnIndex)) {
              _tmpStoreLat = null;
            } else {
              _tmpStoreLat = cursor.getDouble(cartAddressDeliveryFeeStoreLatColumnIndex);
            }
            _tmpDeliveryFee_1.storeLat = _tmpStoreLat;
            final Double _tmpStoreLng;
            if (cursor.isNull(cartAddressDeliveryFeeStoreLngColumnIndex)) {
              _tmpStoreLng = null;
            } else {
              _tmpStoreLng = cursor.getDouble(cartAddressDeliveryFeeStoreLngColumnIndex);
            }
            _tmpDeliveryFee_1.storeLng = _tmpStoreLng;
            _tmpDeliveryFee_1.formattedPrice = cursor.getString(cartAddressDeliveryFeeFormattedPriceColumnIndex);
            _tmpDeliveryFee_1.type = cursor.getString(cartAddressDeliveryFeeTypeColumnIndex);
            final Double _tmpCenterLat;
            if (cursor.isNull(cartAddressDeliveryFeeCenterLatColumnIndex)) {
              _tmpCenterLat = null;
            } else {
              _tmpCenterLat = cursor.getDouble(cartAddressDeliveryFeeCenterLatColumnIndex);
            }
            _tmpDeliveryFee_1.centerLat = _tmpCenterLat;
            final Double _tmpCenterLng;
            if (cursor.isNull(cartAddressDeliveryFeeCenterLngColumnIndex)) {
              _tmpCenterLng = null;
            } else {
              _tmpCenterLng = cursor.getDouble(cartAddressDeliveryFeeCenterLngColumnIndex);
            }
            _tmpDeliveryFee_1.centerLng = _tmpCenterLng;
            final Double _tmpRadius;
            if (cursor.isNull(cartAddressDeliveryFeeRadiusColumnIndex)) {
              _tmpRadius = null;
            } else {
              _tmpRadius = cursor.getDouble(cartAddressDeliveryFeeRadiusColumnIndex);
            }
            _tmpDeliveryFee_1.radius = _tmpRadius;
            final Double _tmpDynamicPriceValue;
            if (cursor.isNull(cartAddressDeliveryFeeDynamicPriceValueColumnIndex)) {
              _tmpDynamicPriceValue = null;
            } else {
              _tmpDynamicPriceValue = cursor.getDouble(cartAddressDeliveryFeeDynamicPriceValueColumnIndex);
            }
            _tmpDeliveryFee_1.dynamicPriceValue = _tmpDynamicPriceValue;
            _tmpDeliveryFee_1.dynamicPriceStart = cursor.getString(cartAddressDeliveryFeeDynamicPriceStartColumnIndex);
            _tmpDeliveryFee_1.dynamicPriceEnd = cursor.getString(cartAddressDeliveryFeeDynamicPriceEndColumnIndex);
          }  else  {
            _tmpDeliveryFee_1 = null;
          }
          // The Address is created only after both nested groups are ready. They are attached at
          // the end of this block, after its own fields.
          _tmpAddress = new Address();
          final Long _tmpAddressId_1;
          // _tmpAddressId_1 holds the _address_uid column and feeds uid. The _address_id column
          // goes to id through _tmpId_2 just below.
          if (cursor.isNull(cartAddressAddressUidColumnIndex)) {
            _tmpAddressId_1 = null;
          } else {
            _tmpAddressId_1 = cursor.getLong(cartAddressAddressUidColumnIndex);
          }
          _tmpAddress.uid = _tmpAddressId_1;
          final Long _tmpId_2;
          if (cursor.isNull(cartAddressAddressIdColumnIndex)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = cursor.getLong(cartAddressAddressIdColumnIndex);
          }
          _tmpAddress.id = _tmpId_2;
          _tmpAddress.street = cursor.getString(cartAddressAddressStreetColumnIndex);
          _tmpAddress.zipcode = cursor.getString(cartAddressAddressZipcodeColumnIndex);
          _tmpAddress.zipCode = cursor.getString(cartAddressAddressZipCodeColumnIndex);
          _tmpAddress.number = cursor.getString(cartAddressAddressNumberColumnIndex);
          _tmpAddress.complement = cursor.getString(cartAddressAddressComplementColumnIndex);
          _tmpAddress.city = cursor.getString(cartAddressAddressCityColumnIndex);
          _tmpAddress.state = cursor.getString(cartAddressAddressStateColumnIndex);
          _tmpAddress.neighborhood = cursor.getString(cartAddressAddressNeighborhoodColumnIndex);
          _tmpAddress.lat = cursor.getString(cartAddressAddressLatColumnIndex);
          _tmpAddress.lng = cursor.getString(cartAddressAddressLngColumnIndex);
          _tmpAddress.geoLat = cursor.getString(cartAddressAddressGeoLatColumnIndex);
          _tmpAddress.geoLng = cursor.getString(cartAddressAddressGeoLngColumnIndex);
          // isTakeout stays an Integer: NULL gives null, otherwise the stored number as is.
          final Integer _tmpIsTakeout;
          if (cursor.isNull(cartAddressAddressIsTakeoutColumnIndex)) {
            _tmpIsTakeout = null;
          } else {
            _tmpIsTakeout = cursor.getInt(cartAddressAddressIsTakeoutColumnIndex);
          }
          _tmpAddress.isTakeout = _tmpIsTakeout;
          _tmpAddress.simpleFormattedAddress = cursor.getString(cartAddressAddressSimpleFormattedAddressColumnIndex);
          // Read in two steps, column to Integer and Integer to Boolean, so NULL stays null. 0
          // gives false and any other value true.
          final Boolean _tmpAvailabilityArea;
          final Integer _tmp;
          if (cursor.isNull(cartAddressAddressAvailabilityAreaColumnIndex)) {
            _tmp = null;
          } else {
            _tmp = cursor.getInt(cartAddressAddressAvailabilityAreaColumnIndex);
          }
          if (_tmp == null) {
            _tmpAvailabilityArea = null;
          } else {
            _tmpAvailabilityArea = _tmp != 0;
          }
          _tmpAddress.availabilityArea = _tmpAvailabilityArea;
          // Read with getLong and no isNull check, matching the unconditional bind of
          // selectedAtStore on insert.
          _tmpAddress.selectedAtStore = cursor.getLong(cartAddressAddressSelectedAtStoreColumnIndex);
          final Long _tmpTimestamp;
          if (cursor.isNull(cartAddressAddressTimestampColumnIndex)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = cursor.getLong(cartAddressAddressTimestampColumnIndex);
          }
          _tmpAddress.timestamp = _tmpTimestamp;
          // Both nested values may be null independently. The Address is still returned with its
          // own fields filled.
          _tmpAddress.userAddress = _tmpUserAddress;
          _tmpAddress.deliveryFee = _tmpDeliveryFee_1;
        }  else  {
          _tmpAddress = null;
        }
        final Voucher _tmpVoucher;
        // The voucher is created only when at least one of its 15 columns is non-NULL. Its fields
        // are then filled one by one, each from a null-checked local.
        if (!(cursor.isNull(cartVoucherUidColumnIndex) && cursor.isNull(cartVoucherIdColumnIndex) && cursor.isNull(cartVoucherCodeColumnIndex) && cursor.isNull(cartVoucherDescriptionColumnIndex) && cursor.isNull(cartVoucherValueColumnIndex) && cursor.isNull(cartVoucherValueTextColumnIndex) && cursor.isNull(cartVoucherIsFixedColumnIndex) && cursor.isNull(cartVoucherIsPercentColumnIndex) && cursor.isNull(cartVoucherIsShippingColumnIndex) && cursor.isNull(cartVoucherIsCustomColumnIndex) && cursor.isNull(cartVoucherTypeColumnIndex) && cursor.isNull(cartVoucherMinOrderColumnIndex) && cursor.isNull(cartVoucherApplyToColumnIndex) && cursor.isNull(cartVoucherApplyToJsonColumnIndex) && cursor.isNull(cartVoucherAppliedColumnIndex))) {
          _tmpVoucher = new Voucher();
          final Long _tmpUid_1;
          if (cursor.isNull(cartVoucherUidColumnIndex)) {
            _tmpUid_1 = null;
          } else {
            _tmpUid_1 = cursor.getLong(cartVoucherUidColumnIndex);
          }
          _tmpVoucher.uid = _tmpUid_1;
          final Long _tmpId_3;
          if (cursor.isNull(cartVoucherIdColumnIndex)) {
            _tmpId_3 = null;
          } else {
            _tmpId_3 = cursor.getLong(cartVoucherIdColumnIndex);
          }
          _tmpVoucher.id = _tmpId_3;
          _tmpVoucher.code = cursor.getString(cartVoucherCodeColumnIndex);
          _tmpVoucher.description = cursor.getString(cartVoucherDescriptionColumnIndex);
          final Double _tmpValue;
          if (cursor.isNull(cartVoucherValueColumnIndex)) {
            _tmpValue = null;
          } else {
            _tmpValue = cursor.getDouble(cartVoucherValueColumnIndex);
          }
          _tmpVoucher.value = _tmpValue;
          _tmpVoucher.valueText = cursor.getString(cartVoucherValueTextColumnIndex);
          // Each of the four flags and applied uses the same two-step decode: NULL gives null, 0
          // gives false, anything else true.
          final Boolean _tmpIsFixed;
          final Integer _tmp_1;
          if (cursor.isNull(cartVoucherIsFixedColumnIndex)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(cartVoucherIsFixedColumnIndex);
          }
          if (_tmp_1 == null) {
            _tmpIsFixed = null;
          } else {
            _tmpIsFixed = _tmp_1 != 0;
          }
          _tmpVoucher.isFixed = _tmpIsFixed;
          final Boolean _tmpIsPercent;
          final Integer _tmp_2;
          if (cursor.isNull(cartVoucherIsPercentColumnIndex)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getInt(cartVoucherIsPercentColumnIndex);
          }
          if (_tmp_2 == null) {
            _tmpIsPercent = null;
          } else {
            _tmpIsPercent = _tmp_2 != 0;
          }
          _tmpVoucher.isPercent = _tmpIsPercent;
          final Boolean _tmpIsShipping;
          final Integer _tmp_3;
          if (cursor.isNull(cartVoucherIsShippingColumnIndex)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getInt(cartVoucherIsShippingColumnIndex);
          }
          if (_tmp_3 == null) {
            _tmpIsShipping = null;
          } else {
            _tmpIsShipping = _tmp_3 != 0;
          }
          _tmpVoucher.isShipping = _tmpIsShipping;
          final Boolean _tmpIsCustom;
          final Integer _tmp_4;
          if (cursor.isNull(cartVoucherIsCustomColumnIndex)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getInt(cartVoucherIsCustomColumnIndex);
          }
          if (_tmp_4 == null) {
            _tmpIsCustom = null;
          } else {
            _tmpIsCustom = _tmp_4 != 0;
          }
          _tmpVoucher.isCustom = _tmpIsCustom;
          _tmpVoucher.type = cursor.getString(cartVoucherTypeColumnIndex);
          final Double _tmpMinOrder;
          if (cursor.isNull(cartVoucherMinOrderColumnIndex)) {
            _tmpMinOrder = null;
          } else {
            _tmpMinOrder = cursor.getDouble(cartVoucherMinOrderColumnIndex);
          }
          _tmpVoucher.minOrder = _tmpMinOrder;
          _tmpVoucher.applyTo = cursor.getString(cartVoucherApplyToColumnIndex);
          // The stored text is turned back into the apply-to structure by
          // DatabaseConverters.fromJson, the inverse of the toJson call used on insert.
          _tmpVoucher.applyToJson = DatabaseConverters.fromJson(cursor.getString(cartVoucherApplyToJsonColumnIndex));
          final Boolean _tmpApplied;
          final Integer _tmp_5;
          if (cursor.isNull(cartVoucherAppliedColumnIndex)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getInt(cartVoucherAppliedColumnIndex);
          }
          if (_tmp_5 == null) {
            _tmpApplied = null;
          } else {
            _tmpApplied = _tmp_5 != 0;
          }
          _tmpVoucher.applied = _tmpApplied;
        }  else  {
          _tmpVoucher = null;
        }
        final UserLoyalty _tmpUserLoyalty;
        // The loyalty group is built only when any of its seven columns is non-NULL, otherwise it
        // stays null.
        if (!(cursor.isNull(cartUserLoyaltyIdColumnIndex) && cursor.isNull(cartUserLoyaltyDescriptionColumnIndex) && cursor.isNull(cartUserLoyaltyBenefitTypeColumnIndex) && cursor.isNull(cartUserLoyaltyBenefitValueColumnIndex) && cursor.isNull(cartUserLoyaltyRewardTypeColumnIndex) && cursor.isNull(cartUserLoyaltyIsAppliedColumnIndex) && cursor.isNull(cartUserLoyaltyIsRewardAvailableColumnIndex))) {
          _tmpUserLoyalty = new UserLoyalty((byte) 0);
          final Long _tmpId_4;
          if (cursor.isNull(cartUserLoyaltyIdColumnIndex)) {
            _tmpId_4 = null;
          } else {
            _tmpId_4 = cursor.getLong(cartUserLoyaltyIdColumnIndex);
          }
          // The _ul_id column fills loyaltyId, as on insert.
          _tmpUserLoyalty.loyaltyId = _tmpId_4;
          _tmpUserLoyalty.description = cursor.getString(cartUserLoyaltyDescriptionColumnIndex);
          _tmpUserLoyalty.benefitType = cursor.getString(cartUserLoyaltyBenefitTypeColumnIndex);
          _tmpUserLoyalty.benefitValue = cursor.getString(cartUserLoyaltyBenefitValueColumnIndex);
          _tmpUserLoyalty.rewardType = cursor.getString(cartUserLoyaltyRewardTypeColumnIndex);
          final Boolean _tmpIsApplied;
          final Integer _tmp_6;
          if (cursor.isNull(cartUserLoyaltyIsAppliedColumnIndex)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getInt(cartUserLoyaltyIsAppliedColumnIndex);
          }
          if (_tmp_6 == null) {
            _tmpIsApplied = null;
          } else {
            _tmpIsApplied = _tmp_6 != 0;
          }
          _tmpUserLoyalty.applied = _tmpIsApplied;
          final Boolean _tmpIsRewardAvailable;
          final Integer _tmp_7;
          if (cursor.isNull(cartUserLoyaltyIsRewardAvailableColumnIndex)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getInt(cartUserLoyaltyIsRewardAvailableColumnIndex);
          }
          if (_tmp_7 == null) {
            _tmpIsRewardAvailable = null;
          } else {
            _tmpIsRewardAvailable = _tmp_7 != 0;
          }
          _tmpUserLoyalty.rewardAvailable = _tmpIsRewardAvailable;
        }  else  {
          _tmpUserLoyalty = null;
        }
        final Voucher _tmpMgmVoucher;
        // The mgm voucher decode is a copy of the main voucher's with its own indices. Both must
        // change together when Voucher changes.
        if (!(cursor.isNull(cartMgmVoucherUidColumnIndex) && cursor.isNull(cartMgmVoucherIdColumnIndex) && cursor.isNull(cartMgmVoucherCodeColumnIndex) && cursor.isNull(cartMgmVoucherDescriptionColumnIndex) && cursor.isNull(cartMgmVoucherValueColumnIndex) && cursor.isNull(cartMgmVoucherValueTextColumnIndex) && cursor.isNull(cartMgmVoucherIsFixedColumnIndex) && cursor.isNull(cartMgmVoucherIsPercentColumnIndex) && cursor.isNull(cartMgmVoucherIsShippingColumnIndex) && cursor.isNull(cartMgmVoucherIsCustomColumnIndex) && cursor.isNull(cartMgmVoucherTypeColumnIndex) && cursor.isNull(cartMgmVoucherMinOrderColumnIndex) && cursor.isNull(cartMgmVoucherApplyToColumnIndex) && cursor.isNull(cartMgmVoucherApplyToJsonColumnIndex) && cursor.isNull(cartMgmVoucherAppliedColumnIndex))) {
          _tmpMgmVoucher = new Voucher();
          final Long _tmpUid_2;
          if (cursor.isNull(cartMgmVoucherUidColumnIndex)) {
            _tmpUid_2 = null;
          } else {
            _tmpUid_2 = cursor.getLong(cartMgmVoucherUidColumnIndex);
          }
          _tmpMgmVoucher.uid = _tmpUid_2;
          final Long _tmpId_5;
          if (cursor.isNull(cartMgmVoucherIdColumnIndex)) {
            _tmpId_5 = null;
          } else {
            _tmpId_5 = cursor.getLong(cartMgmVoucherIdColumnIndex);
          }
          _tmpMgmVoucher.id = _tmpId_5;
          _tmpMgmVoucher.code = cursor.getString(cartMgmVoucherCodeColumnIndex);
          _tmpMgmVoucher.description = cursor.getString(cartMgmVoucherDescriptionColumnIndex);
          final Double _tmpValue_1;
          if (cursor.isNull(cartMgmVoucherValueColumnIndex)) {
            _tmpValue_1 = null;
          } else {
            _tmpValue_1 = cursor.getDouble(cartMgmVoucherValueColumnIndex);
          }
          _tmpMgmVoucher.value = _tmpValue_1;
          _tmpMgmVoucher.valueText = cursor.getString(cartMgmVoucherValueTextColumnIndex);
          final Boolean _tmpIsFixed_1;
          final Integer _tmp_8;
          if (cursor.isNull(cartMgmVoucherIsFixedColumnIndex)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getInt(cartMgmVoucherIsFixedColumnIndex);
          }
          if (_tmp_8 == null) {
            _tmpIsFixed_1 = null;
          } else {
            _tmpIsFixed_1 = _tmp_8 != 0;
          }
          _tmpMgmVoucher.isFixed = _tmpIsFixed_1;
          final Boolean _tmpIsPercent_1;
          final Integer _tmp_9;
          if (cursor.isNull(cartMgmVoucherIsPercentColumnIndex)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getInt(cartMgmVoucherIsPercentColumnIndex);
          }
          if (_tmp_9 == null) {
            _tmpIsPercent_1 = null;
          } else {
            _tmpIsPercent_1 = _tmp_9 != 0;
          }
          _tmpMgmVoucher.isPercent = _tmpIsPercent_1;
          final Boolean _tmpIsShipping_1;
          final Integer _tmp_10;
          if (cursor.isNull(cartMgmVoucherIsShippingColumnIndex)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getInt(cartMgmVoucherIsShippingColumnIndex);
          }
          if (_tmp_10 == null) {
            _tmpIsShipping_1 = null;
          } else {
            _tmpIsShipping_1 = _tmp_10 != 0;
          }
          _tmpMgmVoucher.isShipping = _tmpIsShipping_1;
          final Boolean _tmpIsCustom_1;
          final Integer _tmp_11;
          if (cursor.isNull(cartMgmVoucherIsCustomColumnIndex)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = cursor.getInt(cartMgmVoucherIsCustomColumnIndex);
          }
          if (_tmp_11 == null) {
            _tmpIsCustom_1 = null;
          } else {
            _tmpIsCustom_1 = _tmp_11 != 0;
          }
          _tmpMgmVoucher.isCustom = _tmpIsCustom_1;
          _tmpMgmVoucher.type = cursor.getString(cartMgmVoucherTypeColumnIndex);
          final Double _tmpMinOrder_1;
          if (cursor.isNull(cartMgmVoucherMinOrderColumnIndex)) {
            _tmpMinOrder_1 = null;
          } else {
            _tmpMinOrder_1 = cursor.getDouble(cartMgmVoucherMinOrderColumnIndex);
          }
          _tmpMgmVoucher.minOrder = _tmpMinOrder_1;
          _tmpMgmVoucher.applyTo = cursor.getString(cartMgmVoucherApplyToColumnIndex);
          // The mgm voucher's apply-to text is decoded with the same fromJson call.
          _tmpMgmVoucher.applyToJson = DatabaseConverters.fromJson(cursor.getString(cartMgmVoucherApplyToJsonColumnIndex));
          final Boolean _tmpApplied_1;
          final Integer _tmp_12;
          if (cursor.isNull(cartMgmVoucherAppliedColumnIndex)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = cursor.getInt(cartMgmVoucherAppliedColumnIndex);
          }
          if (_tmp_12 == null) {
            _tmpApplied_1 = null;
          } else {
            _tmpApplied_1 = _tmp_12 != 0;
          }
          _tmpMgmVoucher.applied = _tmpApplied_1;
        }  else  {
          _tmpMgmVoucher = null;
        }
        // The Cart itself is built last and receives the four nested values built above. Each of
        // them may be null independently.
        _result = new Cart();
        final Long _tmpId_6;
        if (cursor.isNull(cartIdColumnIndex)) {
          _tmpId_6 = null;
        } else {
          _tmpId_6 = cursor.getLong(cartIdColumnIndex);
        }
        _result.id = _tmpId_6;
        // subtotal_price is read without an isNull check, so the Cart always carries a number
        // here.
        _result.subtotalPrice = cursor.getDouble(cartSubtotalPriceColumnIndex);
        final Long _tmpRepeatingOrderId;
        if (cursor.isNull(cartRepeatingOrderIdColumnIndex)) {
          _tmpRepeatingOrderId = null;
        } else {
          _tmpRepeatingOrderId = cursor.getLong(cartRepeatingOrderIdColumnIndex);
        }
        _result.repeatingOrderId = _tmpRepeatingOrderId;
        _result.notes = cursor.getString(cartNotesColumnIndex);
        final Long _tmpScheduledTimestamp;
        if (cursor.isNull(cartScheduledTimestampColumnIndex)) {
          _tmpScheduledTimestamp = null;
        } else {
          _tmpScheduledTimestamp = cursor.getLong(cartScheduledTimestampColumnIndex);
        }
        _result.scheduledTimestamp = _tmpScheduledTimestamp;
        final Long _tmpTimestamp_1;
        if (cursor.isNull(cartTimestampColumnIndex)) {
          _tmpTimestamp_1 = null;
        } else {
          _tmpTimestamp_1 = cursor.getLong(cartTimestampColumnIndex);
        }
        _result.timestamp = _tmpTimestamp_1;
        // Attaching the prebuilt groups here means the Cart fields are assigned once, after all
        // decoding for the row has finished.
        _result.address = _tmpAddress;
        _result.voucher = _tmpVoucher;
        _result.userLoyalty = _tmpUserLoyalty;
        _result.mgmVoucher = _tmpMgmVoucher;
      }  else  {
        _result = null;
      }
      // Either the single matching Cart or null. No other outcome leaves the try block without an
      // exception.
      return _result;
    } finally {
      // Cursor and statement are released whether the row was found, missing or failed to map.
      cursor.close();
      query.release();
    }
  }

  @Override
  public final CartWithItems findWithItemsById(final long id) {
      // Acquired before the transaction begins and released in the inner finally, which runs
      // before endTransaction.
      final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM cart WHERE id = ? LIMIT 1", 1);
      int _argIndex = 1;
      _sql.bindLong(_argIndex, id);
      // Begun before the cart query, so the item, property and option queries started from
      // loadItemsForCarts run in the same transaction.
      database.beginTransaction();
      final CartWithItems _result;
      try {
          final Cursor _cursor = database.query(_sql);
          try {
              // Maps each cart id to the list that becomes CartWithItems.items. The list is put
              // into the result first and filled later by loadItemsForCarts, so the result sees
              // the items through the shared reference.
              final ArrayMap<Long, ArrayList<ItemWithProperties>> _collectionItems = new ArrayMap<Long, ArrayList<ItemWithProperties>>();
              final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
              final int _cursorIndexOfSubtotalPrice = _cursor.getColumnIndexOrThrow("subtotal_price");
              final int _cursorIndexOfRepeatingOrderId = _cursor.getColumnIndexOrThrow("repeating_order_id");
              final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
              final int _cursorIndexOfScheduledTimestamp = _cursor.getColumnIndexOrThrow("scheduled_timestamp");
              final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
              final int _cursorIndexOfAddressUid = _cursor.getColumnIndexOrThrow("_address_uid");
              final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("_address_id");
              final int _cursorIndexOfAddressStreet = _cursor.getColumnIndexOrThrow("_address_street");
              final int _cursorIndexOfAddressZipcode = _cursor.getColumnIndexOrThrow("_address_zipcode");
              final int _cursorIndexOfAddressZipCode = _cursor.getColumnIndexOrThrow("_address_zip_code");
              final int _cursorIndexOfAddressNumber = _cursor.getColumnIndexOrThrow("_address_number");
              final int _cursorIndexOfAddressComplement = _cursor.getColumnIndexOrThrow("_address_complement");
              final int _cursorIndexOfAddressCity = _cursor.getColumnIndexOrThrow("_address_city");
              final int _cursorIndexOfAddressState = _cursor.getColumnIndexOrThrow("_address_state");
              final int _cursorIndexOfAddressNeighborhood = _cursor.getColumnIndexOrThrow("_address_neighborhood");
              final int _cursorIndexOfAddressLat = _cursor.getColumnIndexOrThrow("_address_lat");
              final int _cursorIndexOfAddressLng = _cursor.getColumnIndexOrThrow("_address_lng");
              final int _cursorIndexOfAddressGeoLat = _cursor.getColumnIndexOrThrow("_address_geo_lat");
              final int _cursorIndexOfAddressGeoLng = _cursor.getColumnIndexOrThrow("_address_geo_lng");
              final int _cursorIndexOfAddressIsTakeout = _cursor.getColumnIndexOrThrow("_address_is_takeout");
              final int _cursorIndexOfAddressSimpleFormattedAddress = _cursor.getColumnIndexOrThrow("_address_simple_formatted_address");
              final int _cursorIndexOfAddressAvailabilityArea = _cursor.getColumnIndexOrThrow("_address_availability_area");
              final int _cursorIndexOfAddressSelectedAtStore = _cursor.getColumnIndexOrThrow("_address__selected_at_store");
              final int _cursorIndexOfAddressTimestamp = _cursor.getColumnIndexOrThrow("_address_timestamp");
              final int _cursorIndexOfAddressUserAddressUid = _cursor.getColumnIndexOrThrow("_address__user_address_uid");
              final int _cursorIndexOfAddressUserAddressId = _cursor.getColumnIndexOrThrow("_address__user_address_id");
              final int _cursorIndexOfAddressUserAddressUsersId = _cursor.getColumnIndexOrThrow("_address__user_address_users_id");
              final int _cursorIndexOfAddressUserAddressStoresId = _cursor.getColumnIndexOrThrow("_address__user_address_stores_id");
              final int _cursorIndexOfAddressUserAddressAddressesId = _cursor.getColumnIndexOrThrow("_address__user_address_addresses_id");
              final int _cursorIndexOfAddressUserAddressDescription = _cursor.getColumnIndexOrThrow("_address__user_address_description");
              final int _cursorIndexOfAddressDeliveryFeeId = _cursor.getColumnIndexOrThrow("_address__delivery_fee_id");
              final int _cursorIndexOfAddressDeliveryFeePrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_price");
              final int _cursorIndexOfAddressDeliveryFeePricePercent = _cursor.getColumnIndexOrThrow("_address__delivery_fee_price_percent");
              final int _cursorIndexOfAddressDeliveryFeePriceType = _cursor.getColumnIndexOrThrow("_address__delivery_fee_price_type");
              final int _cursorIndexOfAddressDeliveryFeeMinPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_price");
              final int _cursorIndexOfAddressDeliveryFeeMaxPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_price");
              final int _cursorIndexOfAddressDeliveryFeeMinRadius = _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_radius");
              final int _cursorIndexOfAddressDeliveryFeeMaxRadius = _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_radius");
              final int _cursorIndexOfAddressDeliveryFeeMinWaitingTime = _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_waiting_time");
              final int _cursorIndexOfAddressDeliveryFeeMaxWaitingTime = _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_waiting_time");
              final int _cursorIndexOfAddressDeliveryFeeName = _cursor.getColumnIndexOrThrow("_address__delivery_fee_name");
              final int _cursorIndexOfAddressDeliveryFeePolygon = _cursor.getColumnIndexOrThrow("_address__delivery_fee_polygon");
              final int _cursorIndexOfAddressDeliveryFeeStoreId = _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_id");
              final int _cursorIndexOfAddressDeliveryFeeStoreLat = _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lat");
              final int _cursorIndexOfAddressDeliveryFeeStoreLng = _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lng");
              final int _cursorIndexOfAddressDeliveryFeeFormattedPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_formatted_price");
              final int _cursorIndexOfAddressDeliveryFeeType = _cursor.getColumnIndexOrThrow("_address__delivery_fee_type");
              final int _cursorIndexOfAddressDeliveryFeeCenterLat = _cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lat");
              final int _cursorIndexOfAddressDeliveryFeeCenterLng = _cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lng");
              final int _cursorIndexOfAddressDeliveryFeeRadius = _cursor.getColumnIndexOrThrow("_address__delivery_fee_radius");
              final int _cursorIndexOfAddressDeliveryFeeDynamicPriceValue = _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_value");
              final int _cursorIndexOfAddressDeliveryFeeDynamicPriceStart = _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_start");
              final int _cursorIndexOfAddressDeliveryFeeDynamicPriceEnd = _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_end");
              final int _cursorIndexOfVoucherUid = _cursor.getColumnIndexOrThrow("_voucher_uid");
              final int _cursorIndexOfVoucherId = _cursor.getColumnIndexOrThrow("_voucher_id");
              final int _cursorIndexOfVoucherCode = _cursor.getColumnIndexOrThrow("_voucher_code");
              final int _cursorIndexOfVoucherDescription = _cursor.getColumnIndexOrThrow("_voucher_description");
              final int _cursorIndexOfVoucherValue = _cursor.getColumnIndexOrThrow("_voucher_value");
              final int _cursorIndexOfVoucherValueText = _cursor.getColumnIndexOrThrow("_voucher_value_text");
              final int _cursorIndexOfVoucherIsFixed = _cursor.getColumnIndexOrThrow("_voucher_is_fixed");
              final int _cursorIndexOfVoucherIsPercent = _cursor.getColumnIndexOrThrow("_voucher_is_percent");
              final int _cursorIndexOfVoucherIsShipping = _cursor.getColumnIndexOrThrow("_voucher_is_shipping");
              final int _cursorIndexOfVoucherIsCustom = _cursor.getColumnIndexOrThrow("_voucher_is_custom");
              final int _cursorIndexOfVoucherType = _cursor.getColumnIndexOrThrow("_voucher_type");
              final int _cursorIndexOfVoucherMinOrder = _cursor.getColumnIndexOrThrow("_voucher_min_order");
              final int _cursorIndexOfVoucherApplyTo = _cursor.getColumnIndexOrThrow("_voucher_apply_to");
              final int _cursorIndexOfVoucherApplyToJson = _cursor.getColumnIndexOrThrow("_voucher_apply_to_json");
              final int _cursorIndexOfVoucherApplied = _cursor.getColumnIndexOrThrow("_voucher_applied");
              final int _cursorIndexOfUlId = _cursor.getColumnIndexOrThrow("_ul_id");
              final int _cursorIndexOfUlDescription = _cursor.getColumnIndexOrThrow("_ul_description");
              final int _cursorIndexOfUlBenefitType = _cursor.getColumnIndexOrThrow("_ul_benefit_type");
              final int _cursorIndexOfUlBenefitValue = _cursor.getColumnIndexOrThrow("_ul_benefit_value");
              final int _cursorIndexOfUlRewardType = _cursor.getColumnIndexOrThrow("_ul_reward_type");
              final int _cursorIndexOfUlIsApplied = _cursor.getColumnIndexOrThrow("_ul_is_applied");
              final int _cursorIndexOfUlIsRewardAvailable = _cursor.getColumnIndexOrThrow("_ul_is_reward_available");
              final int _cursorIndexOfMgmUid = _cursor.getColumnIndexOrThrow("_mgm_uid");
              final int _cursorIndexOfMgmId = _cursor.getColumnIndexOrThrow("_mgm_id");
              final int _cursorIndexOfMgmCode = _cursor.getColumnIndexOrThrow("_mgm_code");
              final int _cursorIndexOfMgmDescription = _cursor.getColumnIndexOrThrow("_mgm_description");
              final int _cursorIndexOfMgmValue = _cursor.getColumnIndexOrThrow("_mgm_value");
              final int _cursorIndexOfMgmValueText = _cursor.getColumnIndexOrThrow("_mgm_value_text");
              final int _cursorIndexOfMgmIsFixed = _cursor.getColumnIndexOrThrow("_mgm_is_fixed");
              final int _cursorIndexOfMgmIsPercent = _cursor.getColumnIndexOrThrow("_mgm_is_percent");
              final int _cursorIndexOfMgmIsShipping = _cursor.getColumnIndexOrThrow("_mgm_is_shipping");
              final int _cursorIndexOfMgmIsCustom = _cursor.getColumnIndexOrThrow("_mgm_is_custom");
              final int _cursorIndexOfMgmType = _cursor.getColumnIndexOrThrow("_mgm_type");
              final int _cursorIndexOfMgmMinOrder = _cursor.getColumnIndexOrThrow("_mgm_min_order");
              final int _cursorIndexOfMgmApplyTo = _cursor.getColumnIndexOrThrow("_mgm_apply_to");
              final int _cursorIndexOfMgmApplyToJson = _cursor.getColumnIndexOrThrow("_mgm_apply_to_json");
              final int _cursorIndexOfMgmApplied = _cursor.getColumnIndexOrThrow("_mgm_applied");
              // With LIMIT 1 there is at most one row. moveToFirst false leads to a null result,
              // and the map stays empty.
              if(_cursor.moveToFirst()) {
                  // The row was matched by id = ?, so its id column is non-NULL. The presence test
                  // below therefore always builds a Cart for a found row.
                  final Cart _cart;
                  // An embedded object is left null when every one of its columns is null.
                  if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSubtotalPrice) && _cursor.isNull(_cursorIndexOfRepeatingOrderId) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfScheduledTimestamp) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfAddressUid) && _cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfAddressStreet) && _cursor.isNull(_cursorIndexOfAddressZipcode) && _cursor.isNull(_cursorIndexOfAddressZipCode) && _cursor.isNull(_cursorIndexOfAddressNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressCity) && _cursor.isNull(_cursorIndexOfAddressState) && _cursor.isNull(_cursorIndexOfAddressNeighborhood) && _cursor.isNull(_cursorIndexOfAddressLat) && _cursor.isNull(_cursorIndexOfAddressLng) && _cursor.isNull(_cursorIndexOfAddressGeoLat) && _cursor.isNull(_cursorIndexOfAddressGeoLng) && _cursor.isNull(_cursorIndexOfAddressIsTakeout) && _cursor.isNull(_cursorIndexOfAddressSimpleFormattedAddress) && _cursor.isNull(_cursorIndexOfAddressAvailabilityArea) && _cursor.isNull(_cursorIndexOfAddressSelectedAtStore) && _cursor.isNull(_cursorIndexOfAddressTimestamp) && _cursor.isNull(_cursorIndexOfAddressUserAddressUid) && _cursor.isNull(_cursorIndexOfAddressUserAddressId) && _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) && _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) && _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfAddressUserAddressDescription) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeName) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd) && _cursor.isNull(_cursorIndexOfVoucherUid) && _cursor.isNull(_cursorIndexOfVoucherId) && _cursor.isNull(_cursorIndexOfVoucherCode) && _cursor.isNull(_cursorIndexOfVoucherDescription) && _cursor.isNull(_cursorIndexOfVoucherValue) && _cursor.isNull(_cursorIndexOfVoucherValueText) && _cursor.isNull(_cursorIndexOfVoucherIsFixed) && _cursor.isNull(_cursorIndexOfVoucherIsPercent) && _cursor.isNull(_cursorIndexOfVoucherIsShipping) && _cursor.isNull(_cursorIndexOfVoucherIsCustom) && _cursor.isNull(_cursorIndexOfVoucherType) && _cursor.isNull(_cursorIndexOfVoucherMinOrder) && _cursor.isNull(_cursorIndexOfVoucherApplyTo) && _cursor.isNull(_cursorIndexOfVoucherApplyToJson) && _cursor.isNull(_cursorIndexOfVoucherApplied) && _cursor.isNull(_cursorIndexOfUlId) && _cursor.isNull(_cursorIndexOfUlDescription) && _cursor.isNull(_cursorIndexOfUlBenefitType) && _cursor.isNull(_cursorIndexOfUlBenefitValue) && _cursor.isNull(_cursorIndexOfUlRewardType) && _cursor.isNull(_cursorIndexOfUlIsApplied) && _cursor.isNull(_cursorIndexOfUlIsRewardAvailable) && _cursor.isNull(_cursorIndexOfMgmUid) && _cursor.isNull(_cursorIndexOfMgmId) && _cursor.isNull(_cursorIndexOfMgmCode) && _cursor.isNull(_cursorIndexOfMgmDescription) && _cursor.isNull(_cursorIndexOfMgmValue) && _cursor.isNull(_cursorIndexOfMgmValueText) && _cursor.isNull(_cursorIndexOfMgmIsFixed) && _cursor.isNull(_cursorIndexOfMgmIsPercent) && _cursor.isNull(_cursorIndexOfMgmIsShipping) && _cursor.isNull(_cursorIndexOfMgmIsCustom) && _cursor.isNull(_cursorIndexOfMgmType) && _cursor.isNull(_cursorIndexOfMgmMinOrder) && _cursor.isNull(_cursorIndexOfMgmApplyTo) && _cursor.isNull(_cursorIndexOfMgmApplyToJson) && _cursor.isNull(_cursorIndexOfMgmApplied))) {
                      final Address _tmpAddress;
                      // Same 48-column address test as in findById and getAll. Only an all-NULL
                      // address range gives a null address.
                      if (! (_cursor.isNull(_cursorIndexOfAddressUid) && _cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfAddressStreet) && _cursor.isNull(_cursorIndexOfAddressZipcode) && _cursor.isNull(_cursorIndexOfAddressZipCode) && _cursor.isNull(_cursorIndexOfAddressNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressCity) && _cursor.isNull(_cursorIndexOfAddressState) && _cursor.isNull(_cursorIndexOfAddressNeighborhood) && _cursor.isNull(_cursorIndexOfAddressLat) && _cursor.isNull(_cursorIndexOfAddressLng) && _cursor.isNull(_cursorIndexOfAddressGeoLat) && _cursor.isNull(_cursorIndexOfAddressGeoLng) && _cursor.isNull(_cursorIndexOfAddressIsTakeout) && _cursor.isNull(_cursorIndexOfAddressSimpleFormattedAddress) && _cursor.isNull(_cursorIndexOfAddressAvailabilityArea) && _cursor.isNull(_cursorIndexOfAddressSelectedAtStore) && _cursor.isNull(_cursorIndexOfAddressTimestamp) && _cursor.isNull(_cursorIndexOfAddressUserAddressUid) && _cursor.isNull(_cursorIndexOfAddressUserAddressId) && _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) && _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) && _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfAddressUserAddressDescription) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeName) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd))) {
                          final UserAddress _tmpAddress_userAddress;
                          // The user address is judged by its own six columns, independently of
                          // the delivery fee.
                          if (! (_cursor.isNull(_cursorIndexOfAddressUserAddressUid) && _cursor.isNull(_cursorIndexOfAddressUserAddressId) && _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) && _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) && _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfAddressUserAddressDescription))) {
                              final Long _tmpAddress_userAddress_uid;
                              if (_cursor.isNull(_cursorIndexOfAddressUserAddressUid)) {
                                  _tmpAddress_userAddress_uid = null;
                              } else {
                                  _tmpAddress_userAddress_uid = _cursor.getLong(_cursorIndexOfAddressUserAddressUid);
                              }
                              final Long _tmpAddress_userAddress_id;
                              if (_cursor.isNull(_cursorIndexOfAddressUserAddressId)) {
                                  _tmpAddress_userAddress_id = null;
                              } else {
                                  _tmpAddress_userAddress_id = _cursor.getLong(_cursorIndexOfAddressUserAddressId);
                              }
                              final Long _tmpAddress_userAddress_usersId;
                              if (_cursor.isNull(_cursorIndexOfAddressUserAddressUsersId)) {
                                  _tmpAddress_userAddress_usersId = null;
                              } else {
                                  _tmpAddress_userAddress_usersId = _cursor.getLong(_cursorIndexOfAddressUserAddressUsersId);
                              }
                              final Long _tmpAddress_userAddress_storesId;
                              if (_cursor.isNull(_cursorIndexOfAddressUserAddressStoresId)) {
                                  _tmpAddress_userAddress_storesId = null;
                              } else {
                                  _tmpAddress_userAddress_storesId = _cursor.getLong(_cursorIndexOfAddressUserAddressStoresId);
                              }
                              final Long _tmpAddress_userAddress_addressesId;
                              if (_cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId)) {
                                  _tmpAddress_userAddress_addressesId = null;
                              } else {
                                  _tmpAddress_userAddress_addressesId = _cursor.getLong(_cursorIndexOfAddressUserAddressAddressesId);
                              }
                              final String _tmpAddress_userAddress_description;
                              _tmpAddress_userAddress_description = _cursor.getString(_cursorIndexOfAddressUserAddressDescription);
                              // Constructor arguments follow the order uid, id, usersId, storesId,
                              // addressesId, description, the same as in findById.
                              _tmpAddress_userAddress = new UserAddress(_tmpAddress_userAddress_uid,_tmpAddress_userAddress_id,_tmpAddress_userAddress_usersId,_tmpAddress_userAddress_storesId,_tmpAddress_userAddress_addressesId,_tmpAddress_userAddress_description);
                          }  else  {
                              _tmpAddress_userAddress = null;
                          }
                          final DeliveryFee _tmpAddress_deliveryFee;
                          // The fee exists if any of its 23 columns is non-NULL. Its fields are
                          // assigned directly with inline null checks.
                          if (! (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeName) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd))) {
                              _tmpAddress_deliveryFee = new DeliveryFee();
                              _tmpAddress_deliveryFee.id = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) ? null : _cursor.getLong(_cursorIndexOfAddressDeliveryFeeId);
                              _tmpAddress_deliveryFee.price = _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeePrice);
                              _tmpAddress_deliveryFee.pricePercent = _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeePricePercent);
                              _tmpAddress_deliveryFee.priceType = _cursor.getString(_cursorIndexOfAddressDeliveryFeePriceType);
                              _tmpAddress_deliveryFee.minPrice = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeMinPrice);
                              _tmpAddress_deliveryFee.maxPrice = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeMaxPrice);
                              _tmpAddress_deliveryFee.minRadius = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) ? null : _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMinRadius);
                              _tmpAddress_deliveryFee.maxRadius = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) ? null : _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMaxRadius);
                              _tmpAddress_deliveryFee.minWaitingTime = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) ? null : _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMinWaitingTime);
                              _tmpAddress_deliveryFee.maxWaitingTime = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) ? null : _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime);
                              _tmpAddress_deliveryFee.name = _cursor.getString(_cursorIndexOfAddressDeliveryFeeName);
                              _tmpAddress_deliveryFee.polygon = _cursor.getString(_cursorIndexOfAddressDeliveryFeePolygon);
                              _tmpAddress_deliveryFee.storeId = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) ? null : _cursor.getLong(_cursorIndexOfAddressDeliveryFeeStoreId);
                              _tmpAddress_deliveryFee.storeLat = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeStoreLat);
                              _tmpAddress_deliveryFee.storeLng = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeStoreLng);
                              _tmpAddress_deliveryFee.formattedPrice = _cursor.getString(_cursorIndexOfAddressDeliveryFeeFormattedPrice);
                              _tmpAddress_deliveryFee.type = _cursor.getString(_cursorIndexOfAddressDeliveryFeeType);
                              _tmpAddress_deliveryFee.centerLat = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeCenterLat);
                              _tmpAddress_deliveryFee.centerLng = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeCenterLng);
                              _tmpAddress_deliveryFee.radius = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeRadius);
                              _tmpAddress_deliveryFee.dynamicPriceValue = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue);
                              _tmpAddress_deliveryFee.dynamicPriceStart = _cursor.getString(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart);
                              _tmpAddress_deliveryFee.dynamicPriceEnd = _cursor.getString(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd);
                          }  else  {
                              _tmpAddress_deliveryFee = null;
                          }
                          // The Address is created after its two nested groups and receives them
                          // at the end of this block.
                          _tmpAddress = new Address();
                          _tmpAddress.uid = _cursor.isNull(_cursorIndexOfAddressUid) ? null : _cursor.getLong(_cursorIndexOfAddressUid);
                          _tmpAddress.id = _cursor.isNull(_cursorIndexOfAddressId) ? null : _cursor.getLong(_cursorIndexOfAddressId);
                          _tmpAddress.street = _cursor.getString(_cursorIndexOfAddressStreet);
                          _tmpAddress.zipcode = _cursor.getString(_cursorIndexOfAddressZipcode);
                          _tmpAddress.zipCode = _cursor.getString(_cursorIndexOfAddressZipCode);
                          _tmpAddress.number = _cursor.getString(_cursorIndexOfAddressNumber);
                          _tmpAddress.complement = _cursor.getString(_cursorIndexOfAddressComplement);
                          _tmpAddress.city = _cursor.getString(_cursorIndexOfAddressCity);
                          _tmpAddress.state = _cursor.getString(_cursorIndexOfAddressState);
                          _tmpAddress.neighborhood = _cursor.getString(_cursorIndexOfAddressNeighborhood);
                          _tmpAddress.lat = _cursor.getString(_cursorIndexOfAddressLat);
                          _tmpAddress.lng = _cursor.getString(_cursorIndexOfAddressLng);
                          _tmpAddress.geoLat = _cursor.getString(_cursorIndexOfAddressGeoLat);
                          _tmpAddress.geoLng = _cursor.getString(_cursorIndexOfAddressGeoLng);
                          _tmpAddress.isTakeout = _cursor.isNull(_cursorIndexOfAddressIsTakeout) ? null : _cursor.getInt(_cursorIndexOfAddressIsTakeout);
                          _tmpAddress.simpleFormattedAddress = _cursor.getString(_cursorIndexOfAddressSimpleFormattedAddress);
                          // NULL stays null, 0 gives false and any other number true, as in the
                          // other readers.
                          final Integer _tmp;
                          if (_cursor.isNull(_cursorIndexOfAddressAvailabilityArea)) {
                              _tmp = null;
                          } else {
                              _tmp = _cursor.getInt(_cursorIndexOfAddressAvailabilityArea);
                          }
                          _tmpAddress.availabilityArea = _tmp == null ? null : _tmp != 0;
                          _tmpAddress.selectedAtStore = _cursor.getLong(_cursorIndexOfAddressSelectedAtStore);
                          _tmpAddress.timestamp = _cursor.isNull(_cursorIndexOfAddressTimestamp) ? null : _cursor.getLong(_cursorIndexOfAddressTimestamp);
                          _tmpAddress.userAddress = _tmpAddress_userAddress;
                          _tmpAddress.deliveryFee = _tmpAddress_deliveryFee;
                      }  else  {
                          _tmpAddress = null;
                      }
                      // Voucher decoding here matches findById: 15 columns, presence when any is
                      // non-NULL, flags decoded from NULL, 0 or other numbers.
                      final Voucher _tmpVoucher;
                      if (! (_cursor.isNull(_cursorIndexOfVoucherUid) && _cursor.isNull(_cursorIndexOfVoucherId) && _cursor.isNull(_cursorIndexOfVoucherCode) && _cursor.isNull(_cursorIndexOfVoucherDescription) && _cursor.isNull(_cursorIndexOfVoucherValue) && _cursor.isNull(_cursorIndexOfVoucherValueText) && _cursor.isNull(_cursorIndexOfVoucherIsFixed) && _cursor.isNull(_cursorIndexOfVoucherIsPercent) && _cursor.isNull(_cursorIndexOfVoucherIsShipping) && _cursor.isNull(_cursorIndexOfVoucherIsCustom) && _cursor.isNull(_cursorIndexOfVoucherType) && _cursor.isNull(_cursorIndexOfVoucherMinOrder) && _cursor.isNull(_cursorIndexOfVoucherApplyTo) && _cursor.isNull(_cursorIndexOfVoucherApplyToJson) && _cursor.isNull(_cursorIndexOfVoucherApplied))) {
                          _tmpVoucher = new Voucher();
                          _tmpVoucher.uid = _cursor.isNull(_cursorIndexOfVoucherUid) ? null : _cursor.getLong(_cursorIndexOfVoucherUid);
                          _tmpVoucher.id = _cursor.isNull(_cursorIndexOfVoucherId) ? null : _cursor.getLong(_cursorIndexOfVoucherId);
                          _tmpVoucher.code = _cursor.getString(_cursorIndexOfVoucherCode);
                          _tmpVoucher.description = _cursor.getString(_cursorIndexOfVoucherDescription);
                          _tmpVoucher.value = _cursor.isNull(_cursorIndexOfVoucherValue) ? null : _cursor.getDouble(_cursorIndexOfVoucherValue);
                          _tmpVoucher.valueText = _cursor.getString(_cursorIndexOfVoucherValueText);
                          // isFixed goes through an Integer so a NULL column can give a null
                          // Boolean instead of false.
                          final Integer _tmp_1;
                          if (_cursor.isNull(_cursorIndexOfVoucherIsFixed)) {
                              _tmp_1 = null;
                          } else {
                              _tmp_1 = _cursor.getInt(_cursorIndexOfVoucherIsFixed);
                          }
                          _tmpVoucher.isFixed = _tmp_1 == null ? null : _tmp_1 != 0;
                          final Integer _tmp_2;
                          if (_cursor.isNull(_cursorIndexOfVoucherIsPercent)) {
                              _tmp_2 = null;
                          } else {
                              _tmp_2 = _cursor.getInt(_cursorIndexOfVoucherIsPercent);
                          }
                          _tmpVoucher.isPercent = _tmp_2 == null ? null : _tmp_2 != 0;
                          final Integer _tmp_3;
                          if (_cursor.isNull(_cursorIndexOfVoucherIsShipping)) {
                              _tmp_3 = null;
                          } else {
                              _tmp_3 = _cursor.getInt(_cursorIndexOfVoucherIsShipping);
                          }
                          _tmpVoucher.isShipping = _tmp_3 == null ? null : _tmp_3 != 0;
                          final Integer _tmp_4;
                          if (_cursor.isNull(_cursorIndexOfVoucherIsCustom)) {
                              _tmp_4 = null;
                          } else {
                              _tmp_4 = _cursor.getInt(_cursorIndexOfVoucherIsCustom);
                          }
                          _tmpVoucher.isCustom = _tmp_4 == null ? null : _tmp_4 != 0;
                          _tmpVoucher.type = _cursor.getString(_cursorIndexOfVoucherType);
                          _tmpVoucher.minOrder = _cursor.isNull(_cursorIndexOfVoucherMinOrder) ? null : _cursor.getDouble(_cursorIndexOfVoucherMinOrder);
                          _tmpVoucher.applyTo = _cursor.getString(_cursorIndexOfVoucherApplyTo);
                          // The apply-to text is decoded with DatabaseConverters.fromJson as in
                          // the other readers.
                          _tmpVoucher.applyToJson = DatabaseConverters.fromJson(_cursor.getString(_cursorIndexOfVoucherApplyToJson));
                          final Integer _tmp_5;
                          if (_cursor.isNull(_cursorIndexOfVoucherApplied)) {
                              _tmp_5 = null;
                          } else {
                              _tmp_5 = _cursor.getInt(_cursorIndexOfVoucherApplied);
                          }
                          _tmpVoucher.applied = _tmp_5 == null ? null : _tmp_5 != 0;
                      }  else  {
                          _tmpVoucher = null;
                      }
                      // The loyalty group is built when any of its seven columns is non-NULL.
                      // _ul_id fills loyaltyId.
                      final UserLoyalty _tmpUserLoyalty;
                      if (! (_cursor.isNull(_cursorIndexOfUlId) && _cursor.isNull(_cursorIndexOfUlDescription) && _cursor.isNull(_cursorIndexOfUlBenefitType) && _cursor.isNull(_cursorIndexOfUlBenefitValue) && _cursor.isNull(_cursorIndexOfUlRewardType) && _cursor.isNull(_cursorIndexOfUlIsApplied) && _cursor.isNull(_cursorIndexOfUlIsRewardAvailable))) {
                          _tmpUserLoyalty = new UserLoyalty((byte) 0);
                          _tmpUserLoyalty.loyaltyId = _cursor.isNull(_cursorIndexOfUlId) ? null : _cursor.getLong(_cursorIndexOfUlId);
                          _tmpUserLoyalty.description = _cursor.getString(_cursorIndexOfUlDescription);
                          _tmpUserLoyalty.benefitType = _cursor.getString(_cursorIndexOfUlBenefitType);
                          _tmpUserLoyalty.benefitValue = _cursor.getString(_cursorIndexOfUlBenefitValue);
                          _tmpUserLoyalty.rewardType = _cursor.getString(_cursorIndexOfUlRewardType);
                          final Integer _tmp_6;
                          if (_cursor.isNull(_cursorIndexOfUlIsApplied)) {
                              _tmp_6 = null;
                          } else {
                              _tmp_6 = _cursor.getInt(_cursorIndexOfUlIsApplied);
                          }
                          _tmpUserLoyalty.applied = _tmp_6 == null ? null : _tmp_6 != 0;
                          final Integer _tmp_7;
                          if (_cursor.isNull(_cursorIndexOfUlIsRewardAvailable)) {
                              _tmp_7 = null;
                          } else {
                              _tmp_7 = _cursor.getInt(_cursorIndexOfUlIsRewardAvailable);
                          }
                          _tmpUserLoyalty.rewardAvailable = _tmp_7 == null ? null : _tmp_7 != 0;
                      }  else  {
                          _tmpUserLoyalty = null;
                      }
                      // The mgm voucher uses the _mgm_ columns with the same decoding as the main
                      // voucher.
                      final Voucher _tmpMgm;
                      if (! (_cursor.isNull(_cursorIndexOfMgmUid) && _cursor.isNull(_cursorIndexOfMgmId) && _cursor.isNull(_cursorIndexOfMgmCode) && _cursor.isNull(_cursorIndexOfMgmDescription) && _cursor.isNull(_cursorIndexOfMgmValue) && _cursor.isNull(_cursorIndexOfMgmValueText) && _cursor.isNull(_cursorIndexOfMgmIsFixed) && _cursor.isNull(_cursorIndexOfMgmIsPercent) && _cursor.isNull(_cursorIndexOfMgmIsShipping) && _cursor.isNull(_cursorIndexOfMgmIsCustom) && _cursor.isNull(_cursorIndexOfMgmType) && _cursor.isNull(_cursorIndexOfMgmMinOrder) && _cursor.isNull(_cursorIndexOfMgmApplyTo) && _cursor.isNull(_cursorIndexOfMgmApplyToJson) && _cursor.isNull(_cursorIndexOfMgmApplied))) {
                          _tmpMgm = new Voucher();
                          _tmpMgm.uid = _cursor.isNull(_cursorIndexOfMgmUid) ? null : _cursor.getLong(_cursorIndexOfMgmUid);
                          _tmpMgm.id = _cursor.isNull(_cursorIndexOfMgmId) ? null : _cursor.getLong(_cursorIndexOfMgmId);
                          _tmpMgm.code = _cursor.getString(_cursorIndexOfMgmCode);
                          _tmpMgm.description = _cursor.getString(_cursorIndexOfMgmDescription);
                          _tmpMgm.value = _cursor.isNull(_cursorIndexOfMgmValue) ? null : _cursor.getDouble(_cursorIndexOfMgmValue);
                          _tmpMgm.valueText = _cursor.getString(_cursorIndexOfMgmValueText);
                          final Integer _tmp_8;
                          if (_cursor.isNull(_cursorIndexOfMgmIsFixed)) {
                              _tmp_8 = null;
                          } else {
                              _tmp_8 = _cursor.getInt(_cursorIndexOfMgmIsFixed);
                          }
                          _tmpMgm.isFixed = _tmp_8 == null ? null : _tmp_8 != 0;
                          final Integer _tmp_9;
                          if (_cursor.isNull(_cursorIndexOfMgmIsPercent)) {
                              _tmp_9 = null;
                          } else {
                              _tmp_9 = _cursor.getInt(_cursorIndexOfMgmIsPercent);
                          }
                          _tmpMgm.isPercent = _tmp_9 == null ? null : _tmp_9 != 0;
                          final Integer _tmp_10;
                          if (_cursor.isNull(_cursorIndexOfMgmIsShipping)) {
                              _tmp_10 = null;
                          } else {
                              _tmp_10 = _cursor.getInt(_cursorIndexOfMgmIsShipping);
                          }
                          _tmpMgm.isShipping = _tmp_10 == null ? null : _tmp_10 != 0;
                          final Integer _tmp_11;
                          if (_cursor.isNull(_cursorIndexOfMgmIsCustom)) {
                              _tmp_11 = null;
                          } else {
                              _tmp_11 = _cursor.getInt(_cursorIndexOfMgmIsCustom);
                          }
                          _tmpMgm.isCustom = _tmp_11 == null ? null : _tmp_11 != 0;
                          _tmpMgm.type = _cursor.getString(_cursorIndexOfMgmType);
                          _tmpMgm.minOrder = _cursor.isNull(_cursorIndexOfMgmMinOrder) ? null : _cursor.getDouble(_cursorIndexOfMgmMinOrder);
                          _tmpMgm.applyTo = _cursor.getString(_cursorIndexOfMgmApplyTo);
                          _tmpMgm.applyToJson = DatabaseConverters.fromJson(_cursor.getString(_cursorIndexOfMgmApplyToJson));
                          final Integer _tmp_12;
                          if (_cursor.isNull(_cursorIndexOfMgmApplied)) {
                              _tmp_12 = null;
                          } else {
                              _tmp_12 = _cursor.getInt(_cursorIndexOfMgmApplied);
                          }
                          _tmpMgm.applied = _tmp_12 == null ? null : _tmp_12 != 0;
                      }  else  {
                          _tmpMgm = null;
                      }
                      // The Cart receives the four nested values built above, each independently
                      // possibly null.
                      _cart = new Cart();
                      _cart.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                      _cart.subtotalPrice = _cursor.getDouble(_cursorIndexOfSubtotalPrice);
                      _cart.repeatingOrderId = _cursor.isNull(_cursorIndexOfRepeatingOrderId) ? null : _cursor.getLong(_cursorIndexOfRepeatingOrderId);
                      _cart.notes = _cursor.getString(_cursorIndexOfNotes);
                      _cart.scheduledTimestamp = _cursor.isNull(_cursorIndexOfScheduledTimestamp) ? null : _cursor.getLong(_cursorIndexOfScheduledTimestamp);
                      _cart.timestamp = _cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getLong(_cursorIndexOfTimestamp);
                      _cart.address = _tmpAddress;
                      _cart.voucher = _tmpVoucher;
                      _cart.userLoyalty = _tmpUserLoyalty;
                      _cart.mgmVoucher = _tmpMgm;
                  }  else  {
                      _cart = null;
                  }
                  // CartWithItems is created for a found row. items is assigned only when the id
                  // column is non-NULL, which holds for a row matched by id.
                  _result = new CartWithItems();
                  // The cart id is the grouping key for items. A NULL id would leave items
                  // unassigned and add no key to the map.
                  if (!_cursor.isNull(_cursorIndexOfId)) {
                      final Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                      // An existing list for this key is reused. With a single row there is one
                      // key, so this creates the list on first use.
                      ArrayList<ItemWithProperties> _item_items = _collectionItems.get(_tmpKey);
                      if (_item_items == null) {
                          _item_items = new ArrayList<ItemWithProperties>();
                          _collectionItems.put(_tmpKey, _item_items);
                      }
                      // The same list object sits in both _collectionItems and the result. Filling
                      // it through the map later shows up in CartWithItems.items.
                      _result.items = _item_items;
                  }
                  // Attached after items so the result holds the decoded Cart and the list that is
                  // about to be filled.
                  _result.cart = _cart;
              } else {
                  // No matching row: the result is null, and the map stays empty for the call
                  // below.
                  _result = null;
              }
              // Called after the cart row has been read but before the cursor is closed and before
              // success is marked, so the item queries join this transaction. With no row the map
              // is empty and the call returns at once.
              loadItemsForCarts(_collectionItems);
              // Reached only if every query above succeeded. An exception from any of them skips
              // it, and endTransaction then rolls back.
              database.setTransactionSuccessful();
          } finally {
              // The cursor is closed and the statement released before the transaction ends, on
              // success and on failure.
              _cursor.close();
              _sql.release();
          }
      } finally {
          // Ends the transaction on every path. It commits only if setTransactionSuccessful ran.
          database.endTransaction();
      }
      // Returned after endTransaction, once every query for the graph has completed.
      return _result;
  }

  // Private helpers that load related items, options and properties for a map of parent keys,
  // querying at most 999 keys at a time and adding each row to the list of its parent key.
  private void __fetchRelationshipitemAscomDeliveryDirtoModelEntityItem(
      ArrayMap<Long, ArrayList<Item>> _map) {
    // Called from loadItemsForCarts with item uids as keys. Selects item rows whose items_id is
    // one of those keys and appends each to the list registered for that key, which gives every
    // ItemWithProperties its sub-items. An empty map needs no query.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999
    if (_map.size() > 999) {
      // Splits into sub-maps of at most 999 keys: for 2500 keys it recurses on 999, 999 and then
      // the remaining 502. The sub-maps hold the same list objects as _map, so rows appended
      // during the recursive calls land in the caller's lists.
      ArrayMap<Long, ArrayList<Item>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Item>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each full batch of 999 is handed to a recursive call, then a fresh sub-map starts.
        // Reusing the old map would send earlier keys twice.
        if (_tmpIndex == 999) {
          __fetchRelationshipitemAscomDeliveryDirtoModelEntityItem(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<Item>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch. When the size is an exact multiple of 999, _tmpIndex is 0
      // here and no empty query is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipitemAscomDeliveryDirtoModelEntityItem(_tmpInnerMap);
      }
      // Returns because the recursive calls have already filled every list. Falling through would
      // run one query with more than 999 parameters.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built per call because the number of placeholders equals the key count. For three
    // keys the clause ends IN (?,?,?).
    _stringBuilder.append("SELECT `uid`,`id`,`category_id`,`name`,`numeric_price`,`formatted_price`,`type`,`featured_item_type`,`tag`,`title`,`encoded_name`,`description`,`stores_id`,`status`,`original_status`,`cover_photo`,`total`,`formatted_total`,`amount`,`comments`,`formatted_promotional_old_price`,`is_new`,`cart_id`,`order_id`,`items_id`,`timestamp`,`_pizzasetting_id`,`_pizzasetting_number_of_slices`,`_pizzasetting_maximum_flavors`,`_pizzasetting_type`,`_pizzasetting_price_calculation_type` FROM `item` WHERE `items_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key and no others, so the argument count equals the placeholder count
    // written above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    final Set<Long> _mapKeySet = _map.keySet();
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order, which does not matter for IN. A null key is
    // bound as NULL, which IN never matches, so its list stays empty.
    for (Long _item : _mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Runs inside whatever transaction the caller holds. In findWithItemsById that is the
    // transaction that also covered the cart query.
    final Cursor _cursor = database.query(_stmt);
    try {
      // getColumnIndex returns -1 instead of throwing when items_id is absent. The method then
      // returns and leaves every list empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("items_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining indices use getColumnIndexOrThrow, so any other missing column fails here
      // with an exception.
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
      // Each row is routed to its parent by items_id. One query fills the lists for all keys in
      // this batch.
      while(_cursor.moveToNext()) {
        // A row with NULL items_id cannot be matched to a parent and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only rows whose key has a list in _map are used. A key with no list is ignored rather
          // than creating a new entry.
          ArrayList<Item> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PizzaSetting _tmpProduct;
            final Long _tmp_id;
            // The pizza setting values are read before deciding whether the group exists.
            // numberOfSlices and maximumFlavors are primitive ints, so a NULL there cannot be kept
            // as null.
            if (_cursor.isNull(_cursorIndexOf_pizzasetting_id)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getLong(_cursorIndexOf_pizzasetting_id);
            }
            final int _tmpNumberOfSlices;
            _tmpNumberOfSlices = _cursor.getInt(_cursorIndexOf_pizzasetting_number_of_slices);
            final int _tmpMaximumFlavors;
            _tmpMaximumFlavors = _cursor.getInt(_cursorIndexOf_pizzasetting_maximum_flavors);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOf_pizzasetting_type);
            final String _tmpPriceCalculationType;
            _tmpPriceCalculationType = _cursor.getString(_cursorIndexOf_pizzasetting_price_calculation_type);
            // PizzaSetting is null only when all five _pizzasetting_ columns are NULL. One
            // non-NULL column is enough to build it from whatever the other reads gave.
            if (_cursor.isNull(_cursorIndexOf_pizzasetting_id)
                && _cursor.isNull(_cursorIndexOf_pizzasetting_number_of_slices)
                && _cursor.isNull(_cursorIndexOf_pizzasetting_maximum_flavors)
                && _cursor.isNull(_cursorIndexOf_pizzasetting_type)
                && _cursor.isNull(_cursorIndexOf_pizzasetting_price_calculation_type)) {
              _tmpProduct = null;
            } else {
              // Constructor order is id, number of slices, maximum flavors, type, price
              // calculation type. The same order is used in loadItemsForCarts.
              _tmpProduct = new PizzaSetting(_tmp_id, _tmpNumberOfSlices, _tmpMaximumFlavors, _tmpType, _tmpPriceCalculationType);
            }
            final Item _item_1;
            // A new Item per row. Rows that share a key each append their own object to the same
            // list.
            _item_1 = new Item();
            final Long _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            }
            _item_1.uid = _tmpUid;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.id = _tmpId;
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            _item_1.categoryId = _tmpCategoryId;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.name = _tmpName;
            final Double _tmpNumericPrice;
            if (_cursor.isNull(_cursorIndexOfNumericPrice)) {
              _tmpNumericPrice = null;
            } else {
              _tmpNumericPrice = _cursor.getDouble(_cursorIndexOfNumericPrice);
            }
            _item_1.numericPrice = _tmpNumericPrice;
            final String _tmpFormattedPrice;
            _tmpFormattedPrice = _cursor.getString(_cursorIndexOfFormattedPrice);
            _item_1.formattedPrice = _tmpFormattedPrice;
            final String _tmpType_1;
            _tmpType_1 = _cursor.getString(_cursorIndexOfType);
            _item_1.type = _tmpType_1;
            final String _tmpFeaturedItemType;
            _tmpFeaturedItemType = _cursor.getString(_cursorIndexOfFeaturedItemType);
            _item_1.featuredItemType = _tmpFeaturedItemType;
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            _item_1.tag = _tmpTag;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item_1.title = _tmpTitle;
            final String _tmpEncodedName;
            _tmpEncodedName = _cursor.getString(_cursorIndexOfEncodedName);
            _item_1.encodedName = _tmpEncodedName;
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item_1.description = _tmpDescription;
            // stores_id is read as an Integer with getInt, unlike most other ids in this row,
            // which are Longs.
            final Integer _tmpStoresId;
            if (_cursor.isNull(_cursorIndexOfStoresId)) {
              _tmpStoresId = null;
            } else {
              _tmpStoresId = _cursor.getInt(_cursorIndexOfStoresId);
            }
            _item_1.storesId = _tmpStoresId;
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item_1.status = _tmpStatus;
            final String _tmpOriginalStatus;
            _tmpOriginalStatus = _cursor.getString(_cursorIndexOfOriginalStatus);
            _item_1.originalStatus = _tmpOriginalStatus;
            final String _tmpCoverPhoto;
            _tmpCoverPhoto = _cursor.getString(_cursorIndexOfCoverPhoto);
            _item_1.coverPhoto = _tmpCoverPhoto;
            final Double _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            }
            _item_1.total = _tmpTotal;
            final String _tmpFormattedTotal;
            _tmpFormattedTotal = _cursor.getString(_cursorIndexOfFormattedTotal);
            _item_1.formattedTotal = _tmpFormattedTotal;
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            _item_1.amount = _tmpAmount;
            final String _tmpComments;
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
            _item_1.comments = _tmpComments;
            final String _tmpFormattedPromotionalOldPrice;
            _tmpFormattedPromotionalOldPrice = _cursor.getString(_cursorIndexOfFormattedPromotionalOldPrice);
            _item_1.formattedPromotionalOldPrice = _tmpFormattedPromotionalOldPrice;
            // is_new goes into a primitive boolean with no null check, so NULL cannot be
            // represented. Any non-zero value becomes true.
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            _item_1.isNew = _tmpIsNew;
            final Long _tmpCartId;
            if (_cursor.isNull(_cursorIndexOfCartId)) {
              _tmpCartId = null;
            } else {
              _tmpCartId = _cursor.getLong(_cursorIndexOfCartId);
            }
            _item_1.cartId = _tmpCartId;
            final Long _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            }
            _item_1.orderId = _tmpOrderId;
            final Long _tmpItemsId;
            if (_cursor.isNull(_cursorIndexOfItemsId)) {
              _tmpItemsId = null;
            } else {
              _tmpItemsId = _cursor.getLong(_cursorIndexOfItemsId);
            }
            _item_1.itemsId = _tmpItemsId;
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item_1.timestamp = _tmpTimestamp;
            // The PizzaSetting decided above is attached last, after the Item's own columns.
            _item_1.pizzaSetting = _tmpProduct;
            // Rows are appended in cursor order, and the query has no ORDER BY, so the order of
            // sub-items within a list follows what SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed whether or not mapping throws.
      _cursor.close();
    }
  }

  /**
   * Loads options for a map keyed by property uid, matching option rows on properties_id. Called
   * from the property fetcher after all property rows of a batch have been read, with the same
   * empty-map, batching and null-key rules as the item fetcher.
   */
  private void __fetchRelationshipoptionAscomDeliveryDirtoModelEntityOption(
      ArrayMap<Long, ArrayList<Option>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999
    if (_map.size() > 999) {
      // Batches of at most 999 keys share their list objects with _map, so recursive calls fill
      // the caller's option lists directly.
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
      // Sends the final partial batch. An exact multiple of 999 leaves nothing here.
      if (_tmpIndex > 0) {
        __fetchRelationshipoptionAscomDeliveryDirtoModelEntityOption(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twelve columns are selected by name. The option's id is read as a string, while uid,
    // properties_id, order_id and view_order are numbers.
    _stringBuilder.append("SELECT `uid`,`id`,`name`,`price`,`amount`,`max_choices`,`min_choices`,`description`,`status`,`properties_id`,`order_id`,`view_order` FROM `option` WHERE `properties_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    final Set<Long> _mapKeySet = _map.keySet();
    int _argIndex = 1;
    // One placeholder per property uid. A null uid is bound as NULL and matches no option.
    for (Long _item : _mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = database.query(_stmt);
    try {
      // Without a properties_id column the method returns, leaving every option list empty.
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
      // Each option row is appended to the list of its property uid. Rows with NULL properties_id
      // are skipped.
      while(_cursor.moveToNext()) {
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
            _item_1.uid = _tmpUid;
            final String _tmpId;
            // id is read with getString, so option ids keep any non-numeric form they have.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.id = _tmpId;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.name = _tmpName;
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            _item_1.price = _tmpPrice;
            final Integer _tmpAmount;
            // amount, maxChoices and minChoices are nullable Integers. NULL stays null instead of
            // becoming 0.
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            _item_1.amount = _tmpAmount;
            final Integer _tmpMaxChoices;
            if (_cursor.isNull(_cursorIndexOfMaxChoices)) {
              _tmpMaxChoices = null;
            } else {
              _tmpMaxChoices = _cursor.getInt(_cursorIndexOfMaxChoices);
            }
            _item_1.maxChoices = _tmpMaxChoices;
            final Integer _tmpMinChoices;
            if (_cursor.isNull(_cursorIndexOfMinChoices)) {
              _tmpMinChoices = null;
            } else {
              _tmpMinChoices = _cursor.getInt(_cursorIndexOfMinChoices);
            }
            _item_1.minChoices = _tmpMinChoices;
            final String _tmpDescription_1;
            _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription);
            _item_1.description = _tmpDescription_1;
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item_1.status = _tmpStatus;
            final Long _tmpPropertiesId;
            if (_cursor.isNull(_cursorIndexOfPropertiesId)) {
              _tmpPropertiesId = null;
            } else {
              _tmpPropertiesId = _cursor.getLong(_cursorIndexOfPropertiesId);
            }
            _item_1.propertiesId = _tmpPropertiesId;
            final Long _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            }
            _item_1.orderId = _tmpOrderId;
            // view_order is read as a nullable Long. No sorting happens here, so list order
            // follows the cursor.
            final Long _tmpViewOrder;
            if (_cursor.isNull(_cursorIndexOfViewOrder)) {
              _tmpViewOrder = null;
            } else {
              _tmpViewOrder = _cursor.getLong(_cursorIndexOfViewOrder);
            }
            _item_1.viewOrder = _tmpViewOrder;
            // Appends to the list that the property fetcher already placed on its
            // PropertyWithOptions, so the options appear there without another assignment.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed on every path out of the try block.
      _cursor.close();
    }
  }

  /**
   * Loads properties for a map keyed by item uid, matching property rows on items_id. Each
   * property is wrapped in a PropertyWithOptions, and the options for all properties of the batch
   * are loaded afterwards, keyed by property uid. The option lists are attached to the wrappers
   * before they are filled, in the same pattern as the cart items.
   */
  private void __fetchRelationshippropertyAscomDeliveryDirtoModelEntityWrapperPropertyWithOptions(
      ArrayMap<Long, ArrayList<PropertyWithOptions>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999
    if (_map.size() > 999) {
      // Batching at 999 keys works as in the other fetchers. Each batch also runs its own option
      // load at the end.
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
    // Eleven property columns are selected. items_id serves both as the grouping key and as a
    // field of the Property.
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
    final Cursor _cursor = database.query(_stmt);
    try {
      // A missing items_id column ends the method early. No properties are added and no option
      // query runs.
      final int _itemKeyIndex = _cursor.getColumnIndex("items_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Gathers one list per property uid while the rows are read. The options query runs once
      // after the loop for the whole batch, and again per 999 uids if there are more.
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
            // A row with every column NULL would give a wrapper whose property is null. Rows
            // reaching here have a non-NULL items_id, since it is the same column as the key, so
            // this branch always builds a Property.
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
              _tmpProperty = new Property();
              final Long _tmpUid;
              if (_cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid = null;
              } else {
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
              }
              _tmpProperty.uid = _tmpUid;
              final String _tmpId;
              // Property id and the two combo choice limits are read as strings, not numbers, and
              // are kept exactly as stored.
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _tmpProperty.id = _tmpId;
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpProperty.name = _tmpName;
              final String _tmpPriceCalculationType;
              _tmpPriceCalculationType = _cursor.getString(_cursorIndexOfPriceCalculationType);
              _tmpProperty.priceCalculationType = _tmpPriceCalculationType;
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              _tmpProperty.description = _tmpDescription;
              final String _tmpChoiceType;
              _tmpChoiceType = _cursor.getString(_cursorIndexOfChoiceType);
              _tmpProperty.choiceType = _tmpChoiceType;
              final String _tmpComboMaxChoices;
              _tmpComboMaxChoices = _cursor.getString(_cursorIndexOfComboMaxChoices);
              _tmpProperty.comboMaxChoices = _tmpComboMaxChoices;
              final String _tmpComboMinChoices;
              _tmpComboMinChoices = _cursor.getString(_cursorIndexOfComboMinChoices);
              _tmpProperty.comboMinChoices = _tmpComboMinChoices;
              final Long _tmpItemsId;
              if (_cursor.isNull(_cursorIndexOfItemsId)) {
                _tmpItemsId = null;
              } else {
                _tmpItemsId = _cursor.getLong(_cursorIndexOfItemsId);
              }
              // itemsId repeats the grouping key as a field, so each Property records which item
              // uid it belongs to.
              _tmpProperty.itemsId = _tmpItemsId;
              final Long _tmpViewOrder;
              if (_cursor.isNull(_cursorIndexOfViewOrder)) {
                _tmpViewOrder = null;
              } else {
                _tmpViewOrder = _cursor.getLong(_cursorIndexOfViewOrder);
              }
              _tmpProperty.viewOrder = _tmpViewOrder;
              final Long _tmpOrderId;
              if (_cursor.isNull(_cursorIndexOfOrderId)) {
                _tmpOrderId = null;
              } else {
                _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
              }
              _tmpProperty.orderId = _tmpOrderId;
            }
            final PropertyWithOptions _item_1;
            _item_1 = new PropertyWithOptions((byte) 0);
            // Options are keyed by the property's uid, and two property rows with the same uid
            // share one list. A NULL uid leaves options unassigned on this wrapper.
            if (!_cursor.isNull(_cursorIndexOfUid)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUid);
              ArrayList<Option> _tmpOptionList = _collectionOption.get(_tmpKey_1);
              if (_tmpOptionList == null) {
                _tmpOptionList = new ArrayList<Option>();
                _collectionOption.put(_tmpKey_1, _tmpOptionList);
              }
              // The empty list is attached now and filled by the option fetcher after the loop,
              // through the same reference.
              _item_1.options = _tmpOptionList;
            }
            // The property may in principle be null, but for rows that reach this point it has
            // been built above.
            _item_1.property = _tmpProperty;
            _tmpRelation.add(_item_1);
          }
        }
      }
      // Runs after the loop, while the property cursor is still open, so options for every
      // property of this batch load in one pass.
      __fetchRelationshipoptionAscomDeliveryDirtoModelEntityOption(_collectionOption);
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each cart's item list from item rows whose cart_id is a key in _map. For each item it
   * registers lists for sub-items and properties keyed by item uid, and loads both after the loop.
   * It is package-private and is the method findWithItemsById calls with its one-entry map.
   */
  void loadItemsForCarts(ArrayMap<Long, ArrayList<ItemWithProperties>> _map) {
    Set<Long> _mapKeySet = _map.keySet();
    // An empty key set means no carts to fill. Returning here also skips the nested loads, so no
    // query runs.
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
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is processed recursively, including its own nested loads, before the next
        // batch starts.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadItemsForCarts(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<ItemWithProperties>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch, if any keys remain after the full ones.
      if(_tmpIndex > 0) {
        loadItemsForCarts(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the same 31 item columns as the sub-item query but filters on cart_id instead of
    // items_id.
    _stringBuilder.append("SELECT `uid`,`id`,`category_id`,`name`,`numeric_price`,`formatted_price`,`type`,`featured_item_type`,`tag`,`title`,`encoded_name`,`description`,`stores_id`,`status`,`original_status`,`cover_photo`,`total`,`formatted_total`,`amount`,`comments`,`formatted_promotional_old_price`,`is_new`,`cart_id`,`order_id`,`items_id`,`timestamp`,`_pizzasetting_id`,`_pizzasetting_number_of_slices`,`_pizzasetting_maximum_flavors`,`_pizzasetting_type`,`_pizzasetting_price_calculation_type` FROM `item` WHERE `cart_id` IN (");
    final int _inputSize = _mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // One argument per cart id. A null id is bound as NULL and matches no item.
    for (Long _item : _mapKeySet) {
      if (_item == null) {
        // marks the argument as bound to NULL
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = database.query(_stmt);
    try {
      // parent key column
      final int _cursorIndexOfCartId = _cursor.getColumnIndex("cart_id");
      // If the cart_id column is missing, the method returns with every cart's list empty and
      // skips both nested loads.
      if (_cursorIndexOfCartId == -1) {
        return;
      }
      // relation fields
      final int _cursorIndexOfItemUid = _cursor.getColumnIndexOrThrow("uid");
      // Every other column is resolved strictly, so a schema mismatch throws here before any row
      // is read.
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
      // cart_id is looked up twice, once with getColumnIndex as the grouping key and once here as
      // the Item field. Both give the same index.
      final int _cursorIndexOfCartId_1 = _cursor.getColumnIndexOrThrow("cart_id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfItemsId = _cursor.getColumnIndexOrThrow("items_id");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      // The five _pizzasetting_ columns are read for the embedded PizzaSetting, with the same
      // rules as in the sub-item fetcher.
      final int _cursorIndexOfPizzaSettingIdForPizzasetting = _cursor.getColumnIndexOrThrow("_pizzasetting_id");
      final int _cursorIndexOfNumberOfSlicesForPizzasetting = _cursor.getColumnIndexOrThrow("_pizzasetting_number_of_slices");
      final int _cursorIndexOfMaximumFlavorsForPizzasetting = _cursor.getColumnIndexOrThrow("_pizzasetting_maximum_flavors");
      final int _cursorIndexOfTypeForPizzasetting = _cursor.getColumnIndexOrThrow("_pizzasetting_type");
      final int _cursorIndexOfPriceCalculationTypeForPizzasetting = _cursor.getColumnIndexOrThrow("_pizzasetting_price_calculation_type");
      // keys for the nested relations, filled below and loaded afterwards
      final ArrayMap<Long, ArrayList<Item>> _collectionItems = new ArrayMap<Long, ArrayList<Item>>();
      // _collectionItems, declared just above, and _collectionProperties are both keyed by item
      // uid. They are filled during the loop and handed to the two fetchers after it.
      final ArrayMap<Long, ArrayList<PropertyWithOptions>> _collectionProperties = new ArrayMap<Long, ArrayList<PropertyWithOptions>>();
      while(_cursor.moveToNext()) {
        // Rows with NULL cart_id are skipped since they belong to no cart in the map.
        if (!_cursor.isNull(_cursorIndexOfCartId)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfCartId);
          // Only rows for carts in this batch are used. A row for another cart has no list and is
          // ignored.
          ArrayList<ItemWithProperties> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ItemWithProperties _tmpChild;
            final Item _tmpAdapted;
            // The Item is null only if all 31 columns are NULL. A row reaching here has a non-NULL
            // cart_id, so an Item is always built.
            if (!(_cursor.isNull(_cursorIndexOfItemUid) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNumericPrice) && _cursor.isNull(_cursorIndexOfFormattedPrice) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfFeaturedItemType) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfEncodedName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfStoresId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfOriginalStatus) && _cursor.isNull(_cursorIndexOfCoverPhoto) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfFormattedTotal) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfFormattedOldPrice) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfCartId_1) && _cursor.isNull(_cursorIndexOfOrderId) && _cursor.isNull(_cursorIndexOfItemsId) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfPizzaSettingIdForPizzasetting) && _cursor.isNull(_cursorIndexOfNumberOfSlicesForPizzasetting) && _cursor.isNull(_cursorIndexOfMaximumFlavorsForPizzasetting) && _cursor.isNull(_cursorIndexOfTypeForPizzasetting) && _cursor.isNull(_cursorIndexOfPriceCalculationTypeForPizzasetting))) {
              final PizzaSetting _tmpPizzaSetting;
              // PizzaSetting is null only when all five of its columns are NULL. Otherwise its two
              // int fields take whatever getInt gives, even for a NULL column.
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
                // Arguments follow the same order as in the sub-item fetcher: id, slices, flavors,
                // type, price calculation type.
                _tmpPizzaSetting = new PizzaSetting(_tmpId_1,_tmpNumberOfSlices,_tmpMaximumFlavors,_tmpType,_tmpPriceCalculationType);
              }
              // The Item's fields are filled one by one from null-checked locals. Only the
              // primitive is_new field lacks a null branch.
              _tmpAdapted = new Item();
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
              // stores_id is an Integer here as in the sub-item fetcher, while most other ids on
              // the row are Longs.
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
              // is_new becomes a primitive boolean. 0 gives false and any other value true, with
              // no null state.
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
              // items_id on a cart item links it to a parent item's uid. The sub-item fetcher
              // matches on this same column when filling ItemWithProperties.items.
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
              // The PizzaSetting is attached last, whether built or null.
              _tmpAdapted.pizzaSetting = _tmpPizzaSetting;
            }  else  {
              _tmpAdapted = null;
            }
            // The wrapper is created even when uid is NULL. In that case neither items nor
            // properties is assigned on it.
            _tmpChild = new ItemWithProperties();
            // Both lists are keyed by the item's uid: sub-items are item rows whose items_id
            // equals it, and properties are property rows whose items_id equals it. Two cart item
            // rows with the same uid would share both lists.
            if (!_cursor.isNull(_cursorIndexOfItemUid)) {
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfItemUid);
              ArrayList<Item> _tmpItemsCollection = _collectionItems.get(_tmpKey_1);
              if (_tmpItemsCollection == null) {
                _tmpItemsCollection = new ArrayList<Item>();
                _collectionItems.put(_tmpKey_1, _tmpItemsCollection);
              }
              // The empty list is attached now and filled later by the sub-item fetcher through
              // the same reference.
              _tmpChild.items = _tmpItemsCollection;
            }
            // The same uid keys the properties map, so an item's properties and sub-items are
            // found by one identifier.
            if (!_cursor.isNull(_cursorIndexOfItemUid)) {
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfItemUid);
              ArrayList<PropertyWithOptions> _tmpPropertiesCollection = _collectionProperties.get(_tmpKey_2);
              if (_tmpPropertiesCollection == null) {
                _tmpPropertiesCollection = new ArrayList<PropertyWithOptions>();
                _collectionProperties.put(_tmpKey_2, _tmpPropertiesCollection);
              }
              // Like items, this list is filled after the loop by the property fetcher, which also
              // attaches options to each property.
              _tmpChild.properties = _tmpPropertiesCollection;
            }
            // The decoded Item is attached alongside its two pending lists.
            _tmpChild.item = _tmpAdapted;
            // Appends to the list that findWithItemsById already placed in its result, so the
            // cart's items appear there without a second assignment.
            _tmpRelation.add(_tmpChild);
          }
        }
      }
      // Sub-items and properties load in this order after the loop. Neither depends on the other,
      // and both run while the item cursor is still open and inside the caller's transaction.
      __fetchRelationshipitemAscomDeliveryDirtoModelEntityItem(_collectionItems);
      __fetchRelationshippropertyAscomDeliveryDirtoModelEntityWrapperPropertyWithOptions(_collectionProperties);
    } finally {
      // The item cursor closes after both nested loads have finished or failed.
      _cursor.close();
    }
  }
}
