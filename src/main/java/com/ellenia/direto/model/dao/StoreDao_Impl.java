/*
 * Persists Store objects into one wide table and reads them back, turning each nested object into
 * a group of prefixed columns on write and rebuilding it on read. Writes go through one insertion
 * adapter whose bind method fills 121 statement positions in column order, inside a transaction
 * opened by insert. Reads either run at once on the calling thread (loadStoreById) or are wrapped
 * in LiveData: the BasicStore queries through a ComputableLiveData built here, the full-Store
 * queries through StoreLiveData, StoreLiveData.ByName and StoreDao_Impl$3. loadStoreById releases
 * its pooled statement once its cursor closes, while the BasicStore LiveData keeps its statement
 * for re-runs and releases it in finalize.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.ellenia.direto.base.DatabaseConverters;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.BasicStore;
import com.ellenia.direto.model.entity.Brand;
import com.ellenia.direto.model.entity.BrandSetting;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.LoyaltyProgram;
import com.ellenia.direto.model.entity.Store;
import com.ellenia.direto.model.entity.StoreSettings;
import com.ellenia.direto.model.entity.UserAddress;
import com.ellenia.direto.model.entity.Voucher;

import java.util.Set;

/**
 * Room DAO for the store table: one row per store, with its address, settings, member-get-member
 * voucher, loyalty program and brand flattened into prefixed columns.
 */
public class StoreDao_Impl implements StoreDao {
  /**
   * Shared by every method for transactions, queries and the invalidation tracker; StoreLiveData,
   * StoreLiveData.ByName and StoreDao_Impl$3 are given this DAO rather than the database itself.
   */
  final RoomDatabase database;

  final DatabaseConverters converters = new DatabaseConverters();

