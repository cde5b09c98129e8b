/*
 * Builds a self-refreshing view of one cart row, joined with its address, user address, delivery
 * fee, voucher, loyalty and second voucher columns, and returns it as a CartWithItems. Each time
 * ComputableLiveData asks for a value, computeCart registers an invalidation observer once and
 * opens a transaction. It then runs the stored query, maps only the first row into nested entity
 * objects, and passes a map keyed by cart id to the DAO so the cart's item list can be filled
 * before the transaction commits. The DAO supplies the database and the item loader. The query
 * object is kept for this instance's lifetime and released in finalize.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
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
 * Extends the raw ComputableLiveData type, so compute is declared to return Object and callers
 * must cast to reach the CartWithItems value. The only mutable state is the lazily created
 * observer field; the other two fields are fixed by the constructor.
 */
class CartDao_Impl$4 extends ComputableLiveData {
  /**
   * Starts out null and is set on the first compute; the null check in computeCart means it is
   * created and registered at most once per instance. The tracker holds it only weakly, so this
   * strong reference is what keeps the registration alive while this object is reachable.
   */
  private InvalidationTracker.Observer invalidationObserver;

  /**
   * Owning DAO. It provides the database used for the transaction, the query and the invalidation
   * tracker, and it provides loadItemsForCarts, which receives the item map before the transaction
   * is marked successful.
   */
  final CartDao_Impl cartDao;

  /**
   * Prepared statement executed on every compute. It must project every column alias looked up in
   * computeCart, because getColumnIndexOrThrow throws IllegalArgumentException for any name that
   * is absent. It is not released after each run, which lets later recomputations reuse it;
   * release happens only in finalize.
   */
  final RoomSQLiteQuery query;

  /**
   * Only stores the two references; no query runs and no observer is registered until
   * ComputableLiveData first calls compute.
   */
  CartDao_Impl$4(CartDao_Impl cartDao, RoomSQLiteQuery query) {
    super();
    // Kept final and set before any compute can run, so computeCart may dereference it without a
    // null check.
    this.cartDao = cartDao;
    this.query = query;
  }

  /**
   * ComputableLiveData calls this when the value has to be produced, for example when it first
   * becomes active or after it has been invalidated; the result may be null, meaning the query
   * returned no rows.
   */
  @Override
  public final Object compute() {
    // Delegates so the mapping logic can be written against the concrete CartWithItems return
    // type.
    return computeCart();
  }

