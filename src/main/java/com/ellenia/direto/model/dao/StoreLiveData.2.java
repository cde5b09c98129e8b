package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.base.DatabaseConverters;
import com.ellenia.direto.model.entity.Address;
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
 * Backs a LiveData<Store> with one Room query. compute() runs again each time the "store" table is
 * invalidated, and the value it returns is what observers receive. Only the first row of the
 * result is mapped; when the query returns no rows, observers receive null.
 */
class StoreLiveData extends ComputableLiveData<Store> {
  private InvalidationTracker.Observer observer;

  private final RoomSQLiteQuery query;

  private final StoreDao_Impl storeDao;

  /**
   * The query is held for the whole life of this object because every recompute runs it again. It
   * is handed back to Room's pool only in finalize(), so nothing else may release it first or
   * reuse it while this LiveData exists.
   */
  StoreLiveData(StoreDao_Impl storeDao, RoomSQLiteQuery query) {
    this.storeDao = storeDao;
    this.query = query;
  }

  @Override
  public Store compute() {
    return readStore();
  }

  private Store readStore() {
    // Re-run the query whenever the "store" table changes
    if (observer == null) {
      // This observer watches only the "store" table. Writes to any other table do not trigger a
      // recompute, even though the row carries nested address, settings, voucher, loyalty and
      // brand data.
      observer = new InvalidationTracker.Observer("store") {
        @Override
        public void onInvalidated(Set<String> tables) {
          // invalidate() marks the current value stale and schedules another compute(). The query
          // is not run here on the invalidation callback.
          invalidate();
        }
      };
      storeDao.__db.getInvalidationTracker().addObserver(observer);
    }
    // Runs the query synchronously on the calling thread. The finally block below closes the
    // cursor on every path, including when a column lookup throws.
    final Cursor cursor = storeDao.__db.query(query);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing. The query
      // must select every column named below, using exactly these prefixed aliases, or each
      // compute fails before any row is read.
      final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEncodedName = cursor.getColumnIndexOrThrow("encoded_name");
      final int _cursorIndexOfLat = cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfMinimumOrder = cursor.getColumnIndexOrThrow("minimum_order");
      final int _cursorIndexOfMaxWaitingTime = cursor.getColumnIndexOrThrow("max_waiting_time");
      final int _cursorIndexOfMinWaitingTime = cursor.getColumnIndexOrThrow("min_waiting_time");
      final int _cursorIndexOfCoverPhoto = cursor.getColumnIndexOrThrow("cover_photo");
      final int _cursorIndexOfLogoPhoto = cursor.getColumnIndexOrThrow("logo_photo");
      final int _cursorIndexOfFormattedMinimumOrder = cursor.getColumnIndexOrThrow("formatted_minimum_order");
      final int _cursorIndexOfIsOpenNow = cursor.getColumnIndexOrThrow("is_open_now");
      final int _cursorIndexOfDeliveryStatus = cursor.getColumnIndexOrThrow("delivery_status");
      final int _cursorIndexOfCanOrder = cursor.getColumnIndexOrThrow("can_order");
      final int _cursorIndexOfFormattedContactTelephone = cursor.getColumnIndexOrThrow("formatted_contact_telephone");
      final int _cursorIndexOfOnlinePaymentAvailable = cursor.getColumnIndexOrThrow("online_payment_available");
      final int _cursorIndexOfOfflinePaymentAvailable = cursor.getColumnIndexOrThrow("offline_payment_available");
      final int _cursorIndexOfSaveCardAvailable = cursor.getColumnIndexOrThrow("save_card_available");
      final int _cursorIndexOfTakeoutStatus = cursor.getColumnIndexOrThrow("takeout_status");
      final int _cursorIndexOfHideAddress = cursor.getColumnIndexOrThrow("hide_address");
      final int _cursorIndexOfTakeoutTime = cursor.getColumnIndexOrThrow("takeout_time");
      final int _cursorIndexOfCheapestDeliveryFee = cursor.getColumnIndexOrThrow("cheapest_delivery_fee");
      final int _cursorIndexOfReliableCheapestDeliveryFee = cursor.getColumnIndexOrThrow("reliable_cheapest_delivery_fee");
      final int _cursorIndexOfFreeDeliveryText = cursor.getColumnIndexOrThrow("free_delivery_text");
      final int _cursorIndexOfCustompages = cursor.getColumnIndexOrThrow("custompages");
      final int _cursorIndexOfTimestamp = cursor.getColumnIndexOrThrow("timestamp");
      // Columns from here on carry prefixes for nested objects: "_address_", then
      // "_address__user_address_" and "_address__delivery_fee_" inside it, then "_settings_",
      // "_mgm_", "_loyalty_" and "_brand_". The aliases in the query must keep these exact
      // prefixes.
      final int _cursorIndexOfUid = cursor.getColumnIndexOrThrow("_address_uid");
      // Suffixes such as _1 and _2 only keep Java variable names distinct, because several nested
      // objects have their own id, lat, name or description columns. Each suffix maps to the
      // prefixed column string on its own line, not to any numbering in the schema.
      final int _cursorIndexOfId_1 = cursor.getColumnIndexOrThrow("_address_id");
      final int _cursorIndexOfStreet = cursor.getColumnIndexOrThrow("_address_street");
      final int _cursorIndexOfZipcode = cursor.getColumnIndexOrThrow("_address_zipcode");
      final int _cursorIndexOfZipCode = cursor.getColumnIndexOrThrow("_address_zip_code");
      final int _cursorIndexOfNumber = cursor.getColumnIndexOrThrow("_address_number");
      final int _cursorIndexOfComplement = cursor.getColumnIndexOrThrow("_address_complement");
      final int _cursorIndexOfCity = cursor.getColumnIndexOrThrow("_address_city");
      final int _cursorIndexOfState = cursor.getColumnIndexOrThrow("_address_state");
      final int _cursorIndexOfNeighborhood = cursor.getColumnIndexOrThrow("_address_neighborhood");
      final int _cursorIndexOfLat_1 = cursor.getColumnIndexOrThrow("_address_lat");
      final int _cursorIndexOfLng_1 = cursor.getColumnIndexOrThrow("_address_lng");
      final int _cursorIndexOfGeoLat = cursor.getColumnIndexOrThrow("_address_geo_lat");
      final int _cursorIndexOfGeoLng = cursor.getColumnIndexOrThrow("_address_geo_lng");
      final int _cursorIndexOfIsTakeout = cursor.getColumnIndexOrThrow("_address_is_takeout");
      final int _cursorIndexOfSimpleFormattedAddress = cursor.getColumnIndexOrThrow("_address_simple_formatted_address");
      final int _cursorIndexOfAvailabilityArea = cursor.getColumnIndexOrThrow("_address_availability_area");
      final int _cursorIndexOfSelectedAtStore = cursor.getColumnIndexOrThrow("_address__selected_at_store");
      final int _cursorIndexOfTimestamp_1 = cursor.getColumnIndexOrThrow("_address_timestamp");
      final int _cursorIndexOfUid_1 = cursor.getColumnIndexOrThrow("_address__user_address_uid");
      final int _cursorIndexOfId_2 = cursor.getColumnIndexOrThrow("_address__user_address_id");
      final int _cursorIndexOfUsersId = cursor.getColumnIndexOrThrow("_address__user_address_users_id");
      final int _cursorIndexOfStoresId = cursor.getColumnIndexOrThrow("_address__user_address_stores_id");
      final int _cursorIndexOfAddressesId = cursor.getColumnIndexOrThrow("_address__user_address_addresses_id");
      final int _cursorIndexOfDescription = cursor.getColumnIndexOrThrow("_address__user_address_description");
      final int _cursorIndexOfId_3 = cursor.getColumnIndexOrThrow("_address__delivery_fee_id");
      final int _cursorIndexOfPrice = cursor.getColumnIndexOrThrow("_address__delivery_fee_price");
      final int _cursorIndexOfPricePercent = cursor.getColumnIndexOrThrow("_address__delivery_fee_price_percent");
      final int _cursorIndexOfPriceType = cursor.getColumnIndexOrThrow("_address__delivery_fee_price_type");
      final int _cursorIndexOfMinPrice = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_price");
      final int _cursorIndexOfMaxPrice = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_price");
      final int _cursorIndexOfMinRadius = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_radius");
      final int _cursorIndexOfMaxRadius = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_radius");
      final int _cursorIndexOfMinWaitingTime_1 = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_waiting_time");
      final int _cursorIndexOfMaxWaitingTime_1 = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_waiting_time");
      final int _cursorIndexOfName_1 = cursor.getColumnIndexOrThrow("_address__delivery_fee_name");
      final int _cursorIndexOfPolygon = cursor.getColumnIndexOrThrow("_address__delivery_fee_polygon");
      final int _cursorIndexOfStoreId = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_id");
      final int _cursorIndexOfStoreLat = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lat");
      final int _cursorIndexOfStoreLng = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lng");
      final int _cursorIndexOfFormattedPrice = cursor.getColumnIndexOrThrow("_address__delivery_fee_formatted_price");
      final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("_address__delivery_fee_type");
      final int _cursorIndexOfCenterLat = cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lat");
      final int _cursorIndexOfCenterLng = cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lng");
      final int _cursorIndexOfRadius = cursor.getColumnIndexOrThrow("_address__delivery_fee_radius");
      final int _cursorIndexOfDynamicPriceValue = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_value");
      final int _cursorIndexOfDynamicPriceStart = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_start");
      final int _cursorIndexOfDynamicPriceEnd = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_end");
      final int _cursorIndexOfUid_2 = cursor.getColumnIndexOrThrow("_settings_uid");
      final int _cursorIndexOfCurrency = cursor.getColumnIndexOrThrow("_settings_currency");
      final int _cursorIndexOfPrimaryColor = cursor.getColumnIndexOrThrow("_settings_primary_color");
      final int _cursorIndexOfSecondaryColor = cursor.getColumnIndexOrThrow("_settings_secondary_color");
      final int _cursorIndexOfFontColor = cursor.getColumnIndexOrThrow("_settings_font_color");
      final int _cursorIndexOfBackgroundColor = cursor.getColumnIndexOrThrow("_settings_background_color");
      final int _cursorIndexOfAcceptScheduledOrders = cursor.getColumnIndexOrThrow("_settings_accept_scheduled_orders");
      final int _cursorIndexOfShowUserDocumentInvoice = cursor.getColumnIndexOrThrow("_settings_show_user_document_invoice");
      final int _cursorIndexOfOnlyScheduledOrders = cursor.getColumnIndexOrThrow("_settings_only_scheduled_orders");
      final int _cursorIndexOfGooglePayEnabled = cursor.getColumnIndexOrThrow("_settings_google_pay_enabled");
      final int _cursorIndexOfGooglePayMerchantId = cursor.getColumnIndexOrThrow("_settings_google_pay_merchant_id");
      final int _cursorIndexOfFreeDeliveryMinimumOrder = cursor.getColumnIndexOrThrow("_settings_free_delivery_minimum_order");
      final int _cursorIndexOfShowUnderageNotification = cursor.getColumnIndexOrThrow("_settings_show_underage_notification");
      final int _cursorIndexOfDiscountForCashPayment = cursor.getColumnIndexOrThrow("_settings_discount_for_cash_payment");
      final int _cursorIndexOfEnablePostCheckoutEta = cursor.getColumnIndexOrThrow("_settings_enable_post_checkout_eta");
      final int _cursorIndexOfApplyMinimumOrderToTakeout = cursor.getColumnIndexOrThrow("_settings_apply_minimum_order_to_takeout");
      final int _cursorIndexOfUid_3 = cursor.getColumnIndexOrThrow("_mgm_uid");
      final int _cursorIndexOfId_4 = cursor.getColumnIndexOrThrow("_mgm_id");
      final int _cursorIndexOfCode = cursor.getColumnIndexOrThrow("_mgm_code");
      final int _cursorIndexOfDescription_1 = cursor.getColumnIndexOrThrow("_mgm_description");
      final int _cursorIndexOfValue = cursor.getColumnIndexOrThrow("_mgm_value");
      final int _cursorIndexOfValueText = cursor.getColumnIndexOrThrow("_mgm_value_text");
      final int _cursorIndexOfIsFixed = cursor.getColumnIndexOrThrow("_mgm_is_fixed");
      final int _cursorIndexOfIsPercent = cursor.getColumnIndexOrThrow("_mgm_is_percent");
      final int _cursorIndexOfIsShipping = cursor.getColumnIndexOrThrow("_mgm_is_shipping");
      final int _cursorIndexOfIsCustom = cursor.getColumnIndexOrThrow("_mgm_is_custom");
      final int _cursorIndexOfType_1 = cursor.getColumnIndexOrThrow("_mgm_type");
      final int _cursorIndexOfMinOrder = cursor.getColumnIndexOrThrow("_mgm_min_order");
      final int _cursorIndexOfApplyTo = cursor.getColumnIndexOrThrow("_mgm_apply_to");
      final int _cursorIndexOfApplyToJson = cursor.getColumnIndexOrThrow("_mgm_apply_to_json");
      final int _cursorIndexOfApplied = cursor.getColumnIndexOrThrow("_mgm_applied");
      final int _cursorIndexOfBenefitType = cursor.getColumnIndexOrThrow("_loyalty_benefit_type");
      final int _cursorIndexOfBaseCountType = cursor.getColumnIndexOrThrow("_loyalty_base_count_type");
      final int _cursorIndexOfBenefitValue = cursor.getColumnIndexOrThrow("_loyalty_benefit_value");
      final int _cursorIndexOfValueBaseCount = cursor.getColumnIndexOrThrow("_loyalty_value_base_count");
      final int _cursorIndexOfDescription_2 = cursor.getColumnIndexOrThrow("_loyalty_description");
      final int _cursorIndexOfStatus = cursor.getColumnIndexOrThrow("_loyalty_status");
      final int _cursorIndexOfId_5 = cursor.getColumnIndexOrThrow("_brand_id");
      final int _cursorIndexOfName_2 = cursor.getColumnIndexOrThrow("_brand_name");
      final int _cursorIndexOfEncodedName_1 = cursor.getColumnIndexOrThrow("_brand_encoded_name");
      final int _cursorIndexOfCoverPhoto_1 = cursor.getColumnIndexOrThrow("_brand_cover_photo");
      final int _cursorIndexOfLogoPhoto_1 = cursor.getColumnIndexOrThrow("_brand_logo_photo");
      final int _cursorIndexOfShowStoreChooserByLocation = cursor.getColumnIndexOrThrow("_brand_show_store_chooser_by_location");
      final int _cursorIndexOfId_6 = cursor.getColumnIndexOrThrow("_brand__brand_setting_id");
      final int _cursorIndexOfBrandsId = cursor.getColumnIndexOrThrow("_brand__brand_setting_brands_id");
      final int _cursorIndexOfPrimaryColor_1 = cursor.getColumnIndexOrThrow("_brand__brand_setting_primary_color");
      final int _cursorIndexOfShouldShowAddressFirst = cursor.getColumnIndexOrThrow("_brand__brand_setting_should_show_address_first");
      final Store _result;
      // moveToFirst() returns false for an empty result, and _result is then null. Any rows after
      // the first are ignored.
      if(cursor.moveToFirst()) {
        final Address _tmpAddress;
        // The address is left null only when every one of its columns is NULL, including the
        // columns of the nested user address and delivery fee. A single non-null nested column,
        // for example only _address__delivery_fee_price, still produces a non-null Address whose
        // own fields are mostly null.
        if (! (cursor.isNull(_cursorIndexOfUid) && cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfStreet) && cursor.isNull(_cursorIndexOfZipcode) && cursor.isNull(_cursorIndexOfZipCode) && cursor.isNull(_cursorIndexOfNumber) && cursor.isNull(_cursorIndexOfComplement) && cursor.isNull(_cursorIndexOfCity) && cursor.isNull(_cursorIndexOfState) && cursor.isNull(_cursorIndexOfNeighborhood) && cursor.isNull(_cursorIndexOfLat_1) && cursor.isNull(_cursorIndexOfLng_1) && cursor.isNull(_cursorIndexOfGeoLat) && cursor.isNull(_cursorIndexOfGeoLng) && cursor.isNull(_cursorIndexOfIsTakeout) && cursor.isNull(_cursorIndexOfSimpleFormattedAddress) && cursor.isNull(_cursorIndexOfAvailabilityArea) && cursor.isNull(_cursorIndexOfSelectedAtStore) && cursor.isNull(_cursorIndexOfTimestamp_1) && cursor.isNull(_cursorIndexOfUid_1) && cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfUsersId) && cursor.isNull(_cursorIndexOfStoresId) && cursor.isNull(_cursorIndexOfAddressesId) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfPrice) && cursor.isNull(_cursorIndexOfPricePercent) && cursor.isNull(_cursorIndexOfPriceType) && cursor.isNull(_cursorIndexOfMinPrice) && cursor.isNull(_cursorIndexOfMaxPrice) && cursor.isNull(_cursorIndexOfMinRadius) && cursor.isNull(_cursorIndexOfMaxRadius) && cursor.isNull(_cursorIndexOfMinWaitingTime_1) && cursor.isNull(_cursorIndexOfMaxWaitingTime_1) && cursor.isNull(_cursorIndexOfName_1) && cursor.isNull(_cursorIndexOfPolygon) && cursor.isNull(_cursorIndexOfStoreId) && cursor.isNull(_cursorIndexOfStoreLat) && cursor.isNull(_cursorIndexOfStoreLng) && cursor.isNull(_cursorIndexOfFormattedPrice) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfCenterLat) && cursor.isNull(_cursorIndexOfCenterLng) && cursor.isNull(_cursorIndexOfRadius) && cursor.isNull(_cursorIndexOfDynamicPriceValue) && cursor.isNull(_cursorIndexOfDynamicPriceStart) && cursor.isNull(_cursorIndexOfDynamicPriceEnd))) {
          // Nested objects are built before their parent Address so they can be attached at the
          // end. Their null checks are independent, so an Address can exist while user_address,
          // delivery_fee or both are null.
          final UserAddress _tmpUserAddress_1;
          // The user address is null only when all six of its columns are NULL.
          if (! (cursor.isNull(_cursorIndexOfUid_1) && cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfUsersId) && cursor.isNull(_cursorIndexOfStoresId) && cursor.isNull(_cursorIndexOfAddressesId) && cursor.isNull(_cursorIndexOfDescription))) {
            final Long _tmpUid_1;
            if (cursor.isNull(_cursorIndexOfUid_1)) {
              _tmpUid_1 = null;
            } else {
              _tmpUid_1 = cursor.getLong(_cursorIndexOfUid_1);
            }
            final Long _tmpId_2;
            if (cursor.isNull(_cursorIndexOfId_2)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = cursor.getLong(_cursorIndexOfId_2);
            }
            final Long _tmpUsersId;
            if (cursor.isNull(_cursorIndexOfUsersId)) {
              _tmpUsersId = null;
            } else {
              _tmpUsersId = cursor.getLong(_cursorIndexOfUsersId);
            }
            final Long _tmpStoresId;
            if (cursor.isNull(_cursorIndexOfStoresId)) {
              _tmpStoresId = null;
            } else {
              _tmpStoresId = cursor.getLong(_cursorIndexOfStoresId);
            }
            final Long _tmpAddressesId;
            if (cursor.isNull(_cursorIndexOfAddressesId)) {
              _tmpAddressesId = null;
            } else {
              _tmpAddressesId = cursor.getLong(_cursorIndexOfAddressesId);
            }
            final String _tmpDescription;
            // getString returns null for a NULL column, so it needs no isNull check. Numeric
            // columns do need one, because getLong, getInt and getDouble would turn NULL into 0.
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
            // UserAddress takes all its values through its constructor, so every field is read
            // first. The argument order must match the constructor's parameter order.
            _tmpUserAddress_1 = new UserAddress(_tmpUid_1,_tmpId_2,_tmpUsersId,_tmpStoresId,_tmpAddressesId,_tmpDescription);
          }  else  {
            _tmpUserAddress_1 = null;
          }
          final DeliveryFee _tmpDeliveryFee_1;
          // The delivery fee is null only when all of its prefixed columns are NULL.
          if (! (cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfPrice) && cursor.isNull(_cursorIndexOfPricePercent) && cursor.isNull(_cursorIndexOfPriceType) && cursor.isNull(_cursorIndexOfMinPrice) && cursor.isNull(_cursorIndexOfMaxPrice) && cursor.isNull(_cursorIndexOfMinRadius) && cursor.isNull(_cursorIndexOfMaxRadius) && cursor.isNull(_cursorIndexOfMinWaitingTime_1) && cursor.isNull(_cursorIndexOfMaxWaitingTime_1) && cursor.isNull(_cursorIndexOfName_1) && cursor.isNull(_cursorIndexOfPolygon) && cursor.isNull(_cursorIndexOfStoreId) && cursor.isNull(_cursorIndexOfStoreLat) && cursor.isNull(_cursorIndexOfStoreLng) && cursor.isNull(_cursorIndexOfFormattedPrice) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfCenterLat) && cursor.isNull(_cursorIndexOfCenterLng) && cursor.isNull(_cursorIndexOfRadius) && cursor.isNull(_cursorIndexOfDynamicPriceValue) && cursor.isNull(_cursorIndexOfDynamicPriceStart) && cursor.isNull(_cursorIndexOfDynamicPriceEnd))) {
            _tmpDeliveryFee_1 = new DeliveryFee((byte) 0);
            final Long _tmpId_3;
            if (cursor.isNull(_cursorIndexOfId_3)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = cursor.getLong(_cursorIndexOfId_3);
            }
            _tmpDeliveryFee_1.id = _tmpId_3;
            final Double _tmpPrice;
            if (cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
            }
            _tmpDeliveryFee_1.price = _tmpPrice;
            final Double _tmpPricePercent;
            if (cursor.isNull(_cursorIndexOfPricePercent)) {
              _tmpPricePercent = null;
            } else {
              _tmpPricePercent = cursor.getDouble(_cursorIndexOfPricePercent);
            }
            _tmpDeliveryFee_1.price_percent = _tmpPricePercent;
            final String _tmpPrice_type;
            // price_type and type are plain strings taken as stored. No parsing or validation is
            // done here.
            _tmpPrice_type = cursor.getString(_cursorIndexOfPriceType);
            _tmpDeliveryFee_1.price_type = _tmpPrice_type;
            final Double _tmpMin_price;
            if (cursor.isNull(_cursorIndexOfMinPrice)) {
              _tmpMin_price = null;
            } else {
              _tmpMin_price = cursor.getDouble(_cursorIndexOfMinPrice);
            }
            _tmpDeliveryFee_1.min_price = _tmpMin_price;
            final Double _tmpMax_price;
            if (cursor.isNull(_cursorIndexOfMaxPrice)) {
              _tmpMax_price = null;
            } else {
              _tmpMax_price = cursor.getDouble(_cursorIndexOfMaxPrice);
            }
            _tmpDeliveryFee_1.max_price = _tmpMax_price;
            final Integer _tmpMin_radius;
            if (cursor.isNull(_cursorIndexOfMinRadius)) {
              _tmpMin_radius = null;
            } else {
              // Radii and waiting times are read with getInt. A stored value outside the int range
              // would not survive as-is.
              _tmpMin_radius = cursor.getInt(_cursorIndexOfMinRadius);
            }
            _tmpDeliveryFee_1.min_radius = _tmpMin_radius;
            final Integer _tmpMax_radius;
            if (cursor.isNull(_cursorIndexOfMaxRadius)) {
              _tmpMax_radius = null;
            } else {
              _tmpMax_radius = cursor.getInt(_cursorIndexOfMaxRadius);
            }
            _tmpDeliveryFee_1.max_radius = _tmpMax_radius;
            final Integer _tmpMin_waiting_time;
            if (cursor.isNull(_cursorIndexOfMinWaitingTime_1)) {
              _tmpMin_waiting_time = null;
            } else {
              _tmpMin_waiting_time = cursor.getInt(_cursorIndexOfMinWaitingTime_1);
            }
            _tmpDeliveryFee_1.min_waiting_time = _tmpMin_waiting_time;
            final Integer _tmpMax_waiting_time;
            if (cursor.isNull(_cursorIndexOfMaxWaitingTime_1)) {
              _tmpMax_waiting_time = null;
            } else {
              _tmpMax_waiting_time = cursor.getInt(_cursorIndexOfMaxWaitingTime_1);
            }
            _tmpDeliveryFee_1.max_waiting_time = _tmpMax_waiting_time;
            final String _tmpName;
            _tmpName = cursor.getString(_cursorIndexOfName_1);
            _tmpDeliveryFee_1.name = _tmpName;
            final String _tmpPolygon;
            // The polygon is kept as the raw stored string. Nothing here parses it.
            _tmpPolygon = cursor.getString(_cursorIndexOfPolygon);
            _tmpDeliveryFee_1.polygon = _tmpPolygon;
            final Long _tmpStoreId;
            if (cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = cursor.getLong(_cursorIndexOfStoreId);
            }
            _tmpDeliveryFee_1.store_id = _tmpStoreId;
            final Double _tmpStore_lat;
            if (cursor.isNull(_cursorIndexOfStoreLat)) {
              _tmpStore_lat = null;
            } else {
              _tmpStore_lat = cursor.getDouble(_cursorIndexOfStoreLat);
            }
            _tmpDeliveryFee_1.store_lat = _tmpStore_lat;
            final Double _tmpStore_lng;
            if (cursor.isNull(_cursorIndexOfStoreLng)) {
              _tmpStore_lng = null;
            } else {
              _tmpStore_lng = cursor.getDouble(_cursorIndexOfStoreLng);
            }
            _tmpDeliveryFee_1.store_lng = _tmpStore_lng;
            final String _tmpFormatted_price;
            _tmpFormatted_price = cursor.getString(_cursorIndexOfFormattedPrice);
            _tmpDeliveryFee_1.formatted_price = _tmpFormatted_price;
            final String _tmpType;
            _tmpType = cursor.getString(_cursorIndexOfType);
            _tmpDeliveryFee_1.type = _tmpType;
            final Double _tmpCenter_lat;
            if (cursor.isNull(_cursorIndexOfCenterLat)) {
              _tmpCenter_lat = null;
            } else {
              _tmpCenter_lat = cursor.getDouble(_cursorIndexOfCenterLat);
            }
            _tmpDeliveryFee_1.center_lat = _tmpCenter_lat;
            final Double _tmpCenter_lng;
            if (cursor.isNull(_cursorIndexOfCenterLng)) {
              _tmpCenter_lng = null;
            } else {
              _tmpCenter_lng = cursor.getDouble(_cursorIndexOfCenterLng);
            }
            _tmpDeliveryFee_1.center_lng = _tmpCenter_lng;
            final Double _tmpRadius;
            if (cursor.isNull(_cursorIndexOfRadius)) {
              _tmpRadius = null;
            } else {
              _tmpRadius = cursor.getDouble(_cursorIndexOfRadius);
            }
            _tmpDeliveryFee_1.radius = _tmpRadius;
            final Double _tmpDynamic_price_value;
            if (cursor.isNull(_cursorIndexOfDynamicPriceValue)) {
              _tmpDynamic_price_value = null;
            } else {
              _tmpDynamic_price_value = cursor.getDouble(_cursorIndexOfDynamicPriceValue);
            }
            _tmpDeliveryFee_1.dynamic_price_value = _tmpDynamic_price_value;
            final String _tmpDynamic_price_start;
            _tmpDynamic_price_start = cursor.getString(_cursorIndexOfDynamicPriceStart);
            _tmpDeliveryFee_1.dynamic_price_start = _tmpDynamic_price_start;
            final String _tmpDynamic_price_end;
            _tmpDynamic_price_end = cursor.getString(_cursorIndexOfDynamicPriceEnd);
            _tmpDeliveryFee_1.dynamic_price_end = _tmpDynamic_price_end;
          }  else  {
            _tmpDeliveryFee_1 = null;
          }
          // Fields are assigned directly on the new object, so Address must keep these public
          // fields with these names and types.
          _tmpAddress = new Address();
          final Long _tmpUid;
          if (cursor.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = cursor.getLong(_cursorIndexOfUid);
          }
          _tmpAddress.uid = _tmpUid;
          final Long _tmpId_1;
          if (cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = cursor.getLong(_cursorIndexOfId_1);
          }
          _tmpAddress.id = _tmpId_1;
          final String _tmpStreet;
          _tmpStreet = cursor.getString(_cursorIndexOfStreet);
          _tmpAddress.street = _tmpStreet;
          final String _tmpZipcode;
          _tmpZipcode = cursor.getString(_cursorIndexOfZipcode);
          _tmpAddress.zipcode = _tmpZipcode;
          final String _tmpZip_code;
          _tmpZip_code = cursor.getString(_cursorIndexOfZipCode);
          _tmpAddress.zip_code = _tmpZip_code;
          final String _tmpNumber;
          _tmpNumber = cursor.getString(_cursorIndexOfNumber);
          _tmpAddress.number = _tmpNumber;
          final String _tmpComplement;
          _tmpComplement = cursor.getString(_cursorIndexOfComplement);
          _tmpAddress.complement = _tmpComplement;
          final String _tmpCity;
          _tmpCity = cursor.getString(_cursorIndexOfCity);
          _tmpAddress.city = _tmpCity;
          final String _tmpState;
          _tmpState = cursor.getString(_cursorIndexOfState);
          _tmpAddress.state = _tmpState;
          final String _tmpNeighborhood;
          _tmpNeighborhood = cursor.getString(_cursorIndexOfNeighborhood);
          _tmpAddress.neighborhood = _tmpNeighborhood;
          // The address coordinates are TEXT and stay strings here. The store's own lat and lng,
          // read further down, are doubles.
          final String _tmpLat;
          _tmpLat = cursor.getString(_cursorIndexOfLat_1);
          _tmpAddress.lat = _tmpLat;
          final String _tmpLng;
          _tmpLng = cursor.getString(_cursorIndexOfLng_1);
          _tmpAddress.lng = _tmpLng;
          final String _tmpGeo_lat;
          _tmpGeo_lat = cursor.getString(_cursorIndexOfGeoLat);
          _tmpAddress.geo_lat = _tmpGeo_lat;
          final String _tmpGeo_lng;
          _tmpGeo_lng = cursor.getString(_cursorIndexOfGeoLng);
          _tmpAddress.geo_lng = _tmpGeo_lng;
          final Integer _tmpIs_takeout;
          if (cursor.isNull(_cursorIndexOfIsTakeout)) {
            _tmpIs_takeout = null;
          } else {
            _tmpIs_takeout = cursor.getInt(_cursorIndexOfIsTakeout);
          }
          _tmpAddress.is_takeout = _tmpIs_takeout;
          final String _tmpSimple_formatted_address;
          _tmpSimple_formatted_address = cursor.getString(_cursorIndexOfSimpleFormattedAddress);
          _tmpAddress.simple_formatted_address = _tmpSimple_formatted_address;
          // Nullable booleans are stored as integers. NULL stays null, and any non-zero value
          // becomes true: for example 0 gives false, while 1 and 2 both give true.
          final Integer _tmp;
          if (cursor.isNull(_cursorIndexOfAvailabilityArea)) {
            _tmp = null;
          } else {
            _tmp = cursor.getInt(_cursorIndexOfAvailabilityArea);
          }
          final Boolean _tmpAvailability_area;
          if(_tmp == null) {
            _tmpAvailability_area = null;
          } else {
            _tmpAvailability_area = _tmp != 0;
          }
          _tmpAddress.availability_area = _tmpAvailability_area;
          // This column is read without an isNull check into a primitive field, so a NULL
          // selected_at_store becomes 0 rather than null.
          _tmpAddress.selected_at_store = cursor.getLong(_cursorIndexOfSelectedAtStore);
          final Long _tmpTimestamp_1;
          if (cursor.isNull(_cursorIndexOfTimestamp_1)) {
            _tmpTimestamp_1 = null;
          } else {
            _tmpTimestamp_1 = cursor.getLong(_cursorIndexOfTimestamp_1);
          }
          _tmpAddress.timestamp = _tmpTimestamp_1;
          _tmpAddress.user_address = _tmpUserAddress_1;
          _tmpAddress.delivery_fee = _tmpDeliveryFee_1;
        }  else  {
          _tmpAddress = null;
        }
        final StoreSettings _tmpSettings;
        // Settings are null only when all sixteen of their columns are NULL.
        if (! (cursor.isNull(_cursorIndexOfUid_2) && cursor.isNull(_cursorIndexOfCurrency) && cursor.isNull(_cursorIndexOfPrimaryColor) && cursor.isNull(_cursorIndexOfSecondaryColor) && cursor.isNull(_cursorIndexOfFontColor) && cursor.isNull(_cursorIndexOfBackgroundColor) && cursor.isNull(_cursorIndexOfAcceptScheduledOrders) && cursor.isNull(_cursorIndexOfShowUserDocumentInvoice) && cursor.isNull(_cursorIndexOfOnlyScheduledOrders) && cursor.isNull(_cursorIndexOfGooglePayEnabled) && cursor.isNull(_cursorIndexOfGooglePayMerchantId) && cursor.isNull(_cursorIndexOfFreeDeliveryMinimumOrder) && cursor.isNull(_cursorIndexOfShowUnderageNotification) && cursor.isNull(_cursorIndexOfDiscountForCashPayment) && cursor.isNull(_cursorIndexOfEnablePostCheckoutEta) && cursor.isNull(_cursorIndexOfApplyMinimumOrderToTakeout))) {
          _tmpSettings = new StoreSettings((byte) 0);
          final Long _tmpUid_2;
          if (cursor.isNull(_cursorIndexOfUid_2)) {
            _tmpUid_2 = null;
          } else {
            _tmpUid_2 = cursor.getLong(_cursorIndexOfUid_2);
          }
          _tmpSettings.uid = _tmpUid_2;
          final String _tmpCurrency;
          _tmpCurrency = cursor.getString(_cursorIndexOfCurrency);
          _tmpSettings.currency = _tmpCurrency;
          final String _tmpPrimary_color;
          _tmpPrimary_color = cursor.getString(_cursorIndexOfPrimaryColor);
          _tmpSettings.primary_color = _tmpPrimary_color;
          final String _tmpSecondary_color;
          _tmpSecondary_color = cursor.getString(_cursorIndexOfSecondaryColor);
          _tmpSettings.secondary_color = _tmpSecondary_color;
          final String _tmpFont_color;
          _tmpFont_color = cursor.getString(_cursorIndexOfFontColor);
          _tmpSettings.font_color = _tmpFont_color;
          final String _tmpBackground_color;
          _tmpBackground_color = cursor.getString(_cursorIndexOfBackgroundColor);
          _tmpSettings.background_color = _tmpBackground_color;
          // accept_scheduled_orders and only_scheduled_orders stay as Integer values and are not
          // converted to booleans, so values other than 0 and 1 pass through unchanged.
          final Integer _tmpAccept_scheduled_orders;
          if (cursor.isNull(_cursorIndexOfAcceptScheduledOrders)) {
            _tmpAccept_scheduled_orders = null;
          } else {
            _tmpAccept_scheduled_orders = cursor.getInt(_cursorIndexOfAcceptScheduledOrders);
          }
          _tmpSettings.accept_scheduled_orders = _tmpAccept_scheduled_orders;
          final Integer _tmp_1;
          if (cursor.isNull(_cursorIndexOfShowUserDocumentInvoice)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfShowUserDocumentInvoice);
          }
          final Boolean _tmpShow_user_document_invoice;
          if(_tmp_1 == null) {
            _tmpShow_user_document_invoice = null;
          } else {
            _tmpShow_user_document_invoice = _tmp_1 != 0;
          }
          _tmpSettings.show_user_document_invoice = _tmpShow_user_document_invoice;
          final Integer _tmpOnly_scheduled_orders;
          if (cursor.isNull(_cursorIndexOfOnlyScheduledOrders)) {
            _tmpOnly_scheduled_orders = null;
          } else {
            _tmpOnly_scheduled_orders = cursor.getInt(_cursorIndexOfOnlyScheduledOrders);
          }
          _tmpSettings.only_scheduled_orders = _tmpOnly_scheduled_orders;
          final Integer _tmp_2;
          if (cursor.isNull(_cursorIndexOfGooglePayEnabled)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getInt(_cursorIndexOfGooglePayEnabled);
          }
          final Boolean _tmpGoogle_pay_enabled;
          if(_tmp_2 == null) {
            _tmpGoogle_pay_enabled = null;
          } else {
            _tmpGoogle_pay_enabled = _tmp_2 != 0;
          }
          _tmpSettings.google_pay_enabled = _tmpGoogle_pay_enabled;
          final String _tmpGoogle_pay_merchant_id;
          _tmpGoogle_pay_merchant_id = cursor.getString(_cursorIndexOfGooglePayMerchantId);
          _tmpSettings.google_pay_merchant_id = _tmpGoogle_pay_merchant_id;
          final Double _tmpFree_delivery_minimum_order;
          if (cursor.isNull(_cursorIndexOfFreeDeliveryMinimumOrder)) {
            _tmpFree_delivery_minimum_order = null;
          } else {
            _tmpFree_delivery_minimum_order = cursor.getDouble(_cursorIndexOfFreeDeliveryMinimumOrder);
          }
          _tmpSettings.free_delivery_minimum_order = _tmpFree_delivery_minimum_order;
          final Integer _tmp_3;
          if (cursor.isNull(_cursorIndexOfShowUnderageNotification)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getInt(_cursorIndexOfShowUnderageNotification);
          }
          final Boolean _tmpShow_underage_notification;
          if(_tmp_3 == null) {
            _tmpShow_underage_notification = null;
          } else {
            _tmpShow_underage_notification = _tmp_3 != 0;
          }
          _tmpSettings.show_underage_notification = _tmpShow_underage_notification;
          final Double _tmpDiscount_for_cash_payment;
          if (cursor.isNull(_cursorIndexOfDiscountForCashPayment)) {
            _tmpDiscount_for_cash_payment = null;
          } else {
            _tmpDiscount_for_cash_payment = cursor.getDouble(_cursorIndexOfDiscountForCashPayment);
          }
          _tmpSettings.discount_for_cash_payment = _tmpDiscount_for_cash_payment;
          final Integer _tmp_4;
          if (cursor.isNull(_cursorIndexOfEnablePostCheckoutEta)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getInt(_cursorIndexOfEnablePostCheckoutEta);
          }
          final Boolean _tmpEnable_post_checkout_eta;
          if(_tmp_4 == null) {
            _tmpEnable_post_checkout_eta = null;
          } else {
            _tmpEnable_post_checkout_eta = _tmp_4 != 0;
          }
          _tmpSettings.enable_post_checkout_eta = _tmpEnable_post_checkout_eta;
          // Unlike the other flags, this one is a primitive boolean read without an isNull check.
          // A NULL column becomes false. Non-zero values become true, for example 1 gives true.
          final boolean _tmpApply_minimum_order_to_takeout;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfApplyMinimumOrderToTakeout);
          _tmpApply_minimum_order_to_takeout = _tmp_5 != 0;
          _tmpSettings.apply_minimum_order_to_takeout = _tmpApply_minimum_order_to_takeout;
        }  else  {
          _tmpSettings = null;
        }
        final Voucher _tmpMgm;
        // The voucher is null only when all fifteen of its columns are NULL.
        if (! (cursor.isNull(_cursorIndexOfUid_3) && cursor.isNull(_cursorIndexOfId_4) && cursor.isNull(_cursorIndexOfCode) && cursor.isNull(_cursorIndexOfDescription_1) && cursor.isNull(_cursorIndexOfValue) && cursor.isNull(_cursorIndexOfValueText) && cursor.isNull(_cursorIndexOfIsFixed) && cursor.isNull(_cursorIndexOfIsPercent) && cursor.isNull(_cursorIndexOfIsShipping) && cursor.isNull(_cursorIndexOfIsCustom) && cursor.isNull(_cursorIndexOfType_1) && cursor.isNull(_cursorIndexOfMinOrder) && cursor.isNull(_cursorIndexOfApplyTo) && cursor.isNull(_cursorIndexOfApplyToJson) && cursor.isNull(_cursorIndexOfApplied))) {
          _tmpMgm = new Voucher((byte) 0);
          final Long _tmpUid_3;
          if (cursor.isNull(_cursorIndexOfUid_3)) {
            _tmpUid_3 = null;
          } else {
            _tmpUid_3 = cursor.getLong(_cursorIndexOfUid_3);
          }
          _tmpMgm.uid = _tmpUid_3;
          final Long _tmpId_4;
          if (cursor.isNull(_cursorIndexOfId_4)) {
            _tmpId_4 = null;
          } else {
            _tmpId_4 = cursor.getLong(_cursorIndexOfId_4);
          }
          _tmpMgm.id = _tmpId_4;
          final String _tmpCode;
          _tmpCode = cursor.getString(_cursorIndexOfCode);
          _tmpMgm.code = _tmpCode;
          final String _tmpDescription_1;
          _tmpDescription_1 = cursor.getString(_cursorIndexOfDescription_1);
          _tmpMgm.description = _tmpDescription_1;
          final Double _tmpValue;
          if (cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = cursor.getDouble(_cursorIndexOfValue);
          }
          _tmpMgm.value = _tmpValue;
          final String _tmpValue_text;
          _tmpValue_text = cursor.getString(_cursorIndexOfValueText);
          _tmpMgm.value_text = _tmpValue_text;
          final Integer _tmp_6;
          if (cursor.isNull(_cursorIndexOfIsFixed)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getInt(_cursorIndexOfIsFixed);
          }
          final Boolean _tmpIs_fixed;
          if(_tmp_6 == null) {
            _tmpIs_fixed = null;
          } else {
            _tmpIs_fixed = _tmp_6 != 0;
          }
          _tmpMgm.is_fixed = _tmpIs_fixed;
          final Integer _tmp_7;
          if (cursor.isNull(_cursorIndexOfIsPercent)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getInt(_cursorIndexOfIsPercent);
          }
          final Boolean _tmpIs_percent;
          if(_tmp_7 == null) {
            _tmpIs_percent = null;
          } else {
            _tmpIs_percent = _tmp_7 != 0;
          }
          _tmpMgm.is_percent = _tmpIs_percent;
          final Integer _tmp_8;
          if (cursor.isNull(_cursorIndexOfIsShipping)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getInt(_cursorIndexOfIsShipping);
          }
          final Boolean _tmpIs_shipping;
          if(_tmp_8 == null) {
            _tmpIs_shipping = null;
          } else {
            _tmpIs_shipping = _tmp_8 != 0;
          }
          _tmpMgm.is_shipping = _tmpIs_shipping;
          final Integer _tmp_9;
          if (cursor.isNull(_cursorIndexOfIsCustom)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getInt(_cursorIndexOfIsCustom);
          }
          final Boolean _tmpIs_custom;
          if(_tmp_9 == null) {
            _tmpIs_custom = null;
          } else {
            _tmpIs_custom = _tmp_9 != 0;
          }
          _tmpMgm.is_custom = _tmpIs_custom;
          final String _tmpType_1;
          _tmpType_1 = cursor.getString(_cursorIndexOfType_1);
          _tmpMgm.type = _tmpType_1;
          final Double _tmpMin_order;
          if (cursor.isNull(_cursorIndexOfMinOrder)) {
            _tmpMin_order = null;
          } else {
            _tmpMin_order = cursor.getDouble(_cursorIndexOfMinOrder);
          }
          _tmpMgm.min_order = _tmpMin_order;
          final String _tmpApply_to;
          _tmpApply_to = cursor.getString(_cursorIndexOfApplyTo);
          _tmpMgm.apply_to = _tmpApply_to;
          // apply_to_json is stored as text and turned into its object form by
          // DatabaseConverters.parseApplyTo. Whatever that method returns for null or malformed
          // text is what the field receives.
          final String _tmpTempApplyTo;
          _tmpTempApplyTo = cursor.getString(_cursorIndexOfApplyToJson);
          _tmpMgm.apply_to_json = DatabaseConverters.parseApplyTo(_tmpTempApplyTo);
          final Integer _tmp_10;
          if (cursor.isNull(_cursorIndexOfApplied)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getInt(_cursorIndexOfApplied);
          }
          final Boolean _tmpApplied;
          if(_tmp_10 == null) {
            _tmpApplied = null;
          } else {
            _tmpApplied = _tmp_10 != 0;
          }
          _tmpMgm.applied = _tmpApplied;
        }  else  {
          _tmpMgm = null;
        }
        // The loyalty program is null only when all six of its columns are NULL.
        final LoyaltyProgram _tmpLoyalty_program;
        if (! (cursor.isNull(_cursorIndexOfBenefitType) && cursor.isNull(_cursorIndexOfBaseCountType) && cursor.isNull(_cursorIndexOfBenefitValue) && cursor.isNull(_cursorIndexOfValueBaseCount) && cursor.isNull(_cursorIndexOfDescription_2) && cursor.isNull(_cursorIndexOfStatus))) {
          final String _tmpBenefit_type;
          _tmpBenefit_type = cursor.getString(_cursorIndexOfBenefitType);
          final String _tmpBase_count_type;
          _tmpBase_count_type = cursor.getString(_cursorIndexOfBaseCountType);
          final String _tmpBenefit_value;
          _tmpBenefit_value = cursor.getString(_cursorIndexOfBenefitValue);
          final Double _tmpValue_base_count;
          if (cursor.isNull(_cursorIndexOfValueBaseCount)) {
            _tmpValue_base_count = null;
          } else {
            _tmpValue_base_count = cursor.getDouble(_cursorIndexOfValueBaseCount);
          }
          final String _tmpDescription_2;
          _tmpDescription_2 = cursor.getString(_cursorIndexOfDescription_2);
          final String _tmpStatus;
          _tmpStatus = cursor.getString(_cursorIndexOfStatus);
          // The constructor argument order must match LoyaltyProgram's parameter order. The two
          // description columns, _mgm_description and _loyalty_description, must not be swapped.
          _tmpLoyalty_program = new LoyaltyProgram(_tmpBenefit_type,_tmpBase_count_type,_tmpBenefit_value,_tmpValue_base_count,_tmpDescription_2,_tmpStatus);
        }  else  {
          _tmpLoyalty_program = null;
        }
        final Brand _tmpBrand;
        // The brand check covers the brand's own columns and its nested brand setting columns. A
        // non-null setting column alone still produces a Brand, with a null id and name.
        if (! (cursor.isNull(_cursorIndexOfId_5) && cursor.isNull(_cursorIndexOfName_2) && cursor.isNull(_cursorIndexOfEncodedName_1) && cursor.isNull(_cursorIndexOfCoverPhoto_1) && cursor.isNull(_cursorIndexOfLogoPhoto_1) && cursor.isNull(_cursorIndexOfShowStoreChooserByLocation) && cursor.isNull(_cursorIndexOfId_6) && cursor.isNull(_cursorIndexOfBrandsId) && cursor.isNull(_cursorIndexOfPrimaryColor_1) && cursor.isNull(_cursorIndexOfShouldShowAddressFirst))) {
          final BrandSetting _tmpBrand_setting;
          // The brand setting is null only when all four of its columns are NULL. Like the address
          // children, it is built before its parent so it can be attached.
          if (! (cursor.isNull(_cursorIndexOfId_6) && cursor.isNull(_cursorIndexOfBrandsId) && cursor.isNull(_cursorIndexOfPrimaryColor_1) && cursor.isNull(_cursorIndexOfShouldShowAddressFirst))) {
            _tmpBrand_setting = new BrandSetting((byte) 0);
            final Long _tmpId_5;
            if (cursor.isNull(_cursorIndexOfId_6)) {
              _tmpId_5 = null;
            } else {
              _tmpId_5 = cursor.getLong(_cursorIndexOfId_6);
            }
            _tmpBrand_setting.id = _tmpId_5;
            final Long _tmpBrands_id;
            if (cursor.isNull(_cursorIndexOfBrandsId)) {
              _tmpBrands_id = null;
            } else {
              _tmpBrands_id = cursor.getLong(_cursorIndexOfBrandsId);
            }
            _tmpBrand_setting.brands_id = _tmpBrands_id;
            final String _tmpPrimary_color_1;
            _tmpPrimary_color_1 = cursor.getString(_cursorIndexOfPrimaryColor_1);
            _tmpBrand_setting.primary_color = _tmpPrimary_color_1;
            final Integer _tmp_11;
            if (cursor.isNull(_cursorIndexOfShouldShowAddressFirst)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = cursor.getInt(_cursorIndexOfShouldShowAddressFirst);
            }
            final Boolean _tmpShould_show_address_first;
            if(_tmp_11 == null) {
              _tmpShould_show_address_first = null;
            } else {
              _tmpShould_show_address_first = _tmp_11 != 0;
            }
            _tmpBrand_setting.should_show_address_first = _tmpShould_show_address_first;
          }  else  {
            _tmpBrand_setting = null;
          }
          _tmpBrand = new Brand((byte) 0);
          final Long _tmpId_6;
          if (cursor.isNull(_cursorIndexOfId_5)) {
            _tmpId_6 = null;
          } else {
            _tmpId_6 = cursor.getLong(_cursorIndexOfId_5);
          }
          _tmpBrand.id = _tmpId_6;
          final String _tmpName_2;
          _tmpName_2 = cursor.getString(_cursorIndexOfName_2);
          _tmpBrand.name = _tmpName_2;
          final String _tmpEncoded_name_1;
          _tmpEncoded_name_1 = cursor.getString(_cursorIndexOfEncodedName_1);
          _tmpBrand.encoded_name = _tmpEncoded_name_1;
          final String _tmpCover_photo_1;
          _tmpCover_photo_1 = cursor.getString(_cursorIndexOfCoverPhoto_1);
          _tmpBrand.cover_photo = _tmpCover_photo_1;
          final String _tmpLogo_photo_1;
          _tmpLogo_photo_1 = cursor.getString(_cursorIndexOfLogoPhoto_1);
          _tmpBrand.logo_photo = _tmpLogo_photo_1;
          final Integer _tmp_12;
          if (cursor.isNull(_cursorIndexOfShowStoreChooserByLocation)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = cursor.getInt(_cursorIndexOfShowStoreChooserByLocation);
          }
          final Boolean _tmpShow_store_chooser_by_location;
          if(_tmp_12 == null) {
            _tmpShow_store_chooser_by_location = null;
          } else {
            _tmpShow_store_chooser_by_location = _tmp_12 != 0;
          }
          _tmpBrand.show_store_chooser_by_location = _tmpShow_store_chooser_by_location;
          _tmpBrand.brand_setting = _tmpBrand_setting;
        }  else  {
          _tmpBrand = null;
        }
        // The root Store is filled last so that all nested objects already exist when they are
        // attached at the end.
        _result = new Store((byte) 0);
        // id, lat and lng are read into primitive fields without isNull checks, so NULL in any of
        // them becomes 0 or 0.0.
        _result.id = cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = cursor.getString(_cursorIndexOfName);
        _result.name = _tmpName;
        final String _tmpEncoded_name;
        _tmpEncoded_name = cursor.getString(_cursorIndexOfEncodedName);
        _result.encoded_name = _tmpEncoded_name;
        _result.lat = cursor.getDouble(_cursorIndexOfLat);
        _result.lng = cursor.getDouble(_cursorIndexOfLng);
        final Double _tmpMinimum_order;
        if (cursor.isNull(_cursorIndexOfMinimumOrder)) {
          _tmpMinimum_order = null;
        } else {
          _tmpMinimum_order = cursor.getDouble(_cursorIndexOfMinimumOrder);
        }
        _result.minimum_order = _tmpMinimum_order;
        final Integer _tmpMax_waiting_time;
        if (cursor.isNull(_cursorIndexOfMaxWaitingTime)) {
          _tmpMax_waiting_time = null;
        } else {
          _tmpMax_waiting_time = cursor.getInt(_cursorIndexOfMaxWaitingTime);
        }
        _result.max_waiting_time = _tmpMax_waiting_time;
        final Integer _tmpMin_waiting_time;
        if (cursor.isNull(_cursorIndexOfMinWaitingTime)) {
          _tmpMin_waiting_time = null;
        } else {
          _tmpMin_waiting_time = cursor.getInt(_cursorIndexOfMinWaitingTime);
        }
        _result.min_waiting_time = _tmpMin_waiting_time;
        final String _tmpCover_photo;
        _tmpCover_photo = cursor.getString(_cursorIndexOfCoverPhoto);
        _result.cover_photo = _tmpCover_photo;
        final String _tmpLogo_photo;
        _tmpLogo_photo = cursor.getString(_cursorIndexOfLogoPhoto);
        _result.logo_photo = _tmpLogo_photo;
        final String _tmpFormatted_minimum_order;
        _tmpFormatted_minimum_order = cursor.getString(_cursorIndexOfFormattedMinimumOrder);
        _result.formatted_minimum_order = _tmpFormatted_minimum_order;
        final Integer _tmp_13;
        if (cursor.isNull(_cursorIndexOfIsOpenNow)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = cursor.getInt(_cursorIndexOfIsOpenNow);
        }
        final Boolean _tmpIs_open_now;
        if(_tmp_13 == null) {
          _tmpIs_open_now = null;
        } else {
          _tmpIs_open_now = _tmp_13 != 0;
        }
        _result.is_open_now = _tmpIs_open_now;
        // delivery_status, can_order and takeout_status stay as Integer codes and are not turned
        // into booleans.
        final Integer _tmpDelivery_status;
        if (cursor.isNull(_cursorIndexOfDeliveryStatus)) {
          _tmpDelivery_status = null;
        } else {
          _tmpDelivery_status = cursor.getInt(_cursorIndexOfDeliveryStatus);
        }
        _result.delivery_status = _tmpDelivery_status;
        final Integer _tmpCan_order;
        if (cursor.isNull(_cursorIndexOfCanOrder)) {
          _tmpCan_order = null;
        } else {
          _tmpCan_order = cursor.getInt(_cursorIndexOfCanOrder);
        }
        _result.can_order = _tmpCan_order;
        final String _tmpFormatted_contact_telephone;
        _tmpFormatted_contact_telephone = cursor.getString(_cursorIndexOfFormattedContactTelephone);
        _result.formatted_contact_telephone = _tmpFormatted_contact_telephone;
        final Integer _tmp_14;
        if (cursor.isNull(_cursorIndexOfOnlinePaymentAvailable)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = cursor.getInt(_cursorIndexOfOnlinePaymentAvailable);
        }
        final Boolean _tmpOnline_payment_available;
        if(_tmp_14 == null) {
          _tmpOnline_payment_available = null;
        } else {
          _tmpOnline_payment_available = _tmp_14 != 0;
        }
        _result.online_payment_available = _tmpOnline_payment_available;
        final Integer _tmp_15;
        if (cursor.isNull(_cursorIndexOfOfflinePaymentAvailable)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = cursor.getInt(_cursorIndexOfOfflinePaymentAvailable);
        }
        final Boolean _tmpOffline_payment_available;
        if(_tmp_15 == null) {
          _tmpOffline_payment_available = null;
        } else {
          _tmpOffline_payment_available = _tmp_15 != 0;
        }
        _result.offline_payment_available = _tmpOffline_payment_available;
        final Integer _tmp_16;
        if (cursor.isNull(_cursorIndexOfSaveCardAvailable)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = cursor.getInt(_cursorIndexOfSaveCardAvailable);
        }
        final Boolean _tmpSave_card_available;
        if(_tmp_16 == null) {
          _tmpSave_card_available = null;
        } else {
          _tmpSave_card_available = _tmp_16 != 0;
        }
        _result.save_card_available = _tmpSave_card_available;
        final Integer _tmpTakeout_status;
        if (cursor.isNull(_cursorIndexOfTakeoutStatus)) {
          _tmpTakeout_status = null;
        } else {
          _tmpTakeout_status = cursor.getInt(_cursorIndexOfTakeoutStatus);
        }
        _result.takeout_status = _tmpTakeout_status;
        final Integer _tmp_17;
        if (cursor.isNull(_cursorIndexOfHideAddress)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = cursor.getInt(_cursorIndexOfHideAddress);
        }
        final Boolean _tmpHide_address;
        if(_tmp_17 == null) {
          _tmpHide_address = null;
        } else {
          _tmpHide_address = _tmp_17 != 0;
        }
        _result.hide_address = _tmpHide_address;
        final Integer _tmpTakeout_time;
        if (cursor.isNull(_cursorIndexOfTakeoutTime)) {
          _tmpTakeout_time = null;
        } else {
          _tmpTakeout_time = cursor.getInt(_cursorIndexOfTakeoutTime);
        }
        _result.takeout_time = _tmpTakeout_time;
        final Double _tmpCheapest_delivery_fee;
        if (cursor.isNull(_cursorIndexOfCheapestDeliveryFee)) {
          _tmpCheapest_delivery_fee = null;
        } else {
          _tmpCheapest_delivery_fee = cursor.getDouble(_cursorIndexOfCheapestDeliveryFee);
        }
        _result.cheapest_delivery_fee = _tmpCheapest_delivery_fee;
        final Integer _tmp_18;
        if (cursor.isNull(_cursorIndexOfReliableCheapestDeliveryFee)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = cursor.getInt(_cursorIndexOfReliableCheapestDeliveryFee);
        }
        final Boolean _tmpReliable_cheapest_delivery_fee;
        if(_tmp_18 == null) {
          _tmpReliable_cheapest_delivery_fee = null;
        } else {
          _tmpReliable_cheapest_delivery_fee = _tmp_18 != 0;
        }
        _result.reliable_cheapest_delivery_fee = _tmpReliable_cheapest_delivery_fee;
        final String _tmpFree_delivery_text;
        _tmpFree_delivery_text = cursor.getString(_cursorIndexOfFreeDeliveryText);
        _result.free_delivery_text = _tmpFree_delivery_text;
        final String _tmpTempCustompages;
        _tmpTempCustompages = cursor.getString(_cursorIndexOfCustompages);
        // Unlike apply_to_json, custompages is converted through the DAO's converter instance, not
        // a static call. The DAO must have that instance in place before the first compute.
        _result.custompages = storeDao.__databaseConverters.parseCustomPages(_tmpTempCustompages);
        final Long _tmpTimestamp;
        if (cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = _tmpTimestamp;
        // Nested objects are attached only here, so a Store returned from this method is complete
        // and is not changed afterwards.
        _result.address = _tmpAddress;
        _result.settings = _tmpSettings;
        _result.mgm = _tmpMgm;
        _result.loyalty_program = _tmpLoyalty_program;
        _result.brand = _tmpBrand;
      }  else  {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a column lookup or converter throws. That
      // exception still reaches the caller.
      cursor.close();
    }
  }

  @Override
  protected void finalize() {
    query.release();
  }
}
