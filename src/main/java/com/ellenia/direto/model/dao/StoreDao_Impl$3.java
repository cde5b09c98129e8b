/*
 * Maps the result of a Room query into a single Store and exposes it as live data. The Store is
 * rebuilt from the first row, together with its embedded address (holding a nested user address
 * and delivery fee), settings, voucher, loyalty program and brand (holding a nested brand
 * setting), each read from prefixed columns. compute() hands off to loadStore(), which registers
 * an invalidation observer for the "store" table on its first run, then runs the stored query
 * through the outer DAO's database and resolves every column index by name. It builds each nested
 * object only when at least one of its columns is non-null, closes the cursor in a finally block,
 * and reuses the same query object on every run until the instance is finalized.
 */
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

/**
 * Room's ComputableLiveData calls compute() off the main thread when the data is first observed
 * and again after it is invalidated, and posts the returned value to observers. Each run therefore
 * performs a fresh query against the current table contents.
 */
class StoreDao_Impl$3 extends ComputableLiveData {
   /**
    * Stays null until the first loadStore() call and is then set once. The tracker is given only a
    * weak reference at registration, so this field is the strong reference that keeps the observer
    * alive for as long as this live data object is reachable.
    */
   private InvalidationTracker.Observer observer;
   /**
    * The outer DAO, used for its database (to run the query and reach the invalidation tracker)
    * and for its converters (to parse custom pages).
    */
   final StoreDao_Impl this$0;
   /**
    * Executed again on every compute() rather than rebuilt, so it must stay valid for the object's
    * whole life. It is released only in finalize(). Its result must contain every column name
    * looked up in loadStore().
    */
   final RoomSQLiteQuery query;

   /**
    * Only stores the DAO and the query. No database work happens here; the first query runs when
    * the live data machinery first calls compute().
    */
   StoreDao_Impl$3(StoreDao_Impl impl, RoomSQLiteQuery query) {
      this.this$0 = impl;
      this.query = query;
   }

   @Override
   public final Object compute() {
      return this.loadStore();
   }

