/*
 * Builds a live, self-refreshing view of a single Cart from a Room query whose result row flattens
 * the cart and its nested objects into prefixed columns. Each computation runs the held statement,
 * reads only the first row and rebuilds the graph: a Cart holding an Address (which itself may
 * hold a UserAddress and a DeliveryFee), a Voucher, a UserLoyalty and a second Voucher read from
 * the _mgm_ columns. The first computation registers a weak observer on the "cart" table so that
 * later table changes can trigger recomputation. The cursor is closed after every run, while the
 * statement stays open for reuse until this object is finalized. An empty result yields a null
 * cart.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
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
 * LiveData whose value is the cart built by loadCart; ComputableLiveData calls compute on a
 * background executor when the data becomes active or is invalidated, and publishes the returned
 * object as the new value.
 */
class CartDao_Impl$3 extends ComputableLiveData {
    /**
     * Created lazily on the first loadCart call and kept in a field because the tracker
     * registration is weak; this strong reference is what keeps the observer alive while this
     * LiveData is reachable.
     */
    private InvalidationTracker.Observer observer;
    /**
     * Enclosing DAO; only its database field is used, both for the invalidation tracker and for
     * running the query.
     */
    final /* synthetic */ CartDao_Impl this$0;
    /**
     * Prepared query shared across every recomputation; it is executed again on each compute and
     * released only in finalize, so it must not be released after a single run.
     */
    final /* synthetic */ RoomSQLiteQuery val$_statement;

    /**
     * Stores the owning DAO and the statement; no query runs and no observer is registered until
     * the first compute call.
     */
    CartDao_Impl$3(CartDao_Impl param1, RoomSQLiteQuery arg2) {
        super();
        this.this$0 = param1;
        this.val$_statement = arg2;
    }

    /**
     * Delegates all work to loadCart; the returned Cart, or null when the query finds no row,
     * becomes the LiveData value.
     */
    @Override
    public final Object compute() {
        return this.loadCart();
    }

    /**
     * Releases the statement when the garbage collector reclaims this object, which ties the
     * statement's lifetime to the LiveData instead of to any single query run; compute must not be
     * called after this point.
     */
    @Override
    protected void finalize() {
        this.val$_statement.release();
    }

