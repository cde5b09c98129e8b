/*
 * Stores each Order as one row of the orders table. The order's address, with its user-address and
 * delivery-fee parts, its loyalty program, its member-get-member prize and its voucher are
 * flattened into prefixed columns of that same row. Writes go through two statement adapters built
 * in the constructor, each used inside a transaction. Reads map the cursor field by field and
 * rebuild a nested object only when at least one of its columns is non-null. getOrderWithItemsNow
 * first collects an empty list per order id; fetchRelationshipItems then fills those lists from
 * the item table and hands the item-level lists to an ItemDao_Impl on the same database.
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
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.Item;
import com.ellenia.direto.model.entity.LoyaltyProgram;
import com.ellenia.direto.model.entity.Order;
import com.ellenia.direto.model.entity.PizzaSetting;
import com.ellenia.direto.model.entity.UserAddress;
import com.ellenia.direto.model.entity.Voucher;
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties;
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions;
import com.ellenia.direto.model.relations.OrderWithItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room DAO for the orders table, with the order's items (item.order_id) loaded alongside.
 */
public class OrderDao_Impl implements OrderDao {
  /**
   * The Room database shared with itemDao. Every statement, query and transaction in this class
   * runs on it, so writes here and item reads through itemDao see the same data.
   */
  final RoomDatabase database;

  final DatabaseConverters converters = new DatabaseConverters();

  /**
   * Binds all 102 orders columns of one Order to the INSERT OR REPLACE statement. insert is its
   * only user in this class.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Binds only the id of an Order to the DELETE statement. delete and deleteAll both go through
   * it.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  /** Loads the flavors and properties of the items found here. */
  private final ItemDao_Impl itemDao;

