package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.base.DatabaseConverters;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.LoyaltyProgram;
import com.ellenia.direto.model.entity.Order;
import com.ellenia.direto.model.entity.UserAddress;
import com.ellenia.direto.model.entity.Voucher;
import com.ellenia.direto.model.relations.OrderWithItems;

import java.util.ArrayList;
import java.util.Set;

/**
 * This LiveData holds a single OrderWithItems read from the given query, together with the order's
 * address, loyalty program, member-get-member voucher, voucher and item list. It is recomputed
 * whenever one of the watched tables changes.
 */
class OrderWithItemsLiveData extends ComputableLiveData<OrderWithItems> {
    final RoomSQLiteQuery query;
    final OrderDao_Impl orderDao;
    private InvalidationTracker.Observer observer;

    /**
     * The query is kept for the life of this object and released only in finalize. The DAO
     * supplies both the database and the relationship fetch used at 319.
     */
    OrderWithItemsLiveData(OrderDao_Impl orderDao, RoomSQLiteQuery query) {
        this.orderDao = orderDao;
        this.query = query;
    }

    /**
     * This runs off the main thread through ComputableLiveData. It returns null when the query
     * yields no row.
     */
    @Override
    public final OrderWithItems compute() {
        // The observer is created and registered only on the first compute. Later calls reuse it,
        // so one instance never adds a second observer to the tracker.
        if (this.observer == null) {
            // A change to any of the item, option, property or orders tables invalidates this
            // data, which makes it compute again. A query that reads another table will not
            // refresh when only that table changes unless its name is added here.
            this.observer = new InvalidationTracker.Observer("item", "option", "property", "orders") {
                @Override
                public void onInvalidated(Set<String> set) {
                    // invalidate() only marks the value stale. The recompute runs later through
                    // ComputableLiveData and does not happen inside this callback.
                    OrderWithItemsLiveData.this.invalidate();
                }
            };
            // The observer is added before the query runs. A write that lands between the read and
            // the registration therefore still triggers a recompute and is not missed.
            this.orderDao.database.getInvalidationTracker().addObserver(this.observer);
        }
        // A new cursor is opened on every compute and closed in the finally block, even when a
        // lookup or a converter throws.
        Cursor _cursor = this.orderDao.database.query(this.query);
        // The map gathers order id to item list pairs so the relationship fetch at 319 can fill
        // all the lists in one call.
        ArrayMap _collectionItems = new ArrayMap();
        try {
            // Every column index is looked up before any row is read. A missing column throws at
            // this point, and the finally block still closes the cursor.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            int _cursorIndexOfStoresId = _cursor.getColumnIndexOrThrow("stores_id");
            int _cursorIndexOfStatusReason = _cursor.getColumnIndexOrThrow("status_reason");
            int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
            int _cursorIndexOfApprovedTime = _cursor.getColumnIndexOrThrow("approved_time");
            int _cursorIndexOfSubtotal = _cursor.getColumnIndexOrThrow("subtotal");
            int _cursorIndexOfDeliveryFee = _cursor.getColumnIndexOrThrow("delivery_fee");
            int _cursorIndexOfDeliveryFeeString = _cursor.getColumnIndexOrThrow("delivery_fee_string");
            int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
            int _cursorIndexOfDiscountString = _cursor.getColumnIndexOrThrow("discount_string");
            int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
            int _cursorIndexOfRegisteredDocument = _cursor.getColumnIndexOrThrow("registered_document");
            int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
            int _cursorIndexOfScheduledDate = _cursor.getColumnIndexOrThrow("scheduled_date");
            int _cursorIndexOfOrderNumber = _cursor.getColumnIndexOrThrow("order_number");
            int _cursorIndexOfPayment = _cursor.getColumnIndexOrThrow("payment");
            int _cursorIndexOfCanBeRepeated = _cursor.getColumnIndexOrThrow("can_be_repeated");
            // The _address_ and _address__user_address_ / _address__delivery_fee_ prefixes keep
            // the embedded columns apart from the order's own columns. For example, _address_id
            // and id resolve to different indexes.
            int _cursorIndexOfUID = _cursor.getColumnIndexOrThrow("_address_uid");
            int _cursorIndexOfId2 = _cursor.getColumnIndexOrThrow("_address_id");
            int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("_address_street");
            int _cursorIndexOfZipcode = _cursor.getColumnIndexOrThrow("_address_zipcode");
            int _cursorIndexOfZipCode = _cursor.getColumnIndexOrThrow("_address_zip_code");
            int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("_address_number");
            int _cursorIndexOfComplement = _cursor.getColumnIndexOrThrow("_address_complement");
            int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("_address_city");
            int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("_address_state");
            int _cursorIndexOfNeighborhood = _cursor.getColumnIndexOrThrow("_address_neighborhood");
            int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("_address_lat");
            int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("_address_lng");
            int _cursorIndexOfGeoLat = _cursor.getColumnIndexOrThrow("_address_geo_lat");
            int _cursorIndexOfGeoLng = _cursor.getColumnIndexOrThrow("_address_geo_lng");
            int _cursorIndexOfIsTakeout = _cursor.getColumnIndexOrThrow("_address_is_takeout");
            int _cursorIndexOfSimpleFormattedAddress = _cursor.getColumnIndexOrThrow("_address_simple_formatted_address");
            int _cursorIndexOfAvailabilityArea = _cursor.getColumnIndexOrThrow("_address_availability_area");
            int _cursorIndexOfSelectedAtStore = _cursor.getColumnIndexOrThrow("_address__selected_at_store");
            int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("_address_timestamp");
            int _cursorIndexOfUID2 = _cursor.getColumnIndexOrThrow("_address__user_address_uid");
            int _cursorIndexOfId3 = _cursor.getColumnIndexOrThrow("_address__user_address_id");
            int _cursorIndexOfUsersId = _cursor.getColumnIndexOrThrow("_address__user_address_users_id");
            int _cursorIndexOfStoresId2 = _cursor.getColumnIndexOrThrow("_address__user_address_stores_id");
            int _cursorIndexOfAddressesId = _cursor.getColumnIndexOrThrow("_address__user_address_addresses_id");
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("_address__user_address_description");
            int _cursorIndexOfId4 = _cursor.getColumnIndexOrThrow("_address__delivery_fee_id");
            int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_price");
            int _cursorIndexOfPricePercent = _cursor.getColumnIndexOrThrow("_address__delivery_fee_price_percent");
            int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("_address__delivery_fee_price_type");
            int _cursorIndexOfMinPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_price");
            int _cursorIndexOfMaxPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_price");
            int _cursorIndexOfMinRadius = _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_radius");
            int _cursorIndexOfMaxRadius = _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_radius");
            int _cursorIndexOfMinWaitingTime = _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_waiting_time");
            int _cursorIndexOfMaxWaitingTime = _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_waiting_time");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("_address__delivery_fee_name");
            int _cursorIndexOfPolygon = _cursor.getColumnIndexOrThrow("_address__delivery_fee_polygon");
            int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_id");
            int _cursorIndexOfStoreLat = _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lat");
            int _cursorIndexOfStoreLng = _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lng");
            int _cursorIndexOfFormattedPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_formatted_price");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("_address__delivery_fee_type");
            int _cursorIndexOfCenterLat = _cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lat");
            int _cursorIndexOfCenterLng = _cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lng");
            int _cursorIndexOfRadius = _cursor.getColumnIndexOrThrow("_address__delivery_fee_radius");
            int _cursorIndexOfDynamicPriceValue = _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_value");
            int _cursorIndexOfDynamicPriceStart = _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_start");
            int _cursorIndexOfDynamicPriceEnd = _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_end");
            int _cursorIndexOfBenefitType = _cursor.getColumnIndexOrThrow("_loyaltyprogram_benefit_type");
            int _cursorIndexOfBaseCountType = _cursor.getColumnIndexOrThrow("_loyaltyprogram_base_count_type");
            int _cursorIndexOfBenefitValue = _cursor.getColumnIndexOrThrow("_loyaltyprogram_benefit_value");
            int _cursorIndexOfValueBaseCount = _cursor.getColumnIndexOrThrow("_loyaltyprogram_value_base_count");
            int _cursorIndexOfDescription2 = _cursor.getColumnIndexOrThrow("_loyaltyprogram_description");
            int _cursorIndexOfStatus2 = _cursor.getColumnIndexOrThrow("_loyaltyprogram_status");
            int _cursorIndexOfUID3 = _cursor.getColumnIndexOrThrow("_member_get_member_uid");
            int _cursorIndexOfId5 = _cursor.getColumnIndexOrThrow("_member_get_member_id");
            int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("_member_get_member_code");
            int _cursorIndexOfDescription3 = _cursor.getColumnIndexOrThrow("_member_get_member_description");
            int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("_member_get_member_value");
            int _cursorIndexOfValueText = _cursor.getColumnIndexOrThrow("_member_get_member_value_text");
            int _cursorIndexOfIsFixed = _cursor.getColumnIndexOrThrow("_member_get_member_is_fixed");
            int _cursorIndexOfIsPercent = _cursor.getColumnIndexOrThrow("_member_get_member_is_percent");
            int _cursorIndexOfIsShipping = _cursor.getColumnIndexOrThrow("_member_get_member_is_shipping");
            int _cursorIndexOfIsCustom = _cursor.getColumnIndexOrThrow("_member_get_member_is_custom");
            int _cursorIndexOfType2 = _cursor.getColumnIndexOrThrow("_member_get_member_type");
            int _cursorIndexOfMinOrder = _cursor.getColumnIndexOrThrow("_member_get_member_min_order");
            int _cursorIndexOfApplyTo = _cursor.getColumnIndexOrThrow("_member_get_member_apply_to");
            int _cursorIndexOfApplyToJson = _cursor.getColumnIndexOrThrow("_member_get_member_apply_to_json");
            int _cursorIndexOfApplied = _cursor.getColumnIndexOrThrow("_member_get_member_applied");
            int _cursorIndexOfUID4 = _cursor.getColumnIndexOrThrow("_voucher_uid");
            int _cursorIndexOfId6 = _cursor.getColumnIndexOrThrow("_voucher_id");
            int _cursorIndexOfCode2 = _cursor.getColumnIndexOrThrow("_voucher_code");
            int _cursorIndexOfDescription4 = _cursor.getColumnIndexOrThrow("_voucher_description");
            int _cursorIndexOfValue2 = _cursor.getColumnIndexOrThrow("_voucher_value");
            int _cursorIndexOfValueText2 = _cursor.getColumnIndexOrThrow("_voucher_value_text");
            int _cursorIndexOfIsFixed2 = _cursor.getColumnIndexOrThrow("_voucher_is_fixed");
            int _cursorIndexOfIsPercent2 = _cursor.getColumnIndexOrThrow("_voucher_is_percent");
            int _cursorIndexOfIsShipping2 = _cursor.getColumnIndexOrThrow("_voucher_is_shipping");
            int _cursorIndexOfIsCustom2 = _cursor.getColumnIndexOrThrow("_voucher_is_custom");
            int _cursorIndexOfType3 = _cursor.getColumnIndexOrThrow("_voucher_type");
            int _cursorIndexOfMinOrder2 = _cursor.getColumnIndexOrThrow("_voucher_min_order");
            int _cursorIndexOfApplyTo2 = _cursor.getColumnIndexOrThrow("_voucher_apply_to");
            int _cursorIndexOfApplyToJson2 = _cursor.getColumnIndexOrThrow("_voucher_apply_to_json");
            int _cursorIndexOfApplied2 = _cursor.getColumnIndexOrThrow("_voucher_applied");
            OrderWithItems _result = null;
            // Only the first row is used, and any further rows are ignored. When the query returns
            // no row, _result stays null and null is returned.
            if (_cursor.moveToFirst()) {
                // A row with every column null yields a result without an order.
                Order order = null;
                // Each embedded group is checked on its own below. A non-null order can therefore
                // have a null address, loyalty program, member-get-member voucher or voucher in
                // any combination.
                if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfStatus) || !_cursor.isNull(_cursorIndexOfStoresId) || !_cursor.isNull(_cursorIndexOfStatusReason) || !_cursor.isNull(_cursorIndexOfCreated) || !_cursor.isNull(_cursorIndexOfApprovedTime) || !_cursor.isNull(_cursorIndexOfSubtotal) || !_cursor.isNull(_cursorIndexOfDeliveryFee) || !_cursor.isNull(_cursorIndexOfDeliveryFeeString) || !_cursor.isNull(_cursorIndexOfDiscount) || !_cursor.isNull(_cursorIndexOfDiscountString) || !_cursor.isNull(_cursorIndexOfTotal) || !_cursor.isNull(_cursorIndexOfRegisteredDocument) || !_cursor.isNull(_cursorIndexOfNotes) || !_cursor.isNull(_cursorIndexOfScheduledDate) || !_cursor.isNull(_cursorIndexOfOrderNumber) || !_cursor.isNull(_cursorIndexOfPayment) || !_cursor.isNull(_cursorIndexOfCanBeRepeated) || !_cursor.isNull(_cursorIndexOfUID) || !_cursor.isNull(_cursorIndexOfId2) || !_cursor.isNull(_cursorIndexOfStreet) || !_cursor.isNull(_cursorIndexOfZipcode) || !_cursor.isNull(_cursorIndexOfZipCode) || !_cursor.isNull(_cursorIndexOfNumber) || !_cursor.isNull(_cursorIndexOfComplement) || !_cursor.isNull(_cursorIndexOfCity) || !_cursor.isNull(_cursorIndexOfState) || !_cursor.isNull(_cursorIndexOfNeighborhood) || !_cursor.isNull(_cursorIndexOfLat) || !_cursor.isNull(_cursorIndexOfLng) || !_cursor.isNull(_cursorIndexOfGeoLat) || !_cursor.isNull(_cursorIndexOfGeoLng) || !_cursor.isNull(_cursorIndexOfIsTakeout) || !_cursor.isNull(_cursorIndexOfSimpleFormattedAddress) || !_cursor.isNull(_cursorIndexOfAvailabilityArea) || !_cursor.isNull(_cursorIndexOfSelectedAtStore) || !_cursor.isNull(_cursorIndexOfTimestamp) || !_cursor.isNull(_cursorIndexOfUID2) || !_cursor.isNull(_cursorIndexOfId3) || !_cursor.isNull(_cursorIndexOfUsersId) || !_cursor.isNull(_cursorIndexOfStoresId2) || !_cursor.isNull(_cursorIndexOfAddressesId) || !_cursor.isNull(_cursorIndexOfDescription) || !_cursor.isNull(_cursorIndexOfId4) || !_cursor.isNull(_cursorIndexOfPrice) || !_cursor.isNull(_cursorIndexOfPricePercent) || !_cursor.isNull(_cursorIndexOfPriceType) || !_cursor.isNull(_cursorIndexOfMinPrice) || !_cursor.isNull(_cursorIndexOfMaxPrice) || !_cursor.isNull(_cursorIndexOfMinRadius) || !_cursor.isNull(_cursorIndexOfMaxRadius) || !_cursor.isNull(_cursorIndexOfMinWaitingTime) || !_cursor.isNull(_cursorIndexOfMaxWaitingTime) || !_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfPolygon) || !_cursor.isNull(_cursorIndexOfStoreId) || !_cursor.isNull(_cursorIndexOfStoreLat) || !_cursor.isNull(_cursorIndexOfStoreLng) || !_cursor.isNull(_cursorIndexOfFormattedPrice) || !_cursor.isNull(_cursorIndexOfType) || !_cursor.isNull(_cursorIndexOfCenterLat) || !_cursor.isNull(_cursorIndexOfCenterLng) || !_cursor.isNull(_cursorIndexOfRadius) || !_cursor.isNull(_cursorIndexOfDynamicPriceValue) || !_cursor.isNull(_cursorIndexOfDynamicPriceStart) || !_cursor.isNull(_cursorIndexOfDynamicPriceEnd) || !_cursor.isNull(_cursorIndexOfBenefitType) || !_cursor.isNull(_cursorIndexOfBaseCountType) || !_cursor.isNull(_cursorIndexOfBenefitValue) || !_cursor.isNull(_cursorIndexOfValueBaseCount) || !_cursor.isNull(_cursorIndexOfDescription2) || !_cursor.isNull(_cursorIndexOfStatus2) || !_cursor.isNull(_cursorIndexOfUID3) || !_cursor.isNull(_cursorIndexOfId5) || !_cursor.isNull(_cursorIndexOfCode) || !_cursor.isNull(_cursorIndexOfDescription3) || !_cursor.isNull(_cursorIndexOfValue) || !_cursor.isNull(_cursorIndexOfValueText) || !_cursor.isNull(_cursorIndexOfIsFixed) || !_cursor.isNull(_cursorIndexOfIsPercent) || !_cursor.isNull(_cursorIndexOfIsShipping) || !_cursor.isNull(_cursorIndexOfIsCustom) || !_cursor.isNull(_cursorIndexOfType2) || !_cursor.isNull(_cursorIndexOfMinOrder) || !_cursor.isNull(_cursorIndexOfApplyTo) || !_cursor.isNull(_cursorIndexOfApplyToJson) || !_cursor.isNull(_cursorIndexOfApplied) || !_cursor.isNull(_cursorIndexOfUID4) || !_cursor.isNull(_cursorIndexOfId6) || !_cursor.isNull(_cursorIndexOfCode2) || !_cursor.isNull(_cursorIndexOfDescription4) || !_cursor.isNull(_cursorIndexOfValue2) || !_cursor.isNull(_cursorIndexOfValueText2) || !_cursor.isNull(_cursorIndexOfIsFixed2) || !_cursor.isNull(_cursorIndexOfIsPercent2) || !_cursor.isNull(_cursorIndexOfIsShipping2) || !_cursor.isNull(_cursorIndexOfIsCustom2) || !_cursor.isNull(_cursorIndexOfType3) || !_cursor.isNull(_cursorIndexOfMinOrder2) || !_cursor.isNull(_cursorIndexOfApplyTo2) || !_cursor.isNull(_cursorIndexOfApplyToJson2) || !_cursor.isNull(_cursorIndexOfApplied2)) {
                    Address address;
                    // The address is null only when every address column is null, including the
                    // nested user address and delivery fee columns. A single non-null delivery fee
                    // column is enough to build an Address whose own fields are all null.
                    if (_cursor.isNull(_cursorIndexOfUID) && _cursor.isNull(_cursorIndexOfId2) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfComplement) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfNeighborhood) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfGeoLat) && _cursor.isNull(_cursorIndexOfGeoLng) && _cursor.isNull(_cursorIndexOfIsTakeout) && _cursor.isNull(_cursorIndexOfSimpleFormattedAddress) && _cursor.isNull(_cursorIndexOfAvailabilityArea) && _cursor.isNull(_cursorIndexOfSelectedAtStore) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfUID2) && _cursor.isNull(_cursorIndexOfId3) && _cursor.isNull(_cursorIndexOfUsersId) && _cursor.isNull(_cursorIndexOfStoresId2) && _cursor.isNull(_cursorIndexOfAddressesId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfId4) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfPricePercent) && _cursor.isNull(_cursorIndexOfPriceType) && _cursor.isNull(_cursorIndexOfMinPrice) && _cursor.isNull(_cursorIndexOfMaxPrice) && _cursor.isNull(_cursorIndexOfMinRadius) && _cursor.isNull(_cursorIndexOfMaxRadius) && _cursor.isNull(_cursorIndexOfMinWaitingTime) && _cursor.isNull(_cursorIndexOfMaxWaitingTime) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPolygon) && _cursor.isNull(_cursorIndexOfStoreId) && _cursor.isNull(_cursorIndexOfStoreLat) && _cursor.isNull(_cursorIndexOfStoreLng) && _cursor.isNull(_cursorIndexOfFormattedPrice) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCenterLat) && _cursor.isNull(_cursorIndexOfCenterLng) && _cursor.isNull(_cursorIndexOfRadius) && _cursor.isNull(_cursorIndexOfDynamicPriceValue) && _cursor.isNull(_cursorIndexOfDynamicPriceStart) && _cursor.isNull(_cursorIndexOfDynamicPriceEnd)) {
                        address = null;
                    } else {
                        UserAddress _tmpUserAddress;
                        // This check is separate from the one above. A non-null Address can still
                        // carry a null userAddress when all six user address columns are null.
                        if (_cursor.isNull(_cursorIndexOfUID2) && _cursor.isNull(_cursorIndexOfId3) && _cursor.isNull(_cursorIndexOfUsersId) && _cursor.isNull(_cursorIndexOfStoresId2) && _cursor.isNull(_cursorIndexOfAddressesId) && _cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpUserAddress = null;
                        } else {
                            // The ids are boxed Longs, so a null column stays null and does not
                            // become 0.
                            Long _tmpUid2 = _cursor.isNull(_cursorIndexOfUID2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUID2));
                            Long _tmpId3 = _cursor.isNull(_cursorIndexOfId3) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId3));
                            Long _tmpUsersId = _cursor.isNull(_cursorIndexOfUsersId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUsersId));
                            Long _tmpStoresId2 = _cursor.isNull(_cursorIndexOfStoresId2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStoresId2));
                            Long _tmpAddressesId = _cursor.isNull(_cursorIndexOfAddressesId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfAddressesId));
                            // getString returns null for an SQL null, so string fields need no
                            // separate null check. The boxed numeric fields do need the isNull
                            // test, because getLong or getDouble would give a number in place of
                            // null.
                            String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            _tmpUserAddress = new UserAddress(_tmpUid2, _tmpId3, _tmpUsersId, _tmpStoresId2, _tmpAddressesId, _tmpDescription);
                        }
                        DeliveryFee deliveryFee;
                        // The same rule applies to the delivery fee. It is built if any of its
                        // columns is non-null, so a fee can exist with only some fields set.
                        if (_cursor.isNull(_cursorIndexOfId4) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfPricePercent) && _cursor.isNull(_cursorIndexOfPriceType) && _cursor.isNull(_cursorIndexOfMinPrice) && _cursor.isNull(_cursorIndexOfMaxPrice) && _cursor.isNull(_cursorIndexOfMinRadius) && _cursor.isNull(_cursorIndexOfMaxRadius) && _cursor.isNull(_cursorIndexOfMinWaitingTime) && _cursor.isNull(_cursorIndexOfMaxWaitingTime) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPolygon) && _cursor.isNull(_cursorIndexOfStoreId) && _cursor.isNull(_cursorIndexOfStoreLat) && _cursor.isNull(_cursorIndexOfStoreLng) && _cursor.isNull(_cursorIndexOfFormattedPrice) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCenterLat) && _cursor.isNull(_cursorIndexOfCenterLng) && _cursor.isNull(_cursorIndexOfRadius) && _cursor.isNull(_cursorIndexOfDynamicPriceValue) && _cursor.isNull(_cursorIndexOfDynamicPriceStart) && _cursor.isNull(_cursorIndexOfDynamicPriceEnd)) {
                            deliveryFee = null;
                        } else {
                            deliveryFee = new DeliveryFee((byte) 0);
                            deliveryFee.id = _cursor.isNull(_cursorIndexOfId4) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId4));
                            deliveryFee.price = _cursor.isNull(_cursorIndexOfPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfPrice));
                            deliveryFee.pricePercent = _cursor.isNull(_cursorIndexOfPricePercent) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfPricePercent));
                            deliveryFee.priceType = _cursor.getString(_cursorIndexOfPriceType);
                            deliveryFee.minPrice = _cursor.isNull(_cursorIndexOfMinPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfMinPrice));
                            deliveryFee.maxPrice = _cursor.isNull(_cursorIndexOfMaxPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfMaxPrice));
                            // The radius and waiting time limits are read as Integer. The radius
                            // at 193 is read as Double.
                            deliveryFee.minRadius = _cursor.isNull(_cursorIndexOfMinRadius) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMinRadius));
                            deliveryFee.maxRadius = _cursor.isNull(_cursorIndexOfMaxRadius) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMaxRadius));
                            deliveryFee.minWaitingTime = _cursor.isNull(_cursorIndexOfMinWaitingTime) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMinWaitingTime));
                            deliveryFee.maxWaitingTime = _cursor.isNull(_cursorIndexOfMaxWaitingTime) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMaxWaitingTime));
                            deliveryFee.name = _cursor.getString(_cursorIndexOfName);
                            deliveryFee.polygon = _cursor.getString(_cursorIndexOfPolygon);
                            deliveryFee.storeId = _cursor.isNull(_cursorIndexOfStoreId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStoreId));
                            deliveryFee.storeLat = _cursor.isNull(_cursorIndexOfStoreLat) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfStoreLat));
                            deliveryFee.storeLng = _cursor.isNull(_cursorIndexOfStoreLng) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfStoreLng));
                            deliveryFee.formattedPrice = _cursor.getString(_cursorIndexOfFormattedPrice);
                            deliveryFee.type = _cursor.getString(_cursorIndexOfType);
                            deliveryFee.centerLat = _cursor.isNull(_cursorIndexOfCenterLat) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfCenterLat));
                            deliveryFee.centerLng = _cursor.isNull(_cursorIndexOfCenterLng) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfCenterLng));
                            deliveryFee.radius = _cursor.isNull(_cursorIndexOfRadius) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfRadius));
                            deliveryFee.dynamicPriceValue = _cursor.isNull(_cursorIndexOfDynamicPriceValue) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfDynamicPriceValue));
                            deliveryFee.dynamicPriceStart = _cursor.getString(_cursorIndexOfDynamicPriceStart);
                            deliveryFee.dynamicPriceEnd = _cursor.getString(_cursorIndexOfDynamicPriceEnd);
                        }
                        address = new Address();
                        address.uid = _cursor.isNull(_cursorIndexOfUID) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUID));
                        address.id = _cursor.isNull(_cursorIndexOfId2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId2));
                        address.street = _cursor.getString(_cursorIndexOfStreet);
                        address.zipcode = _cursor.getString(_cursorIndexOfZipcode);
                        address.zipCode = _cursor.getString(_cursorIndexOfZipCode);
                        address.number = _cursor.getString(_cursorIndexOfNumber);
                        address.complement = _cursor.getString(_cursorIndexOfComplement);
                        address.city = _cursor.getString(_cursorIndexOfCity);
                        address.state = _cursor.getString(_cursorIndexOfState);
                        address.neighborhood = _cursor.getString(_cursorIndexOfNeighborhood);
                        address.lat = _cursor.getString(_cursorIndexOfLat);
                        address.lng = _cursor.getString(_cursorIndexOfLng);
                        address.geoLat = _cursor.getString(_cursorIndexOfGeoLat);
                        address.geoLng = _cursor.getString(_cursorIndexOfGeoLng);
                        // isTakeout stays an Integer and is not turned into a Boolean like the
                        // neighbouring flags. Its raw value reaches the Address unchanged.
                        address.isTakeout = _cursor.isNull(_cursorIndexOfIsTakeout) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsTakeout));
                        address.simpleFormattedAddress = _cursor.getString(_cursorIndexOfSimpleFormattedAddress);
                        Integer _tmp72 = _cursor.isNull(_cursorIndexOfAvailabilityArea) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAvailabilityArea));
                        // The integer column maps to a Boolean where 0 gives false, any other
                        // value gives true (1 and 2 both give true), and SQL null gives null. The
                        // field is three-state, not a plain true or false.
                        address.availabilityArea = _tmp72 == null ? null : Boolean.valueOf(_tmp72.intValue() != 0);
                        // Unlike the columns around it, this one is read without a null check. A
                        // null here is not kept as null the way it is in the other fields.
                        address.selectedAtStore = _cursor.getLong(_cursorIndexOfSelectedAtStore);
                        address.timestamp = _cursor.isNull(_cursorIndexOfTimestamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTimestamp));
                        address.userAddress = _tmpUserAddress;
                        address.deliveryFee = deliveryFee;
                    }
                    LoyaltyProgram loyaltyProgram = null;
                    // The loyalty program is built when at least one of its six columns is
                    // non-null. When all six are null, the order gets a null program and not an
                    // empty one.
                    if (!_cursor.isNull(_cursorIndexOfBenefitType) || !_cursor.isNull(_cursorIndexOfBaseCountType) || !_cursor.isNull(_cursorIndexOfBenefitValue) || !_cursor.isNull(_cursorIndexOfValueBaseCount) || !_cursor.isNull(_cursorIndexOfDescription2) || !_cursor.isNull(_cursorIndexOfStatus2)) {
                        String _tmpBenefitType = _cursor.getString(_cursorIndexOfBenefitType);
                        String _tmpBaseCountType = _cursor.getString(_cursorIndexOfBaseCountType);
                        String _tmpBenefitValue = _cursor.getString(_cursorIndexOfBenefitValue);
                        Double _tmpValueBaseCount = _cursor.isNull(_cursorIndexOfValueBaseCount) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfValueBaseCount));
                        String _tmpDescription2 = _cursor.getString(_cursorIndexOfDescription2);
                        String _tmpStatus2 = _cursor.getString(_cursorIndexOfStatus2);
                        loyaltyProgram = new LoyaltyProgram(_tmpBenefitType, _tmpBaseCountType, _tmpBenefitValue, _tmpValueBaseCount, _tmpDescription2, _tmpStatus2);
                    }
                    Voucher memberGetMember = null;
                    // memberGetMember and voucher use the same Voucher type but read from
                    // different column prefixes, _member_get_member_ and _voucher_. Swapping the
                    // index sets would silently exchange the two objects.
                    if (!_cursor.isNull(_cursorIndexOfUID3) || !_cursor.isNull(_cursorIndexOfId5) || !_cursor.isNull(_cursorIndexOfCode) || !_cursor.isNull(_cursorIndexOfDescription3) || !_cursor.isNull(_cursorIndexOfValue) || !_cursor.isNull(_cursorIndexOfValueText) || !_cursor.isNull(_cursorIndexOfIsFixed) || !_cursor.isNull(_cursorIndexOfIsPercent) || !_cursor.isNull(_cursorIndexOfIsShipping) || !_cursor.isNull(_cursorIndexOfIsCustom) || !_cursor.isNull(_cursorIndexOfType2) || !_cursor.isNull(_cursorIndexOfMinOrder) || !_cursor.isNull(_cursorIndexOfApplyTo) || !_cursor.isNull(_cursorIndexOfApplyToJson) || !_cursor.isNull(_cursorIndexOfApplied)) {
                        memberGetMember = new Voucher((byte) 0);
                        memberGetMember.uid = _cursor.isNull(_cursorIndexOfUID3) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUID3));
                        memberGetMember.id = _cursor.isNull(_cursorIndexOfId5) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId5));
                        memberGetMember.code = _cursor.getString(_cursorIndexOfCode);
                        memberGetMember.description = _cursor.getString(_cursorIndexOfDescription3);
                        memberGetMember.value = _cursor.isNull(_cursorIndexOfValue) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfValue));
                        memberGetMember.valueText = _cursor.getString(_cursorIndexOfValueText);
                        Integer _tmp82 = _cursor.isNull(_cursorIndexOfIsFixed) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsFixed));
                        // Each flag follows the same rule: 0 gives false, non-zero gives true, and
                        // null gives null. _tmp82 is reused for each flag, so every assignment
                        // must come right after its own read.
                        memberGetMember.isFixed = _tmp82 == null ? null : Boolean.valueOf(_tmp82.intValue() != 0);
                        _tmp82 = _cursor.isNull(_cursorIndexOfIsPercent) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsPercent));
                        memberGetMember.isPercent = _tmp82 == null ? null : Boolean.valueOf(_tmp82.intValue() != 0);
                        _tmp82 = _cursor.isNull(_cursorIndexOfIsShipping) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsShipping));
                        memberGetMember.isShipping = _tmp82 == null ? null : Boolean.valueOf(_tmp82.intValue() != 0);
                        _tmp82 = _cursor.isNull(_cursorIndexOfIsCustom) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsCustom));
                        memberGetMember.isCustom = _tmp82 == null ? null : Boolean.valueOf(_tmp82.intValue() != 0);
                        memberGetMember.type = _cursor.getString(_cursorIndexOfType2);
                        memberGetMember.minOrder = _cursor.isNull(_cursorIndexOfMinOrder) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfMinOrder));
                        memberGetMember.applyTo = _cursor.getString(_cursorIndexOfApplyTo);
                        String _tmp = _cursor.getString(_cursorIndexOfApplyToJson);
                        // The stored JSON text is converted through DatabaseConverters. A null
                        // column passes null into the converter, since getString returns null for
                        // SQL null.
                        memberGetMember.applyToJson = DatabaseConverters.fromJson(_tmp);
                        _tmp82 = _cursor.isNull(_cursorIndexOfApplied) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfApplied));
                        memberGetMember.applied = _tmp82 == null ? null : Boolean.valueOf(_tmp82.intValue() != 0);
                    }
                    Voucher voucher = null;
                    // The voucher is built under the same rule: it is created if any of its
                    // fifteen columns is non-null.
                    if (!_cursor.isNull(_cursorIndexOfUID4) || !_cursor.isNull(_cursorIndexOfId6) || !_cursor.isNull(_cursorIndexOfCode2) || !_cursor.isNull(_cursorIndexOfDescription4) || !_cursor.isNull(_cursorIndexOfValue2) || !_cursor.isNull(_cursorIndexOfValueText2) || !_cursor.isNull(_cursorIndexOfIsFixed2) || !_cursor.isNull(_cursorIndexOfIsPercent2) || !_cursor.isNull(_cursorIndexOfIsShipping2) || !_cursor.isNull(_cursorIndexOfIsCustom2) || !_cursor.isNull(_cursorIndexOfType3) || !_cursor.isNull(_cursorIndexOfMinOrder2) || !_cursor.isNull(_cursorIndexOfApplyTo2) || !_cursor.isNull(_cursorIndexOfApplyToJson2) || !_cursor.isNull(_cursorIndexOfApplied2)) {
                        voucher = new Voucher((byte) 0);
                        voucher.uid = _cursor.isNull(_cursorIndexOfUID4) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUID4));
                        voucher.id = _cursor.isNull(_cursorIndexOfId6) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId6));
                        voucher.code = _cursor.getString(_cursorIndexOfCode2);
                        voucher.description = _cursor.getString(_cursorIndexOfDescription4);
                        voucher.value = _cursor.isNull(_cursorIndexOfValue2) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfValue2));
                        voucher.valueText = _cursor.getString(_cursorIndexOfValueText2);
                        Integer _tmp92 = _cursor.isNull(_cursorIndexOfIsFixed2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsFixed2));
                        // This follows the same three-state conversion as the member-get-member
                        // flags, with _tmp92 reused in the same read-then-assign order.
                        voucher.isFixed = _tmp92 == null ? null : Boolean.valueOf(_tmp92.intValue() != 0);
                        _tmp92 = _cursor.isNull(_cursorIndexOfIsPercent2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsPercent2));
                        voucher.isPercent = _tmp92 == null ? null : Boolean.valueOf(_tmp92.intValue() != 0);
                        _tmp92 = _cursor.isNull(_cursorIndexOfIsShipping2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsShipping2));
                        voucher.isShipping = _tmp92 == null ? null : Boolean.valueOf(_tmp92.intValue() != 0);
                        _tmp92 = _cursor.isNull(_cursorIndexOfIsCustom2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsCustom2));
                        voucher.isCustom = _tmp92 == null ? null : Boolean.valueOf(_tmp92.intValue() != 0);
                        voucher.type = _cursor.getString(_cursorIndexOfType3);
                        voucher.minOrder = _cursor.isNull(_cursorIndexOfMinOrder2) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfMinOrder2));
                        voucher.applyTo = _cursor.getString(_cursorIndexOfApplyTo2);
                        String _tmp2 = _cursor.getString(_cursorIndexOfApplyToJson2);
                        // This is the same conversion as 253, applied to the voucher's own
                        // apply_to_json column.
                        voucher.applyToJson = DatabaseConverters.fromJson(_tmp2);
                        _tmp92 = _cursor.isNull(_cursorIndexOfApplied2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfApplied2));
                        voucher.applied = _tmp92 == null ? null : Boolean.valueOf(_tmp92.intValue() != 0);
                    }
                    order = new Order();
                    order.id = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                    order.status = _cursor.getString(_cursorIndexOfStatus);
                    order.storesId = _cursor.isNull(_cursorIndexOfStoresId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStoresId));
                    order.statusReason = _cursor.getString(_cursorIndexOfStatusReason);
                    order.created = _cursor.getString(_cursorIndexOfCreated);
                    order.approvedTime = _cursor.getString(_cursorIndexOfApprovedTime);
                    order.subtotal = _cursor.isNull(_cursorIndexOfSubtotal) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfSubtotal));
                    order.deliveryFee = _cursor.isNull(_cursorIndexOfDeliveryFee) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfDeliveryFee));
                    order.deliveryFeeString = _cursor.getString(_cursorIndexOfDeliveryFeeString);
                    order.discount = _cursor.isNull(_cursorIndexOfDiscount) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfDiscount));
                    order.discountString = _cursor.getString(_cursorIndexOfDiscountString);
                    order.total = _cursor.isNull(_cursorIndexOfTotal) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTotal));
                    order.registeredDocument = _cursor.getString(_cursorIndexOfRegisteredDocument);
                    order.notes = _cursor.getString(_cursorIndexOfNotes);
                    order.scheduledDate = _cursor.getString(_cursorIndexOfScheduledDate);
                    // orderNumber is an Integer, while the id columns are Longs.
                    order.orderNumber = _cursor.isNull(_cursorIndexOfOrderNumber) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOrderNumber));
                    order.payment = _cursor.getString(_cursorIndexOfPayment);
                    Integer _tmpCanBeRepeated = _cursor.isNull(_cursorIndexOfCanBeRepeated) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanBeRepeated));
                    // canBeRepeated uses the same rule: null stays null, 0 gives false, and
                    // anything else gives true.
                    order.canBeRepeated = _tmpCanBeRepeated != null ? Boolean.valueOf(_tmpCanBeRepeated.intValue() != 0) : null;
                    // The address can be null here when all of its columns were null (see 154).
                    order.address = address;
                    // The loyalty program, member-get-member voucher and voucher are stored
                    // through setters, while the other fields are assigned directly. Any logic in
                    // those setters runs here.
                    order.setLoyaltyProgram(loyaltyProgram);
                    order.setMemberGetMember(memberGetMember);
                    order.setVoucher(voucher);
                }
                // The result object is created whenever a row exists, even if the order inside it
                // turned out null.
                _result = new OrderWithItems('\0');
                // Items are attached only when the order id column is non-null. A row whose other
                // columns are filled but whose id is null gives a result with an order and no item
                // list set. When the whole row is null, the result has neither an order nor items.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    Long _tmpOrderId = _cursor.getLong(_cursorIndexOfId);
                    // The map is keyed by order id. It is created fresh on every compute and only
                    // one row is read, so this lookup always misses and a new list is created. The
                    // get-or-put shape keeps a single list per id if several rows share an id.
                    ArrayList _itemList = (ArrayList) _collectionItems.get(_tmpOrderId);
                    if (_itemList == null) {
                        _itemList = new ArrayList();
                        _collectionItems.put(_tmpOrderId, _itemList);
                    }
                    _result.setItems(_itemList);
                }
                // The order is set after the items, and it may be null.
                _result.setOrder(order);
            }
            // This runs after the cursor has been read, and it runs even when no row came back, in
            // which case the map is empty. The list given to the result at 315 is the same object
            // stored in the map, so any items this call adds to that list become visible through
            // the result. Replacing the map entry with a new list here would leave the result with
            // an empty list.
            this.orderDao.__fetchRelationshipitemAscomDeliveryDiretoModelEntityItem(_collectionItems);
            // The returned value is either null when there is no row, or a result whose item lists
            // were filled by the call at 319.
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Releasing the query returns it to Room's statement pool. This depends on garbage collection
     * running finalize, so the release time is not fixed.
     */
    @Override
    protected void finalize() {
        this.query.release();
    }
}