    /**
     * Runs the query, maps the first row into a Cart and returns it, or returns null when the
     * cursor has no rows. Nested objects are built before the Cart and attached at the end; each
     * is null when all of its columns are null.
     */
    private Cart loadCart() {
        // The registration happens once per instance; later recomputations skip this block and
        // reuse the same observer.
        if (this.observer == null) {
            // re-run the query whenever the "cart" table changes
            this.observer = new CartDao_Impl$3$1(this, "cart");
            // Registering weakly lets the tracker drop the observer once this LiveData is
            // collected, without an explicit removal call.
            this.this$0.database.getInvalidationTracker().addWeakObserver(this.observer);
        }

        // Executes synchronously on the calling thread, which is the compute thread, with whatever
        // arguments were bound into the statement by its creator.
        Cursor cursor = this.this$0.database.query(this.val$_statement);

        Cart cart;
        try {
            // Every column index is resolved before moving to the first row, so a missing column
            // throws IllegalArgumentException even on an empty result; the finally block still
            // closes the cursor in that case.
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int subtotalPriceColumn = cursor.getColumnIndexOrThrow("subtotal_price");
            int repeatingOrderColumn = cursor.getColumnIndexOrThrow("repeating_order_id");
            int notesColumn = cursor.getColumnIndexOrThrow("notes");
            int scheduledTimestampColumn = cursor.getColumnIndexOrThrow("scheduled_timestamp");
            int timestampColumn = cursor.getColumnIndexOrThrow("timestamp");
            int addressUidColumn = cursor.getColumnIndexOrThrow("_address_uid");
            int addressIdColumn = cursor.getColumnIndexOrThrow("_address_id");
            int addressStreetColumn = cursor.getColumnIndexOrThrow("_address_street");
            int addressZipcodeColumn = cursor.getColumnIndexOrThrow("_address_zipcode");
            int addressZipCodeColumn = cursor.getColumnIndexOrThrow("_address_zip_code");
            int addressNumberColumn = cursor.getColumnIndexOrThrow("_address_number");
            int addressComplementColumn = cursor.getColumnIndexOrThrow("_address_complement");
            int addressCityColumn = cursor.getColumnIndexOrThrow("_address_city");
            int addressStateColumn = cursor.getColumnIndexOrThrow("_address_state");
            int addressNeighborhoodColumn = cursor.getColumnIndexOrThrow("_address_neighborhood");
            int addressLatColumn = cursor.getColumnIndexOrThrow("_address_lat");
            int addressLngColumn = cursor.getColumnIndexOrThrow("_address_lng");
            int addressGeoLatColumn = cursor.getColumnIndexOrThrow("_address_geo_lat");
            int addressGeoLngColumn = cursor.getColumnIndexOrThrow("_address_geo_lng");
            int addressIsTakeoutColumn = cursor.getColumnIndexOrThrow("_address_is_takeout");
            int addressSimpleFormattedAddressColumn = cursor.getColumnIndexOrThrow("_address_simple_formatted_address");
            int addressAvailabilityAreaColumn = cursor.getColumnIndexOrThrow("_address_availability_area");
            int addressSelectedAtStoreColumn = cursor.getColumnIndexOrThrow("_address__selected_at_store");
            int addressTimestampColumn = cursor.getColumnIndexOrThrow("_address_timestamp");
            int userAddressUidColumn = cursor.getColumnIndexOrThrow("_address__user_address_uid");
            int userAddressIdColumn = cursor.getColumnIndexOrThrow("_address__user_address_id");
            int userAddressUsersIdColumn = cursor.getColumnIndexOrThrow("_address__user_address_users_id");
            int userAddressStoresIdColumn = cursor.getColumnIndexOrThrow("_address__user_address_stores_id");
            int userAddressAddressesIdColumn = cursor.getColumnIndexOrThrow("_address__user_address_addresses_id");
            int userAddressDescriptionColumn = cursor.getColumnIndexOrThrow("_address__user_address_description");
            int deliveryFeeIdColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_id");
            int deliveryFeePriceColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_price");
            int deliveryFeePricePercentColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_price_percent");
            int deliveryFeePriceTypeColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_price_type");
            int deliveryFeeMinPriceColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_price");
            int deliveryFeeMaxPriceColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_price");
            int deliveryFeeMinRadiusColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_radius");
            int deliveryFeeMaxRadiusColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_radius");
            int deliveryFeeMinWaitingTimeColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_waiting_time");
            int deliveryFeeMaxWaitingTimeColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_waiting_time");
            int deliveryFeeNameColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_name");
            int deliveryFeePolygonColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_polygon");
            int deliveryFeeStoreIdColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_id");
            int deliveryFeeStoreLatColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lat");
            int deliveryFeeStoreLngColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lng");
            int deliveryFeeFormattedPriceColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_formatted_price");
            int deliveryFeeTypeColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_type");
            int deliveryFeeCenterLatColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lat");
            int deliveryFeeCenterLngColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lng");
            int deliveryFeeRadiusColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_radius");
            int deliveryFeeDynamicPriceValueColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_value");
            int deliveryFeeDynamicPriceStartColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_start");
            int deliveryFeeDynamicPriceEndColumn = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_end");
            int voucherUidColumn = cursor.getColumnIndexOrThrow("_voucher_uid");
            int voucherIdColumn = cursor.getColumnIndexOrThrow("_voucher_id");
            int voucherCodeColumn = cursor.getColumnIndexOrThrow("_voucher_code");
            int voucherDescriptionColumn = cursor.getColumnIndexOrThrow("_voucher_description");
            int voucherValueColumn = cursor.getColumnIndexOrThrow("_voucher_value");
            int voucherValueTextColumn = cursor.getColumnIndexOrThrow("_voucher_value_text");
            int voucherIsFixedColumn = cursor.getColumnIndexOrThrow("_voucher_is_fixed");
            int voucherIsPercentColumn = cursor.getColumnIndexOrThrow("_voucher_is_percent");
            int voucherIsShippingColumn = cursor.getColumnIndexOrThrow("_voucher_is_shipping");
            int voucherIsCustomColumn = cursor.getColumnIndexOrThrow("_voucher_is_custom");
            int voucherTypeColumn = cursor.getColumnIndexOrThrow("_voucher_type");
            int voucherMinOrderColumn = cursor.getColumnIndexOrThrow("_voucher_min_order");
            int voucherApplyToColumn = cursor.getColumnIndexOrThrow("_voucher_apply_to");
            int voucherApplyToJsonColumn = cursor.getColumnIndexOrThrow("_voucher_apply_to_json");
            int voucherAppliedColumn = cursor.getColumnIndexOrThrow("_voucher_applied");
            int loyaltyIdColumn = cursor.getColumnIndexOrThrow("_ul_id");
            int loyaltyDescriptionColumn = cursor.getColumnIndexOrThrow("_ul_description");
            int loyaltyBenefitTypeColumn = cursor.getColumnIndexOrThrow("_ul_benefit_type");
            int loyaltyBenefitValueColumn = cursor.getColumnIndexOrThrow("_ul_benefit_value");
            int loyaltyRewardTypeColumn = cursor.getColumnIndexOrThrow("_ul_reward_type");
            int loyaltyIsAppliedColumn = cursor.getColumnIndexOrThrow("_ul_is_applied");
            int loyaltyIsRewardAvailableColumn = cursor.getColumnIndexOrThrow("_ul_is_reward_available");
            int mgmUidColumn = cursor.getColumnIndexOrThrow("_mgm_uid");
            int mgmIdColumn = cursor.getColumnIndexOrThrow("_mgm_id");
            int mgmCodeColumn = cursor.getColumnIndexOrThrow("_mgm_code");
            int mgmDescriptionColumn = cursor.getColumnIndexOrThrow("_mgm_description");
            int mgmValueColumn = cursor.getColumnIndexOrThrow("_mgm_value");
            int mgmValueTextColumn = cursor.getColumnIndexOrThrow("_mgm_value_text");
            int mgmIsFixedColumn = cursor.getColumnIndexOrThrow("_mgm_is_fixed");
            int mgmIsPercentColumn = cursor.getColumnIndexOrThrow("_mgm_is_percent");
            int mgmIsShippingColumn = cursor.getColumnIndexOrThrow("_mgm_is_shipping");
            int mgmIsCustomColumn = cursor.getColumnIndexOrThrow("_mgm_is_custom");
            int mgmTypeColumn = cursor.getColumnIndexOrThrow("_mgm_type");
            int mgmMinOrderColumn = cursor.getColumnIndexOrThrow("_mgm_min_order");
            int mgmApplyToColumn = cursor.getColumnIndexOrThrow("_mgm_apply_to");
            int mgmApplyToJsonColumn = cursor.getColumnIndexOrThrow("_mgm_apply_to_json");
            int mgmAppliedColumn = cursor.getColumnIndexOrThrow("_mgm_applied");
            // Stays null when the cursor is empty, which is the value returned to observers in
            // that case.
            cart = null;
            // Only the first row is read; any further rows the query returns are ignored.
            if (cursor.moveToFirst()) {
                Address address;
                // The Address is dropped only when every address column, including all user
                // address and delivery fee columns, is NULL; one non-null column, for example only
                // _address_city set, is enough to build an Address with every other field null.
                if (cursor.isNull(addressUidColumn) && cursor.isNull(addressIdColumn) && cursor.isNull(addressStreetColumn)
                        && cursor.isNull(addressZipcodeColumn) && cursor.isNull(addressZipCodeColumn)
                        && cursor.isNull(addressNumberColumn) && cursor.isNull(addressComplementColumn)
                        && cursor.isNull(addressCityColumn) && cursor.isNull(addressStateColumn)
                        && cursor.isNull(addressNeighborhoodColumn) && cursor.isNull(addressLatColumn)
                        && cursor.isNull(addressLngColumn) && cursor.isNull(addressGeoLatColumn)
                        && cursor.isNull(addressGeoLngColumn) && cursor.isNull(addressIsTakeoutColumn)
                        && cursor.isNull(addressSimpleFormattedAddressColumn) && cursor.isNull(addressAvailabilityAreaColumn)
                        && cursor.isNull(addressSelectedAtStoreColumn) && cursor.isNull(addressTimestampColumn)
                        && cursor.isNull(userAddressUidColumn) && cursor.isNull(userAddressIdColumn)
                        && cursor.isNull(userAddressUsersIdColumn) && cursor.isNull(userAddressStoresIdColumn)
                        && cursor.isNull(userAddressAddressesIdColumn) && cursor.isNull(userAddressDescriptionColumn)
                        && cursor.isNull(deliveryFeeIdColumn) && cursor.isNull(deliveryFeePriceColumn)
                        && cursor.isNull(deliveryFeePricePercentColumn) && cursor.isNull(deliveryFeePriceTypeColumn)
                        && cursor.isNull(deliveryFeeMinPriceColumn) && cursor.isNull(deliveryFeeMaxPriceColumn)
                        && cursor.isNull(deliveryFeeMinRadiusColumn) && cursor.isNull(deliveryFeeMaxRadiusColumn)
                        && cursor.isNull(deliveryFeeMinWaitingTimeColumn) && cursor.isNull(deliveryFeeMaxWaitingTimeColumn)
                        && cursor.isNull(deliveryFeeNameColumn) && cursor.isNull(deliveryFeePolygonColumn)
                        && cursor.isNull(deliveryFeeStoreIdColumn) && cursor.isNull(deliveryFeeStoreLatColumn)
                        && cursor.isNull(deliveryFeeStoreLngColumn) && cursor.isNull(deliveryFeeFormattedPriceColumn)
                        && cursor.isNull(deliveryFeeTypeColumn) && cursor.isNull(deliveryFeeCenterLatColumn)
                        && cursor.isNull(deliveryFeeCenterLngColumn) && cursor.isNull(deliveryFeeRadiusColumn)
                        && cursor.isNull(deliveryFeeDynamicPriceValueColumn) && cursor.isNull(deliveryFeeDynamicPriceStartColumn)
                        && cursor.isNull(deliveryFeeDynamicPriceEndColumn)) {
                    address = null;
                } else {
                    UserAddress userAddress;
                    // The user address check covers only its own six columns, so an Address can
                    // carry a null userAddress while its other fields are set.
                    if (cursor.isNull(userAddressUidColumn) && cursor.isNull(userAddressIdColumn)
                            && cursor.isNull(userAddressUsersIdColumn) && cursor.isNull(userAddressStoresIdColumn)
                            && cursor.isNull(userAddressAddressesIdColumn) && cursor.isNull(userAddressDescriptionColumn)) {
                        userAddress = null;
                    } else {
                        // Cursor.getLong has no way to report SQL NULL, so each nullable numeric
                        // column is checked with isNull first and mapped to a Java null instead of
                        // a number; the same pattern is used for every boxed field below.
                        Long userAddressUid = cursor.isNull(userAddressUidColumn) ? null : Long.valueOf(cursor.getLong(userAddressUidColumn));
                        Long userAddressId = cursor.isNull(userAddressIdColumn) ? null : Long.valueOf(cursor.getLong(userAddressIdColumn));
                        Long usersId = cursor.isNull(userAddressUsersIdColumn) ? null : Long.valueOf(cursor.getLong(userAddressUsersIdColumn));
                        Long storesId = cursor.isNull(userAddressStoresIdColumn) ? null : Long.valueOf(cursor.getLong(userAddressStoresIdColumn));
                        Long addressesId = cursor.isNull(userAddressAddressesIdColumn) ? null : Long.valueOf(cursor.getLong(userAddressAddressesIdColumn));
                        // Text columns are read with getString directly, with no isNull guard.
                        String description = cursor.getString(userAddressDescriptionColumn);
                        // Unlike the other nested objects, UserAddress is built through its
                        // constructor, so the argument order here must match the constructor's
                        // parameter order; swapping usersId and storesId would compile but store
                        // the values in the wrong fields.
                        userAddress = new UserAddress(userAddressUid, userAddressId, usersId, storesId, addressesId, description);
                    }

                    DeliveryFee deliveryFee;
                    // Mirrors the user address check: a delivery fee is built as soon as any one
                    // of its twenty-three columns is non-null, and is null otherwise.
                    if (cursor.isNull(deliveryFeeIdColumn) && cursor.isNull(deliveryFeePriceColumn)
                            && cursor.isNull(deliveryFeePricePercentColumn) && cursor.isNull(deliveryFeePriceTypeColumn)
                            && cursor.isNull(deliveryFeeMinPriceColumn) && cursor.isNull(deliveryFeeMaxPriceColumn)
                            && cursor.isNull(deliveryFeeMinRadiusColumn) && cursor.isNull(deliveryFeeMaxRadiusColumn)
                            && cursor.isNull(deliveryFeeMinWaitingTimeColumn) && cursor.isNull(deliveryFeeMaxWaitingTimeColumn)
                            && cursor.isNull(deliveryFeeNameColumn) && cursor.isNull(deliveryFeePolygonColumn)
                            && cursor.isNull(deliveryFeeStoreIdColumn) && cursor.isNull(deliveryFeeStoreLatColumn)
                            && cursor.isNull(deliveryFeeStoreLngColumn) && cursor.isNull(deliveryFeeFormattedPriceColumn)
                            && cursor.isNull(deliveryFeeTypeColumn) && cursor.isNull(deliveryFeeCenterLatColumn)
                            && cursor.isNull(deliveryFeeCenterLngColumn) && cursor.isNull(deliveryFeeRadiusColumn)
                            && cursor.isNull(deliveryFeeDynamicPriceValueColumn) && cursor.isNull(deliveryFeeDynamicPriceStartColumn)
                            && cursor.isNull(deliveryFeeDynamicPriceEndColumn)) {
                        deliveryFee = null;
                    } else {
                        // Fields are set directly on a no-argument instance; prices, coordinates
                        // and radius are read as doubles, while min and max radius and waiting
                        // times are read as ints.
                        deliveryFee = new DeliveryFee();
                        deliveryFee.id = cursor.isNull(deliveryFeeIdColumn) ? null : Long.valueOf(cursor.getLong(deliveryFeeIdColumn));
                        deliveryFee.price = cursor.isNull(deliveryFeePriceColumn) ? null : Double.valueOf(cursor.getDouble(deliveryFeePriceColumn));
                        deliveryFee.pricePercent = cursor.isNull(deliveryFeePricePercentColumn) ? null : Double.valueOf(cursor.getDouble(deliveryFeePricePercentColumn));
                        // The price type, name, polygon, formatted price, type and dynamic price
                        // window are all taken as raw strings, with no parsing at this point.
                        deliveryFee.priceType = cursor.getString(deliveryFeePriceTypeColumn);
                        deliveryFee.minPrice = cursor.isNull(deliveryFeeMinPriceColumn) ? null : Double.valueOf(cursor.getDouble(deliveryFeeMinPriceColumn));
                        deliveryFee.maxPrice = cursor.isNull(deliveryFeeMaxPriceColumn) ? null : Double.valueOf(cursor.getDouble(deliveryFeeMaxPriceColumn));
                        // Radius bounds use getInt, so values stored outside the int range would
                        // not come back intact; the separate radius column below is read as a
                        // double.
                        deliveryFee.minRadius = cursor.isNull(deliveryFeeMinRadiusColumn) ? null : Integer.valueOf(cursor.getInt(deliveryFeeMinRadiusColumn));
                        deliveryFee.maxRadius = cursor.isNull(deliveryFeeMaxRadiusColumn) ? null : Integer.valueOf(cursor.getInt(deliveryFeeMaxRadiusColumn));
                        deliveryFee.minWaitingTime = cursor.isNull(deliveryFeeMinWaitingTimeColumn) ? null : Integer.valueOf(cursor.getInt(deliveryFeeMinWaitingTimeColumn));
                        deliveryFee.maxWaitingTime = cursor.isNull(deliveryFeeMaxWaitingTimeColumn) ? null : Integer.valueOf(cursor.getInt(deliveryFeeMaxWaitingTimeColumn));
                        deliveryFee.name = cursor.getString(deliveryFeeNameColumn);
                        deliveryFee.polygon = cursor.getString(deliveryFeePolygonColumn);
                        deliveryFee.storeId = cursor.isNull(deliveryFeeStoreIdColumn) ? null : Long.valueOf(cursor.getLong(deliveryFeeStoreIdColumn));
                        deliveryFee.storeLat = cursor.isNull(deliveryFeeStoreLatColumn) ? null : Double.valueOf(cursor.getDouble(deliveryFeeStoreLatColumn));
                        deliveryFee.storeLng = cursor.isNull(deliveryFeeStoreLngColumn) ? null : Double.valueOf(cursor.getDouble(deliveryFeeStoreLngColumn));
                        deliveryFee.formattedPrice = cursor.getString(deliveryFeeFormattedPriceColumn);
                        deliveryFee.type = cursor.getString(deliveryFeeTypeColumn);
                        deliveryFee.centerLat = cursor.isNull(deliveryFeeCenterLatColumn) ? null : Double.valueOf(cursor.getDouble(deliveryFeeCenterLatColumn));
                        deliveryFee.centerLng = cursor.isNull(deliveryFeeCenterLngColumn) ? null : Double.valueOf(cursor.getDouble(deliveryFeeCenterLngColumn));
                        // Center coordinates and radius are separate columns from the store
                        // coordinates above, and each is nullable on its own.
                        deliveryFee.radius = cursor.isNull(deliveryFeeRadiusColumn) ? null : Double.valueOf(cursor.getDouble(deliveryFeeRadiusColumn));
                        deliveryFee.dynamicPriceValue = cursor.isNull(deliveryFeeDynamicPriceValueColumn) ? null : Double.valueOf(cursor.getDouble(deliveryFeeDynamicPriceValueColumn));
                        deliveryFee.dynamicPriceStart = cursor.getString(deliveryFeeDynamicPriceStartColumn);
                        deliveryFee.dynamicPriceEnd = cursor.getString(deliveryFeeDynamicPriceEndColumn);
                    }

                    // Reached only when at least one address-related column is non-null, so the
                    // Address exists even if all of its own scalar columns are NULL and only the
                    // nested parts carry data.
                    address = new Address();
                    address.uid = cursor.isNull(addressUidColumn) ? null : Long.valueOf(cursor.getLong(addressUidColumn));
                    address.id = cursor.isNull(addressIdColumn) ? null : Long.valueOf(cursor.getLong(addressIdColumn));
                    address.street = cursor.getString(addressStreetColumn);
                    // The zipcode and zipCode fields come from two distinct columns,
                    // _address_zipcode and _address_zip_code, and are copied independently.
                    address.zipcode = cursor.getString(addressZipcodeColumn);
                    address.zipCode = cursor.getString(addressZipCodeColumn);
                    address.number = cursor.getString(addressNumberColumn);
                    address.complement = cursor.getString(addressComplementColumn);
                    address.city = cursor.getString(addressCityColumn);
                    address.state = cursor.getString(addressStateColumn);
                    address.neighborhood = cursor.getString(addressNeighborhoodColumn);
                    // Address coordinates are kept as strings, unlike the delivery fee
                    // coordinates, which are read as doubles.
                    address.lat = cursor.getString(addressLatColumn);
                    address.lng = cursor.getString(addressLngColumn);
                    address.geoLat = cursor.getString(addressGeoLatColumn);
                    address.geoLng = cursor.getString(addressGeoLngColumn);
                    // isTakeout stays an Integer, while the integer flags below are turned into
                    // Booleans.
                    address.isTakeout = cursor.isNull(addressIsTakeoutColumn) ? null : Integer.valueOf(cursor.getInt(addressIsTakeoutColumn));
                    address.simpleFormattedAddress = cursor.getString(addressSimpleFormattedAddressColumn);
                    // Booleans are stored as integers: any non-zero value becomes true, 0 becomes
                    // false and NULL stays null, so a stored 2 reads back as true.
                    Integer availabilityArea = cursor.isNull(addressAvailabilityAreaColumn) ? null : Integer.valueOf(cursor.getInt(addressAvailabilityAreaColumn));
                    address.availabilityArea = availabilityArea == null ? null : Boolean.valueOf(availabilityArea.intValue() != 0);
                    // selectedAtStore is read as a plain long with no isNull check, unlike the
                    // other numeric fields.
                    address.selectedAtStore = cursor.getLong(addressSelectedAtStoreColumn);
                    address.timestamp = cursor.isNull(addressTimestampColumn) ? null : Long.valueOf(cursor.getLong(addressTimestampColumn));
                    // The nested objects built above are attached here; either may be null
                    // independently of the address itself.
                    address.userAddress = userAddress;
                    address.deliveryFee = deliveryFee;
                }

                // Same all-columns-null rule as the other nested objects, applied to the fifteen
                // _voucher_ columns.
                Voucher voucher;
                if (cursor.isNull(voucherUidColumn) && cursor.isNull(voucherIdColumn) && cursor.isNull(voucherCodeColumn)
                        && cursor.isNull(voucherDescriptionColumn) && cursor.isNull(voucherValueColumn)
                        && cursor.isNull(voucherValueTextColumn) && cursor.isNull(voucherIsFixedColumn)
                        && cursor.isNull(voucherIsPercentColumn) && cursor.isNull(voucherIsShippingColumn)
                        && cursor.isNull(voucherIsCustomColumn) && cursor.isNull(voucherTypeColumn)
                        && cursor.isNull(voucherMinOrderColumn) && cursor.isNull(voucherApplyToColumn)
                        && cursor.isNull(voucherApplyToJsonColumn) && cursor.isNull(voucherAppliedColumn)) {
                    voucher = null;
                } else {
                    // Voucher fields are assigned directly on a new instance; the four flags and
                    // applied go through the same integer to Boolean step as availabilityArea.
                    voucher = new Voucher();
                    voucher.uid = cursor.isNull(voucherUidColumn) ? null : Long.valueOf(cursor.getLong(voucherUidColumn));
                    voucher.id = cursor.isNull(voucherIdColumn) ? null : Long.valueOf(cursor.getLong(voucherIdColumn));
                    voucher.code = cursor.getString(voucherCodeColumn);
                    voucher.description = cursor.getString(voucherDescriptionColumn);
                    voucher.value = cursor.isNull(voucherValueColumn) ? null : Double.valueOf(cursor.getDouble(voucherValueColumn));
                    voucher.valueText = cursor.getString(voucherValueTextColumn);
                    // A NULL flag stays null rather than false, so readers of these Boolean fields
                    // must handle three states.
                    Integer isFixed = cursor.isNull(voucherIsFixedColumn) ? null : Integer.valueOf(cursor.getInt(voucherIsFixedColumn));
                    voucher.isFixed = isFixed == null ? null : Boolean.valueOf(isFixed.intValue() != 0);
                    Integer isPercent = cursor.isNull(voucherIsPercentColumn) ? null : Integer.valueOf(cursor.getInt(voucherIsPercentColumn));
                    voucher.isPercent = isPercent == null ? null : Boolean.valueOf(isPercent.intValue() != 0);
                    Integer isShipping = cursor.isNull(voucherIsShippingColumn) ? null : Integer.valueOf(cursor.getInt(voucherIsShippingColumn));
                    voucher.isShipping = isShipping == null ? null : Boolean.valueOf(isShipping.intValue() != 0);
                    Integer isCustom = cursor.isNull(voucherIsCustomColumn) ? null : Integer.valueOf(cursor.getInt(voucherIsCustomColumn));
                    voucher.isCustom = isCustom == null ? null : Boolean.valueOf(isCustom.intValue() != 0);
                    voucher.type = cursor.getString(voucherTypeColumn);
                    // Minimum order is a nullable double, kept apart from the value field.
                    voucher.minOrder = cursor.isNull(voucherMinOrderColumn) ? null : Double.valueOf(cursor.getDouble(voucherMinOrderColumn));
                    voucher.applyTo = cursor.getString(voucherApplyToColumn);
                    // The raw JSON text is handed to DatabaseConverters.fromJson, and the
                    // converted result is stored; the plain applyTo string above is kept as read.
                    String applyToJson = cursor.getString(voucherApplyToJsonColumn);
                    voucher.applyToJson = DatabaseConverters.fromJson(applyToJson);
                    Integer applied = cursor.isNull(voucherAppliedColumn) ? null : Integer.valueOf(cursor.getInt(voucherAppliedColumn));
                    // Applied uses the same non-zero means true rule as the other flags.
                    voucher.applied = applied == null ? null : Boolean.valueOf(applied.intValue() != 0);
                }

                // The loyalty block depends only on the seven _ul_ columns and is independent of
                // the voucher blocks.
                UserLoyalty userLoyalty;
                if (cursor.isNull(loyaltyIdColumn) && cursor.isNull(loyaltyDescriptionColumn)
                        && cursor.isNull(loyaltyBenefitTypeColumn) && cursor.isNull(loyaltyBenefitValueColumn)
                        && cursor.isNull(loyaltyRewardTypeColumn) && cursor.isNull(loyaltyIsAppliedColumn)
                        && cursor.isNull(loyaltyIsRewardAvailableColumn)) {
                    userLoyalty = null;
                } else {
                    // Created through its single-argument constructor and then filled field by
                    // field.
                    userLoyalty = new UserLoyalty((byte) 0);
                    userLoyalty.loyaltyId = cursor.isNull(loyaltyIdColumn) ? null : Long.valueOf(cursor.getLong(loyaltyIdColumn));
                    userLoyalty.description = cursor.getString(loyaltyDescriptionColumn);
                    userLoyalty.benefitType = cursor.getString(loyaltyBenefitTypeColumn);
                    userLoyalty.benefitValue = cursor.getString(loyaltyBenefitValueColumn);
                    userLoyalty.rewardType = cursor.getString(loyaltyRewardTypeColumn);
                    // The is_applied and is_reward_available columns map to the fields applied and
                    // rewardAvailable, with the same integer to Boolean conversion.
                    Integer isApplied = cursor.isNull(loyaltyIsAppliedColumn) ? null : Integer.valueOf(cursor.getInt(loyaltyIsAppliedColumn));
                    userLoyalty.applied = isApplied == null ? null : Boolean.valueOf(isApplied.intValue() != 0);
                    Integer isRewardAvailable = cursor.isNull(loyaltyIsRewardAvailableColumn) ? null : Integer.valueOf(cursor.getInt(loyaltyIsRewardAvailableColumn));
                    userLoyalty.rewardAvailable = isRewardAvailable == null ? null : Boolean.valueOf(isRewardAvailable.intValue() != 0);
                }

                // A second Voucher read from the _mgm_ columns with a mapping identical to the
                // first voucher's; a change to Voucher's columns needs the same edit in both
                // blocks.
                Voucher mgmVoucher;
                if (cursor.isNull(mgmUidColumn) && cursor.isNull(mgmIdColumn) && cursor.isNull(mgmCodeColumn)
                        && cursor.isNull(mgmDescriptionColumn) && cursor.isNull(mgmValueColumn)
                        && cursor.isNull(mgmValueTextColumn) && cursor.isNull(mgmIsFixedColumn)
                        && cursor.isNull(mgmIsPercentColumn) && cursor.isNull(mgmIsShippingColumn)
                        && cursor.isNull(mgmIsCustomColumn) && cursor.isNull(mgmTypeColumn)
                        && cursor.isNull(mgmMinOrderColumn) && cursor.isNull(mgmApplyToColumn)
                        && cursor.isNull(mgmApplyToJsonColumn) && cursor.isNull(mgmAppliedColumn)) {
                    mgmVoucher = null;
                } else {
                    // Field order and conversions match the voucher block exactly, so a row with
                    // matching values in both prefixes produces two equal-looking Voucher objects.
                    mgmVoucher = new Voucher();
                    mgmVoucher.uid = cursor.isNull(mgmUidColumn) ? null : Long.valueOf(cursor.getLong(mgmUidColumn));
                    mgmVoucher.id = cursor.isNull(mgmIdColumn) ? null : Long.valueOf(cursor.getLong(mgmIdColumn));
                    mgmVoucher.code = cursor.getString(mgmCodeColumn);
                    mgmVoucher.description = cursor.getString(mgmDescriptionColumn);
                    mgmVoucher.value = cursor.isNull(mgmValueColumn) ? null : Double.valueOf(cursor.getDouble(mgmValueColumn));
                    mgmVoucher.valueText = cursor.getString(mgmValueTextColumn);
                    Integer isFixed = cursor.isNull(mgmIsFixedColumn) ? null : Integer.valueOf(cursor.getInt(mgmIsFixedColumn));
                    mgmVoucher.isFixed = isFixed == null ? null : Boolean.valueOf(isFixed.intValue() != 0);
                    Integer isPercent = cursor.isNull(mgmIsPercentColumn) ? null : Integer.valueOf(cursor.getInt(mgmIsPercentColumn));
                    mgmVoucher.isPercent = isPercent == null ? null : Boolean.valueOf(isPercent.intValue() != 0);
                    Integer isShipping = cursor.isNull(mgmIsShippingColumn) ? null : Integer.valueOf(cursor.getInt(mgmIsShippingColumn));
                    mgmVoucher.isShipping = isShipping == null ? null : Boolean.valueOf(isShipping.intValue() != 0);
                    Integer isCustom = cursor.isNull(mgmIsCustomColumn) ? null : Integer.valueOf(cursor.getInt(mgmIsCustomColumn));
                    mgmVoucher.isCustom = isCustom == null ? null : Boolean.valueOf(isCustom.intValue() != 0);
                    mgmVoucher.type = cursor.getString(mgmTypeColumn);
                    mgmVoucher.minOrder = cursor.isNull(mgmMinOrderColumn) ? null : Double.valueOf(cursor.getDouble(mgmMinOrderColumn));
                    mgmVoucher.applyTo = cursor.getString(mgmApplyToColumn);
                    // Also passed through DatabaseConverters.fromJson, like the first voucher's
                    // JSON column.
                    String applyToJson = cursor.getString(mgmApplyToJsonColumn);
                    mgmVoucher.applyToJson = DatabaseConverters.fromJson(applyToJson);
                    Integer applied = cursor.isNull(mgmAppliedColumn) ? null : Integer.valueOf(cursor.getInt(mgmAppliedColumn));
                    mgmVoucher.applied = applied == null ? null : Boolean.valueOf(applied.intValue() != 0);
                }

                // The Cart is created only after all nested objects are built, and only when a row
                // exists.
                cart = new Cart();
                cart.id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                // subtotalPrice is a primitive double read with no isNull check, unlike id,
                // repeatingOrderId and the timestamps.
                cart.subtotalPrice = cursor.getDouble(subtotalPriceColumn);
                cart.repeatingOrderId = cursor.isNull(repeatingOrderColumn) ? null : Long.valueOf(cursor.getLong(repeatingOrderColumn));
                cart.notes = cursor.getString(notesColumn);
                // The scheduled timestamp and the plain timestamp are separate nullable longs;
                // either can be null while the other is set.
                cart.scheduledTimestamp = cursor.isNull(scheduledTimestampColumn) ? null : Long.valueOf(cursor.getLong(scheduledTimestampColumn));
                cart.timestamp = cursor.isNull(timestampColumn) ? null : Long.valueOf(cursor.getLong(timestampColumn));
                // Each of these four references may be null, based on the all-columns-null checks
                // above.
                cart.address = address;
                cart.voucher = voucher;
                cart.userLoyalty = userLoyalty;
                cart.mgmVoucher = mgmVoucher;
            }
        } finally {
            // The cursor is closed on every path, including when a column lookup or the JSON
            // conversion throws; the statement is not released here because later recomputations
            // reuse it.
            cursor.close();
        }
        // Returns null when the query produced no rows, otherwise the fully assembled Cart from
        // the first row.
        return cart;
    }
}