  /**
   * Builds itemDao and both statement adapters once on the given database. Each adapter keeps its
   * SQL and its binding code, so every later write call reuses them rather than building new ones.
   */
  public OrderDao_Impl(RoomDatabase database) {
    this.database = database;
    this.itemDao = new ItemDao_Impl(database);
    // bind below fills every one of the 102 placeholders on every call, including the nested parts
    // that are absent. The statement is shared between calls, so an index left unbound could keep
    // the value bound for an earlier order.
    this.insertionAdapter = new EntityInsertionAdapter<Order>(database) {
      @Override
      public String createQuery() {
        // Columns and placeholders line up one to one: 18 plain order columns, then 48 address
        // columns at 19 to 66 (of which 38 to 43 belong to the user address and 44 to 66 to the
        // delivery fee), 6 loyalty program columns at 67 to 72, 15 member-get-member columns at 73
        // to 87 and 15 voucher columns at 88 to 102. OR REPLACE means an insert whose key matches
        // an existing row replaces the whole row, nested columns included, instead of failing.
        return "INSERT OR REPLACE INTO `orders`(`id`,`status`,`stores_id`,`status_reason`,`created`,`approved_time`,`subtotal`,`delivery_fee`,`delivery_fee_string`,`discount`,`discount_string`,`total`,`registered_document`,`notes`,`scheduled_date`,`order_number`,`payment`,`can_be_repeated`,`_address_uid`,`_address_id`,`_address_street`,`_address_zipcode`,`_address_zip_code`,`_address_number`,`_address_complement`,`_address_city`,`_address_state`,`_address_neighborhood`,`_address_lat`,`_address_lng`,`_address_geo_lat`,`_address_geo_lng`,`_address_is_takeout`,`_address_simple_formatted_address`,`_address_availability_area`,`_address__selected_at_store`,`_address_timestamp`,`_address__user_address_uid`,`_address__user_address_id`,`_address__user_address_users_id`,`_address__user_address_stores_id`,`_address__user_address_addresses_id`,`_address__user_address_description`,`_address__delivery_fee_id`,`_address__delivery_fee_price`,`_address__delivery_fee_price_percent`,`_address__delivery_fee_price_type`,`_address__delivery_fee_min_price`,`_address__delivery_fee_max_price`,`_address__delivery_fee_min_radius`,`_address__delivery_fee_max_radius`,`_address__delivery_fee_min_waiting_time`,`_address__delivery_fee_max_waiting_time`,`_address__delivery_fee_name`,`_address__delivery_fee_polygon`,`_address__delivery_fee_store_id`,`_address__delivery_fee_store_lat`,`_address__delivery_fee_store_lng`,`_address__delivery_fee_formatted_price`,`_address__delivery_fee_type`,`_address__delivery_fee_center_lat`,`_address__delivery_fee_center_lng`,`_address__delivery_fee_radius`,`_address__delivery_fee_dynamic_price_value`,`_address__delivery_fee_dynamic_price_start`,`_address__delivery_fee_dynamic_price_end`,`_loyaltyprogram_benefit_type`,`_loyaltyprogram_base_count_type`,`_loyaltyprogram_benefit_value`,`_loyaltyprogram_value_base_count`,`_loyaltyprogram_description`,`_loyaltyprogram_status`,`_member_get_member_uid`,`_member_get_member_id`,`_member_get_member_code`,`_member_get_member_description`,`_member_get_member_value`,`_member_get_member_value_text`,`_member_get_member_is_fixed`,`_member_get_member_is_percent`,`_member_get_member_is_shipping`,`_member_get_member_is_custom`,`_member_get_member_type`,`_member_get_member_min_order`,`_member_get_member_apply_to`,`_member_get_member_apply_to_json`,`_member_get_member_applied`,`_voucher_uid`,`_voucher_id`,`_voucher_code`,`_voucher_description`,`_voucher_value`,`_voucher_value_text`,`_voucher_is_fixed`,`_voucher_is_percent`,`_voucher_is_shipping`,`_voucher_is_custom`,`_voucher_type`,`_voucher_min_order`,`_voucher_apply_to`,`_voucher_apply_to_json`,`_voucher_applied`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // Statement indexes are 1-based and follow the column list above. Adding or moving a
        // column means shifting every later index here, in the null blocks and in the reads
        // further down. Each nullable field gets an explicit bindNull instead of being skipped.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.statusString == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.statusString);
        }
        if (value.storeId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.storeId);
        }
        if (value.statusReason == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.statusReason);
        }
        if (value.createdString == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.createdString);
        }
        if (value.approvedTimeString == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.approvedTimeString);
        }
        if (value.subtotal == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.subtotal);
        }
        if (value.deliveryFeeDouble == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.deliveryFeeDouble);
        }
        if (value.deliveryFeeString == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.deliveryFeeString);
        }
        if (value.discountDouble == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.discountDouble);
        }
        if (value.discountString == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.discountString);
        }
        if (value.total == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.total);
        }
        if (value.registeredDocument == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.registeredDocument);
        }
        if (value.notes == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.notes);
        }
        if (value.scheduleDateString == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.scheduleDateString);
        }
        if (value.orderNumber == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.orderNumber);
        }
        if (value.payment == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.payment);
        }
        // Nullable Booleans are stored as 1 or 0, and null stays NULL. For example,
        // canBeRepeatedOp = true binds 1 at index 18, false binds 0 and null binds NULL, which the
        // reads turn back into true, false and null.
        final Integer _tmp1 = value.canBeRepeatedOp == null ? null : (value.canBeRepeatedOp ? 1 : 0);
        if (_tmp1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp1);
        }
        // The address is flattened into this same row under _address_ prefixes; this statement
        // writes to no separate address table. Its own fields fill 19 to 37, before the two nested
        // parts.
        final Address _address = value.address;
        if (_address != null) {
          if (_address.uid == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _address.uid);
          }
          if (_address.id == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _address.id);
          }
          if (_address.street == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _address.street);
          }
          if (_address.zipcode == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _address.zipcode);
          }
          if (_address.zipCode == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _address.zipCode);
          }
          if (_address.number == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _address.number);
          }
          if (_address.complement == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _address.complement);
          }
          if (_address.city == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _address.city);
          }
          if (_address.state == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _address.state);
          }
          if (_address.neighborhood == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _address.neighborhood);
          }
          if (_address.lat == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _address.lat);
          }
          if (_address.lng == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _address.lng);
          }
          if (_address.geoLat == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _address.geoLat);
          }
          if (_address.geoLng == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _address.geoLng);
          }
          // isTakeout is bound as an integer and read back with getInt, so whatever number it
          // holds comes back unchanged rather than being turned into 0 or 1 like the Boolean
          // flags.
          if (_address.isTakeout == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _address.isTakeout);
          }
          if (_address.simpleFormattedAddress == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _address.simpleFormattedAddress);
          }
          // availabilityArea is a Boolean flag and follows the 1, 0 or NULL rule, unlike isTakeout
          // just above.
          final Integer _tmp2 = _address.availabilityArea == null ? null : (_address.availabilityArea ? 1 : 0);
          if (_tmp2 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmp2);
          }
          // selectedAtStore has no null branch, so every Order that has an address writes a value
          // into column 36. That single non-null column is enough for the reads below to rebuild a
          // non-null Address, even if every other address field was null.
          stmt.bindLong(36, _address.selectedAtStore);
          if (_address.timestamp == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _address.timestamp);
          }
          // The user address nested in the address takes columns 38 to 43 under the
          // _address__user_address_ prefix. Its ids are bound as longs and its description as a
          // string.
          final UserAddress _addressUserAddress = _address.userAddress;
          if (_addressUserAddress != null) {
            if (_addressUserAddress.uid == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindLong(38, _addressUserAddress.uid);
            }
            if (_addressUserAddress.id == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindLong(39, _addressUserAddress.id);
            }
            if (_addressUserAddress.usersId == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindLong(40, _addressUserAddress.usersId);
            }
            if (_addressUserAddress.storesId == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindLong(41, _addressUserAddress.storesId);
            }
            if (_addressUserAddress.addressesId == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindLong(42, _addressUserAddress.addressesId);
            }
            if (_addressUserAddress.description == null) {
              stmt.bindNull(43);
            } else {
              stmt.bindString(43, _addressUserAddress.description);
            }
          } else {
            // No user address: its six slots are still bound, as NULL. The reads then see all six
            // as NULL and set userAddress to null.
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
            stmt.bindNull(42);
            stmt.bindNull(43);
          }
          // The delivery fee nested in the address fills 44 to 66. Prices, percentages,
          // coordinates, radius and dynamic price value go in as doubles; ids, min/max radius and
          // waiting times as longs; priceType, name, polygon, formattedPrice, type and the dynamic
          // price start and end as strings.
          final DeliveryFee _addressDeliveryFee = _address.deliveryFee;
          if (_addressDeliveryFee != null) {
            if (_addressDeliveryFee.id == null) {
              stmt.bindNull(44);
            } else {
              stmt.bindLong(44, _addressDeliveryFee.id);
            }
            if (_addressDeliveryFee.price == null) {
              stmt.bindNull(45);
            } else {
              stmt.bindDouble(45, _addressDeliveryFee.price);
            }
            if (_addressDeliveryFee.pricePercent == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindDouble(46, _addressDeliveryFee.pricePercent);
            }
            if (_addressDeliveryFee.priceType == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindString(47, _addressDeliveryFee.priceType);
            }
            if (_addressDeliveryFee.minPrice == null) {
              stmt.bindNull(48);
            } else {
              stmt.bindDouble(48, _addressDeliveryFee.minPrice);
            }
            if (_addressDeliveryFee.maxPrice == null) {
              stmt.bindNull(49);
            } else {
              stmt.bindDouble(49, _addressDeliveryFee.maxPrice);
            }
            if (_addressDeliveryFee.minRadius == null) {
              stmt.bindNull(50);
            } else {
              stmt.bindLong(50, _addressDeliveryFee.minRadius);
            }
            if (_addressDeliveryFee.maxRadius == null) {
              stmt.bindNull(51);
            } else {
              stmt.bindLong(51, _addressDeliveryFee.maxRadius);
            }
            if (_addressDeliveryFee.minWaitingTime == null) {
              stmt.bindNull(52);
            } else {
              stmt.bindLong(52, _addressDeliveryFee.minWaitingTime);
            }
            if (_addressDeliveryFee.maxWaitingTime == null) {
              stmt.bindNull(53);
            } else {
              stmt.bindLong(53, _addressDeliveryFee.maxWaitingTime);
            }
            if (_addressDeliveryFee.name == null) {
              stmt.bindNull(54);
            } else {
              stmt.bindString(54, _addressDeliveryFee.name);
            }
            if (_addressDeliveryFee.polygon == null) {
              stmt.bindNull(55);
            } else {
              stmt.bindString(55, _addressDeliveryFee.polygon);
            }
            if (_addressDeliveryFee.storeId == null) {
              stmt.bindNull(56);
            } else {
              stmt.bindLong(56, _addressDeliveryFee.storeId);
            }
            if (_addressDeliveryFee.storeLat == null) {
              stmt.bindNull(57);
            } else {
              stmt.bindDouble(57, _addressDeliveryFee.storeLat);
            }
            if (_addressDeliveryFee.storeLng == null) {
              stmt.bindNull(58);
            } else {
              stmt.bindDouble(58, _addressDeliveryFee.storeLng);
            }
            if (_addressDeliveryFee.formattedPrice == null) {
              stmt.bindNull(59);
            } else {
              stmt.bindString(59, _addressDeliveryFee.formattedPrice);
            }
            if (_addressDeliveryFee.type == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindString(60, _addressDeliveryFee.type);
            }
            if (_addressDeliveryFee.centerLat == null) {
              stmt.bindNull(61);
            } else {
              stmt.bindDouble(61, _addressDeliveryFee.centerLat);
            }
            if (_addressDeliveryFee.centerLng == null) {
              stmt.bindNull(62);
            } else {
              stmt.bindDouble(62, _addressDeliveryFee.centerLng);
            }
            if (_addressDeliveryFee.radius == null) {
              stmt.bindNull(63);
            } else {
              stmt.bindDouble(63, _addressDeliveryFee.radius);
            }
            if (_addressDeliveryFee.dynamicPriceValue == null) {
              stmt.bindNull(64);
            } else {
              stmt.bindDouble(64, _addressDeliveryFee.dynamicPriceValue);
            }
            if (_addressDeliveryFee.dynamicPriceStart == null) {
              stmt.bindNull(65);
            } else {
              stmt.bindString(65, _addressDeliveryFee.dynamicPriceStart);
            }
            if (_addressDeliveryFee.dynamicPriceEnd == null) {
              stmt.bindNull(66);
            } else {
              stmt.bindString(66, _addressDeliveryFee.dynamicPriceEnd);
            }
          } else {
            // No delivery fee: 44 to 66 are bound NULL. The address itself can still be stored,
            // and it reads back with a null deliveryFee.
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
          }
        } else {
          // No address at all: slots 19 to 66 are bound NULL, nested parts included. The reads see
          // all 48 as NULL and give back a null address rather than an empty one.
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
        }
        // The loyalty program is read through getters rather than fields and fills 67 to 72.
        // benefitValue is stored as a string, while valueBaseCount is stored as a double.
        final LoyaltyProgram _loyaltyprogram = value.loyaltyProgram;
        if (_loyaltyprogram != null) {
          if (_loyaltyprogram.getBenefitTypeString() == null) {
            stmt.bindNull(67);
          } else {
            stmt.bindString(67, _loyaltyprogram.getBenefitTypeString());
          }
          if (_loyaltyprogram.getBaseCountTypeString() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindString(68, _loyaltyprogram.getBaseCountTypeString());
          }
          if (_loyaltyprogram.getBenefitValue() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _loyaltyprogram.getBenefitValue());
          }
          if (_loyaltyprogram.getValueBaseCount() == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindDouble(70, _loyaltyprogram.getValueBaseCount());
          }
          if (_loyaltyprogram.getDescription() == null) {
            stmt.bindNull(71);
          } else {
            stmt.bindString(71, _loyaltyprogram.getDescription());
          }
          if (_loyaltyprogram.getStatus() == null) {
            stmt.bindNull(72);
          } else {
            stmt.bindString(72, _loyaltyprogram.getStatus());
          }
        } else {
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
        }
        // The member-get-member prize is a Voucher, so it has the same 15 fields in the same order
        // as the voucher at 88 to 102. Only the column prefix and the index offset of 15 differ.
        final Voucher _memberGetMember = value.memberGetMember;
        if (_memberGetMember != null) {
          if (_memberGetMember.uid == null) {
            stmt.bindNull(73);
          } else {
            stmt.bindLong(73, _memberGetMember.uid);
          }
          if (_memberGetMember.id == null) {
            stmt.bindNull(74);
          } else {
            stmt.bindLong(74, _memberGetMember.id);
          }
          if (_memberGetMember.code == null) {
            stmt.bindNull(75);
          } else {
            stmt.bindString(75, _memberGetMember.code);
          }
          if (_memberGetMember.description == null) {
            stmt.bindNull(76);
          } else {
            stmt.bindString(76, _memberGetMember.description);
          }
          if (_memberGetMember.value == null) {
            stmt.bindNull(77);
          } else {
            stmt.bindDouble(77, _memberGetMember.value);
          }
          if (_memberGetMember.valueText == null) {
            stmt.bindNull(78);
          } else {
            stmt.bindString(78, _memberGetMember.valueText);
          }
          final Integer _tmp3 = _memberGetMember.isFixed == null ? null : (_memberGetMember.isFixed ? 1 : 0);
          if (_tmp3 == null) {
            stmt.bindNull(79);
          } else {
            stmt.bindLong(79, _tmp3);
          }
          final Integer _tmp4 = _memberGetMember.isPercent == null ? null : (_memberGetMember.isPercent ? 1 : 0);
          if (_tmp4 == null) {
            stmt.bindNull(80);
          } else {
            stmt.bindLong(80, _tmp4);
          }
          final Integer _tmp5 = _memberGetMember.isShipping == null ? null : (_memberGetMember.isShipping ? 1 : 0);
          if (_tmp5 == null) {
            stmt.bindNull(81);
          } else {
            stmt.bindLong(81, _tmp5);
          }
          final Integer _tmp6 = _memberGetMember.isCustom == null ? null : (_memberGetMember.isCustom ? 1 : 0);
          if (_tmp6 == null) {
            stmt.bindNull(82);
          } else {
            stmt.bindLong(82, _tmp6);
          }
          if (_memberGetMember.type == null) {
            stmt.bindNull(83);
          } else {
            stmt.bindString(83, _memberGetMember.type);
          }
          if (_memberGetMember.minOrder == null) {
            stmt.bindNull(84);
          } else {
            stmt.bindDouble(84, _memberGetMember.minOrder);
          }
          if (_memberGetMember.applyTo == null) {
            stmt.bindNull(85);
          } else {
            stmt.bindString(85, _memberGetMember.applyTo);
          }
          // applyToJson is turned into text by DatabaseConverters.toJson and bound as NULL when
          // that returns null. The reads turn the text back with DatabaseConverters.fromJson.
          final String _tmp7 = DatabaseConverters.toJson(_memberGetMember.applyToJson);
          if (_tmp7 == null) {
            stmt.bindNull(86);
          } else {
            stmt.bindString(86, _tmp7);
          }
          // applied follows the same 1, 0 or NULL rule as isFixed, isPercent, isShipping and
          // isCustom.
          final Integer _tmp8 = _memberGetMember.applied == null ? null : (_memberGetMember.applied ? 1 : 0);
          if (_tmp8 == null) {
            stmt.bindNull(87);
          } else {
            stmt.bindLong(87, _tmp8);
          }
        } else {
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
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
        }
        // The voucher block repeats the member-get-member one with every index shifted by 15. For
        // example, code is bound at 90 here and at 75 there, and applied at 102 here and at 87
        // there.
        final Voucher _voucher = value.voucher;
        if (_voucher != null) {
          if (_voucher.uid == null) {
            stmt.bindNull(88);
          } else {
            stmt.bindLong(88, _voucher.uid);
          }
          if (_voucher.id == null) {
            stmt.bindNull(89);
          } else {
            stmt.bindLong(89, _voucher.id);
          }
          if (_voucher.code == null) {
            stmt.bindNull(90);
          } else {
            stmt.bindString(90, _voucher.code);
          }
          if (_voucher.description == null) {
            stmt.bindNull(91);
          } else {
            stmt.bindString(91, _voucher.description);
          }
          if (_voucher.value == null) {
            stmt.bindNull(92);
          } else {
            stmt.bindDouble(92, _voucher.value);
          }
          if (_voucher.valueText == null) {
            stmt.bindNull(93);
          } else {
            stmt.bindString(93, _voucher.valueText);
          }
          final Integer _tmp9 = _voucher.isFixed == null ? null : (_voucher.isFixed ? 1 : 0);
          if (_tmp9 == null) {
            stmt.bindNull(94);
          } else {
            stmt.bindLong(94, _tmp9);
          }
          final Integer _tmp10 = _voucher.isPercent == null ? null : (_voucher.isPercent ? 1 : 0);
          if (_tmp10 == null) {
            stmt.bindNull(95);
          } else {
            stmt.bindLong(95, _tmp10);
          }
          final Integer _tmp11 = _voucher.isShipping == null ? null : (_voucher.isShipping ? 1 : 0);
          if (_tmp11 == null) {
            stmt.bindNull(96);
          } else {
            stmt.bindLong(96, _tmp11);
          }
          final Integer _tmp12 = _voucher.isCustom == null ? null : (_voucher.isCustom ? 1 : 0);
          if (_tmp12 == null) {
            stmt.bindNull(97);
          } else {
            stmt.bindLong(97, _tmp12);
          }
          if (_voucher.type == null) {
            stmt.bindNull(98);
          } else {
            stmt.bindString(98, _voucher.type);
          }
          if (_voucher.minOrder == null) {
            stmt.bindNull(99);
          } else {
            stmt.bindDouble(99, _voucher.minOrder);
          }
          if (_voucher.applyTo == null) {
            stmt.bindNull(100);
          } else {
            stmt.bindString(100, _voucher.applyTo);
          }
          final String _tmp13 = DatabaseConverters.toJson(_voucher.applyToJson);
          if (_tmp13 == null) {
            stmt.bindNull(101);
          } else {
            stmt.bindString(101, _tmp13);
          }
          final Integer _tmp14 = _voucher.applied == null ? null : (_voucher.applied ? 1 : 0);
          if (_tmp14 == null) {
            stmt.bindNull(102);
          } else {
            stmt.bindLong(102, _tmp14);
          }
        } else {
          // No voucher: the last 15 slots, 88 to 102, are bound NULL. Because OR REPLACE swaps the
          // whole row, re-inserting an order without a voucher clears any voucher the stored row
          // had.
          stmt.bindNull(88);
          stmt.bindNull(89);
          stmt.bindNull(90);
          stmt.bindNull(91);
          stmt.bindNull(92);
          stmt.bindNull(93);
          stmt.bindNull(94);
          stmt.bindNull(95);
          stmt.bindNull(96);
          stmt.bindNull(97);
          stmt.bindNull(98);
          stmt.bindNull(99);
          stmt.bindNull(100);
          stmt.bindNull(101);
          stmt.bindNull(102);
        }
      }
    };
    // Deletes use only this adapter. It is built with the database and reused like the insertion
    // one.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Order>(database) {
      @Override
      public String createQuery() {
        // Matches on id alone; no other field of the passed Order is compared.
        return "DELETE FROM `orders` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // In SQL, id = NULL is never true, so an Order with a null id deletes nothing.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
  }

  /**
   * Inserts any number of orders in one transaction, so either all rows are written or, if one
   * fails, none are. Zero orders writes nothing and returns an empty list.
   */
  @Override
  public List<Long> insert(Order... order) {
    database.beginTransaction();
    try {
      // Returns the rowid of each inserted row, in the order the orders were passed.
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(order);
      // Marking success is what lets endTransaction commit. An exception skips this line, and
      // endTransaction then rolls back. delete, deleteAll and replace follow the same pattern.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(Order order) {
    database.beginTransaction();
    try {
      // Deletes by id through the adapter. The number of rows removed is not passed back, so a
      // caller cannot tell whether a row matched.
      deletionAdapter.handle(order);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<Order> orders) {
    database.beginTransaction();
    try {
      // All deletions share one transaction. An empty list deletes nothing but still opens and
      // commits it.
      deletionAdapter.handleMultiple(orders);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void replace(Order old, Order order) {
    database.beginTransaction();
    try {
      // The interface's default replace runs inside this transaction. If any step of it throws,
      // setTransactionSuccessful is skipped and none of its changes to the table are kept.
      OrderDao.DefaultImpls.replace(this, old, order);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<OrderWithItems>> getOrdersWithItems(long storeId) {
    // created is a text column, so DESC orders rows by comparing the stored strings. Newest first
    // holds only as far as the stored text sorts in date order.
    final String _sql = "SELECT * FROM orders WHERE stores_id = ? ORDER BY created DESC";
    // The second argument is the number of bind arguments. RoomSQLiteQuery.acquire takes the
    // statement from Room's shared pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storeId);
    // Nothing is read here. The statement, with storeId bound at position 1, is handed to
    // OrderWithItemsLiveData, and that object's LiveData is returned.
    return new OrderWithItemsLiveData(this, _statement).getLiveData();
  }

  @Override
  public LiveData<OrderWithItems> getOrderWithItems(long orderId) {
    // LIMIT 1 keeps the result to at most one row.
    final String _sql = "SELECT * FROM orders WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    // Same hand-off as getOrdersWithItems, but through the Single variant, whose LiveData carries
    // one OrderWithItems rather than a list.
    return new OrderWithItemsLiveData.Single(this, _statement).getLiveData();
  }

  /**
   * Reads the order and its items on the calling thread and returns them at once.
   * RoomDatabase.query refuses to run on the main thread unless the database was built to allow
   * main-thread queries, so callers need a background thread.
   */
  @Override
  public OrderWithItems getOrderWithItemsNow(long orderId) {
    final String _sql = "SELECT * FROM orders WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    // The order row and its item rows come from separate queries. The transaction makes both reads
    // see one state of the database, so no write can land between them.
    database.beginTransaction();
    try {
      final Cursor _cursor = database.query(_statement);
      try {
        // Maps an order id to the list that will receive that order's items. It gets an empty list
        // while the order row is read and is then filled by fetchRelationshipItems.
        final ArrayMap<Long, ArrayList<ItemWithProperties>> _collectionItems = new ArrayMap<Long, ArrayList<ItemWithProperties>>();
        // Column positions are looked up by name once per query. getColumnIndexOrThrow throws if a
        // name is missing from the result, so a table without one of these columns fails here
        // instead of reading from the wrong position.
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
        final int _cursorIndexOfStoresId = _cursor.getColumnIndexOrThrow("stores_id");
        final int _cursorIndexOfStatusReason = _cursor.getColumnIndexOrThrow("status_reason");
        final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
        final int _cursorIndexOfApprovedTime = _cursor.getColumnIndexOrThrow("approved_time");
        final int _cursorIndexOfSubtotal = _cursor.getColumnIndexOrThrow("subtotal");
        final int _cursorIndexOfDeliveryFee = _cursor.getColumnIndexOrThrow("delivery_fee");
        final int _cursorIndexOfDeliveryFeeString = _cursor.getColumnIndexOrThrow("delivery_fee_string");
        final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
        final int _cursorIndexOfDiscountString = _cursor.getColumnIndexOrThrow("discount_string");
        final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
        final int _cursorIndexOfRegisteredDocument = _cursor.getColumnIndexOrThrow("registered_document");
        final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
        final int _cursorIndexOfScheduledDate = _cursor.getColumnIndexOrThrow("scheduled_date");
        final int _cursorIndexOfOrderNumber = _cursor.getColumnIndexOrThrow("order_number");
        final int _cursorIndexOfPayment = _cursor.getColumnIndexOrThrow("payment");
        final int _cursorIndexOfCanBeRepeated = _cursor.getColumnIndexOrThrow("can_be_repeated");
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
        final int _cursorIndexOfLoyaltyprogramBenefitType = _cursor.getColumnIndexOrThrow("_loyaltyprogram_benefit_type");
        final int _cursorIndexOfLoyaltyprogramBaseCountType = _cursor.getColumnIndexOrThrow("_loyaltyprogram_base_count_type");
        final int _cursorIndexOfLoyaltyprogramBenefitValue = _cursor.getColumnIndexOrThrow("_loyaltyprogram_benefit_value");
        final int _cursorIndexOfLoyaltyprogramValueBaseCount = _cursor.getColumnIndexOrThrow("_loyaltyprogram_value_base_count");
        final int _cursorIndexOfLoyaltyprogramDescription = _cursor.getColumnIndexOrThrow("_loyaltyprogram_description");
        final int _cursorIndexOfLoyaltyprogramStatus = _cursor.getColumnIndexOrThrow("_loyaltyprogram_status");
        final int _cursorIndexOfMemberGetMemberUid = _cursor.getColumnIndexOrThrow("_member_get_member_uid");
        final int _cursorIndexOfMemberGetMemberId = _cursor.getColumnIndexOrThrow("_member_get_member_id");
        final int _cursorIndexOfMemberGetMemberCode = _cursor.getColumnIndexOrThrow("_member_get_member_code");
        final int _cursorIndexOfMemberGetMemberDescription = _cursor.getColumnIndexOrThrow("_member_get_member_description");
        final int _cursorIndexOfMemberGetMemberValue = _cursor.getColumnIndexOrThrow("_member_get_member_value");
        final int _cursorIndexOfMemberGetMemberValueText = _cursor.getColumnIndexOrThrow("_member_get_member_value_text");
        final int _cursorIndexOfMemberGetMemberIsFixed = _cursor.getColumnIndexOrThrow("_member_get_member_is_fixed");
        final int _cursorIndexOfMemberGetMemberIsPercent = _cursor.getColumnIndexOrThrow("_member_get_member_is_percent");
        final int _cursorIndexOfMemberGetMemberIsShipping = _cursor.getColumnIndexOrThrow("_member_get_member_is_shipping");
        final int _cursorIndexOfMemberGetMemberIsCustom = _cursor.getColumnIndexOrThrow("_member_get_member_is_custom");
        final int _cursorIndexOfMemberGetMemberType = _cursor.getColumnIndexOrThrow("_member_get_member_type");
        final int _cursorIndexOfMemberGetMemberMinOrder = _cursor.getColumnIndexOrThrow("_member_get_member_min_order");
        final int _cursorIndexOfMemberGetMemberApplyTo = _cursor.getColumnIndexOrThrow("_member_get_member_apply_to");
        final int _cursorIndexOfMemberGetMemberApplyToJson = _cursor.getColumnIndexOrThrow("_member_get_member_apply_to_json");
        final int _cursorIndexOfMemberGetMemberApplied = _cursor.getColumnIndexOrThrow("_member_get_member_applied");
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
        final OrderWithItems _result;
        // moveToFirst is false on an empty result, which leads to the null result below.
        if(_cursor.moveToFirst()) {
          final Order _order;
          _order = new Order();
          _order.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
          // Text columns are read straight with getString, which gives null for a NULL column.
          // Numeric columns need the isNull check because getLong, getInt and getDouble return
          // primitives and cannot express null.
          _order.statusString = _cursor.getString(_cursorIndexOfStatus);
          _order.storeId = _cursor.isNull(_cursorIndexOfStoresId) ? null : _cursor.getLong(_cursorIndexOfStoresId);
          _order.statusReason = _cursor.getString(_cursorIndexOfStatusReason);
          _order.createdString = _cursor.getString(_cursorIndexOfCreated);
          _order.approvedTimeString = _cursor.getString(_cursorIndexOfApprovedTime);
          _order.subtotal = _cursor.isNull(_cursorIndexOfSubtotal) ? null : _cursor.getDouble(_cursorIndexOfSubtotal);
          _order.deliveryFeeDouble = _cursor.isNull(_cursorIndexOfDeliveryFee) ? null : _cursor.getDouble(_cursorIndexOfDeliveryFee);
          _order.deliveryFeeString = _cursor.getString(_cursorIndexOfDeliveryFeeString);
          _order.discountDouble = _cursor.isNull(_cursorIndexOfDiscount) ? null : _cursor.getDouble(_cursorIndexOfDiscount);
          _order.discountString = _cursor.getString(_cursorIndexOfDiscountString);
          _order.total = _cursor.isNull(_cursorIndexOfTotal) ? null : _cursor.getDouble(_cursorIndexOfTotal);
          _order.registeredDocument = _cursor.getString(_cursorIndexOfRegisteredDocument);
          _order.notes = _cursor.getString(_cursorIndexOfNotes);
          _order.scheduleDateString = _cursor.getString(_cursorIndexOfScheduledDate);
          // order_number is read as an int, though it was bound with bindLong. The stored value
          // must fit an Integer to come back unchanged.
          _order.orderNumber = _cursor.isNull(_cursorIndexOfOrderNumber) ? null : _cursor.getInt(_cursorIndexOfOrderNumber);
          _order.payment = _cursor.getString(_cursorIndexOfPayment);
          // Any non-zero stored value reads as true, so 1 or 2 both give true, only 0 gives false,
          // and NULL gives null.
          _order.canBeRepeatedOp = _cursor.isNull(_cursorIndexOfCanBeRepeated) ? null : _cursor.getInt(_cursorIndexOfCanBeRepeated) != 0;
          // The address is rebuilt when at least one of its 48 columns is non-null; with all NULL
          // it stays null. Example: if _address__delivery_fee_price is the only non-null address
          // column, the order gets an Address with empty own fields, a null userAddress and a
          // DeliveryFee holding just that price.
          if (!(_cursor.isNull(_cursorIndexOfAddressUid) && _cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfAddressStreet) && _cursor.isNull(_cursorIndexOfAddressZipcode) && _cursor.isNull(_cursorIndexOfAddressZipCode) && _cursor.isNull(_cursorIndexOfAddressNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressCity) && _cursor.isNull(_cursorIndexOfAddressState) && _cursor.isNull(_cursorIndexOfAddressNeighborhood) && _cursor.isNull(_cursorIndexOfAddressLat) && _cursor.isNull(_cursorIndexOfAddressLng) && _cursor.isNull(_cursorIndexOfAddressGeoLat) && _cursor.isNull(_cursorIndexOfAddressGeoLng) && _cursor.isNull(_cursorIndexOfAddressIsTakeout) && _cursor.isNull(_cursorIndexOfAddressSimpleFormattedAddress) && _cursor.isNull(_cursorIndexOfAddressAvailabilityArea) && _cursor.isNull(_cursorIndexOfAddressSelectedAtStore) && _cursor.isNull(_cursorIndexOfAddressTimestamp) && _cursor.isNull(_cursorIndexOfAddressUserAddressUid) && _cursor.isNull(_cursorIndexOfAddressUserAddressId) && _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) && _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) && _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfAddressUserAddressDescription) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeName) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd))) {
            final Address _tmpAddress;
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
            // isTakeout is read as a plain integer, matching how it was bound, not through the !=
            // 0 test used for flags.
            _tmpAddress.isTakeout = _cursor.isNull(_cursorIndexOfAddressIsTakeout) ? null : _cursor.getInt(_cursorIndexOfAddressIsTakeout);
            _tmpAddress.simpleFormattedAddress = _cursor.getString(_cursorIndexOfAddressSimpleFormattedAddress);
            _tmpAddress.availabilityArea = _cursor.isNull(_cursorIndexOfAddressAvailabilityArea) ? null : _cursor.getInt(_cursorIndexOfAddressAvailabilityArea) != 0;
            _tmpAddress.selectedAtStore = _cursor.getLong(_cursorIndexOfAddressSelectedAtStore);
            _tmpAddress.timestamp = _cursor.isNull(_cursorIndexOfAddressTimestamp) ? null : _cursor.getLong(_cursorIndexOfAddressTimestamp);
            // The same all-NULL test runs on the six user-address columns here and on the 23
            // delivery-fee columns below. Each nested part decides on its own whether it exists.
            if (!(_cursor.isNull(_cursorIndexOfAddressUserAddressUid) && _cursor.isNull(_cursorIndexOfAddressUserAddressId) && _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) && _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) && _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfAddressUserAddressDescription))) {
              final UserAddress _tmpAddressUserAddress;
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
            // A delivery fee stored with every field null reads back as a null deliveryFee, not as
            // an empty object.
            if (!(_cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeName) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd))) {
              final DeliveryFee _tmpAddressDeliveryFee;
              _tmpAddressDeliveryFee = new DeliveryFee();
              _tmpAddressDeliveryFee.id = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) ? null : _cursor.getLong(_cursorIndexOfAddressDeliveryFeeId);
              _tmpAddressDeliveryFee.price = _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeePrice);
              _tmpAddressDeliveryFee.pricePercent = _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeePricePercent);
              _tmpAddressDeliveryFee.priceType = _cursor.getString(_cursorIndexOfAddressDeliveryFeePriceType);
              _tmpAddressDeliveryFee.minPrice = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeMinPrice);
              _tmpAddressDeliveryFee.maxPrice = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeMaxPrice);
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
            _order.address = _tmpAddress;
          } else {
            _order.address = null;
          }
          // LoyaltyProgram is built through its constructor with all six values at once instead of
          // field by field. It exists when any of its six columns is non-null.
          if (!(_cursor.isNull(_cursorIndexOfLoyaltyprogramBenefitType) && _cursor.isNull(_cursorIndexOfLoyaltyprogramBaseCountType) && _cursor.isNull(_cursorIndexOfLoyaltyprogramBenefitValue) && _cursor.isNull(_cursorIndexOfLoyaltyprogramValueBaseCount) && _cursor.isNull(_cursorIndexOfLoyaltyprogramDescription) && _cursor.isNull(_cursorIndexOfLoyaltyprogramStatus))) {
            final LoyaltyProgram _tmpLoyaltyprogram;
            _tmpLoyaltyprogram = new LoyaltyProgram(_cursor.getString(_cursorIndexOfLoyaltyprogramBenefitType), _cursor.getString(_cursorIndexOfLoyaltyprogramBaseCountType), _cursor.getString(_cursorIndexOfLoyaltyprogramBenefitValue), _cursor.isNull(_cursorIndexOfLoyaltyprogramValueBaseCount) ? null : _cursor.getDouble(_cursorIndexOfLoyaltyprogramValueBaseCount), _cursor.getString(_cursorIndexOfLoyaltyprogramDescription), _cursor.getString(_cursorIndexOfLoyaltyprogramStatus));
            _order.loyaltyProgram = _tmpLoyaltyprogram;
          } else {
            _order.loyaltyProgram = null;
          }
          // The member-get-member Voucher needs one of its 15 columns to be non-null to exist, so
          // a Voucher whose columns were all stored as NULL reads back as null.
          if (!(_cursor.isNull(_cursorIndexOfMemberGetMemberUid) && _cursor.isNull(_cursorIndexOfMemberGetMemberId) && _cursor.isNull(_cursorIndexOfMemberGetMemberCode) && _cursor.isNull(_cursorIndexOfMemberGetMemberDescription) && _cursor.isNull(_cursorIndexOfMemberGetMemberValue) && _cursor.isNull(_cursorIndexOfMemberGetMemberValueText) && _cursor.isNull(_cursorIndexOfMemberGetMemberIsFixed) && _cursor.isNull(_cursorIndexOfMemberGetMemberIsPercent) && _cursor.isNull(_cursorIndexOfMemberGetMemberIsShipping) && _cursor.isNull(_cursorIndexOfMemberGetMemberIsCustom) && _cursor.isNull(_cursorIndexOfMemberGetMemberType) && _cursor.isNull(_cursorIndexOfMemberGetMemberMinOrder) && _cursor.isNull(_cursorIndexOfMemberGetMemberApplyTo) && _cursor.isNull(_cursorIndexOfMemberGetMemberApplyToJson) && _cursor.isNull(_cursorIndexOfMemberGetMemberApplied))) {
            final Voucher _tmpMemberGetMember;
            _tmpMemberGetMember = new Voucher();
            _tmpMemberGetMember.uid = _cursor.isNull(_cursorIndexOfMemberGetMemberUid) ? null : _cursor.getLong(_cursorIndexOfMemberGetMemberUid);
            _tmpMemberGetMember.id = _cursor.isNull(_cursorIndexOfMemberGetMemberId) ? null : _cursor.getLong(_cursorIndexOfMemberGetMemberId);
            _tmpMemberGetMember.code = _cursor.getString(_cursorIndexOfMemberGetMemberCode);
            _tmpMemberGetMember.description = _cursor.getString(_cursorIndexOfMemberGetMemberDescription);
            _tmpMemberGetMember.value = _cursor.isNull(_cursorIndexOfMemberGetMemberValue) ? null : _cursor.getDouble(_cursorIndexOfMemberGetMemberValue);
            _tmpMemberGetMember.valueText = _cursor.getString(_cursorIndexOfMemberGetMemberValueText);
            _tmpMemberGetMember.isFixed = _cursor.isNull(_cursorIndexOfMemberGetMemberIsFixed) ? null : _cursor.getInt(_cursorIndexOfMemberGetMemberIsFixed) != 0;
            _tmpMemberGetMember.isPercent = _cursor.isNull(_cursorIndexOfMemberGetMemberIsPercent) ? null : _cursor.getInt(_cursorIndexOfMemberGetMemberIsPercent) != 0;
            _tmpMemberGetMember.isShipping = _cursor.isNull(_cursorIndexOfMemberGetMemberIsShipping) ? null : _cursor.getInt(_cursorIndexOfMemberGetMemberIsShipping) != 0;
            _tmpMemberGetMember.isCustom = _cursor.isNull(_cursorIndexOfMemberGetMemberIsCustom) ? null : _cursor.getInt(_cursorIndexOfMemberGetMemberIsCustom) != 0;
            _tmpMemberGetMember.type = _cursor.getString(_cursorIndexOfMemberGetMemberType);
            _tmpMemberGetMember.minOrder = _cursor.isNull(_cursorIndexOfMemberGetMemberMinOrder) ? null : _cursor.getDouble(_cursorIndexOfMemberGetMemberMinOrder);
            _tmpMemberGetMember.applyTo = _cursor.getString(_cursorIndexOfMemberGetMemberApplyTo);
            // apply_to_json is read with getString and no isNull check, so
            // DatabaseConverters.fromJson itself receives null for a NULL column.
            _tmpMemberGetMember.applyToJson = DatabaseConverters.fromJson(_cursor.getString(_cursorIndexOfMemberGetMemberApplyToJson));
            _tmpMemberGetMember.applied = _cursor.isNull(_cursorIndexOfMemberGetMemberApplied) ? null : _cursor.getInt(_cursorIndexOfMemberGetMemberApplied) != 0;
            _order.memberGetMember = _tmpMemberGetMember;
          } else {
            _order.memberGetMember = null;
          }
          // Same test and mapping as the member-get-member block, over the _voucher_ columns.
          if (!(_cursor.isNull(_cursorIndexOfVoucherUid) && _cursor.isNull(_cursorIndexOfVoucherId) && _cursor.isNull(_cursorIndexOfVoucherCode) && _cursor.isNull(_cursorIndexOfVoucherDescription) && _cursor.isNull(_cursorIndexOfVoucherValue) && _cursor.isNull(_cursorIndexOfVoucherValueText) && _cursor.isNull(_cursorIndexOfVoucherIsFixed) && _cursor.isNull(_cursorIndexOfVoucherIsPercent) && _cursor.isNull(_cursorIndexOfVoucherIsShipping) && _cursor.isNull(_cursorIndexOfVoucherIsCustom) && _cursor.isNull(_cursorIndexOfVoucherType) && _cursor.isNull(_cursorIndexOfVoucherMinOrder) && _cursor.isNull(_cursorIndexOfVoucherApplyTo) && _cursor.isNull(_cursorIndexOfVoucherApplyToJson) && _cursor.isNull(_cursorIndexOfVoucherApplied))) {
            final Voucher _tmpVoucher;
            _tmpVoucher = new Voucher();
            _tmpVoucher.uid = _cursor.isNull(_cursorIndexOfVoucherUid) ? null : _cursor.getLong(_cursorIndexOfVoucherUid);
            _tmpVoucher.id = _cursor.isNull(_cursorIndexOfVoucherId) ? null : _cursor.getLong(_cursorIndexOfVoucherId);
            _tmpVoucher.code = _cursor.getString(_cursorIndexOfVoucherCode);
            _tmpVoucher.description = _cursor.getString(_cursorIndexOfVoucherDescription);
            _tmpVoucher.value = _cursor.isNull(_cursorIndexOfVoucherValue) ? null : _cursor.getDouble(_cursorIndexOfVoucherValue);
            _tmpVoucher.valueText = _cursor.getString(_cursorIndexOfVoucherValueText);
            _tmpVoucher.isFixed = _cursor.isNull(_cursorIndexOfVoucherIsFixed) ? null : _cursor.getInt(_cursorIndexOfVoucherIsFixed) != 0;
            _tmpVoucher.isPercent = _cursor.isNull(_cursorIndexOfVoucherIsPercent) ? null : _cursor.getInt(_cursorIndexOfVoucherIsPercent) != 0;
            _tmpVoucher.isShipping = _cursor.isNull(_cursorIndexOfVoucherIsShipping) ? null : _cursor.getInt(_cursorIndexOfVoucherIsShipping) != 0;
            _tmpVoucher.isCustom = _cursor.isNull(_cursorIndexOfVoucherIsCustom) ? null : _cursor.getInt(_cursorIndexOfVoucherIsCustom) != 0;
            _tmpVoucher.type = _cursor.getString(_cursorIndexOfVoucherType);
            _tmpVoucher.minOrder = _cursor.isNull(_cursorIndexOfVoucherMinOrder) ? null : _cursor.getDouble(_cursorIndexOfVoucherMinOrder);
            _tmpVoucher.applyTo = _cursor.getString(_cursorIndexOfVoucherApplyTo);
            _tmpVoucher.applyToJson = DatabaseConverters.fromJson(_cursor.getString(_cursorIndexOfVoucherApplyToJson));
            _tmpVoucher.applied = _cursor.isNull(_cursorIndexOfVoucherApplied) ? null : _cursor.getInt(_cursorIndexOfVoucherApplied) != 0;
            _order.voucher = _tmpVoucher;
          } else {
            _order.voucher = null;
          }
          // The result object is made before its items exist. It gets an empty list now, and that
          // list is filled once the cursor is done.
          _result = new OrderWithItems();
          // An order with a null id gets no items list, since there is no key to match
          // item.order_id against.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ItemWithProperties> _tmpItemsCollection = _collectionItems.get(_tmpKey);
            if (_tmpItemsCollection == null) {
              _tmpItemsCollection = new ArrayList<ItemWithProperties>();
              _collectionItems.put(_tmpKey, _tmpItemsCollection);
            }
            // This is the same list object kept in _collectionItems, so items appended to it later
            // appear in _result without being set again.
            _result.setItems(_tmpItemsCollection);
          }
          _result.setOrder(_order);
        } else {
          // No matching order: the result is null and _collectionItems stays empty, so
          // fetchRelationshipItems returns straight away.
          _result = null;
        }
        // Runs after the order row is read but while the transaction is still open. The items
        // therefore come from the same database state as the order.
        fetchRelationshipItems(_collectionItems);
        // Marked successful only after the items are loaded. An exception in either query ends the
        // transaction without it.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor and releases the statement before the outer one ends
        // the transaction. A released statement goes back to Room's pool and must not be used
        // again.
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<Order> getOrder(long storeId) {
    // Only the newest order of the store, by the text in created, and without its items.
    final String _sql = "SELECT * FROM orders WHERE stores_id = ? ORDER BY created DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storeId);
    // OrderDao_Impl$6 takes this DAO and the bound statement and supplies the LiveData.
    // OrderDao_Impl$6$1 is an invalidation observer written for that class.
    return new OrderDao_Impl$6(this, _statement).getLiveData();
  }

  /**
   * Reads every order of every store, in no set order, with no transaction and no items. Nested
   * objects follow the same all-NULL rules as in getOrderWithItemsNow.
   */
  @Override
  public List<Order> getAllOrders() {
    final String _sql = "SELECT * FROM orders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs at once on the calling thread, under the same main-thread rule as
    // getOrderWithItemsNow.
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfStoresId = _cursor.getColumnIndexOrThrow("stores_id");
      final int _cursorIndexOfStatusReason = _cursor.getColumnIndexOrThrow("status_reason");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final int _cursorIndexOfApprovedTime = _cursor.getColumnIndexOrThrow("approved_time");
      final int _cursorIndexOfSubtotal = _cursor.getColumnIndexOrThrow("subtotal");
      final int _cursorIndexOfDeliveryFee = _cursor.getColumnIndexOrThrow("delivery_fee");
      final int _cursorIndexOfDeliveryFeeString = _cursor.getColumnIndexOrThrow("delivery_fee_string");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfDiscountString = _cursor.getColumnIndexOrThrow("discount_string");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfRegisteredDocument = _cursor.getColumnIndexOrThrow("registered_document");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfScheduledDate = _cursor.getColumnIndexOrThrow("scheduled_date");
      final int _cursorIndexOfOrderNumber = _cursor.getColumnIndexOrThrow("order_number");
      final int _cursorIndexOfPayment = _cursor.getColumnIndexOrThrow("payment");
      final int _cursorIndexOfCanBeRepeated = _cursor.getColumnIndexOrThrow("can_be_repeated");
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
      final int _cursorIndexOfLoyaltyprogramBenefitType = _cursor.getColumnIndexOrThrow("_loyaltyprogram_benefit_type");
      final int _cursorIndexOfLoyaltyprogramBaseCountType = _cursor.getColumnIndexOrThrow("_loyaltyprogram_base_count_type");
      final int _cursorIndexOfLoyaltyprogramBenefitValue = _cursor.getColumnIndexOrThrow("_loyaltyprogram_benefit_value");
      final int _cursorIndexOfLoyaltyprogramValueBaseCount = _cursor.getColumnIndexOrThrow("_loyaltyprogram_value_base_count");
      final int _cursorIndexOfLoyaltyprogramDescription = _cursor.getColumnIndexOrThrow("_loyaltyprogram_description");
      final int _cursorIndexOfLoyaltyprogramStatus = _cursor.getColumnIndexOrThrow("_loyaltyprogram_status");
      final int _cursorIndexOfMemberGetMemberUid = _cursor.getColumnIndexOrThrow("_member_get_member_uid");
      final int _cursorIndexOfMemberGetMemberId = _cursor.getColumnIndexOrThrow("_member_get_member_id");
      final int _cursorIndexOfMemberGetMemberCode = _cursor.getColumnIndexOrThrow("_member_get_member_code");
      final int _cursorIndexOfMemberGetMemberDescription = _cursor.getColumnIndexOrThrow("_member_get_member_description");
      final int _cursorIndexOfMemberGetMemberValue = _cursor.getColumnIndexOrThrow("_member_get_member_value");
      final int _cursorIndexOfMemberGetMemberValueText = _cursor.getColumnIndexOrThrow("_member_get_member_value_text");
      final int _cursorIndexOfMemberGetMemberIsFixed = _cursor.getColumnIndexOrThrow("_member_get_member_is_fixed");
      final int _cursorIndexOfMemberGetMemberIsPercent = _cursor.getColumnIndexOrThrow("_member_get_member_is_percent");
      final int _cursorIndexOfMemberGetMemberIsShipping = _cursor.getColumnIndexOrThrow("_member_get_member_is_shipping");
      final int _cursorIndexOfMemberGetMemberIsCustom = _cursor.getColumnIndexOrThrow("_member_get_member_is_custom");
      final int _cursorIndexOfMemberGetMemberType = _cursor.getColumnIndexOrThrow("_member_get_member_type");
      final int _cursorIndexOfMemberGetMemberMinOrder = _cursor.getColumnIndexOrThrow("_member_get_member_min_order");
      final int _cursorIndexOfMemberGetMemberApplyTo = _cursor.getColumnIndexOrThrow("_member_get_member_apply_to");
      final int _cursorIndexOfMemberGetMemberApplyToJson = _cursor.getColumnIndexOrThrow("_member_get_member_apply_to_json");
      final int _cursorIndexOfMemberGetMemberApplied = _cursor.getColumnIndexOrThrow("_member_get_member_applied");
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
      // Sized to the row count up front so the list does not have to grow while it fills.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, starting with
      // the first. An empty table gives an empty list.
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        _item.statusString = _cursor.getString(_cursorIndexOfStatus);
        _item.storeId = _cursor.isNull(_cursorIndexOfStoresId) ? null : _cursor.getLong(_cursorIndexOfStoresId);
        _item.statusReason = _cursor.getString(_cursorIndexOfStatusReason);
        _item.createdString = _cursor.getString(_cursorIndexOfCreated);
        _item.approvedTimeString = _cursor.getString(_cursorIndexOfApprovedTime);
        _item.subtotal = _cursor.isNull(_cursorIndexOfSubtotal) ? null : _cursor.getDouble(_cursorIndexOfSubtotal);
        _item.deliveryFeeDouble = _cursor.isNull(_cursorIndexOfDeliveryFee) ? null : _cursor.getDouble(_cursorIndexOfDeliveryFee);
        _item.deliveryFeeString = _cursor.getString(_cursorIndexOfDeliveryFeeString);
        _item.discountDouble = _cursor.isNull(_cursorIndexOfDiscount) ? null : _cursor.getDouble(_cursorIndexOfDiscount);
        _item.discountString = _cursor.getString(_cursorIndexOfDiscountString);
        _item.total = _cursor.isNull(_cursorIndexOfTotal) ? null : _cursor.getDouble(_cursorIndexOfTotal);
        _item.registeredDocument = _cursor.getString(_cursorIndexOfRegisteredDocument);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.scheduleDateString = _cursor.getString(_cursorIndexOfScheduledDate);
        _item.orderNumber = _cursor.isNull(_cursorIndexOfOrderNumber) ? null : _cursor.getInt(_cursorIndexOfOrderNumber);
        _item.payment = _cursor.getString(_cursorIndexOfPayment);
        _item.canBeRepeatedOp = _cursor.isNull(_cursorIndexOfCanBeRepeated) ? null : _cursor.getInt(_cursorIndexOfCanBeRepeated) != 0;
        // Same all-NULL test, per row: each order gets its own new Address only when one of its 48
        // columns is non-null, so no two orders share nested objects.
        if (!(_cursor.isNull(_cursorIndexOfAddressUid) && _cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfAddressStreet) && _cursor.isNull(_cursorIndexOfAddressZipcode) && _cursor.isNull(_cursorIndexOfAddressZipCode) && _cursor.isNull(_cursorIndexOfAddressNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressCity) && _cursor.isNull(_cursorIndexOfAddressState) && _cursor.isNull(_cursorIndexOfAddressNeighborhood) && _cursor.isNull(_cursorIndexOfAddressLat) && _cursor.isNull(_cursorIndexOfAddressLng) && _cursor.isNull(_cursorIndexOfAddressGeoLat) && _cursor.isNull(_cursorIndexOfAddressGeoLng) && _cursor.isNull(_cursorIndexOfAddressIsTakeout) && _cursor.isNull(_cursorIndexOfAddressSimpleFormattedAddress) && _cursor.isNull(_cursorIndexOfAddressAvailabilityArea) && _cursor.isNull(_cursorIndexOfAddressSelectedAtStore) && _cursor.isNull(_cursorIndexOfAddressTimestamp) && _cursor.isNull(_cursorIndexOfAddressUserAddressUid) && _cursor.isNull(_cursorIndexOfAddressUserAddressId) && _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) && _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) && _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfAddressUserAddressDescription) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeName) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd))) {
          final Address _tmpAddress;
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
          // isTakeout is read as a plain integer here as well, matching how it was bound.
          _tmpAddress.isTakeout = _cursor.isNull(_cursorIndexOfAddressIsTakeout) ? null : _cursor.getInt(_cursorIndexOfAddressIsTakeout);
          _tmpAddress.simpleFormattedAddress = _cursor.getString(_cursorIndexOfAddressSimpleFormattedAddress);
          _tmpAddress.availabilityArea = _cursor.isNull(_cursorIndexOfAddressAvailabilityArea) ? null : _cursor.getInt(_cursorIndexOfAddressAvailabilityArea) != 0;
          _tmpAddress.selectedAtStore = _cursor.getLong(_cursorIndexOfAddressSelectedAtStore);
          _tmpAddress.timestamp = _cursor.isNull(_cursorIndexOfAddressTimestamp) ? null : _cursor.getLong(_cursorIndexOfAddressTimestamp);
          if (!(_cursor.isNull(_cursorIndexOfAddressUserAddressUid) && _cursor.isNull(_cursorIndexOfAddressUserAddressId) && _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) && _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) && _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfAddressUserAddressDescription))) {
            final UserAddress _tmpAddressUserAddress;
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
          // Delivery fee presence is again judged only on its own 23 columns, independent of the
          // user address.
          if (!(_cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeName) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd))) {
            final DeliveryFee _tmpAddressDeliveryFee;
            _tmpAddressDeliveryFee = new DeliveryFee();
            _tmpAddressDeliveryFee.id = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) ? null : _cursor.getLong(_cursorIndexOfAddressDeliveryFeeId);
            _tmpAddressDeliveryFee.price = _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeePrice);
            _tmpAddressDeliveryFee.pricePercent = _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeePricePercent);
            _tmpAddressDeliveryFee.priceType = _cursor.getString(_cursorIndexOfAddressDeliveryFeePriceType);
            _tmpAddressDeliveryFee.minPrice = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeMinPrice);
            _tmpAddressDeliveryFee.maxPrice = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeMaxPrice);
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
          _item.address = _tmpAddress;
        } else {
          _item.address = null;
        }
        // The loyalty program is rebuilt through its six-argument constructor, the same as in the
        // single-order read.
        if (!(_cursor.isNull(_cursorIndexOfLoyaltyprogramBenefitType) && _cursor.isNull(_cursorIndexOfLoyaltyprogramBaseCountType) && _cursor.isNull(_cursorIndexOfLoyaltyprogramBenefitValue) && _cursor.isNull(_cursorIndexOfLoyaltyprogramValueBaseCount) && _cursor.isNull(_cursorIndexOfLoyaltyprogramDescription) && _cursor.isNull(_cursorIndexOfLoyaltyprogramStatus))) {
          final LoyaltyProgram _tmpLoyaltyprogram;
          _tmpLoyaltyprogram = new LoyaltyProgram(_cursor.getString(_cursorIndexOfLoyaltyprogramBenefitType), _cursor.getString(_cursorIndexOfLoyaltyprogramBaseCountType), _cursor.getString(_cursorIndexOfLoyaltyprogramBenefitValue), _cursor.isNull(_cursorIndexOfLoyaltyprogramValueBaseCount) ? null : _cursor.getDouble(_cursorIndexOfLoyaltyprogramValueBaseCount), _cursor.getString(_cursorIndexOfLoyaltyprogramDescription), _cursor.getString(_cursorIndexOfLoyaltyprogramStatus));
          _item.loyaltyProgram = _tmpLoyaltyprogram;
        } else {
          _item.loyaltyProgram = null;
        }
        // The member-get-member columns sit at the same names and follow the same rule as in the
        // single-order read.
        if (!(_cursor.isNull(_cursorIndexOfMemberGetMemberUid) && _cursor.isNull(_cursorIndexOfMemberGetMemberId) && _cursor.isNull(_cursorIndexOfMemberGetMemberCode) && _cursor.isNull(_cursorIndexOfMemberGetMemberDescription) && _cursor.isNull(_cursorIndexOfMemberGetMemberValue) && _cursor.isNull(_cursorIndexOfMemberGetMemberValueText) && _cursor.isNull(_cursorIndexOfMemberGetMemberIsFixed) && _cursor.isNull(_cursorIndexOfMemberGetMemberIsPercent) && _cursor.isNull(_cursorIndexOfMemberGetMemberIsShipping) && _cursor.isNull(_cursorIndexOfMemberGetMemberIsCustom) && _cursor.isNull(_cursorIndexOfMemberGetMemberType) && _cursor.isNull(_cursorIndexOfMemberGetMemberMinOrder) && _cursor.isNull(_cursorIndexOfMemberGetMemberApplyTo) && _cursor.isNull(_cursorIndexOfMemberGetMemberApplyToJson) && _cursor.isNull(_cursorIndexOfMemberGetMemberApplied))) {
          final Voucher _tmpMemberGetMember;
          _tmpMemberGetMember = new Voucher();
          _tmpMemberGetMember.uid = _cursor.isNull(_cursorIndexOfMemberGetMemberUid) ? null : _cursor.getLong(_cursorIndexOfMemberGetMemberUid);
          _tmpMemberGetMember.id = _cursor.isNull(_cursorIndexOfMemberGetMemberId) ? null : _cursor.getLong(_cursorIndexOfMemberGetMemberId);
          _tmpMemberGetMember.code = _cursor.getString(_cursorIndexOfMemberGetMemberCode);
          _tmpMemberGetMember.description = _cursor.getString(_cursorIndexOfMemberGetMemberDescription);
          _tmpMemberGetMember.value = _cursor.isNull(_cursorIndexOfMemberGetMemberValue) ? null : _cursor.getDouble(_cursorIndexOfMemberGetMemberValue);
          _tmpMemberGetMember.valueText = _cursor.getString(_cursorIndexOfMemberGetMemberValueText);
          _tmpMemberGetMember.isFixed = _cursor.isNull(_cursorIndexOfMemberGetMemberIsFixed) ? null : _cursor.getInt(_cursorIndexOfMemberGetMemberIsFixed) != 0;
          _tmpMemberGetMember.isPercent = _cursor.isNull(_cursorIndexOfMemberGetMemberIsPercent) ? null : _cursor.getInt(_cursorIndexOfMemberGetMemberIsPercent) != 0;
          _tmpMemberGetMember.isShipping = _cursor.isNull(_cursorIndexOfMemberGetMemberIsShipping) ? null : _cursor.getInt(_cursorIndexOfMemberGetMemberIsShipping) != 0;
          _tmpMemberGetMember.isCustom = _cursor.isNull(_cursorIndexOfMemberGetMemberIsCustom) ? null : _cursor.getInt(_cursorIndexOfMemberGetMemberIsCustom) != 0;
          _tmpMemberGetMember.type = _cursor.getString(_cursorIndexOfMemberGetMemberType);
          _tmpMemberGetMember.minOrder = _cursor.isNull(_cursorIndexOfMemberGetMemberMinOrder) ? null : _cursor.getDouble(_cursorIndexOfMemberGetMemberMinOrder);
          _tmpMemberGetMember.applyTo = _cursor.getString(_cursorIndexOfMemberGetMemberApplyTo);
          _tmpMemberGetMember.applyToJson = DatabaseConverters.fromJson(_cursor.getString(_cursorIndexOfMemberGetMemberApplyToJson));
          _tmpMemberGetMember.applied = _cursor.isNull(_cursorIndexOfMemberGetMemberApplied) ? null : _cursor.getInt(_cursorIndexOfMemberGetMemberApplied) != 0;
          _item.memberGetMember = _tmpMemberGetMember;
        } else {
          _item.memberGetMember = null;
        }
        // The voucher is decided separately from the member-get-member prize, so an order can come
        // back with either, both or neither.
        if (!(_cursor.isNull(_cursorIndexOfVoucherUid) && _cursor.isNull(_cursorIndexOfVoucherId) && _cursor.isNull(_cursorIndexOfVoucherCode) && _cursor.isNull(_cursorIndexOfVoucherDescription) && _cursor.isNull(_cursorIndexOfVoucherValue) && _cursor.isNull(_cursorIndexOfVoucherValueText) && _cursor.isNull(_cursorIndexOfVoucherIsFixed) && _cursor.isNull(_cursorIndexOfVoucherIsPercent) && _cursor.isNull(_cursorIndexOfVoucherIsShipping) && _cursor.isNull(_cursorIndexOfVoucherIsCustom) && _cursor.isNull(_cursorIndexOfVoucherType) && _cursor.isNull(_cursorIndexOfVoucherMinOrder) && _cursor.isNull(_cursorIndexOfVoucherApplyTo) && _cursor.isNull(_cursorIndexOfVoucherApplyToJson) && _cursor.isNull(_cursorIndexOfVoucherApplied))) {
          final Voucher _tmpVoucher;
          _tmpVoucher = new Voucher();
          _tmpVoucher.uid = _cursor.isNull(_cursorIndexOfVoucherUid) ? null : _cursor.getLong(_cursorIndexOfVoucherUid);
          _tmpVoucher.id = _cursor.isNull(_cursorIndexOfVoucherId) ? null : _cursor.getLong(_cursorIndexOfVoucherId);
          _tmpVoucher.code = _cursor.getString(_cursorIndexOfVoucherCode);
          _tmpVoucher.description = _cursor.getString(_cursorIndexOfVoucherDescription);
          _tmpVoucher.value = _cursor.isNull(_cursorIndexOfVoucherValue) ? null : _cursor.getDouble(_cursorIndexOfVoucherValue);
          _tmpVoucher.valueText = _cursor.getString(_cursorIndexOfVoucherValueText);
          _tmpVoucher.isFixed = _cursor.isNull(_cursorIndexOfVoucherIsFixed) ? null : _cursor.getInt(_cursorIndexOfVoucherIsFixed) != 0;
          _tmpVoucher.isPercent = _cursor.isNull(_cursorIndexOfVoucherIsPercent) ? null : _cursor.getInt(_cursorIndexOfVoucherIsPercent) != 0;
          _tmpVoucher.isShipping = _cursor.isNull(_cursorIndexOfVoucherIsShipping) ? null : _cursor.getInt(_cursorIndexOfVoucherIsShipping) != 0;
          _tmpVoucher.isCustom = _cursor.isNull(_cursorIndexOfVoucherIsCustom) ? null : _cursor.getInt(_cursorIndexOfVoucherIsCustom) != 0;
          _tmpVoucher.type = _cursor.getString(_cursorIndexOfVoucherType);
          _tmpVoucher.minOrder = _cursor.isNull(_cursorIndexOfVoucherMinOrder) ? null : _cursor.getDouble(_cursorIndexOfVoucherMinOrder);
          _tmpVoucher.applyTo = _cursor.getString(_cursorIndexOfVoucherApplyTo);
          _tmpVoucher.applyToJson = DatabaseConverters.fromJson(_cursor.getString(_cursorIndexOfVoucherApplyToJson));
          _tmpVoucher.applied = _cursor.isNull(_cursorIndexOfVoucherApplied) ? null : _cursor.getInt(_cursorIndexOfVoucherApplied) != 0;
          _item.voucher = _tmpVoucher;
        } else {
          _item.voucher = null;
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's pool even when reading fails, because this release is in
      // finally.
      _statement.release();
    }
  }

  /**
   * Appends every item row whose order_id is a key of _map to that key's list, then loads each
   * item's flavors and properties.
   */
  void fetchRelationshipItems(ArrayMap<Long, ArrayList<ItemWithProperties>> _map) {
    // Keys are order ids. Each value is a list that a result already holds, which is why the lists
    // are filled in place and never replaced.
    final Set<Long> _mapKeySet = _map.keySet();
    // No orders collected means no query at all.
    if (_mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement's bind parameters: the map is split into chunks of at most
    // RoomDatabase.MAX_BIND_PARAMETER_CNT, and this method recurses on each. With a limit of 999
    // and 2,500 keys, the calls get 999, 999 and 502 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<Long, ArrayList<ItemWithProperties>> _tmpInnerMap = new ArrayMap<Long, ArrayList<ItemWithProperties>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      int _tmpIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk takes the same list objects as the full map, so items added during a chunk's
        // call end up in the lists the results hold.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is processed and a fresh map is started. Keys already handled are not
        // revisited.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchRelationshipItems(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<ItemWithProperties>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partly filled chunk. With 2,500 keys and 999 per chunk, that is the
      // 502-key one.
      if (_tmpIndex > 0) {
        fetchRelationshipItems(_tmpInnerMap);
      }
      // Returns here because the chunked calls already did all the work, and falling through would
      // build one statement with too many parameters.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only columns of the item table are selected, and the cursor positions below are looked up by
    // these names. The IN list that follows gets one placeholder per key.
    _stringBuilder.append("SELECT `uid`,`id`,`category_id`,`name`,`numeric_price`,`formatted_price`,`type`,`featured_item_type`,`tag`,`title`,`encoded_name`,`description`,`stores_id`,`status`,`original_status`,`cover_photo`,`total`,`formatted_total`,`amount`,`comments`,`formatted_promotional_old_price`,`is_new`,`cart_id`,`order_id`,`items_id`,`timestamp`,`_pizzasetting_id`,`_pizzasetting_number_of_slices`,`_pizzasetting_maximum_flavors`,`_pizzasetting_type`,`_pizzasetting_price_calculation_type` FROM `item` WHERE `order_id` IN (");
    final int _inputSize = _mapKeySet.size();
    // appendPlaceholders writes one ? per key, separated by commas, so with three keys the SQL
    // ends in IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The second argument equals the number of placeholders, so the pooled statement has room for
    // every key.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (Long _item : _mapKeySet) {
      // A null key is bound as NULL, which IN never matches, so it gets no items.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Opens no transaction of its own. Called from getOrderWithItemsNow, it runs inside that
    // method's transaction.
    final Cursor _cursor = database.query(_stmt);
    try {
      // Both maps are keyed by the item's uid, not its id, and collect the lists that itemDao is
      // handed after the loop.
      final ArrayMap<Long, ArrayList<Item>> _collectionItems = new ArrayMap<Long, ArrayList<Item>>();
      final ArrayMap<Long, ArrayList<PropertyWithOptions>> _collectionProperties = new ArrayMap<Long, ArrayList<PropertyWithOptions>>();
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
      final int _cursorIndexOfPizzasettingId = _cursor.getColumnIndexOrThrow("_pizzasetting_id");
      final int _cursorIndexOfPizzasettingNumberOfSlices = _cursor.getColumnIndexOrThrow("_pizzasetting_number_of_slices");
      final int _cursorIndexOfPizzasettingMaximumFlavors = _cursor.getColumnIndexOrThrow("_pizzasetting_maximum_flavors");
      final int _cursorIndexOfPizzasettingType = _cursor.getColumnIndexOrThrow("_pizzasetting_type");
      final int _cursorIndexOfPizzasettingPriceCalculationType = _cursor.getColumnIndexOrThrow("_pizzasetting_price_calculation_type");
      while(_cursor.moveToNext()) {
        // An item row with a NULL order_id is skipped.
        if (!_cursor.isNull(_cursorIndexOfOrderId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfOrderId);
          final ArrayList<ItemWithProperties> _tmpRelation = _map.get(_tmpKey);
          // Skips item rows whose order_id has no list in this map. The query only asked for keys
          // of this map, so this check is what ties each row to its order's list.
          if (_tmpRelation != null) {
            final Item _tmpItem;
          _tmpItem = new Item();
          _tmpItem.uid = _cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getLong(_cursorIndexOfUid);
          _tmpItem.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
          _tmpItem.categoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
          _tmpItem.name = _cursor.getString(_cursorIndexOfName);
          _tmpItem.numericPrice = _cursor.isNull(_cursorIndexOfNumericPrice) ? null : _cursor.getDouble(_cursorIndexOfNumericPrice);
          _tmpItem.formattedPrice = _cursor.getString(_cursorIndexOfFormattedPrice);
          _tmpItem.type = _cursor.getString(_cursorIndexOfType);
          _tmpItem.featuredItemType = _cursor.getString(_cursorIndexOfFeaturedItemType);
          _tmpItem.tag = _cursor.getString(_cursorIndexOfTag);
          _tmpItem.title = _cursor.getString(_cursorIndexOfTitle);
          _tmpItem.encodedName = _cursor.getString(_cursorIndexOfEncodedName);
          _tmpItem.description = _cursor.getString(_cursorIndexOfDescription);
          _tmpItem.storesId = _cursor.isNull(_cursorIndexOfStoresId) ? null : _cursor.getInt(_cursorIndexOfStoresId);
          _tmpItem.status = _cursor.getString(_cursorIndexOfStatus);
          _tmpItem.originalStatus = _cursor.getString(_cursorIndexOfOriginalStatus);
          _tmpItem.coverPhoto = _cursor.getString(_cursorIndexOfCoverPhoto);
          _tmpItem.total = _cursor.isNull(_cursorIndexOfTotal) ? null : _cursor.getDouble(_cursorIndexOfTotal);
          _tmpItem.formattedTotal = _cursor.getString(_cursorIndexOfFormattedTotal);
          _tmpItem.amount = _cursor.isNull(_cursorIndexOfAmount) ? null : _cursor.getInt(_cursorIndexOfAmount);
          _tmpItem.comments = _cursor.getString(_cursorIndexOfComments);
          _tmpItem.formattedPromotionalOldPrice = _cursor.getString(_cursorIndexOfFormattedPromotionalOldPrice);
          // is_new reads true for any non-zero value.
          _tmpItem.isNew = _cursor.getInt(_cursorIndexOfIsNew) != 0;
          _tmpItem.cartId = _cursor.isNull(_cursorIndexOfCartId) ? null : _cursor.getLong(_cursorIndexOfCartId);
          _tmpItem.orderId = _cursor.isNull(_cursorIndexOfOrderId) ? null : _cursor.getLong(_cursorIndexOfOrderId);
          _tmpItem.itemsId = _cursor.isNull(_cursorIndexOfItemsId) ? null : _cursor.getLong(_cursorIndexOfItemsId);
          _tmpItem.timestamp = _cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getLong(_cursorIndexOfTimestamp);
          // PizzaSetting exists only when at least one of its five columns is non-null; otherwise
          // the item's pizzaSetting is null.
          if (!(_cursor.isNull(_cursorIndexOfPizzasettingId) && _cursor.isNull(_cursorIndexOfPizzasettingNumberOfSlices) && _cursor.isNull(_cursorIndexOfPizzasettingMaximumFlavors) && _cursor.isNull(_cursorIndexOfPizzasettingType) && _cursor.isNull(_cursorIndexOfPizzasettingPriceCalculationType))) {
            final PizzaSetting _tmpPizzasetting;
            _tmpPizzasetting = new PizzaSetting();
            _tmpPizzasetting.id = _cursor.isNull(_cursorIndexOfPizzasettingId) ? null : _cursor.getLong(_cursorIndexOfPizzasettingId);
            _tmpPizzasetting.numberOfSlices = _cursor.getInt(_cursorIndexOfPizzasettingNumberOfSlices);
            _tmpPizzasetting.maximumFlavors = _cursor.getInt(_cursorIndexOfPizzasettingMaximumFlavors);
            _tmpPizzasetting.type = _cursor.getString(_cursorIndexOfPizzasettingType);
            _tmpPizzasetting.priceCalculationType = _cursor.getString(_cursorIndexOfPizzasettingPriceCalculationType);
            _tmpItem.pizzaSetting = _tmpPizzasetting;
          } else {
            _tmpItem.pizzaSetting = null;
          }
            // Each item row becomes its own ItemWithProperties. Two rows with the same uid would
            // get wrappers sharing one items list and one properties list, because both lists are
            // looked up by uid.
            final ItemWithProperties _tmpChild = new ItemWithProperties();
            // An item with a NULL uid gets no items or properties lists here, since there is no
            // key for them in the uid-keyed maps.
            if (!_cursor.isNull(_cursorIndexOfUid)) {
              final long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
              ArrayList<Item> _tmpItemsCollection = _collectionItems.get(_tmpUid);
              if (_tmpItemsCollection == null) {
                _tmpItemsCollection = new ArrayList<Item>();
                _collectionItems.put(_tmpUid, _tmpItemsCollection);
              }
              _tmpChild.items = _tmpItemsCollection;
              ArrayList<PropertyWithOptions> _tmpPropertiesCollection = _collectionProperties.get(_tmpUid);
              if (_tmpPropertiesCollection == null) {
                _tmpPropertiesCollection = new ArrayList<PropertyWithOptions>();
                _collectionProperties.put(_tmpUid, _tmpPropertiesCollection);
              }
              _tmpChild.properties = _tmpPropertiesCollection;
            }
            _tmpChild.item = _tmpItem;
            // Appended to the order's list from _map, the same list the caller's result already
            // holds.
            _tmpRelation.add(_tmpChild);
          }
        }
      }
      // Runs after the cursor loop, so every item of every order in this chunk is gathered before
      // itemDao is called. loadItems and loadProperties are then each called once per chunk rather
      // than once per item. Anything added in place to these uid-keyed lists appears in the
      // results, since each ItemWithProperties holds the same list objects.
      itemDao.loadItems(_collectionItems);
      itemDao.loadProperties(_collectionProperties);
    } finally {
      // The cursor closes and the statement is released only after itemDao has run, and also when
      // it throws.
      _cursor.close();
      _stmt.release();
    }
  }
}
