package com.ellenia.direto.model.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.ellenia.direto.base.DatabaseConverters;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.Cart;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.UserAddress;
import com.ellenia.direto.model.entity.UserLoyalty;
import com.ellenia.direto.model.entity.Voucher;
import com.ellenia.direto.model.entity.wrapper.CartWithItems;
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties;

import java.util.ArrayList;

/**
 * Room DAO for carts. Each query method binds its arguments, reads rows inside a database
 * transaction and maps the column groups into the cart entity graph.
 */
public class CartDao_Impl implements CartDao {
    /**
     * Every query and transaction in this class goes through this one database handle.
     */
    final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCart;

    @Override
    public final CartWithItems findWithItemsById(final long id) {
        // The statement comes from Room's shared pool and must be returned with release() once the
        // cursor is done with it. The trailing 1 is the number of bind arguments, and it must
        // match the count of placeholders in the SQL.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM cart WHERE id = ? LIMIT 1", 1);
        // Bind positions start at 1, not 0.
        int _argIndex = 1;
        _sql.bindLong(_argIndex, id);
        // The transaction spans the cart query and the follow-up item load. Without it, a write
        // between the two reads could pair a cart with items from a different state.
        __db.beginTransaction();
        final CartWithItems _result;
        try {
            final Cursor _cursor = __db.query(_sql);
            try {
                // Buckets for the related items, keyed by cart id. Each list is registered here
                // before loadItemsForCarts runs. That call fills the lists in place, so any result
                // that already holds a list sees its items without a second lookup.
                final ArrayMap<Long, ArrayList<ItemWithProperties>> _collectionItems = new ArrayMap<Long, ArrayList<ItemWithProperties>>();
                // Column positions are looked up once, before any row is read.
                // getColumnIndexOrThrow throws if a name is missing. Renaming a column or an
                // embedded prefix in the entity without changing these strings therefore fails
                // here, at the first query.
                final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                final int _cursorIndexOfSubtotalPrice = _cursor.getColumnIndexOrThrow("subtotal_price");
                final int _cursorIndexOfRepeatingOrderId = _cursor.getColumnIndexOrThrow("repeating_order_id");
                final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
                final int _cursorIndexOfScheduledTimestamp = _cursor.getColumnIndexOrThrow("scheduled_timestamp");
                final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
                // Columns named "_address_" belong to the embedded address. Those named
                // "_address__" belong to objects nested inside it. The prefix decides which object
                // each column fills.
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
                // The user address nested in the address keeps its own null check below, separate
                // from the address check.
                final int _cursorIndexOfAddressUserAddressUid = _cursor.getColumnIndexOrThrow("_address__user_address_uid");
                final int _cursorIndexOfAddressUserAddressId = _cursor.getColumnIndexOrThrow("_address__user_address_id");
                final int _cursorIndexOfAddressUserAddressUsersId = _cursor.getColumnIndexOrThrow("_address__user_address_users_id");
                final int _cursorIndexOfAddressUserAddressStoresId = _cursor.getColumnIndexOrThrow("_address__user_address_stores_id");
                final int _cursorIndexOfAddressUserAddressAddressesId = _cursor.getColumnIndexOrThrow("_address__user_address_addresses_id");
                final int _cursorIndexOfAddressUserAddressDescription = _cursor.getColumnIndexOrThrow("_address__user_address_description");
                // The delivery fee columns are likewise a nested group. They count toward the
                // address null check and also toward the delivery fee check.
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
                // The voucher columns and the "_mgm_" columns map onto the same Voucher type under
                // two different prefixes. A column added to Voucher needs an index and a read in
                // both groups.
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
                // The "_ul_" columns fill the UserLoyalty object.
                final int _cursorIndexOfUlId = _cursor.getColumnIndexOrThrow("_ul_id");
                final int _cursorIndexOfUlDescription = _cursor.getColumnIndexOrThrow("_ul_description");
                final int _cursorIndexOfUlBenefitType = _cursor.getColumnIndexOrThrow("_ul_benefit_type");
                final int _cursorIndexOfUlBenefitValue = _cursor.getColumnIndexOrThrow("_ul_benefit_value");
                final int _cursorIndexOfUlRewardType = _cursor.getColumnIndexOrThrow("_ul_reward_type");
                final int _cursorIndexOfUlIsApplied = _cursor.getColumnIndexOrThrow("_ul_is_applied");
                final int _cursorIndexOfUlIsRewardAvailable = _cursor.getColumnIndexOrThrow("_ul_is_reward_available");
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
                // LIMIT 1 means at most one row comes back, so only the first row is read. An
                // empty cursor yields a null result.
                if(_cursor.moveToFirst()) {
                    final Cart _cart;
                    // An embedded object is left null when every one of its columns is null.
                    if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSubtotalPrice) && _cursor.isNull(_cursorIndexOfRepeatingOrderId) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfScheduledTimestamp) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfAddressUid) && _cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfAddressStreet) && _cursor.isNull(_cursorIndexOfAddressZipcode) && _cursor.isNull(_cursorIndexOfAddressZipCode) && _cursor.isNull(_cursorIndexOfAddressNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressCity) && _cursor.isNull(_cursorIndexOfAddressState) && _cursor.isNull(_cursorIndexOfAddressNeighborhood) && _cursor.isNull(_cursorIndexOfAddressLat) && _cursor.isNull(_cursorIndexOfAddressLng) && _cursor.isNull(_cursorIndexOfAddressGeoLat) && _cursor.isNull(_cursorIndexOfAddressGeoLng) && _cursor.isNull(_cursorIndexOfAddressIsTakeout) && _cursor.isNull(_cursorIndexOfAddressSimpleFormattedAddress) && _cursor.isNull(_cursorIndexOfAddressAvailabilityArea) && _cursor.isNull(_cursorIndexOfAddressSelectedAtStore) && _cursor.isNull(_cursorIndexOfAddressTimestamp) && _cursor.isNull(_cursorIndexOfAddressUserAddressUid) && _cursor.isNull(_cursorIndexOfAddressUserAddressId) && _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) && _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) && _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfAddressUserAddressDescription) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeName) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd) && _cursor.isNull(_cursorIndexOfVoucherUid) && _cursor.isNull(_cursorIndexOfVoucherId) && _cursor.isNull(_cursorIndexOfVoucherCode) && _cursor.isNull(_cursorIndexOfVoucherDescription) && _cursor.isNull(_cursorIndexOfVoucherValue) && _cursor.isNull(_cursorIndexOfVoucherValueText) && _cursor.isNull(_cursorIndexOfVoucherIsFixed) && _cursor.isNull(_cursorIndexOfVoucherIsPercent) && _cursor.isNull(_cursorIndexOfVoucherIsShipping) && _cursor.isNull(_cursorIndexOfVoucherIsCustom) && _cursor.isNull(_cursorIndexOfVoucherType) && _cursor.isNull(_cursorIndexOfVoucherMinOrder) && _cursor.isNull(_cursorIndexOfVoucherApplyTo) && _cursor.isNull(_cursorIndexOfVoucherApplyToJson) && _cursor.isNull(_cursorIndexOfVoucherApplied) && _cursor.isNull(_cursorIndexOfUlId) && _cursor.isNull(_cursorIndexOfUlDescription) && _cursor.isNull(_cursorIndexOfUlBenefitType) && _cursor.isNull(_cursorIndexOfUlBenefitValue) && _cursor.isNull(_cursorIndexOfUlRewardType) && _cursor.isNull(_cursorIndexOfUlIsApplied) && _cursor.isNull(_cursorIndexOfUlIsRewardAvailable) && _cursor.isNull(_cursorIndexOfMgmUid) && _cursor.isNull(_cursorIndexOfMgmId) && _cursor.isNull(_cursorIndexOfMgmCode) && _cursor.isNull(_cursorIndexOfMgmDescription) && _cursor.isNull(_cursorIndexOfMgmValue) && _cursor.isNull(_cursorIndexOfMgmValueText) && _cursor.isNull(_cursorIndexOfMgmIsFixed) && _cursor.isNull(_cursorIndexOfMgmIsPercent) && _cursor.isNull(_cursorIndexOfMgmIsShipping) && _cursor.isNull(_cursorIndexOfMgmIsCustom) && _cursor.isNull(_cursorIndexOfMgmType) && _cursor.isNull(_cursorIndexOfMgmMinOrder) && _cursor.isNull(_cursorIndexOfMgmApplyTo) && _cursor.isNull(_cursorIndexOfMgmApplyToJson) && _cursor.isNull(_cursorIndexOfMgmApplied))) {
                        final Address _tmpAddress;
                        // The address check covers its own columns plus those of both nested
                        // objects. So an address object is built when only a nested column holds a
                        // value, and its own fields are then all null.
                        if (! (_cursor.isNull(_cursorIndexOfAddressUid) && _cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfAddressStreet) && _cursor.isNull(_cursorIndexOfAddressZipcode) && _cursor.isNull(_cursorIndexOfAddressZipCode) && _cursor.isNull(_cursorIndexOfAddressNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressCity) && _cursor.isNull(_cursorIndexOfAddressState) && _cursor.isNull(_cursorIndexOfAddressNeighborhood) && _cursor.isNull(_cursorIndexOfAddressLat) && _cursor.isNull(_cursorIndexOfAddressLng) && _cursor.isNull(_cursorIndexOfAddressGeoLat) && _cursor.isNull(_cursorIndexOfAddressGeoLng) && _cursor.isNull(_cursorIndexOfAddressIsTakeout) && _cursor.isNull(_cursorIndexOfAddressSimpleFormattedAddress) && _cursor.isNull(_cursorIndexOfAddressAvailabilityArea) && _cursor.isNull(_cursorIndexOfAddressSelectedAtStore) && _cursor.isNull(_cursorIndexOfAddressTimestamp) && _cursor.isNull(_cursorIndexOfAddressUserAddressUid) && _cursor.isNull(_cursorIndexOfAddressUserAddressId) && _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) && _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) && _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfAddressUserAddressDescription) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeName) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd))) {
                            final UserAddress _tmpAddress_userAddress;
                            // The user address object is built when at least one of its six
                            // columns is non-null. Fields whose column is null stay null.
                            if (! (_cursor.isNull(_cursorIndexOfAddressUserAddressUid) && _cursor.isNull(_cursorIndexOfAddressUserAddressId) && _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) && _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) && _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfAddressUserAddressDescription))) {
                                final Long _tmpAddress_userAddress_uid;
                                if (_cursor.isNull(_cursorIndexOfAddressUserAddressUid)) {
                                    _tmpAddress_userAddress_uid = null;
                                } else {
                                    _tmpAddress_userAddress_uid = _cursor.getLong(_cursorIndexOfAddressUserAddressUid);
                                }
                                final Long _tmpAddress_userAddress_id;
                                if (_cursor.isNull(_cursorIndexOfAddressUserAddressId)) {
                                    _tmpAddress_userAddress_id = null;
                                } else {
                                    _tmpAddress_userAddress_id = _cursor.getLong(_cursorIndexOfAddressUserAddressId);
                                }
                                final Long _tmpAddress_userAddress_usersId;
                                if (_cursor.isNull(_cursorIndexOfAddressUserAddressUsersId)) {
                                    _tmpAddress_userAddress_usersId = null;
                                } else {
                                    _tmpAddress_userAddress_usersId = _cursor.getLong(_cursorIndexOfAddressUserAddressUsersId);
                                }
                                final Long _tmpAddress_userAddress_storesId;
                                if (_cursor.isNull(_cursorIndexOfAddressUserAddressStoresId)) {
                                    _tmpAddress_userAddress_storesId = null;
                                } else {
                                    _tmpAddress_userAddress_storesId = _cursor.getLong(_cursorIndexOfAddressUserAddressStoresId);
                                }
                                final Long _tmpAddress_userAddress_addressesId;
                                if (_cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId)) {
                                    _tmpAddress_userAddress_addressesId = null;
                                } else {
                                    _tmpAddress_userAddress_addressesId = _cursor.getLong(_cursorIndexOfAddressUserAddressAddressesId);
                                }
                                // getString returns null for a null column, so no isNull check is
                                // needed for text fields.
                                final String _tmpAddress_userAddress_description;
                                _tmpAddress_userAddress_description = _cursor.getString(_cursorIndexOfAddressUserAddressDescription);
                                _tmpAddress_userAddress = new UserAddress(_tmpAddress_userAddress_uid,_tmpAddress_userAddress_id,_tmpAddress_userAddress_usersId,_tmpAddress_userAddress_storesId,_tmpAddress_userAddress_addressesId,_tmpAddress_userAddress_description);
                            }  else  {
                                _tmpAddress_userAddress = null;
                            }
                            final DeliveryFee _tmpAddress_deliveryFee;
                            if (! (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeName) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd))) {
                                // Delivery fee fields are assigned one by one after construction.
                                // Numeric fields take null when their column is null rather than
                                // defaulting to zero.
                                _tmpAddress_deliveryFee = new DeliveryFee((byte) 0);
                                _tmpAddress_deliveryFee.id = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) ? null : _cursor.getLong(_cursorIndexOfAddressDeliveryFeeId);
                                _tmpAddress_deliveryFee.price = _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeePrice);
                                _tmpAddress_deliveryFee.pricePercent = _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeePricePercent);
                                _tmpAddress_deliveryFee.priceType = _cursor.getString(_cursorIndexOfAddressDeliveryFeePriceType);
                                _tmpAddress_deliveryFee.minPrice = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeMinPrice);
                                _tmpAddress_deliveryFee.maxPrice = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeMaxPrice);
                                // The radius and waiting time bounds are read as int. The radius
                                // field below is read as double.
                                _tmpAddress_deliveryFee.minRadius = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) ? null : _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMinRadius);
                                _tmpAddress_deliveryFee.maxRadius = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) ? null : _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMaxRadius);
                                _tmpAddress_deliveryFee.minWaitingTime = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) ? null : _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMinWaitingTime);
                                _tmpAddress_deliveryFee.maxWaitingTime = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) ? null : _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime);
                                _tmpAddress_deliveryFee.name = _cursor.getString(_cursorIndexOfAddressDeliveryFeeName);
                                _tmpAddress_deliveryFee.polygon = _cursor.getString(_cursorIndexOfAddressDeliveryFeePolygon);
                                _tmpAddress_deliveryFee.storeId = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) ? null : _cursor.getLong(_cursorIndexOfAddressDeliveryFeeStoreId);
                                _tmpAddress_deliveryFee.storeLat = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeStoreLat);
                                _tmpAddress_deliveryFee.storeLng = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeStoreLng);
                                _tmpAddress_deliveryFee.formattedPrice = _cursor.getString(_cursorIndexOfAddressDeliveryFeeFormattedPrice);
                                _tmpAddress_deliveryFee.type = _cursor.getString(_cursorIndexOfAddressDeliveryFeeType);
                                _tmpAddress_deliveryFee.centerLat = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeCenterLat);
                                _tmpAddress_deliveryFee.centerLng = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeCenterLng);
                                _tmpAddress_deliveryFee.radius = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeRadius);
                                _tmpAddress_deliveryFee.dynamicPriceValue = _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) ? null : _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue);
                                _tmpAddress_deliveryFee.dynamicPriceStart = _cursor.getString(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart);
                                _tmpAddress_deliveryFee.dynamicPriceEnd = _cursor.getString(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd);
                            }  else  {
                                _tmpAddress_deliveryFee = null;
                            }
                            // The nested objects are built first so they can be attached at the
                            // end of this block.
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
                            // isTakeout is kept as the raw Integer. It is not turned into a
                            // Boolean like the other flags.
                            _tmpAddress.isTakeout = _cursor.isNull(_cursorIndexOfAddressIsTakeout) ? null : _cursor.getInt(_cursorIndexOfAddressIsTakeout);
                            _tmpAddress.simpleFormattedAddress = _cursor.getString(_cursorIndexOfAddressSimpleFormattedAddress);
                            // The flag is stored as an integer. Null stays null, 0 becomes false
                            // and any other value becomes true; for example 1 and 2 both read as
                            // true.
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfAddressAvailabilityArea)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfAddressAvailabilityArea);
                            }
                            _tmpAddress.availabilityArea = _tmp == null ? null : _tmp != 0;
                            // selectedAtStore is read without a null check, so a null column comes
                            // back as 0.
                            _tmpAddress.selectedAtStore = _cursor.getLong(_cursorIndexOfAddressSelectedAtStore);
                            _tmpAddress.timestamp = _cursor.isNull(_cursorIndexOfAddressTimestamp) ? null : _cursor.getLong(_cursorIndexOfAddressTimestamp);
                            _tmpAddress.userAddress = _tmpAddress_userAddress;
                            _tmpAddress.deliveryFee = _tmpAddress_deliveryFee;
                        }  else  {
                            _tmpAddress = null;
                        }
                        final Voucher _tmpVoucher;
                        if (! (_cursor.isNull(_cursorIndexOfVoucherUid) && _cursor.isNull(_cursorIndexOfVoucherId) && _cursor.isNull(_cursorIndexOfVoucherCode) && _cursor.isNull(_cursorIndexOfVoucherDescription) && _cursor.isNull(_cursorIndexOfVoucherValue) && _cursor.isNull(_cursorIndexOfVoucherValueText) && _cursor.isNull(_cursorIndexOfVoucherIsFixed) && _cursor.isNull(_cursorIndexOfVoucherIsPercent) && _cursor.isNull(_cursorIndexOfVoucherIsShipping) && _cursor.isNull(_cursorIndexOfVoucherIsCustom) && _cursor.isNull(_cursorIndexOfVoucherType) && _cursor.isNull(_cursorIndexOfVoucherMinOrder) && _cursor.isNull(_cursorIndexOfVoucherApplyTo) && _cursor.isNull(_cursorIndexOfVoucherApplyToJson) && _cursor.isNull(_cursorIndexOfVoucherApplied))) {
                            // The voucher is filled field by field from the "_voucher_" columns.
                            _tmpVoucher = new Voucher((byte) 0);
                            _tmpVoucher.uid = _cursor.isNull(_cursorIndexOfVoucherUid) ? null : _cursor.getLong(_cursorIndexOfVoucherUid);
                            _tmpVoucher.id = _cursor.isNull(_cursorIndexOfVoucherId) ? null : _cursor.getLong(_cursorIndexOfVoucherId);
                            _tmpVoucher.code = _cursor.getString(_cursorIndexOfVoucherCode);
                            _tmpVoucher.description = _cursor.getString(_cursorIndexOfVoucherDescription);
                            _tmpVoucher.value = _cursor.isNull(_cursorIndexOfVoucherValue) ? null : _cursor.getDouble(_cursorIndexOfVoucherValue);
                            _tmpVoucher.valueText = _cursor.getString(_cursorIndexOfVoucherValueText);
                            // The four flag columns follow the same rule: null stays null and any
                            // nonzero integer is true.
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfVoucherIsFixed)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfVoucherIsFixed);
                            }
                            _tmpVoucher.isFixed = _tmp_1 == null ? null : _tmp_1 != 0;
                            final Integer _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfVoucherIsPercent)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfVoucherIsPercent);
                            }
                            _tmpVoucher.isPercent = _tmp_2 == null ? null : _tmp_2 != 0;
                            final Integer _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfVoucherIsShipping)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfVoucherIsShipping);
                            }
                            _tmpVoucher.isShipping = _tmp_3 == null ? null : _tmp_3 != 0;
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfVoucherIsCustom)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfVoucherIsCustom);
                            }
                            _tmpVoucher.isCustom = _tmp_4 == null ? null : _tmp_4 != 0;
                            _tmpVoucher.type = _cursor.getString(_cursorIndexOfVoucherType);
                            _tmpVoucher.minOrder = _cursor.isNull(_cursorIndexOfVoucherMinOrder) ? null : _cursor.getDouble(_cursorIndexOfVoucherMinOrder);
                            _tmpVoucher.applyTo = _cursor.getString(_cursorIndexOfVoucherApplyTo);
                            // The stored text is handed to the shared converter to rebuild
                            // applyToJson. A null column passes null into it.
                            _tmpVoucher.applyToJson = DatabaseConverters.fromJsonString(_cursor.getString(_cursorIndexOfVoucherApplyToJson));
                            final Integer _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfVoucherApplied)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getInt(_cursorIndexOfVoucherApplied);
                            }
                            _tmpVoucher.applied = _tmp_5 == null ? null : _tmp_5 != 0;
                        }  else  {
                            _tmpVoucher = null;
                        }
                        final UserLoyalty _tmpUserLoyalty;
                        if (! (_cursor.isNull(_cursorIndexOfUlId) && _cursor.isNull(_cursorIndexOfUlDescription) && _cursor.isNull(_cursorIndexOfUlBenefitType) && _cursor.isNull(_cursorIndexOfUlBenefitValue) && _cursor.isNull(_cursorIndexOfUlRewardType) && _cursor.isNull(_cursorIndexOfUlIsApplied) && _cursor.isNull(_cursorIndexOfUlIsRewardAvailable))) {
                            // The loyalty object is built if any one of its seven columns is
                            // non-null.
                            _tmpUserLoyalty = new UserLoyalty((byte) 0);
                            _tmpUserLoyalty.id = _cursor.isNull(_cursorIndexOfUlId) ? null : _cursor.getLong(_cursorIndexOfUlId);
                            _tmpUserLoyalty.description = _cursor.getString(_cursorIndexOfUlDescription);
                            _tmpUserLoyalty.benefitType = _cursor.getString(_cursorIndexOfUlBenefitType);
                            _tmpUserLoyalty.benefitValue = _cursor.getString(_cursorIndexOfUlBenefitValue);
                            _tmpUserLoyalty.rewardType = _cursor.getString(_cursorIndexOfUlRewardType);
                            // isApplied and isRewardAvailable use the same integer-to-Boolean rule
                            // as the voucher flags.
                            final Integer _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfUlIsApplied)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getInt(_cursorIndexOfUlIsApplied);
                            }
                            _tmpUserLoyalty.isApplied = _tmp_6 == null ? null : _tmp_6 != 0;
                            final Integer _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfUlIsRewardAvailable)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getInt(_cursorIndexOfUlIsRewardAvailable);
                            }
                            _tmpUserLoyalty.isRewardAvailable = _tmp_7 == null ? null : _tmp_7 != 0;
                        }  else  {
                            _tmpUserLoyalty = null;
                        }
                        final Voucher _tmpMgm;
                        // The mgm object is a second Voucher read from the "_mgm_" columns, with
                        // the same field mapping and null rules as the voucher above.
                        if (! (_cursor.isNull(_cursorIndexOfMgmUid) && _cursor.isNull(_cursorIndexOfMgmId) && _cursor.isNull(_cursorIndexOfMgmCode) && _cursor.isNull(_cursorIndexOfMgmDescription) && _cursor.isNull(_cursorIndexOfMgmValue) && _cursor.isNull(_cursorIndexOfMgmValueText) && _cursor.isNull(_cursorIndexOfMgmIsFixed) && _cursor.isNull(_cursorIndexOfMgmIsPercent) && _cursor.isNull(_cursorIndexOfMgmIsShipping) && _cursor.isNull(_cursorIndexOfMgmIsCustom) && _cursor.isNull(_cursorIndexOfMgmType) && _cursor.isNull(_cursorIndexOfMgmMinOrder) && _cursor.isNull(_cursorIndexOfMgmApplyTo) && _cursor.isNull(_cursorIndexOfMgmApplyToJson) && _cursor.isNull(_cursorIndexOfMgmApplied))) {
                            _tmpMgm = new Voucher((byte) 0);
                            _tmpMgm.uid = _cursor.isNull(_cursorIndexOfMgmUid) ? null : _cursor.getLong(_cursorIndexOfMgmUid);
                            _tmpMgm.id = _cursor.isNull(_cursorIndexOfMgmId) ? null : _cursor.getLong(_cursorIndexOfMgmId);
                            _tmpMgm.code = _cursor.getString(_cursorIndexOfMgmCode);
                            _tmpMgm.description = _cursor.getString(_cursorIndexOfMgmDescription);
                            _tmpMgm.value = _cursor.isNull(_cursorIndexOfMgmValue) ? null : _cursor.getDouble(_cursorIndexOfMgmValue);
                            _tmpMgm.valueText = _cursor.getString(_cursorIndexOfMgmValueText);
                            final Integer _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfMgmIsFixed)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getInt(_cursorIndexOfMgmIsFixed);
                            }
                            _tmpMgm.isFixed = _tmp_8 == null ? null : _tmp_8 != 0;
                            final Integer _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfMgmIsPercent)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getInt(_cursorIndexOfMgmIsPercent);
                            }
                            _tmpMgm.isPercent = _tmp_9 == null ? null : _tmp_9 != 0;
                            final Integer _tmp_10;
                            if (_cursor.isNull(_cursorIndexOfMgmIsShipping)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = _cursor.getInt(_cursorIndexOfMgmIsShipping);
                            }
                            _tmpMgm.isShipping = _tmp_10 == null ? null : _tmp_10 != 0;
                            final Integer _tmp_11;
                            if (_cursor.isNull(_cursorIndexOfMgmIsCustom)) {
                                _tmp_11 = null;
                            } else {
                                _tmp_11 = _cursor.getInt(_cursorIndexOfMgmIsCustom);
                            }
                            _tmpMgm.isCustom = _tmp_11 == null ? null : _tmp_11 != 0;
                            _tmpMgm.type = _cursor.getString(_cursorIndexOfMgmType);
                            _tmpMgm.minOrder = _cursor.isNull(_cursorIndexOfMgmMinOrder) ? null : _cursor.getDouble(_cursorIndexOfMgmMinOrder);
                            _tmpMgm.applyTo = _cursor.getString(_cursorIndexOfMgmApplyTo);
                            // The same converter as the voucher's applyToJson, applied to the mgm
                            // column.
                            _tmpMgm.applyToJson = DatabaseConverters.fromJsonString(_cursor.getString(_cursorIndexOfMgmApplyToJson));
                            final Integer _tmp_12;
                            if (_cursor.isNull(_cursorIndexOfMgmApplied)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = _cursor.getInt(_cursorIndexOfMgmApplied);
                            }
                            _tmpMgm.applied = _tmp_12 == null ? null : _tmp_12 != 0;
                        }  else  {
                            _tmpMgm = null;
                        }
                        // The cart is assembled last, once every embedded object is known.
                        _cart = new Cart();
                        _cart.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                        // subtotalPrice is read without a null check, so a null column comes back
                        // as 0.0.
                        _cart.subtotalPrice = _cursor.getDouble(_cursorIndexOfSubtotalPrice);
                        _cart.repeatingOrderId = _cursor.isNull(_cursorIndexOfRepeatingOrderId) ? null : _cursor.getLong(_cursorIndexOfRepeatingOrderId);
                        _cart.notes = _cursor.getString(_cursorIndexOfNotes);
                        _cart.scheduledTimestamp = _cursor.isNull(_cursorIndexOfScheduledTimestamp) ? null : _cursor.getLong(_cursorIndexOfScheduledTimestamp);
                        _cart.timestamp = _cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getLong(_cursorIndexOfTimestamp);
                        // Each embedded object may be null on its own when all of its columns were
                        // null.
                        _cart.address = _tmpAddress;
                        _cart.voucher = _tmpVoucher;
                        _cart.userLoyalty = _tmpUserLoyalty;
                        _cart.mgm = _tmpMgm;
                    }  else  {
                        _cart = null;
                    }
                    // The wrapper is created whenever a row exists, even if the cart inside it
                    // came out null.
                    _result = new CartWithItems();
                    // Items are linked only when the cart id is non-null. With a null id, items
                    // keeps whatever value CartWithItems starts with.
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        // An existing list is reused so that a repeated key shares one bucket. The
                        // new list is stored in the map before loadItemsForCarts runs; otherwise
                        // it would never be filled.
                        ArrayList<ItemWithProperties> _item_items = _collectionItems.get(_tmpKey);
                        if (_item_items == null) {
                            _item_items = new ArrayList<ItemWithProperties>();
                            _collectionItems.put(_tmpKey, _item_items);
                        }
                        // The result holds the same list object as the map. Items added later by
                        // loadItemsForCarts therefore show up here.
                        _result.items = _item_items;
                    }
                    _result.cart = _cart;
                } else {
                    _result = null;
                }
                // This runs inside the transaction and while the cursor is still open. With no
                // row, it gets an empty map.
                loadItemsForCarts(_collectionItems);
                // This line is reached only if the mapping and the item load finish without
                // throwing. If either throws, endTransaction rolls the transaction back.
                __db.setTransactionSuccessful();
            } finally {
                // The cursor is closed and the statement returned to the pool even when reading
                // throws. The statement is released only after its cursor is closed.
                _cursor.close();
                _sql.release();
            }
        } finally {
            // Ending the transaction in the outer finally means it is closed after the cursor, and
            // on every path out of the method.
            __db.endTransaction();
        }
        // The result is either null (no matching row) or a wrapper whose items list is already
        // filled.
        return _result;
    }
}
