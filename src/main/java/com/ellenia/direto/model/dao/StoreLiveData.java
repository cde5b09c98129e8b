/*
 * Turns the one-row result of a store query into an observable Store that is recomputed whenever
 * the "store" table changes. Two ComputableLiveData classes carry the same flow: the outer one and
 * the nested ByName. On its first compute, each registers a weak invalidation observer. It then
 * runs its held RoomSQLiteQuery, resolves every column index by name, and builds the nested
 * Address (with UserAddress and DeliveryFee), StoreSettings, Voucher, LoyaltyProgram and Brand
 * (with BrandSetting) before the Store. An embedded object stays null when all its columns are
 * null, an empty result yields a null Store, and finalize releases the query.
 */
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
 * LiveData whose value is the Store mapped from the first row of the held query. It uses storeDao
 * for two things: the database it queries and watches, and the converters that turn stored strings
 * into a CustomPages object and a voucher item list. Recomputation happens only through
 * invalidate(), which the "store" table observer calls. Nothing in this class changes the query,
 * so every recompute reruns the same statement with the same bound arguments.
 */
class StoreLiveData extends ComputableLiveData<Store> {
    /**
     * The prepared statement with its bound arguments, reused on every recompute. This object owns
     * it from construction, and finalize hands it back through release(). No other code should
     * release it while this LiveData is alive.
     */
    final RoomSQLiteQuery query;
    /**
     * Source of two shared collaborators: database, used for querying and for its
     * InvalidationTracker, and converters, used for the custompages and apply_to_json columns. The
     * DAO is read here and never changed.
     */
    final StoreDao_Impl storeDao;
    /**
     * Kept in a field because addWeakObserver holds only a weak reference. If the observer lived
     * only in a local variable, the garbage collector could reclaim it after the first compute,
     * and later table changes would stop calling invalidate(). It stays null until the first
     * compute runs.
     */
    private InvalidationTracker.Observer observer;

    /**
     * Takes ownership of an already-bound query. The caller must not release the query itself,
     * because finalize here releases it. Nothing is registered or queried yet; that work waits for
     * the first compute().
     */
    StoreLiveData(final StoreDao_Impl storeDao, RoomSQLiteQuery query) {
        this.storeDao = storeDao;
        this.query = query;
    }

    /**
     * Called by ComputableLiveData on its background executor when the LiveData becomes active and
     * again after each invalidate(). The returned Store, or null, is posted as the new value. This
     * method must not be called on the main thread by hand, because it performs a blocking
     * database query.
     */
    @Override
    public final Store compute() {
        // The whole read lives in loadStore() so that compute() stays a single delegation. Any
        // exception thrown there propagates out of compute() unchanged.
        return loadStore();
    }

