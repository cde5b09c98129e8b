/*
 * Turns rows of an order query into OrderWithItems values that are recomputed after writes to the
 * item, option, property or orders tables. The outer type maps every row to one result in a list;
 * the nested Single maps only the first row and returns null for an empty cursor. Both subscribe
 * an invalidation observer on their first compute and look up column positions by name. They map
 * columns onto an Order with its address, user address, delivery fee, loyalty program and two
 * Voucher objects, gather one ArrayList per order id in an ArrayMap, hand that map to the DAO's
 * fetchRelationshipItems, and release the query when finalized.
 */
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
 * LiveData whose value is a list with one OrderWithItems per row of the stored query.
 * ComputableLiveData calls compute on a background executor when the LiveData first becomes active
 * and again after invalidate, then posts the returned list to observers. The same RoomSQLiteQuery
 * object is run on every recompute, so the arguments bound into it stay fixed for the life of this
 * instance. To load orders for different arguments, a caller needs a new instance built around a
 * different query.
 */
class OrderWithItemsLiveData extends ComputableLiveData<List<OrderWithItems>> {
    /**
     * Supplies three things used below: the database that is queried and observed, the converters
     * field read during voucher mapping, and fetchRelationshipItems, which receives the per-order
     * item map after each pass over the cursor.
     */
    final OrderDao_Impl orderDao;
    /**
     * Run again on each compute and released in finalize. Once released it goes back to Room's
     * shared query pool, so nothing may run it after this object has been finalized.
     */
    final RoomSQLiteQuery query;
    /**
     * Kept in a field because the invalidation tracker holds observers added with addWeakObserver
     * only through weak references. If the observer lived only in a local variable it could be
     * garbage-collected after the first compute, and later table writes would stop calling
     * invalidate. The field is null until the first compute creates and registers it.
     */
    private InvalidationTracker.Observer observer;

    /**
     * Stores references only. Nothing is registered with the tracker and no query runs until
     * ComputableLiveData first calls compute, so creating an instance costs no database work.
     */
    OrderWithItemsLiveData(
            final OrderDao_Impl orderDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.orderDao = orderDao;
        query = roomSQLiteQuery;
    }

    /**
     * Called by ComputableLiveData off the main thread whenever a fresh value is needed. It
     * delegates to the loader below, whose result becomes the posted value, and it reruns the
     * whole query rather than patching the previous list.
     */
    @Override
    public final List<OrderWithItems> compute() {
        return loadOrdersWithItems();
    }

