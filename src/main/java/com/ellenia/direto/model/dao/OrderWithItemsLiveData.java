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
import java.util.List;
import java.util.Set;

/**
 * Live list of orders with their items, rebuilt from the query each time one of the observed
 * tables changes.
 */
class OrderWithItemsLiveData extends ComputableLiveData<List<OrderWithItems>> {
    final OrderDao_Impl orderDao;
    final RoomSQLiteQuery query;
    private InvalidationTracker.Observer observer;

    /**
     * Keeps the DAO and the query so that every recompute runs the same query again.
     */
    OrderWithItemsLiveData(
            final OrderDao_Impl orderDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.orderDao = orderDao;
        query = roomSQLiteQuery;
    }

    @Override
    public final List<OrderWithItems> compute() {
        // Every call runs the query again and builds a new list; nothing is cached between calls.
        return loadOrdersWithItems();
    }

    private List<OrderWithItems> loadOrdersWithItems() {
        // The observer is created only on the first compute, so later recomputes do not create a
        // second one.
        if (observer == null) {
            observer =
                    new InvalidationTracker.Observer("item", "option", "property", "orders") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Invalidating only flags the data; the reload happens in a later call
                            // to compute.
                            invalidate();
                        }
                    };
            // Runs once, together with creating the observer above.
            orderDao.database.c.a(observer);
        }
        // Each compute opens a new cursor, and the finally block below closes it.
        Cursor cursor = orderDao.database.a(query);
        try {
            // Maps each order id to the list that will hold its items. The same list objects are
            // handed to the results, so filling them after the loop also fills the results.
            ArrayMap _collectionItems = new ArrayMap();
            // getColumnIndexOrThrow throws if the query does not return this column, so every
            // column named here must be selected, or the load fails before any row is read.
            final int _cursorIndexOfOrderId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfStatusString = cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfStoreId = cursor.getColumnIndexOrThrow("stores_id");
            final int _cursorIndexOfStatusReason = cursor.getColumnIndexOrThrow("status_reason");
            final int _cursorIndexOfCreatedString = cursor.getColumnIndexOrThrow("created");
            final int _cursorIndexOfApprovedTimeString = cursor.getColumnIndexOrThrow("approved_time");
            final int _cursorIndexOfSubtotal = cursor.getColumnIndexOrThrow("subtotal");
            final int _cursorIndexOfDeliveryFeeDouble = cursor.getColumnIndexOrThrow("delivery_fee");
            final int _cursorIndexOfDeliveryFeeString = cursor.getColumnIndexOrThrow("delivery_fee_string");
            final int _cursorIndexOfDiscountDouble = cursor.getColumnIndexOrThrow("discount");
            final int _cursorIndexOfDiscountString = cursor.getColumnIndexOrThrow("discount_string");
            final int _cursorIndexOfTotal = cursor.getColumnIndexOrThrow("total");
            final int _cursorIndexOfRegisteredDocument = cursor.getColumnIndexOrThrow("registered_document");
            final int _cursorIndexOfNotes = cursor.getColumnIndexOrThrow("notes");
            final int _cursorIndexOfScheduleDateString = cursor.getColumnIndexOrThrow("scheduled_date");
            final int _cursorIndexOfOrderNumber = cursor.getColumnIndexOrThrow("order_number");
            final int _cursorIndexOfPayment = cursor.getColumnIndexOrThrow("payment");
            final int _cursorIndexOfCanBeRepeated = cursor.getColumnIndexOrThrow("can_be_repeated");
            // The _address_ prefix marks the columns of the embedded address; its user address and
            // delivery fee add a second prefix under it.
            final int _cursorIndexOfUid = cursor.getColumnIndexOrThrow("_address_uid");
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("_address_id");
            final int _cursorIndexOfStreet = cursor.getColumnIndexOrThrow("_address_street");
            final int _cursorIndexOfZipCode = cursor.getColumnIndexOrThrow("_address_zipcode");
            final int _cursorIndexOfZipCode_ = cursor.getColumnIndexOrThrow("_address_zip_code");
            final int _cursorIndexOfNumber = cursor.getColumnIndexOrThrow("_address_number");
            final int _cursorIndexOfComplement = cursor.getColumnIndexOrThrow("_address_complement");
            final int _cursorIndexOfCity = cursor.getColumnIndexOrThrow("_address_city");
            final int _cursorIndexOfState = cursor.getColumnIndexOrThrow("_address_state");
            final int _cursorIndexOfNeighborhood = cursor.getColumnIndexOrThrow("_address_neighborhood");
            final int _cursorIndexOfLat = cursor.getColumnIndexOrThrow("_address_lat");
            final int _cursorIndexOfLng = cursor.getColumnIndexOrThrow("_address_lng");
            final int _cursorIndexOfGeoLat = cursor.getColumnIndexOrThrow("_address_geo_lat");
            final int _cursorIndexOfGeoLng = cursor.getColumnIndexOrThrow("_address_geo_lng");
            final int _cursorIndexOfIsTakeOut = cursor.getColumnIndexOrThrow("_address_is_takeout");
            final int _cursorIndexOfSimpleFormattedAddress = cursor.getColumnIndexOrThrow("_address_simple_formatted_address");
            final int _cursorIndexOfAvailabilityArea = cursor.getColumnIndexOrThrow("_address_availability_area");
            final int _cursorIndexOfSelectedAtStore = cursor.getColumnIndexOrThrow("_address__selected_at_store");
            final int _cursorIndexOfTimestamp = cursor.getColumnIndexOrThrow("_address_timestamp");
            final int _cursorIndexOfUid_1 = cursor.getColumnIndexOrThrow("_address__user_address_uid");
            final int _cursorIndexOfId_1 = cursor.getColumnIndexOrThrow("_address__user_address_id");
            final int _cursorIndexOfUsersID = cursor.getColumnIndexOrThrow("_address__user_address_users_id");
            final int _cursorIndexOfStoreID = cursor.getColumnIndexOrThrow("_address__user_address_stores_id");
            final int _cursorIndexOfAddressID = cursor.getColumnIndexOrThrow("_address__user_address_addresses_id");
            final int _cursorIndexOfDescription = cursor.getColumnIndexOrThrow("_address__user_address_description");
            final int _cursorIndexOfId_2 = cursor.getColumnIndexOrThrow("_address__delivery_fee_id");
            final int _cursorIndexOfPrice = cursor.getColumnIndexOrThrow("_address__delivery_fee_price");
            final int _cursorIndexOfPricePercent = cursor.getColumnIndexOrThrow("_address__delivery_fee_price_percent");
            final int _cursorIndexOfPriceType = cursor.getColumnIndexOrThrow("_address__delivery_fee_price_type");
            final int _cursorIndexOfMinPrice = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_price");
            final int _cursorIndexOfMaxPrice = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_price");
            final int _cursorIndexOfPriceRadiusMin = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_radius");
            final int _cursorIndexOfPriceRadiusMax = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_radius");
            final int _cursorIndexOfPriceMinWaitingTime = cursor.getColumnIndexOrThrow("_address__delivery_fee_min_waiting_time");
            final int _cursorIndexOfPriceMaxWaitingTime = cursor.getColumnIndexOrThrow("_address__delivery_fee_max_waiting_time");
            final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("_address__delivery_fee_name");
            final int _cursorIndexOfPolygon = cursor.getColumnIndexOrThrow("_address__delivery_fee_polygon");
            final int _cursorIndexOfStoreId_1 = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_id");
            final int _cursorIndexOfStoreLat = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lat");
            final int _cursorIndexOfStoreLng = cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lng");
            final int _cursorIndexOfFormattedPrice = cursor.getColumnIndexOrThrow("_address__delivery_fee_formatted_price");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("_address__delivery_fee_type");
            final int _cursorIndexOfCenterLat = cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lat");
            final int _cursorIndexOfCenterLng = cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lng");
            final int _cursorIndexOfRadius = cursor.getColumnIndexOrThrow("_address__delivery_fee_radius");
            final int _cursorIndexOfDynamicPriceValue = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_value");
            final int _cursorIndexOfStartTime = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_start");
            final int _cursorIndexOfEndTime = cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_end");
            // Columns for the embedded loyalty program, then member-get-member, then voucher. Each
            // group is read only when at least one of its columns is non-null.
            final int _cursorIndexOfBenefitType = cursor.getColumnIndexOrThrow("_loyaltyprogram_benefit_type");
            final int _cursorIndexOfBaseCountType = cursor.getColumnIndexOrThrow("_loyaltyprogram_base_count_type");
            final int _cursorIndexOfBenefitValue = cursor.getColumnIndexOrThrow("_loyaltyprogram_benefit_value");
            final int _cursorIndexOfBaseCount = cursor.getColumnIndexOrThrow("_loyaltyprogram_value_base_count");
            final int _cursorIndexOfMsgDescription = cursor.getColumnIndexOrThrow("_loyaltyprogram_description");
            final int _cursorIndexOfValueString = cursor.getColumnIndexOrThrow("_loyaltyprogram_status");
            final int _cursorIndexOfId_3 = cursor.getColumnIndexOrThrow("_member_get_member_uid");
            final int _cursorIndexOfId_4 = cursor.getColumnIndexOrThrow("_member_get_member_id");
            final int _cursorIndexOfCode = cursor.getColumnIndexOrThrow("_member_get_member_code");
            final int _cursorIndexOfDescription_1 = cursor.getColumnIndexOrThrow("_member_get_member_description");
            final int _cursorIndexOfValue = cursor.getColumnIndexOrThrow("_member_get_member_value");
            final int _cursorIndexOfValueText = cursor.getColumnIndexOrThrow("_member_get_member_value_text");
            final int _cursorIndexOfIsFixed = cursor.getColumnIndexOrThrow("_member_get_member_is_fixed");
            final int _cursorIndexOfIsPercent = cursor.getColumnIndexOrThrow("_member_get_member_is_percent");
            final int _cursorIndexOfIsShipping = cursor.getColumnIndexOrThrow("_member_get_member_is_shipping");
            final int _cursorIndexOfIsCustom = cursor.getColumnIndexOrThrow("_member_get_member_is_custom");
            final int _cursorIndexOfType_1 = cursor.getColumnIndexOrThrow("_member_get_member_type");
            final int _cursorIndexOfMinOrder = cursor.getColumnIndexOrThrow("_member_get_member_min_order");
            final int _cursorIndexOfApplyTo = cursor.getColumnIndexOrThrow("_member_get_member_apply_to");
            final int _cursorIndexOfApplyToJson = cursor.getColumnIndexOrThrow("_member_get_member_apply_to_json");
            final int _cursorIndexOfApplied = cursor.getColumnIndexOrThrow("_member_get_member_applied");
            final int _cursorIndexOfUid_2 = cursor.getColumnIndexOrThrow("_voucher_uid");
            final int _cursorIndexOfId_5 = cursor.getColumnIndexOrThrow("_voucher_id");
            final int _cursorIndexOfCode_1 = cursor.getColumnIndexOrThrow("_voucher_code");
            final int _cursorIndexOfDescription_2 = cursor.getColumnIndexOrThrow("_voucher_description");
            final int _cursorIndexOfValue_1 = cursor.getColumnIndexOrThrow("_voucher_value");
            final int _cursorIndexOfValueText_1 = cursor.getColumnIndexOrThrow("_voucher_value_text");
            final int _cursorIndexOfIsFixed_1 = cursor.getColumnIndexOrThrow("_voucher_is_fixed");
            final int _cursorIndexOfIsPercent_1 = cursor.getColumnIndexOrThrow("_voucher_is_percent");
            final int _cursorIndexOfIsShipping_1 = cursor.getColumnIndexOrThrow("_voucher_is_shipping");
            final int _cursorIndexOfIsCustom_1 = cursor.getColumnIndexOrThrow("_voucher_is_custom");
            final int _cursorIndexOfType_2 = cursor.getColumnIndexOrThrow("_voucher_type");
            final int _cursorIndexOfMinOrder_1 = cursor.getColumnIndexOrThrow("_voucher_min_order");
            final int _cursorIndexOfApplyTo_1 = cursor.getColumnIndexOrThrow("_voucher_apply_to");
            final int _cursorIndexOfApplyToJson_1 = cursor.getColumnIndexOrThrow("_voucher_apply_to_json");
            final int _cursorIndexOfApplied_1 = cursor.getColumnIndexOrThrow("_voucher_applied");
            // Sized from the row count, because each row adds exactly one result, even when its
            // order is null.
            final List<OrderWithItems> _result = new ArrayList<OrderWithItems>(cursor.getCount());
            while (cursor.moveToNext()) {
                final OrderWithItems _item;
                final Order order;
                // An embedded object stays null when every one of its columns is null.
                if (!(cursor.isNull(_cursorIndexOfOrderId) && cursor.isNull(_cursorIndexOfStatusString) && cursor.isNull(_cursorIndexOfStoreId) && cursor.isNull(_cursorIndexOfStatusReason) && cursor.isNull(_cursorIndexOfCreatedString) && cursor.isNull(_cursorIndexOfApprovedTimeString) && cursor.isNull(_cursorIndexOfSubtotal) && cursor.isNull(_cursorIndexOfDeliveryFeeDouble) && cursor.isNull(_cursorIndexOfDeliveryFeeString) && cursor.isNull(_cursorIndexOfDiscountDouble) && cursor.isNull(_cursorIndexOfDiscountString) && cursor.isNull(_cursorIndexOfTotal) && cursor.isNull(_cursorIndexOfRegisteredDocument) && cursor.isNull(_cursorIndexOfNotes) && cursor.isNull(_cursorIndexOfScheduleDateString) && cursor.isNull(_cursorIndexOfOrderNumber) && cursor.isNull(_cursorIndexOfPayment) && cursor.isNull(_cursorIndexOfCanBeRepeated) && cursor.isNull(_cursorIndexOfUid) && cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfStreet) && cursor.isNull(_cursorIndexOfZipCode) && cursor.isNull(_cursorIndexOfZipCode_) && cursor.isNull(_cursorIndexOfNumber) && cursor.isNull(_cursorIndexOfComplement) && cursor.isNull(_cursorIndexOfCity) && cursor.isNull(_cursorIndexOfState) && cursor.isNull(_cursorIndexOfNeighborhood) && cursor.isNull(_cursorIndexOfLat) && cursor.isNull(_cursorIndexOfLng) && cursor.isNull(_cursorIndexOfGeoLat) && cursor.isNull(_cursorIndexOfGeoLng) && cursor.isNull(_cursorIndexOfIsTakeOut) && cursor.isNull(_cursorIndexOfSimpleFormattedAddress) && cursor.isNull(_cursorIndexOfAvailabilityArea) && cursor.isNull(_cursorIndexOfSelectedAtStore) && cursor.isNull(_cursorIndexOfTimestamp) && cursor.isNull(_cursorIndexOfUid_1) && cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfUsersID) && cursor.isNull(_cursorIndexOfStoreID) && cursor.isNull(_cursorIndexOfAddressID) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfPrice) && cursor.isNull(_cursorIndexOfPricePercent) && cursor.isNull(_cursorIndexOfPriceType) && cursor.isNull(_cursorIndexOfMinPrice) && cursor.isNull(_cursorIndexOfMaxPrice) && cursor.isNull(_cursorIndexOfPriceRadiusMin) && cursor.isNull(_cursorIndexOfPriceRadiusMax) && cursor.isNull(_cursorIndexOfPriceMinWaitingTime) && cursor.isNull(_cursorIndexOfPriceMaxWaitingTime) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfPolygon) && cursor.isNull(_cursorIndexOfStoreId_1) && cursor.isNull(_cursorIndexOfStoreLat) && cursor.isNull(_cursorIndexOfStoreLng) && cursor.isNull(_cursorIndexOfFormattedPrice) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfCenterLat) && cursor.isNull(_cursorIndexOfCenterLng) && cursor.isNull(_cursorIndexOfRadius) && cursor.isNull(_cursorIndexOfDynamicPriceValue) && cursor.isNull(_cursorIndexOfStartTime) && cursor.isNull(_cursorIndexOfEndTime) && cursor.isNull(_cursorIndexOfBenefitType) && cursor.isNull(_cursorIndexOfBaseCountType) && cursor.isNull(_cursorIndexOfBenefitValue) && cursor.isNull(_cursorIndexOfBaseCount) && cursor.isNull(_cursorIndexOfMsgDescription) && cursor.isNull(_cursorIndexOfValueString) && cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfId_4) && cursor.isNull(_cursorIndexOfCode) && cursor.isNull(_cursorIndexOfDescription_1) && cursor.isNull(_cursorIndexOfValue) && cursor.isNull(_cursorIndexOfValueText) && cursor.isNull(_cursorIndexOfIsFixed) && cursor.isNull(_cursorIndexOfIsPercent) && cursor.isNull(_cursorIndexOfIsShipping) && cursor.isNull(_cursorIndexOfIsCustom) && cursor.isNull(_cursorIndexOfType_1) && cursor.isNull(_cursorIndexOfMinOrder) && cursor.isNull(_cursorIndexOfApplyTo) && cursor.isNull(_cursorIndexOfApplyToJson) && cursor.isNull(_cursorIndexOfApplied) && cursor.isNull(_cursorIndexOfUid_2) && cursor.isNull(_cursorIndexOfId_5) && cursor.isNull(_cursorIndexOfCode_1) && cursor.isNull(_cursorIndexOfDescription_2) && cursor.isNull(_cursorIndexOfValue_1) && cursor.isNull(_cursorIndexOfValueText_1) && cursor.isNull(_cursorIndexOfIsFixed_1) && cursor.isNull(_cursorIndexOfIsPercent_1) && cursor.isNull(_cursorIndexOfIsShipping_1) && cursor.isNull(_cursorIndexOfIsCustom_1) && cursor.isNull(_cursorIndexOfType_2) && cursor.isNull(_cursorIndexOfMinOrder_1) && cursor.isNull(_cursorIndexOfApplyTo_1) && cursor.isNull(_cursorIndexOfApplyToJson_1) && cursor.isNull(_cursorIndexOfApplied_1))) {
                    // The order is null only if every column is null, including those of the
                    // address, the loyalty program and both vouchers.
                    final Address _tmpAddress;
                    // The address is null only if all of its own, user-address and delivery-fee
                    // columns are null. A fee by itself is enough to create an Address.
                    if (!(cursor.isNull(_cursorIndexOfUid) && cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfStreet) && cursor.isNull(_cursorIndexOfZipCode) && cursor.isNull(_cursorIndexOfZipCode_) && cursor.isNull(_cursorIndexOfNumber) && cursor.isNull(_cursorIndexOfComplement) && cursor.isNull(_cursorIndexOfCity) && cursor.isNull(_cursorIndexOfState) && cursor.isNull(_cursorIndexOfNeighborhood) && cursor.isNull(_cursorIndexOfLat) && cursor.isNull(_cursorIndexOfLng) && cursor.isNull(_cursorIndexOfGeoLat) && cursor.isNull(_cursorIndexOfGeoLng) && cursor.isNull(_cursorIndexOfIsTakeOut) && cursor.isNull(_cursorIndexOfSimpleFormattedAddress) && cursor.isNull(_cursorIndexOfAvailabilityArea) && cursor.isNull(_cursorIndexOfSelectedAtStore) && cursor.isNull(_cursorIndexOfTimestamp) && cursor.isNull(_cursorIndexOfUid_1) && cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfUsersID) && cursor.isNull(_cursorIndexOfStoreID) && cursor.isNull(_cursorIndexOfAddressID) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfPrice) && cursor.isNull(_cursorIndexOfPricePercent) && cursor.isNull(_cursorIndexOfPriceType) && cursor.isNull(_cursorIndexOfMinPrice) && cursor.isNull(_cursorIndexOfMaxPrice) && cursor.isNull(_cursorIndexOfPriceRadiusMin) && cursor.isNull(_cursorIndexOfPriceRadiusMax) && cursor.isNull(_cursorIndexOfPriceMinWaitingTime) && cursor.isNull(_cursorIndexOfPriceMaxWaitingTime) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfPolygon) && cursor.isNull(_cursorIndexOfStoreId_1) && cursor.isNull(_cursorIndexOfStoreLat) && cursor.isNull(_cursorIndexOfStoreLng) && cursor.isNull(_cursorIndexOfFormattedPrice) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfCenterLat) && cursor.isNull(_cursorIndexOfCenterLng) && cursor.isNull(_cursorIndexOfRadius) && cursor.isNull(_cursorIndexOfDynamicPriceValue) && cursor.isNull(_cursorIndexOfStartTime) && cursor.isNull(_cursorIndexOfEndTime))) {
                        final UserAddress _tmpUserAddress;
                        // The user address is built only when one of its six columns is set;
                        // otherwise the address holds null for it.
                        if (!(cursor.isNull(_cursorIndexOfUid_1) && cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfUsersID) && cursor.isNull(_cursorIndexOfStoreID) && cursor.isNull(_cursorIndexOfAddressID) && cursor.isNull(_cursorIndexOfDescription))) {
                            final Long _tmpUid_1;
                            if (cursor.isNull(_cursorIndexOfUid_1)) {
                                _tmpUid_1 = null;
                            } else {
                                _tmpUid_1 = cursor.getLong(_cursorIndexOfUid_1);
                            }
                            final Long _tmpId_1;
                            if (cursor.isNull(_cursorIndexOfId_1)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = cursor.getLong(_cursorIndexOfId_1);
                            }
                            final Long _tmpUsersID;
                            if (cursor.isNull(_cursorIndexOfUsersID)) {
                                _tmpUsersID = null;
                            } else {
                                _tmpUsersID = cursor.getLong(_cursorIndexOfUsersID);
                            }
                            final Long _tmpStoreID;
                            if (cursor.isNull(_cursorIndexOfStoreID)) {
                                _tmpStoreID = null;
                            } else {
                                _tmpStoreID = cursor.getLong(_cursorIndexOfStoreID);
                            }
                            final Long _tmpAddressID;
                            if (cursor.isNull(_cursorIndexOfAddressID)) {
                                _tmpAddressID = null;
                            } else {
                                _tmpAddressID = cursor.getLong(_cursorIndexOfAddressID);
                            }
                            final String _tmpDescription;
                            // getString gives null for a null column here, so string fields need
                            // no isNull check.
                            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                            _tmpUserAddress = new UserAddress(_tmpUid_1, _tmpId_1, _tmpUsersID, _tmpStoreID, _tmpAddressID, _tmpDescription);
                        } else {
                            _tmpUserAddress = null;
                        }
                        final DeliveryFee _tmpDeliveryFee;
                        // The delivery fee is built only when at least one of its columns is set;
                        // a fee with every field null is stored as null.
                        if (!(cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfPrice) && cursor.isNull(_cursorIndexOfPricePercent) && cursor.isNull(_cursorIndexOfPriceType) && cursor.isNull(_cursorIndexOfMinPrice) && cursor.isNull(_cursorIndexOfMaxPrice) && cursor.isNull(_cursorIndexOfPriceRadiusMin) && cursor.isNull(_cursorIndexOfPriceRadiusMax) && cursor.isNull(_cursorIndexOfPriceMinWaitingTime) && cursor.isNull(_cursorIndexOfPriceMaxWaitingTime) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfPolygon) && cursor.isNull(_cursorIndexOfStoreId_1) && cursor.isNull(_cursorIndexOfStoreLat) && cursor.isNull(_cursorIndexOfStoreLng) && cursor.isNull(_cursorIndexOfFormattedPrice) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfCenterLat) && cursor.isNull(_cursorIndexOfCenterLng) && cursor.isNull(_cursorIndexOfRadius) && cursor.isNull(_cursorIndexOfDynamicPriceValue) && cursor.isNull(_cursorIndexOfStartTime) && cursor.isNull(_cursorIndexOfEndTime))) {
                            _tmpDeliveryFee = new DeliveryFee();
                            final Long _tmpId_2;
                            if (cursor.isNull(_cursorIndexOfId_2)) {
                                _tmpId_2 = null;
                            } else {
                                _tmpId_2 = cursor.getLong(_cursorIndexOfId_2);
                            }
                            _tmpDeliveryFee.id = _tmpId_2;
                            final Double _tmpPrice;
                            if (cursor.isNull(_cursorIndexOfPrice)) {
                                _tmpPrice = null;
                            } else {
                                _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
                            }
                            _tmpDeliveryFee.price = _tmpPrice;
                            final Double _tmpPricePercent;
                            if (cursor.isNull(_cursorIndexOfPricePercent)) {
                                _tmpPricePercent = null;
                            } else {
                                _tmpPricePercent = cursor.getDouble(_cursorIndexOfPricePercent);
                            }
                            _tmpDeliveryFee.pricePercent = _tmpPricePercent;
                            final String _tmpPriceType;
                            // The price type is read as text, with no conversion.
                            _tmpPriceType = cursor.getString(_cursorIndexOfPriceType);
                            _tmpDeliveryFee.priceType = _tmpPriceType;
                            final Double _tmpMinPrice;
                            if (cursor.isNull(_cursorIndexOfMinPrice)) {
                                _tmpMinPrice = null;
                            } else {
                                _tmpMinPrice = cursor.getDouble(_cursorIndexOfMinPrice);
                            }
                            _tmpDeliveryFee.minPrice = _tmpMinPrice;
                            final Double _tmpMaxPrice;
                            if (cursor.isNull(_cursorIndexOfMaxPrice)) {
                                _tmpMaxPrice = null;
                            } else {
                                _tmpMaxPrice = cursor.getDouble(_cursorIndexOfMaxPrice);
                            }
                            _tmpDeliveryFee.maxPrice = _tmpMaxPrice;
                            final Integer _tmpPriceRadiusMin;
                            if (cursor.isNull(_cursorIndexOfPriceRadiusMin)) {
                                _tmpPriceRadiusMin = null;
                            } else {
                                _tmpPriceRadiusMin = cursor.getInt(_cursorIndexOfPriceRadiusMin);
                            }
                            _tmpDeliveryFee.priceRadiusMin = _tmpPriceRadiusMin;
                            final Integer _tmpPriceRadiusMax;
                            if (cursor.isNull(_cursorIndexOfPriceRadiusMax)) {
                                _tmpPriceRadiusMax = null;
                            } else {
                                _tmpPriceRadiusMax = cursor.getInt(_cursorIndexOfPriceRadiusMax);
                            }
                            _tmpDeliveryFee.priceRadiusMax = _tmpPriceRadiusMax;
                            final Integer _tmpPriceMinWaitingTime;
                            if (cursor.isNull(_cursorIndexOfPriceMinWaitingTime)) {
                                _tmpPriceMinWaitingTime = null;
                            } else {
                                _tmpPriceMinWaitingTime = cursor.getInt(_cursorIndexOfPriceMinWaitingTime);
                            }
                            _tmpDeliveryFee.priceMinWaitingTime = _tmpPriceMinWaitingTime;
                            final Integer _tmpPriceMaxWaitingTime;
                            if (cursor.isNull(_cursorIndexOfPriceMaxWaitingTime)) {
                                _tmpPriceMaxWaitingTime = null;
                            } else {
                                _tmpPriceMaxWaitingTime = cursor.getInt(_cursorIndexOfPriceMaxWaitingTime);
                            }
                            _tmpDeliveryFee.priceMaxWaitingTime = _tmpPriceMaxWaitingTime;
                            final String _tmpName;
                            _tmpName = cursor.getString(_cursorIndexOfName);
                            _tmpDeliveryFee.name = _tmpName;
                            final String _tmpPolygon;
                            _tmpPolygon = cursor.getString(_cursorIndexOfPolygon);
                            _tmpDeliveryFee.polygon = _tmpPolygon;
                            final Long _tmpStoreId_1;
                            if (cursor.isNull(_cursorIndexOfStoreId_1)) {
                                _tmpStoreId_1 = null;
                            } else {
                                _tmpStoreId_1 = cursor.getLong(_cursorIndexOfStoreId_1);
                            }
                            _tmpDeliveryFee.storeId = _tmpStoreId_1;
                            final Double _tmpStoreLat;
                            if (cursor.isNull(_cursorIndexOfStoreLat)) {
                                _tmpStoreLat = null;
                            } else {
                                _tmpStoreLat = cursor.getDouble(_cursorIndexOfStoreLat);
                            }
                            _tmpDeliveryFee.storeLat = _tmpStoreLat;
                            final Double _tmpStoreLng;
                            if (cursor.isNull(_cursorIndexOfStoreLng)) {
                                _tmpStoreLng = null;
                            } else {
                                _tmpStoreLng = cursor.getDouble(_cursorIndexOfStoreLng);
                            }
                            _tmpDeliveryFee.storeLng = _tmpStoreLng;
                            final String _tmpFormattedPrice;
                            _tmpFormattedPrice = cursor.getString(_cursorIndexOfFormattedPrice);
                            _tmpDeliveryFee.formattedPrice = _tmpFormattedPrice;
                            final String _tmpType;
                            _tmpType = cursor.getString(_cursorIndexOfType);
                            _tmpDeliveryFee.type = _tmpType;
                            final Double _tmpCenterLat;
                            if (cursor.isNull(_cursorIndexOfCenterLat)) {
                                _tmpCenterLat = null;
                            } else {
                                _tmpCenterLat = cursor.getDouble(_cursorIndexOfCenterLat);
                            }
                            _tmpDeliveryFee.centerLat = _tmpCenterLat;
                            final Double _tmpCenterLng;
                            if (cursor.isNull(_cursorIndexOfCenterLng)) {
                                _tmpCenterLng = null;
                            } else {
                                _tmpCenterLng = cursor.getDouble(_cursorIndexOfCenterLng);
                            }
                            _tmpDeliveryFee.centerLng = _tmpCenterLng;
                            final Double _tmpRadius;
                            if (cursor.isNull(_cursorIndexOfRadius)) {
                                _tmpRadius = null;
                            } else {
                                _tmpRadius = cursor.getDouble(_cursorIndexOfRadius);
                            }
                            _tmpDeliveryFee.radius = _tmpRadius;
                            final Double _tmpDynamicPriceValue;
                            if (cursor.isNull(_cursorIndexOfDynamicPriceValue)) {
                                _tmpDynamicPriceValue = null;
                            } else {
                                _tmpDynamicPriceValue = cursor.getDouble(_cursorIndexOfDynamicPriceValue);
                            }
                            _tmpDeliveryFee.dynamicPriceValue = _tmpDynamicPriceValue;
                            final String _tmpStartTime;
                            _tmpStartTime = cursor.getString(_cursorIndexOfStartTime);
                            _tmpDeliveryFee.startTime = _tmpStartTime;
                            final String _tmpEndTime;
                            _tmpEndTime = cursor.getString(_cursorIndexOfEndTime);
                            _tmpDeliveryFee.endTime = _tmpEndTime;
                        } else {
                            _tmpDeliveryFee = null;
                        }
                        // The address is filled after its user address and delivery fee, because
                        // both are attached at the end.
                        _tmpAddress = new Address();
                        final Long _tmpUid;
                        if (cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = cursor.getLong(_cursorIndexOfUid);
                        }
                        _tmpAddress.uid = _tmpUid;
                        final Long _tmpId;
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = cursor.getLong(_cursorIndexOfId);
                        }
                        _tmpAddress.id = _tmpId;
                        final String _tmpStreet;
                        _tmpStreet = cursor.getString(_cursorIndexOfStreet);
                        _tmpAddress.street = _tmpStreet;
                        final String _tmpZipCode;
                        _tmpZipCode = cursor.getString(_cursorIndexOfZipCode);
                        _tmpAddress.zipCode = _tmpZipCode;
                        final String _tmpZipCode_;
                        _tmpZipCode_ = cursor.getString(_cursorIndexOfZipCode_);
                        _tmpAddress.zipCode_ = _tmpZipCode_;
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
                        final String _tmpLat;
                        _tmpLat = cursor.getString(_cursorIndexOfLat);
                        _tmpAddress.lat = _tmpLat;
                        final String _tmpLng;
                        _tmpLng = cursor.getString(_cursorIndexOfLng);
                        _tmpAddress.lng = _tmpLng;
                        final String _tmpGeo_lat;
                        _tmpGeo_lat = cursor.getString(_cursorIndexOfGeoLat);
                        _tmpAddress.geo_lat = _tmpGeo_lat;
                        final String _tmpGeo_lng;
                        _tmpGeo_lng = cursor.getString(_cursorIndexOfGeoLng);
                        _tmpAddress.geo_lng = _tmpGeo_lng;
                        final Integer _tmp_is_takeout;
                        // The takeout flag is kept as an Integer, not turned into a Boolean like
                        // the availability area below.
                        if (cursor.isNull(_cursorIndexOfIsTakeOut)) {
                            _tmp_is_takeout = null;
                        } else {
                            _tmp_is_takeout = cursor.getInt(_cursorIndexOfIsTakeOut);
                        }
                        _tmpAddress.is_takeout = _tmp_is_takeout;
                        final String _tmpSimple_formatted_address;
                        _tmpSimple_formatted_address = cursor.getString(_cursorIndexOfSimpleFormattedAddress);
                        _tmpAddress.simple_formatted_address = _tmpSimple_formatted_address;
                        final Integer _tmp_availability_area;
                        if (cursor.isNull(_cursorIndexOfAvailabilityArea)) {
                            _tmp_availability_area = null;
                        } else {
                            _tmp_availability_area = cursor.getInt(_cursorIndexOfAvailabilityArea);
                        }
                        Boolean _tmp;
                        // A stored integer becomes a three-state Boolean: null stays null, 0 gives
                        // false, and any other value, such as 1 or 2, gives true.
                        if (_tmp_availability_area == null) {
                            _tmp = null;
                        } else {
                            _tmp = _tmp_availability_area != 0;
                        }
                        _tmpAddress.availability_area = _tmp;
                        // Read as a primitive long with no isNull check, so this field never holds
                        // null.
                        final long _tmpSelectedAtStore;
                        _tmpSelectedAtStore = cursor.getLong(_cursorIndexOfSelectedAtStore);
                        _tmpAddress.selectedAtStore = _tmpSelectedAtStore;
                        final Long _tmpTimestamp;
                        if (cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmpTimestamp = null;
                        } else {
                            _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
                        }
                        _tmpAddress.timestamp = _tmpTimestamp;
                        _tmpAddress.userAddress = _tmpUserAddress;
                        _tmpAddress.deliveryFee = _tmpDeliveryFee;
                    } else {
                        _tmpAddress = null;
                    }
                    final LoyaltyProgram _tmpLoyaltyProgram;
                    // The loyalty program is built only when at least one of its six columns is
                    // set.
                    if (!(cursor.isNull(_cursorIndexOfBenefitType) && cursor.isNull(_cursorIndexOfBaseCountType) && cursor.isNull(_cursorIndexOfBenefitValue) && cursor.isNull(_cursorIndexOfBaseCount) && cursor.isNull(_cursorIndexOfMsgDescription) && cursor.isNull(_cursorIndexOfValueString))) {
                        final String _tmpBenefit_type;
                        _tmpBenefit_type = cursor.getString(_cursorIndexOfBenefitType);
                        final String _tmpBase_count_type;
                        _tmpBase_count_type = cursor.getString(_cursorIndexOfBaseCountType);
                        final String _tmpBenefit_value;
                        _tmpBenefit_value = cursor.getString(_cursorIndexOfBenefitValue);
                        // The base count is a nullable Double and is passed to the constructor as
                        // it is.
                        final Double _tmpBase_count;
                        if (cursor.isNull(_cursorIndexOfBaseCount)) {
                            _tmpBase_count = null;
                        } else {
                            _tmpBase_count = cursor.getDouble(_cursorIndexOfBaseCount);
                        }
                        final String _tmpMsg_description;
                        _tmpMsg_description = cursor.getString(_cursorIndexOfMsgDescription);
                        final String _tmpValue;
                        _tmpValue = cursor.getString(_cursorIndexOfValueString);
                        _tmpLoyaltyProgram = new LoyaltyProgram(_tmpBenefit_type, _tmpBase_count_type, _tmpBenefit_value, _tmpBase_count, _tmpMsg_description, _tmpValue);
                    } else {
                        _tmpLoyaltyProgram = null;
                    }
                    final Voucher _tmpMemberGetMember;
                    // Member-get-member uses the same Voucher type and field layout as the voucher
                    // block below; changes to one usually belong in both.
                    if (!(cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfId_4) && cursor.isNull(_cursorIndexOfCode) && cursor.isNull(_cursorIndexOfDescription_1) && cursor.isNull(_cursorIndexOfValue) && cursor.isNull(_cursorIndexOfValueText) && cursor.isNull(_cursorIndexOfIsFixed) && cursor.isNull(_cursorIndexOfIsPercent) && cursor.isNull(_cursorIndexOfIsShipping) && cursor.isNull(_cursorIndexOfIsCustom) && cursor.isNull(_cursorIndexOfType_1) && cursor.isNull(_cursorIndexOfMinOrder) && cursor.isNull(_cursorIndexOfApplyTo) && cursor.isNull(_cursorIndexOfApplyToJson) && cursor.isNull(_cursorIndexOfApplied))) {
                        _tmpMemberGetMember = new Voucher();
                        final Long _tmpId_3;
                        if (cursor.isNull(_cursorIndexOfId_3)) {
                            _tmpId_3 = null;
                        } else {
                            _tmpId_3 = cursor.getLong(_cursorIndexOfId_3);
                        }
                        // The _member_get_member_uid column fills id, and _member_get_member_id
                        // fills userId.
                        _tmpMemberGetMember.id = _tmpId_3;
                        final Long _tmpId_4;
                        if (cursor.isNull(_cursorIndexOfId_4)) {
                            _tmpId_4 = null;
                        } else {
                            _tmpId_4 = cursor.getLong(_cursorIndexOfId_4);
                        }
                        _tmpMemberGetMember.userId = _tmpId_4;
                        final String _tmpCode;
                        _tmpCode = cursor.getString(_cursorIndexOfCode);
                        _tmpMemberGetMember.code = _tmpCode;
                        final String _tmpDescription_1;
                        _tmpDescription_1 = cursor.getString(_cursorIndexOfDescription_1);
                        _tmpMemberGetMember.description = _tmpDescription_1;
                        final Double _tmpValue_1;
                        if (cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue_1 = null;
                        } else {
                            _tmpValue_1 = cursor.getDouble(_cursorIndexOfValue);
                        }
                        _tmpMemberGetMember.value = _tmpValue_1;
                        final String _tmpValueText;
                        _tmpValueText = cursor.getString(_cursorIndexOfValueText);
                        _tmpMemberGetMember.valueText = _tmpValueText;
                        final Integer _tmpIsFixed;
                        if (cursor.isNull(_cursorIndexOfIsFixed)) {
                            _tmpIsFixed = null;
                        } else {
                            _tmpIsFixed = cursor.getInt(_cursorIndexOfIsFixed);
                        }
                        final Boolean _tmpIsFixed_1;
                        // The same three-state rule applies to every flag: null stays null, 0
                        // gives false, and anything else gives true.
                        if (_tmpIsFixed == null) {
                            _tmpIsFixed_1 = null;
                        } else {
                            _tmpIsFixed_1 = _tmpIsFixed != 0;
                        }
                        _tmpMemberGetMember.isFixed = _tmpIsFixed_1;
                        final Integer _tmpIsPercent;
                        if (cursor.isNull(_cursorIndexOfIsPercent)) {
                            _tmpIsPercent = null;
                        } else {
                            _tmpIsPercent = cursor.getInt(_cursorIndexOfIsPercent);
                        }
                        final Boolean _tmpIsPercent_1;
                        if (_tmpIsPercent == null) {
                            _tmpIsPercent_1 = null;
                        } else {
                            _tmpIsPercent_1 = _tmpIsPercent != 0;
                        }
                        _tmpMemberGetMember.isPercent = _tmpIsPercent_1;
                        final Integer _tmpIsShipping;
                        if (cursor.isNull(_cursorIndexOfIsShipping)) {
                            _tmpIsShipping = null;
                        } else {
                            _tmpIsShipping = cursor.getInt(_cursorIndexOfIsShipping);
                        }
                        final Boolean _tmpIsShipping_1;
                        if (_tmpIsShipping == null) {
                            _tmpIsShipping_1 = null;
                        } else {
                            _tmpIsShipping_1 = _tmpIsShipping != 0;
                        }
                        _tmpMemberGetMember.isShipping = _tmpIsShipping_1;
                        final Integer _tmpIsCustom;
                        if (cursor.isNull(_cursorIndexOfIsCustom)) {
                            _tmpIsCustom = null;
                        } else {
                            _tmpIsCustom = cursor.getInt(_cursorIndexOfIsCustom);
                        }
                        final Boolean _tmpIsCustom_1;
                        if (_tmpIsCustom == null) {
                            _tmpIsCustom_1 = null;
                        } else {
                            _tmpIsCustom_1 = _tmpIsCustom != 0;
                        }
                        _tmpMemberGetMember.isCustom = _tmpIsCustom_1;
                        final String _tmpType_1;
                        _tmpType_1 = cursor.getString(_cursorIndexOfType_1);
                        _tmpMemberGetMember.type = _tmpType_1;
                        final Double _tmpMinOrder;
                        if (cursor.isNull(_cursorIndexOfMinOrder)) {
                            _tmpMinOrder = null;
                        } else {
                            _tmpMinOrder = cursor.getDouble(_cursorIndexOfMinOrder);
                        }
                        _tmpMemberGetMember.minOrder = _tmpMinOrder;
                        final String _tmpApplyTo;
                        _tmpApplyTo = cursor.getString(_cursorIndexOfApplyTo);
                        _tmpMemberGetMember.applyTo = _tmpApplyTo;
                        final String _tmp;
                        _tmp = cursor.getString(_cursorIndexOfApplyToJson);
                        final DatabaseConverters _converter = orderDao.databaseConverters;
                        // The apply-to text is turned into its object form through the static
                        // converter method.
                        _tmpMemberGetMember.applyToJson = DatabaseConverters.jsonToApplyTo(_tmp);
                        final Integer _tmpApplied;
                        if (cursor.isNull(_cursorIndexOfApplied)) {
                            _tmpApplied = null;
                        } else {
                            _tmpApplied = cursor.getInt(_cursorIndexOfApplied);
                        }
                        final Boolean _tmpApplied_1;
                        if (_tmpApplied == null) {
                            _tmpApplied_1 = null;
                        } else {
                            _tmpApplied_1 = _tmpApplied != 0;
                        }
                        _tmpMemberGetMember.isApplied = _tmpApplied_1;
                    } else {
                        _tmpMemberGetMember = null;
                    }
                    final Voucher _tmpVoucher;
                    // The voucher is built only when at least one of its fifteen columns is set.
                    if (!(cursor.isNull(_cursorIndexOfUid_2) && cursor.isNull(_cursorIndexOfId_5) && cursor.isNull(_cursorIndexOfCode_1) && cursor.isNull(_cursorIndexOfDescription_2) && cursor.isNull(_cursorIndexOfValue_1) && cursor.isNull(_cursorIndexOfValueText_1) && cursor.isNull(_cursorIndexOfIsFixed_1) && cursor.isNull(_cursorIndexOfIsPercent_1) && cursor.isNull(_cursorIndexOfIsShipping_1) && cursor.isNull(_cursorIndexOfIsCustom_1) && cursor.isNull(_cursorIndexOfType_2) && cursor.isNull(_cursorIndexOfMinOrder_1) && cursor.isNull(_cursorIndexOfApplyTo_1) && cursor.isNull(_cursorIndexOfApplyToJson_1) && cursor.isNull(_cursorIndexOfApplied_1))) {
                        _tmpVoucher = new Voucher();
                        final Long _tmpUid_2;
                        if (cursor.isNull(_cursorIndexOfUid_2)) {
                            _tmpUid_2 = null;
                        } else {
                            _tmpUid_2 = cursor.getLong(_cursorIndexOfUid_2);
                        }
                        // The _voucher_uid column fills id, and _voucher_id fills userId, as in
                        // the member-get-member block.
                        _tmpVoucher.id = _tmpUid_2;
                        final Long _tmpId_5;
                        if (cursor.isNull(_cursorIndexOfId_5)) {
                            _tmpId_5 = null;
                        } else {
                            _tmpId_5 = cursor.getLong(_cursorIndexOfId_5);
                        }
                        _tmpVoucher.userId = _tmpId_5;
                        final String _tmpCode_1;
                        _tmpCode_1 = cursor.getString(_cursorIndexOfCode_1);
                        _tmpVoucher.code = _tmpCode_1;
                        final String _tmpDescription_2;
                        _tmpDescription_2 = cursor.getString(_cursorIndexOfDescription_2);
                        _tmpVoucher.description = _tmpDescription_2;
                        final Double _tmpValue_2;
                        if (cursor.isNull(_cursorIndexOfValue_1)) {
                            _tmpValue_2 = null;
                        } else {
                            _tmpValue_2 = cursor.getDouble(_cursorIndexOfValue_1);
                        }
                        _tmpVoucher.value = _tmpValue_2;
                        final String _tmpValueText_1;
                        _tmpValueText_1 = cursor.getString(_cursorIndexOfValueText_1);
                        _tmpVoucher.valueText = _tmpValueText_1;
                        final Integer _tmpIsFixed_2;
                        if (cursor.isNull(_cursorIndexOfIsFixed_1)) {
                            _tmpIsFixed_2 = null;
                        } else {
                            _tmpIsFixed_2 = cursor.getInt(_cursorIndexOfIsFixed_1);
                        }
                        final Boolean _tmpIsFixed_3;
                        if (_tmpIsFixed_2 == null) {
                            _tmpIsFixed_3 = null;
                        } else {
                            _tmpIsFixed_3 = _tmpIsFixed_2 != 0;
                        }
                        _tmpVoucher.isFixed = _tmpIsFixed_3;
                        final Integer _tmpIsPercent_2;
                        if (cursor.isNull(_cursorIndexOfIsPercent_1)) {
                            _tmpIsPercent_2 = null;
                        } else {
                            _tmpIsPercent_2 = cursor.getInt(_cursorIndexOfIsPercent_1);
                        }
                        final Boolean _tmpIsPercent_3;
                        if (_tmpIsPercent_2 == null) {
                            _tmpIsPercent_3 = null;
                        } else {
                            _tmpIsPercent_3 = _tmpIsPercent_2 != 0;
                        }
                        _tmpVoucher.isPercent = _tmpIsPercent_3;
                        final Integer _tmpIsShipping_2;
                        if (cursor.isNull(_cursorIndexOfIsShipping_1)) {
                            _tmpIsShipping_2 = null;
                        } else {
                            _tmpIsShipping_2 = cursor.getInt(_cursorIndexOfIsShipping_1);
                        }
                        final Boolean _tmpIsShipping_3;
                        if (_tmpIsShipping_2 == null) {
                            _tmpIsShipping_3 = null;
                        } else {
                            _tmpIsShipping_3 = _tmpIsShipping_2 != 0;
                        }
                        _tmpVoucher.isShipping = _tmpIsShipping_3;
                        final Integer _tmpIsCustom_2;
                        if (cursor.isNull(_cursorIndexOfIsCustom_1)) {
                            _tmpIsCustom_2 = null;
                        } else {
                            _tmpIsCustom_2 = cursor.getInt(_cursorIndexOfIsCustom_1);
                        }
                        final Boolean _tmpIsCustom_3;
                        if (_tmpIsCustom_2 == null) {
                            _tmpIsCustom_3 = null;
                        } else {
                            _tmpIsCustom_3 = _tmpIsCustom_2 != 0;
                        }
                        _tmpVoucher.isCustom = _tmpIsCustom_3;
                        final String _tmpType_2;
                        _tmpType_2 = cursor.getString(_cursorIndexOfType_2);
                        _tmpVoucher.type = _tmpType_2;
                        final Double _tmpMinOrder_1;
                        if (cursor.isNull(_cursorIndexOfMinOrder_1)) {
                            _tmpMinOrder_1 = null;
                        } else {
                            _tmpMinOrder_1 = cursor.getDouble(_cursorIndexOfMinOrder_1);
                        }
                        _tmpVoucher.minOrder = _tmpMinOrder_1;
                        final String _tmpApplyTo_1;
                        _tmpApplyTo_1 = cursor.getString(_cursorIndexOfApplyTo_1);
                        _tmpVoucher.applyTo = _tmpApplyTo_1;
                        final String _tmp_1;
                        _tmp_1 = cursor.getString(_cursorIndexOfApplyToJson_1);
                        final DatabaseConverters _converter_1 = orderDao.databaseConverters;
                        // The static converter is used here as well, matching the
                        // member-get-member block.
                        _tmpVoucher.applyToJson = DatabaseConverters.jsonToApplyTo(_tmp_1);
                        final Integer _tmpApplied_2;
                        if (cursor.isNull(_cursorIndexOfApplied_1)) {
                            _tmpApplied_2 = null;
                        } else {
                            _tmpApplied_2 = cursor.getInt(_cursorIndexOfApplied_1);
                        }
                        final Boolean _tmpApplied_3;
                        if (_tmpApplied_2 == null) {
                            _tmpApplied_3 = null;
                        } else {
                            _tmpApplied_3 = _tmpApplied_2 != 0;
                        }
                        _tmpVoucher.isApplied = _tmpApplied_3;
                    } else {
                        _tmpVoucher = null;
                    }
                    // The order is created after all of its embedded parts, so each part can be
                    // attached at the end.
                    order = new Order();
                    final Long _tmpOrderId;
                    if (cursor.isNull(_cursorIndexOfOrderId)) {
                        _tmpOrderId = null;
                    } else {
                        _tmpOrderId = cursor.getLong(_cursorIndexOfOrderId);
                    }
                    // A null id column leaves orderId null, and that row then gets no items list
                    // below.
                    order.orderId = _tmpOrderId;
                    final String _tmpStatusString;
                    _tmpStatusString = cursor.getString(_cursorIndexOfStatusString);
                    order.statusString = _tmpStatusString;
                    final Long _tmpStoreId;
                    if (cursor.isNull(_cursorIndexOfStoreId)) {
                        _tmpStoreId = null;
                    } else {
                        _tmpStoreId = cursor.getLong(_cursorIndexOfStoreId);
                    }
                    order.storeId = _tmpStoreId;
                    final String _tmpStatusReason;
                    _tmpStatusReason = cursor.getString(_cursorIndexOfStatusReason);
                    // From the status reason onward, values go through setters, not direct field
                    // writes.
                    order.setStatusReason(_tmpStatusReason);
                    final String _tmpCreatedString;
                    _tmpCreatedString = cursor.getString(_cursorIndexOfCreatedString);
                    order.setCreatedString(_tmpCreatedString);
                    final String _tmpApprovedTimeString;
                    _tmpApprovedTimeString = cursor.getString(_cursorIndexOfApprovedTimeString);
                    order.setApprovedTimeString(_tmpApprovedTimeString);
                    final Double _tmpSubtotal;
                    if (cursor.isNull(_cursorIndexOfSubtotal)) {
                        _tmpSubtotal = null;
                    } else {
                        _tmpSubtotal = cursor.getDouble(_cursorIndexOfSubtotal);
                    }
                    order.setSubtotal(_tmpSubtotal);
                    final Double _tmpDeliveryFeeDouble;
                    if (cursor.isNull(_cursorIndexOfDeliveryFeeDouble)) {
                        _tmpDeliveryFeeDouble = null;
                    } else {
                        _tmpDeliveryFeeDouble = cursor.getDouble(_cursorIndexOfDeliveryFeeDouble);
                    }
                    order.setDeliveryFeeDouble(_tmpDeliveryFeeDouble);
                    final String _tmpDeliveryFeeString;
                    _tmpDeliveryFeeString = cursor.getString(_cursorIndexOfDeliveryFeeString);
                    order.setDeliveryFeeString(_tmpDeliveryFeeString);
                    final Double _tmpDiscountDouble;
                    if (cursor.isNull(_cursorIndexOfDiscountDouble)) {
                        _tmpDiscountDouble = null;
                    } else {
                        _tmpDiscountDouble = cursor.getDouble(_cursorIndexOfDiscountDouble);
                    }
                    order.setDiscountDouble(_tmpDiscountDouble);
                    final String _tmpDiscountString;
                    _tmpDiscountString = cursor.getString(_cursorIndexOfDiscountString);
                    order.setDiscountString(_tmpDiscountString);
                    final Double _tmpTotal;
                    if (cursor.isNull(_cursorIndexOfTotal)) {
                        _tmpTotal = null;
                    } else {
                        _tmpTotal = cursor.getDouble(_cursorIndexOfTotal);
                    }
                    order.setTotal(_tmpTotal);
                    final String _tmpRegisteredDocument;
                    _tmpRegisteredDocument = cursor.getString(_cursorIndexOfRegisteredDocument);
                    order.setRegisteredDocument(_tmpRegisteredDocument);
                    final String _tmpNotes;
                    _tmpNotes = cursor.getString(_cursorIndexOfNotes);
                    order.setNotes(_tmpNotes);
                    final String _tmpScheduleDateString;
                    _tmpScheduleDateString = cursor.getString(_cursorIndexOfScheduleDateString);
                    order.setScheduleDateString(_tmpScheduleDateString);
                    final Integer _tmpOrderNumber;
                    if (cursor.isNull(_cursorIndexOfOrderNumber)) {
                        _tmpOrderNumber = null;
                    } else {
                        _tmpOrderNumber = cursor.getInt(_cursorIndexOfOrderNumber);
                    }
                    order.setOrderNumber(_tmpOrderNumber);
                    final String _tmpPayment;
                    _tmpPayment = cursor.getString(_cursorIndexOfPayment);
                    order.setPayment(_tmpPayment);
                    final Integer _tmpCanBeRepeated;
                    if (cursor.isNull(_cursorIndexOfCanBeRepeated)) {
                        _tmpCanBeRepeated = null;
                    } else {
                        _tmpCanBeRepeated = cursor.getInt(_cursorIndexOfCanBeRepeated);
                    }
                    // can_be_repeated follows the same rule: null stays null, 0 gives false, and
                    // any other value gives true.
                    final Boolean _tmpCanBeRepeated_1;
                    if (_tmpCanBeRepeated == null) {
                        _tmpCanBeRepeated_1 = null;
                    } else {
                        _tmpCanBeRepeated_1 = _tmpCanBeRepeated != 0;
                    }
                    order.setCanBeRepeated(_tmpCanBeRepeated_1);
                    order.setAddress(_tmpAddress);
                    order.setLoyaltyProgram(_tmpLoyaltyProgram);
                    order.setMemberGetMember(_tmpMemberGetMember);
                    order.setVoucher(_tmpVoucher);
                } else {
                    order = null;
                }
                // A result is added for every row, even when its order is null.
                _item = new OrderWithItems();
                final Long _tmpKey;
                // Only rows with a non-null order id get an items list. Without one, setItems is
                // never called for that result.
                if (!cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpKey = cursor.getLong(_cursorIndexOfOrderId);
                    // Rows with the same order id share one list, so they all see the same items.
                    ArrayList _tmpItemsCollection = (ArrayList) _collectionItems.get(_tmpKey);
                    if (_tmpItemsCollection == null) {
                        _tmpItemsCollection = new ArrayList();
                        _collectionItems.put(_tmpKey, _tmpItemsCollection);
                    }
                    _item.setItems(_tmpItemsCollection);
                }
                _item.setOrder(order);
                _result.add(_item);
            }
            // Runs after the loop, once every order id is a key. The lists are filled in place,
            // and the results already hold them.
            orderDao.fetchRelationshipItems(_collectionItems);
            // Returned only after the items have been loaded, so callers never see the lists still
            // empty.
            return _result;
        } finally {
            // Closed on every path, including when column lookup or row reading throws.
            cursor.close();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void finalize() {
        query.b();
    }
}