  /**
   * Returns null when the cursor has no rows. Otherwise it returns a CartWithItems whose cart is
   * null only if every mapped column of the first row is SQL NULL, and whose items list is set
   * only when the cart id column is non-null. Any exception from the query, the column lookups or
   * loadItemsForCarts leaves the transaction unmarked, so it is rolled back in the outer finally.
   */
  private CartWithItems computeCart() {
    // Lazy, one-time registration. Repeated computes reuse the same observer instead of adding a
    // new one to the tracker on every run.
    if (this.invalidationObserver == null) {
      // The observer is built with a back-reference to this instance and the four table names
      // item, option, property and cart; the tracker reports changes only for the tables named
      // here.
      this.invalidationObserver = new CartDao_Impl$4$1(this, "item", "option", "property", "cart");
      // addWeakObserver holds the observer through a weak reference, so the registration lasts
      // only as long as the field above keeps the observer reachable.
      cartDao.database.getInvalidationTracker().addWeakObserver(this.invalidationObserver);
    }
    // Begun before the query so that the row read here and whatever loadItemsForCarts reads
    // afterwards run inside one transaction and see one consistent state of the database.
    cartDao.database.beginTransaction();
    try {
      // The inner try/finally owns this cursor; it is closed on every path, including when an
      // exception is thrown during mapping.
      final Cursor _cursor = cartDao.database.query(query);
      try {
        // Maps a cart id to the item list object that is later placed into the result. It is
        // created fresh on each compute, so it never carries entries from an earlier run.
        final ArrayMap<Long, ArrayList<ItemWithProperties>> _mapOfItems = new ArrayMap<>();
        // Indices are resolved once, before moveToFirst. A missing alias therefore fails at once
        // with IllegalArgumentException, even when the query returns no rows.
        final int _cursorIndexOfICartId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfICartSubTotalPrice = _cursor.getColumnIndexOrThrow("subtotal_price");
        final int _cursorIndexOfICartRepeatingOrderId = _cursor.getColumnIndexOrThrow("repeating_order_id");
        final int _cursorIndexOfICartNotes = _cursor.getColumnIndexOrThrow("notes");
        final int _cursorIndexOfICartScheduledTimestamp = _cursor.getColumnIndexOrThrow("scheduled_timestamp");
        final int _cursorIndexOfICartTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
        // The address block starts here; its own columns use the "_address_" prefix, and the
        // nested user address and delivery fee columns below carry that prefix plus a second
        // underscore.
        final int _cursorIndexOfIAddressUid = _cursor.getColumnIndexOrThrow("_address_uid");
        final int _cursorIndexOfIAddressId = _cursor.getColumnIndexOrThrow("_address_id");
        final int _cursorIndexOfIAddressStreet = _cursor.getColumnIndexOrThrow("_address_street");
        final int _cursorIndexOfIAddressZipcode = _cursor.getColumnIndexOrThrow("_address_zipcode");
        // Both "_address_zipcode" and "_address_zip_code" are required and are copied into two
        // separate fields, zipcode and zipCode.
        final int _cursorIndexOfIAddressZipCode = _cursor.getColumnIndexOrThrow("_address_zip_code");
        final int _cursorIndexOfIAddressNumber = _cursor.getColumnIndexOrThrow("_address_number");
        final int _cursorIndexOfIAddressComplement = _cursor.getColumnIndexOrThrow("_address_complement");
        final int _cursorIndexOfIAddressCity = _cursor.getColumnIndexOrThrow("_address_city");
        final int _cursorIndexOfIAddressState = _cursor.getColumnIndexOrThrow("_address_state");
        final int _cursorIndexOfIAddressNeighborhood = _cursor.getColumnIndexOrThrow("_address_neighborhood");
        final int _cursorIndexOfIAddressLat = _cursor.getColumnIndexOrThrow("_address_lat");
        final int _cursorIndexOfIAddressLng = _cursor.getColumnIndexOrThrow("_address_lng");
        final int _cursorIndexOfIAddressGeoLat = _cursor.getColumnIndexOrThrow("_address_geo_lat");
        final int _cursorIndexOfIAddressGeoLng = _cursor.getColumnIndexOrThrow("_address_geo_lng");
        final int _cursorIndexOfIAddressTakeout = _cursor.getColumnIndexOrThrow("_address_is_takeout");
        final int _cursorIndexOfIAddressSimpleFormattedAddress = _cursor.getColumnIndexOrThrow("_address_simple_formatted_address");
        final int _cursorIndexOfIAddressAvailabilityArea = _cursor.getColumnIndexOrThrow("_address_availability_area");
        // The double underscore comes from the "_address_" prefix being joined to a column name
        // that itself begins with an underscore.
        final int _cursorIndexOfIAddressSelectedAtStore = _cursor.getColumnIndexOrThrow("_address__selected_at_store");
        final int _cursorIndexOfIAddressTimestamp = _cursor.getColumnIndexOrThrow("_address_timestamp");
        // User address columns, nested under the address prefix; these six feed the UserAddress
        // constructor.
        final int _cursorIndexOfUAddressUid = _cursor.getColumnIndexOrThrow("_address__user_address_uid");
        final int _cursorIndexOfUAddresId = _cursor.getColumnIndexOrThrow("_address__user_address_id");
        final int _cursorIndexOfUAddressUsersId = _cursor.getColumnIndexOrThrow("_address__user_address_users_id");
        final int _cursorIndexOfUAddressStoresId = _cursor.getColumnIndexOrThrow("_address__user_address_stores_id");
        final int _cursorIndexOfUAddressAddressesId = _cursor.getColumnIndexOrThrow("_address__user_address_addresses_id");
        final int _cursorIndexOfUAddressDescription = _cursor.getColumnIndexOrThrow("_address__user_address_description");
        // Delivery fee columns, also nested under the address prefix; all of them must be NULL for
        // the delivery fee to be mapped as null.
        final int _cursorIndexOfDelFeeId = _cursor.getColumnIndexOrThrow("_address__delivery_fee_id");
        final int _cursorIndexOfDelFeePrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_price");
        final int _cursorIndexOfDelFeePricePercent = _cursor.getColumnIndexOrThrow("_address__delivery_fee_price_percent");
        final int _cursorIndexOfDelFeePriceType = _cursor.getColumnIndexOrThrow("_address__delivery_fee_price_type");
        final int _cursorIndexOfDelFeeMinPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_price");
        final int _cursorIndexOfDelFeeMaxPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_price");
        final int _cursorIndexOfDelFeeMinRadius = _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_radius");
        final int _cursorIndexOfDelFeeMaxRadius = _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_radius");
        final int _cursorIndexOfDelFeeMinWaitingTime = _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_waiting_time");
        final int _cursorIndexOfDelFeeMaxWaitingTime = _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_waiting_time");
        final int _cursorIndexOfDelFeeName = _cursor.getColumnIndexOrThrow("_address__delivery_fee_name");
        final int _cursorIndexOfDelFeePolygon = _cursor.getColumnIndexOrThrow("_address__delivery_fee_polygon");
        final int _cursorIndexOfDelFeeStoreId = _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_id");
        final int _cursorIndexOfDelFeeStoreLat = _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lat");
        final int _cursorIndexOfDelFeeStoreLng = _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lng");
        final int _cursorIndexOfDelFeeFormattedPrice = _cursor.getColumnIndexOrThrow("_address__delivery_fee_formatted_price");
        final int _cursorIndexOfDelFeeType = _cursor.getColumnIndexOrThrow("_address__delivery_fee_type");
        final int _cursorIndexOfDelFeeCenterLat = _cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lat");
        final int _cursorIndexOfDelFeeCenterLng = _cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lng");
        final int _cursorIndexOfDelFeeRadius = _cursor.getColumnIndexOrThrow("_address__delivery_fee_radius");
        final int _cursorIndexOfDelFeeDynPriceValue = _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_value");
        final int _cursorIndexOfDelFeeDynPriceStart = _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_start");
        final int _cursorIndexOfDelFeeDynPriceEnd = _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_end");
        // Voucher columns with the "_voucher_" prefix; the "_mgm_" block further down has the same
        // set of names and is mapped into a second Voucher object.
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
        // Loyalty columns with the "_ul_" prefix; they become the cart's UserLoyalty.
        final int _cursorIndexOfLoyaltyId = _cursor.getColumnIndexOrThrow("_ul_id");
        final int _cursorIndexOfLoyaltyDescription = _cursor.getColumnIndexOrThrow("_ul_description");
        final int _cursorIndexOfLoyaltyBenefitType = _cursor.getColumnIndexOrThrow("_ul_benefit_type");
        final int _cursorIndexOfLoyaltyBenefitValue = _cursor.getColumnIndexOrThrow("_ul_benefit_value");
        final int _cursorIndexOfLoyaltyRewardType = _cursor.getColumnIndexOrThrow("_ul_reward_type");
        final int _cursorIndexOfLoyaltyApplied = _cursor.getColumnIndexOrThrow("_ul_is_applied");
        final int _cursorIndexOfLoyaltyRewardAvailable = _cursor.getColumnIndexOrThrow("_ul_is_reward_available");
        // Second voucher block. Note that "_mgm_id" is stored in the id field even though its
        // index variable is named for a code id.
        final int _cursorIndexOfMgmUid = _cursor.getColumnIndexOrThrow("_mgm_uid");
        final int _cursorIndexOfMgmCodeId = _cursor.getColumnIndexOrThrow("_mgm_id");
        final int _cursorIndexOfMgmCode = _cursor.getColumnIndexOrThrow("_mgm_code");
        final int _cursorIndexOfMgmDescription = _cursor.getColumnIndexOrThrow("_mgm_description");
        final int _cursorIndexOfMgmMgmValue = _cursor.getColumnIndexOrThrow("_mgm_value");
        final int _cursorIndexOfMgmMgmValueText = _cursor.getColumnIndexOrThrow("_mgm_value_text");
        final int _cursorIndexOfMgmIsFixed = _cursor.getColumnIndexOrThrow("_mgm_is_fixed");
        final int _cursorIndexOfMgmIsPercent = _cursor.getColumnIndexOrThrow("_mgm_is_percent");
        final int _cursorIndexOfMgmIsShipping = _cursor.getColumnIndexOrThrow("_mgm_is_shipping");
        final int _cursorIndexOfMgmIsCustom = _cursor.getColumnIndexOrThrow("_mgm_is_custom");
        final int _cursorIndexOfMgmType = _cursor.getColumnIndexOrThrow("_mgm_type");
        final int _cursorIndexOfMgmMinOrder = _cursor.getColumnIndexOrThrow("_mgm_min_order");
        final int _cursorIndexOfMgmApplyTo = _cursor.getColumnIndexOrThrow("_mgm_apply_to");
        final int _cursorIndexOfMgmApplyToJson = _cursor.getColumnIndexOrThrow("_mgm_apply_to_json");
        final int _cursorIndexOfMgmApplied = _cursor.getColumnIndexOrThrow("_mgm_applied");
        // Stays null when the cursor is empty, and the method returns null in that case after
        // still calling loadItemsForCarts with the empty map.
        CartWithItems _result = null;
        // Only the first row is read; there is no loop, so any further rows the query returns are
        // ignored.
        if (_cursor.moveToFirst()) {
          final Cart _tmpICart;
          // The cart is mapped as null only if the cart columns and every joined address, user
          // address, delivery fee, voucher, loyalty and second voucher column are all NULL. If any
          // single column is set, a Cart is built, even one whose own id is NULL.
          if (! (_cursor.isNull(_cursorIndexOfICartId) && _cursor.isNull(_cursorIndexOfICartSubTotalPrice) && _cursor.isNull(_cursorIndexOfICartRepeatingOrderId) && _cursor.isNull(_cursorIndexOfICartNotes) && _cursor.isNull(_cursorIndexOfICartScheduledTimestamp) && _cursor.isNull(_cursorIndexOfICartTimestamp) && _cursor.isNull(_cursorIndexOfIAddressUid) && _cursor.isNull(_cursorIndexOfIAddressId) && _cursor.isNull(_cursorIndexOfIAddressStreet) && _cursor.isNull(_cursorIndexOfIAddressZipcode) && _cursor.isNull(_cursorIndexOfIAddressZipCode) && _cursor.isNull(_cursorIndexOfIAddressNumber) && _cursor.isNull(_cursorIndexOfIAddressComplement) && _cursor.isNull(_cursorIndexOfIAddressCity) && _cursor.isNull(_cursorIndexOfIAddressState) && _cursor.isNull(_cursorIndexOfIAddressNeighborhood) && _cursor.isNull(_cursorIndexOfIAddressLat) && _cursor.isNull(_cursorIndexOfIAddressLng) && _cursor.isNull(_cursorIndexOfIAddressGeoLat) && _cursor.isNull(_cursorIndexOfIAddressGeoLng) && _cursor.isNull(_cursorIndexOfIAddressTakeout) && _cursor.isNull(_cursorIndexOfIAddressSimpleFormattedAddress) && _cursor.isNull(_cursorIndexOfIAddressAvailabilityArea) && _cursor.isNull(_cursorIndexOfIAddressSelectedAtStore) && _cursor.isNull(_cursorIndexOfIAddressTimestamp) && _cursor.isNull(_cursorIndexOfUAddressUid) && _cursor.isNull(_cursorIndexOfUAddresId) && _cursor.isNull(_cursorIndexOfUAddressUsersId) && _cursor.isNull(_cursorIndexOfUAddressStoresId) && _cursor.isNull(_cursorIndexOfUAddressAddressesId) && _cursor.isNull(_cursorIndexOfUAddressDescription) && _cursor.isNull(_cursorIndexOfDelFeeId) && _cursor.isNull(_cursorIndexOfDelFeePrice) && _cursor.isNull(_cursorIndexOfDelFeePricePercent) && _cursor.isNull(_cursorIndexOfDelFeePriceType) && _cursor.isNull(_cursorIndexOfDelFeeMinPrice) && _cursor.isNull(_cursorIndexOfDelFeeMaxPrice) && _cursor.isNull(_cursorIndexOfDelFeeMinRadius) && _cursor.isNull(_cursorIndexOfDelFeeMaxRadius) && _cursor.isNull(_cursorIndexOfDelFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfDelFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfDelFeeName) && _cursor.isNull(_cursorIndexOfDelFeePolygon) && _cursor.isNull(_cursorIndexOfDelFeeStoreId) && _cursor.isNull(_cursorIndexOfDelFeeStoreLat) && _cursor.isNull(_cursorIndexOfDelFeeStoreLng) && _cursor.isNull(_cursorIndexOfDelFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfDelFeeType) && _cursor.isNull(_cursorIndexOfDelFeeCenterLat) && _cursor.isNull(_cursorIndexOfDelFeeCenterLng) && _cursor.isNull(_cursorIndexOfDelFeeRadius) && _cursor.isNull(_cursorIndexOfDelFeeDynPriceValue) && _cursor.isNull(_cursorIndexOfDelFeeDynPriceStart) && _cursor.isNull(_cursorIndexOfDelFeeDynPriceEnd) && _cursor.isNull(_cursorIndexOfVoucherUid) && _cursor.isNull(_cursorIndexOfVoucherId) && _cursor.isNull(_cursorIndexOfVoucherCode) && _cursor.isNull(_cursorIndexOfVoucherDescription) && _cursor.isNull(_cursorIndexOfVoucherValue) && _cursor.isNull(_cursorIndexOfVoucherValueText) && _cursor.isNull(_cursorIndexOfVoucherIsFixed) && _cursor.isNull(_cursorIndexOfVoucherIsPercent) && _cursor.isNull(_cursorIndexOfVoucherIsShipping) && _cursor.isNull(_cursorIndexOfVoucherIsCustom) && _cursor.isNull(_cursorIndexOfVoucherType) && _cursor.isNull(_cursorIndexOfVoucherMinOrder) && _cursor.isNull(_cursorIndexOfVoucherApplyTo) && _cursor.isNull(_cursorIndexOfVoucherApplyToJson) && _cursor.isNull(_cursorIndexOfVoucherApplied) && _cursor.isNull(_cursorIndexOfLoyaltyId) && _cursor.isNull(_cursorIndexOfLoyaltyDescription) && _cursor.isNull(_cursorIndexOfLoyaltyBenefitType) && _cursor.isNull(_cursorIndexOfLoyaltyBenefitValue) && _cursor.isNull(_cursorIndexOfLoyaltyRewardType) && _cursor.isNull(_cursorIndexOfLoyaltyApplied) && _cursor.isNull(_cursorIndexOfLoyaltyRewardAvailable) && _cursor.isNull(_cursorIndexOfMgmUid) && _cursor.isNull(_cursorIndexOfMgmCodeId) && _cursor.isNull(_cursorIndexOfMgmCode) && _cursor.isNull(_cursorIndexOfMgmDescription) && _cursor.isNull(_cursorIndexOfMgmMgmValue) && _cursor.isNull(_cursorIndexOfMgmMgmValueText) && _cursor.isNull(_cursorIndexOfMgmIsFixed) && _cursor.isNull(_cursorIndexOfMgmIsPercent) && _cursor.isNull(_cursorIndexOfMgmIsShipping) && _cursor.isNull(_cursorIndexOfMgmIsCustom) && _cursor.isNull(_cursorIndexOfMgmType) && _cursor.isNull(_cursorIndexOfMgmMinOrder) && _cursor.isNull(_cursorIndexOfMgmApplyTo) && _cursor.isNull(_cursorIndexOfMgmApplyToJson) && _cursor.isNull(_cursorIndexOfMgmApplied))) {
            final Address _tmpAddress;
            // The address is null only if its own columns, all user address columns and all
            // delivery fee columns are NULL. For example, a row with only
            // "_address__delivery_fee_id" = 3 still produces an Address whose own fields are null
            // and whose deliveryFee has id 3.
            if (_cursor.isNull(_cursorIndexOfIAddressUid) && _cursor.isNull(_cursorIndexOfIAddressId) && _cursor.isNull(_cursorIndexOfIAddressStreet) && _cursor.isNull(_cursorIndexOfIAddressZipcode) && _cursor.isNull(_cursorIndexOfIAddressZipCode) && _cursor.isNull(_cursorIndexOfIAddressNumber) && _cursor.isNull(_cursorIndexOfIAddressComplement) && _cursor.isNull(_cursorIndexOfIAddressCity) && _cursor.isNull(_cursorIndexOfIAddressState) && _cursor.isNull(_cursorIndexOfIAddressNeighborhood) && _cursor.isNull(_cursorIndexOfIAddressLat) && _cursor.isNull(_cursorIndexOfIAddressLng) && _cursor.isNull(_cursorIndexOfIAddressGeoLat) && _cursor.isNull(_cursorIndexOfIAddressGeoLng) && _cursor.isNull(_cursorIndexOfIAddressTakeout) && _cursor.isNull(_cursorIndexOfIAddressSimpleFormattedAddress) && _cursor.isNull(_cursorIndexOfIAddressAvailabilityArea) && _cursor.isNull(_cursorIndexOfIAddressSelectedAtStore) && _cursor.isNull(_cursorIndexOfIAddressTimestamp) && _cursor.isNull(_cursorIndexOfUAddressUid) && _cursor.isNull(_cursorIndexOfUAddresId) && _cursor.isNull(_cursorIndexOfUAddressUsersId) && _cursor.isNull(_cursorIndexOfUAddressStoresId) && _cursor.isNull(_cursorIndexOfUAddressAddressesId) && _cursor.isNull(_cursorIndexOfUAddressDescription) && _cursor.isNull(_cursorIndexOfDelFeeId) && _cursor.isNull(_cursorIndexOfDelFeePrice) && _cursor.isNull(_cursorIndexOfDelFeePricePercent) && _cursor.isNull(_cursorIndexOfDelFeePriceType) && _cursor.isNull(_cursorIndexOfDelFeeMinPrice) && _cursor.isNull(_cursorIndexOfDelFeeMaxPrice) && _cursor.isNull(_cursorIndexOfDelFeeMinRadius) && _cursor.isNull(_cursorIndexOfDelFeeMaxRadius) && _cursor.isNull(_cursorIndexOfDelFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfDelFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfDelFeeName) && _cursor.isNull(_cursorIndexOfDelFeePolygon) && _cursor.isNull(_cursorIndexOfDelFeeStoreId) && _cursor.isNull(_cursorIndexOfDelFeeStoreLat) && _cursor.isNull(_cursorIndexOfDelFeeStoreLng) && _cursor.isNull(_cursorIndexOfDelFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfDelFeeType) && _cursor.isNull(_cursorIndexOfDelFeeCenterLat) && _cursor.isNull(_cursorIndexOfDelFeeCenterLng) && _cursor.isNull(_cursorIndexOfDelFeeRadius) && _cursor.isNull(_cursorIndexOfDelFeeDynPriceValue) && _cursor.isNull(_cursorIndexOfDelFeeDynPriceStart) && _cursor.isNull(_cursorIndexOfDelFeeDynPriceEnd)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = new Address();
              // Nullable numeric columns are checked with isNull first, so SQL NULL becomes a null
              // Long instead of a primitive zero.
              _tmpAddress.uid = _cursor.isNull(_cursorIndexOfIAddressUid) ? null : _cursor.getLong(_cursorIndexOfIAddressUid);
              _tmpAddress.id = _cursor.isNull(_cursorIndexOfIAddressId) ? null : _cursor.getLong(_cursorIndexOfIAddressId);
              // Text columns are read straight through getString, which returns null for SQL NULL,
              // so no separate check is needed.
              _tmpAddress.street = _cursor.getString(_cursorIndexOfIAddressStreet);
              _tmpAddress.zipcode = _cursor.getString(_cursorIndexOfIAddressZipcode);
              _tmpAddress.zipCode = _cursor.getString(_cursorIndexOfIAddressZipCode);
              _tmpAddress.number = _cursor.getString(_cursorIndexOfIAddressNumber);
              _tmpAddress.complement = _cursor.getString(_cursorIndexOfIAddressComplement);
              _tmpAddress.city = _cursor.getString(_cursorIndexOfIAddressCity);
              _tmpAddress.state = _cursor.getString(_cursorIndexOfIAddressState);
              _tmpAddress.neighborhood = _cursor.getString(_cursorIndexOfIAddressNeighborhood);
              _tmpAddress.lat = _cursor.getString(_cursorIndexOfIAddressLat);
              _tmpAddress.lng = _cursor.getString(_cursorIndexOfIAddressLng);
              _tmpAddress.geoLat = _cursor.getString(_cursorIndexOfIAddressGeoLat);
              _tmpAddress.geoLng = _cursor.getString(_cursorIndexOfIAddressGeoLng);
              // Kept as a nullable Integer with its raw stored value; unlike availabilityArea just
              // below, it is not turned into a Boolean.
              _tmpAddress.isTakeout = (_cursor.isNull(_cursorIndexOfIAddressTakeout) ? null : _cursor.getInt(_cursorIndexOfIAddressTakeout));
              _tmpAddress.simpleFormattedAddress = _cursor.getString(_cursorIndexOfIAddressSimpleFormattedAddress);
              final Integer _tmp;
              // Boolean columns are stored as integers and go through an Integer first, so that
              // NULL can stay null.
              _tmp = (_cursor.isNull(_cursorIndexOfIAddressAvailabilityArea) ? null : _cursor.getInt(_cursorIndexOfIAddressAvailabilityArea));
              // NULL maps to null, 0 to false, and any other value to true; a stored 2 therefore
              // becomes true as well.
              _tmpAddress.availabilityArea = (_tmp == null ? null : _tmp != 0);
              // Read with getLong and no isNull check, so this field always receives a primitive
              // long rather than a nullable value.
              _tmpAddress.selectedAtStore = _cursor.getLong(_cursorIndexOfIAddressSelectedAtStore);
              _tmpAddress.timestamp = _cursor.isNull(_cursorIndexOfIAddressTimestamp) ? null : _cursor.getLong(_cursorIndexOfIAddressTimestamp);
              final UserAddress _tmpUserAddress;
              // A UserAddress is built if at least one of its six columns is non-NULL; otherwise
              // the address gets a null userAddress.
              if (! (_cursor.isNull(_cursorIndexOfUAddressUid) && _cursor.isNull(_cursorIndexOfUAddresId) && _cursor.isNull(_cursorIndexOfUAddressUsersId) && _cursor.isNull(_cursorIndexOfUAddressStoresId) && _cursor.isNull(_cursorIndexOfUAddressAddressesId) && _cursor.isNull(_cursorIndexOfUAddressDescription))) {
                final Long _tmpUid;
                _tmpUid = (_cursor.isNull(_cursorIndexOfUAddressUid) ? null : _cursor.getLong(_cursorIndexOfUAddressUid));
                final Long _tmpId;
                _tmpId = (_cursor.isNull(_cursorIndexOfUAddresId) ? null : _cursor.getLong(_cursorIndexOfUAddresId));
                final Long _tmpUsersId;
                _tmpUsersId = (_cursor.isNull(_cursorIndexOfUAddressUsersId) ? null : _cursor.getLong(_cursorIndexOfUAddressUsersId));
                final Long _tmpStoresId;
                _tmpStoresId = (_cursor.isNull(_cursorIndexOfUAddressStoresId) ? null : _cursor.getLong(_cursorIndexOfUAddressStoresId));
                final Long _tmpAddressesId;
                _tmpAddressesId = (_cursor.isNull(_cursorIndexOfUAddressAddressesId) ? null : _cursor.getLong(_cursorIndexOfUAddressAddressesId));
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfUAddressDescription);
                // Values are passed positionally in the order uid, id, users id, stores id,
                // addresses id, description; reordering the temporaries would silently swap fields
                // of the same Long type.
                _tmpUserAddress = new UserAddress(_tmpUid,_tmpId,_tmpUsersId,_tmpStoresId,_tmpAddressesId,_tmpDescription);
              } else {
                _tmpUserAddress = null;
              }
              _tmpAddress.userAddress = _tmpUserAddress;
              final DeliveryFee _tmpDeliveryFee;
              // A DeliveryFee is built if any of its columns is non-NULL; fields whose columns are
              // NULL stay null on the object.
              if (! (_cursor.isNull(_cursorIndexOfDelFeeId) && _cursor.isNull(_cursorIndexOfDelFeePrice) && _cursor.isNull(_cursorIndexOfDelFeePricePercent) && _cursor.isNull(_cursorIndexOfDelFeePriceType) && _cursor.isNull(_cursorIndexOfDelFeeMinPrice) && _cursor.isNull(_cursorIndexOfDelFeeMaxPrice) && _cursor.isNull(_cursorIndexOfDelFeeMinRadius) && _cursor.isNull(_cursorIndexOfDelFeeMaxRadius) && _cursor.isNull(_cursorIndexOfDelFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfDelFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfDelFeeName) && _cursor.isNull(_cursorIndexOfDelFeePolygon) && _cursor.isNull(_cursorIndexOfDelFeeStoreId) && _cursor.isNull(_cursorIndexOfDelFeeStoreLat) && _cursor.isNull(_cursorIndexOfDelFeeStoreLng) && _cursor.isNull(_cursorIndexOfDelFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfDelFeeType) && _cursor.isNull(_cursorIndexOfDelFeeCenterLat) && _cursor.isNull(_cursorIndexOfDelFeeCenterLng) && _cursor.isNull(_cursorIndexOfDelFeeRadius) && _cursor.isNull(_cursorIndexOfDelFeeDynPriceValue) && _cursor.isNull(_cursorIndexOfDelFeeDynPriceStart) && _cursor.isNull(_cursorIndexOfDelFeeDynPriceEnd))) {
                _tmpDeliveryFee = new DeliveryFee();
                _tmpDeliveryFee.id = _cursor.isNull(_cursorIndexOfDelFeeId) ? null : _cursor.getLong(_cursorIndexOfDelFeeId);
                // Price, percent, min and max price are read as doubles; each one is null-checked
                // so that NULL stays null.
                _tmpDeliveryFee.price = _cursor.isNull(_cursorIndexOfDelFeePrice) ? null : _cursor.getDouble(_cursorIndexOfDelFeePrice);
                _tmpDeliveryFee.pricePercent = _cursor.isNull(_cursorIndexOfDelFeePricePercent) ? null : _cursor.getDouble(_cursorIndexOfDelFeePricePercent);
                _tmpDeliveryFee.priceType = _cursor.getString(_cursorIndexOfDelFeePriceType);
                _tmpDeliveryFee.minPrice = _cursor.isNull(_cursorIndexOfDelFeeMinPrice) ? null : _cursor.getDouble(_cursorIndexOfDelFeeMinPrice);
                _tmpDeliveryFee.maxPrice = _cursor.isNull(_cursorIndexOfDelFeeMaxPrice) ? null : _cursor.getDouble(_cursorIndexOfDelFeeMaxPrice);
                // Radius bounds and waiting times are read as integers, while the radius field
                // further down is read as a double.
                _tmpDeliveryFee.minRadius = _cursor.isNull(_cursorIndexOfDelFeeMinRadius) ? null : _cursor.getInt(_cursorIndexOfDelFeeMinRadius);
                _tmpDeliveryFee.maxRadius = _cursor.isNull(_cursorIndexOfDelFeeMaxRadius) ? null : _cursor.getInt(_cursorIndexOfDelFeeMaxRadius);
                _tmpDeliveryFee.minWaitingTime = _cursor.isNull(_cursorIndexOfDelFeeMinWaitingTime) ? null : _cursor.getInt(_cursorIndexOfDelFeeMinWaitingTime);
                _tmpDeliveryFee.maxWaitingTime = _cursor.isNull(_cursorIndexOfDelFeeMaxWaitingTime) ? null : _cursor.getInt(_cursorIndexOfDelFeeMaxWaitingTime);
                _tmpDeliveryFee.name = _cursor.getString(_cursorIndexOfDelFeeName);
                _tmpDeliveryFee.polygon = _cursor.getString(_cursorIndexOfDelFeePolygon);
                // The store id and the store coordinates are nullable numbers, checked with isNull
                // like the other numeric fields.
                _tmpDeliveryFee.storeId = _cursor.isNull(_cursorIndexOfDelFeeStoreId) ? null : _cursor.getLong(_cursorIndexOfDelFeeStoreId);
                _tmpDeliveryFee.storeLat = _cursor.isNull(_cursorIndexOfDelFeeStoreLat) ? null : _cursor.getDouble(_cursorIndexOfDelFeeStoreLat);
                _tmpDeliveryFee.storeLng = _cursor.isNull(_cursorIndexOfDelFeeStoreLng) ? null : _cursor.getDouble(_cursorIndexOfDelFeeStoreLng);
                _tmpDeliveryFee.formattedPrice = _cursor.getString(_cursorIndexOfDelFeeFormattedPrice);
                _tmpDeliveryFee.type = _cursor.getString(_cursorIndexOfDelFeeType);
                _tmpDeliveryFee.centerLat = _cursor.isNull(_cursorIndexOfDelFeeCenterLat) ? null : _cursor.getDouble(_cursorIndexOfDelFeeCenterLat);
                _tmpDeliveryFee.centerLng = _cursor.isNull(_cursorIndexOfDelFeeCenterLng) ? null : _cursor.getDouble(_cursorIndexOfDelFeeCenterLng);
                _tmpDeliveryFee.radius = _cursor.isNull(_cursorIndexOfDelFeeRadius) ? null : _cursor.getDouble(_cursorIndexOfDelFeeRadius);
                _tmpDeliveryFee.dynamicPriceValue = _cursor.isNull(_cursorIndexOfDelFeeDynPriceValue) ? null : _cursor.getDouble(_cursorIndexOfDelFeeDynPriceValue);
                // The dynamic price start and end values are kept as text exactly as stored; only
                // the dynamic price value itself is numeric.
                _tmpDeliveryFee.dynamicPriceStart = _cursor.getString(_cursorIndexOfDelFeeDynPriceStart);
                _tmpDeliveryFee.dynamicPriceEnd = _cursor.getString(_cursorIndexOfDelFeeDynPriceEnd);
              } else {
                _tmpDeliveryFee = null;
              }
              _tmpAddress.deliveryFee = _tmpDeliveryFee;
            }
            Voucher _tmpVoucher;
            // The voucher is null only when all fifteen "_voucher_" columns are NULL; a row with
            // just a code set still yields a Voucher with that code and every other field null.
            if (! (_cursor.isNull(_cursorIndexOfVoucherUid) && _cursor.isNull(_cursorIndexOfVoucherId) && _cursor.isNull(_cursorIndexOfVoucherCode) && _cursor.isNull(_cursorIndexOfVoucherDescription) && _cursor.isNull(_cursorIndexOfVoucherValue) && _cursor.isNull(_cursorIndexOfVoucherValueText) && _cursor.isNull(_cursorIndexOfVoucherIsFixed) && _cursor.isNull(_cursorIndexOfVoucherIsPercent) && _cursor.isNull(_cursorIndexOfVoucherIsShipping) && _cursor.isNull(_cursorIndexOfVoucherIsCustom) && _cursor.isNull(_cursorIndexOfVoucherType) && _cursor.isNull(_cursorIndexOfVoucherMinOrder) && _cursor.isNull(_cursorIndexOfVoucherApplyTo) && _cursor.isNull(_cursorIndexOfVoucherApplyToJson) && _cursor.isNull(_cursorIndexOfVoucherApplied))) {
              _tmpVoucher = new Voucher();
              _tmpVoucher.uid = _cursor.isNull(_cursorIndexOfVoucherUid) ? null : _cursor.getLong(_cursorIndexOfVoucherUid);
              _tmpVoucher.id = _cursor.isNull(_cursorIndexOfVoucherId) ? null : _cursor.getLong(_cursorIndexOfVoucherId);
              _tmpVoucher.code = _cursor.getString(_cursorIndexOfVoucherCode);
              _tmpVoucher.description = _cursor.getString(_cursorIndexOfVoucherDescription);
              // Nullable double, so a voucher without a value keeps null rather than 0.0.
              _tmpVoucher.value = _cursor.isNull(_cursorIndexOfVoucherValue) ? null : _cursor.getDouble(_cursorIndexOfVoucherValue);
              _tmpVoucher.valueText = _cursor.getString(_cursorIndexOfVoucherValueText);
              final Integer _tmp_1;
              _tmp_1 = (_cursor.isNull(_cursorIndexOfVoucherIsFixed) ? null : _cursor.getInt(_cursorIndexOfVoucherIsFixed));
              // The isFixed, isPercent, isShipping and isCustom flags each follow the same rule:
              // NULL gives null, 0 gives false, any other integer gives true.
              _tmpVoucher.isFixed = (_tmp_1 == null ? null : _tmp_1 != 0);
              final Integer _tmp_2;
              _tmp_2 = (_cursor.isNull(_cursorIndexOfVoucherIsPercent) ? null : _cursor.getInt(_cursorIndexOfVoucherIsPercent));
              _tmpVoucher.isPercent = (_tmp_2 == null ? null : _tmp_2 != 0);
              final Integer _tmp_3;
              _tmp_3 = (_cursor.isNull(_cursorIndexOfVoucherIsShipping) ? null : _cursor.getInt(_cursorIndexOfVoucherIsShipping));
              _tmpVoucher.isShipping = (_tmp_3 == null ? null : _tmp_3 != 0);
              final Integer _tmp_4;
              _tmp_4 = (_cursor.isNull(_cursorIndexOfVoucherIsCustom) ? null : _cursor.getInt(_cursorIndexOfVoucherIsCustom));
              _tmpVoucher.isCustom = (_tmp_4 == null ? null : _tmp_4 != 0);
              _tmpVoucher.type = _cursor.getString(_cursorIndexOfVoucherType);
              _tmpVoucher.minOrder = _cursor.isNull(_cursorIndexOfVoucherMinOrder) ? null : _cursor.getDouble(_cursorIndexOfVoucherMinOrder);
              _tmpVoucher.applyTo = _cursor.getString(_cursorIndexOfVoucherApplyTo);
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfVoucherApplyToJson);
              // The stored text, which may be null, is passed unchanged to
              // DatabaseConverters.fromJson, and that method's result becomes applyToJson.
              _tmpVoucher.applyToJson = DatabaseConverters.fromJson(_tmp_5);
              final Integer _tmp_6;
              _tmp_6 = (_cursor.isNull(_cursorIndexOfVoucherApplied) ? null : _cursor.getInt(_cursorIndexOfVoucherApplied));
              // The applied flag uses the same integer-to-Boolean rule as the other voucher flags.
              _tmpVoucher.applied = (_tmp_6 == null ? null : _tmp_6 != 0);
            } else {
              _tmpVoucher = null;
            }
            UserLoyalty _tmpUserLoyalty;
            // This nested chain has the same effect as one all-NULL test: the result is null only
            // when all seven "_ul_" columns are NULL. Each else branch builds the same fully
            // populated UserLoyalty. For example, if only "_ul_is_reward_available" = 1, the
            // innermost else runs and produces a loyalty with a null id and rewardAvailable true.
            if (_cursor.isNull(_cursorIndexOfLoyaltyId)) {
              if (_cursor.isNull(_cursorIndexOfLoyaltyDescription)) {
                if (_cursor.isNull(_cursorIndexOfLoyaltyBenefitType)) {
                  if (_cursor.isNull(_cursorIndexOfLoyaltyBenefitValue)) {
                    if (_cursor.isNull(_cursorIndexOfLoyaltyRewardType)) {
                      if (_cursor.isNull(_cursorIndexOfLoyaltyApplied)) {
                        if (_cursor.isNull(_cursorIndexOfLoyaltyRewardAvailable)) {
                          // Reached only after all seven loyalty columns were found to be NULL.
                          _tmpUserLoyalty = null;
                        } else {
                          // Built with the byte-argument constructor in every branch; each field
                          // is then set from the cursor, with null checks for the nullable numeric
                          // and flag columns.
                          _tmpUserLoyalty = new UserLoyalty((byte) 0);
                          _tmpUserLoyalty.loyaltyId = _cursor.isNull(_cursorIndexOfLoyaltyId) ? null : _cursor.getLong(_cursorIndexOfLoyaltyId);
                          _tmpUserLoyalty.description = _cursor.getString(_cursorIndexOfLoyaltyDescription);
                          _tmpUserLoyalty.benefitType = _cursor.getString(_cursorIndexOfLoyaltyBenefitType);
                          _tmpUserLoyalty.benefitValue = _cursor.getString(_cursorIndexOfLoyaltyBenefitValue);
                          _tmpUserLoyalty.rewardType = _cursor.getString(_cursorIndexOfLoyaltyRewardType);
                          final Integer _tmp_7;
                          _tmp_7 = (_cursor.isNull(_cursorIndexOfLoyaltyApplied) ? null : _cursor.getInt(_cursorIndexOfLoyaltyApplied));
                          _tmpUserLoyalty.applied = (_tmp_7 == null ? null : _tmp_7 != 0);
                          final Integer _tmp_8;
                          _tmp_8 = (_cursor.isNull(_cursorIndexOfLoyaltyRewardAvailable) ? null : _cursor.getInt(_cursorIndexOfLoyaltyRewardAvailable));
                          _tmpUserLoyalty.rewardAvailable = (_tmp_8 == null ? null : _tmp_8 != 0);
                        }
                      } else {
                        // Reached when "_ul_is_applied" is the first non-NULL column in check
                        // order; the body matches every other branch.
                        _tmpUserLoyalty = new UserLoyalty((byte) 0);
                        _tmpUserLoyalty.loyaltyId = _cursor.isNull(_cursorIndexOfLoyaltyId) ? null : _cursor.getLong(_cursorIndexOfLoyaltyId);
                        _tmpUserLoyalty.description = _cursor.getString(_cursorIndexOfLoyaltyDescription);
                        _tmpUserLoyalty.benefitType = _cursor.getString(_cursorIndexOfLoyaltyBenefitType);
                        _tmpUserLoyalty.benefitValue = _cursor.getString(_cursorIndexOfLoyaltyBenefitValue);
                        _tmpUserLoyalty.rewardType = _cursor.getString(_cursorIndexOfLoyaltyRewardType);
                        final Integer _tmp_9;
                        _tmp_9 = (_cursor.isNull(_cursorIndexOfLoyaltyApplied) ? null : _cursor.getInt(_cursorIndexOfLoyaltyApplied));
                        _tmpUserLoyalty.applied = (_tmp_9 == null ? null : _tmp_9 != 0);
                        final Integer _tmp_10;
                        _tmp_10 = (_cursor.isNull(_cursorIndexOfLoyaltyRewardAvailable) ? null : _cursor.getInt(_cursorIndexOfLoyaltyRewardAvailable));
                        _tmpUserLoyalty.rewardAvailable = (_tmp_10 == null ? null : _tmp_10 != 0);
                      }
                    } else {
                      // Reached when "_ul_reward_type" is the first non-NULL column in check
                      // order.
                      _tmpUserLoyalty = new UserLoyalty((byte) 0);
                      _tmpUserLoyalty.loyaltyId = _cursor.isNull(_cursorIndexOfLoyaltyId) ? null : _cursor.getLong(_cursorIndexOfLoyaltyId);
                      _tmpUserLoyalty.description = _cursor.getString(_cursorIndexOfLoyaltyDescription);
                      _tmpUserLoyalty.benefitType = _cursor.getString(_cursorIndexOfLoyaltyBenefitType);
                      _tmpUserLoyalty.benefitValue = _cursor.getString(_cursorIndexOfLoyaltyBenefitValue);
                      _tmpUserLoyalty.rewardType = _cursor.getString(_cursorIndexOfLoyaltyRewardType);
                      final Integer _tmp_11;
                      _tmp_11 = (_cursor.isNull(_cursorIndexOfLoyaltyApplied) ? null : _cursor.getInt(_cursorIndexOfLoyaltyApplied));
                      _tmpUserLoyalty.applied = (_tmp_11 == null ? null : _tmp_11 != 0);
                      final Integer _tmp_12;
                      _tmp_12 = (_cursor.isNull(_cursorIndexOfLoyaltyRewardAvailable) ? null : _cursor.getInt(_cursorIndexOfLoyaltyRewardAvailable));
                      _tmpUserLoyalty.rewardAvailable = (_tmp_12 == null ? null : _tmp_12 != 0);
                    }
                  } else {
                    // Reached when "_ul_benefit_value" is the first non-NULL column in check
                    // order.
                    _tmpUserLoyalty = new UserLoyalty((byte) 0);
                    _tmpUserLoyalty.loyaltyId = _cursor.isNull(_cursorIndexOfLoyaltyId) ? null : _cursor.getLong(_cursorIndexOfLoyaltyId);
                    _tmpUserLoyalty.description = _cursor.getString(_cursorIndexOfLoyaltyDescription);
                    _tmpUserLoyalty.benefitType = _cursor.getString(_cursorIndexOfLoyaltyBenefitType);
                    _tmpUserLoyalty.benefitValue = _cursor.getString(_cursorIndexOfLoyaltyBenefitValue);
                    _tmpUserLoyalty.rewardType = _cursor.getString(_cursorIndexOfLoyaltyRewardType);
                    final Integer _tmp_13;
                    _tmp_13 = (_cursor.isNull(_cursorIndexOfLoyaltyApplied) ? null : _cursor.getInt(_cursorIndexOfLoyaltyApplied));
                    _tmpUserLoyalty.applied = (_tmp_13 == null ? null : _tmp_13 != 0);
                    final Integer _tmp_14;
                    _tmp_14 = (_cursor.isNull(_cursorIndexOfLoyaltyRewardAvailable) ? null : _cursor.getInt(_cursorIndexOfLoyaltyRewardAvailable));
                    _tmpUserLoyalty.rewardAvailable = (_tmp_14 == null ? null : _tmp_14 != 0);
                  }
                } else {
                  // Reached when "_ul_benefit_type" is the first non-NULL column in check order.
                  _tmpUserLoyalty = new UserLoyalty((byte) 0);
                  _tmpUserLoyalty.loyaltyId = _cursor.isNull(_cursorIndexOfLoyaltyId) ? null : _cursor.getLong(_cursorIndexOfLoyaltyId);
                  _tmpUserLoyalty.description = _cursor.getString(_cursorIndexOfLoyaltyDescription);
                  _tmpUserLoyalty.benefitType = _cursor.getString(_cursorIndexOfLoyaltyBenefitType);
                  _tmpUserLoyalty.benefitValue = _cursor.getString(_cursorIndexOfLoyaltyBenefitValue);
                  _tmpUserLoyalty.rewardType = _cursor.getString(_cursorIndexOfLoyaltyRewardType);
                  final Integer _tmp_15;
                  _tmp_15 = (_cursor.isNull(_cursorIndexOfLoyaltyApplied) ? null : _cursor.getInt(_cursorIndexOfLoyaltyApplied));
                  _tmpUserLoyalty.applied = (_tmp_15 == null ? null : _tmp_15 != 0);
                  final Integer _tmp_16;
                  _tmp_16 = (_cursor.isNull(_cursorIndexOfLoyaltyRewardAvailable) ? null : _cursor.getInt(_cursorIndexOfLoyaltyRewardAvailable));
                  _tmpUserLoyalty.rewardAvailable = (_tmp_16 == null ? null : _tmp_16 != 0);
                }
              } else {
                // Reached when "_ul_description" is the first non-NULL column in check order.
                _tmpUserLoyalty = new UserLoyalty((byte) 0);
                _tmpUserLoyalty.loyaltyId = _cursor.isNull(_cursorIndexOfLoyaltyId) ? null : _cursor.getLong(_cursorIndexOfLoyaltyId);
                _tmpUserLoyalty.description = _cursor.getString(_cursorIndexOfLoyaltyDescription);
                _tmpUserLoyalty.benefitType = _cursor.getString(_cursorIndexOfLoyaltyBenefitType);
                _tmpUserLoyalty.benefitValue = _cursor.getString(_cursorIndexOfLoyaltyBenefitValue);
                _tmpUserLoyalty.rewardType = _cursor.getString(_cursorIndexOfLoyaltyRewardType);
                final Integer _tmp_17;
                _tmp_17 = (_cursor.isNull(_cursorIndexOfLoyaltyApplied) ? null : _cursor.getInt(_cursorIndexOfLoyaltyApplied));
                _tmpUserLoyalty.applied = (_tmp_17 == null ? null : _tmp_17 != 0);
                final Integer _tmp_18;
                _tmp_18 = (_cursor.isNull(_cursorIndexOfLoyaltyRewardAvailable) ? null : _cursor.getInt(_cursorIndexOfLoyaltyRewardAvailable));
                _tmpUserLoyalty.rewardAvailable = (_tmp_18 == null ? null : _tmp_18 != 0);
              }
            } else {
              // Reached whenever "_ul_id" is non-NULL, the most direct path; the id is re-checked
              // for NULL below just as in the other branches.
              _tmpUserLoyalty = new UserLoyalty((byte) 0);
              _tmpUserLoyalty.loyaltyId = _cursor.isNull(_cursorIndexOfLoyaltyId) ? null : _cursor.getLong(_cursorIndexOfLoyaltyId);
              _tmpUserLoyalty.description = _cursor.getString(_cursorIndexOfLoyaltyDescription);
              _tmpUserLoyalty.benefitType = _cursor.getString(_cursorIndexOfLoyaltyBenefitType);
              _tmpUserLoyalty.benefitValue = _cursor.getString(_cursorIndexOfLoyaltyBenefitValue);
              _tmpUserLoyalty.rewardType = _cursor.getString(_cursorIndexOfLoyaltyRewardType);
              final Integer _tmp_19;
              _tmp_19 = (_cursor.isNull(_cursorIndexOfLoyaltyApplied) ? null : _cursor.getInt(_cursorIndexOfLoyaltyApplied));
              _tmpUserLoyalty.applied = (_tmp_19 == null ? null : _tmp_19 != 0);
              final Integer _tmp_20;
              _tmp_20 = (_cursor.isNull(_cursorIndexOfLoyaltyRewardAvailable) ? null : _cursor.getInt(_cursorIndexOfLoyaltyRewardAvailable));
              _tmpUserLoyalty.rewardAvailable = (_tmp_20 == null ? null : _tmp_20 != 0);
            }
            // The second voucher is mapped from the "_mgm_" columns using the same all-NULL test
            // and the same conversions as the first voucher.
            Voucher _tmpMgmVoucher;
            if (! (_cursor.isNull(_cursorIndexOfMgmUid) && _cursor.isNull(_cursorIndexOfMgmCodeId) && _cursor.isNull(_cursorIndexOfMgmCode) && _cursor.isNull(_cursorIndexOfMgmDescription) && _cursor.isNull(_cursorIndexOfMgmMgmValue) && _cursor.isNull(_cursorIndexOfMgmMgmValueText) && _cursor.isNull(_cursorIndexOfMgmIsFixed) && _cursor.isNull(_cursorIndexOfMgmIsPercent) && _cursor.isNull(_cursorIndexOfMgmIsShipping) && _cursor.isNull(_cursorIndexOfMgmIsCustom) && _cursor.isNull(_cursorIndexOfMgmType) && _cursor.isNull(_cursorIndexOfMgmMinOrder) && _cursor.isNull(_cursorIndexOfMgmApplyTo) && _cursor.isNull(_cursorIndexOfMgmApplyToJson) && _cursor.isNull(_cursorIndexOfMgmApplied))) {
              _tmpMgmVoucher = new Voucher();
              _tmpMgmVoucher.uid = _cursor.isNull(_cursorIndexOfMgmUid) ? null : _cursor.getLong(_cursorIndexOfMgmUid);
              // Takes its value from "_mgm_id", so this voucher's id comes from that column and
              // not from "_mgm_code".
              _tmpMgmVoucher.id = _cursor.isNull(_cursorIndexOfMgmCodeId) ? null : _cursor.getLong(_cursorIndexOfMgmCodeId);
              _tmpMgmVoucher.code = _cursor.getString(_cursorIndexOfMgmCode);
              _tmpMgmVoucher.description = _cursor.getString(_cursorIndexOfMgmDescription);
              _tmpMgmVoucher.value = _cursor.isNull(_cursorIndexOfMgmMgmValue) ? null : _cursor.getDouble(_cursorIndexOfMgmMgmValue);
              _tmpMgmVoucher.valueText = _cursor.getString(_cursorIndexOfMgmMgmValueText);
              final Integer _tmp_21;
              _tmp_21 = (_cursor.isNull(_cursorIndexOfMgmIsFixed) ? null : _cursor.getInt(_cursorIndexOfMgmIsFixed));
              _tmpMgmVoucher.isFixed = (_tmp_21 == null ? null : _tmp_21 != 0);
              final Integer _tmp_22;
              _tmp_22 = (_cursor.isNull(_cursorIndexOfMgmIsPercent) ? null : _cursor.getInt(_cursorIndexOfMgmIsPercent));
              _tmpMgmVoucher.isPercent = (_tmp_22 == null ? null : _tmp_22 != 0);
              final Integer _tmp_23;
              _tmp_23 = (_cursor.isNull(_cursorIndexOfMgmIsShipping) ? null : _cursor.getInt(_cursorIndexOfMgmIsShipping));
              _tmpMgmVoucher.isShipping = (_tmp_23 == null ? null : _tmp_23 != 0);
              final Integer _tmp_24;
              _tmp_24 = (_cursor.isNull(_cursorIndexOfMgmIsCustom) ? null : _cursor.getInt(_cursorIndexOfMgmIsCustom));
              _tmpMgmVoucher.isCustom = (_tmp_24 == null ? null : _tmp_24 != 0);
              _tmpMgmVoucher.type = _cursor.getString(_cursorIndexOfMgmType);
              _tmpMgmVoucher.minOrder = _cursor.isNull(_cursorIndexOfMgmMinOrder) ? null : _cursor.getDouble(_cursorIndexOfMgmMinOrder);
              _tmpMgmVoucher.applyTo = _cursor.getString(_cursorIndexOfMgmApplyTo);
              final String _tmp_25;
              _tmp_25 = _cursor.getString(_cursorIndexOfMgmApplyToJson);
              // Its apply-to text goes through the same DatabaseConverters.fromJson call as the
              // first voucher's.
              _tmpMgmVoucher.applyToJson = DatabaseConverters.fromJson(_tmp_25);
              final Integer _tmp_26;
              _tmp_26 = (_cursor.isNull(_cursorIndexOfMgmApplied) ? null : _cursor.getInt(_cursorIndexOfMgmApplied));
              _tmpMgmVoucher.applied = (_tmp_26 == null ? null : _tmp_26 != 0);
            } else {
              _tmpMgmVoucher = null;
            }
            // The Cart is created last, after all of its nested objects exist, so each one can be
            // assigned directly.
            _tmpICart = new Cart();
            _tmpICart.id = _cursor.isNull(_cursorIndexOfICartId) ? null : _cursor.getLong(_cursorIndexOfICartId);
            // Read with getDouble and no isNull check, so subtotalPrice always receives a
            // primitive double.
            _tmpICart.subtotalPrice = _cursor.getDouble(_cursorIndexOfICartSubTotalPrice);
            _tmpICart.repeatingOrderId = _cursor.isNull(_cursorIndexOfICartRepeatingOrderId) ? null : _cursor.getLong(_cursorIndexOfICartRepeatingOrderId);
            _tmpICart.notes = _cursor.getString(_cursorIndexOfICartNotes);
            _tmpICart.scheduledTimestamp = _cursor.isNull(_cursorIndexOfICartScheduledTimestamp) ? null : _cursor.getLong(_cursorIndexOfICartScheduledTimestamp);
            _tmpICart.timestamp = _cursor.isNull(_cursorIndexOfICartTimestamp) ? null : _cursor.getLong(_cursorIndexOfICartTimestamp);
            // Any of these four parts may be null on its own, independently of the others,
            // according to the all-NULL tests above.
            _tmpICart.address = _tmpAddress;
            _tmpICart.voucher = _tmpVoucher;
            _tmpICart.userLoyalty = _tmpUserLoyalty;
            _tmpICart.mgmVoucher = _tmpMgmVoucher;
          } else {
            // Only reached when every column checked in the large test above is NULL.
            _tmpICart = null;
          }
          // Created for any first row, so a non-null result can still carry a null cart when every
          // column was NULL.
          _result = new CartWithItems();
          // Items are wired up only when the cart id is non-NULL; otherwise this method leaves
          // items unassigned.
          if (!_cursor.isNull(_cursorIndexOfICartId)) {
            final Long _tmpKey;
            // For example, cart id 7 becomes the key 7L, and the list created for it is shared
            // between the map and the result.
            _tmpKey = _cursor.getLong(_cursorIndexOfICartId);
            // The map was just created and receives at most one entry here, so this lookup always
            // misses and a new list is created.
            ArrayList<ItemWithProperties> _tmpItemsCollection = _mapOfItems.get(_tmpKey);
            if (_tmpItemsCollection == null) {
              _tmpItemsCollection = new ArrayList<>();
              // The same list object is stored in the map and then assigned to the result, so
              // additions made through the map entry appear in _result.items.
              _mapOfItems.put(_tmpKey, _tmpItemsCollection);
            }
            _result.items = _tmpItemsCollection;
          }
          // Set even when null, so callers can tell "row found but all-NULL" (non-null result,
          // null cart) from "no row" (null result).
          _result.cart = _tmpICart;
        }
        // Fill the item lists of the carts collected in the map
        cartDao.loadItemsForCarts(_mapOfItems);
        // Marked only after the first row has been mapped and loadItemsForCarts has returned; if
        // either throws, this line is skipped and endTransaction rolls everything back.
        cartDao.database.setTransactionSuccessful();
        // Returning from inside both try blocks still runs both finally blocks, closing the cursor
        // and then ending the transaction before the value reaches ComputableLiveData.
        return _result;
      } finally {
        // The cursor is closed before the transaction ends because this inner finally runs before
        // the outer one.
        _cursor.close();
      }
    } finally {
      // Commits if setTransactionSuccessful was reached and rolls back otherwise; it runs even
      // when the query itself throws.
      cartDao.database.endTransaction();
    }
  }

  /**
   * Tied to garbage collection of this object rather than to each compute, because the same query
   * has to stay usable for every recomputation.
   */
  @Override
  protected void finalize() {
    // Returns the prepared query to Room's shared pool; the query must not be used after this
    // point.
    query.release();
  }
}