   /**
    * Returns null when the query yields no rows. Otherwise it returns a Store built from the first
    * row only, with nested objects attached, each of which may itself be null.
    */
   private Store loadStore() {
      // Registers once so the live data is recomputed when the "store" table changes
      if (this.observer == null) {
         // The observer is tied to the "store" table name only. Writes to any other table do not
         // reach it through this registration, even if the query reads columns that come from
         // elsewhere.
         this.observer = new StoreDao_Impl$3$1(this, "store");
         // Registration happens before the query runs, so a table change made while the rows are
         // being read is not missed. Because the tracker holds the observer weakly, dropping the
         // observer field would let it be collected, and later table changes would no longer
         // trigger recomputation.
         this.this$0.database.getInvalidationTracker().addWeakObserver(this.observer);
      }

      // Runs on whatever thread invokes compute(), using the outer DAO's database. The cursor
      // opened here must be closed by the finally block below on every path.
      Cursor cursor = this.this$0.database.query(this.query);
      Store store;

      try {
         // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent from the
         // result. Every lookup in this block is therefore a precondition on the query's selected
         // columns. All indices are resolved once, before any row is read, so a missing column
         // fails fast; the exception still passes through the finally block, which closes the
         // cursor.
         int idIndex = cursor.getColumnIndexOrThrow("id");
         int nameIndex = cursor.getColumnIndexOrThrow("name");
         int encodedNameIndex = cursor.getColumnIndexOrThrow("encoded_name");
         int latIndex = cursor.getColumnIndexOrThrow("lat");
         int lngIndex = cursor.getColumnIndexOrThrow("lng");
         int minimumOrderIndex = cursor.getColumnIndexOrThrow("minimum_order");
         int maxWaitingTimeIndex = cursor.getColumnIndexOrThrow("max_waiting_time");
         int minWaitingTimeIndex = cursor.getColumnIndexOrThrow("min_waiting_time");
         int coverPhotoIndex = cursor.getColumnIndexOrThrow("cover_photo");
         int logoPhotoIndex = cursor.getColumnIndexOrThrow("logo_photo");
         int formattedMinimumOrderIndex = cursor.getColumnIndexOrThrow("formatted_minimum_order");
         int isOpenNowIndex = cursor.getColumnIndexOrThrow("is_open_now");
         int deliveryStatusIndex = cursor.getColumnIndexOrThrow("delivery_status");
         int canOrderIndex = cursor.getColumnIndexOrThrow("can_order");
         int formattedContactTelephoneIndex = cursor.getColumnIndexOrThrow("formatted_contact_telephone");
         int onlinePaymentAvailableIndex = cursor.getColumnIndexOrThrow("online_payment_available");
         int offlinePaymentAvailableIndex = cursor.getColumnIndexOrThrow("offline_payment_available");
         int saveCardAvailableIndex = cursor.getColumnIndexOrThrow("save_card_available");
         int takeoutStatusIndex = cursor.getColumnIndexOrThrow("takeout_status");
         int hideAddressIndex = cursor.getColumnIndexOrThrow("hide_address");
         int takeoutTimeIndex = cursor.getColumnIndexOrThrow("takeout_time");
         int cheapestDeliveryFeeIndex = cursor.getColumnIndexOrThrow("cheapest_delivery_fee");
         int reliableCheapestDeliveryFeeIndex = cursor.getColumnIndexOrThrow("reliable_cheapest_delivery_fee");
         int freeDeliveryTextIndex = cursor.getColumnIndexOrThrow("free_delivery_text");
         int customPagesIndex = cursor.getColumnIndexOrThrow("custompages");
         int timestampIndex = cursor.getColumnIndexOrThrow("timestamp");
         // Columns with the "_address_" prefix fill the embedded Address. A doubled underscore
         // marks a second level of nesting, as in "_address__user_address_" for the UserAddress
         // and "_address__delivery_fee_" for the DeliveryFee inside it.
         int addressUidIndex = cursor.getColumnIndexOrThrow("_address_uid");
         int addressIdIndex = cursor.getColumnIndexOrThrow("_address_id");
         int addressStreetIndex = cursor.getColumnIndexOrThrow("_address_street");
         int addressZipcodeIndex = cursor.getColumnIndexOrThrow("_address_zipcode");
         // "_address_zipcode" and "_address_zip_code" are two distinct columns, and each is copied
         // into its own field below (zipcode and zipCode). Neither value is derived from the
         // other.
         int addressZipCodeIndex = cursor.getColumnIndexOrThrow("_address_zip_code");
         int addressNumberIndex = cursor.getColumnIndexOrThrow("_address_number");
         int addressComplementIndex = cursor.getColumnIndexOrThrow("_address_complement");
         int addressCityIndex = cursor.getColumnIndexOrThrow("_address_city");
         int addressStateIndex = cursor.getColumnIndexOrThrow("_address_state");
         int addressNeighborhoodIndex = cursor.getColumnIndexOrThrow("_address_neighborhood");
         int addressLatIndex = cursor.getColumnIndexOrThrow("_address_lat");
         int addressLngIndex = cursor.getColumnIndexOrThrow("_address_lng");
         int addressGeoLatIndex = cursor.getColumnIndexOrThrow("_address_geo_lat");
         int addressGeoLngIndex = cursor.getColumnIndexOrThrow("_address_geo_lng");
         int addressIsTakeoutIndex = cursor.getColumnIndexOrThrow("_address_is_takeout");
         int addressSimpleFormattedAddressIndex = cursor.getColumnIndexOrThrow("_address_simple_formatted_address");
         int addressAvailabilityAreaIndex = cursor.getColumnIndexOrThrow("_address_availability_area");
         int addressSelectedAtStoreIndex = cursor.getColumnIndexOrThrow("_address__selected_at_store");
         int addressTimestampIndex = cursor.getColumnIndexOrThrow("_address_timestamp");
         int userAddressUidIndex = cursor.getColumnIndexOrThrow("_address__user_address_uid");
         int userAddressIdIndex = cursor.getColumnIndexOrThrow("_address__user_address_id");
         int userAddressUsersIdIndex = cursor.getColumnIndexOrThrow("_address__user_address_users_id");
         int userAddressStoresIdIndex = cursor.getColumnIndexOrThrow("_address__user_address_stores_id");
         int userAddressAddressesIdIndex = cursor.getColumnIndexOrThrow("_address__user_address_addresses_id");
         int userAddressDescriptionIndex = cursor.getColumnIndexOrThrow("_address__user_address_description");
         int feeIdIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_id");
         int feePriceIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_price");
         int feePricePercentIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_price_percent");
         int feePriceTypeIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_price_type");
         int feeMinPriceIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_price");
         int feeMaxPriceIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_price");
         int feeMinRadiusIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_radius");
         int feeMaxRadiusIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_radius");
         int feeMinWaitingTimeIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_waiting_time");
         int feeMaxWaitingTimeIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_waiting_time");
         int feeNameIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_name");
         int feePolygonIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_polygon");
         int feeStoreIdIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_id");
         int feeStoreLatIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lat");
         int feeStoreLngIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lng");
         int feeFormattedPriceIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_formatted_price");
         int feeTypeIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_type");
         int feeCenterLatIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lat");
         int feeCenterLngIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lng");
         int feeRadiusIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_radius");
         int feeDynamicPriceValueIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_value");
         int feeDynamicPriceStartIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_start");
         int feeDynamicPriceEndIndex = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_end");
         // The "_settings_" columns, sixteen in all, feed the StoreSettings object and the
         // all-null check that decides whether it exists.
         int settingsUidIndex = cursor.getColumnIndexOrThrow("_settings_uid");
         int settingsCurrencyIndex = cursor.getColumnIndexOrThrow("_settings_currency");
         int settingsPrimaryColorIndex = cursor.getColumnIndexOrThrow("_settings_primary_color");
         int settingsSecondaryColorIndex = cursor.getColumnIndexOrThrow("_settings_secondary_color");
         int settingsFontColorIndex = cursor.getColumnIndexOrThrow("_settings_font_color");
         int settingsBackgroundColorIndex = cursor.getColumnIndexOrThrow("_settings_background_color");
         int settingsAcceptScheduledOrdersIndex = cursor.getColumnIndexOrThrow("_settings_accept_scheduled_orders");
         int settingsShowUserDocumentInvoiceIndex = cursor.getColumnIndexOrThrow("_settings_show_user_document_invoice");
         int settingsOnlyScheduledOrdersIndex = cursor.getColumnIndexOrThrow("_settings_only_scheduled_orders");
         int settingsGooglePayEnabledIndex = cursor.getColumnIndexOrThrow("_settings_google_pay_enabled");
         int settingsGooglePayMerchantIdIndex = cursor.getColumnIndexOrThrow("_settings_google_pay_merchant_id");
         int settingsFreeDeliveryMinimumOrderIndex = cursor.getColumnIndexOrThrow("_settings_free_delivery_minimum_order");
         int settingsShowUnderageNotificationIndex = cursor.getColumnIndexOrThrow("_settings_show_underage_notification");
         int settingsDiscountForCashPaymentIndex = cursor.getColumnIndexOrThrow("_settings_discount_for_cash_payment");
         int settingsEnablePostCheckoutEtaIndex = cursor.getColumnIndexOrThrow("_settings_enable_post_checkout_eta");
         int settingsApplyMinimumOrderToTakeoutIndex = cursor.getColumnIndexOrThrow("_settings_apply_minimum_order_to_takeout");
         // The "_mgm_" columns, fifteen in all, are read into a Voucher.
         int mgmUidIndex = cursor.getColumnIndexOrThrow("_mgm_uid");
         int mgmIdIndex = cursor.getColumnIndexOrThrow("_mgm_id");
         int mgmCodeIndex = cursor.getColumnIndexOrThrow("_mgm_code");
         int mgmDescriptionIndex = cursor.getColumnIndexOrThrow("_mgm_description");
         int mgmValueIndex = cursor.getColumnIndexOrThrow("_mgm_value");
         int mgmValueTextIndex = cursor.getColumnIndexOrThrow("_mgm_value_text");
         int mgmIsFixedIndex = cursor.getColumnIndexOrThrow("_mgm_is_fixed");
         int mgmIsPercentIndex = cursor.getColumnIndexOrThrow("_mgm_is_percent");
         int mgmIsShippingIndex = cursor.getColumnIndexOrThrow("_mgm_is_shipping");
         int mgmIsCustomIndex = cursor.getColumnIndexOrThrow("_mgm_is_custom");
         int mgmTypeIndex = cursor.getColumnIndexOrThrow("_mgm_type");
         int mgmMinOrderIndex = cursor.getColumnIndexOrThrow("_mgm_min_order");
         int mgmApplyToIndex = cursor.getColumnIndexOrThrow("_mgm_apply_to");
         int mgmApplyToJsonIndex = cursor.getColumnIndexOrThrow("_mgm_apply_to_json");
         int mgmAppliedIndex = cursor.getColumnIndexOrThrow("_mgm_applied");
         // The loyalty group has no uid or id column. Its existence therefore depends only on
         // these six value columns.
         int loyaltyBenefitTypeIndex = cursor.getColumnIndexOrThrow("_loyalty_benefit_type");
         int loyaltyBaseCountTypeIndex = cursor.getColumnIndexOrThrow("_loyalty_base_count_type");
         int loyaltyBenefitValueIndex = cursor.getColumnIndexOrThrow("_loyalty_benefit_value");
         int loyaltyValueBaseCountIndex = cursor.getColumnIndexOrThrow("_loyalty_value_base_count");
         int loyaltyDescriptionIndex = cursor.getColumnIndexOrThrow("_loyalty_description");
         int loyaltyStatusIndex = cursor.getColumnIndexOrThrow("_loyalty_status");
         // The "_brand_" columns fill the Brand. Those under "_brand__brand_setting_" fill the
         // BrandSetting nested inside it.
         int brandIdIndex = cursor.getColumnIndexOrThrow("_brand_id");
         int brandNameIndex = cursor.getColumnIndexOrThrow("_brand_name");
         int brandEncodedNameIndex = cursor.getColumnIndexOrThrow("_brand_encoded_name");
         int brandCoverPhotoIndex = cursor.getColumnIndexOrThrow("_brand_cover_photo");
         int brandLogoPhotoIndex = cursor.getColumnIndexOrThrow("_brand_logo_photo");
         int brandShowStoreChooserByLocationIndex = cursor.getColumnIndexOrThrow("_brand_show_store_chooser_by_location");
         int brandSettingIdIndex = cursor.getColumnIndexOrThrow("_brand__brand_setting_id");
         int brandSettingBrandsIdIndex = cursor.getColumnIndexOrThrow("_brand__brand_setting_brands_id");
         int brandSettingPrimaryColorIndex = cursor.getColumnIndexOrThrow("_brand__brand_setting_primary_color");
         int brandSettingShouldShowAddressFirstIndex = cursor.getColumnIndexOrThrow("_brand__brand_setting_should_show_address_first");
         // moveToFirst() returns false for an empty result, which leads to a null Store. When rows
         // exist, only the first is read and any further rows are ignored.
         boolean hasRow = cursor.moveToFirst();
         // Used at the timestamp assignment near the end, so a NULL timestamp column yields a null
         // Long rather than 0.
         Long noTimestamp = null;
         if (hasRow) {
            Address address;
            // Address is null only when all of its own columns and every nested user-address and
            // delivery-fee column are NULL. For example, if only "_address__delivery_fee_price"
            // holds 5.0, the address is still built with all its own fields null, its user address
            // null, and a fee whose price is 5.0 and whose other fields are null.
            if (cursor.isNull(addressUidIndex) && cursor.isNull(addressIdIndex)
                  && cursor.isNull(addressStreetIndex) && cursor.isNull(addressZipcodeIndex)
                  && cursor.isNull(addressZipCodeIndex) && cursor.isNull(addressNumberIndex)
                  && cursor.isNull(addressComplementIndex) && cursor.isNull(addressCityIndex)
                  && cursor.isNull(addressStateIndex) && cursor.isNull(addressNeighborhoodIndex)
                  && cursor.isNull(addressLatIndex) && cursor.isNull(addressLngIndex)
                  && cursor.isNull(addressGeoLatIndex) && cursor.isNull(addressGeoLngIndex)
                  && cursor.isNull(addressIsTakeoutIndex) && cursor.isNull(addressSimpleFormattedAddressIndex)
                  && cursor.isNull(addressAvailabilityAreaIndex) && cursor.isNull(addressSelectedAtStoreIndex)
                  && cursor.isNull(addressTimestampIndex) && cursor.isNull(userAddressUidIndex)
                  && cursor.isNull(userAddressIdIndex) && cursor.isNull(userAddressUsersIdIndex)
                  && cursor.isNull(userAddressStoresIdIndex) && cursor.isNull(userAddressAddressesIdIndex)
                  && cursor.isNull(userAddressDescriptionIndex) && cursor.isNull(feeIdIndex)
                  && cursor.isNull(feePriceIndex) && cursor.isNull(feePricePercentIndex)
                  && cursor.isNull(feePriceTypeIndex) && cursor.isNull(feeMinPriceIndex)
                  && cursor.isNull(feeMaxPriceIndex) && cursor.isNull(feeMinRadiusIndex)
                  && cursor.isNull(feeMaxRadiusIndex) && cursor.isNull(feeMinWaitingTimeIndex)
                  && cursor.isNull(feeMaxWaitingTimeIndex) && cursor.isNull(feeNameIndex)
                  && cursor.isNull(feePolygonIndex) && cursor.isNull(feeStoreIdIndex)
                  && cursor.isNull(feeStoreLatIndex) && cursor.isNull(feeStoreLngIndex)
                  && cursor.isNull(feeFormattedPriceIndex) && cursor.isNull(feeTypeIndex)
                  && cursor.isNull(feeCenterLatIndex) && cursor.isNull(feeCenterLngIndex)
                  && cursor.isNull(feeRadiusIndex) && cursor.isNull(feeDynamicPriceValueIndex)
                  && cursor.isNull(feeDynamicPriceStartIndex) && cursor.isNull(feeDynamicPriceEndIndex)) {
               address = null;
            } else {
               UserAddress userAddress;
               // The user address is decided independently of the address: it is null when its six
               // columns are all NULL. Otherwise it is built through its constructor, whose
               // argument order (uid, id, usersId, storesId, addressesId, description) must match
               // the column reads below.
               if (cursor.isNull(userAddressUidIndex) && cursor.isNull(userAddressIdIndex)
                     && cursor.isNull(userAddressUsersIdIndex) && cursor.isNull(userAddressStoresIdIndex)
                     && cursor.isNull(userAddressAddressesIdIndex) && cursor.isNull(userAddressDescriptionIndex)) {
                  userAddress = null;
               } else {
                  // isNull is checked before getLong because getLong returns 0 for a NULL column.
                  // The check keeps a missing value (null) distinct from a stored 0. The same
                  // pattern is used for every nullable Long, Double and Integer in this method.
                  Long uid = cursor.isNull(userAddressUidIndex) ? null
                        : Long.valueOf(cursor.getLong(userAddressUidIndex));
                  Long id = cursor.isNull(userAddressIdIndex) ? null
                        : Long.valueOf(cursor.getLong(userAddressIdIndex));
                  Long usersId = cursor.isNull(userAddressUsersIdIndex) ? null
                        : Long.valueOf(cursor.getLong(userAddressUsersIdIndex));
                  Long storesId = cursor.isNull(userAddressStoresIdIndex) ? null
                        : Long.valueOf(cursor.getLong(userAddressStoresIdIndex));
                  Long addressesId = cursor.isNull(userAddressAddressesIdIndex) ? null
                        : Long.valueOf(cursor.getLong(userAddressAddressesIdIndex));
                  // Text columns need no isNull check, since getString returns null for a NULL
                  // column.
                  String description = cursor.getString(userAddressDescriptionIndex);
                  userAddress = new UserAddress(uid, id, usersId, storesId, addressesId, description);
               }

               DeliveryFee fee;
               // The fee follows the same rule as the address: it is null only when all
               // twenty-three fee columns are NULL, and a single non-null column is enough to
               // build it.
               if (cursor.isNull(feeIdIndex) && cursor.isNull(feePriceIndex)
                     && cursor.isNull(feePricePercentIndex) && cursor.isNull(feePriceTypeIndex)
                     && cursor.isNull(feeMinPriceIndex) && cursor.isNull(feeMaxPriceIndex)
                     && cursor.isNull(feeMinRadiusIndex) && cursor.isNull(feeMaxRadiusIndex)
                     && cursor.isNull(feeMinWaitingTimeIndex) && cursor.isNull(feeMaxWaitingTimeIndex)
                     && cursor.isNull(feeNameIndex) && cursor.isNull(feePolygonIndex)
                     && cursor.isNull(feeStoreIdIndex) && cursor.isNull(feeStoreLatIndex)
                     && cursor.isNull(feeStoreLngIndex) && cursor.isNull(feeFormattedPriceIndex)
                     && cursor.isNull(feeTypeIndex) && cursor.isNull(feeCenterLatIndex)
                     && cursor.isNull(feeCenterLngIndex) && cursor.isNull(feeRadiusIndex)
                     && cursor.isNull(feeDynamicPriceValueIndex) && cursor.isNull(feeDynamicPriceStartIndex)
                     && cursor.isNull(feeDynamicPriceEndIndex)) {
                  fee = null;
               } else {
                  fee = new DeliveryFee();
                  // DeliveryFee is filled by direct field assignment after a no-argument
                  // constructor, unlike UserAddress, which takes all its values in its
                  // constructor.
                  fee.id = cursor.isNull(feeIdIndex) ? null
                        : Long.valueOf(cursor.getLong(feeIdIndex));
                  fee.price = cursor.isNull(feePriceIndex) ? null
                        : Double.valueOf(cursor.getDouble(feePriceIndex));
                  fee.pricePercent = cursor.isNull(feePricePercentIndex) ? null
                        : Double.valueOf(cursor.getDouble(feePricePercentIndex));
                  fee.priceType = cursor.getString(feePriceTypeIndex);
                  fee.minPrice = cursor.isNull(feeMinPriceIndex) ? null
                        : Double.valueOf(cursor.getDouble(feeMinPriceIndex));
                  fee.maxPrice = cursor.isNull(feeMaxPriceIndex) ? null
                        : Double.valueOf(cursor.getDouble(feeMaxPriceIndex));
                  // Radius bounds and waiting-time bounds are read as Integer, while prices,
                  // percentages and coordinates are read as Double.
                  fee.minRadius = cursor.isNull(feeMinRadiusIndex) ? null
                        : Integer.valueOf(cursor.getInt(feeMinRadiusIndex));
                  fee.maxRadius = cursor.isNull(feeMaxRadiusIndex) ? null
                        : Integer.valueOf(cursor.getInt(feeMaxRadiusIndex));
                  fee.minWaitingTime = cursor.isNull(feeMinWaitingTimeIndex) ? null
                        : Integer.valueOf(cursor.getInt(feeMinWaitingTimeIndex));
                  fee.maxWaitingTime = cursor.isNull(feeMaxWaitingTimeIndex) ? null
                        : Integer.valueOf(cursor.getInt(feeMaxWaitingTimeIndex));
                  fee.name = cursor.getString(feeNameIndex);
                  fee.polygon = cursor.getString(feePolygonIndex);
                  fee.storeId = cursor.isNull(feeStoreIdIndex) ? null
                        : Long.valueOf(cursor.getLong(feeStoreIdIndex));
                  fee.storeLat = cursor.isNull(feeStoreLatIndex) ? null
                        : Double.valueOf(cursor.getDouble(feeStoreLatIndex));
                  fee.storeLng = cursor.isNull(feeStoreLngIndex) ? null
                        : Double.valueOf(cursor.getDouble(feeStoreLngIndex));
                  fee.formattedPrice = cursor.getString(feeFormattedPriceIndex);
                  fee.type = cursor.getString(feeTypeIndex);
                  fee.centerLat = cursor.isNull(feeCenterLatIndex) ? null
                        : Double.valueOf(cursor.getDouble(feeCenterLatIndex));
                  fee.centerLng = cursor.isNull(feeCenterLngIndex) ? null
                        : Double.valueOf(cursor.getDouble(feeCenterLngIndex));
                  // This radius is read as a Double, unlike the Integer minRadius and maxRadius
                  // above.
                  fee.radius = cursor.isNull(feeRadiusIndex) ? null
                        : Double.valueOf(cursor.getDouble(feeRadiusIndex));
                  fee.dynamicPriceValue = cursor.isNull(feeDynamicPriceValueIndex) ? null
                        : Double.valueOf(cursor.getDouble(feeDynamicPriceValueIndex));
                  // The dynamic price start and end are copied as raw strings; nothing here parses
                  // or validates them.
                  fee.dynamicPriceStart = cursor.getString(feeDynamicPriceStartIndex);
                  fee.dynamicPriceEnd = cursor.getString(feeDynamicPriceEndIndex);
               }

               // The address is built after its nested user address and fee, so both finished
               // objects (or nulls) can be attached at the end of this branch.
               address = new Address();
               address.uid = cursor.isNull(addressUidIndex) ? null
                     : Long.valueOf(cursor.getLong(addressUidIndex));
               address.id = cursor.isNull(addressIdIndex) ? null
                     : Long.valueOf(cursor.getLong(addressIdIndex));
               address.street = cursor.getString(addressStreetIndex);
               address.zipcode = cursor.getString(addressZipcodeIndex);
               address.zipCode = cursor.getString(addressZipCodeIndex);
               address.number = cursor.getString(addressNumberIndex);
               address.complement = cursor.getString(addressComplementIndex);
               address.city = cursor.getString(addressCityIndex);
               address.state = cursor.getString(addressStateIndex);
               address.neighborhood = cursor.getString(addressNeighborhoodIndex);
               // Address coordinates, both lat/lng and geoLat/geoLng, are kept as strings, whereas
               // the Store's own lat and lng are read as doubles.
               address.lat = cursor.getString(addressLatIndex);
               address.lng = cursor.getString(addressLngIndex);
               address.geoLat = cursor.getString(addressGeoLatIndex);
               address.geoLng = cursor.getString(addressGeoLngIndex);
               // isTakeout stays an Integer code and is not converted to Boolean, unlike
               // availabilityArea just below.
               address.isTakeout = cursor.isNull(addressIsTakeoutIndex) ? null
                     : Integer.valueOf(cursor.getInt(addressIsTakeoutIndex));
               address.simpleFormattedAddress = cursor.getString(addressSimpleFormattedAddressIndex);
               Integer availabilityArea;
               if (cursor.isNull(addressAvailabilityAreaIndex)) {
                  availabilityArea = null;
               } else {
                  availabilityArea = cursor.getInt(addressAvailabilityAreaIndex);
               }
               // Integer flags become Boolean: NULL stays null, 0 becomes false, and any other
               // value becomes true. For example, a stored 2 yields Boolean.TRUE. The same
               // conversion is repeated for every Boolean field in this method.
               address.availabilityArea = availabilityArea == null ? null : Boolean.valueOf(availabilityArea.intValue() != 0);
               // selectedAtStore is read as a primitive with no isNull check, so a NULL column is
               // stored as 0 rather than null.
               address.selectedAtStore = cursor.getLong(addressSelectedAtStoreIndex);
               address.timestamp = cursor.isNull(addressTimestampIndex) ? null
                     : Long.valueOf(cursor.getLong(addressTimestampIndex));
               address.userAddress = userAddress;
               address.deliveryFee = fee;
            }

            StoreSettings settings;
            // Settings are null only when all sixteen "_settings_" columns are NULL. If any one is
            // set, the object is built and the remaining NULL columns become null fields, except
            // applyMinimumOrderToTakeout.
            if (cursor.isNull(settingsUidIndex) && cursor.isNull(settingsCurrencyIndex)
                  && cursor.isNull(settingsPrimaryColorIndex) && cursor.isNull(settingsSecondaryColorIndex)
                  && cursor.isNull(settingsFontColorIndex) && cursor.isNull(settingsBackgroundColorIndex)
                  && cursor.isNull(settingsAcceptScheduledOrdersIndex) && cursor.isNull(settingsShowUserDocumentInvoiceIndex)
                  && cursor.isNull(settingsOnlyScheduledOrdersIndex) && cursor.isNull(settingsGooglePayEnabledIndex)
                  && cursor.isNull(settingsGooglePayMerchantIdIndex) && cursor.isNull(settingsFreeDeliveryMinimumOrderIndex)
                  && cursor.isNull(settingsShowUnderageNotificationIndex) && cursor.isNull(settingsDiscountForCashPaymentIndex)
                  && cursor.isNull(settingsEnablePostCheckoutEtaIndex) && cursor.isNull(settingsApplyMinimumOrderToTakeoutIndex)) {
               settings = null;
            } else {
               settings = new StoreSettings();
               settings.uid = cursor.isNull(settingsUidIndex) ? null
                     : Long.valueOf(cursor.getLong(settingsUidIndex));
               settings.currency = cursor.getString(settingsCurrencyIndex);
               settings.primaryColor = cursor.getString(settingsPrimaryColorIndex);
               settings.secondaryColor = cursor.getString(settingsSecondaryColorIndex);
               settings.fontColor = cursor.getString(settingsFontColorIndex);
               settings.backgroundColor = cursor.getString(settingsBackgroundColorIndex);
               // acceptScheduledOrders and onlyScheduledOrders stay as Integer codes.
               // showUserDocumentInvoice, googlePayEnabled, showUnderageNotification and
               // enablePostCheckoutEta go through the Boolean conversion instead.
               settings.acceptScheduledOrders = cursor.isNull(settingsAcceptScheduledOrdersIndex) ? null
                     : Integer.valueOf(cursor.getInt(settingsAcceptScheduledOrdersIndex));
               Integer showUserDocumentInvoice;
               if (cursor.isNull(settingsShowUserDocumentInvoiceIndex)) {
                  showUserDocumentInvoice = null;
               } else {
                  showUserDocumentInvoice = cursor.getInt(settingsShowUserDocumentInvoiceIndex);
               }
               settings.showUserDocumentInvoice = showUserDocumentInvoice == null ? null : Boolean.valueOf(showUserDocumentInvoice.intValue() != 0);
               settings.onlyScheduledOrders = cursor.isNull(settingsOnlyScheduledOrdersIndex) ? null
                     : Integer.valueOf(cursor.getInt(settingsOnlyScheduledOrdersIndex));
               Integer googlePayEnabled;
               if (cursor.isNull(settingsGooglePayEnabledIndex)) {
                  googlePayEnabled = null;
               } else {
                  googlePayEnabled = cursor.getInt(settingsGooglePayEnabledIndex);
               }
               settings.googlePayEnabled = googlePayEnabled == null ? null : Boolean.valueOf(googlePayEnabled.intValue() != 0);
               settings.googlePayMerchantId = cursor.getString(settingsGooglePayMerchantIdIndex);
               settings.freeDeliveryMinimumOrder = cursor.isNull(settingsFreeDeliveryMinimumOrderIndex) ? null
                     : Double.valueOf(cursor.getDouble(settingsFreeDeliveryMinimumOrderIndex));
               Integer showUnderageNotification;
               if (cursor.isNull(settingsShowUnderageNotificationIndex)) {
                  showUnderageNotification = null;
               } else {
                  showUnderageNotification = cursor.getInt(settingsShowUnderageNotificationIndex);
               }
               settings.showUnderageNotification = showUnderageNotification == null ? null : Boolean.valueOf(showUnderageNotification.intValue() != 0);
               settings.discountForCashPayment = cursor.isNull(settingsDiscountForCashPaymentIndex) ? null
                     : Double.valueOf(cursor.getDouble(settingsDiscountForCashPaymentIndex));
               Integer enablePostCheckoutEta;
               if (cursor.isNull(settingsEnablePostCheckoutEtaIndex)) {
                  enablePostCheckoutEta = null;
               } else {
                  enablePostCheckoutEta = cursor.getInt(settingsEnablePostCheckoutEtaIndex);
               }
               settings.enablePostCheckoutEta = enablePostCheckoutEta == null ? null : Boolean.valueOf(enablePostCheckoutEta.intValue() != 0);
               // Read as a primitive with no isNull check: a NULL column gives getInt 0, so the
               // field becomes false and is never null. For example, settings with only a currency
               // set end up with applyMinimumOrderToTakeout false.
               settings.applyMinimumOrderToTakeout = cursor.getInt(settingsApplyMinimumOrderToTakeoutIndex) != 0;
            }

            Voucher voucher;
            // The voucher is null only when all fifteen "_mgm_" columns are NULL. Otherwise it is
            // filled field by field, with the four is* flags and applied converted to Boolean.
            if (cursor.isNull(mgmUidIndex) && cursor.isNull(mgmIdIndex)
                  && cursor.isNull(mgmCodeIndex) && cursor.isNull(mgmDescriptionIndex)
                  && cursor.isNull(mgmValueIndex) && cursor.isNull(mgmValueTextIndex)
                  && cursor.isNull(mgmIsFixedIndex) && cursor.isNull(mgmIsPercentIndex)
                  && cursor.isNull(mgmIsShippingIndex) && cursor.isNull(mgmIsCustomIndex)
                  && cursor.isNull(mgmTypeIndex) && cursor.isNull(mgmMinOrderIndex)
                  && cursor.isNull(mgmApplyToIndex) && cursor.isNull(mgmApplyToJsonIndex)
                  && cursor.isNull(mgmAppliedIndex)) {
               voucher = null;
            } else {
               voucher = new Voucher();
               voucher.uid = cursor.isNull(mgmUidIndex) ? null
                     : Long.valueOf(cursor.getLong(mgmUidIndex));
               voucher.id = cursor.isNull(mgmIdIndex) ? null
                     : Long.valueOf(cursor.getLong(mgmIdIndex));
               voucher.code = cursor.getString(mgmCodeIndex);
               voucher.description = cursor.getString(mgmDescriptionIndex);
               voucher.value = cursor.isNull(mgmValueIndex) ? null
                     : Double.valueOf(cursor.getDouble(mgmValueIndex));
               voucher.valueText = cursor.getString(mgmValueTextIndex);
               Integer isFixed;
               if (cursor.isNull(mgmIsFixedIndex)) {
                  isFixed = null;
               } else {
                  isFixed = cursor.getInt(mgmIsFixedIndex);
               }
               voucher.isFixed = isFixed == null ? null : Boolean.valueOf(isFixed.intValue() != 0);
               Integer isPercent;
               if (cursor.isNull(mgmIsPercentIndex)) {
                  isPercent = null;
               } else {
                  isPercent = cursor.getInt(mgmIsPercentIndex);
               }
               voucher.isPercent = isPercent == null ? null : Boolean.valueOf(isPercent.intValue() != 0);
               Integer isShipping;
               if (cursor.isNull(mgmIsShippingIndex)) {
                  isShipping = null;
               } else {
                  isShipping = cursor.getInt(mgmIsShippingIndex);
               }
               voucher.isShipping = isShipping == null ? null : Boolean.valueOf(isShipping.intValue() != 0);
               Integer isCustom;
               if (cursor.isNull(mgmIsCustomIndex)) {
                  isCustom = null;
               } else {
                  isCustom = cursor.getInt(mgmIsCustomIndex);
               }
               voucher.isCustom = isCustom == null ? null : Boolean.valueOf(isCustom.intValue() != 0);
               voucher.type = cursor.getString(mgmTypeIndex);
               voucher.minOrder = cursor.isNull(mgmMinOrderIndex) ? null
                     : Double.valueOf(cursor.getDouble(mgmMinOrderIndex));
               // applyTo is copied as raw text, while the separate applyToJson column goes through
               // the JSON converter on the next lines.
               voucher.applyTo = cursor.getString(mgmApplyToIndex);
               String applyToJson = cursor.getString(mgmApplyToJsonIndex);
               DatabaseConverters converters = this.this$0.converters;
               // Uses the static DatabaseConverters.fromJson to turn the stored text into the
               // applyToJson field. Custom pages, by contrast, go through the outer DAO's
               // converters instance further down.
               voucher.applyToJson = DatabaseConverters.fromJson(applyToJson);
               Integer applied;
               if (cursor.isNull(mgmAppliedIndex)) {
                  applied = null;
               } else {
                  applied = cursor.getInt(mgmAppliedIndex);
               }
               voucher.applied = applied == null ? null : Boolean.valueOf(applied.intValue() != 0);
            }

            LoyaltyProgram program;
            // Since there is no id column in this group, any single non-null loyalty column, such
            // as a status alone, is enough to create a LoyaltyProgram.
            if (cursor.isNull(loyaltyBenefitTypeIndex) && cursor.isNull(loyaltyBaseCountTypeIndex)
                  && cursor.isNull(loyaltyBenefitValueIndex) && cursor.isNull(loyaltyValueBaseCountIndex)
                  && cursor.isNull(loyaltyDescriptionIndex) && cursor.isNull(loyaltyStatusIndex)) {
               program = null;
            } else {
               String benefitType = cursor.getString(loyaltyBenefitTypeIndex);
               String baseCountType = cursor.getString(loyaltyBaseCountTypeIndex);
               String benefitValue = cursor.getString(loyaltyBenefitValueIndex);
               Double valueBaseCount = cursor.isNull(loyaltyValueBaseCountIndex) ? null
                     : Double.valueOf(cursor.getDouble(loyaltyValueBaseCountIndex));
               String description = cursor.getString(loyaltyDescriptionIndex);
               String status = cursor.getString(loyaltyStatusIndex);
               // The constructor receives the values positionally in the order benefitType,
               // baseCountType, benefitValue, valueBaseCount, description, status. Reordering
               // these reads without matching the constructor would swap fields silently, since
               // most of them are strings.
               program = new LoyaltyProgram(benefitType, baseCountType, benefitValue, valueBaseCount, description, status);
            }

            Brand brand;
            // The brand is null only when its six own columns and the four brand-setting columns
            // are all NULL. For example, a row with only "_brand__brand_setting_primary_color" set
            // still yields a Brand with null own fields and a BrandSetting holding just that
            // color.
            if (cursor.isNull(brandIdIndex) && cursor.isNull(brandNameIndex)
                  && cursor.isNull(brandEncodedNameIndex) && cursor.isNull(brandCoverPhotoIndex)
                  && cursor.isNull(brandLogoPhotoIndex) && cursor.isNull(brandShowStoreChooserByLocationIndex)
                  && cursor.isNull(brandSettingIdIndex) && cursor.isNull(brandSettingBrandsIdIndex)
                  && cursor.isNull(brandSettingPrimaryColorIndex) && cursor.isNull(brandSettingShouldShowAddressFirstIndex)) {
               brand = null;
            } else {
               BrandSetting setting;
               // The brand setting is decided on its own four columns, so a brand can exist with a
               // null setting.
               if (cursor.isNull(brandSettingIdIndex) && cursor.isNull(brandSettingBrandsIdIndex)
                     && cursor.isNull(brandSettingPrimaryColorIndex) && cursor.isNull(brandSettingShouldShowAddressFirstIndex)) {
                  setting = null;
               } else {
                  // After construction, the setting's fields are assigned one by one from the
                  // "_brand__brand_setting_" columns.
                  setting = new BrandSetting((byte) 0);
                  setting.settingId = cursor.isNull(brandSettingIdIndex) ? null
                        : Long.valueOf(cursor.getLong(brandSettingIdIndex));
                  setting.brandsId = cursor.isNull(brandSettingBrandsIdIndex) ? null
                        : Long.valueOf(cursor.getLong(brandSettingBrandsIdIndex));
                  setting.primaryColor = cursor.getString(brandSettingPrimaryColorIndex);
                  Integer shouldShowAddressFirst;
                  if (cursor.isNull(brandSettingShouldShowAddressFirstIndex)) {
                     shouldShowAddressFirst = null;
                  } else {
                     shouldShowAddressFirst = cursor.getInt(brandSettingShouldShowAddressFirstIndex);
                  }
                  setting.shouldShowAddressFirst = shouldShowAddressFirst == null ? null : Boolean.valueOf(shouldShowAddressFirst.intValue() != 0);
               }
               // Built after its setting so the finished BrandSetting, or null, can be attached as
               // the last step of this branch.
               brand = new Brand();
               brand.id = cursor.isNull(brandIdIndex) ? null
                     : Long.valueOf(cursor.getLong(brandIdIndex));
               brand.name = cursor.getString(brandNameIndex);
               brand.encodedName = cursor.getString(brandEncodedNameIndex);
               brand.coverPhoto = cursor.getString(brandCoverPhotoIndex);
               brand.logoPhoto = cursor.getString(brandLogoPhotoIndex);
               Integer showStoreChooserByLocation;
               if (cursor.isNull(brandShowStoreChooserByLocationIndex)) {
                  showStoreChooserByLocation = null;
               } else {
                  showStoreChooserByLocation = cursor.getInt(brandShowStoreChooserByLocationIndex);
               }
               brand.showStoreChooserByLocation = showStoreChooserByLocation == null ? null : Boolean.valueOf(showStoreChooserByLocation.intValue() != 0);
               brand.brandSetting = setting;
            }

            // Used only in the reliableCheapestDeliveryFee conversion, where it supplies the value
            // for a stored 0.
            boolean defaultReliable = false;
            store = new Store();
            // id, lat and lng are read as primitives with no isNull check, so NULL columns produce
            // 0 and 0.0. The Store therefore always has numeric id and coordinates whenever a row
            // exists.
            store.id = cursor.getLong(idIndex);
            store.name = cursor.getString(nameIndex);
            store.encodedName = cursor.getString(encodedNameIndex);
            store.lat = cursor.getDouble(latIndex);
            store.lng = cursor.getDouble(lngIndex);
            // Optional numeric values stay null when their column is NULL, using the same
            // isNull-first pattern as the nested objects.
            store.minimumOrder = cursor.isNull(minimumOrderIndex) ? null
                  : Double.valueOf(cursor.getDouble(minimumOrderIndex));
            store.maxWaitingTime = cursor.isNull(maxWaitingTimeIndex) ? null
                  : Integer.valueOf(cursor.getInt(maxWaitingTimeIndex));
            store.minWaitingTime = cursor.isNull(minWaitingTimeIndex) ? null
                  : Integer.valueOf(cursor.getInt(minWaitingTimeIndex));
            store.coverPhoto = cursor.getString(coverPhotoIndex);
            store.logoPhoto = cursor.getString(logoPhotoIndex);
            store.formattedMinimumOrder = cursor.getString(formattedMinimumOrderIndex);
            Integer isOpenNow;
            if (cursor.isNull(isOpenNowIndex)) {
               isOpenNow = null;
            } else {
               isOpenNow = cursor.getInt(isOpenNowIndex);
            }
            // isOpenNow has three states: null when unknown, false for 0, and true for any other
            // stored value.
            store.isOpenNow = isOpenNow == null ? null : Boolean.valueOf(isOpenNow.intValue() != 0);
            // deliveryStatus, canOrder and takeoutStatus are kept as raw Integer codes; no mapping
            // to booleans or enums happens here.
            store.deliveryStatus = cursor.isNull(deliveryStatusIndex) ? null
                  : Integer.valueOf(cursor.getInt(deliveryStatusIndex));
            store.canOrder = cursor.isNull(canOrderIndex) ? null
                  : Integer.valueOf(cursor.getInt(canOrderIndex));
            store.formattedContactTelephone = cursor.getString(formattedContactTelephoneIndex);
            Integer onlinePaymentAvailable;
            if (cursor.isNull(onlinePaymentAvailableIndex)) {
               onlinePaymentAvailable = null;
            } else {
               onlinePaymentAvailable = cursor.getInt(onlinePaymentAvailableIndex);
            }
            store.onlinePaymentAvailable = onlinePaymentAvailable == null ? null : Boolean.valueOf(onlinePaymentAvailable.intValue() != 0);
            Integer offlinePaymentAvailable;
            if (cursor.isNull(offlinePaymentAvailableIndex)) {
               offlinePaymentAvailable = null;
            } else {
               offlinePaymentAvailable = cursor.getInt(offlinePaymentAvailableIndex);
            }
            store.offlinePaymentAvailable = offlinePaymentAvailable == null ? null : Boolean.valueOf(offlinePaymentAvailable.intValue() != 0);
            Integer saveCardAvailable;
            if (cursor.isNull(saveCardAvailableIndex)) {
               saveCardAvailable = null;
            } else {
               saveCardAvailable = cursor.getInt(saveCardAvailableIndex);
            }
            store.saveCardAvailable = saveCardAvailable == null ? null : Boolean.valueOf(saveCardAvailable.intValue() != 0);
            store.takeoutStatus = cursor.isNull(takeoutStatusIndex) ? null
                  : Integer.valueOf(cursor.getInt(takeoutStatusIndex));
            Integer hideAddress;
            if (cursor.isNull(hideAddressIndex)) {
               hideAddress = null;
            } else {
               hideAddress = cursor.getInt(hideAddressIndex);
            }
            store.hideAddress = hideAddress == null ? null : Boolean.valueOf(hideAddress.intValue() != 0);
            store.takeoutTime = cursor.isNull(takeoutTimeIndex) ? null
                  : Integer.valueOf(cursor.getInt(takeoutTimeIndex));
            store.cheapestDeliveryFee = cursor.isNull(cheapestDeliveryFeeIndex) ? null
                  : Double.valueOf(cursor.getDouble(cheapestDeliveryFeeIndex));
            Integer reliableCheapestDeliveryFee;
            if (cursor.isNull(reliableCheapestDeliveryFeeIndex)) {
               reliableCheapestDeliveryFee = null;
            } else {
               reliableCheapestDeliveryFee = cursor.getInt(reliableCheapestDeliveryFeeIndex);
            }
            // A nonzero value gives true, and 0 falls through to defaultReliable, which is false.
            // For example, 1 gives true, 0 gives false, and NULL gives null, so the result matches
            // the plain != 0 conversion used elsewhere.
            store.reliableCheapestDeliveryFee = reliableCheapestDeliveryFee == null ? null : Boolean.valueOf(reliableCheapestDeliveryFee.intValue() != 0 ? true : defaultReliable);
            store.freeDeliveryText = cursor.getString(freeDeliveryTextIndex);
            String customPages = cursor.getString(customPagesIndex);
            // Custom pages are stored as text and turned into the field's type by the outer DAO's
            // converters instance.
            store.customPages = this.this$0.converters.parseCustomPages(customPages);
            // A NULL timestamp gives null through noTimestamp; otherwise the stored long is boxed.
            store.timestamp = !cursor.isNull(timestampIndex) ? Long.valueOf(cursor.getLong(timestampIndex)) : noTimestamp;
            // Nested objects are attached last, after all column reads. Each may be null according
            // to its own all-NULL check above.
            store.address = address;
            store.settings = settings;
            store.voucher = voucher;
            store.loyaltyProgram = program;
            store.brand = brand;
         } else {
            // An empty result yields null, which the live data then delivers to its observers as
            // the current value.
            store = null;
         }
      } finally {
         // Closes the cursor on every path, including exceptions thrown by column lookups or
         // conversions. Nothing reads from the cursor after this point; the built Store holds only
         // copied values.
         cursor.close();
      }

      // Returns the Store from the first row, or null when no row matched.
      return store;
   }

   @Override
   protected void finalize() {
      this.query.release();
   }
}
