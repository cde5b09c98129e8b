package com.ellenia.direto.model.dao;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.base.DatabaseConverters;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.Cart;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.UserAddress;
import com.ellenia.direto.model.entity.UserLoyalty;
import com.ellenia.direto.model.entity.Voucher;

/**
 * Reads cart rows back into Cart objects. Each nested object is stored flat in the cart row under
 * its own column prefix: "_address_", "_address__user_address_", "_address__delivery_fee_",
 * "_voucher_", "_ul_" and "_mgm_". Renaming a field on either side breaks the lookups below.
 */
public class CartDao_Impl implements CartDao {

  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Returns null when no cart row has this id. A nested object comes back null only when every one
   * of its prefixed columns is NULL. If any single column holds a value, the object is built and
   * its missing fields are left null.
   */
  @Override
  public final Cart findById(long cartId) {
    // LIMIT 1 means only the first matching row is read, even if ids were ever duplicated.
    final String tmplQuery = "SELECT * FROM cart WHERE id = ? LIMIT 1";
    // The argument count of 1 must match the number of '?' placeholders in the query text.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(tmplQuery, 1);
    // Cursor and query arguments are 1-based, so the single id goes into slot 1.
    int _argIndex = 1;
    query.bindLong(_argIndex, cartId);
    // The cursor is opened before the try block, so it is closed in the finally block below on
    // every path, including when an exception is thrown.
    final Cursor cursor = database.query(query);
    try {
      // Each column index is looked up by name, and an IllegalArgumentException is thrown if the
      // column is absent. A schema change that drops or renames any of these columns therefore
      // fails the whole lookup, not just one field.
      final int cartIdColumnIndex = cursor.getColumnIndexOrThrow("id");
      final int cartSubtotalPriceColumnIndex = cursor.getColumnIndexOrThrow("subtotal_price");
      final int cartRepeatingOrderIdColumnIndex = cursor.getColumnIndexOrThrow("repeating_order_id");
      final int cartNotesColumnIndex = cursor.getColumnIndexOrThrow("notes");
      final int cartScheduledTimestampColumnIndex = cursor.getColumnIndexOrThrow("scheduled_timestamp");
      final int cartTimestampColumnIndex = cursor.getColumnIndexOrThrow("timestamp");
      // Address columns use "_address_", while the nested user-address and delivery-fee columns
      // use a doubled underscore, "_address__". Both spellings must match the table exactly.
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
      // This column name also carries a doubled underscore, unlike the other plain address
      // columns.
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
      // The two voucher groups share the same column suffixes and differ only by prefix:
      // "_voucher_" fills voucher and "_mgm_" fills mgmVoucher.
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
      // Loyalty columns use the short prefix "_ul_".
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
      // With no row, moveToFirst is false and the method returns null, not an empty Cart.
      if(cursor.moveToFirst()) {
        final Address _tmpAddress;
        // The test for "no address" covers the nested user-address and delivery-fee columns too.
        // So a row whose only non-NULL values are delivery-fee columns still yields an Address,
        // with all of its own fields null and only deliveryFee set.
        if (!(cursor.isNull(cartAddressAddressUidColumnIndex) && cursor.isNull(cartAddressAddressIdColumnIndex) && cursor.isNull(cartAddressAddressStreetColumnIndex) && cursor.isNull(cartAddressAddressZipcodeColumnIndex) && cursor.isNull(cartAddressAddressZipCodeColumnIndex) && cursor.isNull(cartAddressAddressNumberColumnIndex) && cursor.isNull(cartAddressAddressComplementColumnIndex) && cursor.isNull(cartAddressAddressCityColumnIndex) && cursor.isNull(cartAddressAddressStateColumnIndex) && cursor.isNull(cartAddressAddressNeighborhoodColumnIndex) && cursor.isNull(cartAddressAddressLatColumnIndex) && cursor.isNull(cartAddressAddressLngColumnIndex) && cursor.isNull(cartAddressAddressGeoLatColumnIndex) && cursor.isNull(cartAddressAddressGeoLngColumnIndex) && cursor.isNull(cartAddressAddressIsTakeoutColumnIndex) && cursor.isNull(cartAddressAddressSimpleFormattedAddressColumnIndex) && cursor.isNull(cartAddressAddressAvailabilityAreaColumnIndex) && cursor.isNull(cartAddressAddressSelectedAtStoreColumnIndex) && cursor.isNull(cartAddressAddressTimestampColumnIndex) && cursor.isNull(cartAddressUserAddressUidColumnIndex) && cursor.isNull(cartAddressUserAddressIdColumnIndex) && cursor.isNull(cartAddressUserAddressUsersIdColumnIndex) && cursor.isNull(cartAddressUserAddressStoresIdColumnIndex) && cursor.isNull(cartAddressUserAddressAddressesIdColumnIndex) && cursor.isNull(cartAddressUserAddressDescriptionColumnIndex) && cursor.isNull(cartAddressDeliveryFeeIdColumnIndex) && cursor.isNull(cartAddressDeliveryFeePriceColumnIndex) && cursor.isNull(cartAddressDeliveryFeePricePercentColumnIndex) && cursor.isNull(cartAddressDeliveryFeePriceTypeColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMinPriceColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMaxPriceColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMinRadiusColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMaxRadiusColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMinWaitingTimeColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMaxWaitingTimeColumnIndex) && cursor.isNull(cartAddressDeliveryFeeNameColumnIndex) && cursor.isNull(cartAddressDeliveryFeePolygonColumnIndex) && cursor.isNull(cartAddressDeliveryFeeStoreIdColumnIndex) && cursor.isNull(cartAddressDeliveryFeeStoreLatColumnIndex) && cursor.isNull(cartAddressDeliveryFeeStoreLngColumnIndex) && cursor.isNull(cartAddressDeliveryFeeFormattedPriceColumnIndex) && cursor.isNull(cartAddressDeliveryFeeTypeColumnIndex) && cursor.isNull(cartAddressDeliveryFeeCenterLatColumnIndex) && cursor.isNull(cartAddressDeliveryFeeCenterLngColumnIndex) && cursor.isNull(cartAddressDeliveryFeeRadiusColumnIndex) && cursor.isNull(cartAddressDeliveryFeeDynamicPriceValueColumnIndex) && cursor.isNull(cartAddressDeliveryFeeDynamicPriceStartColumnIndex) && cursor.isNull(cartAddressDeliveryFeeDynamicPriceEndColumnIndex))) {
          final UserAddress _tmpUserAddress;
          // The user address is built only if at least one of its six columns is non-NULL.
          // Otherwise Address.userAddress stays null.
          if (!(cursor.isNull(cartAddressUserAddressUidColumnIndex) && cursor.isNull(cartAddressUserAddressIdColumnIndex) && cursor.isNull(cartAddressUserAddressUsersIdColumnIndex) && cursor.isNull(cartAddressUserAddressStoresIdColumnIndex) && cursor.isNull(cartAddressUserAddressAddressesIdColumnIndex) && cursor.isNull(cartAddressUserAddressDescriptionColumnIndex))) {
            // Numeric ids are read as boxed Longs, so a NULL column stays null instead of turning
            // into 0.
            final Long _tmpUid;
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
            // Text columns need no isNull check, because getString returns null for a NULL column.
            _tmpDescription = cursor.getString(cartAddressUserAddressDescriptionColumnIndex);
            // Fields are passed to the constructor in the order uid, id, userId, storeId,
            // addressId, description. Reordering the constructor parameters would silently swap
            // these values.
            _tmpUserAddress = new UserAddress(_tmpUid, _tmpId, _tmpUserId, _tmpStoreId, _tmpAddressId, _tmpDescription);
          }  else  {
            _tmpUserAddress = null;
          }
          final DeliveryFee _tmpDeliveryFee_1;
          // The delivery fee is built only if at least one of its columns is non-NULL. Its check
          // is independent of the user-address check above, so either nested object can be null
          // while the other is present.
          if (!(cursor.isNull(cartAddressDeliveryFeeIdColumnIndex) && cursor.isNull(cartAddressDeliveryFeePriceColumnIndex) && cursor.isNull(cartAddressDeliveryFeePricePercentColumnIndex) && cursor.isNull(cartAddressDeliveryFeePriceTypeColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMinPriceColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMaxPriceColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMinRadiusColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMaxRadiusColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMinWaitingTimeColumnIndex) && cursor.isNull(cartAddressDeliveryFeeMaxWaitingTimeColumnIndex) && cursor.isNull(cartAddressDeliveryFeeNameColumnIndex) && cursor.isNull(cartAddressDeliveryFeePolygonColumnIndex) && cursor.isNull(cartAddressDeliveryFeeStoreIdColumnIndex) && cursor.isNull(cartAddressDeliveryFeeStoreLatColumnIndex) && cursor.isNull(cartAddressDeliveryFeeStoreLngColumnIndex) && cursor.isNull(cartAddressDeliveryFeeFormattedPriceColumnIndex) && cursor.isNull(cartAddressDeliveryFeeTypeColumnIndex) && cursor.isNull(cartAddressDeliveryFeeCenterLatColumnIndex) && cursor.isNull(cartAddressDeliveryFeeCenterLngColumnIndex) && cursor.isNull(cartAddressDeliveryFeeRadiusColumnIndex) && cursor.isNull(cartAddressDeliveryFeeDynamicPriceValueColumnIndex) && cursor.isNull(cartAddressDeliveryFeeDynamicPriceStartColumnIndex) && cursor.isNull(cartAddressDeliveryFeeDynamicPriceEndColumnIndex))) {
            // The byte argument selects a constructor. Every field is then assigned one by one
            // below.
            _tmpDeliveryFee_1 = new DeliveryFee((byte) 0);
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
            // Radius and waiting-time bounds are read as Integers. Stored fractional values would
            // be truncated by getInt.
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
            // Unlike minRadius and maxRadius, radius is read as a Double.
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
          // The nested objects are built first so they can be attached at the end of this block.
          _tmpAddress = new Address();
          final Long _tmpAddressId_1;
          // The address "uid" column fills Address.uid, and the separate "id" column fills
          // Address.id.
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
          // Coordinates here are kept as Strings, while the delivery fee stores its coordinates as
          // Doubles.
          _tmpAddress.lat = cursor.getString(cartAddressAddressLatColumnIndex);
          _tmpAddress.lng = cursor.getString(cartAddressAddressLngColumnIndex);
          _tmpAddress.geoLat = cursor.getString(cartAddressAddressGeoLatColumnIndex);
          _tmpAddress.geoLng = cursor.getString(cartAddressAddressGeoLngColumnIndex);
          // isTakeout stays an Integer. It is not turned into a Boolean like availabilityArea
          // below.
          final Integer _tmpIsTakeout;
          if (cursor.isNull(cartAddressAddressIsTakeoutColumnIndex)) {
            _tmpIsTakeout = null;
          } else {
            _tmpIsTakeout = cursor.getInt(cartAddressAddressIsTakeoutColumnIndex);
          }
          _tmpAddress.isTakeout = _tmpIsTakeout;
          _tmpAddress.simpleFormattedAddress = cursor.getString(cartAddressAddressSimpleFormattedAddressColumnIndex);
          final Boolean _tmpAvailabilityArea;
          // Booleans are stored as integers. NULL gives null, 0 gives false, and any other value
          // gives true, for example 2 -> true.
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
          // This is read with a plain getLong and no isNull check. A NULL column therefore becomes
          // 0 rather than null.
          _tmpAddress.selectedAtStore = cursor.getLong(cartAddressAddressSelectedAtStoreColumnIndex);
          final Long _tmpTimestamp;
          if (cursor.isNull(cartAddressAddressTimestampColumnIndex)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = cursor.getLong(cartAddressAddressTimestampColumnIndex);
          }
          _tmpAddress.timestamp = _tmpTimestamp;
          // userAddress and deliveryFee may be null here even though the address itself is not.
          _tmpAddress.userAddress = _tmpUserAddress;
          _tmpAddress.deliveryFee = _tmpDeliveryFee_1;
        }  else  {
          _tmpAddress = null;
        }
        final Voucher _tmpVoucher;
        // The voucher is built only if at least one "_voucher_" column is non-NULL.
        if (!(cursor.isNull(cartVoucherUidColumnIndex) && cursor.isNull(cartVoucherIdColumnIndex) && cursor.isNull(cartVoucherCodeColumnIndex) && cursor.isNull(cartVoucherDescriptionColumnIndex) && cursor.isNull(cartVoucherValueColumnIndex) && cursor.isNull(cartVoucherValueTextColumnIndex) && cursor.isNull(cartVoucherIsFixedColumnIndex) && cursor.isNull(cartVoucherIsPercentColumnIndex) && cursor.isNull(cartVoucherIsShippingColumnIndex) && cursor.isNull(cartVoucherIsCustomColumnIndex) && cursor.isNull(cartVoucherTypeColumnIndex) && cursor.isNull(cartVoucherMinOrderColumnIndex) && cursor.isNull(cartVoucherApplyToColumnIndex) && cursor.isNull(cartVoucherApplyToJsonColumnIndex) && cursor.isNull(cartVoucherAppliedColumnIndex))) {
          // The object is created through the byte-argument constructor and then filled field by
          // field.
          _tmpVoucher = new Voucher((byte) 0);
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
          // Each flag uses the same rule: NULL gives null, 0 gives false, and non-zero gives true.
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
          // The stored JSON text goes through DatabaseConverters.fromJson, so the stored format
          // must stay readable by that converter.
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
        // Loyalty is built only if at least one "_ul_" column is non-NULL.
        if (!(cursor.isNull(cartUserLoyaltyIdColumnIndex) && cursor.isNull(cartUserLoyaltyDescriptionColumnIndex) && cursor.isNull(cartUserLoyaltyBenefitTypeColumnIndex) && cursor.isNull(cartUserLoyaltyBenefitValueColumnIndex) && cursor.isNull(cartUserLoyaltyRewardTypeColumnIndex) && cursor.isNull(cartUserLoyaltyIsAppliedColumnIndex) && cursor.isNull(cartUserLoyaltyIsRewardAvailableColumnIndex))) {
          _tmpUserLoyalty = new UserLoyalty((byte) 0);
          final Long _tmpId_4;
          if (cursor.isNull(cartUserLoyaltyIdColumnIndex)) {
            _tmpId_4 = null;
          } else {
            _tmpId_4 = cursor.getLong(cartUserLoyaltyIdColumnIndex);
          }
          _tmpUserLoyalty.id = _tmpId_4;
          _tmpUserLoyalty.description = cursor.getString(cartUserLoyaltyDescriptionColumnIndex);
          _tmpUserLoyalty.benefitType = cursor.getString(cartUserLoyaltyBenefitTypeColumnIndex);
          // benefitValue is kept as text, not as a number.
          _tmpUserLoyalty.benefitValue = cursor.getString(cartUserLoyaltyBenefitValueColumnIndex);
          _tmpUserLoyalty.rewardType = cursor.getString(cartUserLoyaltyRewardTypeColumnIndex);
          // Same integer-to-Boolean rule as for the voucher flags.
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
          _tmpUserLoyalty.isApplied = _tmpIsApplied;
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
          _tmpUserLoyalty.isRewardAvailable = _tmpIsRewardAvailable;
        }  else  {
          _tmpUserLoyalty = null;
        }
        final Voucher _tmpMgmVoucher;
        // This mirrors the voucher block above column for column, but reads the "_mgm_" prefix and
        // fills mgmVoucher.
        if (!(cursor.isNull(cartMgmVoucherUidColumnIndex) && cursor.isNull(cartMgmVoucherIdColumnIndex) && cursor.isNull(cartMgmVoucherCodeColumnIndex) && cursor.isNull(cartMgmVoucherDescriptionColumnIndex) && cursor.isNull(cartMgmVoucherValueColumnIndex) && cursor.isNull(cartMgmVoucherValueTextColumnIndex) && cursor.isNull(cartMgmVoucherIsFixedColumnIndex) && cursor.isNull(cartMgmVoucherIsPercentColumnIndex) && cursor.isNull(cartMgmVoucherIsShippingColumnIndex) && cursor.isNull(cartMgmVoucherIsCustomColumnIndex) && cursor.isNull(cartMgmVoucherTypeColumnIndex) && cursor.isNull(cartMgmVoucherMinOrderColumnIndex) && cursor.isNull(cartMgmVoucherApplyToColumnIndex) && cursor.isNull(cartMgmVoucherApplyToJsonColumnIndex) && cursor.isNull(cartMgmVoucherAppliedColumnIndex))) {
          _tmpMgmVoucher = new Voucher((byte) 0);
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
          // Uses the same converter as the voucher's applyToJson.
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
        // The Cart is assembled last, after all the nested objects have been decoded.
        _result = new Cart();
        final Long _tmpId_6;
        if (cursor.isNull(cartIdColumnIndex)) {
          _tmpId_6 = null;
        } else {
          _tmpId_6 = cursor.getLong(cartIdColumnIndex);
        }
        _result.id = _tmpId_6;
        // subtotalPrice is read with getDouble and no isNull check. A NULL column yields 0.0,
        // never null.
        _result.subtotalPrice = cursor.getDouble(cartSubtotalPriceColumnIndex);
        final Long _tmpRepeatingOrderId;
        // A NULL repeating order id stays null, which keeps it distinct from an id of 0.
        if (cursor.isNull(cartRepeatingOrderIdColumnIndex)) {
          _tmpRepeatingOrderId = null;
        } else {
          _tmpRepeatingOrderId = cursor.getLong(cartRepeatingOrderIdColumnIndex);
        }
        _result.repeatingOrderId = _tmpRepeatingOrderId;
        _result.notes = cursor.getString(cartNotesColumnIndex);
        final Long _tmpScheduledTimestamp;
        // A NULL scheduled time stays null, so it can be told apart from a stored 0.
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
        // Any of these four nested objects may be null, following the all-columns-NULL rule above.
        _result.address = _tmpAddress;
        _result.voucher = _tmpVoucher;
        _result.userLoyalty = _tmpUserLoyalty;
        _result.mgmVoucher = _tmpMgmVoucher;
      }  else  {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released. Both steps run even when
      // decoding throws.
      cursor.close();
      // Releasing returns the query object for reuse, so it must not be touched after this point.
      query.release();
    }
  }

}
