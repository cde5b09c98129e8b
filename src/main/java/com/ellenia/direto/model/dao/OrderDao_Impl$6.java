/*
 * Turns the first row of an order query into an Order object graph and exposes it as observable
 * live data that ComputableLiveData recomputes on demand. The outer dao supplies the database, the
 * prepared query and the converters. compute() hands off to readOrder(), which on first use
 * registers a table observer, runs the query and resolves every column index by name. It then
 * builds the nested Address (with its UserAddress and DeliveryFee), the LoyaltyProgram and two
 * Voucher objects before the Order that holds them, leaving each nested object null when all of
 * its columns are null. The cursor is closed on every path, while the query object is kept for
 * reuse across recomputes until finalize releases it.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.LoyaltyProgram;
import com.ellenia.direto.model.entity.Order;
import com.ellenia.direto.model.entity.UserAddress;
import com.ellenia.direto.model.entity.Voucher;

/**
 * Extends ComputableLiveData, which calls compute() off the main thread when the data is active
 * and has been invalidated, and publishes the returned value; a null order therefore reaches
 * observers as null.
 */
class OrderDao_Impl$6 extends ComputableLiveData {
   /**
    * Created lazily on the first compute and kept in a field because the invalidation tracker
    * holds it only weakly; without this strong reference the observer could be garbage collected
    * and invalidations would stop arriving.
    */
   private InvalidationTracker.Observer tableObserver;
   /**
    * Outer dao; its database is used for the observer registration and the query, and its
    * converters decode the apply_to_json columns, all on every compute.
    */
   final OrderDao_Impl orderDao;
   /**
    * Prepared query run on every compute; it is not released after each run so that later
    * recomputes can reuse it, and it is released only in finalize.
    */
   final RoomSQLiteQuery query;

   /**
    * Only stores the two references; no query runs and no observer is registered until the first
    * compute.
    */
   OrderDao_Impl$6(OrderDao_Impl orderDao, RoomSQLiteQuery query) {
      this.orderDao = orderDao;
      this.query = query;
   }

   /**
    * Entry point called by ComputableLiveData; returns the Order built by readOrder, or null when
    * the query yields no rows.
    */
   @Override
   public final Object compute() {
      return this.readOrder();
   }

