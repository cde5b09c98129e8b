package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.ellenia.direto.base.DatabaseConverters;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.Brand;
import com.ellenia.direto.model.entity.BrandSetting;
import com.ellenia.direto.model.entity.CustomPages;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.LoyaltyProgram;
import com.ellenia.direto.model.entity.Store;
import com.ellenia.direto.model.entity.StoreSettings;
import com.ellenia.direto.model.entity.UserAddress;
import com.ellenia.direto.model.entity.Voucher;

import java.util.List;
import java.util.Set;

/**
 * Exposes one store row as observable data, built into a Store from a single flat cursor row.
 * Columns for each embedded object carry their own name prefix: "_address_", "_settings_",
 * "_mgm_", "_loyalty_" and "_brand_". Nested objects add a second underscore, as in
 * "_address__delivery_fee_" and "_brand__brand_setting_". The query passed in must select every
 * column named below under exactly these names.
 */
class StoreLiveData extends ComputableLiveData<Store> {
    final RoomSQLiteQuery query;
    final StoreDao_Impl storeDao;
    private InvalidationTracker.Observer observer;

    /**
     * Keeps the query so it can be run again on every recompute, not just once.
     */
    StoreLiveData(final StoreDao_Impl storeDao, RoomSQLiteQuery query) {
        this.storeDao = storeDao;
        this.query = query;
    }

    @Override
    public final Store b() {
        return loadStore();
    }