  /**
   * Built once in the constructor and reused by every insert call; it holds the INSERT OR REPLACE
   * SQL and the bind routine that maps a Store onto its 121 positions.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * The insertion adapter is created here because it has to capture the database its statements
   * run against.
   */
  public StoreDao_Impl(RoomDatabase database) {
    this.database = database;
    // Positions are matched by index, not by name, so the column list in createQuery and the
    // position numbers in bind must change together whenever a column is added, removed or moved.
    this.insertionAdapter = new EntityInsertionAdapter<Store>(database) {
      @Override
      public String createQuery() {
        // The n-th name in the column list takes the n-th placeholder, e.g. position 27 is
        // _address_uid and 112 is _brand_id. With INSERT OR REPLACE, a new row that collides with
        // an existing row on a unique or primary key constraint makes SQLite delete the old row
        // and insert the new one, so saving a store again under the same key overwrites its
        // earlier state instead of failing.
        return "INSERT OR REPLACE INTO `store`(`id`,`name`,`encoded_name`,`lat`,`lng`,`minimum_order`,`max_waiting_time`,`min_waiting_time`,`cover_photo`,`logo_photo`,`formatted_minimum_order`,`is_open_now`,`delivery_status`,`can_order`,`formatted_contact_telephone`,`online_payment_available`,`offline_payment_available`,`save_card_available`,`takeout_status`,`hide_address`,`takeout_time`,`cheapest_delivery_fee`,`reliable_cheapest_delivery_fee`,`free_delivery_text`,`custompages`,`timestamp`,`_address_uid`,`_address_id`,`_address_street`,`_address_zipcode`,`_address_zip_code`,`_address_number`,`_address_complement`,`_address_city`,`_address_state`,`_address_neighborhood`,`_address_lat`,`_address_lng`,`_address_geo_lat`,`_address_geo_lng`,`_address_is_takeout`,`_address_simple_formatted_address`,`_address_availability_area`,`_address__selected_at_store`,`_address_timestamp`,`_address__user_address_uid`,`_address__user_address_id`,`_address__user_address_users_id`,`_address__user_address_stores_id`,`_address__user_address_addresses_id`,`_address__user_address_description`,`_address__delivery_fee_id`,`_address__delivery_fee_price`,`_address__delivery_fee_price_percent`,`_address__delivery_fee_price_type`,`_address__delivery_fee_min_price`,`_address__delivery_fee_max_price`,`_address__delivery_fee_min_radius`,`_address__delivery_fee_max_radius`,`_address__delivery_fee_min_waiting_time`,`_address__delivery_fee_max_waiting_time`,`_address__delivery_fee_name`,`_address__delivery_fee_polygon`,`_address__delivery_fee_store_id`,`_address__delivery_fee_store_lat`,`_address__delivery_fee_store_lng`,`_address__delivery_fee_formatted_price`,`_address__delivery_fee_type`,`_address__delivery_fee_center_lat`,`_address__delivery_fee_center_lng`,`_address__delivery_fee_radius`,`_address__delivery_fee_dynamic_price_value`,`_address__delivery_fee_dynamic_price_start`,`_address__delivery_fee_dynamic_price_end`,`_settings_uid`,`_settings_currency`,`_settings_primary_color`,`_settings_secondary_color`,`_settings_font_color`,`_settings_background_color`,`_settings_accept_scheduled_orders`,`_settings_show_user_document_invoice`,`_settings_only_scheduled_orders`,`_settings_google_pay_enabled`,`_settings_google_pay_merchant_id`,`_settings_free_delivery_minimum_order`,`_settings_show_underage_notification`,`_settings_discount_for_cash_payment`,`_settings_enable_post_checkout_eta`,`_settings_apply_minimum_order_to_takeout`,`_mgm_uid`,`_mgm_id`,`_mgm_code`,`_mgm_description`,`_mgm_value`,`_mgm_value_text`,`_mgm_is_fixed`,`_mgm_is_percent`,`_mgm_is_shipping`,`_mgm_is_custom`,`_mgm_type`,`_mgm_min_order`,`_mgm_apply_to`,`_mgm_apply_to_json`,`_mgm_applied`,`_loyalty_benefit_type`,`_loyalty_base_count_type`,`_loyalty_benefit_value`,`_loyalty_value_base_count`,`_loyalty_description`,`_loyalty_status`,`_brand_id`,`_brand_name`,`_brand_encoded_name`,`_brand_cover_photo`,`_brand_logo_photo`,`_brand_show_store_chooser_by_location`,`_brand__brand_setting_id`,`_brand__brand_setting_brands_id`,`_brand__brand_setting_primary_color`,`_brand__brand_setting_should_show_address_first`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Store value) {
        // id, like lat, lng, the embedded selectedAtStore and applyMinimumOrderToTakeout, is bound
        // with no null branch, so these positions always hold a value for a row written here.
        stmt.bindLong(1, value.id);
        // Text fields use a two-way pattern: null binds SQL NULL and anything else binds the
        // string, because bindString is never handed null.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.encodedName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.encodedName);
        }
        stmt.bindDouble(4, value.lat);
        stmt.bindDouble(5, value.lng);
        // minimumOrder is nullable, so an absent minimum order is stored as NULL rather than 0,
        // which keeps a real zero distinct from unknown.
        if (value.minimumOrder == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.minimumOrder);
        }
        // Integer fields are widened through bindLong; the readers narrow them back with getInt.
        if (value.maxWaitingTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.maxWaitingTime);
        }
        if (value.minWaitingTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.minWaitingTime);
        }
        if (value.coverPhoto == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.coverPhoto);
        }
        if (value.logoPhoto == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.logoPhoto);
        }
        if (value.formattedMinimumOrder == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.formattedMinimumOrder);
        }
        // Nullable Booleans are stored as integers in three states: true becomes 1, false becomes
        // 0 and null stays SQL NULL, e.g. isOpenNow = false binds 0 at position 12 while an
        // unknown isOpenNow binds NULL. The readers map any non-zero value back to true.
        final Integer _tmp1 = value.isOpenNow == null ? null : (value.isOpenNow ? 1 : 0);
        if (_tmp1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp1);
        }
        // deliveryStatus and canOrder are integers, not Booleans, so they are stored as the number
        // itself with no 1/0 mapping.
        if (value.deliveryStatus == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.deliveryStatus);
        }
        if (value.canOrder == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.canOrder);
        }
        if (value.formattedContactTelephone == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.formattedContactTelephone);
        }
        final Integer _tmp2 = value.onlinePaymentAvailable == null ? null : (value.onlinePaymentAvailable ? 1 : 0);
        if (_tmp2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp2);
        }
        final Integer _tmp3 = value.offlinePaymentAvailable == null ? null : (value.offlinePaymentAvailable ? 1 : 0);
        if (_tmp3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp3);
        }
        final Integer _tmp4 = value.saveCardAvailable == null ? null : (value.saveCardAvailable ? 1 : 0);
        if (_tmp4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp4);
        }
        // takeoutStatus is likewise stored as its raw integer.
        if (value.takeoutStatus == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.takeoutStatus);
        }
        final Integer _tmp5 = value.hideAddress == null ? null : (value.hideAddress ? 1 : 0);
        if (_tmp5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp5);
        }
        if (value.takeoutTime == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.takeoutTime);
        }
        // cheapestDeliveryFee is a nullable double; the reliability flag bound next is a separate
        // Boolean column using the 1/0/NULL encoding.
        if (value.cheapestDeliveryFee == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.cheapestDeliveryFee);
        }
        final Integer _tmp6 = value.reliableCheapestDeliveryFee == null ? null : (value.reliableCheapestDeliveryFee ? 1 : 0);
        if (_tmp6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp6);
        }
        if (value.freeDeliveryText == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.freeDeliveryText);
        }
        // customPages is stored as the text returned by DatabaseConverters.customPagesToString; a
        // null result becomes SQL NULL, and loadStoreById turns the text back with
        // parseCustomPages.
        final String _tmp7 = DatabaseConverters.customPagesToString(value.customPages);
        if (_tmp7 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp7);
        }
        // timestamp is the ordering key for getStore and getBasicStores (ORDER BY timestamp DESC).
        // SQLite sorts NULL below every value, so a store saved with a null timestamp lands after
        // all stores that have one and is picked only when no row has a timestamp.
        if (value.timestamp == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.timestamp);
        }
        // The Address block spans positions 27 to 74: its own fields at 27 to 45, then UserAddress
        // at 46 to 51 and DeliveryFee at 52 to 74. Because both nested blocks sit inside this
        // range, a null Address must also null out the nested positions, which the else branch
        // further down does for all 48.
        final Address _address = value.address;
        if (_address != null) {
          if (_address.uid == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _address.uid);
          }
          if (_address.id == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _address.id);
          }
          if (_address.street == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _address.street);
          }
          if (_address.zipcode == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _address.zipcode);
          }
          if (_address.zipCode == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _address.zipCode);
          }
          if (_address.number == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _address.number);
          }
          if (_address.complement == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _address.complement);
          }
          if (_address.city == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _address.city);
          }
          if (_address.state == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _address.state);
          }
          if (_address.neighborhood == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _address.neighborhood);
          }
          // Address lat, lng, geoLat and geoLng are held as strings and bound with bindString,
          // unlike the store's own lat and lng and the delivery fee coordinates, which are
          // doubles.
          if (_address.lat == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _address.lat);
          }
          if (_address.lng == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _address.lng);
          }
          if (_address.geoLat == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _address.geoLat);
          }
          if (_address.geoLng == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _address.geoLng);
          }
          // isTakeout is an integer on Address and is stored as is, not through the Boolean 1/0
          // path.
          if (_address.isTakeout == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindLong(41, _address.isTakeout);
          }
          if (_address.simpleFormattedAddress == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _address.simpleFormattedAddress);
          }
          // availabilityArea, in contrast, is a Boolean and uses the 1/0/NULL encoding.
          final Integer _tmp8 = _address.availabilityArea == null ? null : (_address.availabilityArea ? 1 : 0);
          if (_tmp8 == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindLong(43, _tmp8);
          }
          // selectedAtStore is bound without a null check, so any non-null Address writes a value
          // at position 44. The reader counts that non-NULL column as enough for the address group
          // to be present, so a non-null Address always comes back non-null even when every other
          // field is null.
          stmt.bindLong(44, _address.selectedAtStore);
          if (_address.timestamp == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindLong(45, _address.timestamp);
          }
          // UserAddress fills 46 to 51; when the Address exists but has no userAddress, the else
          // branch writes NULL to those six so the reader sees the user address as absent.
          final UserAddress _addressUserAddress = _address.userAddress;
          if (_addressUserAddress != null) {
            if (_addressUserAddress.uid == null) {
              stmt.bindNull(46);
            } else {
              stmt.bindLong(46, _addressUserAddress.uid);
            }
            if (_addressUserAddress.id == null) {
              stmt.bindNull(47);
            } else {
              stmt.bindLong(47, _addressUserAddress.id);
            }
            if (_addressUserAddress.usersId == null) {
              stmt.bindNull(48);
            } else {
              stmt.bindLong(48, _addressUserAddress.usersId);
            }
            if (_addressUserAddress.storesId == null) {
              stmt.bindNull(49);
            } else {
              stmt.bindLong(49, _addressUserAddress.storesId);
            }
            if (_addressUserAddress.addressesId == null) {
              stmt.bindNull(50);
            } else {
              stmt.bindLong(50, _addressUserAddress.addressesId);
            }
            if (_addressUserAddress.description == null) {
              stmt.bindNull(51);
            } else {
              stmt.bindString(51, _addressUserAddress.description);
            }
          } else {
            stmt.bindNull(46);
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
            stmt.bindNull(50);
            stmt.bindNull(51);
          }
          // DeliveryFee fills 52 to 74; its else branch likewise writes NULL to all 23 positions
          // when the fee is missing, which the reader maps back to a null fee.
          final DeliveryFee _addressDeliveryFee = _address.deliveryFee;
          if (_addressDeliveryFee != null) {
            if (_addressDeliveryFee.id == null) {
              stmt.bindNull(52);
            } else {
              stmt.bindLong(52, _addressDeliveryFee.id);
            }
            if (_addressDeliveryFee.price == null) {
              stmt.bindNull(53);
            } else {
              stmt.bindDouble(53, _addressDeliveryFee.price);
            }
            if (_addressDeliveryFee.pricePercent == null) {
              stmt.bindNull(54);
            } else {
              stmt.bindDouble(54, _addressDeliveryFee.pricePercent);
            }
            if (_addressDeliveryFee.priceType == null) {
              stmt.bindNull(55);
            } else {
              stmt.bindString(55, _addressDeliveryFee.priceType);
            }
            if (_addressDeliveryFee.minPrice == null) {
              stmt.bindNull(56);
            } else {
              stmt.bindDouble(56, _addressDeliveryFee.minPrice);
            }
            if (_addressDeliveryFee.maxPrice == null) {
              stmt.bindNull(57);
            } else {
              stmt.bindDouble(57, _addressDeliveryFee.maxPrice);
            }
            // minRadius, maxRadius and the two waiting times are integers bound with bindLong,
            // while radius further down is a double bound with bindDouble.
            if (_addressDeliveryFee.minRadius == null) {
              stmt.bindNull(58);
            } else {
              stmt.bindLong(58, _addressDeliveryFee.minRadius);
            }
            if (_addressDeliveryFee.maxRadius == null) {
              stmt.bindNull(59);
            } else {
              stmt.bindLong(59, _addressDeliveryFee.maxRadius);
            }
            if (_addressDeliveryFee.minWaitingTime == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindLong(60, _addressDeliveryFee.minWaitingTime);
            }
            if (_addressDeliveryFee.maxWaitingTime == null) {
              stmt.bindNull(61);
            } else {
              stmt.bindLong(61, _addressDeliveryFee.maxWaitingTime);
            }
            if (_addressDeliveryFee.name == null) {
              stmt.bindNull(62);
            } else {
              stmt.bindString(62, _addressDeliveryFee.name);
            }
            if (_addressDeliveryFee.polygon == null) {
              stmt.bindNull(63);
            } else {
              stmt.bindString(63, _addressDeliveryFee.polygon);
            }
            if (_addressDeliveryFee.storeId == null) {
              stmt.bindNull(64);
            } else {
              stmt.bindLong(64, _addressDeliveryFee.storeId);
            }
            if (_addressDeliveryFee.storeLat == null) {
              stmt.bindNull(65);
            } else {
              stmt.bindDouble(65, _addressDeliveryFee.storeLat);
            }
            if (_addressDeliveryFee.storeLng == null) {
              stmt.bindNull(66);
            } else {
              stmt.bindDouble(66, _addressDeliveryFee.storeLng);
            }
            if (_addressDeliveryFee.formattedPrice == null) {
              stmt.bindNull(67);
            } else {
              stmt.bindString(67, _addressDeliveryFee.formattedPrice);
            }
            if (_addressDeliveryFee.type == null) {
              stmt.bindNull(68);
            } else {
              stmt.bindString(68, _addressDeliveryFee.type);
            }
            if (_addressDeliveryFee.centerLat == null) {
              stmt.bindNull(69);
            } else {
              stmt.bindDouble(69, _addressDeliveryFee.centerLat);
            }
            if (_addressDeliveryFee.centerLng == null) {
              stmt.bindNull(70);
            } else {
              stmt.bindDouble(70, _addressDeliveryFee.centerLng);
            }
            if (_addressDeliveryFee.radius == null) {
              stmt.bindNull(71);
            } else {
              stmt.bindDouble(71, _addressDeliveryFee.radius);
            }
            if (_addressDeliveryFee.dynamicPriceValue == null) {
              stmt.bindNull(72);
            } else {
              stmt.bindDouble(72, _addressDeliveryFee.dynamicPriceValue);
            }
            // dynamicPriceStart and dynamicPriceEnd are stored as plain text, unparsed.
            if (_addressDeliveryFee.dynamicPriceStart == null) {
              stmt.bindNull(73);
            } else {
              stmt.bindString(73, _addressDeliveryFee.dynamicPriceStart);
            }
            if (_addressDeliveryFee.dynamicPriceEnd == null) {
              stmt.bindNull(74);
            } else {
              stmt.bindString(74, _addressDeliveryFee.dynamicPriceEnd);
            }
          } else {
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
            stmt.bindNull(67);
            stmt.bindNull(68);
            stmt.bindNull(69);
            stmt.bindNull(70);
            stmt.bindNull(71);
            stmt.bindNull(72);
            stmt.bindNull(73);
            stmt.bindNull(74);
          }
        } else {
          // A missing Address nulls the whole range 27 to 74 in one go, including both nested
          // blocks, so no position in that range is left unbound on this path.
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
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
        }
        // StoreSettings fills 75 to 90 under the _settings_ prefix; _settings_primary_color and
        // _settings_show_underage_notification are also the two settings columns the BasicStore
        // queries select.
        final StoreSettings _settings = value.settings;
        if (_settings != null) {
          if (_settings.uid == null) {
            stmt.bindNull(75);
          } else {
            stmt.bindLong(75, _settings.uid);
          }
          if (_settings.currency == null) {
            stmt.bindNull(76);
          } else {
            stmt.bindString(76, _settings.currency);
          }
          if (_settings.primaryColor == null) {
            stmt.bindNull(77);
          } else {
            stmt.bindString(77, _settings.primaryColor);
          }
          if (_settings.secondaryColor == null) {
            stmt.bindNull(78);
          } else {
            stmt.bindString(78, _settings.secondaryColor);
          }
          if (_settings.fontColor == null) {
            stmt.bindNull(79);
          } else {
            stmt.bindString(79, _settings.fontColor);
          }
          if (_settings.backgroundColor == null) {
            stmt.bindNull(80);
          } else {
            stmt.bindString(80, _settings.backgroundColor);
          }
          // acceptScheduledOrders and onlyScheduledOrders are integers stored as is, while
          // showUserDocumentInvoice, googlePayEnabled, showUnderageNotification and
          // enablePostCheckoutEta use the Boolean 1/0/NULL encoding.
          if (_settings.acceptScheduledOrders == null) {
            stmt.bindNull(81);
          } else {
            stmt.bindLong(81, _settings.acceptScheduledOrders);
          }
          final Integer _tmp9 = _settings.showUserDocumentInvoice == null ? null : (_settings.showUserDocumentInvoice ? 1 : 0);
          if (_tmp9 == null) {
            stmt.bindNull(82);
          } else {
            stmt.bindLong(82, _tmp9);
          }
          if (_settings.onlyScheduledOrders == null) {
            stmt.bindNull(83);
          } else {
            stmt.bindLong(83, _settings.onlyScheduledOrders);
          }
          final Integer _tmp10 = _settings.googlePayEnabled == null ? null : (_settings.googlePayEnabled ? 1 : 0);
          if (_tmp10 == null) {
            stmt.bindNull(84);
          } else {
            stmt.bindLong(84, _tmp10);
          }
          if (_settings.googlePayMerchantId == null) {
            stmt.bindNull(85);
          } else {
            stmt.bindString(85, _settings.googlePayMerchantId);
          }
          if (_settings.freeDeliveryMinimumOrder == null) {
            stmt.bindNull(86);
          } else {
            stmt.bindDouble(86, _settings.freeDeliveryMinimumOrder);
          }
          final Integer _tmp11 = _settings.showUnderageNotification == null ? null : (_settings.showUnderageNotification ? 1 : 0);
          if (_tmp11 == null) {
            stmt.bindNull(87);
          } else {
            stmt.bindLong(87, _tmp11);
          }
          if (_settings.discountForCashPayment == null) {
            stmt.bindNull(88);
          } else {
            stmt.bindDouble(88, _settings.discountForCashPayment);
          }
          final Integer _tmp12 = _settings.enablePostCheckoutEta == null ? null : (_settings.enablePostCheckoutEta ? 1 : 0);
          if (_tmp12 == null) {
            stmt.bindNull(89);
          } else {
            stmt.bindLong(89, _tmp12);
          }
          // applyMinimumOrderToTakeout is bound as 0 or 1 with no null branch, so position 90 is
          // never NULL when settings exist; like selectedAtStore, this keeps a non-null
          // StoreSettings from reading back as null.
          stmt.bindLong(90, _settings.applyMinimumOrderToTakeout ? 1 : 0);
        } else {
          // With no settings, all 16 positions are NULL, which is exactly the condition under
          // which the reader sets settings to null.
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
          stmt.bindNull(88);
          stmt.bindNull(89);
          stmt.bindNull(90);
        }
        // The voucher is written under the _mgm_ prefix at positions 91 to 105. Each of its
        // columns has a null branch, so if every column ends up NULL the reader yields a null
        // voucher rather than an empty one.
        final Voucher _mgm = value.voucher;
        if (_mgm != null) {
          if (_mgm.uid == null) {
            stmt.bindNull(91);
          } else {
            stmt.bindLong(91, _mgm.uid);
          }
          if (_mgm.id == null) {
            stmt.bindNull(92);
          } else {
            stmt.bindLong(92, _mgm.id);
          }
          if (_mgm.code == null) {
            stmt.bindNull(93);
          } else {
            stmt.bindString(93, _mgm.code);
          }
          if (_mgm.description == null) {
            stmt.bindNull(94);
          } else {
            stmt.bindString(94, _mgm.description);
          }
          if (_mgm.value == null) {
            stmt.bindNull(95);
          } else {
            stmt.bindDouble(95, _mgm.value);
          }
          if (_mgm.valueText == null) {
            stmt.bindNull(96);
          } else {
            stmt.bindString(96, _mgm.valueText);
          }
          // isFixed, isPercent, isShipping and isCustom are independent Boolean columns, each
          // stored as 1, 0 or NULL; nothing here ties them to one another.
          final Integer _tmp13 = _mgm.isFixed == null ? null : (_mgm.isFixed ? 1 : 0);
          if (_tmp13 == null) {
            stmt.bindNull(97);
          } else {
            stmt.bindLong(97, _tmp13);
          }
          final Integer _tmp14 = _mgm.isPercent == null ? null : (_mgm.isPercent ? 1 : 0);
          if (_tmp14 == null) {
            stmt.bindNull(98);
          } else {
            stmt.bindLong(98, _tmp14);
          }
          final Integer _tmp15 = _mgm.isShipping == null ? null : (_mgm.isShipping ? 1 : 0);
          if (_tmp15 == null) {
            stmt.bindNull(99);
          } else {
            stmt.bindLong(99, _tmp15);
          }
          final Integer _tmp16 = _mgm.isCustom == null ? null : (_mgm.isCustom ? 1 : 0);
          if (_tmp16 == null) {
            stmt.bindNull(100);
          } else {
            stmt.bindLong(100, _tmp16);
          }
          if (_mgm.type == null) {
            stmt.bindNull(101);
          } else {
            stmt.bindString(101, _mgm.type);
          }
          if (_mgm.minOrder == null) {
            stmt.bindNull(102);
          } else {
            stmt.bindDouble(102, _mgm.minOrder);
          }
          if (_mgm.applyTo == null) {
            stmt.bindNull(103);
          } else {
            stmt.bindString(103, _mgm.applyTo);
          }
          // applyToJson is serialized with DatabaseConverters.toJson and stored as text at
          // position 104; the reader parses it back with DatabaseConverters.fromJson. A null
          // string from the converter becomes SQL NULL.
          final String _tmp17 = DatabaseConverters.toJson(_mgm.applyToJson);
          if (_tmp17 == null) {
            stmt.bindNull(104);
          } else {
            stmt.bindString(104, _tmp17);
          }
          final Integer _tmp18 = _mgm.applied == null ? null : (_mgm.applied ? 1 : 0);
          if (_tmp18 == null) {
            stmt.bindNull(105);
          } else {
            stmt.bindLong(105, _tmp18);
          }
        } else {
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
          stmt.bindNull(103);
          stmt.bindNull(104);
          stmt.bindNull(105);
        }
        // LoyaltyProgram is read through getters rather than fields and written to positions 106
        // to 111 under the _loyalty_ prefix; the benefit and base-count types go in through their
        // string getters, matching the string arguments the reader later passes to the
        // LoyaltyProgram constructor.
        final LoyaltyProgram _loyalty = value.loyaltyProgram;
        if (_loyalty != null) {
          // Each getter is called once for the null check and again for the bind, so both calls
          // must return the same value for the chosen branch to match what gets bound.
          if (_loyalty.getBenefitTypeString() == null) {
            stmt.bindNull(106);
          } else {
            stmt.bindString(106, _loyalty.getBenefitTypeString());
          }
          if (_loyalty.getBaseCountTypeString() == null) {
            stmt.bindNull(107);
          } else {
            stmt.bindString(107, _loyalty.getBaseCountTypeString());
          }
          if (_loyalty.getBenefitValue() == null) {
            stmt.bindNull(108);
          } else {
            stmt.bindString(108, _loyalty.getBenefitValue());
          }
          if (_loyalty.getValueBaseCount() == null) {
            stmt.bindNull(109);
          } else {
            // valueBaseCount is the one numeric loyalty column, bound as a double; the other five
            // are text.
            stmt.bindDouble(109, _loyalty.getValueBaseCount());
          }
          if (_loyalty.getDescription() == null) {
            stmt.bindNull(110);
          } else {
            stmt.bindString(110, _loyalty.getDescription());
          }
          if (_loyalty.getStatus() == null) {
            stmt.bindNull(111);
          } else {
            stmt.bindString(111, _loyalty.getStatus());
          }
        } else {
          stmt.bindNull(106);
          stmt.bindNull(107);
          stmt.bindNull(108);
          stmt.bindNull(109);
          stmt.bindNull(110);
          stmt.bindNull(111);
        }
        // Brand takes positions 112 to 121 with its BrandSetting nested at 118 to 121, so a null
        // Brand must also null the nested range, as the outer else branch does for all ten.
        final Brand _brand = value.brand;
        if (_brand != null) {
          if (_brand.id == null) {
            stmt.bindNull(112);
          } else {
            stmt.bindLong(112, _brand.id);
          }
          if (_brand.name == null) {
            stmt.bindNull(113);
          } else {
            stmt.bindString(113, _brand.name);
          }
          if (_brand.encodedName == null) {
            stmt.bindNull(114);
          } else {
            stmt.bindString(114, _brand.encodedName);
          }
          if (_brand.coverPhoto == null) {
            stmt.bindNull(115);
          } else {
            stmt.bindString(115, _brand.coverPhoto);
          }
          if (_brand.logoPhoto == null) {
            stmt.bindNull(116);
          } else {
            stmt.bindString(116, _brand.logoPhoto);
          }
          final Integer _tmp19 = _brand.showStoreChooserByLocation == null ? null : (_brand.showStoreChooserByLocation ? 1 : 0);
          if (_tmp19 == null) {
            stmt.bindNull(117);
          } else {
            stmt.bindLong(117, _tmp19);
          }
          // A Brand without a setting still writes its own six columns, followed by NULL for these
          // four, which the reader maps back to a null brandSetting.
          final BrandSetting _brandBrandSetting = _brand.brandSetting;
          if (_brandBrandSetting != null) {
            if (_brandBrandSetting.settingId == null) {
              stmt.bindNull(118);
            } else {
              stmt.bindLong(118, _brandBrandSetting.settingId);
            }
            if (_brandBrandSetting.brandsId == null) {
              stmt.bindNull(119);
            } else {
              stmt.bindLong(119, _brandBrandSetting.brandsId);
            }
            if (_brandBrandSetting.primaryColor == null) {
              stmt.bindNull(120);
            } else {
              stmt.bindString(120, _brandBrandSetting.primaryColor);
            }
            final Integer _tmp20 = _brandBrandSetting.shouldShowAddressFirst == null ? null : (_brandBrandSetting.shouldShowAddressFirst ? 1 : 0);
            if (_tmp20 == null) {
              stmt.bindNull(121);
            } else {
              stmt.bindLong(121, _tmp20);
            }
          } else {
            stmt.bindNull(118);
            stmt.bindNull(119);
            stmt.bindNull(120);
            stmt.bindNull(121);
          }
        } else {
          stmt.bindNull(112);
          stmt.bindNull(113);
          stmt.bindNull(114);
          stmt.bindNull(115);
          stmt.bindNull(116);
          stmt.bindNull(117);
          stmt.bindNull(118);
          stmt.bindNull(119);
          stmt.bindNull(120);
          stmt.bindNull(121);
        }
      }
    };
  }

  @Override
  public long insert(Store store) {
    database.beginTransaction();
    try {
      // insertAndReturnId binds the store through bind above and executes the INSERT OR REPLACE;
      // the SQLite insert returns the new row's ID, or -1 if no row was inserted.
      long _result = insertionAdapter.insertAndReturnId(store);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction sits in finally so the transaction is closed on both the success path and
      // the exception path; without it the database would stay inside an open transaction.
      database.endTransaction();
    }
  }

  @Override
  public LiveData<Store> getStore() {
    final String _sql = "SELECT * FROM store ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new StoreLiveData(this, _statement).getLiveData();
  }

  @Override
  public Store loadStoreById(long storesId) {
    final String _sql = "SELECT * FROM store WHERE id = ? LIMIT 1";
    // The statement comes from Room's pool with one bind slot, filled by the id on the next lines.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storesId);
    // The cursor starts before the first row; the try block that follows makes sure the cursor is
    // closed and the statement returned to the pool whatever happens while mapping.
    final Cursor _cursor = database.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException for a missing name, so a table whose
      // columns do not match these names fails here, before any field is read, rather than reading
      // the wrong column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEncodedName = _cursor.getColumnIndexOrThrow("encoded_name");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfMinimumOrder = _cursor.getColumnIndexOrThrow("minimum_order");
      final int _cursorIndexOfMaxWaitingTime = _cursor.getColumnIndexOrThrow("max_waiting_time");
      final int _cursorIndexOfMinWaitingTime = _cursor.getColumnIndexOrThrow("min_waiting_time");
      final int _cursorIndexOfCoverPhoto = _cursor.getColumnIndexOrThrow("cover_photo");
      final int _cursorIndexOfLogoPhoto = _cursor.getColumnIndexOrThrow("logo_photo");
      final int _cursorIndexOfFormattedMinimumOrder = _cursor.getColumnIndexOrThrow("formatted_minimum_order");
      final int _cursorIndexOfIsOpenNow = _cursor.getColumnIndexOrThrow("is_open_now");
      final int _cursorIndexOfDeliveryStatus = _cursor.getColumnIndexOrThrow("delivery_status");
      final int _cursorIndexOfCanOrder = _cursor.getColumnIndexOrThrow("can_order");
      final int _cursorIndexOfFormattedContactTelephone = _cursor.getColumnIndexOrThrow("formatted_contact_telephone");
      final int _cursorIndexOfOnlinePaymentAvailable = _cursor.getColumnIndexOrThrow("online_payment_available");
      final int _cursorIndexOfOfflinePaymentAvailable = _cursor.getColumnIndexOrThrow("offline_payment_available");
      final int _cursorIndexOfSaveCardAvailable = _cursor.getColumnIndexOrThrow("save_card_available");
      final int _cursorIndexOfTakeoutStatus = _cursor.getColumnIndexOrThrow("takeout_status");
      final int _cursorIndexOfHideAddress = _cursor.getColumnIndexOrThrow("hide_address");
      final int _cursorIndexOfTakeoutTime = _cursor.getColumnIndexOrThrow("takeout_time");
      final int _cursorIndexOfCheapestDeliveryFee = _cursor.getColumnIndexOrThrow("cheapest_delivery_fee");
      final int _cursorIndexOfReliableCheapestDeliveryFee = _cursor.getColumnIndexOrThrow("reliable_cheapest_delivery_fee");
      final int _cursorIndexOfFreeDeliveryText = _cursor.getColumnIndexOrThrow("free_delivery_text");
      final int _cursorIndexOfCustompages = _cursor.getColumnIndexOrThrow("custompages");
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
      final int _cursorIndexOfSettingsUid = _cursor.getColumnIndexOrThrow("_settings_uid");
      final int _cursorIndexOfSettingsCurrency = _cursor.getColumnIndexOrThrow("_settings_currency");
      final int _cursorIndexOfSettingsPrimaryColor = _cursor.getColumnIndexOrThrow("_settings_primary_color");
      final int _cursorIndexOfSettingsSecondaryColor = _cursor.getColumnIndexOrThrow("_settings_secondary_color");
      final int _cursorIndexOfSettingsFontColor = _cursor.getColumnIndexOrThrow("_settings_font_color");
      final int _cursorIndexOfSettingsBackgroundColor = _cursor.getColumnIndexOrThrow("_settings_background_color");
      final int _cursorIndexOfSettingsAcceptScheduledOrders = _cursor.getColumnIndexOrThrow("_settings_accept_scheduled_orders");
      final int _cursorIndexOfSettingsShowUserDocumentInvoice = _cursor.getColumnIndexOrThrow("_settings_show_user_document_invoice");
      final int _cursorIndexOfSettingsOnlyScheduledOrders = _cursor.getColumnIndexOrThrow("_settings_only_scheduled_orders");
      final int _cursorIndexOfSettingsGooglePayEnabled = _cursor.getColumnIndexOrThrow("_settings_google_pay_enabled");
      final int _cursorIndexOfSettingsGooglePayMerchantId = _cursor.getColumnIndexOrThrow("_settings_google_pay_merchant_id");
      final int _cursorIndexOfSettingsFreeDeliveryMinimumOrder = _cursor.getColumnIndexOrThrow("_settings_free_delivery_minimum_order");
      final int _cursorIndexOfSettingsShowUnderageNotification = _cursor.getColumnIndexOrThrow("_settings_show_underage_notification");
      final int _cursorIndexOfSettingsDiscountForCashPayment = _cursor.getColumnIndexOrThrow("_settings_discount_for_cash_payment");
      final int _cursorIndexOfSettingsEnablePostCheckoutEta = _cursor.getColumnIndexOrThrow("_settings_enable_post_checkout_eta");
      final int _cursorIndexOfSettingsApplyMinimumOrderToTakeout = _cursor.getColumnIndexOrThrow("_settings_apply_minimum_order_to_takeout");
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
      final int _cursorIndexOfLoyaltyBenefitType = _cursor.getColumnIndexOrThrow("_loyalty_benefit_type");
      final int _cursorIndexOfLoyaltyBaseCountType = _cursor.getColumnIndexOrThrow("_loyalty_base_count_type");
      final int _cursorIndexOfLoyaltyBenefitValue = _cursor.getColumnIndexOrThrow("_loyalty_benefit_value");
      final int _cursorIndexOfLoyaltyValueBaseCount = _cursor.getColumnIndexOrThrow("_loyalty_value_base_count");
      final int _cursorIndexOfLoyaltyDescription = _cursor.getColumnIndexOrThrow("_loyalty_description");
      final int _cursorIndexOfLoyaltyStatus = _cursor.getColumnIndexOrThrow("_loyalty_status");
      final int _cursorIndexOfBrandId = _cursor.getColumnIndexOrThrow("_brand_id");
      final int _cursorIndexOfBrandName = _cursor.getColumnIndexOrThrow("_brand_name");
      final int _cursorIndexOfBrandEncodedName = _cursor.getColumnIndexOrThrow("_brand_encoded_name");
      final int _cursorIndexOfBrandCoverPhoto = _cursor.getColumnIndexOrThrow("_brand_cover_photo");
      final int _cursorIndexOfBrandLogoPhoto = _cursor.getColumnIndexOrThrow("_brand_logo_photo");
      final int _cursorIndexOfBrandShowStoreChooserByLocation = _cursor.getColumnIndexOrThrow("_brand_show_store_chooser_by_location");
      final int _cursorIndexOfBrandBrandSettingId = _cursor.getColumnIndexOrThrow("_brand__brand_setting_id");
      final int _cursorIndexOfBrandBrandSettingBrandsId = _cursor.getColumnIndexOrThrow("_brand__brand_setting_brands_id");
      final int _cursorIndexOfBrandBrandSettingPrimaryColor = _cursor.getColumnIndexOrThrow("_brand__brand_setting_primary_color");
      final int _cursorIndexOfBrandBrandSettingShouldShowAddressFirst = _cursor.getColumnIndexOrThrow("_brand__brand_setting_should_show_address_first");
      final Store _result;
      // LIMIT 1 yields at most one row; moveToFirst returns false for an empty result, which is
      // how an unknown id turns into a null return.
      if(_cursor.moveToFirst()) {
        _result = new Store();
        // id, lat and lng are read with no isNull check, matching the writer, which binds them
        // unconditionally.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        // getString returns null for a NULL column, so text fields need no separate isNull check.
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.encodedName = _cursor.getString(_cursorIndexOfEncodedName);
        _result.lat = _cursor.getDouble(_cursorIndexOfLat);
        _result.lng = _cursor.getDouble(_cursorIndexOfLng);
        // Nullable numbers check isNull first because getDouble, getInt and getLong return
        // primitives and cannot express NULL; the check keeps an unknown value as Java null, e.g.
        // a NULL minimum_order stays null instead of becoming a number.
        _result.minimumOrder = _cursor.isNull(_cursorIndexOfMinimumOrder) ? null : _cursor.getDouble(_cursorIndexOfMinimumOrder);
        _result.maxWaitingTime = _cursor.isNull(_cursorIndexOfMaxWaitingTime) ? null : _cursor.getInt(_cursorIndexOfMaxWaitingTime);
        _result.minWaitingTime = _cursor.isNull(_cursorIndexOfMinWaitingTime) ? null : _cursor.getInt(_cursorIndexOfMinWaitingTime);
        _result.coverPhoto = _cursor.getString(_cursorIndexOfCoverPhoto);
        _result.logoPhoto = _cursor.getString(_cursorIndexOfLogoPhoto);
        _result.formattedMinimumOrder = _cursor.getString(_cursorIndexOfFormattedMinimumOrder);
        // Booleans come back from their integer encoding with != 0, so any non-zero value reads as
        // true: 1 gives true, 0 gives false, NULL gives null.
        _result.isOpenNow = _cursor.isNull(_cursorIndexOfIsOpenNow) ? null : _cursor.getInt(_cursorIndexOfIsOpenNow) != 0;
        _result.deliveryStatus = _cursor.isNull(_cursorIndexOfDeliveryStatus) ? null : _cursor.getInt(_cursorIndexOfDeliveryStatus);
        _result.canOrder = _cursor.isNull(_cursorIndexOfCanOrder) ? null : _cursor.getInt(_cursorIndexOfCanOrder);
        _result.formattedContactTelephone = _cursor.getString(_cursorIndexOfFormattedContactTelephone);
        _result.onlinePaymentAvailable = _cursor.isNull(_cursorIndexOfOnlinePaymentAvailable) ? null : _cursor.getInt(_cursorIndexOfOnlinePaymentAvailable) != 0;
        _result.offlinePaymentAvailable = _cursor.isNull(_cursorIndexOfOfflinePaymentAvailable) ? null : _cursor.getInt(_cursorIndexOfOfflinePaymentAvailable) != 0;
        _result.saveCardAvailable = _cursor.isNull(_cursorIndexOfSaveCardAvailable) ? null : _cursor.getInt(_cursorIndexOfSaveCardAvailable) != 0;
        _result.takeoutStatus = _cursor.isNull(_cursorIndexOfTakeoutStatus) ? null : _cursor.getInt(_cursorIndexOfTakeoutStatus);
        _result.hideAddress = _cursor.isNull(_cursorIndexOfHideAddress) ? null : _cursor.getInt(_cursorIndexOfHideAddress) != 0;
        _result.takeoutTime = _cursor.isNull(_cursorIndexOfTakeoutTime) ? null : _cursor.getInt(_cursorIndexOfTakeoutTime);
        _result.cheapestDeliveryFee = _cursor.isNull(_cursorIndexOfCheapestDeliveryFee) ? null : _cursor.getDouble(_cursorIndexOfCheapestDeliveryFee);
        _result.reliableCheapestDeliveryFee = _cursor.isNull(_cursorIndexOfReliableCheapestDeliveryFee) ? null : _cursor.getInt(_cursorIndexOfReliableCheapestDeliveryFee) != 0;
        _result.freeDeliveryText = _cursor.getString(_cursorIndexOfFreeDeliveryText);
        // parseCustomPages reverses customPagesToString from the writer; it receives the raw
        // string, which is null when the column is NULL.
        _result.customPages = DatabaseConverters.parseCustomPages(_cursor.getString(_cursorIndexOfCustompages));
        _result.timestamp = _cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getLong(_cursorIndexOfTimestamp);
        // The Address is rebuilt only if at least one of its 48 columns, including those of the
        // nested UserAddress and DeliveryFee, is non-NULL; when all are NULL the store's address
        // is null. Because the nested columns count, a row whose only non-NULL address column is
        // _address__delivery_fee_price = 5.0 still yields an Address with its nullable fields
        // null, no userAddress, and a DeliveryFee whose price is 5.0.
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
          // Address coordinates come back as strings, just as they were bound.
          _tmpAddress.lat = _cursor.getString(_cursorIndexOfAddressLat);
          _tmpAddress.lng = _cursor.getString(_cursorIndexOfAddressLng);
          _tmpAddress.geoLat = _cursor.getString(_cursorIndexOfAddressGeoLat);
          _tmpAddress.geoLng = _cursor.getString(_cursorIndexOfAddressGeoLng);
          _tmpAddress.isTakeout = _cursor.isNull(_cursorIndexOfAddressIsTakeout) ? null : _cursor.getInt(_cursorIndexOfAddressIsTakeout);
          _tmpAddress.simpleFormattedAddress = _cursor.getString(_cursorIndexOfAddressSimpleFormattedAddress);
          _tmpAddress.availabilityArea = _cursor.isNull(_cursorIndexOfAddressAvailabilityArea) ? null : _cursor.getInt(_cursorIndexOfAddressAvailabilityArea) != 0;
          // selectedAtStore is read without an isNull check, matching the writer, which binds it
          // unconditionally whenever an Address exists.
          _tmpAddress.selectedAtStore = _cursor.getLong(_cursorIndexOfAddressSelectedAtStore);
          _tmpAddress.timestamp = _cursor.isNull(_cursorIndexOfAddressTimestamp) ? null : _cursor.getLong(_cursorIndexOfAddressTimestamp);
          // UserAddress is rebuilt only when one of its six columns is non-NULL; otherwise the
          // address keeps no userAddress, mirroring the writer binding all six as NULL for a
          // missing UserAddress.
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
          // DeliveryFee follows the same rule over its 23 columns: a fee whose every column is
          // NULL reads back as no fee.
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
          _result.address = _tmpAddress;
        } else {
          _result.address = null;
        }
        // Settings are rebuilt when any of the 16 _settings_ columns is non-NULL. Because the
        // writer always binds applyMinimumOrderToTakeout as 0 or 1, a row written with settings
        // present always passes this test, and a row written with null settings has all 16 NULL.
        if (!(_cursor.isNull(_cursorIndexOfSettingsUid) && _cursor.isNull(_cursorIndexOfSettingsCurrency) && _cursor.isNull(_cursorIndexOfSettingsPrimaryColor) && _cursor.isNull(_cursorIndexOfSettingsSecondaryColor) && _cursor.isNull(_cursorIndexOfSettingsFontColor) && _cursor.isNull(_cursorIndexOfSettingsBackgroundColor) && _cursor.isNull(_cursorIndexOfSettingsAcceptScheduledOrders) && _cursor.isNull(_cursorIndexOfSettingsShowUserDocumentInvoice) && _cursor.isNull(_cursorIndexOfSettingsOnlyScheduledOrders) && _cursor.isNull(_cursorIndexOfSettingsGooglePayEnabled) && _cursor.isNull(_cursorIndexOfSettingsGooglePayMerchantId) && _cursor.isNull(_cursorIndexOfSettingsFreeDeliveryMinimumOrder) && _cursor.isNull(_cursorIndexOfSettingsShowUnderageNotification) && _cursor.isNull(_cursorIndexOfSettingsDiscountForCashPayment) && _cursor.isNull(_cursorIndexOfSettingsEnablePostCheckoutEta) && _cursor.isNull(_cursorIndexOfSettingsApplyMinimumOrderToTakeout))) {
          final StoreSettings _tmpSettings;
          _tmpSettings = new StoreSettings();
          _tmpSettings.uid = _cursor.isNull(_cursorIndexOfSettingsUid) ? null : _cursor.getLong(_cursorIndexOfSettingsUid);
          _tmpSettings.currency = _cursor.getString(_cursorIndexOfSettingsCurrency);
          _tmpSettings.primaryColor = _cursor.getString(_cursorIndexOfSettingsPrimaryColor);
          _tmpSettings.secondaryColor = _cursor.getString(_cursorIndexOfSettingsSecondaryColor);
          _tmpSettings.fontColor = _cursor.getString(_cursorIndexOfSettingsFontColor);
          _tmpSettings.backgroundColor = _cursor.getString(_cursorIndexOfSettingsBackgroundColor);
          _tmpSettings.acceptScheduledOrders = _cursor.isNull(_cursorIndexOfSettingsAcceptScheduledOrders) ? null : _cursor.getInt(_cursorIndexOfSettingsAcceptScheduledOrders);
          _tmpSettings.showUserDocumentInvoice = _cursor.isNull(_cursorIndexOfSettingsShowUserDocumentInvoice) ? null : _cursor.getInt(_cursorIndexOfSettingsShowUserDocumentInvoice) != 0;
          _tmpSettings.onlyScheduledOrders = _cursor.isNull(_cursorIndexOfSettingsOnlyScheduledOrders) ? null : _cursor.getInt(_cursorIndexOfSettingsOnlyScheduledOrders);
          _tmpSettings.googlePayEnabled = _cursor.isNull(_cursorIndexOfSettingsGooglePayEnabled) ? null : _cursor.getInt(_cursorIndexOfSettingsGooglePayEnabled) != 0;
          _tmpSettings.googlePayMerchantId = _cursor.getString(_cursorIndexOfSettingsGooglePayMerchantId);
          _tmpSettings.freeDeliveryMinimumOrder = _cursor.isNull(_cursorIndexOfSettingsFreeDeliveryMinimumOrder) ? null : _cursor.getDouble(_cursorIndexOfSettingsFreeDeliveryMinimumOrder);
          _tmpSettings.showUnderageNotification = _cursor.isNull(_cursorIndexOfSettingsShowUnderageNotification) ? null : _cursor.getInt(_cursorIndexOfSettingsShowUnderageNotification) != 0;
          _tmpSettings.discountForCashPayment = _cursor.isNull(_cursorIndexOfSettingsDiscountForCashPayment) ? null : _cursor.getDouble(_cursorIndexOfSettingsDiscountForCashPayment);
          _tmpSettings.enablePostCheckoutEta = _cursor.isNull(_cursorIndexOfSettingsEnablePostCheckoutEta) ? null : _cursor.getInt(_cursorIndexOfSettingsEnablePostCheckoutEta) != 0;
          // Read with no isNull check, matching the writer, which binds this flag unconditionally
          // when settings exist.
          _tmpSettings.applyMinimumOrderToTakeout = _cursor.getInt(_cursorIndexOfSettingsApplyMinimumOrderToTakeout) != 0;
          _result.settings = _tmpSettings;
        } else {
          _result.settings = null;
        }
        // Voucher is rebuilt when any of the 15 _mgm_ columns is non-NULL; unlike Address and
        // StoreSettings it has no always-bound column, so a voucher written with every column NULL
        // comes back as null.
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
          // fromJson parses the text written by toJson; it receives null when the column is NULL.
          _tmpMgm.applyToJson = DatabaseConverters.fromJson(_cursor.getString(_cursorIndexOfMgmApplyToJson));
          _tmpMgm.applied = _cursor.isNull(_cursorIndexOfMgmApplied) ? null : _cursor.getInt(_cursorIndexOfMgmApplied) != 0;
          _result.voucher = _tmpMgm;
        } else {
          _result.voucher = null;
        }
        // LoyaltyProgram is rebuilt when any of its six columns is non-NULL, and is created
        // through its constructor in column order: benefit type, base-count type, benefit value,
        // value base count, description, status.
        if (!(_cursor.isNull(_cursorIndexOfLoyaltyBenefitType) && _cursor.isNull(_cursorIndexOfLoyaltyBaseCountType) && _cursor.isNull(_cursorIndexOfLoyaltyBenefitValue) && _cursor.isNull(_cursorIndexOfLoyaltyValueBaseCount) && _cursor.isNull(_cursorIndexOfLoyaltyDescription) && _cursor.isNull(_cursorIndexOfLoyaltyStatus))) {
          final LoyaltyProgram _tmpLoyalty;
          // Only valueBaseCount needs an isNull check, because it is the one numeric argument; the
          // other five are strings read straight from the cursor.
          _tmpLoyalty = new LoyaltyProgram(_cursor.getString(_cursorIndexOfLoyaltyBenefitType), _cursor.getString(_cursorIndexOfLoyaltyBaseCountType), _cursor.getString(_cursorIndexOfLoyaltyBenefitValue), _cursor.isNull(_cursorIndexOfLoyaltyValueBaseCount) ? null : _cursor.getDouble(_cursorIndexOfLoyaltyValueBaseCount), _cursor.getString(_cursorIndexOfLoyaltyDescription), _cursor.getString(_cursorIndexOfLoyaltyStatus));
          _result.loyaltyProgram = _tmpLoyalty;
        } else {
          _result.loyaltyProgram = null;
        }
        // Brand presence counts all ten of its columns, including the four BrandSetting ones, so a
        // row holding only BrandSetting values still produces a Brand that carries that setting.
        if (!(_cursor.isNull(_cursorIndexOfBrandId) && _cursor.isNull(_cursorIndexOfBrandName) && _cursor.isNull(_cursorIndexOfBrandEncodedName) && _cursor.isNull(_cursorIndexOfBrandCoverPhoto) && _cursor.isNull(_cursorIndexOfBrandLogoPhoto) && _cursor.isNull(_cursorIndexOfBrandShowStoreChooserByLocation) && _cursor.isNull(_cursorIndexOfBrandBrandSettingId) && _cursor.isNull(_cursorIndexOfBrandBrandSettingBrandsId) && _cursor.isNull(_cursorIndexOfBrandBrandSettingPrimaryColor) && _cursor.isNull(_cursorIndexOfBrandBrandSettingShouldShowAddressFirst))) {
          final Brand _tmpBrand;
          _tmpBrand = new Brand();
          _tmpBrand.id = _cursor.isNull(_cursorIndexOfBrandId) ? null : _cursor.getLong(_cursorIndexOfBrandId);
          _tmpBrand.name = _cursor.getString(_cursorIndexOfBrandName);
          _tmpBrand.encodedName = _cursor.getString(_cursorIndexOfBrandEncodedName);
          _tmpBrand.coverPhoto = _cursor.getString(_cursorIndexOfBrandCoverPhoto);
          _tmpBrand.logoPhoto = _cursor.getString(_cursorIndexOfBrandLogoPhoto);
          _tmpBrand.showStoreChooserByLocation = _cursor.isNull(_cursorIndexOfBrandShowStoreChooserByLocation) ? null : _cursor.getInt(_cursorIndexOfBrandShowStoreChooserByLocation) != 0;
          // BrandSetting is attached only when one of its four columns is non-NULL.
          if (!(_cursor.isNull(_cursorIndexOfBrandBrandSettingId) && _cursor.isNull(_cursorIndexOfBrandBrandSettingBrandsId) && _cursor.isNull(_cursorIndexOfBrandBrandSettingPrimaryColor) && _cursor.isNull(_cursorIndexOfBrandBrandSettingShouldShowAddressFirst))) {
            final BrandSetting _tmpBrandBrandSetting;
            _tmpBrandBrandSetting = new BrandSetting((byte) 0);
            _tmpBrandBrandSetting.settingId = _cursor.isNull(_cursorIndexOfBrandBrandSettingId) ? null : _cursor.getLong(_cursorIndexOfBrandBrandSettingId);
            _tmpBrandBrandSetting.brandsId = _cursor.isNull(_cursorIndexOfBrandBrandSettingBrandsId) ? null : _cursor.getLong(_cursorIndexOfBrandBrandSettingBrandsId);
            _tmpBrandBrandSetting.primaryColor = _cursor.getString(_cursorIndexOfBrandBrandSettingPrimaryColor);
            _tmpBrandBrandSetting.shouldShowAddressFirst = _cursor.isNull(_cursorIndexOfBrandBrandSettingShouldShowAddressFirst) ? null : _cursor.getInt(_cursorIndexOfBrandBrandSettingShouldShowAddressFirst) != 0;
            _tmpBrand.brandSetting = _tmpBrandBrandSetting;
          } else {
            _tmpBrand.brandSetting = null;
          }
          _result.brand = _tmpBrand;
        } else {
          _result.brand = null;
        }
      } else {
        // No row with this id, so the method returns null instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement then released back to Room's query pool in finally,
      // so an exception while mapping still frees both; the statement must not be touched after
      // release, since the pool may hand it to another query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Store> getStoreById(long storesId) {
    final String _sql = "SELECT * FROM store WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storesId);
    return new StoreDao_Impl$3(this, _statement).getLiveData();
  }

  @Override
  public LiveData<BasicStore> getBasicStoreById(long storesId) {
    // The settings columns are selected under their prefixed names, and basicStoreLiveData looks
    // them up by those same names, so this SELECT list and its getColumnIndexOrThrow calls must
    // change together.
    final String _sql = "SELECT id, name, encoded_name, _settings_primary_color, _settings_show_underage_notification FROM store WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storesId);
    // Shares basicStoreLiveData with getBasicStores; only the query differs.
    return basicStoreLiveData(_statement);
  }

  @Override
  public LiveData<BasicStore> getBasicStores() {
    final String _sql = "SELECT id, name, encoded_name, _settings_primary_color, _settings_show_underage_notification FROM store ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return basicStoreLiveData(_statement);
  }

  @Override
  public LiveData<Store> getStoreByName(String name) {
    final String _sql = "SELECT * FROM store WHERE encoded_name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL, and since encoded_name = NULL is never true in SQL, that
    // query matches no row rather than finding stores with a NULL encoded_name.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return new StoreLiveData.ByName(this, _statement).getLiveData();
  }

  /**
   * Wraps a bound BasicStore query in a ComputableLiveData. compute runs the query, maps the first
   * row or null, and registers an observer on the store table so that any change to that table
   * marks the data invalid and triggers another compute. The returned LiveData owns the statement
   * for its whole life, reuses it on every compute, and releases it only in finalize.
   */
  private LiveData<BasicStore> basicStoreLiveData(final RoomSQLiteQuery _statement) {
    return new ComputableLiveData<BasicStore>() {
      // Holds the observer strongly: addWeakObserver gives the invalidation tracker only a weak
      // reference, so without this field the observer could be garbage-collected and changes to
      // the store table would stop refreshing the data.
      private InvalidationTracker.Observer _observer;

      @Override
      protected BasicStore compute() {
        // The observer is created and registered on the first compute only; later computes find it
        // non-null and skip this block, so one LiveData registers one observer however often it
        // recomputes.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("store") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate here is ComputableLiveData's own, which schedules a fresh compute; the
              // set of changed tables is ignored because only store is watched.
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Every compute runs the same statement; the cursor is closed per run but the statement is
        // not released, because the next invalidation runs it again.
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfEncodedName = _cursor.getColumnIndexOrThrow("encoded_name");
          final int _cursorIndexOfPrimaryColor = _cursor.getColumnIndexOrThrow("_settings_primary_color");
          final int _cursorIndexOfShowUnderageNotification = _cursor.getColumnIndexOrThrow("_settings_show_underage_notification");
          final BasicStore _result;
          // Only the first row is mapped; with no matching row, compute returns null.
          if(_cursor.moveToFirst()) {
            _result = new BasicStore();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.encodedName = _cursor.getString(_cursorIndexOfEncodedName);
            _result.primaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
            // The underage flag is the one nullable Boolean here, decoded from 1/0/NULL like the
            // full-Store reader does.
            _result.showUnderageNotification = _cursor.isNull(_cursorIndexOfShowUnderageNotification) ? null : _cursor.getInt(_cursorIndexOfShowUnderageNotification) != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even if mapping throws, while the statement
          // stays held for later computes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