   /**
    * Runs the query once and maps only the first row, ignoring any further rows. The steps keep a
    * fixed order: observer registration, query, column lookup, then building every child object
    * before the Order that references them.
    */
   private Order readOrder() {
      if(this.tableObserver == null) {
         // registered once, so the live data is recomputed when the "orders" table changes
         this.tableObserver = new OrderDao_Impl$6$1(this, "orders");
         // addWeakObserver keeps only a weak reference to the observer, which is why the field
         // above must hold the strong one for as long as this object lives.
         this.orderDao.database.getInvalidationTracker().addWeakObserver(this.tableObserver);
      }

      // Executes through the dao's database on the thread that runs compute; the returned cursor
      // must be closed, which the finally block below guarantees.
      Cursor cursor = this.orderDao.database.query(this.query);
      Order order;
      // Every read of the cursor sits inside this try, so the cursor is closed even when a column
      // lookup, a read or a converter throws.
      try {
         // Indexes are resolved by name once per compute, before moving to the first row;
         // getColumnIndexOrThrow throws IllegalArgumentException if the result set lacks a named
         // column, so each alias below must appear in the query's select list.
         int idIndex = cursor.getColumnIndexOrThrow("id");
         int statusIndex = cursor.getColumnIndexOrThrow("status");
         int storesIdIndex = cursor.getColumnIndexOrThrow("stores_id");
         int statusReasonIndex = cursor.getColumnIndexOrThrow("status_reason");
         int createdIndex = cursor.getColumnIndexOrThrow("created");
         int approvedTimeIndex = cursor.getColumnIndexOrThrow("approved_time");
         int subtotalIndex = cursor.getColumnIndexOrThrow("subtotal");
         int deliveryFeeIndex = cursor.getColumnIndexOrThrow("delivery_fee");
         int deliveryFeeStringIndex = cursor.getColumnIndexOrThrow("delivery_fee_string");
         int discountIndex = cursor.getColumnIndexOrThrow("discount");
         int discountStringIndex = cursor.getColumnIndexOrThrow("discount_string");
         int totalIndex = cursor.getColumnIndexOrThrow("total");
         int registeredDocumentIndex = cursor.getColumnIndexOrThrow("registered_document");
         int notesIndex = cursor.getColumnIndexOrThrow("notes");
         int scheduledDateIndex = cursor.getColumnIndexOrThrow("scheduled_date");
         int orderNumberIndex = cursor.getColumnIndexOrThrow("order_number");
         int paymentIndex = cursor.getColumnIndexOrThrow("payment");
         int canBeRepeatedIndex = cursor.getColumnIndexOrThrow("can_be_repeated");
         // Columns prefixed _address_ fill the order's Address; the _address__user_address_ and
         // _address__delivery_fee_ groups further down are nested one level deeper, inside that
         // Address.
         int addressUidIndex = cursor.getColumnIndexOrThrow("_address_uid");
         int addressIdIndex = cursor.getColumnIndexOrThrow("_address_id");
         int addressStreetIndex = cursor.getColumnIndexOrThrow("_address_street");
         int addressZipcodeIndex = cursor.getColumnIndexOrThrow("_address_zipcode");
         // Both zipcode and zip_code are looked up; they are separate columns copied into separate
         // Address fields, zipcode and zipCode, so neither lookup can be dropped without changing
         // the query.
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
         // Delivery fee columns; their null state decides whether a DeliveryFee is built and,
         // together with the other address groups, whether an Address is built at all.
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
         // Loyalty program columns; only six are read, and they feed a constructor rather than
         // field assignments.
         int loyaltyBenefitTypeIndex = cursor.getColumnIndexOrThrow("_loyaltyprogram_benefit_type");
         int loyaltyBaseCountTypeIndex = cursor.getColumnIndexOrThrow("_loyaltyprogram_base_count_type");
         int loyaltyBenefitValueIndex = cursor.getColumnIndexOrThrow("_loyaltyprogram_benefit_value");
         int loyaltyValueBaseCountIndex = cursor.getColumnIndexOrThrow("_loyaltyprogram_value_base_count");
         int loyaltyDescriptionIndex = cursor.getColumnIndexOrThrow("_loyaltyprogram_description");
         int loyaltyStatusIndex = cursor.getColumnIndexOrThrow("_loyaltyprogram_status");
         // Member-get-member columns; this group and the voucher group below share the same
         // fifteen suffixes and are mapped by identical logic into two separate Voucher objects.
         int mgmUidIndex = cursor.getColumnIndexOrThrow("_member_get_member_uid");
         int mgmIdIndex = cursor.getColumnIndexOrThrow("_member_get_member_id");
         int mgmCodeIndex = cursor.getColumnIndexOrThrow("_member_get_member_code");
         int mgmDescriptionIndex = cursor.getColumnIndexOrThrow("_member_get_member_description");
         int mgmValueIndex = cursor.getColumnIndexOrThrow("_member_get_member_value");
         int mgmValueTextIndex = cursor.getColumnIndexOrThrow("_member_get_member_value_text");
         int mgmIsFixedIndex = cursor.getColumnIndexOrThrow("_member_get_member_is_fixed");
         int mgmIsPercentIndex = cursor.getColumnIndexOrThrow("_member_get_member_is_percent");
         int mgmIsShippingIndex = cursor.getColumnIndexOrThrow("_member_get_member_is_shipping");
         int mgmIsCustomIndex = cursor.getColumnIndexOrThrow("_member_get_member_is_custom");
         int mgmTypeIndex = cursor.getColumnIndexOrThrow("_member_get_member_type");
         int mgmMinOrderIndex = cursor.getColumnIndexOrThrow("_member_get_member_min_order");
         int mgmApplyToIndex = cursor.getColumnIndexOrThrow("_member_get_member_apply_to");
         int mgmApplyToJsonIndex = cursor.getColumnIndexOrThrow("_member_get_member_apply_to_json");
         int mgmAppliedIndex = cursor.getColumnIndexOrThrow("_member_get_member_applied");
         // The order's own voucher, kept apart from the member-get-member group even though both
         // end up as Voucher instances.
         int voucherUidIndex = cursor.getColumnIndexOrThrow("_voucher_uid");
         int voucherIdIndex = cursor.getColumnIndexOrThrow("_voucher_id");
         int voucherCodeIndex = cursor.getColumnIndexOrThrow("_voucher_code");
         int voucherDescriptionIndex = cursor.getColumnIndexOrThrow("_voucher_description");
         int voucherValueIndex = cursor.getColumnIndexOrThrow("_voucher_value");
         int voucherValueTextIndex = cursor.getColumnIndexOrThrow("_voucher_value_text");
         int voucherIsFixedIndex = cursor.getColumnIndexOrThrow("_voucher_is_fixed");
         int voucherIsPercentIndex = cursor.getColumnIndexOrThrow("_voucher_is_percent");
         int voucherIsShippingIndex = cursor.getColumnIndexOrThrow("_voucher_is_shipping");
         int voucherIsCustomIndex = cursor.getColumnIndexOrThrow("_voucher_is_custom");
         int voucherTypeIndex = cursor.getColumnIndexOrThrow("_voucher_type");
         int voucherMinOrderIndex = cursor.getColumnIndexOrThrow("_voucher_min_order");
         int voucherApplyToIndex = cursor.getColumnIndexOrThrow("_voucher_apply_to");
         int voucherApplyToJsonIndex = cursor.getColumnIndexOrThrow("_voucher_apply_to_json");
         int voucherAppliedIndex = cursor.getColumnIndexOrThrow("_voucher_applied");
         // moveToFirst returns false on an empty result, in which case the order is null;
         // otherwise only this first row is mapped.
         if(cursor.moveToFirst()) {
            Address address;
            // An Address is skipped only when every address, user-address and delivery-fee column
            // is null; the chain stops at the first non-null column. For example, if only
            // _address__delivery_fee_price is non-null, an Address is still built, with its own
            // fields null and just its deliveryFee set.
            if(cursor.isNull(addressUidIndex) && cursor.isNull(addressIdIndex) && cursor.isNull(addressStreetIndex) && cursor.isNull(addressZipcodeIndex) && cursor.isNull(addressZipCodeIndex) && cursor.isNull(addressNumberIndex) && cursor.isNull(addressComplementIndex) && cursor.isNull(addressCityIndex) && cursor.isNull(addressStateIndex) && cursor.isNull(addressNeighborhoodIndex) && cursor.isNull(addressLatIndex) && cursor.isNull(addressLngIndex) && cursor.isNull(addressGeoLatIndex) && cursor.isNull(addressGeoLngIndex) && cursor.isNull(addressIsTakeoutIndex) && cursor.isNull(addressSimpleFormattedAddressIndex) && cursor.isNull(addressAvailabilityAreaIndex) && cursor.isNull(addressSelectedAtStoreIndex) && cursor.isNull(addressTimestampIndex) && cursor.isNull(userAddressUidIndex) && cursor.isNull(userAddressIdIndex) && cursor.isNull(userAddressUsersIdIndex) && cursor.isNull(userAddressStoresIdIndex) && cursor.isNull(userAddressAddressesIdIndex) && cursor.isNull(userAddressDescriptionIndex) && cursor.isNull(feeIdIndex) && cursor.isNull(feePriceIndex) && cursor.isNull(feePricePercentIndex) && cursor.isNull(feePriceTypeIndex) && cursor.isNull(feeMinPriceIndex) && cursor.isNull(feeMaxPriceIndex) && cursor.isNull(feeMinRadiusIndex) && cursor.isNull(feeMaxRadiusIndex) && cursor.isNull(feeMinWaitingTimeIndex) && cursor.isNull(feeMaxWaitingTimeIndex) && cursor.isNull(feeNameIndex) && cursor.isNull(feePolygonIndex) && cursor.isNull(feeStoreIdIndex) && cursor.isNull(feeStoreLatIndex) && cursor.isNull(feeStoreLngIndex) && cursor.isNull(feeFormattedPriceIndex) && cursor.isNull(feeTypeIndex) && cursor.isNull(feeCenterLatIndex) && cursor.isNull(feeCenterLngIndex) && cursor.isNull(feeRadiusIndex) && cursor.isNull(feeDynamicPriceValueIndex) && cursor.isNull(feeDynamicPriceStartIndex) && cursor.isNull(feeDynamicPriceEndIndex)) {
               address = null;
            } else {
               // Built before the Address so it can be attached at the end of this branch.
               UserAddress userAddress;
               // UserAddress is null only when all six of its columns are null; a single non-null
               // column is enough to build it, with the remaining ids as null wrappers.
               if(cursor.isNull(userAddressUidIndex) && cursor.isNull(userAddressIdIndex) && cursor.isNull(userAddressUsersIdIndex) && cursor.isNull(userAddressStoresIdIndex) && cursor.isNull(userAddressAddressesIdIndex) && cursor.isNull(userAddressDescriptionIndex)) {
                  userAddress = null;
               } else {
                  // Each numeric column is checked with isNull first, because getLong on a NULL
                  // SQLite value returns 0, which could not be told apart from a real zero id.
                  Long userAddressUid;
                  if(cursor.isNull(userAddressUidIndex)) {
                     userAddressUid = null;
                  } else {
                     userAddressUid = Long.valueOf(cursor.getLong(userAddressUidIndex));
                  }

                  Long userAddressId;
                  if(cursor.isNull(userAddressIdIndex)) {
                     userAddressId = null;
                  } else {
                     userAddressId = Long.valueOf(cursor.getLong(userAddressIdIndex));
                  }

                  Long usersId;
                  if(cursor.isNull(userAddressUsersIdIndex)) {
                     usersId = null;
                  } else {
                     usersId = Long.valueOf(cursor.getLong(userAddressUsersIdIndex));
                  }

                  Long storesId;
                  if(cursor.isNull(userAddressStoresIdIndex)) {
                     storesId = null;
                  } else {
                     storesId = Long.valueOf(cursor.getLong(userAddressStoresIdIndex));
                  }

                  Long addressesId;
                  if(cursor.isNull(userAddressAddressesIdIndex)) {
                     addressesId = null;
                  } else {
                     addressesId = Long.valueOf(cursor.getLong(userAddressAddressesIdIndex));
                  }

                  // Strings need no isNull check, since getString returns null for a NULL column.
                  String description = cursor.getString(userAddressDescriptionIndex);
                  // Constructor arguments run uid, id, users id, stores id, addresses id,
                  // description; swapping two of the Long arguments would still compile but put
                  // ids in the wrong fields.
                  userAddress = new UserAddress(userAddressUid, userAddressId, usersId, storesId, addressesId, description);
               }

               DeliveryFee deliveryFee;
               // Same all-null rule as the user address, applied to the twenty-three delivery fee
               // columns.
               if(cursor.isNull(feeIdIndex) && cursor.isNull(feePriceIndex) && cursor.isNull(feePricePercentIndex) && cursor.isNull(feePriceTypeIndex) && cursor.isNull(feeMinPriceIndex) && cursor.isNull(feeMaxPriceIndex) && cursor.isNull(feeMinRadiusIndex) && cursor.isNull(feeMaxRadiusIndex) && cursor.isNull(feeMinWaitingTimeIndex) && cursor.isNull(feeMaxWaitingTimeIndex) && cursor.isNull(feeNameIndex) && cursor.isNull(feePolygonIndex) && cursor.isNull(feeStoreIdIndex) && cursor.isNull(feeStoreLatIndex) && cursor.isNull(feeStoreLngIndex) && cursor.isNull(feeFormattedPriceIndex) && cursor.isNull(feeTypeIndex) && cursor.isNull(feeCenterLatIndex) && cursor.isNull(feeCenterLngIndex) && cursor.isNull(feeRadiusIndex) && cursor.isNull(feeDynamicPriceValueIndex) && cursor.isNull(feeDynamicPriceStartIndex) && cursor.isNull(feeDynamicPriceEndIndex)) {
                  deliveryFee = null;
               } else {
                  deliveryFee = new DeliveryFee();
                  // longValue, doubleValue and intValue are reused for several fields; each is
                  // reassigned in both branches before every use, so no value from a previous
                  // column carries over.
                  Long longValue;
                  if(cursor.isNull(feeIdIndex)) {
                     longValue = null;
                  } else {
                     longValue = Long.valueOf(cursor.getLong(feeIdIndex));
                  }

                  deliveryFee.id = longValue;
                  Double doubleValue;
                  if(cursor.isNull(feePriceIndex)) {
                     doubleValue = null;
                  } else {
                     doubleValue = Double.valueOf(cursor.getDouble(feePriceIndex));
                  }

                  deliveryFee.price = doubleValue;
                  if(cursor.isNull(feePricePercentIndex)) {
                     doubleValue = null;
                  } else {
                     doubleValue = Double.valueOf(cursor.getDouble(feePricePercentIndex));
                  }

                  deliveryFee.pricePercent = doubleValue;
                  // price_type is text, so it is copied directly, with NULL arriving as null.
                  deliveryFee.priceType = cursor.getString(feePriceTypeIndex);
                  if(cursor.isNull(feeMinPriceIndex)) {
                     doubleValue = null;
                  } else {
                     doubleValue = Double.valueOf(cursor.getDouble(feeMinPriceIndex));
                  }

                  deliveryFee.minPrice = doubleValue;
                  if(cursor.isNull(feeMaxPriceIndex)) {
                     doubleValue = null;
                  } else {
                     doubleValue = Double.valueOf(cursor.getDouble(feeMaxPriceIndex));
                  }

                  deliveryFee.maxPrice = doubleValue;
                  // Min and max radius and waiting time are read with getInt into Integer fields,
                  // unlike radius further down, which is read with getDouble into a Double.
                  Integer intValue;
                  if(cursor.isNull(feeMinRadiusIndex)) {
                     intValue = null;
                  } else {
                     intValue = Integer.valueOf(cursor.getInt(feeMinRadiusIndex));
                  }

                  deliveryFee.minRadius = intValue;
                  if(cursor.isNull(feeMaxRadiusIndex)) {
                     intValue = null;
                  } else {
                     intValue = Integer.valueOf(cursor.getInt(feeMaxRadiusIndex));
                  }

                  deliveryFee.maxRadius = intValue;
                  if(cursor.isNull(feeMinWaitingTimeIndex)) {
                     intValue = null;
                  } else {
                     intValue = Integer.valueOf(cursor.getInt(feeMinWaitingTimeIndex));
                  }

                  deliveryFee.minWaitingTime = intValue;
                  if(cursor.isNull(feeMaxWaitingTimeIndex)) {
                     intValue = null;
                  } else {
                     intValue = Integer.valueOf(cursor.getInt(feeMaxWaitingTimeIndex));
                  }

                  deliveryFee.maxWaitingTime = intValue;
                  // name and polygon are copied as plain strings; the polygon text is stored
                  // exactly as read, with no parsing here.
                  deliveryFee.name = cursor.getString(feeNameIndex);
                  deliveryFee.polygon = cursor.getString(feePolygonIndex);
                  if(cursor.isNull(feeStoreIdIndex)) {
                     longValue = null;
                  } else {
                     longValue = Long.valueOf(cursor.getLong(feeStoreIdIndex));
                  }

                  deliveryFee.storeId = longValue;
                  if(cursor.isNull(feeStoreLatIndex)) {
                     doubleValue = null;
                  } else {
                     doubleValue = Double.valueOf(cursor.getDouble(feeStoreLatIndex));
                  }

                  deliveryFee.storeLat = doubleValue;
                  if(cursor.isNull(feeStoreLngIndex)) {
                     doubleValue = null;
                  } else {
                     doubleValue = Double.valueOf(cursor.getDouble(feeStoreLngIndex));
                  }

                  deliveryFee.storeLng = doubleValue;
                  deliveryFee.formattedPrice = cursor.getString(feeFormattedPriceIndex);
                  deliveryFee.type = cursor.getString(feeTypeIndex);
                  if(cursor.isNull(feeCenterLatIndex)) {
                     doubleValue = null;
                  } else {
                     doubleValue = Double.valueOf(cursor.getDouble(feeCenterLatIndex));
                  }

                  deliveryFee.centerLat = doubleValue;
                  if(cursor.isNull(feeCenterLngIndex)) {
                     doubleValue = null;
                  } else {
                     doubleValue = Double.valueOf(cursor.getDouble(feeCenterLngIndex));
                  }

                  deliveryFee.centerLng = doubleValue;
                  if(cursor.isNull(feeRadiusIndex)) {
                     doubleValue = null;
                  } else {
                     doubleValue = Double.valueOf(cursor.getDouble(feeRadiusIndex));
                  }

                  deliveryFee.radius = doubleValue;
                  if(cursor.isNull(feeDynamicPriceValueIndex)) {
                     doubleValue = null;
                  } else {
                     doubleValue = Double.valueOf(cursor.getDouble(feeDynamicPriceValueIndex));
                  }

                  deliveryFee.dynamicPriceValue = doubleValue;
                  // The dynamic price start and end are kept as raw strings; no date or time
                  // parsing happens in this mapper.
                  deliveryFee.dynamicPriceStart = cursor.getString(feeDynamicPriceStartIndex);
                  deliveryFee.dynamicPriceEnd = cursor.getString(feeDynamicPriceEndIndex);
               }

               // The Address is created only after its two children exist; they are attached at
               // the end of this branch.
               address = new Address();
               Long addressLong;
               if(cursor.isNull(addressUidIndex)) {
                  addressLong = null;
               } else {
                  addressLong = Long.valueOf(cursor.getLong(addressUidIndex));
               }

               address.uid = addressLong;
               if(cursor.isNull(addressIdIndex)) {
                  addressLong = null;
               } else {
                  addressLong = Long.valueOf(cursor.getLong(addressIdIndex));
               }

               address.id = addressLong;
               address.street = cursor.getString(addressStreetIndex);
               address.zipcode = cursor.getString(addressZipcodeIndex);
               address.zipCode = cursor.getString(addressZipCodeIndex);
               address.number = cursor.getString(addressNumberIndex);
               address.complement = cursor.getString(addressComplementIndex);
               address.city = cursor.getString(addressCityIndex);
               address.state = cursor.getString(addressStateIndex);
               address.neighborhood = cursor.getString(addressNeighborhoodIndex);
               // lat, lng, geoLat and geoLng are read as strings, unlike the delivery fee
               // coordinates, which are read as nullable Doubles.
               address.lat = cursor.getString(addressLatIndex);
               address.lng = cursor.getString(addressLngIndex);
               address.geoLat = cursor.getString(addressGeoLatIndex);
               address.geoLng = cursor.getString(addressGeoLngIndex);
               // isTakeout stays an Integer: the stored number is copied as is, not turned into a
               // Boolean the way availabilityArea is below.
               Integer isTakeout;
               if(cursor.isNull(addressIsTakeoutIndex)) {
                  isTakeout = null;
               } else {
                  isTakeout = Integer.valueOf(cursor.getInt(addressIsTakeoutIndex));
               }

               address.isTakeout = isTakeout;
               address.simpleFormattedAddress = cursor.getString(addressSimpleFormattedAddressIndex);
               Integer availabilityArea;
               if(cursor.isNull(addressAvailabilityAreaIndex)) {
                  availabilityArea = null;
               } else {
                  availabilityArea = Integer.valueOf(cursor.getInt(addressAvailabilityAreaIndex));
               }

               // Maps the stored integer to a three-state Boolean: NULL gives null, 0 gives false
               // and any other value gives true, so 1 and 2 both become true.
               Boolean availabilityAreaFlag;
               if(availabilityArea == null) {
                  availabilityAreaFlag = null;
               } else if(availabilityArea.intValue() != 0) {
                  availabilityAreaFlag = Boolean.valueOf(true);
               } else {
                  availabilityAreaFlag = Boolean.valueOf(false);
               }

               address.availabilityArea = availabilityAreaFlag;
               // selectedAtStore is read with getLong and no isNull check, so a NULL column
               // arrives in this field as 0.
               address.selectedAtStore = cursor.getLong(addressSelectedAtStoreIndex);
               if(cursor.isNull(addressTimestampIndex)) {
                  addressLong = null;
               } else {
                  addressLong = Long.valueOf(cursor.getLong(addressTimestampIndex));
               }

               address.timestamp = addressLong;
               // Children are attached last; userAddress and deliveryFee may each still be null
               // here even though the Address itself exists.
               address.userAddress = userAddress;
               address.deliveryFee = deliveryFee;
            }

            LoyaltyProgram loyaltyProgram;
            // Built when at least one of the six loyalty columns is non-null; this is the same
            // all-null rule as the address groups, written as an OR of negations.
            if(!cursor.isNull(loyaltyBenefitTypeIndex) || !cursor.isNull(loyaltyBaseCountTypeIndex) || !cursor.isNull(loyaltyBenefitValueIndex) || !cursor.isNull(loyaltyValueBaseCountIndex) || !cursor.isNull(loyaltyDescriptionIndex) || !cursor.isNull(loyaltyStatusIndex)) {
               // Arguments are benefit type, base count type, benefit value, value base count,
               // description and status; only value base count is numeric, read as a nullable
               // Double through the inline isNull check, and the rest are strings.
               loyaltyProgram = new LoyaltyProgram(cursor.getString(loyaltyBenefitTypeIndex), cursor.getString(loyaltyBaseCountTypeIndex), cursor.getString(loyaltyBenefitValueIndex), cursor.isNull(loyaltyValueBaseCountIndex)?null:Double.valueOf(cursor.getDouble(loyaltyValueBaseCountIndex)), cursor.getString(loyaltyDescriptionIndex), cursor.getString(loyaltyStatusIndex));
            } else {
               loyaltyProgram = null;
            }

            Voucher memberGetMember;
            // Built when any of the fifteen member-get-member columns is non-null; otherwise
            // memberGetMember stays null.
            if(!cursor.isNull(mgmUidIndex) || !cursor.isNull(mgmIdIndex) || !cursor.isNull(mgmCodeIndex) || !cursor.isNull(mgmDescriptionIndex) || !cursor.isNull(mgmValueIndex) || !cursor.isNull(mgmValueTextIndex) || !cursor.isNull(mgmIsFixedIndex) || !cursor.isNull(mgmIsPercentIndex) || !cursor.isNull(mgmIsShippingIndex) || !cursor.isNull(mgmIsCustomIndex) || !cursor.isNull(mgmTypeIndex) || !cursor.isNull(mgmMinOrderIndex) || !cursor.isNull(mgmApplyToIndex) || !cursor.isNull(mgmApplyToJsonIndex) || !cursor.isNull(mgmAppliedIndex)) {
               memberGetMember = new Voucher();
               Long mgmLong;
               if(cursor.isNull(mgmUidIndex)) {
                  mgmLong = null;
               } else {
                  mgmLong = Long.valueOf(cursor.getLong(mgmUidIndex));
               }

               memberGetMember.uid = mgmLong;
               if(cursor.isNull(mgmIdIndex)) {
                  mgmLong = null;
               } else {
                  mgmLong = Long.valueOf(cursor.getLong(mgmIdIndex));
               }

               memberGetMember.id = mgmLong;
               // code, description and value text are copied as strings, while value and min order
               // below are nullable Doubles.
               String mgmString = cursor.getString(mgmCodeIndex);
               memberGetMember.code = mgmString;
               mgmString = cursor.getString(mgmDescriptionIndex);
               memberGetMember.description = mgmString;
               Double mgmValue;
               if(cursor.isNull(mgmValueIndex)) {
                  mgmValue = null;
               } else {
                  mgmValue = Double.valueOf(cursor.getDouble(mgmValueIndex));
               }

               memberGetMember.value = mgmValue;
               mgmString = cursor.getString(mgmValueTextIndex);
               memberGetMember.valueText = mgmString;
               // is_fixed, is_percent, is_shipping, is_custom and applied are stored as integers
               // and all decoded the same way: NULL to null, 0 to false, any other value to true.
               Integer mgmInt;
               if(cursor.isNull(mgmIsFixedIndex)) {
                  mgmInt = null;
               } else {
                  mgmInt = Integer.valueOf(cursor.getInt(mgmIsFixedIndex));
               }

               Boolean mgmFlag;
               if(mgmInt == null) {
                  mgmFlag = null;
               } else if(mgmInt.intValue() != 0) {
                  mgmFlag = Boolean.valueOf(true);
               } else {
                  mgmFlag = Boolean.valueOf(false);
               }

               memberGetMember.isFixed = mgmFlag;
               if(cursor.isNull(mgmIsPercentIndex)) {
                  mgmInt = null;
               } else {
                  mgmInt = Integer.valueOf(cursor.getInt(mgmIsPercentIndex));
               }

               if(mgmInt == null) {
                  mgmFlag = null;
               } else if(mgmInt.intValue() != 0) {
                  mgmFlag = Boolean.valueOf(true);
               } else {
                  mgmFlag = Boolean.valueOf(false);
               }

               memberGetMember.isPercent = mgmFlag;
               if(cursor.isNull(mgmIsShippingIndex)) {
                  mgmInt = null;
               } else {
                  mgmInt = Integer.valueOf(cursor.getInt(mgmIsShippingIndex));
               }

               if(mgmInt == null) {
                  mgmFlag = null;
               } else if(mgmInt.intValue() != 0) {
                  mgmFlag = Boolean.valueOf(true);
               } else {
                  mgmFlag = Boolean.valueOf(false);
               }

               memberGetMember.isShipping = mgmFlag;
               if(cursor.isNull(mgmIsCustomIndex)) {
                  mgmInt = null;
               } else {
                  mgmInt = Integer.valueOf(cursor.getInt(mgmIsCustomIndex));
               }

               if(mgmInt == null) {
                  mgmFlag = null;
               } else if(mgmInt.intValue() != 0) {
                  mgmFlag = Boolean.valueOf(true);
               } else {
                  mgmFlag = Boolean.valueOf(false);
               }

               memberGetMember.isCustom = mgmFlag;
               String mgmText = cursor.getString(mgmTypeIndex);
               memberGetMember.type = mgmText;
               Double mgmMinOrder;
               if(cursor.isNull(mgmMinOrderIndex)) {
                  mgmMinOrder = null;
               } else {
                  mgmMinOrder = Double.valueOf(cursor.getDouble(mgmMinOrderIndex));
               }

               memberGetMember.minOrder = mgmMinOrder;
               mgmText = cursor.getString(mgmApplyToIndex);
               memberGetMember.applyTo = mgmText;
               mgmText = cursor.getString(mgmApplyToJsonIndex);
               // The JSON text is handed to the dao's converters to produce applyToJson, so the
               // result depends entirely on that converter; an exception thrown there still
               // reaches the finally block and closes the cursor.
               memberGetMember.applyToJson = this.orderDao.converters.fromJson(mgmText);
               if(cursor.isNull(mgmAppliedIndex)) {
                  mgmInt = null;
               } else {
                  mgmInt = Integer.valueOf(cursor.getInt(mgmAppliedIndex));
               }

               if(mgmInt == null) {
                  mgmFlag = null;
               } else if(mgmInt.intValue() != 0) {
                  mgmFlag = Boolean.valueOf(true);
               } else {
                  mgmFlag = Boolean.valueOf(false);
               }

               memberGetMember.applied = mgmFlag;
            } else {
               memberGetMember = null;
            }

            Voucher voucher;
            // Same rule and same mapping as the member-get-member block, read from the _voucher_
            // columns into a second Voucher instance.
            if(!cursor.isNull(voucherUidIndex) || !cursor.isNull(voucherIdIndex) || !cursor.isNull(voucherCodeIndex) || !cursor.isNull(voucherDescriptionIndex) || !cursor.isNull(voucherValueIndex) || !cursor.isNull(voucherValueTextIndex) || !cursor.isNull(voucherIsFixedIndex) || !cursor.isNull(voucherIsPercentIndex) || !cursor.isNull(voucherIsShippingIndex) || !cursor.isNull(voucherIsCustomIndex) || !cursor.isNull(voucherTypeIndex) || !cursor.isNull(voucherMinOrderIndex) || !cursor.isNull(voucherApplyToIndex) || !cursor.isNull(voucherApplyToJsonIndex) || !cursor.isNull(voucherAppliedIndex)) {
               voucher = new Voucher();
               Long voucherLong;
               if(cursor.isNull(voucherUidIndex)) {
                  voucherLong = null;
               } else {
                  voucherLong = Long.valueOf(cursor.getLong(voucherUidIndex));
               }

               voucher.uid = voucherLong;
               if(cursor.isNull(voucherIdIndex)) {
                  voucherLong = null;
               } else {
                  voucherLong = Long.valueOf(cursor.getLong(voucherIdIndex));
               }

               voucher.id = voucherLong;
               String voucherString = cursor.getString(voucherCodeIndex);
               voucher.code = voucherString;
               voucherString = cursor.getString(voucherDescriptionIndex);
               voucher.description = voucherString;
               Double voucherValue;
               if(cursor.isNull(voucherValueIndex)) {
                  voucherValue = null;
               } else {
                  voucherValue = Double.valueOf(cursor.getDouble(voucherValueIndex));
               }

               voucher.value = voucherValue;
               voucherString = cursor.getString(voucherValueTextIndex);
               voucher.valueText = voucherString;
               Integer voucherInt;
               if(cursor.isNull(voucherIsFixedIndex)) {
                  voucherInt = null;
               } else {
                  voucherInt = Integer.valueOf(cursor.getInt(voucherIsFixedIndex));
               }

               Boolean voucherFlag;
               if(voucherInt == null) {
                  voucherFlag = null;
               } else if(voucherInt.intValue() != 0) {
                  voucherFlag = Boolean.valueOf(true);
               } else {
                  voucherFlag = Boolean.valueOf(false);
               }

               voucher.isFixed = voucherFlag;
               if(cursor.isNull(voucherIsPercentIndex)) {
                  voucherInt = null;
               } else {
                  voucherInt = Integer.valueOf(cursor.getInt(voucherIsPercentIndex));
               }

               if(voucherInt == null) {
                  voucherFlag = null;
               } else if(voucherInt.intValue() != 0) {
                  voucherFlag = Boolean.valueOf(true);
               } else {
                  voucherFlag = Boolean.valueOf(false);
               }

               voucher.isPercent = voucherFlag;
               if(cursor.isNull(voucherIsShippingIndex)) {
                  voucherInt = null;
               } else {
                  voucherInt = Integer.valueOf(cursor.getInt(voucherIsShippingIndex));
               }

               if(voucherInt == null) {
                  voucherFlag = null;
               } else if(voucherInt.intValue() != 0) {
                  voucherFlag = Boolean.valueOf(true);
               } else {
                  voucherFlag = Boolean.valueOf(false);
               }

               voucher.isShipping = voucherFlag;
               if(cursor.isNull(voucherIsCustomIndex)) {
                  voucherInt = null;
               } else {
                  voucherInt = Integer.valueOf(cursor.getInt(voucherIsCustomIndex));
               }

               if(voucherInt == null) {
                  voucherFlag = null;
               } else if(voucherInt.intValue() != 0) {
                  voucherFlag = Boolean.valueOf(true);
               } else {
                  voucherFlag = Boolean.valueOf(false);
               }

               voucher.isCustom = voucherFlag;
               String voucherText = cursor.getString(voucherTypeIndex);
               voucher.type = voucherText;
               Double voucherMinOrder;
               if(cursor.isNull(voucherMinOrderIndex)) {
                  voucherMinOrder = null;
               } else {
                  voucherMinOrder = Double.valueOf(cursor.getDouble(voucherMinOrderIndex));
               }

               voucher.minOrder = voucherMinOrder;
               voucherText = cursor.getString(voucherApplyToIndex);
               voucher.applyTo = voucherText;
               voucherText = cursor.getString(voucherApplyToJsonIndex);
               // Uses the same converter as the member-get-member block, so both vouchers decode
               // apply_to_json identically.
               voucher.applyToJson = this.orderDao.converters.fromJson(voucherText);
               if(cursor.isNull(voucherAppliedIndex)) {
                  voucherInt = null;
               } else {
                  voucherInt = Integer.valueOf(cursor.getInt(voucherAppliedIndex));
               }

               if(voucherInt == null) {
                  voucherFlag = null;
               } else if(voucherInt.intValue() != 0) {
                  voucherFlag = Boolean.valueOf(true);
               } else {
                  voucherFlag = Boolean.valueOf(false);
               }

               voucher.applied = voucherFlag;
            } else {
               voucher = null;
            }

            // The Order is created only after all its children exist, so each one is assigned in a
            // single step at the end.
            order = new Order();
            Long orderLong;
            if(cursor.isNull(idIndex)) {
               orderLong = null;
            } else {
               orderLong = Long.valueOf(cursor.getLong(idIndex));
            }

            order.id = orderLong;
            // status, created, approved_time and scheduled_date are kept as raw strings in the
            // matching String fields; no parsing into dates or other types happens here.
            String orderString = cursor.getString(statusIndex);
            order.statusString = orderString;
            if(cursor.isNull(storesIdIndex)) {
               orderLong = null;
            } else {
               orderLong = Long.valueOf(cursor.getLong(storesIdIndex));
            }

            // stores_id becomes a nullable Long in storeId; a NULL stays null rather than 0.
            order.storeId = orderLong;
            orderString = cursor.getString(statusReasonIndex);
            order.statusReason = orderString;
            orderString = cursor.getString(createdIndex);
            order.createdString = orderString;
            orderString = cursor.getString(approvedTimeIndex);
            order.approvedTimeString = orderString;
            Double orderDouble;
            if(cursor.isNull(subtotalIndex)) {
               orderDouble = null;
            } else {
               orderDouble = Double.valueOf(cursor.getDouble(subtotalIndex));
            }

            // subtotal, delivery fee, discount and total are each read as a nullable Double; no
            // sum or consistency check between them is made here.
            order.subtotal = orderDouble;
            if(cursor.isNull(deliveryFeeIndex)) {
               orderDouble = null;
            } else {
               orderDouble = Double.valueOf(cursor.getDouble(deliveryFeeIndex));
            }

            // The delivery fee and discount amounts go to deliveryFeeDouble and discountDouble,
            // separate from their text forms in deliveryFeeString and discountString; each pair is
            // filled from independent columns.
            order.deliveryFeeDouble = orderDouble;
            orderString = cursor.getString(deliveryFeeStringIndex);
            order.deliveryFeeString = orderString;
            if(cursor.isNull(discountIndex)) {
               orderDouble = null;
            } else {
               orderDouble = Double.valueOf(cursor.getDouble(discountIndex));
            }

            order.discountDouble = orderDouble;
            orderString = cursor.getString(discountStringIndex);
            order.discountString = orderString;
            if(cursor.isNull(totalIndex)) {
               orderDouble = null;
            } else {
               orderDouble = Double.valueOf(cursor.getDouble(totalIndex));
            }

            order.total = orderDouble;
            orderString = cursor.getString(registeredDocumentIndex);
            order.registeredDocument = orderString;
            orderString = cursor.getString(notesIndex);
            order.notes = orderString;
            orderString = cursor.getString(scheduledDateIndex);
            order.scheduleDateString = orderString;
            Integer orderInt;
            // order_number becomes a nullable Integer, so a NULL stays null instead of 0.
            if(cursor.isNull(orderNumberIndex)) {
               orderInt = null;
            } else {
               orderInt = Integer.valueOf(cursor.getInt(orderNumberIndex));
            }

            order.orderNumber = orderInt;
            orderString = cursor.getString(paymentIndex);
            order.payment = orderString;
            if(cursor.isNull(canBeRepeatedIndex)) {
               orderInt = null;
            } else {
               orderInt = Integer.valueOf(cursor.getInt(canBeRepeatedIndex));
            }

            // can_be_repeated follows the same three-state decoding as the voucher flags, for
            // example 1 gives true, 0 gives false and NULL gives null, and is stored in
            // canBeRepeatedOp.
            Boolean canBeRepeated;
            if(orderInt == null) {
               canBeRepeated = null;
            } else {
               boolean repeatable;
               if(orderInt.intValue() != 0) {
                  repeatable = true;
               } else {
                  repeatable = false;
               }

               canBeRepeated = Boolean.valueOf(repeatable);
            }

            order.canBeRepeatedOp = canBeRepeated;
            // Nested objects are assigned even when null, so code reading this Order must handle a
            // null address, loyalty program, member-get-member or voucher.
            order.address = address;
            order.loyaltyProgram = loyaltyProgram;
            order.memberGetMember = memberGetMember;
            order.voucher = voucher;
         } else {
            order = null;
         }
      } finally {
         cursor.close();
      }

      // Returns either the fully built Order or null; nothing read from the cursor is used after
      // it has been closed.
      return order;
   }

   /**
    * Releases the query only when this object is garbage collected, because the same query object
    * is executed again on every recompute.
    */
   @Override
   protected void finalize() {
      this.query.release();
   }
}