    /**
     * Reads the current Store in a fixed order. It registers the observer if needed, runs the
     * query, looks up all column indices, then on the first row builds each embedded object before
     * the Store that holds them. The cursor is closed in every outcome. It returns null when the
     * query gives no rows.
     */
    private Store loadStore() {
        // Re-run the query whenever the "store" table is invalidated
        if (observer == null) {
            // The null check makes registration happen only once per instance, on the first
            // recompute. Later recomputes reuse the same observer and add no duplicate
            // registrations, so one table change causes one invalidate() rather than several.
            observer =
                    new InvalidationTracker.Observer("store") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // The set of changed tables is ignored: any invalidation of "store"
                            // marks the value stale. ComputableLiveData then schedules a fresh
                            // compute(). An invalidation that arrives while no one is observing is
                            // acted on once the LiveData is active again.
                            invalidate();
                        }
                    };
            // Registering with the database's tracker links this LiveData to writes made through
            // the same database instance. Because the registration is weak, it lasts only as long
            // as this object keeps the observer field alive.
            storeDao.database.getInvalidationTracker().addWeakObserver(observer);
        }
        // Each compute opens a new cursor over the same query, so the Store returned always
        // reflects the table as it is at this moment, not a cached snapshot.
        final Cursor _cursor = storeDao.database.query(query);
        // The try/finally around all cursor work closes the cursor even when a column lookup or a
        // converter throws. Without it, a failed recompute would leak the cursor window.
        try {
            // Every index is resolved by name before any row is read. getColumnIndexOrThrow throws
            // IllegalArgumentException if the query's result lacks a column, so a query that
            // selects too few columns fails here rather than producing a half-filled Store.
            // Resolving the indices once per call avoids repeating name lookups for each field.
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
            // From here on, the columns come from objects embedded inside Store. Each name carries
            // its object's prefix: "_address_" for Address, and "_address__user_address_" and
            // "_address__delivery_fee_" for the objects nested inside Address. The doubled
            // underscore marks one embedded object inside another.
            final int _cursorIndexOfAddressUid = _cursor.getColumnIndexOrThrow("_address_uid");
            final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("_address_id");
            final int _cursorIndexOfAddressStreet = _cursor.getColumnIndexOrThrow("_address_street");
            final int _cursorIndexOfAddressZipcode =
                    _cursor.getColumnIndexOrThrow("_address_zipcode");
            // Two distinct columns, "_address_zipcode" and "_address_zip_code", are both read.
            // Each is copied into its own Address field, zipcode and zipCode, and nothing merges
            // or checks them against each other.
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
            // These "_address__delivery_fee_" columns belong to the DeliveryFee nested inside
            // Address. They are counted twice: once in the Address all-null test and again in the
            // DeliveryFee test.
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
            // The "_settings_" columns map to StoreSettings. Their all-null test below decides
            // whether Store.settings is built at all.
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
            // The "_mgm_" columns map to the Voucher that is stored in Store.voucher.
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
            // The "_loyalty_" columns feed the LoyaltyProgram constructor. There are six of them,
            // and all six are passed as constructor arguments.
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
            // The "_brand_" columns map to Brand, and the "_brand__brand_setting_" columns map to
            // the BrandSetting nested inside it.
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
            // Declared final and assigned exactly once, in either branch of the row check below.
            // Any new path through the code must still assign it before the return.
            final Store _result;
            // moveToFirst() returns false for an empty result, which gives the null Store in the
            // else branch. When the query returns several rows, only the first is mapped and the
            // rest are ignored. For example, with three matching rows, the Store comes from row
            // one.
            if(_cursor.moveToFirst()) {
                // An embedded object stays null when all of its columns are null
                final Address _tmpAddress;
                // This test covers Address's own columns and also all of its nested UserAddress
                // and DeliveryFee columns. An Address is therefore created even when its own
                // columns are all NULL but, for example, _address__delivery_fee_price holds 4.5.
                // In that case street, city and the other Address fields are null while
                // deliveryFee is filled.
                if (!(_cursor.isNull(_cursorIndexOfAddressUid) && _cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfAddressStreet) && _cursor.isNull(_cursorIndexOfAddressZipcode) && _cursor.isNull(_cursorIndexOfAddressZipCode) && _cursor.isNull(_cursorIndexOfAddressNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressCity) && _cursor.isNull(_cursorIndexOfAddressState) && _cursor.isNull(_cursorIndexOfAddressNeighborhood) && _cursor.isNull(_cursorIndexOfAddressLat) && _cursor.isNull(_cursorIndexOfAddressLng) && _cursor.isNull(_cursorIndexOfAddressGeoLat) && _cursor.isNull(_cursorIndexOfAddressGeoLng) && _cursor.isNull(_cursorIndexOfAddressIsTakeout) && _cursor.isNull(_cursorIndexOfAddressSimpleFormattedAddress) && _cursor.isNull(_cursorIndexOfAddressAvailabilityArea) && _cursor.isNull(_cursorIndexOfAddressSelectedAtStore) && _cursor.isNull(_cursorIndexOfAddressTimestamp) && _cursor.isNull(_cursorIndexOfAddressUserAddressUid) && _cursor.isNull(_cursorIndexOfAddressUserAddressId) && _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) && _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) && _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfAddressUserAddressDescription) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeName) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd))) {
                    final UserAddress _tmpAddressUserAddress;
                    // UserAddress is tested only on its six "_address__user_address_" columns, so
                    // a non-null delivery fee column cannot force an empty UserAddress to be
                    // built.
                    if (!(_cursor.isNull(_cursorIndexOfAddressUserAddressUid) && _cursor.isNull(_cursorIndexOfAddressUserAddressId) && _cursor.isNull(_cursorIndexOfAddressUserAddressUsersId) && _cursor.isNull(_cursorIndexOfAddressUserAddressStoresId) && _cursor.isNull(_cursorIndexOfAddressUserAddressAddressesId) && _cursor.isNull(_cursorIndexOfAddressUserAddressDescription))) {
                        // The isNull check comes before getLong because SQLite cursors return 0
                        // for a NULL numeric read. Without the check, a missing uid would become
                        // 0, which cannot be told apart from a stored zero.
                        final Long _tmpUid;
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
                        final String _tmpDescription;
                        // getString already returns null for a NULL column, so text fields need no
                        // isNull guard.
                        _tmpDescription = _cursor.getString(_cursorIndexOfAddressUserAddressDescription);
                        // UserAddress is built through its constructor rather than by field
                        // assignment. The arguments are positional, in the order uid, id, usersId,
                        // storesId, addressesId, description, and must stay in the constructor's
                        // parameter order.
                        _tmpAddressUserAddress = new UserAddress(_tmpUid,_tmpId,_tmpUsersId,_tmpStoresId,_tmpAddressesId,_tmpDescription);
                    }  else  {
                        _tmpAddressUserAddress = null;
                    }
                    final DeliveryFee _tmpDeliveryFee;
                    // DeliveryFee is tested only on the "_address__delivery_fee_" columns. A
                    // UserAddress with data and an all-NULL fee gives an Address whose deliveryFee
                    // is null.
                    if (!(_cursor.isNull(_cursorIndexOfAddressDeliveryFeeId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePriceType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeName) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeePolygon) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeFormattedPrice) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeType) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart) && _cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd))) {
                        // DeliveryFee is created with its no-argument constructor and then filled
                        // field by field. Each nullable number below keeps NULL as null instead of
                        // 0.
                        _tmpDeliveryFee = new DeliveryFee();
                        final Long _tmpId_1;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeId)) {
                            _tmpId_1 = null;
                        } else {
                            _tmpId_1 = _cursor.getLong(_cursorIndexOfAddressDeliveryFeeId);
                        }
                        _tmpDeliveryFee.id = _tmpId_1;
                        final Double _tmpPrice;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeePrice)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeePrice);
                        }
                        _tmpDeliveryFee.price = _tmpPrice;
                        final Double _tmpPricePercent;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeePricePercent)) {
                            _tmpPricePercent = null;
                        } else {
                            _tmpPricePercent = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeePricePercent);
                        }
                        _tmpDeliveryFee.pricePercent = _tmpPricePercent;
                        final String _tmpPriceType;
                        _tmpPriceType = _cursor.getString(_cursorIndexOfAddressDeliveryFeePriceType);
                        _tmpDeliveryFee.priceType = _tmpPriceType;
                        final Double _tmpMinPrice;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinPrice)) {
                            _tmpMinPrice = null;
                        } else {
                            _tmpMinPrice = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeMinPrice);
                        }
                        _tmpDeliveryFee.minPrice = _tmpMinPrice;
                        final Double _tmpMaxPrice;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxPrice)) {
                            _tmpMaxPrice = null;
                        } else {
                            _tmpMaxPrice = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeMaxPrice);
                        }
                        _tmpDeliveryFee.maxPrice = _tmpMaxPrice;
                        // The radius bounds minRadius and maxRadius are read as Integer, unlike
                        // the radius column further down, which is read as Double. A fractional
                        // value stored in min_radius would be cut to an int by getInt, so 2.7
                        // would become 2.
                        final Integer _tmpMinRadius;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinRadius)) {
                            _tmpMinRadius = null;
                        } else {
                            _tmpMinRadius = _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMinRadius);
                        }
                        _tmpDeliveryFee.minRadius = _tmpMinRadius;
                        final Integer _tmpMaxRadius;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxRadius)) {
                            _tmpMaxRadius = null;
                        } else {
                            _tmpMaxRadius = _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMaxRadius);
                        }
                        _tmpDeliveryFee.maxRadius = _tmpMaxRadius;
                        final Integer _tmpMinWaitingTime;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeMinWaitingTime)) {
                            _tmpMinWaitingTime = null;
                        } else {
                            _tmpMinWaitingTime = _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMinWaitingTime);
                        }
                        _tmpDeliveryFee.minWaitingTime = _tmpMinWaitingTime;
                        final Integer _tmpMaxWaitingTime;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime)) {
                            _tmpMaxWaitingTime = null;
                        } else {
                            _tmpMaxWaitingTime = _cursor.getInt(_cursorIndexOfAddressDeliveryFeeMaxWaitingTime);
                        }
                        _tmpDeliveryFee.maxWaitingTime = _tmpMaxWaitingTime;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfAddressDeliveryFeeName);
                        _tmpDeliveryFee.name = _tmpName;
                        final String _tmpPolygon;
                        _tmpPolygon = _cursor.getString(_cursorIndexOfAddressDeliveryFeePolygon);
                        _tmpDeliveryFee.polygon = _tmpPolygon;
                        final Long _tmpStoreId;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreId)) {
                            _tmpStoreId = null;
                        } else {
                            _tmpStoreId = _cursor.getLong(_cursorIndexOfAddressDeliveryFeeStoreId);
                        }
                        _tmpDeliveryFee.storeId = _tmpStoreId;
                        final Double _tmpStoreLat;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLat)) {
                            _tmpStoreLat = null;
                        } else {
                            _tmpStoreLat = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeStoreLat);
                        }
                        _tmpDeliveryFee.storeLat = _tmpStoreLat;
                        final Double _tmpStoreLng;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeStoreLng)) {
                            _tmpStoreLng = null;
                        } else {
                            _tmpStoreLng = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeStoreLng);
                        }
                        _tmpDeliveryFee.storeLng = _tmpStoreLng;
                        final String _tmpFormattedPrice;
                        _tmpFormattedPrice = _cursor.getString(_cursorIndexOfAddressDeliveryFeeFormattedPrice);
                        _tmpDeliveryFee.formattedPrice = _tmpFormattedPrice;
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfAddressDeliveryFeeType);
                        _tmpDeliveryFee.type = _tmpType;
                        final Double _tmpCenterLat;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLat)) {
                            _tmpCenterLat = null;
                        } else {
                            _tmpCenterLat = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeCenterLat);
                        }
                        _tmpDeliveryFee.centerLat = _tmpCenterLat;
                        final Double _tmpCenterLng;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeCenterLng)) {
                            _tmpCenterLng = null;
                        } else {
                            _tmpCenterLng = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeCenterLng);
                        }
                        _tmpDeliveryFee.centerLng = _tmpCenterLng;
                        // Unlike the min and max radius fields, radius keeps fractional values.
                        // For example, 1.5 stays 1.5.
                        final Double _tmpRadius;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeRadius)) {
                            _tmpRadius = null;
                        } else {
                            _tmpRadius = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeRadius);
                        }
                        _tmpDeliveryFee.radius = _tmpRadius;
                        final Double _tmpDynamicPriceValue;
                        if (_cursor.isNull(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue)) {
                            _tmpDynamicPriceValue = null;
                        } else {
                            _tmpDynamicPriceValue = _cursor.getDouble(_cursorIndexOfAddressDeliveryFeeDynamicPriceValue);
                        }
                        _tmpDeliveryFee.dynamicPriceValue = _tmpDynamicPriceValue;
                        // The dynamic price start and end are copied as raw strings. They are not
                        // parsed into times or numbers here, so any format checking happens
                        // wherever they are used.
                        final String _tmpDynamicPriceStart;
                        _tmpDynamicPriceStart = _cursor.getString(_cursorIndexOfAddressDeliveryFeeDynamicPriceStart);
                        _tmpDeliveryFee.dynamicPriceStart = _tmpDynamicPriceStart;
                        final String _tmpDynamicPriceEnd;
                        _tmpDynamicPriceEnd = _cursor.getString(_cursorIndexOfAddressDeliveryFeeDynamicPriceEnd);
                        _tmpDeliveryFee.dynamicPriceEnd = _tmpDynamicPriceEnd;
                    }  else  {
                        _tmpDeliveryFee = null;
                    }
                    // Address is created only after its nested UserAddress and DeliveryFee exist,
                    // so both can be attached in one place at the end of this block.
                    _tmpAddress = new Address();
                    final Long _tmpUid_1;
                    if (_cursor.isNull(_cursorIndexOfAddressUid)) {
                        _tmpUid_1 = null;
                    } else {
                        _tmpUid_1 = _cursor.getLong(_cursorIndexOfAddressUid);
                    }
                    _tmpAddress.uid = _tmpUid_1;
                    final Long _tmpId_2;
                    if (_cursor.isNull(_cursorIndexOfAddressId)) {
                        _tmpId_2 = null;
                    } else {
                        _tmpId_2 = _cursor.getLong(_cursorIndexOfAddressId);
                    }
                    _tmpAddress.id = _tmpId_2;
                    final String _tmpStreet;
                    _tmpStreet = _cursor.getString(_cursorIndexOfAddressStreet);
                    _tmpAddress.street = _tmpStreet;
                    final String _tmpZipcode;
                    _tmpZipcode = _cursor.getString(_cursorIndexOfAddressZipcode);
                    _tmpAddress.zipcode = _tmpZipcode;
                    final String _tmpZipCode;
                    _tmpZipCode = _cursor.getString(_cursorIndexOfAddressZipCode);
                    _tmpAddress.zipCode = _tmpZipCode;
                    final String _tmpNumber;
                    _tmpNumber = _cursor.getString(_cursorIndexOfAddressNumber);
                    _tmpAddress.number = _tmpNumber;
                    final String _tmpComplement;
                    _tmpComplement = _cursor.getString(_cursorIndexOfAddressComplement);
                    _tmpAddress.complement = _tmpComplement;
                    final String _tmpCity;
                    _tmpCity = _cursor.getString(_cursorIndexOfAddressCity);
                    _tmpAddress.city = _tmpCity;
                    final String _tmpState;
                    _tmpState = _cursor.getString(_cursorIndexOfAddressState);
                    _tmpAddress.state = _tmpState;
                    final String _tmpNeighborhood;
                    _tmpNeighborhood = _cursor.getString(_cursorIndexOfAddressNeighborhood);
                    _tmpAddress.neighborhood = _tmpNeighborhood;
                    // Address keeps lat, lng, geoLat and geoLng as Strings, read with getString.
                    // Store's own lat and lng are read as primitive doubles, so the two coordinate
                    // pairs have different types.
                    final String _tmpLat;
                    _tmpLat = _cursor.getString(_cursorIndexOfAddressLat);
                    _tmpAddress.lat = _tmpLat;
                    final String _tmpLng;
                    _tmpLng = _cursor.getString(_cursorIndexOfAddressLng);
                    _tmpAddress.lng = _tmpLng;
                    final String _tmpGeoLat;
                    _tmpGeoLat = _cursor.getString(_cursorIndexOfAddressGeoLat);
                    _tmpAddress.geoLat = _tmpGeoLat;
                    final String _tmpGeoLng;
                    _tmpGeoLng = _cursor.getString(_cursorIndexOfAddressGeoLng);
                    _tmpAddress.geoLng = _tmpGeoLng;
                    // isTakeout keeps the raw Integer. Unlike the flag columns converted to
                    // Boolean, a stored 2 stays 2 rather than becoming true.
                    final Integer _tmpIsTakeout;
                    if (_cursor.isNull(_cursorIndexOfAddressIsTakeout)) {
                        _tmpIsTakeout = null;
                    } else {
                        _tmpIsTakeout = _cursor.getInt(_cursorIndexOfAddressIsTakeout);
                    }
                    _tmpAddress.isTakeout = _tmpIsTakeout;
                    final String _tmpSimpleFormattedAddress;
                    _tmpSimpleFormattedAddress = _cursor.getString(_cursorIndexOfAddressSimpleFormattedAddress);
                    _tmpAddress.simpleFormattedAddress = _tmpSimpleFormattedAddress;
                    // Flag columns are turned into Boolean in two steps. The nullable Integer is
                    // read first, then non-zero maps to true. For example: 1 gives true, 5 gives
                    // true, 0 gives false, and NULL gives null rather than false.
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
                    _tmpAddress.availabilityArea = _tmpAvailabilityArea;
                    // selectedAtStore is a primitive long, so a NULL column is read as 0 with no
                    // isNull guard. An Address created because of some other non-null column
                    // therefore gets selectedAtStore 0.
                    final long _tmpSelectedAtStore;
                    _tmpSelectedAtStore = _cursor.getLong(_cursorIndexOfAddressSelectedAtStore);
                    _tmpAddress.selectedAtStore = _tmpSelectedAtStore;
                    final Long _tmpTimestamp;
                    if (_cursor.isNull(_cursorIndexOfAddressTimestamp)) {
                        _tmpTimestamp = null;
                    } else {
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfAddressTimestamp);
                    }
                    _tmpAddress.timestamp = _tmpTimestamp;
                    // Both nested objects are attached last. Either may be null when its own
                    // columns were all NULL, even though the Address itself exists.
                    _tmpAddress.userAddress = _tmpAddressUserAddress;
                    _tmpAddress.deliveryFee = _tmpDeliveryFee;
                }  else  {
                    _tmpAddress = null;
                }
                // StoreSettings is built whenever at least one "_settings_" column is non-NULL,
                // and otherwise Store.settings stays null.
                final StoreSettings _tmpSettings;
                if (!(_cursor.isNull(_cursorIndexOfSettingsUid) && _cursor.isNull(_cursorIndexOfSettingsCurrency) && _cursor.isNull(_cursorIndexOfSettingsPrimaryColor) && _cursor.isNull(_cursorIndexOfSettingsSecondaryColor) && _cursor.isNull(_cursorIndexOfSettingsFontColor) && _cursor.isNull(_cursorIndexOfSettingsBackgroundColor) && _cursor.isNull(_cursorIndexOfSettingsAcceptScheduledOrders) && _cursor.isNull(_cursorIndexOfSettingsShowUserDocumentInvoice) && _cursor.isNull(_cursorIndexOfSettingsOnlyScheduledOrders) && _cursor.isNull(_cursorIndexOfSettingsGooglePayEnabled) && _cursor.isNull(_cursorIndexOfSettingsGooglePayMerchantId) && _cursor.isNull(_cursorIndexOfSettingsFreeDeliveryMinimumOrder) && _cursor.isNull(_cursorIndexOfSettingsShowUnderageNotification) && _cursor.isNull(_cursorIndexOfSettingsDiscountForCashPayment) && _cursor.isNull(_cursorIndexOfSettingsEnablePostCheckoutEta) && _cursor.isNull(_cursorIndexOfSettingsApplyMinimumOrderToTakeout))) {
                    _tmpSettings = new StoreSettings();
                    final Long _tmpUid_2;
                    if (_cursor.isNull(_cursorIndexOfSettingsUid)) {
                        _tmpUid_2 = null;
                    } else {
                        _tmpUid_2 = _cursor.getLong(_cursorIndexOfSettingsUid);
                    }
                    _tmpSettings.uid = _tmpUid_2;
                    final String _tmpCurrency;
                    _tmpCurrency = _cursor.getString(_cursorIndexOfSettingsCurrency);
                    _tmpSettings.currency = _tmpCurrency;
                    final String _tmpPrimaryColor;
                    _tmpPrimaryColor = _cursor.getString(_cursorIndexOfSettingsPrimaryColor);
                    _tmpSettings.primaryColor = _tmpPrimaryColor;
                    final String _tmpSecondaryColor;
                    _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSettingsSecondaryColor);
                    _tmpSettings.secondaryColor = _tmpSecondaryColor;
                    final String _tmpFontColor;
                    _tmpFontColor = _cursor.getString(_cursorIndexOfSettingsFontColor);
                    _tmpSettings.fontColor = _tmpFontColor;
                    final String _tmpBackgroundColor;
                    _tmpBackgroundColor = _cursor.getString(_cursorIndexOfSettingsBackgroundColor);
                    _tmpSettings.backgroundColor = _tmpBackgroundColor;
                    // acceptScheduledOrders and onlyScheduledOrders stay as nullable Integer
                    // values. Only the flags mapped below go through the Boolean conversion.
                    final Integer _tmpAcceptScheduledOrders;
                    if (_cursor.isNull(_cursorIndexOfSettingsAcceptScheduledOrders)) {
                        _tmpAcceptScheduledOrders = null;
                    } else {
                        _tmpAcceptScheduledOrders = _cursor.getInt(_cursorIndexOfSettingsAcceptScheduledOrders);
                    }
                    _tmpSettings.acceptScheduledOrders = _tmpAcceptScheduledOrders;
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
                    _tmpSettings.showUserDocumentInvoice = _tmpShowUserDocumentInvoice;
                    final Integer _tmpOnlyScheduledOrders;
                    if (_cursor.isNull(_cursorIndexOfSettingsOnlyScheduledOrders)) {
                        _tmpOnlyScheduledOrders = null;
                    } else {
                        _tmpOnlyScheduledOrders = _cursor.getInt(_cursorIndexOfSettingsOnlyScheduledOrders);
                    }
                    _tmpSettings.onlyScheduledOrders = _tmpOnlyScheduledOrders;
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
                    _tmpSettings.googlePayEnabled = _tmpGooglePayEnabled;
                    final String _tmpGooglePayMerchantId;
                    _tmpGooglePayMerchantId = _cursor.getString(_cursorIndexOfSettingsGooglePayMerchantId);
                    _tmpSettings.googlePayMerchantId = _tmpGooglePayMerchantId;
                    // Money-like settings such as the free delivery minimum and the cash discount
                    // are read as nullable Double. NULL stays null rather than 0.0, so callers can
                    // tell "not set" apart from zero.
                    final Double _tmpFreeDeliveryMinimumOrder;
                    if (_cursor.isNull(_cursorIndexOfSettingsFreeDeliveryMinimumOrder)) {
                        _tmpFreeDeliveryMinimumOrder = null;
                    } else {
                        _tmpFreeDeliveryMinimumOrder = _cursor.getDouble(_cursorIndexOfSettingsFreeDeliveryMinimumOrder);
                    }
                    _tmpSettings.freeDeliveryMinimumOrder = _tmpFreeDeliveryMinimumOrder;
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
                    _tmpSettings.showUnderageNotification = _tmpShowUnderageNotification;
                    final Double _tmpDiscountForCashPayment;
                    if (_cursor.isNull(_cursorIndexOfSettingsDiscountForCashPayment)) {
                        _tmpDiscountForCashPayment = null;
                    } else {
                        _tmpDiscountForCashPayment = _cursor.getDouble(_cursorIndexOfSettingsDiscountForCashPayment);
                    }
                    _tmpSettings.discountForCashPayment = _tmpDiscountForCashPayment;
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
                    _tmpSettings.enablePostCheckoutEta = _tmpEnablePostCheckoutEta;
                    // This is the only settings field read into a primitive. NULL is read as 0 and
                    // becomes false. For example, if only _settings_currency is set, a
                    // StoreSettings is created and applyMinimumOrderToTakeout comes out false, not
                    // null.
                    final boolean _tmpApplyMinimumOrderToTakeout;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfSettingsApplyMinimumOrderToTakeout);
                    _tmpApplyMinimumOrderToTakeout = _tmp_5 != 0;
                    _tmpSettings.applyMinimumOrderToTakeout = _tmpApplyMinimumOrderToTakeout;
                }  else  {
                    _tmpSettings = null;
                }
                // A Voucher is created when any "_mgm_" column is non-NULL, and is filled with
                // no-argument construction plus field assignment.
                final Voucher _tmpVoucher;
                if (!(_cursor.isNull(_cursorIndexOfMgmUid) && _cursor.isNull(_cursorIndexOfMgmId) && _cursor.isNull(_cursorIndexOfMgmCode) && _cursor.isNull(_cursorIndexOfMgmDescription) && _cursor.isNull(_cursorIndexOfMgmValue) && _cursor.isNull(_cursorIndexOfMgmValueText) && _cursor.isNull(_cursorIndexOfMgmIsFixed) && _cursor.isNull(_cursorIndexOfMgmIsPercent) && _cursor.isNull(_cursorIndexOfMgmIsShipping) && _cursor.isNull(_cursorIndexOfMgmIsCustom) && _cursor.isNull(_cursorIndexOfMgmType) && _cursor.isNull(_cursorIndexOfMgmMinOrder) && _cursor.isNull(_cursorIndexOfMgmApplyTo) && _cursor.isNull(_cursorIndexOfMgmApplyToJson) && _cursor.isNull(_cursorIndexOfMgmApplied))) {
                    _tmpVoucher = new Voucher();
                    final Long _tmpUid_3;
                    if (_cursor.isNull(_cursorIndexOfMgmUid)) {
                        _tmpUid_3 = null;
                    } else {
                        _tmpUid_3 = _cursor.getLong(_cursorIndexOfMgmUid);
                    }
                    _tmpVoucher.uid = _tmpUid_3;
                    final Long _tmpId_3;
                    if (_cursor.isNull(_cursorIndexOfMgmId)) {
                        _tmpId_3 = null;
                    } else {
                        _tmpId_3 = _cursor.getLong(_cursorIndexOfMgmId);
                    }
                    _tmpVoucher.id = _tmpId_3;
                    final String _tmpCode;
                    _tmpCode = _cursor.getString(_cursorIndexOfMgmCode);
                    _tmpVoucher.code = _tmpCode;
                    final String _tmpDescription_1;
                    _tmpDescription_1 = _cursor.getString(_cursorIndexOfMgmDescription);
                    _tmpVoucher.description = _tmpDescription_1;
                    final Double _tmpValue;
                    if (_cursor.isNull(_cursorIndexOfMgmValue)) {
                        _tmpValue = null;
                    } else {
                        _tmpValue = _cursor.getDouble(_cursorIndexOfMgmValue);
                    }
                    _tmpVoucher.value = _tmpValue;
                    final String _tmpValueText;
                    _tmpValueText = _cursor.getString(_cursorIndexOfMgmValueText);
                    _tmpVoucher.valueText = _tmpValueText;
                    // The four voucher flags use the same null-preserving Integer-to-Boolean
                    // mapping. A voucher row with _mgm_is_percent = 1 and _mgm_is_fixed NULL
                    // yields isPercent true and isFixed null.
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
                    _tmpVoucher.isFixed = _tmpIsFixed;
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
                    _tmpVoucher.isPercent = _tmpIsPercent;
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
                    _tmpVoucher.isShipping = _tmpIsShipping;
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
                    _tmpVoucher.isCustom = _tmpIsCustom;
                    final String _tmpType_1;
                    _tmpType_1 = _cursor.getString(_cursorIndexOfMgmType);
                    _tmpVoucher.type = _tmpType_1;
                    final Double _tmpMinOrder;
                    if (_cursor.isNull(_cursorIndexOfMgmMinOrder)) {
                        _tmpMinOrder = null;
                    } else {
                        _tmpMinOrder = _cursor.getDouble(_cursorIndexOfMgmMinOrder);
                    }
                    _tmpVoucher.minOrder = _tmpMinOrder;
                    final String _tmpApplyTo;
                    _tmpApplyTo = _cursor.getString(_cursorIndexOfMgmApplyTo);
                    _tmpVoucher.applyTo = _tmpApplyTo;
                    // The apply_to_json text is read raw, and the converter turns it into a list
                    // of Voucher.ApplyToItem. Whatever the converter returns, including for a NULL
                    // column, is stored in applyToJson as is. A converter exception aborts the
                    // whole compute, and the finally block still closes the cursor.
                    final String _tmpStr;
                    _tmpStr = _cursor.getString(_cursorIndexOfMgmApplyToJson);
                    // The converter instance comes from the DAO, so this class and any other code
                    // using storeDao.converters share the same conversion rules.
                    final DatabaseConverters _converters = storeDao.converters;
                    final List<Voucher.ApplyToItem> _tmpApplyToJson;
                    _tmpApplyToJson = _converters.fromJson(_tmpStr);
                    _tmpVoucher.applyToJson = _tmpApplyToJson;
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
                    _tmpVoucher.applied = _tmpApplied;
                }  else  {
                    _tmpVoucher = null;
                }
                // LoyaltyProgram is built when any of its six columns is non-NULL. Only
                // valueBaseCount is numeric; benefitValue is kept as a String.
                final LoyaltyProgram _tmpProgram;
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
                    // benefitValue, valueBaseCount, description, status. Reordering the columns or
                    // the parameters would silently swap values of the same type.
                    _tmpProgram = new LoyaltyProgram(_tmpBenefitType,_tmpBaseCountType,_tmpBenefitValue,_tmpValueBaseCount,_tmpDescription_2,_tmpStatus);
                }  else  {
                    _tmpProgram = null;
                }
                // The Brand test includes the nested BrandSetting columns. As with Address, a
                // non-NULL brand setting column alone is enough to create a Brand whose own fields
                // are null.
                final Brand _tmpBrand;
                if (!(_cursor.isNull(_cursorIndexOfBrandId) && _cursor.isNull(_cursorIndexOfBrandName) && _cursor.isNull(_cursorIndexOfBrandEncodedName) && _cursor.isNull(_cursorIndexOfBrandCoverPhoto) && _cursor.isNull(_cursorIndexOfBrandLogoPhoto) && _cursor.isNull(_cursorIndexOfBrandShowStoreChooserByLocation) && _cursor.isNull(_cursorIndexOfBrandBrandSettingSettingId) && _cursor.isNull(_cursorIndexOfBrandBrandSettingBrandsId) && _cursor.isNull(_cursorIndexOfBrandBrandSettingPrimaryColor) && _cursor.isNull(_cursorIndexOfBrandBrandSettingShouldShowAddressFirst))) {
                    final BrandSetting _tmpBrandSetting;
                    // BrandSetting is tested only on its four "_brand__brand_setting_" columns, so
                    // a Brand with data but no setting columns gets a null brandSetting.
                    if (!(_cursor.isNull(_cursorIndexOfBrandBrandSettingSettingId) && _cursor.isNull(_cursorIndexOfBrandBrandSettingBrandsId) && _cursor.isNull(_cursorIndexOfBrandBrandSettingPrimaryColor) && _cursor.isNull(_cursorIndexOfBrandBrandSettingShouldShowAddressFirst))) {
                        // It is built with the single byte-argument constructor shown, and its
                        // four columns are then copied in below.
                        _tmpBrandSetting = new BrandSetting((byte) 0);
                        final Long _tmpSettingId;
                        if (_cursor.isNull(_cursorIndexOfBrandBrandSettingSettingId)) {
                            _tmpSettingId = null;
                        } else {
                            _tmpSettingId = _cursor.getLong(_cursorIndexOfBrandBrandSettingSettingId);
                        }
                        _tmpBrandSetting.settingId = _tmpSettingId;
                        final Long _tmpBrandsId;
                        if (_cursor.isNull(_cursorIndexOfBrandBrandSettingBrandsId)) {
                            _tmpBrandsId = null;
                        } else {
                            _tmpBrandsId = _cursor.getLong(_cursorIndexOfBrandBrandSettingBrandsId);
                        }
                        _tmpBrandSetting.brandsId = _tmpBrandsId;
                        final String _tmpPrimaryColor_1;
                        _tmpPrimaryColor_1 = _cursor.getString(_cursorIndexOfBrandBrandSettingPrimaryColor);
                        _tmpBrandSetting.primaryColor = _tmpPrimaryColor_1;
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
                        _tmpBrandSetting.shouldShowAddressFirst = _tmpShouldShowAddressFirst;
                    }  else  {
                        _tmpBrandSetting = null;
                    }
                    // Brand is created after its BrandSetting so the setting can be attached at
                    // the end of the block.
                    _tmpBrand = new Brand();
                    final Long _tmpId_4;
                    if (_cursor.isNull(_cursorIndexOfBrandId)) {
                        _tmpId_4 = null;
                    } else {
                        _tmpId_4 = _cursor.getLong(_cursorIndexOfBrandId);
                    }
                    _tmpBrand.id = _tmpId_4;
                    final String _tmpName_1;
                    _tmpName_1 = _cursor.getString(_cursorIndexOfBrandName);
                    _tmpBrand.name = _tmpName_1;
                    final String _tmpEncodedName;
                    _tmpEncodedName = _cursor.getString(_cursorIndexOfBrandEncodedName);
                    _tmpBrand.encodedName = _tmpEncodedName;
                    final String _tmpCoverPhoto;
                    _tmpCoverPhoto = _cursor.getString(_cursorIndexOfBrandCoverPhoto);
                    _tmpBrand.coverPhoto = _tmpCoverPhoto;
                    final String _tmpLogoPhoto;
                    _tmpLogoPhoto = _cursor.getString(_cursorIndexOfBrandLogoPhoto);
                    _tmpBrand.logoPhoto = _tmpLogoPhoto;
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
                    _tmpBrand.showStoreChooserByLocation = _tmpShowStoreChooserByLocation;
                    _tmpBrand.brandSetting = _tmpBrandSetting;
                }  else  {
                    _tmpBrand = null;
                }
                // The Store is created last, after all embedded objects, and then receives its own
                // columns followed by the embedded references.
                _result = new Store();
                final long _tmpId_5;
                // id is a primitive long, so a NULL id column would read as 0 instead of failing.
                _tmpId_5 = _cursor.getLong(_cursorIndexOfId);
                _result.id = _tmpId_5;
                final String _tmpName_2;
                _tmpName_2 = _cursor.getString(_cursorIndexOfName);
                _result.name = _tmpName_2;
                final String _tmpEncodedName_1;
                _tmpEncodedName_1 = _cursor.getString(_cursorIndexOfEncodedName);
                _result.encodedName = _tmpEncodedName_1;
                final double _tmpLat_1;
                // Store lat and lng are primitive doubles read directly. A NULL coordinate becomes
                // 0.0, which is a real position, so callers cannot detect a missing coordinate
                // from this value.
                _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat);
                _result.lat = _tmpLat_1;
                final double _tmpLng_1;
                _tmpLng_1 = _cursor.getDouble(_cursorIndexOfLng);
                _result.lng = _tmpLng_1;
                // minimumOrder and the waiting times keep NULL as null. A stored 0 and a missing
                // value therefore stay distinct.
                final Double _tmpMinimumOrder;
                if (_cursor.isNull(_cursorIndexOfMinimumOrder)) {
                    _tmpMinimumOrder = null;
                } else {
                    _tmpMinimumOrder = _cursor.getDouble(_cursorIndexOfMinimumOrder);
                }
                _result.minimumOrder = _tmpMinimumOrder;
                final Integer _tmpMaxWaitingTime_1;
                if (_cursor.isNull(_cursorIndexOfMaxWaitingTime)) {
                    _tmpMaxWaitingTime_1 = null;
                } else {
                    _tmpMaxWaitingTime_1 = _cursor.getInt(_cursorIndexOfMaxWaitingTime);
                }
                _result.maxWaitingTime = _tmpMaxWaitingTime_1;
                final Integer _tmpMinWaitingTime_1;
                if (_cursor.isNull(_cursorIndexOfMinWaitingTime)) {
                    _tmpMinWaitingTime_1 = null;
                } else {
                    _tmpMinWaitingTime_1 = _cursor.getInt(_cursorIndexOfMinWaitingTime);
                }
                _result.minWaitingTime = _tmpMinWaitingTime_1;
                final String _tmpCoverPhoto_1;
                _tmpCoverPhoto_1 = _cursor.getString(_cursorIndexOfCoverPhoto);
                _result.coverPhoto = _tmpCoverPhoto_1;
                final String _tmpLogoPhoto_1;
                _tmpLogoPhoto_1 = _cursor.getString(_cursorIndexOfLogoPhoto);
                _result.logoPhoto = _tmpLogoPhoto_1;
                final String _tmpFormattedMinimumOrder;
                _tmpFormattedMinimumOrder = _cursor.getString(_cursorIndexOfFormattedMinimumOrder);
                _result.formattedMinimumOrder = _tmpFormattedMinimumOrder;
                // Store flags such as isOpenNow, the payment availability flags, hideAddress and
                // reliableCheapestDeliveryFee all use the null-preserving Boolean mapping:
                // non-zero is true, 0 is false, NULL is null.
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
                _result.isOpenNow = _tmpIsOpenNow;
                // deliveryStatus, canOrder and takeoutStatus remain nullable Integer codes. They
                // are copied without interpretation.
                final Integer _tmpDeliveryStatus;
                if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
                    _tmpDeliveryStatus = null;
                } else {
                    _tmpDeliveryStatus = _cursor.getInt(_cursorIndexOfDeliveryStatus);
                }
                _result.deliveryStatus = _tmpDeliveryStatus;
                final Integer _tmpCanOrder;
                if (_cursor.isNull(_cursorIndexOfCanOrder)) {
                    _tmpCanOrder = null;
                } else {
                    _tmpCanOrder = _cursor.getInt(_cursorIndexOfCanOrder);
                }
                _result.canOrder = _tmpCanOrder;
                final String _tmpFormattedContactTelephone;
                _tmpFormattedContactTelephone = _cursor.getString(_cursorIndexOfFormattedContactTelephone);
                _result.formattedContactTelephone = _tmpFormattedContactTelephone;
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
                _result.onlinePaymentAvailable = _tmpOnlinePaymentAvailable;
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
                _result.offlinePaymentAvailable = _tmpOfflinePaymentAvailable;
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
                _result.saveCardAvailable = _tmpSaveCardAvailable;
                final Integer _tmpTakeoutStatus;
                if (_cursor.isNull(_cursorIndexOfTakeoutStatus)) {
                    _tmpTakeoutStatus = null;
                } else {
                    _tmpTakeoutStatus = _cursor.getInt(_cursorIndexOfTakeoutStatus);
                }
                _result.takeoutStatus = _tmpTakeoutStatus;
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
                _result.hideAddress = _tmpHideAddress;
                final Integer _tmpTakeoutTime;
                if (_cursor.isNull(_cursorIndexOfTakeoutTime)) {
                    _tmpTakeoutTime = null;
                } else {
                    _tmpTakeoutTime = _cursor.getInt(_cursorIndexOfTakeoutTime);
                }
                _result.takeoutTime = _tmpTakeoutTime;
                // cheapestDeliveryFee is a nullable Double. Its companion flag
                // reliableCheapestDeliveryFee is read separately below, and nothing here links the
                // two values.
                final Double _tmpCheapestDeliveryFee;
                if (_cursor.isNull(_cursorIndexOfCheapestDeliveryFee)) {
                    _tmpCheapestDeliveryFee = null;
                } else {
                    _tmpCheapestDeliveryFee = _cursor.getDouble(_cursorIndexOfCheapestDeliveryFee);
                }
                _result.cheapestDeliveryFee = _tmpCheapestDeliveryFee;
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
                _result.reliableCheapestDeliveryFee = _tmpReliableCheapestDeliveryFee;
                final String _tmpFreeDeliveryText;
                _tmpFreeDeliveryText = _cursor.getString(_cursorIndexOfFreeDeliveryText);
                _result.freeDeliveryText = _tmpFreeDeliveryText;
                // The custompages column is stored as text and parsed into a CustomPages object by
                // the DAO's converter. An exception from parsing aborts this compute.
                final String _tmpStr_1;
                _tmpStr_1 = _cursor.getString(_cursorIndexOfCustomPages);
                final DatabaseConverters _converters_1 = storeDao.converters;
                final CustomPages _tmpCustomPages;
                _tmpCustomPages = _converters_1.parseCustomPages(_tmpStr_1);
                _result.customPages = _tmpCustomPages;
                final Long _tmpTimestamp_1;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimestamp_1 = null;
                } else {
                    _tmpTimestamp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                _result.timestamp = _tmpTimestamp_1;
                // The five embedded references are attached at the end. Any of them may be null,
                // so code reading a Store must check address, settings, voucher, loyaltyProgram
                // and brand before use.
                _result.address = _tmpAddress;
                _result.settings = _tmpSettings;
                _result.voucher = _tmpVoucher;
                _result.loyaltyProgram = _tmpProgram;
                _result.brand = _tmpBrand;
            }  else  {
                _result = null;
            }
            // The value returned here becomes the LiveData's new value. Observers receive null
            // when the query matched no row.
            return _result;
        } finally {
            // The cursor is closed on both the normal path and the exception path, after the Store
            // has been fully copied out of it.
            _cursor.close();
        }
    }

    /**
     * Runs when the garbage collector reclaims this LiveData. It returns the held query to the
     * RoomSQLiteQuery pool for reuse. Its timing is not guaranteed, and it may never run, so the
     * query stays reserved until collection.
     */
    @Override
    protected void finalize() {
        query.release();
    }

    /**
     * A second LiveData that maps a Store the same way from whatever query it is given. Its fields
     * are private and final apart from the observer. It calls the apply_to_json converter through
     * the class, and it assigns primitive columns straight onto the Store and Address. The column
     * names and the order of the build steps match the outer class.
     */
    static final class ByName extends ComputableLiveData<Store> {
      /**
       * Held strongly for the same reason as in the outer class: the tracker keeps only a weak
       * reference, so this field is what keeps invalidations arriving.
       */
      private InvalidationTracker.Observer observer;

      /**
       * Bound query owned by this instance. It is reused on every recompute and released only in
       * finalize.
       */
      private final RoomSQLiteQuery query;

      /**
       * Supplies the database to query and observe, plus the converters used for custompages.
       */
      private final StoreDao_Impl storeDao;

      /**
       * Stores its arguments only. Observer registration and the first query wait until
       * ComputableLiveData calls compute().
       */
      ByName(StoreDao_Impl storeDao, RoomSQLiteQuery query) {
        this.storeDao = storeDao;
        this.query = query;
      }

      /**
       * Invoked on ComputableLiveData's background executor when the value is first needed and
       * after each invalidate(). The Store it returns, or null, is posted to observers.
       */
      @Override
      public Store compute() {
        // All the reading and mapping happens in readStore(); this method only hands its result
        // back.
        return readStore();
      }

      /**
       * Same sequence as the outer loadStore: register the observer once, query, resolve indices,
       * map the first row, close the cursor. Its local names use numeric suffixes instead of
       * prefixes to tell apart columns that share a field name.
       */
      private Store readStore() {
        // Re-run the query whenever the "store" table changes
        if (observer == null) {
          // Created only on the first recompute thanks to the null check above. Later recomputes
          // reuse it, so one table change triggers a single invalidate().
          observer = new InvalidationTracker.Observer("store") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to "store" marks the value stale, whatever tables are listed. The next
              // compute() reruns the full query.
              invalidate();
            }
          };
          // Added weakly to the same database's tracker, so its lifetime follows the observer
          // field of this instance.
          storeDao.database.getInvalidationTracker().addWeakObserver(observer);
        }
        // The blocking query runs on the executor thread that called compute(). A new cursor is
        // opened for each recompute.
        final Cursor cursor = storeDao.database.query(query);
        // The finally block closes the cursor even if a column is missing or a converter throws
        // part way through.
        try {
          // Index variables with no suffix belong to the Store's own columns. Later duplicates
          // carry numeric suffixes, for example Id_1 for address, Id_2 for user address, Id_3 for
          // delivery fee, Id_4 for the "_mgm_" voucher, Id_5 for brand and Id_6 for brand setting.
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
          // custompages is resolved like any other column. It is turned into an object only later,
          // through the DAO's converters.
          final int _cursorIndexOfCustompages = cursor.getColumnIndexOrThrow("custompages");
          final int _cursorIndexOfTimestamp = cursor.getColumnIndexOrThrow("timestamp");
          // Address columns start here. Uid is the address uid, while Uid_1, Uid_2 and Uid_3
          // belong to user address, settings and voucher respectively. Lat_1, Lng_1 and
          // Timestamp_1 are the address versions of the Store's own columns.
          final int _cursorIndexOfUid = cursor.getColumnIndexOrThrow("_address_uid");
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
          // Delivery fee columns reuse plain names where no clash exists, such as Price and
          // Polygon. They add a suffix where one does: Id_3, Name_1, MinWaitingTime_1 and
          // MaxWaitingTime_1.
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
          // Settings columns keep unsuffixed names except Uid_2. PrimaryColor here is the settings
          // colour, and PrimaryColor_1 further down is the brand setting colour.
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
          // Voucher columns come from the "_mgm_" prefix. Description_1 and Type_1 separate them
          // from the user address description and the delivery fee type.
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
          // Loyalty columns. Description_2 is the third description column after the user address
          // and voucher ones.
          final int _cursorIndexOfBenefitType = cursor.getColumnIndexOrThrow("_loyalty_benefit_type");
          final int _cursorIndexOfBaseCountType = cursor.getColumnIndexOrThrow("_loyalty_base_count_type");
          final int _cursorIndexOfBenefitValue = cursor.getColumnIndexOrThrow("_loyalty_benefit_value");
          final int _cursorIndexOfValueBaseCount = cursor.getColumnIndexOrThrow("_loyalty_value_base_count");
          final int _cursorIndexOfDescription_2 = cursor.getColumnIndexOrThrow("_loyalty_description");
          final int _cursorIndexOfStatus = cursor.getColumnIndexOrThrow("_loyalty_status");
          // Brand columns use Name_2, EncodedName_1, CoverPhoto_1 and LogoPhoto_1 to avoid
          // clashing with the Store's own name and photo columns.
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
          // An empty result returns null. When several rows match, only the first is mapped.
          if(cursor.moveToFirst()) {
            final Address _tmpAddress;
            // The Address test spans its own columns and every nested user address and delivery
            // fee column. A single non-NULL delivery fee value is enough to create an Address
            // whose own fields are all null.
            if (! (cursor.isNull(_cursorIndexOfUid) && cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfStreet) && cursor.isNull(_cursorIndexOfZipcode) && cursor.isNull(_cursorIndexOfZipCode) && cursor.isNull(_cursorIndexOfNumber) && cursor.isNull(_cursorIndexOfComplement) && cursor.isNull(_cursorIndexOfCity) && cursor.isNull(_cursorIndexOfState) && cursor.isNull(_cursorIndexOfNeighborhood) && cursor.isNull(_cursorIndexOfLat_1) && cursor.isNull(_cursorIndexOfLng_1) && cursor.isNull(_cursorIndexOfGeoLat) && cursor.isNull(_cursorIndexOfGeoLng) && cursor.isNull(_cursorIndexOfIsTakeout) && cursor.isNull(_cursorIndexOfSimpleFormattedAddress) && cursor.isNull(_cursorIndexOfAvailabilityArea) && cursor.isNull(_cursorIndexOfSelectedAtStore) && cursor.isNull(_cursorIndexOfTimestamp_1) && cursor.isNull(_cursorIndexOfUid_1) && cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfUsersId) && cursor.isNull(_cursorIndexOfStoresId) && cursor.isNull(_cursorIndexOfAddressesId) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfPrice) && cursor.isNull(_cursorIndexOfPricePercent) && cursor.isNull(_cursorIndexOfPriceType) && cursor.isNull(_cursorIndexOfMinPrice) && cursor.isNull(_cursorIndexOfMaxPrice) && cursor.isNull(_cursorIndexOfMinRadius) && cursor.isNull(_cursorIndexOfMaxRadius) && cursor.isNull(_cursorIndexOfMinWaitingTime_1) && cursor.isNull(_cursorIndexOfMaxWaitingTime_1) && cursor.isNull(_cursorIndexOfName_1) && cursor.isNull(_cursorIndexOfPolygon) && cursor.isNull(_cursorIndexOfStoreId) && cursor.isNull(_cursorIndexOfStoreLat) && cursor.isNull(_cursorIndexOfStoreLng) && cursor.isNull(_cursorIndexOfFormattedPrice) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfCenterLat) && cursor.isNull(_cursorIndexOfCenterLng) && cursor.isNull(_cursorIndexOfRadius) && cursor.isNull(_cursorIndexOfDynamicPriceValue) && cursor.isNull(_cursorIndexOfDynamicPriceStart) && cursor.isNull(_cursorIndexOfDynamicPriceEnd))) {
              final UserAddress _tmpUserAddress_1;
              // Only the six user address columns decide whether the nested UserAddress exists.
              if (! (cursor.isNull(_cursorIndexOfUid_1) && cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfUsersId) && cursor.isNull(_cursorIndexOfStoresId) && cursor.isNull(_cursorIndexOfAddressesId) && cursor.isNull(_cursorIndexOfDescription))) {
                // Nullable ids are guarded with isNull because getLong reads NULL as 0. Without
                // the guard, a missing id would look like id 0.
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
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                // Positional constructor arguments, in the order uid, id, usersId, storesId,
                // addressesId, description. This matches the call in the outer class.
                _tmpUserAddress_1 = new UserAddress(_tmpUid_1,_tmpId_2,_tmpUsersId,_tmpStoresId,_tmpAddressesId,_tmpDescription);
              }  else  {
                _tmpUserAddress_1 = null;
              }
              final DeliveryFee _tmpDeliveryFee_1;
              // The DeliveryFee test uses only the "_address__delivery_fee_" columns. Without any
              // of them, the Address gets a null deliveryFee.
              if (! (cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfPrice) && cursor.isNull(_cursorIndexOfPricePercent) && cursor.isNull(_cursorIndexOfPriceType) && cursor.isNull(_cursorIndexOfMinPrice) && cursor.isNull(_cursorIndexOfMaxPrice) && cursor.isNull(_cursorIndexOfMinRadius) && cursor.isNull(_cursorIndexOfMaxRadius) && cursor.isNull(_cursorIndexOfMinWaitingTime_1) && cursor.isNull(_cursorIndexOfMaxWaitingTime_1) && cursor.isNull(_cursorIndexOfName_1) && cursor.isNull(_cursorIndexOfPolygon) && cursor.isNull(_cursorIndexOfStoreId) && cursor.isNull(_cursorIndexOfStoreLat) && cursor.isNull(_cursorIndexOfStoreLng) && cursor.isNull(_cursorIndexOfFormattedPrice) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfCenterLat) && cursor.isNull(_cursorIndexOfCenterLng) && cursor.isNull(_cursorIndexOfRadius) && cursor.isNull(_cursorIndexOfDynamicPriceValue) && cursor.isNull(_cursorIndexOfDynamicPriceStart) && cursor.isNull(_cursorIndexOfDynamicPriceEnd))) {
                // Filled field by field after no-argument construction. Each nullable numeric
                // column keeps NULL as null.
                _tmpDeliveryFee_1 = new DeliveryFee();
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
                _tmpDeliveryFee_1.pricePercent = _tmpPricePercent;
                final String _tmpPrice_type;
                _tmpPrice_type = cursor.getString(_cursorIndexOfPriceType);
                _tmpDeliveryFee_1.priceType = _tmpPrice_type;
                final Double _tmpMin_price;
                if (cursor.isNull(_cursorIndexOfMinPrice)) {
                  _tmpMin_price = null;
                } else {
                  _tmpMin_price = cursor.getDouble(_cursorIndexOfMinPrice);
                }
                _tmpDeliveryFee_1.minPrice = _tmpMin_price;
                final Double _tmpMax_price;
                if (cursor.isNull(_cursorIndexOfMaxPrice)) {
                  _tmpMax_price = null;
                } else {
                  _tmpMax_price = cursor.getDouble(_cursorIndexOfMaxPrice);
                }
                _tmpDeliveryFee_1.maxPrice = _tmpMax_price;
                // min and max radius are read as Integer, so a stored 3.9 would arrive as 3. The
                // plain radius field below is read as Double.
                final Integer _tmpMin_radius;
                if (cursor.isNull(_cursorIndexOfMinRadius)) {
                  _tmpMin_radius = null;
                } else {
                  _tmpMin_radius = cursor.getInt(_cursorIndexOfMinRadius);
                }
                _tmpDeliveryFee_1.minRadius = _tmpMin_radius;
                final Integer _tmpMax_radius;
                if (cursor.isNull(_cursorIndexOfMaxRadius)) {
                  _tmpMax_radius = null;
                } else {
                  _tmpMax_radius = cursor.getInt(_cursorIndexOfMaxRadius);
                }
                _tmpDeliveryFee_1.maxRadius = _tmpMax_radius;
                final Integer _tmpMin_waiting_time;
                if (cursor.isNull(_cursorIndexOfMinWaitingTime_1)) {
                  _tmpMin_waiting_time = null;
                } else {
                  _tmpMin_waiting_time = cursor.getInt(_cursorIndexOfMinWaitingTime_1);
                }
                _tmpDeliveryFee_1.minWaitingTime = _tmpMin_waiting_time;
                final Integer _tmpMax_waiting_time;
                if (cursor.isNull(_cursorIndexOfMaxWaitingTime_1)) {
                  _tmpMax_waiting_time = null;
                } else {
                  _tmpMax_waiting_time = cursor.getInt(_cursorIndexOfMaxWaitingTime_1);
                }
                _tmpDeliveryFee_1.maxWaitingTime = _tmpMax_waiting_time;
                // The delivery fee name, polygon, formatted price, type and dynamic price bounds
                // are all copied as raw strings, with no parsing.
                final String _tmpName;
                _tmpName = cursor.getString(_cursorIndexOfName_1);
                _tmpDeliveryFee_1.name = _tmpName;
                final String _tmpPolygon;
                _tmpPolygon = cursor.getString(_cursorIndexOfPolygon);
                _tmpDeliveryFee_1.polygon = _tmpPolygon;
                final Long _tmpStoreId;
                if (cursor.isNull(_cursorIndexOfStoreId)) {
                  _tmpStoreId = null;
                } else {
                  _tmpStoreId = cursor.getLong(_cursorIndexOfStoreId);
                }
                _tmpDeliveryFee_1.storeId = _tmpStoreId;
                final Double _tmpStore_lat;
                if (cursor.isNull(_cursorIndexOfStoreLat)) {
                  _tmpStore_lat = null;
                } else {
                  _tmpStore_lat = cursor.getDouble(_cursorIndexOfStoreLat);
                }
                _tmpDeliveryFee_1.storeLat = _tmpStore_lat;
                final Double _tmpStore_lng;
                if (cursor.isNull(_cursorIndexOfStoreLng)) {
                  _tmpStore_lng = null;
                } else {
                  _tmpStore_lng = cursor.getDouble(_cursorIndexOfStoreLng);
                }
                _tmpDeliveryFee_1.storeLng = _tmpStore_lng;
                final String _tmpFormatted_price;
                _tmpFormatted_price = cursor.getString(_cursorIndexOfFormattedPrice);
                _tmpDeliveryFee_1.formattedPrice = _tmpFormatted_price;
                final String _tmpType;
                _tmpType = cursor.getString(_cursorIndexOfType);
                _tmpDeliveryFee_1.type = _tmpType;
                final Double _tmpCenter_lat;
                if (cursor.isNull(_cursorIndexOfCenterLat)) {
                  _tmpCenter_lat = null;
                } else {
                  _tmpCenter_lat = cursor.getDouble(_cursorIndexOfCenterLat);
                }
                _tmpDeliveryFee_1.centerLat = _tmpCenter_lat;
                final Double _tmpCenter_lng;
                if (cursor.isNull(_cursorIndexOfCenterLng)) {
                  _tmpCenter_lng = null;
                } else {
                  _tmpCenter_lng = cursor.getDouble(_cursorIndexOfCenterLng);
                }
                _tmpDeliveryFee_1.centerLng = _tmpCenter_lng;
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
                _tmpDeliveryFee_1.dynamicPriceValue = _tmpDynamic_price_value;
                final String _tmpDynamic_price_start;
                _tmpDynamic_price_start = cursor.getString(_cursorIndexOfDynamicPriceStart);
                _tmpDeliveryFee_1.dynamicPriceStart = _tmpDynamic_price_start;
                final String _tmpDynamic_price_end;
                _tmpDynamic_price_end = cursor.getString(_cursorIndexOfDynamicPriceEnd);
                _tmpDeliveryFee_1.dynamicPriceEnd = _tmpDynamic_price_end;
              }  else  {
                _tmpDeliveryFee_1 = null;
              }
              // Address is filled once its nested objects are ready, and they are attached at the
              // end of the block.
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
              _tmpAddress.zipCode = _tmpZip_code;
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
              // Address coordinates are text values copied with getString, unlike the Store's
              // primitive double coordinates.
              final String _tmpLat;
              _tmpLat = cursor.getString(_cursorIndexOfLat_1);
              _tmpAddress.lat = _tmpLat;
              final String _tmpLng;
              _tmpLng = cursor.getString(_cursorIndexOfLng_1);
              _tmpAddress.lng = _tmpLng;
              final String _tmpGeo_lat;
              _tmpGeo_lat = cursor.getString(_cursorIndexOfGeoLat);
              _tmpAddress.geoLat = _tmpGeo_lat;
              final String _tmpGeo_lng;
              _tmpGeo_lng = cursor.getString(_cursorIndexOfGeoLng);
              _tmpAddress.geoLng = _tmpGeo_lng;
              // isTakeout is kept as a raw nullable Integer, not a Boolean.
              final Integer _tmpIs_takeout;
              if (cursor.isNull(_cursorIndexOfIsTakeout)) {
                _tmpIs_takeout = null;
              } else {
                _tmpIs_takeout = cursor.getInt(_cursorIndexOfIsTakeout);
              }
              _tmpAddress.isTakeout = _tmpIs_takeout;
              final String _tmpSimple_formatted_address;
              _tmpSimple_formatted_address = cursor.getString(_cursorIndexOfSimpleFormattedAddress);
              _tmpAddress.simpleFormattedAddress = _tmpSimple_formatted_address;
              // Here the nullable Integer is declared before the Boolean, the reverse of the outer
              // class, but the mapping is the same: NULL gives null, 0 gives false, any other
              // value gives true.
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
              _tmpAddress.availabilityArea = _tmpAvailability_area;
              // Assigned directly from getLong with no isNull check, so a NULL selection column
              // becomes 0 on the Address.
              _tmpAddress.selectedAtStore = cursor.getLong(_cursorIndexOfSelectedAtStore);
              final Long _tmpTimestamp_1;
              if (cursor.isNull(_cursorIndexOfTimestamp_1)) {
                _tmpTimestamp_1 = null;
              } else {
                _tmpTimestamp_1 = cursor.getLong(_cursorIndexOfTimestamp_1);
              }
              _tmpAddress.timestamp = _tmpTimestamp_1;
              _tmpAddress.userAddress = _tmpUserAddress_1;
              _tmpAddress.deliveryFee = _tmpDeliveryFee_1;
            }  else  {
              _tmpAddress = null;
            }
            final StoreSettings _tmpSettings;
            // StoreSettings exists when any "_settings_" column is non-NULL.
            if (! (cursor.isNull(_cursorIndexOfUid_2) && cursor.isNull(_cursorIndexOfCurrency) && cursor.isNull(_cursorIndexOfPrimaryColor) && cursor.isNull(_cursorIndexOfSecondaryColor) && cursor.isNull(_cursorIndexOfFontColor) && cursor.isNull(_cursorIndexOfBackgroundColor) && cursor.isNull(_cursorIndexOfAcceptScheduledOrders) && cursor.isNull(_cursorIndexOfShowUserDocumentInvoice) && cursor.isNull(_cursorIndexOfOnlyScheduledOrders) && cursor.isNull(_cursorIndexOfGooglePayEnabled) && cursor.isNull(_cursorIndexOfGooglePayMerchantId) && cursor.isNull(_cursorIndexOfFreeDeliveryMinimumOrder) && cursor.isNull(_cursorIndexOfShowUnderageNotification) && cursor.isNull(_cursorIndexOfDiscountForCashPayment) && cursor.isNull(_cursorIndexOfEnablePostCheckoutEta) && cursor.isNull(_cursorIndexOfApplyMinimumOrderToTakeout))) {
              _tmpSettings = new StoreSettings();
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
              _tmpSettings.primaryColor = _tmpPrimary_color;
              final String _tmpSecondary_color;
              _tmpSecondary_color = cursor.getString(_cursorIndexOfSecondaryColor);
              _tmpSettings.secondaryColor = _tmpSecondary_color;
              final String _tmpFont_color;
              _tmpFont_color = cursor.getString(_cursorIndexOfFontColor);
              _tmpSettings.fontColor = _tmpFont_color;
              final String _tmpBackground_color;
              _tmpBackground_color = cursor.getString(_cursorIndexOfBackgroundColor);
              _tmpSettings.backgroundColor = _tmpBackground_color;
              // The scheduled-order settings remain nullable Integer values. Only the flags below
              // are converted to Boolean.
              final Integer _tmpAccept_scheduled_orders;
              if (cursor.isNull(_cursorIndexOfAcceptScheduledOrders)) {
                _tmpAccept_scheduled_orders = null;
              } else {
                _tmpAccept_scheduled_orders = cursor.getInt(_cursorIndexOfAcceptScheduledOrders);
              }
              _tmpSettings.acceptScheduledOrders = _tmpAccept_scheduled_orders;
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
              _tmpSettings.showUserDocumentInvoice = _tmpShow_user_document_invoice;
              final Integer _tmpOnly_scheduled_orders;
              if (cursor.isNull(_cursorIndexOfOnlyScheduledOrders)) {
                _tmpOnly_scheduled_orders = null;
              } else {
                _tmpOnly_scheduled_orders = cursor.getInt(_cursorIndexOfOnlyScheduledOrders);
              }
              _tmpSettings.onlyScheduledOrders = _tmpOnly_scheduled_orders;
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
              _tmpSettings.googlePayEnabled = _tmpGoogle_pay_enabled;
              final String _tmpGoogle_pay_merchant_id;
              _tmpGoogle_pay_merchant_id = cursor.getString(_cursorIndexOfGooglePayMerchantId);
              _tmpSettings.googlePayMerchantId = _tmpGoogle_pay_merchant_id;
              final Double _tmpFree_delivery_minimum_order;
              if (cursor.isNull(_cursorIndexOfFreeDeliveryMinimumOrder)) {
                _tmpFree_delivery_minimum_order = null;
              } else {
                _tmpFree_delivery_minimum_order = cursor.getDouble(_cursorIndexOfFreeDeliveryMinimumOrder);
              }
              _tmpSettings.freeDeliveryMinimumOrder = _tmpFree_delivery_minimum_order;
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
              _tmpSettings.showUnderageNotification = _tmpShow_underage_notification;
              final Double _tmpDiscount_for_cash_payment;
              if (cursor.isNull(_cursorIndexOfDiscountForCashPayment)) {
                _tmpDiscount_for_cash_payment = null;
              } else {
                _tmpDiscount_for_cash_payment = cursor.getDouble(_cursorIndexOfDiscountForCashPayment);
              }
              _tmpSettings.discountForCashPayment = _tmpDiscount_for_cash_payment;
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
              _tmpSettings.enablePostCheckoutEta = _tmpEnable_post_checkout_eta;
              final boolean _tmpApply_minimum_order_to_takeout;
              final int _tmp_5;
              // The one primitive settings read. NULL gives 0, which gives false, so a settings
              // row with this column NULL reports false rather than null.
              _tmp_5 = cursor.getInt(_cursorIndexOfApplyMinimumOrderToTakeout);
              _tmpApply_minimum_order_to_takeout = _tmp_5 != 0;
              _tmpSettings.applyMinimumOrderToTakeout = _tmpApply_minimum_order_to_takeout;
            }  else  {
              _tmpSettings = null;
            }
            // The voucher variable is named after the "_mgm_" column prefix, but it is an ordinary
            // Voucher that ends up in Store.voucher.
            final Voucher _tmpMgm;
            if (! (cursor.isNull(_cursorIndexOfUid_3) && cursor.isNull(_cursorIndexOfId_4) && cursor.isNull(_cursorIndexOfCode) && cursor.isNull(_cursorIndexOfDescription_1) && cursor.isNull(_cursorIndexOfValue) && cursor.isNull(_cursorIndexOfValueText) && cursor.isNull(_cursorIndexOfIsFixed) && cursor.isNull(_cursorIndexOfIsPercent) && cursor.isNull(_cursorIndexOfIsShipping) && cursor.isNull(_cursorIndexOfIsCustom) && cursor.isNull(_cursorIndexOfType_1) && cursor.isNull(_cursorIndexOfMinOrder) && cursor.isNull(_cursorIndexOfApplyTo) && cursor.isNull(_cursorIndexOfApplyToJson) && cursor.isNull(_cursorIndexOfApplied))) {
              _tmpMgm = new Voucher();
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
              _tmpMgm.valueText = _tmpValue_text;
              // Each voucher flag keeps NULL as null. For example, a stored 1 in _mgm_is_shipping
              // yields true and a stored 0 yields false.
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
              _tmpMgm.isFixed = _tmpIs_fixed;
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
              _tmpMgm.isPercent = _tmpIs_percent;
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
              _tmpMgm.isShipping = _tmpIs_shipping;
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
              _tmpMgm.isCustom = _tmpIs_custom;
              final String _tmpType_1;
              _tmpType_1 = cursor.getString(_cursorIndexOfType_1);
              _tmpMgm.type = _tmpType_1;
              final Double _tmpMin_order;
              if (cursor.isNull(_cursorIndexOfMinOrder)) {
                _tmpMin_order = null;
              } else {
                _tmpMin_order = cursor.getDouble(_cursorIndexOfMinOrder);
              }
              _tmpMgm.minOrder = _tmpMin_order;
              final String _tmpApply_to;
              _tmpApply_to = cursor.getString(_cursorIndexOfApplyTo);
              _tmpMgm.applyTo = _tmpApply_to;
              // The apply_to_json text is converted into the item list by a call on
              // DatabaseConverters through the class rather than through storeDao.converters. The
              // converter's result, including its result for a NULL column, is stored unchanged.
              final String _tmpTempApplyTo;
              _tmpTempApplyTo = cursor.getString(_cursorIndexOfApplyToJson);
              _tmpMgm.applyToJson = DatabaseConverters.fromJson(_tmpTempApplyTo);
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
            final LoyaltyProgram _tmpLoyalty_program;
            // LoyaltyProgram is created when any of its six columns is non-NULL, and its values go
            // straight into the constructor.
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
              // Arguments in the order benefitType, baseCountType, benefitValue, valueBaseCount,
              // description, status. Swapping two String columns would compile and pass silently,
              // so the order matters.
              _tmpLoyalty_program = new LoyaltyProgram(_tmpBenefit_type,_tmpBase_count_type,_tmpBenefit_value,_tmpValue_base_count,_tmpDescription_2,_tmpStatus);
            }  else  {
              _tmpLoyalty_program = null;
            }
            final Brand _tmpBrand;
            // The Brand test includes the brand setting columns, so brand setting data alone
            // creates a Brand with null own fields.
            if (! (cursor.isNull(_cursorIndexOfId_5) && cursor.isNull(_cursorIndexOfName_2) && cursor.isNull(_cursorIndexOfEncodedName_1) && cursor.isNull(_cursorIndexOfCoverPhoto_1) && cursor.isNull(_cursorIndexOfLogoPhoto_1) && cursor.isNull(_cursorIndexOfShowStoreChooserByLocation) && cursor.isNull(_cursorIndexOfId_6) && cursor.isNull(_cursorIndexOfBrandsId) && cursor.isNull(_cursorIndexOfPrimaryColor_1) && cursor.isNull(_cursorIndexOfShouldShowAddressFirst))) {
              final BrandSetting _tmpBrand_setting;
              // BrandSetting is built only when one of its four columns is non-NULL. Otherwise
              // brandSetting stays null.
              if (! (cursor.isNull(_cursorIndexOfId_6) && cursor.isNull(_cursorIndexOfBrandsId) && cursor.isNull(_cursorIndexOfPrimaryColor_1) && cursor.isNull(_cursorIndexOfShouldShowAddressFirst))) {
                _tmpBrand_setting = new BrandSetting((byte) 0);
                // Note the crossed local names: _tmpId_5 holds the brand setting id read from
                // index Id_6, while _tmpId_6 below holds the brand id read from index Id_5.
                final Long _tmpId_5;
                if (cursor.isNull(_cursorIndexOfId_6)) {
                  _tmpId_5 = null;
                } else {
                  _tmpId_5 = cursor.getLong(_cursorIndexOfId_6);
                }
                _tmpBrand_setting.settingId = _tmpId_5;
                final Long _tmpBrands_id;
                if (cursor.isNull(_cursorIndexOfBrandsId)) {
                  _tmpBrands_id = null;
                } else {
                  _tmpBrands_id = cursor.getLong(_cursorIndexOfBrandsId);
                }
                _tmpBrand_setting.brandsId = _tmpBrands_id;
                final String _tmpPrimary_color_1;
                _tmpPrimary_color_1 = cursor.getString(_cursorIndexOfPrimaryColor_1);
                _tmpBrand_setting.primaryColor = _tmpPrimary_color_1;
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
                _tmpBrand_setting.shouldShowAddressFirst = _tmpShould_show_address_first;
              }  else  {
                _tmpBrand_setting = null;
              }
              // Brand is filled after its setting so the setting can be attached at the end of the
              // block.
              _tmpBrand = new Brand();
              // This local carries the brand id, read from the Id_5 index, despite its suffix.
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
              _tmpBrand.encodedName = _tmpEncoded_name_1;
              final String _tmpCover_photo_1;
              _tmpCover_photo_1 = cursor.getString(_cursorIndexOfCoverPhoto_1);
              _tmpBrand.coverPhoto = _tmpCover_photo_1;
              final String _tmpLogo_photo_1;
              _tmpLogo_photo_1 = cursor.getString(_cursorIndexOfLogoPhoto_1);
              _tmpBrand.logoPhoto = _tmpLogo_photo_1;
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
              _tmpBrand.showStoreChooserByLocation = _tmpShow_store_chooser_by_location;
              _tmpBrand.brandSetting = _tmpBrand_setting;
            }  else  {
              _tmpBrand = null;
            }
            // The Store is created after all embedded objects, then receives its own columns and
            // finally the five embedded references.
            _result = new Store();
            // Store id is assigned directly as a primitive, so a NULL id column would become 0.
            _result.id = cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = cursor.getString(_cursorIndexOfName);
            _result.name = _tmpName;
            final String _tmpEncoded_name;
            _tmpEncoded_name = cursor.getString(_cursorIndexOfEncodedName);
            _result.encodedName = _tmpEncoded_name;
            // The Store coordinates are assigned straight from getDouble. A NULL coordinate
            // becomes 0.0, which callers cannot tell apart from a real zero.
            _result.lat = cursor.getDouble(_cursorIndexOfLat);
            _result.lng = cursor.getDouble(_cursorIndexOfLng);
            final Double _tmpMinimum_order;
            if (cursor.isNull(_cursorIndexOfMinimumOrder)) {
              _tmpMinimum_order = null;
            } else {
              _tmpMinimum_order = cursor.getDouble(_cursorIndexOfMinimumOrder);
            }
            _result.minimumOrder = _tmpMinimum_order;
            final Integer _tmpMax_waiting_time;
            if (cursor.isNull(_cursorIndexOfMaxWaitingTime)) {
              _tmpMax_waiting_time = null;
            } else {
              _tmpMax_waiting_time = cursor.getInt(_cursorIndexOfMaxWaitingTime);
            }
            _result.maxWaitingTime = _tmpMax_waiting_time;
            final Integer _tmpMin_waiting_time;
            if (cursor.isNull(_cursorIndexOfMinWaitingTime)) {
              _tmpMin_waiting_time = null;
            } else {
              _tmpMin_waiting_time = cursor.getInt(_cursorIndexOfMinWaitingTime);
            }
            _result.minWaitingTime = _tmpMin_waiting_time;
            final String _tmpCover_photo;
            _tmpCover_photo = cursor.getString(_cursorIndexOfCoverPhoto);
            _result.coverPhoto = _tmpCover_photo;
            final String _tmpLogo_photo;
            _tmpLogo_photo = cursor.getString(_cursorIndexOfLogoPhoto);
            _result.logoPhoto = _tmpLogo_photo;
            final String _tmpFormatted_minimum_order;
            _tmpFormatted_minimum_order = cursor.getString(_cursorIndexOfFormattedMinimumOrder);
            _result.formattedMinimumOrder = _tmpFormatted_minimum_order;
            // The Store's own flags follow the same null-preserving mapping. For example,
            // is_open_now of 1 gives true, 0 gives false and NULL gives null.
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
            _result.isOpenNow = _tmpIs_open_now;
            // deliveryStatus, canOrder and takeoutStatus stay as raw Integer codes, with NULL kept
            // as null.
            final Integer _tmpDelivery_status;
            if (cursor.isNull(_cursorIndexOfDeliveryStatus)) {
              _tmpDelivery_status = null;
            } else {
              _tmpDelivery_status = cursor.getInt(_cursorIndexOfDeliveryStatus);
            }
            _result.deliveryStatus = _tmpDelivery_status;
            final Integer _tmpCan_order;
            if (cursor.isNull(_cursorIndexOfCanOrder)) {
              _tmpCan_order = null;
            } else {
              _tmpCan_order = cursor.getInt(_cursorIndexOfCanOrder);
            }
            _result.canOrder = _tmpCan_order;
            final String _tmpFormatted_contact_telephone;
            _tmpFormatted_contact_telephone = cursor.getString(_cursorIndexOfFormattedContactTelephone);
            _result.formattedContactTelephone = _tmpFormatted_contact_telephone;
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
            _result.onlinePaymentAvailable = _tmpOnline_payment_available;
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
            _result.offlinePaymentAvailable = _tmpOffline_payment_available;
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
            _result.saveCardAvailable = _tmpSave_card_available;
            final Integer _tmpTakeout_status;
            if (cursor.isNull(_cursorIndexOfTakeoutStatus)) {
              _tmpTakeout_status = null;
            } else {
              _tmpTakeout_status = cursor.getInt(_cursorIndexOfTakeoutStatus);
            }
            _result.takeoutStatus = _tmpTakeout_status;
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
            _result.hideAddress = _tmpHide_address;
            final Integer _tmpTakeout_time;
            if (cursor.isNull(_cursorIndexOfTakeoutTime)) {
              _tmpTakeout_time = null;
            } else {
              _tmpTakeout_time = cursor.getInt(_cursorIndexOfTakeoutTime);
            }
            _result.takeoutTime = _tmpTakeout_time;
            final Double _tmpCheapest_delivery_fee;
            if (cursor.isNull(_cursorIndexOfCheapestDeliveryFee)) {
              _tmpCheapest_delivery_fee = null;
            } else {
              _tmpCheapest_delivery_fee = cursor.getDouble(_cursorIndexOfCheapestDeliveryFee);
            }
            _result.cheapestDeliveryFee = _tmpCheapest_delivery_fee;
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
            _result.reliableCheapestDeliveryFee = _tmpReliable_cheapest_delivery_fee;
            final String _tmpFree_delivery_text;
            _tmpFree_delivery_text = cursor.getString(_cursorIndexOfFreeDeliveryText);
            _result.freeDeliveryText = _tmpFree_delivery_text;
            final String _tmpTempCustompages;
            _tmpTempCustompages = cursor.getString(_cursorIndexOfCustompages);
            // The custompages text is parsed through the DAO's converter instance. A parsing
            // exception ends this compute, and the cursor is still closed.
            _result.customPages = storeDao.converters.parseCustomPages(_tmpTempCustompages);
            final Long _tmpTimestamp;
            if (cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
            }
            _result.timestamp = _tmpTimestamp;
            // Each embedded reference may be null, independently of the others, whenever its
            // columns were all NULL.
            _result.address = _tmpAddress;
            _result.settings = _tmpSettings;
            _result.voucher = _tmpMgm;
            _result.loyaltyProgram = _tmpLoyalty_program;
            _result.brand = _tmpBrand;
          }  else  {
            _result = null;
          }
          // Posted by ComputableLiveData as the new value. It is null when the query matched no
          // row.
          return _result;
        } finally {
          // The cursor is closed after mapping, or after any failure, so no cursor outlives a
          // compute.
          cursor.close();
        }
      }

      /**
       * Runs when the garbage collector reclaims this instance and returns the bound query to the
       * shared RoomSQLiteQuery pool. Until then the query stays reserved, and after it runs the
       * query must not be used again.
       */
      @Override
      protected void finalize() {
        query.release();
      }
    }
}