    /**
     * Returns one OrderWithItems per cursor row, in cursor order, so an order id that appears on
     * several rows produces several results that share one item list. Work happens in three
     * phases: the first call subscribes to table changes; every call then maps each row into
     * objects while gathering item lists per order id; and finally the full map is handed to
     * fetchRelationshipItems once, after the loop, rather than once per row.
     */
    private List<OrderWithItems> loadOrdersWithItems() {
        // The null check makes registration happen once per instance. Without it, every recompute
        // would add another observer, and one table write would then trigger several
        // invalidations.
        if (observer == null) {
            // Observes four table names. A write to any of them calls onInvalidated with the set
            // of changed names. That set is not inspected, because any change leads to a full
            // reload of the same query.
            observer =
                    new InvalidationTracker.Observer("item", "option", "property", "orders") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Marks this LiveData stale. ComputableLiveData then schedules another
                            // compute when it has active observers, and that compute reruns the
                            // stored query and replaces the whole posted list.
                            invalidate();
                        }
                    };
            // Registration comes before the first query runs, so table writes made from this point
            // on reach the observer and lead to a recompute.
            orderDao.database.getInvalidationTracker().addWeakObserver(observer);
        }
        // Runs the stored query with its bound arguments. The call sits outside the try, so if it
        // throws there is no cursor left to close. Once it returns, the finally block below owns
        // the cursor.
        Cursor cursor = orderDao.database.query(query);
        try {
            // Raw ArrayMap keyed by boxed order id (Long), with one ArrayList as the value for
            // each id. It is filled across the whole loop and consumed by fetchRelationshipItems
            // after it. Example: rows with ids 7, 7 and 9 leave two entries, and the two results
            // for order 7 hold the very same list object.
            ArrayMap _collectionItems = new ArrayMap();
            // Column positions are looked up once by name, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException when a name is absent. The query must therefore
            // project every one of these names, including aliases such as
            // _address__user_address_uid, or compute fails before any row is read.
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
            // Columns with the _address_ prefix feed the embedded Address. Within them, the
            // _address__user_address_ prefix feeds the address's UserAddress and the
            // _address__delivery_fee_ prefix feeds its DeliveryFee, so the nested objects share
            // the address's column block.
            final int _cursorIndexOfUid = cursor.getColumnIndexOrThrow("_address_uid");
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("_address_id");
            final int _cursorIndexOfStreet = cursor.getColumnIndexOrThrow("_address_street");
            // _address_zipcode and _address_zip_code are two distinct columns. They are kept apart
            // and later fill two distinct fields, zipcode and zipCode, so removing either lookup
            // would leave one of those fields unset.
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
            // The six _loyaltyprogram_ columns are passed to the LoyaltyProgram constructor. The
            // _loyaltyprogram_status column is read into the value passed last.
            final int _cursorIndexOfBenefitType = cursor.getColumnIndexOrThrow("_loyaltyprogram_benefit_type");
            final int _cursorIndexOfBaseCountType = cursor.getColumnIndexOrThrow("_loyaltyprogram_base_count_type");
            final int _cursorIndexOfBenefitValue = cursor.getColumnIndexOrThrow("_loyaltyprogram_benefit_value");
            final int _cursorIndexOfBaseCount = cursor.getColumnIndexOrThrow("_loyaltyprogram_value_base_count");
            final int _cursorIndexOfMsgDescription = cursor.getColumnIndexOrThrow("_loyaltyprogram_description");
            final int _cursorIndexOfValueString = cursor.getColumnIndexOrThrow("_loyaltyprogram_status");
            // The _member_get_member_ group and the _voucher_ group further down have the same
            // fifteen column suffixes. Both are mapped onto Voucher objects: one is stored as
            // memberGetMember and the other as voucher on the order.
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
            // Presized to the row count, so adding one result per row never grows the backing
            // array. A cursor with no rows yields an empty list, not null.
            final List<OrderWithItems> _result = new ArrayList<OrderWithItems>(cursor.getCount());
            // A fresh cursor starts before the first row, so moveToNext visits each row once and
            // stops after the last.
            while (cursor.moveToNext()) {
                final OrderWithItems _item;
                // An order is left null when the whole row is null. Even then, an OrderWithItems
                // for that row is still created and added below, so a null order never shortens
                // the result list.
                final Order order;
                // An embedded object stays null when every one of its columns is null.
                if (!(cursor.isNull(_cursorIndexOfOrderId) && cursor.isNull(_cursorIndexOfStatusString) && cursor.isNull(_cursorIndexOfStoreId) && cursor.isNull(_cursorIndexOfStatusReason) && cursor.isNull(_cursorIndexOfCreatedString) && cursor.isNull(_cursorIndexOfApprovedTimeString) && cursor.isNull(_cursorIndexOfSubtotal) && cursor.isNull(_cursorIndexOfDeliveryFeeDouble) && cursor.isNull(_cursorIndexOfDeliveryFeeString) && cursor.isNull(_cursorIndexOfDiscountDouble) && cursor.isNull(_cursorIndexOfDiscountString) && cursor.isNull(_cursorIndexOfTotal) && cursor.isNull(_cursorIndexOfRegisteredDocument) && cursor.isNull(_cursorIndexOfNotes) && cursor.isNull(_cursorIndexOfScheduleDateString) && cursor.isNull(_cursorIndexOfOrderNumber) && cursor.isNull(_cursorIndexOfPayment) && cursor.isNull(_cursorIndexOfCanBeRepeated) && cursor.isNull(_cursorIndexOfUid) && cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfStreet) && cursor.isNull(_cursorIndexOfZipCode) && cursor.isNull(_cursorIndexOfZipCode_) && cursor.isNull(_cursorIndexOfNumber) && cursor.isNull(_cursorIndexOfComplement) && cursor.isNull(_cursorIndexOfCity) && cursor.isNull(_cursorIndexOfState) && cursor.isNull(_cursorIndexOfNeighborhood) && cursor.isNull(_cursorIndexOfLat) && cursor.isNull(_cursorIndexOfLng) && cursor.isNull(_cursorIndexOfGeoLat) && cursor.isNull(_cursorIndexOfGeoLng) && cursor.isNull(_cursorIndexOfIsTakeOut) && cursor.isNull(_cursorIndexOfSimpleFormattedAddress) && cursor.isNull(_cursorIndexOfAvailabilityArea) && cursor.isNull(_cursorIndexOfSelectedAtStore) && cursor.isNull(_cursorIndexOfTimestamp) && cursor.isNull(_cursorIndexOfUid_1) && cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfUsersID) && cursor.isNull(_cursorIndexOfStoreID) && cursor.isNull(_cursorIndexOfAddressID) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfPrice) && cursor.isNull(_cursorIndexOfPricePercent) && cursor.isNull(_cursorIndexOfPriceType) && cursor.isNull(_cursorIndexOfMinPrice) && cursor.isNull(_cursorIndexOfMaxPrice) && cursor.isNull(_cursorIndexOfPriceRadiusMin) && cursor.isNull(_cursorIndexOfPriceRadiusMax) && cursor.isNull(_cursorIndexOfPriceMinWaitingTime) && cursor.isNull(_cursorIndexOfPriceMaxWaitingTime) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfPolygon) && cursor.isNull(_cursorIndexOfStoreId_1) && cursor.isNull(_cursorIndexOfStoreLat) && cursor.isNull(_cursorIndexOfStoreLng) && cursor.isNull(_cursorIndexOfFormattedPrice) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfCenterLat) && cursor.isNull(_cursorIndexOfCenterLng) && cursor.isNull(_cursorIndexOfRadius) && cursor.isNull(_cursorIndexOfDynamicPriceValue) && cursor.isNull(_cursorIndexOfStartTime) && cursor.isNull(_cursorIndexOfEndTime) && cursor.isNull(_cursorIndexOfBenefitType) && cursor.isNull(_cursorIndexOfBaseCountType) && cursor.isNull(_cursorIndexOfBenefitValue) && cursor.isNull(_cursorIndexOfBaseCount) && cursor.isNull(_cursorIndexOfMsgDescription) && cursor.isNull(_cursorIndexOfValueString) && cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfId_4) && cursor.isNull(_cursorIndexOfCode) && cursor.isNull(_cursorIndexOfDescription_1) && cursor.isNull(_cursorIndexOfValue) && cursor.isNull(_cursorIndexOfValueText) && cursor.isNull(_cursorIndexOfIsFixed) && cursor.isNull(_cursorIndexOfIsPercent) && cursor.isNull(_cursorIndexOfIsShipping) && cursor.isNull(_cursorIndexOfIsCustom) && cursor.isNull(_cursorIndexOfType_1) && cursor.isNull(_cursorIndexOfMinOrder) && cursor.isNull(_cursorIndexOfApplyTo) && cursor.isNull(_cursorIndexOfApplyToJson) && cursor.isNull(_cursorIndexOfApplied) && cursor.isNull(_cursorIndexOfUid_2) && cursor.isNull(_cursorIndexOfId_5) && cursor.isNull(_cursorIndexOfCode_1) && cursor.isNull(_cursorIndexOfDescription_2) && cursor.isNull(_cursorIndexOfValue_1) && cursor.isNull(_cursorIndexOfValueText_1) && cursor.isNull(_cursorIndexOfIsFixed_1) && cursor.isNull(_cursorIndexOfIsPercent_1) && cursor.isNull(_cursorIndexOfIsShipping_1) && cursor.isNull(_cursorIndexOfIsCustom_1) && cursor.isNull(_cursorIndexOfType_2) && cursor.isNull(_cursorIndexOfMinOrder_1) && cursor.isNull(_cursorIndexOfApplyTo_1) && cursor.isNull(_cursorIndexOfApplyToJson_1) && cursor.isNull(_cursorIndexOfApplied_1))) {
                    // The address null check covers the address's own columns plus the user
                    // address and delivery fee columns. So when only nested columns hold values,
                    // an Address is still built; its own string and Long fields then come out
                    // null.
                    final Address _tmpAddress;
                    if (!(cursor.isNull(_cursorIndexOfUid) && cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfStreet) && cursor.isNull(_cursorIndexOfZipCode) && cursor.isNull(_cursorIndexOfZipCode_) && cursor.isNull(_cursorIndexOfNumber) && cursor.isNull(_cursorIndexOfComplement) && cursor.isNull(_cursorIndexOfCity) && cursor.isNull(_cursorIndexOfState) && cursor.isNull(_cursorIndexOfNeighborhood) && cursor.isNull(_cursorIndexOfLat) && cursor.isNull(_cursorIndexOfLng) && cursor.isNull(_cursorIndexOfGeoLat) && cursor.isNull(_cursorIndexOfGeoLng) && cursor.isNull(_cursorIndexOfIsTakeOut) && cursor.isNull(_cursorIndexOfSimpleFormattedAddress) && cursor.isNull(_cursorIndexOfAvailabilityArea) && cursor.isNull(_cursorIndexOfSelectedAtStore) && cursor.isNull(_cursorIndexOfTimestamp) && cursor.isNull(_cursorIndexOfUid_1) && cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfUsersID) && cursor.isNull(_cursorIndexOfStoreID) && cursor.isNull(_cursorIndexOfAddressID) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfPrice) && cursor.isNull(_cursorIndexOfPricePercent) && cursor.isNull(_cursorIndexOfPriceType) && cursor.isNull(_cursorIndexOfMinPrice) && cursor.isNull(_cursorIndexOfMaxPrice) && cursor.isNull(_cursorIndexOfPriceRadiusMin) && cursor.isNull(_cursorIndexOfPriceRadiusMax) && cursor.isNull(_cursorIndexOfPriceMinWaitingTime) && cursor.isNull(_cursorIndexOfPriceMaxWaitingTime) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfPolygon) && cursor.isNull(_cursorIndexOfStoreId_1) && cursor.isNull(_cursorIndexOfStoreLat) && cursor.isNull(_cursorIndexOfStoreLng) && cursor.isNull(_cursorIndexOfFormattedPrice) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfCenterLat) && cursor.isNull(_cursorIndexOfCenterLng) && cursor.isNull(_cursorIndexOfRadius) && cursor.isNull(_cursorIndexOfDynamicPriceValue) && cursor.isNull(_cursorIndexOfStartTime) && cursor.isNull(_cursorIndexOfEndTime))) {
                        // Built through a six-argument constructor rather than field assignments.
                        // The arguments are passed in the order the columns are read below, so
                        // reordering the reads or the arguments would put ids into the wrong
                        // positions.
                        final UserAddress _tmpUserAddress;
                        if (!(cursor.isNull(_cursorIndexOfUid_1) && cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfUsersID) && cursor.isNull(_cursorIndexOfStoreID) && cursor.isNull(_cursorIndexOfAddressID) && cursor.isNull(_cursorIndexOfDescription))) {
                            // Numeric columns are tested with isNull first because getLong on a
                            // NULL column returns 0 instead of failing. The check keeps a missing
                            // id as null, so it cannot be confused with a stored 0.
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
                            // String columns need no isNull test, because getString on a NULL
                            // column returns null.
                            final String _tmpDescription;
                            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                            _tmpUserAddress = new UserAddress(_tmpUid_1, _tmpId_1, _tmpUsersID, _tmpStoreID, _tmpAddressID, _tmpDescription);
                        } else {
                            _tmpUserAddress = null;
                        }
                        // DeliveryFee is created with a no-argument constructor and then filled
                        // field by field, unlike UserAddress and LoyaltyProgram, which receive
                        // their values through constructors. Its own all-null test decides whether
                        // the address gets a fee object at all.
                        final DeliveryFee _tmpDeliveryFee;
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
                            // Radius and waiting-time columns are read with getInt and boxed as
                            // Integer. Price, percent and coordinate columns use getDouble. A type
                            // change on the entity side needs the matching getter change here.
                            final Integer _tmpPriceRadiusMin;
                            if (cursor.isNull(_cursorIndexOfPriceRadiusMin)) {
                                _tmpPriceRadiusMin = null;
                            } else {
                                _tmpPriceRadiusMin = cursor.getInt(_cursorIndexOfPriceRadiusMin);
                            }
                            _tmpDeliveryFee.minRadius = _tmpPriceRadiusMin;
                            final Integer _tmpPriceRadiusMax;
                            if (cursor.isNull(_cursorIndexOfPriceRadiusMax)) {
                                _tmpPriceRadiusMax = null;
                            } else {
                                _tmpPriceRadiusMax = cursor.getInt(_cursorIndexOfPriceRadiusMax);
                            }
                            _tmpDeliveryFee.maxRadius = _tmpPriceRadiusMax;
                            final Integer _tmpPriceMinWaitingTime;
                            if (cursor.isNull(_cursorIndexOfPriceMinWaitingTime)) {
                                _tmpPriceMinWaitingTime = null;
                            } else {
                                _tmpPriceMinWaitingTime = cursor.getInt(_cursorIndexOfPriceMinWaitingTime);
                            }
                            _tmpDeliveryFee.minWaitingTime = _tmpPriceMinWaitingTime;
                            final Integer _tmpPriceMaxWaitingTime;
                            if (cursor.isNull(_cursorIndexOfPriceMaxWaitingTime)) {
                                _tmpPriceMaxWaitingTime = null;
                            } else {
                                _tmpPriceMaxWaitingTime = cursor.getInt(_cursorIndexOfPriceMaxWaitingTime);
                            }
                            _tmpDeliveryFee.maxWaitingTime = _tmpPriceMaxWaitingTime;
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
                            // The radius column is a separate Double, distinct from the integer
                            // min and max radius fields read above.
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
                            // The dynamic price start and end are kept as the raw strings from the
                            // row. No parsing or validation happens here.
                            final String _tmpStartTime;
                            _tmpStartTime = cursor.getString(_cursorIndexOfStartTime);
                            _tmpDeliveryFee.dynamicPriceStart = _tmpStartTime;
                            final String _tmpEndTime;
                            _tmpEndTime = cursor.getString(_cursorIndexOfEndTime);
                            _tmpDeliveryFee.dynamicPriceEnd = _tmpEndTime;
                        } else {
                            _tmpDeliveryFee = null;
                        }
                        // The Address is created after its nested objects have been built, so both
                        // can be attached at the end of this block.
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
                        _tmpAddress.zipcode = _tmpZipCode;
                        final String _tmpZipCode_;
                        _tmpZipCode_ = cursor.getString(_cursorIndexOfZipCode_);
                        _tmpAddress.zipCode = _tmpZipCode_;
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
                        // Address coordinates lat, lng, geo_lat and geo_lng are read as strings.
                        // The coordinates on DeliveryFee, by contrast, are read as Doubles.
                        final String _tmpLat;
                        _tmpLat = cursor.getString(_cursorIndexOfLat);
                        _tmpAddress.lat = _tmpLat;
                        final String _tmpLng;
                        _tmpLng = cursor.getString(_cursorIndexOfLng);
                        _tmpAddress.lng = _tmpLng;
                        final String _tmpGeo_lat;
                        _tmpGeo_lat = cursor.getString(_cursorIndexOfGeoLat);
                        _tmpAddress.geoLat = _tmpGeo_lat;
                        final String _tmpGeo_lng;
                        _tmpGeo_lng = cursor.getString(_cursorIndexOfGeoLng);
                        _tmpAddress.geoLng = _tmpGeo_lng;
                        // isTakeout stays an Integer. Unlike availabilityArea it is not converted
                        // to a Boolean, so code reading it compares numbers rather than testing
                        // true or false.
                        final Integer _tmp_is_takeout;
                        if (cursor.isNull(_cursorIndexOfIsTakeOut)) {
                            _tmp_is_takeout = null;
                        } else {
                            _tmp_is_takeout = cursor.getInt(_cursorIndexOfIsTakeOut);
                        }
                        _tmpAddress.isTakeout = _tmp_is_takeout;
                        final String _tmpSimple_formatted_address;
                        _tmpSimple_formatted_address = cursor.getString(_cursorIndexOfSimpleFormattedAddress);
                        _tmpAddress.simpleFormattedAddress = _tmpSimple_formatted_address;
                        // availability_area becomes a three-state Boolean. A NULL column stays
                        // null, 0 becomes false, and any other integer becomes true. Example: a
                        // stored 2 yields true, and a stored 0 yields false.
                        final Integer _tmp_availability_area;
                        if (cursor.isNull(_cursorIndexOfAvailabilityArea)) {
                            _tmp_availability_area = null;
                        } else {
                            _tmp_availability_area = cursor.getInt(_cursorIndexOfAvailabilityArea);
                        }
                        Boolean _tmp;
                        if (_tmp_availability_area == null) {
                            _tmp = null;
                        } else {
                            _tmp = _tmp_availability_area != 0;
                        }
                        _tmpAddress.availabilityArea = _tmp;
                        // Read as a primitive long without an isNull test, so a NULL column
                        // arrives as 0 from a SQLite cursor and cannot be told apart from a stored
                        // 0.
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
                        // The nested objects are attached last. Either may be null on its own when
                        // its column group is entirely null, even though the Address itself
                        // exists.
                        _tmpAddress.userAddress = _tmpUserAddress;
                        _tmpAddress.deliveryFee = _tmpDeliveryFee;
                    } else {
                        _tmpAddress = null;
                    }
                    // Receives six values through its constructor. The base count is the only
                    // numeric value among them; it is read as a Double and stays null when its
                    // column is NULL.
                    final LoyaltyProgram _tmpLoyaltyProgram;
                    if (!(cursor.isNull(_cursorIndexOfBenefitType) && cursor.isNull(_cursorIndexOfBaseCountType) && cursor.isNull(_cursorIndexOfBenefitValue) && cursor.isNull(_cursorIndexOfBaseCount) && cursor.isNull(_cursorIndexOfMsgDescription) && cursor.isNull(_cursorIndexOfValueString))) {
                        final String _tmpBenefit_type;
                        _tmpBenefit_type = cursor.getString(_cursorIndexOfBenefitType);
                        final String _tmpBase_count_type;
                        _tmpBase_count_type = cursor.getString(_cursorIndexOfBaseCountType);
                        final String _tmpBenefit_value;
                        _tmpBenefit_value = cursor.getString(_cursorIndexOfBenefitValue);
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
                    // A Voucher instance of its own, filled from the _member_get_member_ columns.
                    // Its all-null test ignores the _voucher_ columns, so an order can carry a
                    // member-get-member voucher without a voucher, or the other way round.
                    final Voucher _tmpMemberGetMember;
                    if (!(cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfId_4) && cursor.isNull(_cursorIndexOfCode) && cursor.isNull(_cursorIndexOfDescription_1) && cursor.isNull(_cursorIndexOfValue) && cursor.isNull(_cursorIndexOfValueText) && cursor.isNull(_cursorIndexOfIsFixed) && cursor.isNull(_cursorIndexOfIsPercent) && cursor.isNull(_cursorIndexOfIsShipping) && cursor.isNull(_cursorIndexOfIsCustom) && cursor.isNull(_cursorIndexOfType_1) && cursor.isNull(_cursorIndexOfMinOrder) && cursor.isNull(_cursorIndexOfApplyTo) && cursor.isNull(_cursorIndexOfApplyToJson) && cursor.isNull(_cursorIndexOfApplied))) {
                        _tmpMemberGetMember = new Voucher();
                        final Long _tmpId_3;
                        if (cursor.isNull(_cursorIndexOfId_3)) {
                            _tmpId_3 = null;
                        } else {
                            _tmpId_3 = cursor.getLong(_cursorIndexOfId_3);
                        }
                        // The _member_get_member_uid column fills uid, and _member_get_member_id
                        // fills id.
                        _tmpMemberGetMember.uid = _tmpId_3;
                        final Long _tmpId_4;
                        if (cursor.isNull(_cursorIndexOfId_4)) {
                            _tmpId_4 = null;
                        } else {
                            _tmpId_4 = cursor.getLong(_cursorIndexOfId_4);
                        }
                        _tmpMemberGetMember.id = _tmpId_4;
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
                        // The flag columns is_fixed, is_percent, is_shipping, is_custom and
                        // applied are each read as an Integer and then mapped to a Boolean. NULL
                        // stays null and any non-zero value becomes true. Example: 0 gives false,
                        // 1 gives true, and a missing value gives null.
                        final Integer _tmpIsFixed;
                        if (cursor.isNull(_cursorIndexOfIsFixed)) {
                            _tmpIsFixed = null;
                        } else {
                            _tmpIsFixed = cursor.getInt(_cursorIndexOfIsFixed);
                        }
                        final Boolean _tmpIsFixed_1;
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
                        // The raw apply_to_json text goes to the static
                        // DatabaseConverters.fromJson, and the result becomes applyToJson. The
                        // text is null when the column is NULL. The separate apply_to column is
                        // kept as plain text in applyTo.
                        final String _tmp;
                        _tmp = cursor.getString(_cursorIndexOfApplyToJson);
                        final DatabaseConverters _converter = orderDao.converters;
                        _tmpMemberGetMember.applyToJson = DatabaseConverters.fromJson(_tmp);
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
                        _tmpMemberGetMember.applied = _tmpApplied_1;
                    } else {
                        _tmpMemberGetMember = null;
                    }
                    // Filled exactly like memberGetMember, but from the _voucher_ columns. A
                    // change to this field mapping needs the same change in the member-get-member
                    // block and in both blocks of Single.
                    final Voucher _tmpVoucher;
                    if (!(cursor.isNull(_cursorIndexOfUid_2) && cursor.isNull(_cursorIndexOfId_5) && cursor.isNull(_cursorIndexOfCode_1) && cursor.isNull(_cursorIndexOfDescription_2) && cursor.isNull(_cursorIndexOfValue_1) && cursor.isNull(_cursorIndexOfValueText_1) && cursor.isNull(_cursorIndexOfIsFixed_1) && cursor.isNull(_cursorIndexOfIsPercent_1) && cursor.isNull(_cursorIndexOfIsShipping_1) && cursor.isNull(_cursorIndexOfIsCustom_1) && cursor.isNull(_cursorIndexOfType_2) && cursor.isNull(_cursorIndexOfMinOrder_1) && cursor.isNull(_cursorIndexOfApplyTo_1) && cursor.isNull(_cursorIndexOfApplyToJson_1) && cursor.isNull(_cursorIndexOfApplied_1))) {
                        _tmpVoucher = new Voucher();
                        final Long _tmpUid_2;
                        if (cursor.isNull(_cursorIndexOfUid_2)) {
                            _tmpUid_2 = null;
                        } else {
                            _tmpUid_2 = cursor.getLong(_cursorIndexOfUid_2);
                        }
                        // The _voucher_uid column fills uid, and _voucher_id fills id, as in
                        // the member-get-member block.
                        _tmpVoucher.uid = _tmpUid_2;
                        final Long _tmpId_5;
                        if (cursor.isNull(_cursorIndexOfId_5)) {
                            _tmpId_5 = null;
                        } else {
                            _tmpId_5 = cursor.getLong(_cursorIndexOfId_5);
                        }
                        _tmpVoucher.id = _tmpId_5;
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
                        final DatabaseConverters _converter_1 = orderDao.converters;
                        _tmpVoucher.applyToJson = DatabaseConverters.fromJson(_tmp_1);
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
                        _tmpVoucher.applied = _tmpApplied_3;
                    } else {
                        _tmpVoucher = null;
                    }
                    // The Order is built last, after its four embedded objects. Status, creation,
                    // approval and schedule dates are stored as raw strings; only the numeric
                    // columns and can_be_repeated are converted.
                    order = new Order();
                    final Long _tmpOrderId;
                    if (cursor.isNull(_cursorIndexOfOrderId)) {
                        _tmpOrderId = null;
                    } else {
                        _tmpOrderId = cursor.getLong(_cursorIndexOfOrderId);
                    }
                    order.id = _tmpOrderId;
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
                    order.statusReason = _tmpStatusReason;
                    final String _tmpCreatedString;
                    _tmpCreatedString = cursor.getString(_cursorIndexOfCreatedString);
                    order.createdString = _tmpCreatedString;
                    final String _tmpApprovedTimeString;
                    _tmpApprovedTimeString = cursor.getString(_cursorIndexOfApprovedTimeString);
                    order.approvedTimeString = _tmpApprovedTimeString;
                    final Double _tmpSubtotal;
                    if (cursor.isNull(_cursorIndexOfSubtotal)) {
                        _tmpSubtotal = null;
                    } else {
                        _tmpSubtotal = cursor.getDouble(_cursorIndexOfSubtotal);
                    }
                    order.subtotal = _tmpSubtotal;
                    // Delivery fee and discount each come from two columns: a numeric one read as
                    // a Double and a separate _string column read as text. The order therefore
                    // carries both a number and its text form.
                    final Double _tmpDeliveryFeeDouble;
                    if (cursor.isNull(_cursorIndexOfDeliveryFeeDouble)) {
                        _tmpDeliveryFeeDouble = null;
                    } else {
                        _tmpDeliveryFeeDouble = cursor.getDouble(_cursorIndexOfDeliveryFeeDouble);
                    }
                    order.deliveryFeeDouble = _tmpDeliveryFeeDouble;
                    final String _tmpDeliveryFeeString;
                    _tmpDeliveryFeeString = cursor.getString(_cursorIndexOfDeliveryFeeString);
                    order.deliveryFeeString = _tmpDeliveryFeeString;
                    final Double _tmpDiscountDouble;
                    if (cursor.isNull(_cursorIndexOfDiscountDouble)) {
                        _tmpDiscountDouble = null;
                    } else {
                        _tmpDiscountDouble = cursor.getDouble(_cursorIndexOfDiscountDouble);
                    }
                    order.discountDouble = _tmpDiscountDouble;
                    final String _tmpDiscountString;
                    _tmpDiscountString = cursor.getString(_cursorIndexOfDiscountString);
                    order.discountString = _tmpDiscountString;
                    final Double _tmpTotal;
                    if (cursor.isNull(_cursorIndexOfTotal)) {
                        _tmpTotal = null;
                    } else {
                        _tmpTotal = cursor.getDouble(_cursorIndexOfTotal);
                    }
                    order.total = _tmpTotal;
                    final String _tmpRegisteredDocument;
                    _tmpRegisteredDocument = cursor.getString(_cursorIndexOfRegisteredDocument);
                    order.registeredDocument = _tmpRegisteredDocument;
                    final String _tmpNotes;
                    _tmpNotes = cursor.getString(_cursorIndexOfNotes);
                    order.notes = _tmpNotes;
                    final String _tmpScheduleDateString;
                    _tmpScheduleDateString = cursor.getString(_cursorIndexOfScheduleDateString);
                    order.scheduleDateString = _tmpScheduleDateString;
                    final Integer _tmpOrderNumber;
                    if (cursor.isNull(_cursorIndexOfOrderNumber)) {
                        _tmpOrderNumber = null;
                    } else {
                        _tmpOrderNumber = cursor.getInt(_cursorIndexOfOrderNumber);
                    }
                    order.orderNumber = _tmpOrderNumber;
                    final String _tmpPayment;
                    _tmpPayment = cursor.getString(_cursorIndexOfPayment);
                    order.payment = _tmpPayment;
                    // can_be_repeated follows the same three-state rule as the flags above: NULL
                    // gives null, 0 gives false, and other values give true. The result lands in
                    // canBeRepeatedOp.
                    final Integer _tmpCanBeRepeated;
                    if (cursor.isNull(_cursorIndexOfCanBeRepeated)) {
                        _tmpCanBeRepeated = null;
                    } else {
                        _tmpCanBeRepeated = cursor.getInt(_cursorIndexOfCanBeRepeated);
                    }
                    final Boolean _tmpCanBeRepeated_1;
                    if (_tmpCanBeRepeated == null) {
                        _tmpCanBeRepeated_1 = null;
                    } else {
                        _tmpCanBeRepeated_1 = _tmpCanBeRepeated != 0;
                    }
                    order.canBeRepeatedOp = _tmpCanBeRepeated_1;
                    order.address = _tmpAddress;
                    order.loyaltyProgram = _tmpLoyaltyProgram;
                    order.memberGetMember = _tmpMemberGetMember;
                    order.voucher = _tmpVoucher;
                } else {
                    order = null;
                }
                // A result is created for every row, even when order is null, and before the id
                // check, so the result list length always equals the row count.
                _item = new OrderWithItems();
                final Long _tmpKey;
                // The id is read again from the cursor rather than taken from order.id, so the
                // item lookup does not depend on whether an Order was built. A row with a NULL id
                // skips setItems entirely.
                if (!cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpKey = cursor.getLong(_cursorIndexOfOrderId);
                    // ArrayMap compares keys with hashCode and equals, so a boxed Long from a
                    // later row with the same id finds the list stored for an earlier row.
                    ArrayList _tmpItemsCollection = (ArrayList) _collectionItems.get(_tmpKey);
                    if (_tmpItemsCollection == null) {
                        // The first time an id is seen, a new empty list is stored in the map.
                        // Later rows with that id reuse it, which keeps exactly one list per
                        // distinct order id.
                        _tmpItemsCollection = new ArrayList();
                        _collectionItems.put(_tmpKey, _tmpItemsCollection);
                    }
                    _item.setItems(_tmpItemsCollection);
                }
                // setOrder runs after the item list has been attached. The order passed here may
                // be null for a row whose columns are all null.
                _item.setOrder(order);
                _result.add(_item);
            }
            // Called once, after the loop, with the complete map. That includes an empty map when
            // the cursor had no rows or only NULL ids. The lists already attached to the results
            // are the map's values, so anything this call adds to them shows up in the returned
            // results.
            orderDao.fetchRelationshipItems(_collectionItems);
            // The list is returned before finally closes the cursor. The built objects hold values
            // read from the cursor, not the cursor itself, so they stay usable after it closes.
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a column lookup, a getter or
            // fetchRelationshipItems throws.
            cursor.close();
        }
    }

    /**
     * Suppresses the deprecation warning on overriding Object.finalize, which newer Java releases
     * mark as deprecated.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void finalize() {
        // Returns the query to Room's shared pool once this object is garbage-collected. When that
        // happens depends on the collector, so the query stays held until then, and no compute can
        // run afterwards because the object is no longer reachable.
        query.release();
    }

    /**
     * LiveData for one OrderWithItems, built from the first row of the same column layout. It
     * repeats the list loader's observer registration, column lookup and per-id item map. Its
     * checks use OR-of-not-null tests and ternaries, which mean the same as the AND-of-null tests
     * and if blocks above, so both variants must be edited together.
     */
    static final class Single extends ComputableLiveData<OrderWithItems> {
        final RoomSQLiteQuery query;
        final OrderDao_Impl orderDao;
        /**
         * Held in a field for the same weak-reference reason as the outer observer: this reference
         * is what keeps the registered observer alive.
         */
        private InvalidationTracker.Observer observer;

        /**
         * Stores references only. The query first runs when ComputableLiveData calls compute.
         */
        Single(OrderDao_Impl orderDao, RoomSQLiteQuery query) {
            this.orderDao = orderDao;
            this.query = query;
        }

        /**
         * Returns null when the cursor has no rows; otherwise returns one OrderWithItems built
         * from the first row and leaves any later rows unread. The first call registers the
         * observer, and every call reruns the query.
         */
        @Override
        public final OrderWithItems compute() {
            if (this.observer == null) {
                // Watches the same four tables as the list loader. Keeping the two name lists in
                // step makes both variants refresh after the same writes.
                this.observer = new InvalidationTracker.Observer("item", "option", "property", "orders") {
                    @Override
                    public void onInvalidated(Set<String> set) {
                        // Single.this makes explicit that it is this LiveData, not the observer,
                        // that is marked stale and recomputed.
                        Single.this.invalidate();
                    }
                };
                this.orderDao.database.getInvalidationTracker().addWeakObserver(this.observer);
            }
            // The cursor comes from the stored query. The item map is created before the try, so
            // it exists for fetchRelationshipItems whether or not a row is found.
            Cursor _cursor = this.orderDao.database.query(this.query);
            ArrayMap _collectionItems = new ArrayMap();
            try {
                // These lookups match the list loader name for name, with different local names. A
                // missing column throws before any row is read.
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
                // Stays null when moveToFirst fails, which is how a query with no matching rows is
                // reported to observers.
                OrderWithItems _result = null;
                // moveToFirst moves to the first row. When the query returns several rows, the
                // later ones are never mapped, and their order ids never enter the item map.
                if (_cursor.moveToFirst()) {
                    // A row with every column null yields a result without an order.
                    Order order = null;
                    // Each !isNull joined by || is the De Morgan form of the list loader's
                    // all-null test. A single non-null column anywhere in the row is enough to
                    // build an Order.
                    if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfStatus) || !_cursor.isNull(_cursorIndexOfStoresId) || !_cursor.isNull(_cursorIndexOfStatusReason) || !_cursor.isNull(_cursorIndexOfCreated) || !_cursor.isNull(_cursorIndexOfApprovedTime) || !_cursor.isNull(_cursorIndexOfSubtotal) || !_cursor.isNull(_cursorIndexOfDeliveryFee) || !_cursor.isNull(_cursorIndexOfDeliveryFeeString) || !_cursor.isNull(_cursorIndexOfDiscount) || !_cursor.isNull(_cursorIndexOfDiscountString) || !_cursor.isNull(_cursorIndexOfTotal) || !_cursor.isNull(_cursorIndexOfRegisteredDocument) || !_cursor.isNull(_cursorIndexOfNotes) || !_cursor.isNull(_cursorIndexOfScheduledDate) || !_cursor.isNull(_cursorIndexOfOrderNumber) || !_cursor.isNull(_cursorIndexOfPayment) || !_cursor.isNull(_cursorIndexOfCanBeRepeated) || !_cursor.isNull(_cursorIndexOfUID) || !_cursor.isNull(_cursorIndexOfId2) || !_cursor.isNull(_cursorIndexOfStreet) || !_cursor.isNull(_cursorIndexOfZipcode) || !_cursor.isNull(_cursorIndexOfZipCode) || !_cursor.isNull(_cursorIndexOfNumber) || !_cursor.isNull(_cursorIndexOfComplement) || !_cursor.isNull(_cursorIndexOfCity) || !_cursor.isNull(_cursorIndexOfState) || !_cursor.isNull(_cursorIndexOfNeighborhood) || !_cursor.isNull(_cursorIndexOfLat) || !_cursor.isNull(_cursorIndexOfLng) || !_cursor.isNull(_cursorIndexOfGeoLat) || !_cursor.isNull(_cursorIndexOfGeoLng) || !_cursor.isNull(_cursorIndexOfIsTakeout) || !_cursor.isNull(_cursorIndexOfSimpleFormattedAddress) || !_cursor.isNull(_cursorIndexOfAvailabilityArea) || !_cursor.isNull(_cursorIndexOfSelectedAtStore) || !_cursor.isNull(_cursorIndexOfTimestamp) || !_cursor.isNull(_cursorIndexOfUID2) || !_cursor.isNull(_cursorIndexOfId3) || !_cursor.isNull(_cursorIndexOfUsersId) || !_cursor.isNull(_cursorIndexOfStoresId2) || !_cursor.isNull(_cursorIndexOfAddressesId) || !_cursor.isNull(_cursorIndexOfDescription) || !_cursor.isNull(_cursorIndexOfId4) || !_cursor.isNull(_cursorIndexOfPrice) || !_cursor.isNull(_cursorIndexOfPricePercent) || !_cursor.isNull(_cursorIndexOfPriceType) || !_cursor.isNull(_cursorIndexOfMinPrice) || !_cursor.isNull(_cursorIndexOfMaxPrice) || !_cursor.isNull(_cursorIndexOfMinRadius) || !_cursor.isNull(_cursorIndexOfMaxRadius) || !_cursor.isNull(_cursorIndexOfMinWaitingTime) || !_cursor.isNull(_cursorIndexOfMaxWaitingTime) || !_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfPolygon) || !_cursor.isNull(_cursorIndexOfStoreId) || !_cursor.isNull(_cursorIndexOfStoreLat) || !_cursor.isNull(_cursorIndexOfStoreLng) || !_cursor.isNull(_cursorIndexOfFormattedPrice) || !_cursor.isNull(_cursorIndexOfType) || !_cursor.isNull(_cursorIndexOfCenterLat) || !_cursor.isNull(_cursorIndexOfCenterLng) || !_cursor.isNull(_cursorIndexOfRadius) || !_cursor.isNull(_cursorIndexOfDynamicPriceValue) || !_cursor.isNull(_cursorIndexOfDynamicPriceStart) || !_cursor.isNull(_cursorIndexOfDynamicPriceEnd) || !_cursor.isNull(_cursorIndexOfBenefitType) || !_cursor.isNull(_cursorIndexOfBaseCountType) || !_cursor.isNull(_cursorIndexOfBenefitValue) || !_cursor.isNull(_cursorIndexOfValueBaseCount) || !_cursor.isNull(_cursorIndexOfDescription2) || !_cursor.isNull(_cursorIndexOfStatus2) || !_cursor.isNull(_cursorIndexOfUID3) || !_cursor.isNull(_cursorIndexOfId5) || !_cursor.isNull(_cursorIndexOfCode) || !_cursor.isNull(_cursorIndexOfDescription3) || !_cursor.isNull(_cursorIndexOfValue) || !_cursor.isNull(_cursorIndexOfValueText) || !_cursor.isNull(_cursorIndexOfIsFixed) || !_cursor.isNull(_cursorIndexOfIsPercent) || !_cursor.isNull(_cursorIndexOfIsShipping) || !_cursor.isNull(_cursorIndexOfIsCustom) || !_cursor.isNull(_cursorIndexOfType2) || !_cursor.isNull(_cursorIndexOfMinOrder) || !_cursor.isNull(_cursorIndexOfApplyTo) || !_cursor.isNull(_cursorIndexOfApplyToJson) || !_cursor.isNull(_cursorIndexOfApplied) || !_cursor.isNull(_cursorIndexOfUID4) || !_cursor.isNull(_cursorIndexOfId6) || !_cursor.isNull(_cursorIndexOfCode2) || !_cursor.isNull(_cursorIndexOfDescription4) || !_cursor.isNull(_cursorIndexOfValue2) || !_cursor.isNull(_cursorIndexOfValueText2) || !_cursor.isNull(_cursorIndexOfIsFixed2) || !_cursor.isNull(_cursorIndexOfIsPercent2) || !_cursor.isNull(_cursorIndexOfIsShipping2) || !_cursor.isNull(_cursorIndexOfIsCustom2) || !_cursor.isNull(_cursorIndexOfType3) || !_cursor.isNull(_cursorIndexOfMinOrder2) || !_cursor.isNull(_cursorIndexOfApplyTo2) || !_cursor.isNull(_cursorIndexOfApplyToJson2) || !_cursor.isNull(_cursorIndexOfApplied2)) {
                        Address address;
                        // Here the all-null test picks the null branch first, the reverse layout
                        // of the list loader, with the same outcome for each combination of
                        // columns.
                        if (_cursor.isNull(_cursorIndexOfUID) && _cursor.isNull(_cursorIndexOfId2) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfComplement) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfNeighborhood) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfGeoLat) && _cursor.isNull(_cursorIndexOfGeoLng) && _cursor.isNull(_cursorIndexOfIsTakeout) && _cursor.isNull(_cursorIndexOfSimpleFormattedAddress) && _cursor.isNull(_cursorIndexOfAvailabilityArea) && _cursor.isNull(_cursorIndexOfSelectedAtStore) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfUID2) && _cursor.isNull(_cursorIndexOfId3) && _cursor.isNull(_cursorIndexOfUsersId) && _cursor.isNull(_cursorIndexOfStoresId2) && _cursor.isNull(_cursorIndexOfAddressesId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfId4) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfPricePercent) && _cursor.isNull(_cursorIndexOfPriceType) && _cursor.isNull(_cursorIndexOfMinPrice) && _cursor.isNull(_cursorIndexOfMaxPrice) && _cursor.isNull(_cursorIndexOfMinRadius) && _cursor.isNull(_cursorIndexOfMaxRadius) && _cursor.isNull(_cursorIndexOfMinWaitingTime) && _cursor.isNull(_cursorIndexOfMaxWaitingTime) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPolygon) && _cursor.isNull(_cursorIndexOfStoreId) && _cursor.isNull(_cursorIndexOfStoreLat) && _cursor.isNull(_cursorIndexOfStoreLng) && _cursor.isNull(_cursorIndexOfFormattedPrice) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCenterLat) && _cursor.isNull(_cursorIndexOfCenterLng) && _cursor.isNull(_cursorIndexOfRadius) && _cursor.isNull(_cursorIndexOfDynamicPriceValue) && _cursor.isNull(_cursorIndexOfDynamicPriceStart) && _cursor.isNull(_cursorIndexOfDynamicPriceEnd)) {
                            address = null;
                        } else {
                            UserAddress _tmpUserAddress;
                            if (_cursor.isNull(_cursorIndexOfUID2) && _cursor.isNull(_cursorIndexOfId3) && _cursor.isNull(_cursorIndexOfUsersId) && _cursor.isNull(_cursorIndexOfStoresId2) && _cursor.isNull(_cursorIndexOfAddressesId) && _cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpUserAddress = null;
                            } else {
                                // Each ternary boxes with Long.valueOf only when the column holds
                                // a value, so a NULL id stays null instead of 0.
                                Long _tmpUid2 = _cursor.isNull(_cursorIndexOfUID2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUID2));
                                Long _tmpId3 = _cursor.isNull(_cursorIndexOfId3) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId3));
                                Long _tmpUsersId = _cursor.isNull(_cursorIndexOfUsersId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUsersId));
                                Long _tmpStoresId2 = _cursor.isNull(_cursorIndexOfStoresId2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStoresId2));
                                Long _tmpAddressesId = _cursor.isNull(_cursorIndexOfAddressesId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfAddressesId));
                                String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                _tmpUserAddress = new UserAddress(_tmpUid2, _tmpId3, _tmpUsersId, _tmpStoresId2, _tmpAddressesId, _tmpDescription);
                            }
                            DeliveryFee deliveryFee;
                            if (_cursor.isNull(_cursorIndexOfId4) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfPricePercent) && _cursor.isNull(_cursorIndexOfPriceType) && _cursor.isNull(_cursorIndexOfMinPrice) && _cursor.isNull(_cursorIndexOfMaxPrice) && _cursor.isNull(_cursorIndexOfMinRadius) && _cursor.isNull(_cursorIndexOfMaxRadius) && _cursor.isNull(_cursorIndexOfMinWaitingTime) && _cursor.isNull(_cursorIndexOfMaxWaitingTime) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPolygon) && _cursor.isNull(_cursorIndexOfStoreId) && _cursor.isNull(_cursorIndexOfStoreLat) && _cursor.isNull(_cursorIndexOfStoreLng) && _cursor.isNull(_cursorIndexOfFormattedPrice) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCenterLat) && _cursor.isNull(_cursorIndexOfCenterLng) && _cursor.isNull(_cursorIndexOfRadius) && _cursor.isNull(_cursorIndexOfDynamicPriceValue) && _cursor.isNull(_cursorIndexOfDynamicPriceStart) && _cursor.isNull(_cursorIndexOfDynamicPriceEnd)) {
                                deliveryFee = null;
                            } else {
                                // Filled field by field with the same column-to-field pairs as the
                                // list loader. Integer radius and waiting-time fields use getInt;
                                // the rest of the numeric fields use getDouble.
                                deliveryFee = new DeliveryFee();
                                deliveryFee.id = _cursor.isNull(_cursorIndexOfId4) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId4));
                                deliveryFee.price = _cursor.isNull(_cursorIndexOfPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfPrice));
                                deliveryFee.pricePercent = _cursor.isNull(_cursorIndexOfPricePercent) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfPricePercent));
                                deliveryFee.priceType = _cursor.getString(_cursorIndexOfPriceType);
                                deliveryFee.minPrice = _cursor.isNull(_cursorIndexOfMinPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfMinPrice));
                                deliveryFee.maxPrice = _cursor.isNull(_cursorIndexOfMaxPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfMaxPrice));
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
                            // Built after the user address and delivery fee have been decided, and
                            // reached only when at least one address-group column is non-null.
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
                            address.isTakeout = _cursor.isNull(_cursorIndexOfIsTakeout) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsTakeout));
                            address.simpleFormattedAddress = _cursor.getString(_cursorIndexOfSimpleFormattedAddress);
                            // _tmp72 holds the raw availability integer. The conversion on the
                            // next line keeps null apart from false: NULL gives null, 0 gives
                            // false, and anything else gives true.
                            Integer _tmp72 = _cursor.isNull(_cursorIndexOfAvailabilityArea) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAvailabilityArea));
                            address.availabilityArea = _tmp72 == null ? null : Boolean.valueOf(_tmp72.intValue() != 0);
                            // Read without an isNull test, as in the list loader, so a NULL column
                            // gives 0.
                            address.selectedAtStore = _cursor.getLong(_cursorIndexOfSelectedAtStore);
                            address.timestamp = _cursor.isNull(_cursorIndexOfTimestamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTimestamp));
                            address.userAddress = _tmpUserAddress;
                            address.deliveryFee = deliveryFee;
                        }
                        // Starts null and is replaced only when at least one of the six loyalty
                        // columns is non-null.
                        LoyaltyProgram loyaltyProgram = null;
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
                        if (!_cursor.isNull(_cursorIndexOfUID3) || !_cursor.isNull(_cursorIndexOfId5) || !_cursor.isNull(_cursorIndexOfCode) || !_cursor.isNull(_cursorIndexOfDescription3) || !_cursor.isNull(_cursorIndexOfValue) || !_cursor.isNull(_cursorIndexOfValueText) || !_cursor.isNull(_cursorIndexOfIsFixed) || !_cursor.isNull(_cursorIndexOfIsPercent) || !_cursor.isNull(_cursorIndexOfIsShipping) || !_cursor.isNull(_cursorIndexOfIsCustom) || !_cursor.isNull(_cursorIndexOfType2) || !_cursor.isNull(_cursorIndexOfMinOrder) || !_cursor.isNull(_cursorIndexOfApplyTo) || !_cursor.isNull(_cursorIndexOfApplyToJson) || !_cursor.isNull(_cursorIndexOfApplied)) {
                            memberGetMember = new Voucher();
                            memberGetMember.uid = _cursor.isNull(_cursorIndexOfUID3) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUID3));
                            memberGetMember.id = _cursor.isNull(_cursorIndexOfId5) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId5));
                            memberGetMember.code = _cursor.getString(_cursorIndexOfCode);
                            memberGetMember.description = _cursor.getString(_cursorIndexOfDescription3);
                            memberGetMember.value = _cursor.isNull(_cursorIndexOfValue) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfValue));
                            memberGetMember.valueText = _cursor.getString(_cursorIndexOfValueText);
                            // _tmp82 is reused for each flag in turn. Every use reassigns it
                            // before it is read, so one flag's value cannot carry over into the
                            // next.
                            Integer _tmp82 = _cursor.isNull(_cursorIndexOfIsFixed) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsFixed));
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
                            // The apply_to_json text, possibly null, goes through the static
                            // DatabaseConverters.fromJson, as in the list loader.
                            String _tmp = _cursor.getString(_cursorIndexOfApplyToJson);
                            memberGetMember.applyToJson = DatabaseConverters.fromJson(_tmp);
                            _tmp82 = _cursor.isNull(_cursorIndexOfApplied) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfApplied));
                            memberGetMember.applied = _tmp82 == null ? null : Boolean.valueOf(_tmp82.intValue() != 0);
                        }
                        // Starts null and gets the same fifteen-column mapping as memberGetMember,
                        // taken from the _voucher_ group.
                        Voucher voucher = null;
                        if (!_cursor.isNull(_cursorIndexOfUID4) || !_cursor.isNull(_cursorIndexOfId6) || !_cursor.isNull(_cursorIndexOfCode2) || !_cursor.isNull(_cursorIndexOfDescription4) || !_cursor.isNull(_cursorIndexOfValue2) || !_cursor.isNull(_cursorIndexOfValueText2) || !_cursor.isNull(_cursorIndexOfIsFixed2) || !_cursor.isNull(_cursorIndexOfIsPercent2) || !_cursor.isNull(_cursorIndexOfIsShipping2) || !_cursor.isNull(_cursorIndexOfIsCustom2) || !_cursor.isNull(_cursorIndexOfType3) || !_cursor.isNull(_cursorIndexOfMinOrder2) || !_cursor.isNull(_cursorIndexOfApplyTo2) || !_cursor.isNull(_cursorIndexOfApplyToJson2) || !_cursor.isNull(_cursorIndexOfApplied2)) {
                            voucher = new Voucher();
                            voucher.uid = _cursor.isNull(_cursorIndexOfUID4) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUID4));
                            voucher.id = _cursor.isNull(_cursorIndexOfId6) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId6));
                            voucher.code = _cursor.getString(_cursorIndexOfCode2);
                            voucher.description = _cursor.getString(_cursorIndexOfDescription4);
                            voucher.value = _cursor.isNull(_cursorIndexOfValue2) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfValue2));
                            voucher.valueText = _cursor.getString(_cursorIndexOfValueText2);
                            // _tmp92 is reused across the voucher flags, reassigned before each
                            // read, in the same way as _tmp82 above.
                            Integer _tmp92 = _cursor.isNull(_cursorIndexOfIsFixed2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsFixed2));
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
                            voucher.applyToJson = DatabaseConverters.fromJson(_tmp2);
                            _tmp92 = _cursor.isNull(_cursorIndexOfApplied2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfApplied2));
                            voucher.applied = _tmp92 == null ? null : Boolean.valueOf(_tmp92.intValue() != 0);
                        }
                        // The Order gets the same fields as in the list loader. The top-level
                        // delivery_fee column goes to deliveryFeeDouble, not to the DeliveryFee
                        // object attached to the address.
                        order = new Order();
                        order.id = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                        order.statusString = _cursor.getString(_cursorIndexOfStatus);
                        order.storeId = _cursor.isNull(_cursorIndexOfStoresId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStoresId));
                        order.statusReason = _cursor.getString(_cursorIndexOfStatusReason);
                        order.createdString = _cursor.getString(_cursorIndexOfCreated);
                        order.approvedTimeString = _cursor.getString(_cursorIndexOfApprovedTime);
                        order.subtotal = _cursor.isNull(_cursorIndexOfSubtotal) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfSubtotal));
                        order.deliveryFeeDouble = _cursor.isNull(_cursorIndexOfDeliveryFee) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfDeliveryFee));
                        order.deliveryFeeString = _cursor.getString(_cursorIndexOfDeliveryFeeString);
                        order.discountDouble = _cursor.isNull(_cursorIndexOfDiscount) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfDiscount));
                        order.discountString = _cursor.getString(_cursorIndexOfDiscountString);
                        order.total = _cursor.isNull(_cursorIndexOfTotal) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTotal));
                        order.registeredDocument = _cursor.getString(_cursorIndexOfRegisteredDocument);
                        order.notes = _cursor.getString(_cursorIndexOfNotes);
                        order.scheduleDateString = _cursor.getString(_cursorIndexOfScheduledDate);
                        order.orderNumber = _cursor.isNull(_cursorIndexOfOrderNumber) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOrderNumber));
                        order.payment = _cursor.getString(_cursorIndexOfPayment);
                        Integer _tmpCanBeRepeated = _cursor.isNull(_cursorIndexOfCanBeRepeated) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanBeRepeated));
                        // Same three-state rule: NULL gives null, 0 gives false, and any other
                        // value gives true.
                        order.canBeRepeatedOp = _tmpCanBeRepeated != null ? Boolean.valueOf(_tmpCanBeRepeated.intValue() != 0) : null;
                        order.address = address;
                        order.loyaltyProgram = loyaltyProgram;
                        order.memberGetMember = memberGetMember;
                        order.voucher = voucher;
                    }
                    // A result is created for the first row even when order is null, so a cursor
                    // with at least one row never returns null here. It uses the constructor that
                    // takes a char, passed as '\0'.
                    _result = new OrderWithItems('\0');
                    // A NULL id leaves the map empty and the result without a setItems call.
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        Long _tmpOrderId = _cursor.getLong(_cursorIndexOfId);
                        // The map was created empty for this call and only one row is read, so
                        // this lookup always misses and a new list is created and stored.
                        ArrayList _itemList = (ArrayList) _collectionItems.get(_tmpOrderId);
                        if (_itemList == null) {
                            _itemList = new ArrayList();
                            _collectionItems.put(_tmpOrderId, _itemList);
                        }
                        _result.setItems(_itemList);
                    }
                    _result.setOrder(order);
                }
                // Called even when the cursor had no rows, in which case the map is empty. The
                // list attached to the result is the map's value, so anything added to it is
                // visible through the result.
                this.orderDao.fetchRelationshipItems(_collectionItems);
                // Returned before finally closes the cursor. The result holds values read from the
                // row, not the cursor, so it stays valid.
                return _result;
            } finally {
                _cursor.close();
            }
        }

        @Override
        protected void finalize() {
            // Returns the query to Room's pool when this LiveData is garbage-collected, mirroring
            // the outer type.
            this.query.release();
        }
    }
}