    private Store loadStore() {
        // Re-run the query whenever the "store" table is invalidated
        if (observer == null) {
            // The null check registers the observer only on the first computation. Later
            // recomputes reuse it, so one invalidation never causes several recomputes.
            observer =
                    new InvalidationTracker.Observer("store") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Marks the current value stale so the next computation runs loadStore
                            // again. Without this, changes to the table would never reach
                            // observers.
                            invalidate();
                        }
                    };
            storeDao.database.getInvalidationTracker().a(observer);
        }
        // The query runs on every computation, and its cursor is owned and closed here.
        final Cursor _cursor = storeDao.database.query(query);
        // The finally block closes the cursor on every path, including when a column lookup below
        // throws or a converter fails.
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column. Renaming
            // a column or a prefix in the query without updating these names fails the whole load
            // rather than leaving a field null.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfEncodedName = _cursor.getColumnIndexOrThrow("encoded_name");
            final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
            final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
            final int _cursorIndexOfMinimumOrder = _cursor.getColumnIndexOrThrow("minimum_order");
            final int _cursorIndexOfMaxWaitingTime =
                    _cursor.getColumnIndexOrThrow("max_waiting_time");
            final int _cursorIndexOfMinWaitingTime =
                    _cursor.getColumnIndexOrThrow("min_waiting_time");
            final int _cursorIndexOfCoverPhoto = _cursor.getColumnIndexOrThrow("cover_photo");
            final int _cursorIndexOfLogoPhoto = _cursor.getColumnIndexOrThrow("logo_photo");
            final int _cursorIndexOfFormattedMinimumOrder =
                    _cursor.getColumnIndexOrThrow("formatted_minimum_order");
            final int _cursorIndexOfIsOpenNow = _cursor.getColumnIndexOrThrow("is_open_now");
            final int _cursorIndexOfDeliveryStatus =
                    _cursor.getColumnIndexOrThrow("delivery_status");
            final int _cursorIndexOfCanOrder = _cursor.getColumnIndexOrThrow("can_order");
            final int _cursorIndexOfFormattedContactTelephone =
                    _cursor.getColumnIndexOrThrow("formatted_contact_telephone");
            final int _cursorIndexOfOnlinePaymentAvailable =
                    _cursor.getColumnIndexOrThrow("online_payment_available");
            final int _cursorIndexOfOfflinePaymentAvailable =
                    _cursor.getColumnIndexOrThrow("offline_payment_available");
            final int _cursorIndexOfSaveCardAvailable =
                    _cursor.getColumnIndexOrThrow("save_card_available");
            final int _cursorIndexOfTakeoutStatus = _cursor.getColumnIndexOrThrow("takeout_status");
            final int _cursorIndexOfHideAddress = _cursor.getColumnIndexOrThrow("hide_address");
            final int _cursorIndexOfTakeoutTime = _cursor.getColumnIndexOrThrow("takeout_time");
            final int _cursorIndexOfCheapestDeliveryFee =
                    _cursor.getColumnIndexOrThrow("cheapest_delivery_fee");
            final int _cursorIndexOfReliableCheapestDeliveryFee =
                    _cursor.getColumnIndexOrThrow("reliable_cheapest_delivery_fee");
            final int _cursorIndexOfFreeDeliveryText =
                    _cursor.getColumnIndexOrThrow("free_delivery_text");
            final int _cursorIndexOfCustomPages = _cursor.getColumnIndexOrThrow("custompages");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            // The Address columns, including its nested UserAddress and DeliveryFee columns, all
            // share the "_address_" prefix. Their indexes feed both the all-null checks and the
            // reads below.
            final int _cursorIndexOfAddressUid = _cursor.getColumnIndexOrThrow("_address_uid");
            final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("_address_id");
            final int _cursorIndexOfAddressStreet = _cursor.getColumnIndexOrThrow("_address_street");
            final int _cursorIndexOfAddressZipcode =
                    _cursor.getColumnIndexOrThrow("_address_zipcode");
            // "_address_zipcode" and "_address_zip_code" are separate columns, read into
            // setZipcode and setZipCode respectively. Neither one stands in for the other.
            final int _cursorIndexOfAddressZipCode =
                    _cursor.getColumnIndexOrThrow("_address_zip_code");
            final int _cursorIndexOfAddressNumber = _cursor.getColumnIndexOrThrow("_address_number");
            final int _cursorIndexOfAddressComplement =
                    _cursor.getColumnIndexOrThrow("_address_complement");
            final int _cursorIndexOfAddressCity = _cursor.getColumnIndexOrThrow("_address_city");
            final int _cursorIndexOfAddressState = _cursor.getColumnIndexOrThrow("_address_state");
            final int _cursorIndexOfAddressNeighborhood =
                    _cursor.getColumnIndexOrThrow("_address_neighborhood");
            final int _cursorIndexOfAddressLat = _cursor.getColumnIndexOrThrow("_address_lat");
            final int _cursorIndexOfAddressLng = _cursor.getColumnIndexOrThrow("_address_lng");
            final int _cursorIndexOfAddressGeoLat = _cursor.getColumnIndexOrThrow("_address_geo_lat");
            final int _cursorIndexOfAddressGeoLng = _cursor.getColumnIndexOrThrow("_address_geo_lng");
            final int _cursorIndexOfAddressIsTakeout =
                    _cursor.getColumnIndexOrThrow("_address_is_takeout");
            final int _cursorIndexOfAddressSimpleFormattedAddress =
                    _cursor.getColumnIndexOrThrow("_address_simple_formatted_address");
            final int _cursorIndexOfAddressAvailabilityArea =
                    _cursor.getColumnIndexOrThrow("_address_availability_area");
            // The double underscore comes from a field name that itself starts with an underscore,
            // so it must be kept exactly as written.
            final int _cursorIndexOfAddressSelectedAtStore =
                    _cursor.getColumnIndexOrThrow("_address__selected_at_store");
            final int _cursorIndexOfAddressTimestamp =
                    _cursor.getColumnIndexOrThrow("_address_timestamp");
            final int _cursorIndexOfAddressUserAddressUid =
                    _cursor.getColumnIndexOrThrow("_address__user_address_uid");
            final int _cursorIndexOfAddressUserAddressId =
                    _cursor.getColumnIndexOrThrow("_address__user_address_id");
            final int _cursorIndexOfAddressUserAddressUsersId =
                    _cursor.getColumnIndexOrThrow("_address__user_address_users_id");
            final int _cursorIndexOfAddressUserAddressStoresId =
                    _cursor.getColumnIndexOrThrow("_address__user_address_stores_id");
            final int _cursorIndexOfAddressUserAddressAddressesId =
                    _cursor.getColumnIndexOrThrow("_address__user_address_addresses_id");
            final int _cursorIndexOfAddressUserAddressDescription =
                    _cursor.getColumnIndexOrThrow("_address__user_address_description");
            final int _cursorIndexOfAddressDeliveryFeeId =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_id");
            final int _cursorIndexOfAddressDeliveryFeePrice =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_price");
            final int _cursorIndexOfAddressDeliveryFeePricePercent =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_price_percent");
            final int _cursorIndexOfAddressDeliveryFeePriceType =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_price_type");
            final int _cursorIndexOfAddressDeliveryFeeMinPrice =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_price");
            final int _cursorIndexOfAddressDeliveryFeeMaxPrice =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_price");
            final int _cursorIndexOfAddressDeliveryFeeMinRadius =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_radius");
            final int _cursorIndexOfAddressDeliveryFeeMaxRadius =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_radius");
            final int _cursorIndexOfAddressDeliveryFeeMinWaitingTime =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_min_waiting_time");
            final int _cursorIndexOfAddressDeliveryFeeMaxWaitingTime =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_max_waiting_time");
            final int _cursorIndexOfAddressDeliveryFeeName =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_name");
            final int _cursorIndexOfAddressDeliveryFeePolygon =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_polygon");
            final int _cursorIndexOfAddressDeliveryFeeStoreId =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_id");
            final int _cursorIndexOfAddressDeliveryFeeStoreLat =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lat");
            final int _cursorIndexOfAddressDeliveryFeeStoreLng =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_store_lng");
            final int _cursorIndexOfAddressDeliveryFeeFormattedPrice =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_formatted_price");
            final int _cursorIndexOfAddressDeliveryFeeType =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_type");
            final int _cursorIndexOfAddressDeliveryFeeCenterLat =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lat");
            final int _cursorIndexOfAddressDeliveryFeeCenterLng =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_center_lng");
            final int _cursorIndexOfAddressDeliveryFeeRadius =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_radius");
            final int _cursorIndexOfAddressDeliveryFeeDynamicPriceValue =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_value");
            final int _cursorIndexOfAddressDeliveryFeeDynamicPriceStart =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_start");
            final int _cursorIndexOfAddressDeliveryFeeDynamicPriceEnd =
                    _cursor.getColumnIndexOrThrow("_address__delivery_fee_dynamic_price_end");
            final int _cursorIndexOfSettingsUid = _cursor.getColumnIndexOrThrow("_settings_uid");
            final int _cursorIndexOfSettingsCurrency =
                    _cursor.getColumnIndexOrThrow("_settings_currency");
            final int _cursorIndexOfSettingsPrimaryColor =
                    _cursor.getColumnIndexOrThrow("_settings_primary_color");
            final int _cursorIndexOfSettingsSecondaryColor =
                    _cursor.getColumnIndexOrThrow("_settings_secondary_color");
            final int _cursorIndexOfSettingsFontColor =
                    _cursor.getColumnIndexOrThrow("_settings_font_color");
            final int _cursorIndexOfSettingsBackgroundColor =
                    _cursor.getColumnIndexOrThrow("_settings_background_color");
            final int _cursorIndexOfSettingsAcceptScheduledOrders =
                    _cursor.getColumnIndexOrThrow("_settings_accept_scheduled_orders");
            final int _cursorIndexOfSettingsShowUserDocumentInvoice =
                    _cursor.getColumnIndexOrThrow("_settings_show_user_document_invoice");
            final int _cursorIndexOfSettingsOnlyScheduledOrders =
                    _cursor.getColumnIndexOrThrow("_settings_only_scheduled_orders");
            final int _cursorIndexOfSettingsGooglePayEnabled =
                    _cursor.getColumnIndexOrThrow("_settings_google_pay_enabled");
            final int _cursorIndexOfSettingsGooglePayMerchantId =
                    _cursor.getColumnIndexOrThrow("_settings_google_pay_merchant_id");
            final int _cursorIndexOfSettingsFreeDeliveryMinimumOrder =
                    _cursor.getColumnIndexOrThrow("_settings_free_delivery_minimum_order");
            final int _cursorIndexOfSettingsShowUnderageNotification =
                    _cursor.getColumnIndexOrThrow("_settings_show_underage_notification");
            final int _cursorIndexOfSettingsDiscountForCashPayment =
                    _cursor.getColumnIndexOrThrow("_settings_discount_for_cash_payment");
            final int _cursorIndexOfSettingsEnablePostCheckoutEta =
                    _cursor.getColumnIndexOrThrow("_settings_enable_post_checkout_eta");
            final int _cursorIndexOfSettingsApplyMinimumOrderToTakeout =
                    _cursor.getColumnIndexOrThrow("_settings_apply_minimum_order_to_takeout");
            // The Voucher columns use the "_mgm_" prefix, not a voucher-named one. The query must
            // alias them to match.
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
            final int _cursorIndexOfMgmApplyToJson =
                    _cursor.getColumnIndexOrThrow("_mgm_apply_to_json");
            final int _cursorIndexOfMgmApplied = _cursor.getColumnIndexOrThrow("_mgm_applied");
            final int _cursorIndexOfLoyaltyBenefitType =
                    _cursor.getColumnIndexOrThrow("_loyalty_benefit_type");
            final int _cursorIndexOfLoyaltyBaseCountType =
                    _cursor.getColumnIndexOrThrow("_loyalty_base_count_type");
            final int _cursorIndexOfLoyaltyBenefitValue =
                    _cursor.getColumnIndexOrThrow("_loyalty_benefit_value");
            final int _cursorIndexOfLoyaltyValueBaseCount =
                    _cursor.getColumnIndexOrThrow("_loyalty_value_base_count");
            final int _cursorIndexOfLoyaltyDescription =
                    _cursor.getColumnIndexOrThrow("_loyalty_description");
            final int _cursorIndexOfLoyaltyStatus = _cursor.getColumnIndexOrThrow("_loyalty_status");
            final int _cursorIndexOfBrandId = _cursor.getColumnIndexOrThrow("_brand_id");
            final int _cursorIndexOfBrandName = _cursor.getColumnIndexOrThrow("_brand_name");
            final int _cursorIndexOfBrandEncodedName =
                    _cursor.getColumnIndexOrThrow("_brand_encoded_name");
            final int _cursorIndexOfBrandCoverPhoto =
                    _cursor.getColumnIndexOrThrow("_brand_cover_photo");
            final int _cursorIndexOfBrandLogoPhoto =
                    _cursor.getColumnIndexOrThrow("_brand_logo_photo");
            final int _cursorIndexOfBrandShowStoreChooserByLocation =
                    _cursor.getColumnIndexOrThrow("_brand_show_store_chooser_by_location");
            final int _cursorIndexOfBrandBrandSettingSettingId =
                    _cursor.getColumnIndexOrThrow("_brand__brand_setting_id");
            final int _cursorIndexOfBrandBrandSettingBrandsId =
                    _cursor.getColumnIndexOrThrow("_brand__brand_setting_brands_id");
            final int _cursorIndexOfBrandBrandSettingPrimaryColor =
                    _cursor.getColumnIndexOrThrow("_brand__brand_setting_primary_color");
            final int _cursorIndexOfBrandBrandSettingShouldShowAddressFirst =
                    _cursor.getColumnIndexOrThrow("_brand__brand_setting_should_show_address_first");
            // Only the first row is read, and any further rows are ignored. An empty result yields
            // null rather than an empty Store.
            final Store _result;
            if(_cursor.moveToFirst()) {
                // An embedded object stays null when all of its columns are null
                final Address _tmpAddress;
                // This check also covers the nested UserAddress and DeliveryFee columns. So an
                // Address is still created when only, say, a delivery-fee column is non-null, and
                // in that case all of its own fields stay null.
                if (!(_cursor.isNull(_cursorIndexOfAddressUid) && _cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfAddressStreet) && _cursor.isNull(_cursorIndexOfAddressZipcode) && _cursor.isNull(_cursorIndexOfAddressZipCode) && _cursor.isNull(_cursorIndexOfAddressNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressCity) && _cursor.isNull(_cursorIndexOfAddressState) && _cursor.isNull(_cursorIndexOfAddressNeighborhood) && _cursor.isNull(_cursorIndexOfAddressLat) && _cursor.isNull(_cursorIndexOfAddressLng) && _cursor.isNull(_cursorIndexOfAddressGeoLat) && _cursor.isNull(_cursorIndexOfAddressGeoLng) && _cursor.isNull(_cursorIndexOfAddressIsTakeout) && _cursor.isNull(_cursorIndexOfAddressSimpleFormattedAddress) && _cursor.isNull(_cursorIndexOfAddressAvailabilityArea) && _cursor.isNull(_cursorIndexOfAddressSelectedAtStore) && _cursor.isNull(_cursorIndexOfAddressTimestamp) && _cursor.isNull(_cursorIndexOfAddressUserAddressUid) && _cursor.isNull(_cursorIndexOfAddressUserAddressId) && _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) && _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) && _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfAddressUserAddressDescription) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeName) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd))) {
                    final UserAddress _tmpAddressUserAddress;
                    // UserAddress is built only when at least one of its six columns is non-null.
                    // If all six are NULL, the Address gets a null userAddress.
                    if (!(_cursor.isNull(_cursorIndexOfAddressUserAddressUid) && _cursor.isNull(_cursorIndexOfAddressUserAddressId) && _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) && _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) && _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfAddressUserAddressDescription))) {
                        final Long _tmpUid;
                        // NULL is mapped to a null Long rather than 0, because getLong would
                        // otherwise turn a missing id into 0.
                        if (_cursor.isNull(_cursorIndexOfAddressUserAddressUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getLong(_cursorIndexOfAddressUserAddressUid);
                        }
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfAddressUserAddressId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfAddressUserAddressId);
                        }
                        final Long _tmpUsersId;
                        if (_cursor.isNull(_cursorIndexOfAddressUserAddressUsersId)) {
                            _tmpUsersId = null;
                        } else {
                            _tmpUsersId = _cursor.getLong(_cursorIndexOfAddressUserAddressUsersId);
                        }
                        final Long _tmpStoresId;
                        if (_cursor.isNull(_cursorIndexOfAddressUserAddressStoresId)) {
                            _tmpStoresId = null;
                        } else {
                            _tmpStoresId = _cursor.getLong(_cursorIndexOfAddressUserAddressStoresId);
                        }
                        final Long _tmpAddressesId;
                        if (_cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId)) {
                            _tmpAddressesId = null;
                        } else {
                            _tmpAddressesId = _cursor.getLong(_cursorIndexOfAddressUserAddressAddressesId);
                        }
                        // Strings need no isNull check, because getString returns null for a NULL
                        // column.
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfAddressUserAddressDescription);
                        // The constructor arguments are positional: uid, id, usersId, storesId,
                        // addressesId, description. Reordering the parameters would silently swap
                        // the ids.
                        _tmpAddressUserAddress = new UserAddress(_tmpUid,_tmpId,_tmpUsersId,_tmpStoresId,_tmpAddressesId,_tmpDescription);
                    }  else  {
                        _tmpAddressUserAddress = null;
                    }
                    final DeliveryFee _tmpDeliveryFee;
                    // DeliveryFee is built only when at least one of its 23 columns is non-null.
                    // Otherwise the Address carries a null deliveryFee.
                    if (!(_cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeName) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd))) {
                        // Unlike UserAddress, DeliveryFee is filled through setters, so any field
                        // not set here keeps the value given by its default constructor.
                        _tmpDeliveryFee = new DeliveryFee();
                        final Long _tmpId_1;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeId)) {
                            _tmpId_1 = null;
                        } else {
                            _tmpId_1 = _cursor.getLong(_cursorIndexOfAddressDeliveryFeeId);
                        }
                        _tmpDeliveryFee.setId(_tmpId_1);
                        final Double _tmpPrice;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeePrice);
                        }
                        _tmpDeliveryFee.setPrice(_tmpPrice);
                        final Double _tmpPricePercent;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent)) {
                            _tmpPricePercent = null;
                        } else {
                            _tmpPricePercent = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeePricePercent);
                        }
                        _tmpDeliveryFee.setPricePercent(_tmpPricePercent);
                        final String _tmpPriceType;
                        _tmpPriceType = _cursor.getString(_cursorIndexOfAddressDeliveryFeePriceType);
                        _tmpDeliveryFee.setPriceType(_tmpPriceType);
                        final Double _tmpMinPrice;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice)) {
                            _tmpMinPrice = null;
                        } else {
                            _tmpMinPrice = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeMinPrice);
                        }
                        _tmpDeliveryFee.setMinPrice(_tmpMinPrice);
                        final Double _tmpMaxPrice;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice)) {
                            _tmpMaxPrice = null;
                        } else {
                            _tmpMaxPrice = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeMaxPrice);
                        }
                        _tmpDeliveryFee.setMaxPrice(_tmpMaxPrice);
                        final Integer _tmpMinRadius;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius)) {
                            _tmpMinRadius = null;
                        } else {
                            // The radius bounds are read as integers, while radius on line 416 is
                            // read as a double. A fractional min or max radius stored in the
                            // column would be truncated.
                            _tmpMinRadius = _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMinRadius);
                        }
                        _tmpDeliveryFee.setMinRadius(_tmpMinRadius);
                        final Integer _tmpMaxRadius;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius)) {
                            _tmpMaxRadius = null;
                        } else {
                            _tmpMaxRadius = _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMaxRadius);
                        }
                        _tmpDeliveryFee.setMaxRadius(_tmpMaxRadius);
                        final Integer _tmpMinWaitingTime;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime)) {
                            _tmpMinWaitingTime = null;
                        } else {
                            _tmpMinWaitingTime = _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMinWaitingTime);
                        }
                        _tmpDeliveryFee.setMinWaitingTime(_tmpMinWaitingTime);
                        final Integer _tmpMaxWaitingTime;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime)) {
                            _tmpMaxWaitingTime = null;
                        } else {
                            _tmpMaxWaitingTime = _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime);
                        }
                        _tmpDeliveryFee.setMaxWaitingTime(_tmpMaxWaitingTime);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfAddressDeliveryFeeName);
                        _tmpDeliveryFee.setName(_tmpName);
                        final String _tmpPolygon;
                        _tmpPolygon = _cursor.getString(_cursorIndexOfAddressDeliveryFeePolygon);
                        _tmpDeliveryFee.setPolygon(_tmpPolygon);
                        final Long _tmpStoreId;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId)) {
                            _tmpStoreId = null;
                        } else {
                            _tmpStoreId = _cursor.getLong(_cursorIndexOfAddressDeliveryFeeStoreId);
                        }
                        _tmpDeliveryFee.setStoreId(_tmpStoreId);
                        final Double _tmpStoreLat;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat)) {
                            _tmpStoreLat = null;
                        } else {
                            _tmpStoreLat = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeStoreLat);
                        }
                        _tmpDeliveryFee.setStoreLat(_tmpStoreLat);
                        final Double _tmpStoreLng;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng)) {
                            _tmpStoreLng = null;
                        } else {
                            _tmpStoreLng = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeStoreLng);
                        }
                        _tmpDeliveryFee.setStoreLng(_tmpStoreLng);
                        final String _tmpFormattedPrice;
                        _tmpFormattedPrice = _cursor.getString(_cursorIndexOfAddressDeliveryFeeFormattedPrice);
                        _tmpDeliveryFee.setFormattedPrice(_tmpFormattedPrice);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfAddressDeliveryFeeType);
                        _tmpDeliveryFee.setType(_tmpType);
                        final Double _tmpCenterLat;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat)) {
                            _tmpCenterLat = null;
                        } else {
                            _tmpCenterLat = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeCenterLat);
                        }
                        _tmpDeliveryFee.setCenterLat(_tmpCenterLat);
                        final Double _tmpCenterLng;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng)) {
                            _tmpCenterLng = null;
                        } else {
                            _tmpCenterLng = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeCenterLng);
                        }
                        _tmpDeliveryFee.setCenterLng(_tmpCenterLng);
                        final Double _tmpRadius;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius)) {
                            _tmpRadius = null;
                        } else {
                            _tmpRadius = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeRadius);
                        }
                        _tmpDeliveryFee.setRadius(_tmpRadius);
                        final Double _tmpDynamicPriceValue;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue)) {
                            _tmpDynamicPriceValue = null;
                        } else {
                            _tmpDynamicPriceValue = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue);
                        }
                        _tmpDeliveryFee.setDynamicPriceValue(_tmpDynamicPriceValue);
                        final String _tmpDynamicPriceStart;
                        _tmpDynamicPriceStart = _cursor.getString(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart);
                        _tmpDeliveryFee.setDynamicPriceStart(_tmpDynamicPriceStart);
                        final String _tmpDynamicPriceEnd;
                        _tmpDynamicPriceEnd = _cursor.getString(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd);
                        _tmpDeliveryFee.setDynamicPriceEnd(_tmpDynamicPriceEnd);
                    }  else  {
                        _tmpDeliveryFee = null;
                    }
                    // The Address is built after its nested objects so they can be attached at
                    // lines 519 and 520.
                    _tmpAddress = new Address();
                    final Long _tmpUid_1;
                    if (_cursor.isNull(_cursorIndexOfAddressUid)) {
                        _tmpUid_1 = null;
                    } else {
                        _tmpUid_1 = _cursor.getLong(_cursorIndexOfAddressUid);
                    }
                    _tmpAddress.setUid(_tmpUid_1);
                    final Long _tmpId_2;
                    if (_cursor.isNull(_cursorIndexOfAddressId)) {
                        _tmpId_2 = null;
                    } else {
                        _tmpId_2 = _cursor.getLong(_cursorIndexOfAddressId);
                    }
                    _tmpAddress.setId(_tmpId_2);
                    final String _tmpStreet;
                    _tmpStreet = _cursor.getString(_cursorIndexOfAddressStreet);
                    _tmpAddress.setStreet(_tmpStreet);
                    final String _tmpZipcode;
                    _tmpZipcode = _cursor.getString(_cursorIndexOfAddressZipcode);
                    _tmpAddress.setZipcode(_tmpZipcode);
                    final String _tmpZipCode;
                    _tmpZipCode = _cursor.getString(_cursorIndexOfAddressZipCode);
                    _tmpAddress.setZipCode(_tmpZipCode);
                    final String _tmpNumber;
                    _tmpNumber = _cursor.getString(_cursorIndexOfAddressNumber);
                    _tmpAddress.setNumber(_tmpNumber);
                    final String _tmpComplement;
                    _tmpComplement = _cursor.getString(_cursorIndexOfAddressComplement);
                    _tmpAddress.setComplement(_tmpComplement);
                    final String _tmpCity;
                    _tmpCity = _cursor.getString(_cursorIndexOfAddressCity);
                    _tmpAddress.setCity(_tmpCity);
                    final String _tmpState;
                    _tmpState = _cursor.getString(_cursorIndexOfAddressState);
                    _tmpAddress.setState(_tmpState);
                    final String _tmpNeighborhood;
                    _tmpNeighborhood = _cursor.getString(_cursorIndexOfAddressNeighborhood);
                    _tmpAddress.setNeighborhood(_tmpNeighborhood);
                    // Address coordinates are read as strings, whereas Store coordinates at line
                    // 868 are read as doubles.
                    final String _tmpLat;
                    _tmpLat = _cursor.getString(_cursorIndexOfAddressLat);
                    _tmpAddress.setLat(_tmpLat);
                    final String _tmpLng;
                    _tmpLng = _cursor.getString(_cursorIndexOfAddressLng);
                    _tmpAddress.setLng(_tmpLng);
                    final String _tmpGeoLat;
                    _tmpGeoLat = _cursor.getString(_cursorIndexOfAddressGeoLat);
                    _tmpAddress.setGeoLat(_tmpGeoLat);
                    final String _tmpGeoLng;
                    _tmpGeoLng = _cursor.getString(_cursorIndexOfAddressGeoLng);
                    _tmpAddress.setGeoLng(_tmpGeoLng);
                    final Integer _tmpIsTakeout;
                    if (_cursor.isNull(_cursorIndexOfAddressIsTakeout)) {
                        _tmpIsTakeout = null;
                    } else {
                        _tmpIsTakeout = _cursor.getInt(_cursorIndexOfAddressIsTakeout);
                    }
                    _tmpAddress.setIsTakeout(_tmpIsTakeout);
                    final String _tmpSimpleFormattedAddress;
                    _tmpSimpleFormattedAddress = _cursor.getString(_cursorIndexOfAddressSimpleFormattedAddress);
                    _tmpAddress.setSimpleFormattedAddress(_tmpSimpleFormattedAddress);
                    // Booleans are stored as integers. NULL becomes null, 0 becomes false, and any
                    // other value, for example 2, becomes true.
                    final Boolean _tmpAvailabilityArea;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfAddressAvailabilityArea)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfAddressAvailabilityArea);
                    }
                    if (_tmp == null) {
                        _tmpAvailabilityArea = null;
                    } else {
                        _tmpAvailabilityArea = _tmp != 0;
                    }
                    _tmpAddress.setAvailabilityArea(_tmpAvailabilityArea);
                    // This field is a primitive long with no isNull check, so a NULL column cannot
                    // come through as null here. It reaches setSelectedAtStore as whatever getLong
                    // returns for NULL.
                    final long _tmpSelectedAtStore;
                    _tmpSelectedAtStore = _cursor.getLong(_cursorIndexOfAddressSelectedAtStore);
                    _tmpAddress.setSelectedAtStore(_tmpSelectedAtStore);
                    final Long _tmpTimestamp;
                    if (_cursor.isNull(_cursorIndexOfAddressTimestamp)) {
                        _tmpTimestamp = null;
                    } else {
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfAddressTimestamp);
                    }
                    _tmpAddress.setTimestamp(_tmpTimestamp);
                    _tmpAddress.setUserAddress(_tmpAddressUserAddress);
                    _tmpAddress.setDeliveryFee(_tmpDeliveryFee);
                }  else  {
                    _tmpAddress = null;
                }
                final StoreSettings _tmpSettings;
                // StoreSettings is built only when at least one of its 16 columns is non-null.
                // Otherwise the Store has null settings.
                if (!(_cursor.isNull(_cursorIndexOfSettingsUid) && _cursor.isNull(_cursorIndexOfSettingsCurrency) && _cursor.isNull(_cursorIndexOfSettingsPrimaryColor) && _cursor.isNull(_cursorIndexOfSettingsSecondaryColor) && _cursor.isNull(_cursorIndexOfSettingsFontColor) && _cursor.isNull(_cursorIndexOfSettingsBackgroundColor) && _cursor.isNull(_cursorIndexOfSettingsAcceptScheduledOrders) && _cursor.isNull(_cursorIndexOfSettingsShowUserDocumentInvoice) && _cursor.isNull(_cursorIndexOfSettingsOnlyScheduledOrders) && _cursor.isNull(_cursorIndexOfSettingsGooglePayEnabled) && _cursor.isNull(_cursorIndexOfSettingsGooglePayMerchantId) && _cursor.isNull(_cursorIndexOfSettingsFreeDeliveryMinimumOrder) && _cursor.isNull(_cursorIndexOfSettingsShowUnderageNotification) && _cursor.isNull(_cursorIndexOfSettingsDiscountForCashPayment) && _cursor.isNull(_cursorIndexOfSettingsEnablePostCheckoutEta) && _cursor.isNull(_cursorIndexOfSettingsApplyMinimumOrderToTakeout))) {
                    _tmpSettings = new StoreSettings();
                    final Long _tmpUid_2;
                    if (_cursor.isNull(_cursorIndexOfSettingsUid)) {
                        _tmpUid_2 = null;
                    } else {
                        _tmpUid_2 = _cursor.getLong(_cursorIndexOfSettingsUid);
                    }
                    _tmpSettings.setUid(_tmpUid_2);
                    final String _tmpCurrency;
                    _tmpCurrency = _cursor.getString(_cursorIndexOfSettingsCurrency);
                    _tmpSettings.setCurrency(_tmpCurrency);
                    final String _tmpPrimaryColor;
                    _tmpPrimaryColor = _cursor.getString(_cursorIndexOfSettingsPrimaryColor);
                    _tmpSettings.setPrimaryColor(_tmpPrimaryColor);
                    final String _tmpSecondaryColor;
                    _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSettingsSecondaryColor);
                    _tmpSettings.setSecondaryColor(_tmpSecondaryColor);
                    final String _tmpFontColor;
                    _tmpFontColor = _cursor.getString(_cursorIndexOfSettingsFontColor);
                    _tmpSettings.setFontColor(_tmpFontColor);
                    final String _tmpBackgroundColor;
                    _tmpBackgroundColor = _cursor.getString(_cursorIndexOfSettingsBackgroundColor);
                    _tmpSettings.setBackgroundColor(_tmpBackgroundColor);
                    // acceptScheduledOrders and onlyScheduledOrders are kept as raw Integers
                    // rather than converted to Boolean, so callers compare the numbers themselves.
                    final Integer _tmpAcceptScheduledOrders;
                    if (_cursor.isNull(_cursorIndexOfSettingsAcceptScheduledOrders)) {
                        _tmpAcceptScheduledOrders = null;
                    } else {
                        _tmpAcceptScheduledOrders = _cursor.getInt(_cursorIndexOfSettingsAcceptScheduledOrders);
                    }
                    _tmpSettings.setAcceptScheduledOrders(_tmpAcceptScheduledOrders);
                    final Boolean _tmpShowUserDocumentInvoice;
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfSettingsShowUserDocumentInvoice)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSettingsShowUserDocumentInvoice);
                    }
                    if (_tmp_1 == null) {
                        _tmpShowUserDocumentInvoice = null;
                    } else {
                        _tmpShowUserDocumentInvoice = _tmp_1 != 0;
                    }
                    _tmpSettings.setShowUserDocumentInvoice(_tmpShowUserDocumentInvoice);
                    final Integer _tmpOnlyScheduledOrders;
                    if (_cursor.isNull(_cursorIndexOfSettingsOnlyScheduledOrders)) {
                        _tmpOnlyScheduledOrders = null;
                    } else {
                        _tmpOnlyScheduledOrders = _cursor.getInt(_cursorIndexOfSettingsOnlyScheduledOrders);
                    }
                    _tmpSettings.setOnlyScheduledOrders(_tmpOnlyScheduledOrders);
                    final Boolean _tmpGooglePayEnabled;
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfSettingsGooglePayEnabled)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSettingsGooglePayEnabled);
                    }
                    if (_tmp_2 == null) {
                        _tmpGooglePayEnabled = null;
                    } else {
                        _tmpGooglePayEnabled = _tmp_2 != 0;
                    }
                    _tmpSettings.setGooglePayEnabled(_tmpGooglePayEnabled);
                    final String _tmpGooglePayMerchantId;
                    _tmpGooglePayMerchantId = _cursor.getString(_cursorIndexOfSettingsGooglePayMerchantId);
                    _tmpSettings.setGooglePayMerchantId(_tmpGooglePayMerchantId);
                    final Double _tmpFreeDeliveryMinimumOrder;
                    if (_cursor.isNull(_cursorIndexOfSettingsFreeDeliveryMinimumOrder)) {
                        _tmpFreeDeliveryMinimumOrder = null;
                    } else {
                        _tmpFreeDeliveryMinimumOrder = _cursor.getDouble(_cursorIndexOfSettingsFreeDeliveryMinimumOrder);
                    }
                    _tmpSettings.setFreeDeliveryMinimumOrder(_tmpFreeDeliveryMinimumOrder);
                    final Boolean _tmpShowUnderageNotification;
                    final Integer _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfSettingsShowUnderageNotification)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getInt(_cursorIndexOfSettingsShowUnderageNotification);
                    }
                    if (_tmp_3 == null) {
                        _tmpShowUnderageNotification = null;
                    } else {
                        _tmpShowUnderageNotification = _tmp_3 != 0;
                    }
                    _tmpSettings.setShowUnderageNotification(_tmpShowUnderageNotification);
                    final Double _tmpDiscountForCashPayment;
                    if (_cursor.isNull(_cursorIndexOfSettingsDiscountForCashPayment)) {
                        _tmpDiscountForCashPayment = null;
                    } else {
                        _tmpDiscountForCashPayment = _cursor.getDouble(_cursorIndexOfSettingsDiscountForCashPayment);
                    }
                    _tmpSettings.setDiscountForCashPayment(_tmpDiscountForCashPayment);
                    final Boolean _tmpEnablePostCheckoutEta;
                    final Integer _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfSettingsEnablePostCheckoutEta)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getInt(_cursorIndexOfSettingsEnablePostCheckoutEta);
                    }
                    if (_tmp_4 == null) {
                        _tmpEnablePostCheckoutEta = null;
                    } else {
                        _tmpEnablePostCheckoutEta = _tmp_4 != 0;
                    }
                    _tmpSettings.setEnablePostCheckoutEta(_tmpEnablePostCheckoutEta);
                    // This is a primitive boolean with no isNull check, so a NULL column is not
                    // kept as null. It becomes false only if getInt returns 0 for NULL. Once
                    // settings exist, this value is never null.
                    final boolean _tmpApplyMinimumOrderToTakeout;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfSettingsApplyMinimumOrderToTakeout);
                    _tmpApplyMinimumOrderToTakeout = _tmp_5 != 0;
                    _tmpSettings.setApplyMinimumOrderToTakeout(_tmpApplyMinimumOrderToTakeout);
                }  else  {
                    _tmpSettings = null;
                }
                final Voucher _tmpVoucher;
                // Voucher is built only when at least one of its 15 "_mgm_" columns is non-null.
                if (!(_cursor.isNull(_cursorIndexOfMgmUid) && _cursor.isNull(_cursorIndexOfMgmId) && _cursor.isNull(_cursorIndexOfMgmCode) && _cursor.isNull(_cursorIndexOfMgmDescription) && _cursor.isNull(_cursorIndexOfMgmValue) && _cursor.isNull(_cursorIndexOfMgmValueText) && _cursor.isNull(_cursorIndexOfMgmIsFixed) && _cursor.isNull(_cursorIndexOfMgmIsPercent) && _cursor.isNull(_cursorIndexOfMgmIsShipping) && _cursor.isNull(_cursorIndexOfMgmIsCustom) && _cursor.isNull(_cursorIndexOfMgmType) && _cursor.isNull(_cursorIndexOfMgmMinOrder) && _cursor.isNull(_cursorIndexOfMgmApplyTo) && _cursor.isNull(_cursorIndexOfMgmApplyToJson) && _cursor.isNull(_cursorIndexOfMgmApplied))) {
                    _tmpVoucher = new Voucher();
                    final Long _tmpUid_3;
                    if (_cursor.isNull(_cursorIndexOfMgmUid)) {
                        _tmpUid_3 = null;
                    } else {
                        _tmpUid_3 = _cursor.getLong(_cursorIndexOfMgmUid);
                    }
                    _tmpVoucher.setUid(_tmpUid_3);
                    final Long _tmpId_3;
                    if (_cursor.isNull(_cursorIndexOfMgmId)) {
                        _tmpId_3 = null;
                    } else {
                        _tmpId_3 = _cursor.getLong(_cursorIndexOfMgmId);
                    }
                    _tmpVoucher.setId(_tmpId_3);
                    final String _tmpCode;
                    _tmpCode = _cursor.getString(_cursorIndexOfMgmCode);
                    _tmpVoucher.setCode(_tmpCode);
                    final String _tmpDescription_1;
                    _tmpDescription_1 = _cursor.getString(_cursorIndexOfMgmDescription);
                    _tmpVoucher.setDescription(_tmpDescription_1);
                    final Double _tmpValue;
                    if (_cursor.isNull(_cursorIndexOfMgmValue)) {
                        _tmpValue = null;
                    } else {
                        _tmpValue = _cursor.getDouble(_cursorIndexOfMgmValue);
                    }
                    _tmpVoucher.setValue(_tmpValue);
                    final String _tmpValueText;
                    _tmpValueText = _cursor.getString(_cursorIndexOfMgmValueText);
                    _tmpVoucher.setValueText(_tmpValueText);
                    final Boolean _tmpIsFixed;
                    final Integer _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfMgmIsFixed)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getInt(_cursorIndexOfMgmIsFixed);
                    }
                    if (_tmp_6 == null) {
                        _tmpIsFixed = null;
                    } else {
                        _tmpIsFixed = _tmp_6 != 0;
                    }
                    _tmpVoucher.setIsFixed(_tmpIsFixed);
                    final Boolean _tmpIsPercent;
                    final Integer _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfMgmIsPercent)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getInt(_cursorIndexOfMgmIsPercent);
                    }
                    if (_tmp_7 == null) {
                        _tmpIsPercent = null;
                    } else {
                        _tmpIsPercent = _tmp_7 != 0;
                    }
                    _tmpVoucher.setIsPercent(_tmpIsPercent);
                    final Boolean _tmpIsShipping;
                    final Integer _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfMgmIsShipping)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getInt(_cursorIndexOfMgmIsShipping);
                    }
                    if (_tmp_8 == null) {
                        _tmpIsShipping = null;
                    } else {
                        _tmpIsShipping = _tmp_8 != 0;
                    }
                    _tmpVoucher.setIsShipping(_tmpIsShipping);
                    final Boolean _tmpIsCustom;
                    final Integer _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfMgmIsCustom)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _cursor.getInt(_cursorIndexOfMgmIsCustom);
                    }
                    if (_tmp_9 == null) {
                        _tmpIsCustom = null;
                    } else {
                        _tmpIsCustom = _tmp_9 != 0;
                    }
                    _tmpVoucher.setIsCustom(_tmpIsCustom);
                    final String _tmpType_1;
                    _tmpType_1 = _cursor.getString(_cursorIndexOfMgmType);
                    _tmpVoucher.setType(_tmpType_1);
                    final Double _tmpMinOrder;
                    if (_cursor.isNull(_cursorIndexOfMgmMinOrder)) {
                        _tmpMinOrder = null;
                    } else {
                        _tmpMinOrder = _cursor.getDouble(_cursorIndexOfMgmMinOrder);
                    }
                    _tmpVoucher.setMinOrder(_tmpMinOrder);
                    final String _tmpApplyTo;
                    _tmpApplyTo = _cursor.getString(_cursorIndexOfMgmApplyTo);
                    _tmpVoucher.setApplyTo(_tmpApplyTo);
                    final String _tmpStr;
                    _tmpStr = _cursor.getString(_cursorIndexOfMgmApplyToJson);
                    // The apply-to list is stored as a single text column and parsed by the DAO's
                    // shared converters. A NULL column passes a null string to parseApplyToJson.
                    final DatabaseConverters _converters = storeDao.converters;
                    final List<Voucher.ApplyToItem> _tmpApplyToJson;
                    _tmpApplyToJson = _converters.parseApplyToJson(_tmpStr);
                    _tmpVoucher.setApplyToJson(_tmpApplyToJson);
                    final Boolean _tmpApplied;
                    final Integer _tmp_10;
                    if (_cursor.isNull(_cursorIndexOfMgmApplied)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _cursor.getInt(_cursorIndexOfMgmApplied);
                    }
                    if (_tmp_10 == null) {
                        _tmpApplied = null;
                    } else {
                        _tmpApplied = _tmp_10 != 0;
                    }
                    _tmpVoucher.setApplied(_tmpApplied);
                }  else  {
                    _tmpVoucher = null;
                }
                final LoyaltyProgram _tmpProgram;
                // LoyaltyProgram is built only when at least one of its six columns is non-null.
                // The loyalty prefix carries no id column.
                if (!(_cursor.isNull(_cursorIndexOfLoyaltyBenefitType) && _cursor.isNull(_cursorIndexOfLoyaltyBaseCountType) && _cursor.isNull(_cursorIndexOfLoyaltyBenefitValue) && _cursor.isNull(_cursorIndexOfLoyaltyValueBaseCount) && _cursor.isNull(_cursorIndexOfLoyaltyDescription) && _cursor.isNull(_cursorIndexOfLoyaltyStatus))) {
                    final String _tmpBenefitType;
                    _tmpBenefitType = _cursor.getString(_cursorIndexOfLoyaltyBenefitType);
                    final String _tmpBaseCountType;
                    _tmpBaseCountType = _cursor.getString(_cursorIndexOfLoyaltyBaseCountType);
                    final String _tmpBenefitValue;
                    _tmpBenefitValue = _cursor.getString(_cursorIndexOfLoyaltyBenefitValue);
                    final Double _tmpValueBaseCount;
                    if (_cursor.isNull(_cursorIndexOfLoyaltyValueBaseCount)) {
                        _tmpValueBaseCount = null;
                    } else {
                        _tmpValueBaseCount = _cursor.getDouble(_cursorIndexOfLoyaltyValueBaseCount);
                    }
                    final String _tmpDescription_2;
                    _tmpDescription_2 = _cursor.getString(_cursorIndexOfLoyaltyDescription);
                    final String _tmpStatus;
                    _tmpStatus = _cursor.getString(_cursorIndexOfLoyaltyStatus);
                    // The constructor arguments are positional: benefitType, baseCountType,
                    // benefitValue, valueBaseCount, description, status. Three of these are
                    // Strings, so a swap would still compile.
                    _tmpProgram = new LoyaltyProgram(_tmpBenefitType,_tmpBaseCountType,_tmpBenefitValue,_tmpValueBaseCount,_tmpDescription_2,_tmpStatus);
                }  else  {
                    _tmpProgram = null;
                }
                final Brand _tmpBrand;
                // As with Address, this check includes the nested BrandSetting columns. A Brand
                // with all-null fields is created when only brand-setting columns are non-null.
                if (!(_cursor.isNull(_cursorIndexOfBrandId) && _cursor.isNull(_cursorIndexOfBrandName) && _cursor.isNull(_cursorIndexOfBrandEncodedName) && _cursor.isNull(_cursorIndexOfBrandCoverPhoto) && _cursor.isNull(_cursorIndexOfBrandLogoPhoto) && _cursor.isNull(_cursorIndexOfBrandShowStoreChooserByLocation) && _cursor.isNull(_cursorIndexOfBrandBrandSettingSettingId) && _cursor.isNull(_cursorIndexOfBrandBrandSettingBrandsId) && _cursor.isNull(_cursorIndexOfBrandBrandSettingPrimaryColor) && _cursor.isNull(_cursorIndexOfBrandBrandSettingShouldShowAddressFirst))) {
                    final BrandSetting _tmpBrandSetting;
                    // BrandSetting is built only when at least one of its four columns is
                    // non-null. Otherwise the Brand gets a null brandSetting.
                    if (!(_cursor.isNull(_cursorIndexOfBrandBrandSettingSettingId) && _cursor.isNull(_cursorIndexOfBrandBrandSettingBrandsId) && _cursor.isNull(_cursorIndexOfBrandBrandSettingPrimaryColor) && _cursor.isNull(_cursorIndexOfBrandBrandSettingShouldShowAddressFirst))) {
                        _tmpBrandSetting = new BrandSetting();
                        final Long _tmpSettingId;
                        if (_cursor.isNull(_cursorIndexOfBrandBrandSettingSettingId)) {
                            _tmpSettingId = null;
                        } else {
                            _tmpSettingId = _cursor.getLong(_cursorIndexOfBrandBrandSettingSettingId);
                        }
                        _tmpBrandSetting.setSettingId(_tmpSettingId);
                        final Long _tmpBrandsId;
                        if (_cursor.isNull(_cursorIndexOfBrandBrandSettingBrandsId)) {
                            _tmpBrandsId = null;
                        } else {
                            _tmpBrandsId = _cursor.getLong(_cursorIndexOfBrandBrandSettingBrandsId);
                        }
                        _tmpBrandSetting.setBrandsId(_tmpBrandsId);
                        final String _tmpPrimaryColor_1;
                        _tmpPrimaryColor_1 = _cursor.getString(_cursorIndexOfBrandBrandSettingPrimaryColor);
                        _tmpBrandSetting.setPrimaryColor(_tmpPrimaryColor_1);
                        final Boolean _tmpShouldShowAddressFirst;
                        final Integer _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfBrandBrandSettingShouldShowAddressFirst)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getInt(_cursorIndexOfBrandBrandSettingShouldShowAddressFirst);
                        }
                        if (_tmp_11 == null) {
                            _tmpShouldShowAddressFirst = null;
                        } else {
                            _tmpShouldShowAddressFirst = _tmp_11 != 0;
                        }
                        _tmpBrandSetting.setShouldShowAddressFirst(_tmpShouldShowAddressFirst);
                    }  else  {
                        _tmpBrandSetting = null;
                    }
                    _tmpBrand = new Brand();
                    final Long _tmpId_4;
                    if (_cursor.isNull(_cursorIndexOfBrandId)) {
                        _tmpId_4 = null;
                    } else {
                        _tmpId_4 = _cursor.getLong(_cursorIndexOfBrandId);
                    }
                    _tmpBrand.setId(_tmpId_4);
                    final String _tmpName_1;
                    _tmpName_1 = _cursor.getString(_cursorIndexOfBrandName);
                    _tmpBrand.setName(_tmpName_1);
                    final String _tmpEncodedName;
                    _tmpEncodedName = _cursor.getString(_cursorIndexOfBrandEncodedName);
                    _tmpBrand.setEncodedName(_tmpEncodedName);
                    final String _tmpCoverPhoto;
                    _tmpCoverPhoto = _cursor.getString(_cursorIndexOfBrandCoverPhoto);
                    _tmpBrand.setCoverPhoto(_tmpCoverPhoto);
                    final String _tmpLogoPhoto;
                    _tmpLogoPhoto = _cursor.getString(_cursorIndexOfBrandLogoPhoto);
                    _tmpBrand.setLogoPhoto(_tmpLogoPhoto);
                    final Boolean _tmpShowStoreChooserByLocation;
                    final Integer _tmp_12;
                    if (_cursor.isNull(_cursorIndexOfBrandShowStoreChooserByLocation)) {
                        _tmp_12 = null;
                    } else {
                        _tmp_12 = _cursor.getInt(_cursorIndexOfBrandShowStoreChooserByLocation);
                    }
                    if (_tmp_12 == null) {
                        _tmpShowStoreChooserByLocation = null;
                    } else {
                        _tmpShowStoreChooserByLocation = _tmp_12 != 0;
                    }
                    _tmpBrand.setShowStoreChooserByLocation(_tmpShowStoreChooserByLocation);
                    _tmpBrand.setBrandSetting(_tmpBrandSetting);
                }  else  {
                    _tmpBrand = null;
                }
                // The Store itself is built last, after every embedded object has been resolved,
                // so they can all be attached at the end.
                _result = new Store();
                final long _tmpId_5;
                // id, lat and lng are read into primitives with no isNull check, so they are never
                // null on the returned Store. A NULL column yields whatever getLong or getDouble
                // returns for NULL.
                _tmpId_5 = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId_5);
                final String _tmpName_2;
                _tmpName_2 = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName_2);
                final String _tmpEncodedName_1;
                _tmpEncodedName_1 = _cursor.getString(_cursorIndexOfEncodedName);
                _result.setEncodedName(_tmpEncodedName_1);
                final double _tmpLat_1;
                _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat);
                _result.setLat(_tmpLat_1);
                final double _tmpLng_1;
                _tmpLng_1 = _cursor.getDouble(_cursorIndexOfLng);
                _result.setLng(_tmpLng_1);
                final Double _tmpMinimumOrder;
                if (_cursor.isNull(_cursorIndexOfMinimumOrder)) {
                    _tmpMinimumOrder = null;
                } else {
                    _tmpMinimumOrder = _cursor.getDouble(_cursorIndexOfMinimumOrder);
                }
                _result.setMinimumOrder(_tmpMinimumOrder);
                final Integer _tmpMaxWaitingTime_1;
                if (_cursor.isNull(_cursorIndexOfMaxWaitingTime)) {
                    _tmpMaxWaitingTime_1 = null;
                } else {
                    _tmpMaxWaitingTime_1 = _cursor.getInt(_cursorIndexOfMaxWaitingTime);
                }
                _result.setMaxWaitingTime(_tmpMaxWaitingTime_1);
                final Integer _tmpMinWaitingTime_1;
                if (_cursor.isNull(_cursorIndexOfMinWaitingTime)) {
                    _tmpMinWaitingTime_1 = null;
                } else {
                    _tmpMinWaitingTime_1 = _cursor.getInt(_cursorIndexOfMinWaitingTime);
                }
                _result.setMinWaitingTime(_tmpMinWaitingTime_1);
                final String _tmpCoverPhoto_1;
                _tmpCoverPhoto_1 = _cursor.getString(_cursorIndexOfCoverPhoto);
                _result.setCoverPhoto(_tmpCoverPhoto_1);
                final String _tmpLogoPhoto_1;
                _tmpLogoPhoto_1 = _cursor.getString(_cursorIndexOfLogoPhoto);
                _result.setLogoPhoto(_tmpLogoPhoto_1);
                final String _tmpFormattedMinimumOrder;
                _tmpFormattedMinimumOrder = _cursor.getString(_cursorIndexOfFormattedMinimumOrder);
                _result.setFormattedMinimumOrder(_tmpFormattedMinimumOrder);
                final Boolean _tmpIsOpenNow;
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfIsOpenNow)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfIsOpenNow);
                }
                if (_tmp_13 == null) {
                    _tmpIsOpenNow = null;
                } else {
                    _tmpIsOpenNow = _tmp_13 != 0;
                }
                _result.setIsOpenNow(_tmpIsOpenNow);
                // deliveryStatus, canOrder and takeoutStatus stay as Integers rather than
                // Booleans, so values beyond 0 and 1 are kept unchanged.
                final Integer _tmpDeliveryStatus;
                if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
                    _tmpDeliveryStatus = null;
                } else {
                    _tmpDeliveryStatus = _cursor.getInt(_cursorIndexOfDeliveryStatus);
                }
                _result.setDeliveryStatus(_tmpDeliveryStatus);
                final Integer _tmpCanOrder;
                if (_cursor.isNull(_cursorIndexOfCanOrder)) {
                    _tmpCanOrder = null;
                } else {
                    _tmpCanOrder = _cursor.getInt(_cursorIndexOfCanOrder);
                }
                _result.setCanOrder(_tmpCanOrder);
                final String _tmpFormattedContactTelephone;
                _tmpFormattedContactTelephone = _cursor.getString(_cursorIndexOfFormattedContactTelephone);
                _result.setFormattedContactTelephone(_tmpFormattedContactTelephone);
                final Boolean _tmpOnlinePaymentAvailable;
                final Integer _tmp_14;
                if (_cursor.isNull(_cursorIndexOfOnlinePaymentAvailable)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getInt(_cursorIndexOfOnlinePaymentAvailable);
                }
                if (_tmp_14 == null) {
                    _tmpOnlinePaymentAvailable = null;
                } else {
                    _tmpOnlinePaymentAvailable = _tmp_14 != 0;
                }
                _result.setOnlinePaymentAvailable(_tmpOnlinePaymentAvailable);
                final Boolean _tmpOfflinePaymentAvailable;
                final Integer _tmp_15;
                if (_cursor.isNull(_cursorIndexOfOfflinePaymentAvailable)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getInt(_cursorIndexOfOfflinePaymentAvailable);
                }
                if (_tmp_15 == null) {
                    _tmpOfflinePaymentAvailable = null;
                } else {
                    _tmpOfflinePaymentAvailable = _tmp_15 != 0;
                }
                _result.setOfflinePaymentAvailable(_tmpOfflinePaymentAvailable);
                final Boolean _tmpSaveCardAvailable;
                final Integer _tmp_16;
                if (_cursor.isNull(_cursorIndexOfSaveCardAvailable)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getInt(_cursorIndexOfSaveCardAvailable);
                }
                if (_tmp_16 == null) {
                    _tmpSaveCardAvailable = null;
                } else {
                    _tmpSaveCardAvailable = _tmp_16 != 0;
                }
                _result.setSaveCardAvailable(_tmpSaveCardAvailable);
                final Integer _tmpTakeoutStatus;
                if (_cursor.isNull(_cursorIndexOfTakeoutStatus)) {
                    _tmpTakeoutStatus = null;
                } else {
                    _tmpTakeoutStatus = _cursor.getInt(_cursorIndexOfTakeoutStatus);
                }
                _result.setTakeoutStatus(_tmpTakeoutStatus);
                final Boolean _tmpHideAddress;
                final Integer _tmp_17;
                if (_cursor.isNull(_cursorIndexOfHideAddress)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = _cursor.getInt(_cursorIndexOfHideAddress);
                }
                if (_tmp_17 == null) {
                    _tmpHideAddress = null;
                } else {
                    _tmpHideAddress = _tmp_17 != 0;
                }
                _result.setHideAddress(_tmpHideAddress);
                final Integer _tmpTakeoutTime;
                if (_cursor.isNull(_cursorIndexOfTakeoutTime)) {
                    _tmpTakeoutTime = null;
                } else {
                    _tmpTakeoutTime = _cursor.getInt(_cursorIndexOfTakeoutTime);
                }
                _result.setTakeoutTime(_tmpTakeoutTime);
                final Double _tmpCheapestDeliveryFee;
                if (_cursor.isNull(_cursorIndexOfCheapestDeliveryFee)) {
                    _tmpCheapestDeliveryFee = null;
                } else {
                    _tmpCheapestDeliveryFee = _cursor.getDouble(_cursorIndexOfCheapestDeliveryFee);
                }
                _result.setCheapestDeliveryFee(_tmpCheapestDeliveryFee);
                final Boolean _tmpReliableCheapestDeliveryFee;
                final Integer _tmp_18;
                if (_cursor.isNull(_cursorIndexOfReliableCheapestDeliveryFee)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = _cursor.getInt(_cursorIndexOfReliableCheapestDeliveryFee);
                }
                if (_tmp_18 == null) {
                    _tmpReliableCheapestDeliveryFee = null;
                } else {
                    _tmpReliableCheapestDeliveryFee = _tmp_18 != 0;
                }
                _result.setReliableCheapestDeliveryFee(_tmpReliableCheapestDeliveryFee);
                final String _tmpFreeDeliveryText;
                _tmpFreeDeliveryText = _cursor.getString(_cursorIndexOfFreeDeliveryText);
                _result.setFreeDeliveryText(_tmpFreeDeliveryText);
                // Custom pages are stored as a single text column and parsed by the same
                // converters instance. A NULL column passes null to parseCustomPages.
                final String _tmpStr_1;
                _tmpStr_1 = _cursor.getString(_cursorIndexOfCustomPages);
                final DatabaseConverters _converters_1 = storeDao.converters;
                final CustomPages _tmpCustomPages;
                _tmpCustomPages = _converters_1.parseCustomPages(_tmpStr_1);
                _result.setCustomPages(_tmpCustomPages);
                final Long _tmpTimestamp_1;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimestamp_1 = null;
                } else {
                    _tmpTimestamp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                _result.setTimestamp(_tmpTimestamp_1);
                // Each embedded object may be null here, following the all-null rule applied
                // above.
                _result.setAddress(_tmpAddress);
                _result.setSettings(_tmpSettings);
                _result.setVoucher(_tmpVoucher);
                _result.setProgram(_tmpProgram);
                _result.setBrand(_tmpBrand);
            }  else  {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Runs only when the garbage collector finalizes this object, so the timing of this call is
     * not predictable.
     */
    @Override
    protected void finalize() {
        query.b();
    }
}
