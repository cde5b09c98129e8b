/*
 * Builds and checks the on-disk SQLite schema behind the app's Room database and hands out its
 * data access objects. createOpenHelper wires a RoomOpenHelper delegate. Its createAllTables,
 * dropAllTables and validateMigration define eighteen tables plus Room's bookkeeping table. Its
 * onOpen stores the live handle in mDatabase and starts invalidation tracking before any user
 * callback runs. createInvalidationTracker names the same eighteen tables so that changes can be
 * reported to observers. clearAllTables empties every table in one transaction and then compacts
 * the file, and each DAO accessor builds its implementation once, on first call, under a lock on
 * this object.
 */
package com.ellenia.direto.base;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.ellenia.direto.model.dao.AddressDao;
import com.ellenia.direto.model.dao.AddressDao_Impl;
import com.ellenia.direto.model.dao.CartDao;
import com.ellenia.direto.model.dao.CartDao_Impl;
import com.ellenia.direto.model.dao.InvoiceDao;
import com.ellenia.direto.model.dao.InvoiceDao_Impl;
import com.ellenia.direto.model.dao.ItemDao;
import com.ellenia.direto.model.dao.ItemDao_Impl;
import com.ellenia.direto.model.dao.OptionDao;
import com.ellenia.direto.model.dao.OptionDao_Impl;
import com.ellenia.direto.model.dao.OrderDao;
import com.ellenia.direto.model.dao.OrderDao_Impl;
import com.ellenia.direto.model.dao.PropertyDao;
import com.ellenia.direto.model.dao.PropertyDao_Impl;
import com.ellenia.direto.model.dao.StoreDao;
import com.ellenia.direto.model.dao.StoreDao_Impl;
import com.ellenia.direto.model.dao.TextDao;
import com.ellenia.direto.model.dao.TextDao_Impl;
import com.ellenia.direto.model.dao.UserDao;
import com.ellenia.direto.model.dao.UserDao_Impl;
import com.ellenia.direto.model.dao.UserMessageDao;
import com.ellenia.direto.model.dao.UserMessageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Extends AppDatabase by supplying the open helper, the invalidation tracker, table clearing and
 * eleven DAO accessors; each DAO implementation is constructed with this instance and cached in
 * one of the volatile fields below for the life of the object.
 */
public class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached StoreDao, null until storeDao() first runs. volatile makes the value written inside
     * the synchronized block visible, fully constructed, to threads that read it on the unlocked
     * fast path, which is what lets that path skip the lock.
     */
    private volatile StoreDao _storeDao;

    /**
     * Cached AddressDao, filled on the first addressDao() call and never reset, so it lives as
     * long as this database object.
     */
    private volatile AddressDao _addressDao;

    /**
     * Cached UserDao; like the other DAO fields it is written once under the lock on this object
     * and read without the lock afterwards.
     */
    private volatile UserDao _userDao;

    /**
     * Cached InvoiceDao; it stays null if invoiceDao() is never called, so no implementation
     * object is built for a DAO nobody asks for.
     */
    private volatile InvoiceDao _invoiceDao;

    /**
     * Cached CartDao, set by cartDao() under the shared lock.
     */
    private volatile CartDao _cartDao;

    /**
     * Cached ItemDao, set by itemDao() under the shared lock.
     */
    private volatile ItemDao _itemDao;

    /**
     * Cached PropertyDao, set by propertyDao() under the shared lock.
     */
    private volatile PropertyDao _propertyDao;

    /**
     * Cached OptionDao, set by optionDao() under the shared lock.
     */
    private volatile OptionDao _optionDao;

    /**
     * Cached TextDao, set by textDao() under the shared lock.
     */
    private volatile TextDao _textDao;

    /**
     * Cached OrderDao, set by orderDao() under the shared lock.
     */
    private volatile OrderDao _orderDao;

    /**
     * Cached UserMessageDao, set by userMessageDao() under the shared lock.
     */
    private volatile UserMessageDao _userMessageDao;

    /**
     * Called by Room when the database object is built; it returns the helper that will open the
     * file. Building the helper does not by itself run any of the delegate hooks below;
     * RoomOpenHelper calls them once the helper actually opens the file.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 7 is the schema version handed to the open helper. A fresh file gets
        // createAllTables, while a file at a lower version goes through Room's upgrade path. The
        // two strings passed after this delegate are the expected identity hash, which must equal
        // the one createAllTables writes into room_master_table, and a legacy hash that is also
        // accepted. If the stored hash matches neither, RoomOpenHelper refuses to open the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            // Runs only on a brand-new file, which is why the indexes are created without IF NOT
            // EXISTS. Statements run in order, and each index comes right after the table it
            // needs.
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // The columns from `_user_address_uid` on are flattened nested records. The
                // `_delivery_fee_` group repeats all twenty-three delivery_fee columns with a
                // prefix, so an address row carries its own copy of a fee rather than a link to a
                // delivery_fee row. With AUTOINCREMENT, SQLite does not hand out a uid again after
                // its row is deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `street` TEXT, `zipcode` TEXT, `zip_code` TEXT, `number` TEXT, `complement` TEXT, `city` TEXT, `state` TEXT, `neighborhood` TEXT, `lat` TEXT, `lng` TEXT, `geo_lat` TEXT, `geo_lng` TEXT, `is_takeout` INTEGER, `simple_formatted_address` TEXT, `availability_area` INTEGER, `_selected_at_store` INTEGER NOT NULL, `timestamp` INTEGER, `_user_address_uid` INTEGER, `_user_address_id` INTEGER, `_user_address_users_id` INTEGER, `_user_address_stores_id` INTEGER, `_user_address_addresses_id` INTEGER, `_user_address_description` TEXT, `_delivery_fee_id` INTEGER, `_delivery_fee_price` REAL, `_delivery_fee_price_percent` REAL, `_delivery_fee_price_type` TEXT, `_delivery_fee_min_price` REAL, `_delivery_fee_max_price` REAL, `_delivery_fee_min_radius` INTEGER, `_delivery_fee_max_radius` INTEGER, `_delivery_fee_min_waiting_time` INTEGER, `_delivery_fee_max_waiting_time` INTEGER, `_delivery_fee_name` TEXT, `_delivery_fee_polygon` TEXT, `_delivery_fee_store_id` INTEGER, `_delivery_fee_store_lat` REAL, `_delivery_fee_store_lng` REAL, `_delivery_fee_formatted_price` TEXT, `_delivery_fee_type` TEXT, `_delivery_fee_center_lat` REAL, `_delivery_fee_center_lng` REAL, `_delivery_fee_radius` REAL, `_delivery_fee_dynamic_price_value` REAL, `_delivery_fee_dynamic_price_start` TEXT, `_delivery_fee_dynamic_price_end` TEXT)");
                // No two address rows may hold the same value in the NOT NULL `_selected_at_store`
                // column. An insert or update that would create such a pair fails with a
                // constraint error unless the statement picks another conflict action. The index
                // name and uniqueness are checked again in validateMigration.
                _db.execSQL("CREATE UNIQUE INDEX `index_address__selected_at_store` ON `address` (`_selected_at_store`)");
                // The four `_brand_setting_` columns repeat the brand_setting table's columns with
                // a prefix. Here even `_brand_setting_primary_color` is nullable, while
                // brand_setting.primary_color is NOT NULL, so the schema lets a brand row carry no
                // setting values at all.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `brand` (`id` INTEGER, `name` TEXT NOT NULL, `encoded_name` TEXT NOT NULL, `cover_photo` TEXT NOT NULL, `logo_photo` TEXT NOT NULL, `show_store_chooser_by_location` INTEGER, `_brand_setting_id` INTEGER, `_brand_setting_brands_id` INTEGER, `_brand_setting_primary_color` TEXT, `_brand_setting_should_show_address_first` INTEGER, PRIMARY KEY(`id`))");
                // Standalone brand settings keyed by id. No table in this schema declares foreign
                // keys, so nothing ties brands_id to a brand row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `brand_setting` (`id` INTEGER, `brands_id` INTEGER, `primary_color` TEXT NOT NULL, `should_show_address_first` INTEGER, PRIMARY KEY(`id`))");
                // Pages keyed by an auto-incremented uid, with no column tying a page to a store;
                // store rows keep their own `custompages` TEXT column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_page` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `url` TEXT, `title` TEXT, `text` TEXT, `text_length` INTEGER)");
                // id is an INTEGER PRIMARY KEY without NOT NULL. Inserting a row with a null id
                // makes SQLite assign the next rowid instead of failing.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_fee` (`id` INTEGER, `price` REAL, `price_percent` REAL, `price_type` TEXT, `min_price` REAL, `max_price` REAL, `min_radius` INTEGER, `max_radius` INTEGER, `min_waiting_time` INTEGER, `max_waiting_time` INTEGER, `name` TEXT, `polygon` TEXT, `store_id` INTEGER, `store_lat` REAL, `store_lng` REAL, `formatted_price` TEXT, `type` TEXT, `center_lat` REAL, `center_lng` REAL, `radius` REAL, `dynamic_price_value` REAL, `dynamic_price_start` TEXT, `dynamic_price_end` TEXT, PRIMARY KEY(`id`))");
                // The widest table: each prefixed group is another record flattened into the row,
                // and nested prefixes stack. The address column `_delivery_fee_price` becomes
                // `_address__delivery_fee_price` here (`_address_` plus the address column name),
                // and brand's `_brand_setting_id` becomes `_brand__brand_setting_id`. The
                // `_settings_` group mirrors store_settings and keeps its five NOT NULL text
                // columns and `_settings_apply_minimum_order_to_takeout` as NOT NULL, so a store
                // row cannot be written without them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `store` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `encoded_name` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `minimum_order` REAL, `max_waiting_time` INTEGER, `min_waiting_time` INTEGER, `cover_photo` TEXT NOT NULL, `logo_photo` TEXT NOT NULL, `formatted_minimum_order` TEXT NOT NULL, `is_open_now` INTEGER, `delivery_status` INTEGER, `can_order` INTEGER, `formatted_contact_telephone` TEXT, `online_payment_available` INTEGER, `offline_payment_available` INTEGER, `save_card_available` INTEGER, `takeout_status` INTEGER, `hide_address` INTEGER, `takeout_time` INTEGER, `cheapest_delivery_fee` REAL, `reliable_cheapest_delivery_fee` INTEGER, `free_delivery_text` TEXT, `custompages` TEXT, `timestamp` INTEGER, `_address_uid` INTEGER, `_address_id` INTEGER, `_address_street` TEXT, `_address_zipcode` TEXT, `_address_zip_code` TEXT, `_address_number` TEXT, `_address_complement` TEXT, `_address_city` TEXT, `_address_state` TEXT, `_address_neighborhood` TEXT, `_address_lat` TEXT, `_address_lng` TEXT, `_address_geo_lat` TEXT, `_address_geo_lng` TEXT, `_address_is_takeout` INTEGER, `_address_simple_formatted_address` TEXT, `_address_availability_area` INTEGER, `_address__selected_at_store` INTEGER NOT NULL, `_address_timestamp` INTEGER, `_address__user_address_uid` INTEGER, `_address__user_address_id` INTEGER, `_address__user_address_users_id` INTEGER, `_address__user_address_stores_id` INTEGER, `_address__user_address_addresses_id` INTEGER, `_address__user_address_description` TEXT, `_address__delivery_fee_id` INTEGER, `_address__delivery_fee_price` REAL, `_address__delivery_fee_price_percent` REAL, `_address__delivery_fee_price_type` TEXT, `_address__delivery_fee_min_price` REAL, `_address__delivery_fee_max_price` REAL, `_address__delivery_fee_min_radius` INTEGER, `_address__delivery_fee_max_radius` INTEGER, `_address__delivery_fee_min_waiting_time` INTEGER, `_address__delivery_fee_max_waiting_time` INTEGER, `_address__delivery_fee_name` TEXT, `_address__delivery_fee_polygon` TEXT, `_address__delivery_fee_store_id` INTEGER, `_address__delivery_fee_store_lat` REAL, `_address__delivery_fee_store_lng` REAL, `_address__delivery_fee_formatted_price` TEXT, `_address__delivery_fee_type` TEXT, `_address__delivery_fee_center_lat` REAL, `_address__delivery_fee_center_lng` REAL, `_address__delivery_fee_radius` REAL, `_address__delivery_fee_dynamic_price_value` REAL, `_address__delivery_fee_dynamic_price_start` TEXT, `_address__delivery_fee_dynamic_price_end` TEXT, `_settings_uid` INTEGER, `_settings_currency` TEXT NOT NULL, `_settings_primary_color` TEXT NOT NULL, `_settings_secondary_color` TEXT NOT NULL, `_settings_font_color` TEXT NOT NULL, `_settings_background_color` TEXT NOT NULL, `_settings_accept_scheduled_orders` INTEGER, `_settings_show_user_document_invoice` INTEGER, `_settings_only_scheduled_orders` INTEGER, `_settings_google_pay_enabled` INTEGER, `_settings_google_pay_merchant_id` TEXT, `_settings_free_delivery_minimum_order` REAL, `_settings_show_underage_notification` INTEGER, `_settings_discount_for_cash_payment` REAL, `_settings_enable_post_checkout_eta` INTEGER, `_settings_apply_minimum_order_to_takeout` INTEGER NOT NULL, `_mgm_uid` INTEGER, `_mgm_id` INTEGER, `_mgm_code` TEXT, `_mgm_description` TEXT, `_mgm_value` REAL, `_mgm_value_text` TEXT, `_mgm_is_fixed` INTEGER, `_mgm_is_percent` INTEGER, `_mgm_is_shipping` INTEGER, `_mgm_is_custom` INTEGER, `_mgm_type` TEXT, `_mgm_min_order` REAL, `_mgm_apply_to` TEXT, `_mgm_apply_to_json` TEXT, `_mgm_applied` INTEGER, `_loyalty_benefit_type` TEXT, `_loyalty_base_count_type` TEXT, `_loyalty_benefit_value` TEXT, `_loyalty_value_base_count` REAL, `_loyalty_description` TEXT, `_loyalty_status` TEXT, `_brand_id` INTEGER, `_brand_name` TEXT, `_brand_encoded_name` TEXT, `_brand_cover_photo` TEXT, `_brand_logo_photo` TEXT, `_brand_show_store_chooser_by_location` INTEGER, `_brand__brand_setting_id` INTEGER, `_brand__brand_setting_brands_id` INTEGER, `_brand__brand_setting_primary_color` TEXT, `_brand__brand_setting_should_show_address_first` INTEGER, PRIMARY KEY(`id`))");
                // A plain, non-unique index, so many stores may share one timestamp value. Its
                // name must match index_store_timestamp in validateMigration exactly.
                _db.execSQL("CREATE  INDEX `index_store_timestamp` ON `store` (`timestamp`)");
                // Settings stored on their own under an auto-incremented uid; the same sixteen
                // fields also appear inline in every store row under the `_settings_` prefix.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `store_settings` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `currency` TEXT NOT NULL, `primary_color` TEXT NOT NULL, `secondary_color` TEXT NOT NULL, `font_color` TEXT NOT NULL, `background_color` TEXT NOT NULL, `accept_scheduled_orders` INTEGER, `show_user_document_invoice` INTEGER, `only_scheduled_orders` INTEGER, `google_pay_enabled` INTEGER, `google_pay_merchant_id` TEXT, `free_delivery_minimum_order` REAL, `show_underage_notification` INTEGER, `discount_for_cash_payment` REAL, `enable_post_checkout_eta` INTEGER, `apply_minimum_order_to_takeout` INTEGER NOT NULL)");
                // uid is the key and is declared NOT NULL, unlike most keys in this schema; id is
                // a separate nullable column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `id` INTEGER, `email` TEXT, `document` TEXT, `first_name` TEXT, `last_name` TEXT, `telephone` TEXT, PRIMARY KEY(`uid`))");
                // The unique index is named plainly `id`. SQLite treats NULLs as distinct in a
                // unique index, so several user rows with a null id are allowed, but two rows with
                // id 5 are not.
                _db.execSQL("CREATE UNIQUE INDEX `id` ON `user` (`id`)");
                // Holds only a flag and a document string, keyed by a nullable integer id that
                // SQLite fills in when it is null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `invoice` (`id` INTEGER, `is_registered_invoice` INTEGER, `registered_document` TEXT, PRIMARY KEY(`id`))");
                // A cart row embeds an address with the same stacked `_address__` prefixes as
                // store, though `_address__selected_at_store` is nullable here. It also has
                // `_voucher_` and `_mgm_` groups with the same fifteen column suffixes, and a
                // `_ul_` group that repeats the seven user_loyalty columns. subtotal_price and
                // notes are its only NOT NULL columns, so every insert must supply both.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`id` INTEGER, `subtotal_price` REAL NOT NULL, `repeating_order_id` INTEGER, `notes` TEXT NOT NULL, `scheduled_timestamp` INTEGER, `timestamp` INTEGER, `_address_uid` INTEGER, `_address_id` INTEGER, `_address_street` TEXT, `_address_zipcode` TEXT, `_address_zip_code` TEXT, `_address_number` TEXT, `_address_complement` TEXT, `_address_city` TEXT, `_address_state` TEXT, `_address_neighborhood` TEXT, `_address_lat` TEXT, `_address_lng` TEXT, `_address_geo_lat` TEXT, `_address_geo_lng` TEXT, `_address_is_takeout` INTEGER, `_address_simple_formatted_address` TEXT, `_address_availability_area` INTEGER, `_address__selected_at_store` INTEGER, `_address_timestamp` INTEGER, `_address__user_address_uid` INTEGER, `_address__user_address_id` INTEGER, `_address__user_address_users_id` INTEGER, `_address__user_address_stores_id` INTEGER, `_address__user_address_addresses_id` INTEGER, `_address__user_address_description` TEXT, `_address__delivery_fee_id` INTEGER, `_address__delivery_fee_price` REAL, `_address__delivery_fee_price_percent` REAL, `_address__delivery_fee_price_type` TEXT, `_address__delivery_fee_min_price` REAL, `_address__delivery_fee_max_price` REAL, `_address__delivery_fee_min_radius` INTEGER, `_address__delivery_fee_max_radius` INTEGER, `_address__delivery_fee_min_waiting_time` INTEGER, `_address__delivery_fee_max_waiting_time` INTEGER, `_address__delivery_fee_name` TEXT, `_address__delivery_fee_polygon` TEXT, `_address__delivery_fee_store_id` INTEGER, `_address__delivery_fee_store_lat` REAL, `_address__delivery_fee_store_lng` REAL, `_address__delivery_fee_formatted_price` TEXT, `_address__delivery_fee_type` TEXT, `_address__delivery_fee_center_lat` REAL, `_address__delivery_fee_center_lng` REAL, `_address__delivery_fee_radius` REAL, `_address__delivery_fee_dynamic_price_value` REAL, `_address__delivery_fee_dynamic_price_start` TEXT, `_address__delivery_fee_dynamic_price_end` TEXT, `_voucher_uid` INTEGER, `_voucher_id` INTEGER, `_voucher_code` TEXT, `_voucher_description` TEXT, `_voucher_value` REAL, `_voucher_value_text` TEXT, `_voucher_is_fixed` INTEGER, `_voucher_is_percent` INTEGER, `_voucher_is_shipping` INTEGER, `_voucher_is_custom` INTEGER, `_voucher_type` TEXT, `_voucher_min_order` REAL, `_voucher_apply_to` TEXT, `_voucher_apply_to_json` TEXT, `_voucher_applied` INTEGER, `_ul_id` INTEGER, `_ul_description` TEXT, `_ul_benefit_type` TEXT, `_ul_benefit_value` TEXT, `_ul_reward_type` TEXT, `_ul_is_applied` INTEGER, `_ul_is_reward_available` INTEGER, `_mgm_uid` INTEGER, `_mgm_id` INTEGER, `_mgm_code` TEXT, `_mgm_description` TEXT, `_mgm_value` REAL, `_mgm_value_text` TEXT, `_mgm_is_fixed` INTEGER, `_mgm_is_percent` INTEGER, `_mgm_is_shipping` INTEGER, `_mgm_is_custom` INTEGER, `_mgm_type` TEXT, `_mgm_min_order` REAL, `_mgm_apply_to` TEXT, `_mgm_apply_to_json` TEXT, `_mgm_applied` INTEGER, PRIMARY KEY(`id`))");
                // Items key on uid rather than id. cart_id, order_id and items_id are plain
                // nullable integers, and the schema does not check that they name existing rows.
                // The `_pizzasetting_` group mirrors the pizzasetting columns but leaves
                // number_of_slices and maximum_flavors nullable, unlike that table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `item` (`uid` INTEGER, `id` INTEGER, `category_id` INTEGER, `name` TEXT NOT NULL, `numeric_price` REAL, `formatted_price` TEXT NOT NULL, `type` TEXT, `featured_item_type` TEXT, `tag` TEXT, `title` TEXT, `encoded_name` TEXT, `description` TEXT, `stores_id` INTEGER, `status` TEXT, `original_status` TEXT, `cover_photo` TEXT, `total` REAL, `formatted_total` TEXT, `amount` INTEGER, `comments` TEXT, `formatted_promotional_old_price` TEXT, `is_new` INTEGER NOT NULL, `cart_id` INTEGER, `order_id` INTEGER, `items_id` INTEGER, `timestamp` INTEGER, `_pizzasetting_id` INTEGER, `_pizzasetting_number_of_slices` INTEGER, `_pizzasetting_maximum_flavors` INTEGER, `_pizzasetting_type` TEXT, `_pizzasetting_price_calculation_type` TEXT, PRIMARY KEY(`uid`))");
                // property's id is TEXT NOT NULL and separate from its integer key uid, which has
                // no AUTOINCREMENT, so SQLite may reuse a deleted uid.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `property` (`uid` INTEGER, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `price_calculation_type` TEXT NOT NULL, `description` TEXT, `choice_type` TEXT, `combo_max_choices` TEXT, `combo_min_choices` TEXT, `items_id` INTEGER, `view_order` INTEGER, `order_id` INTEGER, PRIMARY KEY(`uid`))");
                // Same shape as property: an integer uid as key (auto-incremented here), a TEXT
                // NOT NULL id and name, and a nullable properties_id integer with no constraint
                // behind it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `option` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `price` REAL, `amount` INTEGER, `max_choices` INTEGER, `min_choices` INTEGER, `description` TEXT, `status` TEXT, `properties_id` INTEGER, `order_id` INTEGER, `view_order` INTEGER)");
                // Its seven columns match cart's `_ul_` group one for one, types included.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_loyalty` (`id` INTEGER, `description` TEXT, `benefit_type` TEXT, `benefit_value` TEXT, `reward_type` TEXT, `is_applied` INTEGER, `is_reward_available` INTEGER, PRIMARY KEY(`id`))");
                // Texts keyed by an auto-incremented uid; key and value are both NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `text` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `stores_id` INTEGER, `key` TEXT NOT NULL, `value` TEXT NOT NULL)");
                // Unique over the pair (stores_id, key). Inserting (3, 'title') twice fails, while
                // (3, 'title') and (4, 'title') coexist. Because SQLite treats NULLs as distinct
                // here, two rows with a null stores_id and the same key are both accepted.
                _db.execSQL("CREATE UNIQUE INDEX `index_text_stores_id_key` ON `text` (`stores_id`, `key`)");
                // The `orders` table flattens an address, whose `_address__selected_at_store` is
                // nullable as in cart. It also flattens a `_loyaltyprogram_` group with the same
                // six suffixes as store's `_loyalty_` group, plus `_member_get_member_` and
                // `_voucher_` groups with the same fifteen suffixes as cart's `_mgm_` and
                // `_voucher_`. Several amounts appear twice, as REAL values and as strings such as
                // delivery_fee_string and discount_string.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER, `status` TEXT, `stores_id` INTEGER, `status_reason` TEXT, `created` TEXT, `approved_time` TEXT, `subtotal` REAL, `delivery_fee` REAL, `delivery_fee_string` TEXT, `discount` REAL, `discount_string` TEXT, `total` REAL, `registered_document` TEXT, `notes` TEXT, `scheduled_date` TEXT, `order_number` INTEGER, `payment` TEXT, `can_be_repeated` INTEGER, `_address_uid` INTEGER, `_address_id` INTEGER, `_address_street` TEXT, `_address_zipcode` TEXT, `_address_zip_code` TEXT, `_address_number` TEXT, `_address_complement` TEXT, `_address_city` TEXT, `_address_state` TEXT, `_address_neighborhood` TEXT, `_address_lat` TEXT, `_address_lng` TEXT, `_address_geo_lat` TEXT, `_address_geo_lng` TEXT, `_address_is_takeout` INTEGER, `_address_simple_formatted_address` TEXT, `_address_availability_area` INTEGER, `_address__selected_at_store` INTEGER, `_address_timestamp` INTEGER, `_address__user_address_uid` INTEGER, `_address__user_address_id` INTEGER, `_address__user_address_users_id` INTEGER, `_address__user_address_stores_id` INTEGER, `_address__user_address_addresses_id` INTEGER, `_address__user_address_description` TEXT, `_address__delivery_fee_id` INTEGER, `_address__delivery_fee_price` REAL, `_address__delivery_fee_price_percent` REAL, `_address__delivery_fee_price_type` TEXT, `_address__delivery_fee_min_price` REAL, `_address__delivery_fee_max_price` REAL, `_address__delivery_fee_min_radius` INTEGER, `_address__delivery_fee_max_radius` INTEGER, `_address__delivery_fee_min_waiting_time` INTEGER, `_address__delivery_fee_max_waiting_time` INTEGER, `_address__delivery_fee_name` TEXT, `_address__delivery_fee_polygon` TEXT, `_address__delivery_fee_store_id` INTEGER, `_address__delivery_fee_store_lat` REAL, `_address__delivery_fee_store_lng` REAL, `_address__delivery_fee_formatted_price` TEXT, `_address__delivery_fee_type` TEXT, `_address__delivery_fee_center_lat` REAL, `_address__delivery_fee_center_lng` REAL, `_address__delivery_fee_radius` REAL, `_address__delivery_fee_dynamic_price_value` REAL, `_address__delivery_fee_dynamic_price_start` TEXT, `_address__delivery_fee_dynamic_price_end` TEXT, `_loyaltyprogram_benefit_type` TEXT, `_loyaltyprogram_base_count_type` TEXT, `_loyaltyprogram_benefit_value` TEXT, `_loyaltyprogram_value_base_count` REAL, `_loyaltyprogram_description` TEXT, `_loyaltyprogram_status` TEXT, `_member_get_member_uid` INTEGER, `_member_get_member_id` INTEGER, `_member_get_member_code` TEXT, `_member_get_member_description` TEXT, `_member_get_member_value` REAL, `_member_get_member_value_text` TEXT, `_member_get_member_is_fixed` INTEGER, `_member_get_member_is_percent` INTEGER, `_member_get_member_is_shipping` INTEGER, `_member_get_member_is_custom` INTEGER, `_member_get_member_type` TEXT, `_member_get_member_min_order` REAL, `_member_get_member_apply_to` TEXT, `_member_get_member_apply_to_json` TEXT, `_member_get_member_applied` INTEGER, `_voucher_uid` INTEGER, `_voucher_id` INTEGER, `_voucher_code` TEXT, `_voucher_description` TEXT, `_voucher_value` REAL, `_voucher_value_text` TEXT, `_voucher_is_fixed` INTEGER, `_voucher_is_percent` INTEGER, `_voucher_is_shipping` INTEGER, `_voucher_is_custom` INTEGER, `_voucher_type` TEXT, `_voucher_min_order` REAL, `_voucher_apply_to` TEXT, `_voucher_apply_to_json` TEXT, `_voucher_applied` INTEGER, PRIMARY KEY(`id`))");
                // read is NOT NULL, so every user_message row must carry a read value. id may be
                // null, and SQLite then assigns it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_message` (`id` INTEGER, `message` TEXT, `read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Standalone rows require number_of_slices and maximum_flavors, the two columns
                // that item's embedded copy leaves nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pizzasetting` (`id` INTEGER, `number_of_slices` INTEGER NOT NULL, `maximum_flavors` INTEGER NOT NULL, `type` TEXT, `price_calculation_type` TEXT, PRIMARY KEY(`id`))");
                // Room's own bookkeeping table. It is created here but is not dropped by
                // dropAllTables, cleared by clearAllTables or listed in the invalidation tracker.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity hash. INSERT OR REPLACE overwrites the row left
                // behind when createAllTables runs again after a rebuild, since room_master_table
                // survives dropAllTables. The string must equal the first hash passed to
                // RoomOpenHelper at the end of this delegate, or later opens of the file are
                // rejected.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b033baea611ac354c01ecd1e6dbf74b4\")");
            }

            // Used when Room rebuilds the file from scratch instead of migrating it, and followed
            // by createAllTables. Dropping a table also drops its indexes, so the four indexes
            // need no statements of their own.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // No table declares foreign keys, so the drop order carries no constraint. IF
                // EXISTS lets this run on a file where some of the tables were never created.
                _db.execSQL("DROP TABLE IF EXISTS `address`");
                _db.execSQL("DROP TABLE IF EXISTS `brand`");
                _db.execSQL("DROP TABLE IF EXISTS `brand_setting`");
                _db.execSQL("DROP TABLE IF EXISTS `custom_page`");
                _db.execSQL("DROP TABLE IF EXISTS `delivery_fee`");
                _db.execSQL("DROP TABLE IF EXISTS `store`");
                _db.execSQL("DROP TABLE IF EXISTS `store_settings`");
                _db.execSQL("DROP TABLE IF EXISTS `user`");
                _db.execSQL("DROP TABLE IF EXISTS `invoice`");
                _db.execSQL("DROP TABLE IF EXISTS `cart`");
                _db.execSQL("DROP TABLE IF EXISTS `item`");
                _db.execSQL("DROP TABLE IF EXISTS `property`");
                _db.execSQL("DROP TABLE IF EXISTS `option`");
                _db.execSQL("DROP TABLE IF EXISTS `user_loyalty`");
                _db.execSQL("DROP TABLE IF EXISTS `text`");
                _db.execSQL("DROP TABLE IF EXISTS `orders`");
                _db.execSQL("DROP TABLE IF EXISTS `user_message`");
                _db.execSQL("DROP TABLE IF EXISTS `pizzasetting`");
            }

            // Walks the registered database callbacks.
            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                // The callback list mCallbacks may be null when no callbacks were registered, so it is
                // checked before its size is read.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    // The size is read once, so a callback added to the list during the loop is
                    // not visited. Callbacks run in registration order, and an exception from one
                    // stops the ones after it.
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // RoomOpenHelper runs this after createAllTables on a new file, so each
                        // callback sees the finished schema, before onOpen and before mDatabase is
                        // set.
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Keeps the opened database and sets up invalidation tracking on it.
            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // Stored first, so the tracker setup and every open callback below run with
                // mDatabase already pointing at this handle.
                AppDatabase_Impl.this.mDatabase = _db;
                // The tracker is prepared on this handle before the open callbacks, so it is ready
                // by the time any of them runs.
                internalInitInvalidationTracker(_db);
                // Same null check and single size read as in onCreate; here the callbacks receive
                // the handle only after Room's own setup on it.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Checks every table against the expected schema.
            @Override
            public final void validateMigration(SupportSQLiteDatabase _db) {
                // Called after migrations run on an existing file. For each table it builds the
                // expected columns, foreign keys and indexes, reads the real ones from the file
                // and throws on the first difference, so the tables after a failing one go
                // unchecked. The initial capacity, 48, is the number of address columns listed
                // below.
                final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(48);
                // Column arguments are name, declared type, NOT NULL flag and position in the
                // primary key, where 1 marks the first key column and 0 a column outside the key.
                // uid is expected nullable because the DDL declares INTEGER PRIMARY KEY
                // AUTOINCREMENT without NOT NULL.
                _columnsAddress.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1));
                _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
                _columnsAddress.put("street", new TableInfo.Column("street", "TEXT", false, 0));
                _columnsAddress.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0));
                _columnsAddress.put("zip_code", new TableInfo.Column("zip_code", "TEXT", false, 0));
                _columnsAddress.put("number", new TableInfo.Column("number", "TEXT", false, 0));
                _columnsAddress.put("complement", new TableInfo.Column("complement", "TEXT", false, 0));
                _columnsAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0));
                _columnsAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0));
                _columnsAddress.put("neighborhood", new TableInfo.Column("neighborhood", "TEXT", false, 0));
                // lat and lng are TEXT in address, and the declared type is compared, so a
                // migration that makes them REAL would fail this check.
                _columnsAddress.put("lat", new TableInfo.Column("lat", "TEXT", false, 0));
                _columnsAddress.put("lng", new TableInfo.Column("lng", "TEXT", false, 0));
                _columnsAddress.put("geo_lat", new TableInfo.Column("geo_lat", "TEXT", false, 0));
                _columnsAddress.put("geo_lng", new TableInfo.Column("geo_lng", "TEXT", false, 0));
                _columnsAddress.put("is_takeout", new TableInfo.Column("is_takeout", "INTEGER", false, 0));
                _columnsAddress.put("simple_formatted_address", new TableInfo.Column("simple_formatted_address", "TEXT", false, 0));
                _columnsAddress.put("availability_area", new TableInfo.Column("availability_area", "INTEGER", false, 0));
                // The one NOT NULL column of address. The flag is compared too, so a migration
                // that adds this column without NOT NULL fails validation.
                _columnsAddress.put("_selected_at_store", new TableInfo.Column("_selected_at_store", "INTEGER", true, 0));
                _columnsAddress.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
                _columnsAddress.put("_user_address_uid", new TableInfo.Column("_user_address_uid", "INTEGER", false, 0));
                _columnsAddress.put("_user_address_id", new TableInfo.Column("_user_address_id", "INTEGER", false, 0));
                _columnsAddress.put("_user_address_users_id", new TableInfo.Column("_user_address_users_id", "INTEGER", false, 0));
                _columnsAddress.put("_user_address_stores_id", new TableInfo.Column("_user_address_stores_id", "INTEGER", false, 0));
                _columnsAddress.put("_user_address_addresses_id", new TableInfo.Column("_user_address_addresses_id", "INTEGER", false, 0));
                _columnsAddress.put("_user_address_description", new TableInfo.Column("_user_address_description", "TEXT", false, 0));
                // From here on, the expected `_delivery_fee_` columns match the delivery_fee
                // table's list entry for entry, with the prefix added.
                _columnsAddress.put("_delivery_fee_id", new TableInfo.Column("_delivery_fee_id", "INTEGER", false, 0));
                _columnsAddress.put("_delivery_fee_price", new TableInfo.Column("_delivery_fee_price", "REAL", false, 0));
                _columnsAddress.put("_delivery_fee_price_percent", new TableInfo.Column("_delivery_fee_price_percent", "REAL", false, 0));
                _columnsAddress.put("_delivery_fee_price_type", new TableInfo.Column("_delivery_fee_price_type", "TEXT", false, 0));
                _columnsAddress.put("_delivery_fee_min_price", new TableInfo.Column("_delivery_fee_min_price", "REAL", false, 0));
                _columnsAddress.put("_delivery_fee_max_price", new TableInfo.Column("_delivery_fee_max_price", "REAL", false, 0));
                _columnsAddress.put("_delivery_fee_min_radius", new TableInfo.Column("_delivery_fee_min_radius", "INTEGER", false, 0));
                _columnsAddress.put("_delivery_fee_max_radius", new TableInfo.Column("_delivery_fee_max_radius", "INTEGER", false, 0));
                _columnsAddress.put("_delivery_fee_min_waiting_time", new TableInfo.Column("_delivery_fee_min_waiting_time", "INTEGER", false, 0));
                _columnsAddress.put("_delivery_fee_max_waiting_time", new TableInfo.Column("_delivery_fee_max_waiting_time", "INTEGER", false, 0));
                _columnsAddress.put("_delivery_fee_name", new TableInfo.Column("_delivery_fee_name", "TEXT", false, 0));
                _columnsAddress.put("_delivery_fee_polygon", new TableInfo.Column("_delivery_fee_polygon", "TEXT", false, 0));
                _columnsAddress.put("_delivery_fee_store_id", new TableInfo.Column("_delivery_fee_store_id", "INTEGER", false, 0));
                _columnsAddress.put("_delivery_fee_store_lat", new TableInfo.Column("_delivery_fee_store_lat", "REAL", false, 0));
                _columnsAddress.put("_delivery_fee_store_lng", new TableInfo.Column("_delivery_fee_store_lng", "REAL", false, 0));
                _columnsAddress.put("_delivery_fee_formatted_price", new TableInfo.Column("_delivery_fee_formatted_price", "TEXT", false, 0));
                _columnsAddress.put("_delivery_fee_type", new TableInfo.Column("_delivery_fee_type", "TEXT", false, 0));
                _columnsAddress.put("_delivery_fee_center_lat", new TableInfo.Column("_delivery_fee_center_lat", "REAL", false, 0));
                _columnsAddress.put("_delivery_fee_center_lng", new TableInfo.Column("_delivery_fee_center_lng", "REAL", false, 0));
                _columnsAddress.put("_delivery_fee_radius", new TableInfo.Column("_delivery_fee_radius", "REAL", false, 0));
                _columnsAddress.put("_delivery_fee_dynamic_price_value", new TableInfo.Column("_delivery_fee_dynamic_price_value", "REAL", false, 0));
                _columnsAddress.put("_delivery_fee_dynamic_price_start", new TableInfo.Column("_delivery_fee_dynamic_price_start", "TEXT", false, 0));
                _columnsAddress.put("_delivery_fee_dynamic_price_end", new TableInfo.Column("_delivery_fee_dynamic_price_end", "TEXT", false, 0));
                // An empty foreign-key set means the live table must declare none, so a foreign
                // key added by a migration makes the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(1);
                // The expected index is matched on name, uniqueness and its ordered column list.
                // Renaming the index in a migration breaks validation even if it still covers the
                // same column.
                _indicesAddress.add(new TableInfo.Index("index_address__selected_at_store", true, Arrays.asList("_selected_at_store")));
                // The full expected description of address, compared as a whole against what the
                // file reports.
                final TableInfo _infoAddress = new TableInfo("address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
                final TableInfo _existingAddress = TableInfo.read(_db, "address");
                // Any difference throws IllegalStateException out of the open call, so opening
                // fails rather than handing back a database whose address table disagrees with
                // this description.
                if (! _infoAddress.equals(_existingAddress)) {
                    // The message prints both descriptions, expected first, which shows directly
                    // which column, flag or index differs.
                    throw new IllegalStateException("Migration didn't properly handle address(com.ellenia.direto.model.entity.Address).\n"
                            + " Expected:\n" + _infoAddress + "\n"
                            + " Found:\n" + _existingAddress);
                }
                // Brand: ten expected columns, with id as the nullable single-column key.
                final HashMap<String, TableInfo.Column> _columnsBrand = new HashMap<String, TableInfo.Column>(10);
                _columnsBrand.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                // name, encoded_name, cover_photo and logo_photo are brand's four NOT NULL text
                // columns; their embedded copies in store are expected nullable.
                _columnsBrand.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsBrand.put("encoded_name", new TableInfo.Column("encoded_name", "TEXT", true, 0));
                _columnsBrand.put("cover_photo", new TableInfo.Column("cover_photo", "TEXT", true, 0));
                _columnsBrand.put("logo_photo", new TableInfo.Column("logo_photo", "TEXT", true, 0));
                _columnsBrand.put("show_store_chooser_by_location", new TableInfo.Column("show_store_chooser_by_location", "INTEGER", false, 0));
                // The embedded brand-setting columns are all expected nullable, including the
                // color that brand_setting itself requires.
                _columnsBrand.put("_brand_setting_id", new TableInfo.Column("_brand_setting_id", "INTEGER", false, 0));
                _columnsBrand.put("_brand_setting_brands_id", new TableInfo.Column("_brand_setting_brands_id", "INTEGER", false, 0));
                _columnsBrand.put("_brand_setting_primary_color", new TableInfo.Column("_brand_setting_primary_color", "TEXT", false, 0));
                _columnsBrand.put("_brand_setting_should_show_address_first", new TableInfo.Column("_brand_setting_should_show_address_first", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBrand = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBrand = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBrand = new TableInfo("brand", _columnsBrand, _foreignKeysBrand, _indicesBrand);
                final TableInfo _existingBrand = TableInfo.read(_db, "brand");
                if (! _infoBrand.equals(_existingBrand)) {
                    throw new IllegalStateException("Migration didn't properly handle brand(com.ellenia.direto.model.entity.Brand).\n"
                            + " Expected:\n" + _infoBrand + "\n"
                            + " Found:\n" + _existingBrand);
                }
                // brand_setting has four columns, and only primary_color must be non-null.
                final HashMap<String, TableInfo.Column> _columnsBrandSetting = new HashMap<String, TableInfo.Column>(4);
                _columnsBrandSetting.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsBrandSetting.put("brands_id", new TableInfo.Column("brands_id", "INTEGER", false, 0));
                _columnsBrandSetting.put("primary_color", new TableInfo.Column("primary_color", "TEXT", true, 0));
                _columnsBrandSetting.put("should_show_address_first", new TableInfo.Column("should_show_address_first", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBrandSetting = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBrandSetting = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBrandSetting = new TableInfo("brand_setting", _columnsBrandSetting, _foreignKeysBrandSetting, _indicesBrandSetting);
                final TableInfo _existingBrandSetting = TableInfo.read(_db, "brand_setting");
                if (! _infoBrandSetting.equals(_existingBrandSetting)) {
                    throw new IllegalStateException("Migration didn't properly handle brand_setting(com.ellenia.direto.model.entity.BrandSetting).\n"
                            + " Expected:\n" + _infoBrandSetting + "\n"
                            + " Found:\n" + _existingBrandSetting);
                }
                // custom_page has five columns, none NOT NULL, keyed by uid.
                final HashMap<String, TableInfo.Column> _columnsCustomPage = new HashMap<String, TableInfo.Column>(5);
                _columnsCustomPage.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1));
                _columnsCustomPage.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                _columnsCustomPage.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsCustomPage.put("text", new TableInfo.Column("text", "TEXT", false, 0));
                _columnsCustomPage.put("text_length", new TableInfo.Column("text_length", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCustomPage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCustomPage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCustomPage = new TableInfo("custom_page", _columnsCustomPage, _foreignKeysCustomPage, _indicesCustomPage);
                final TableInfo _existingCustomPage = TableInfo.read(_db, "custom_page");
                if (! _infoCustomPage.equals(_existingCustomPage)) {
                    throw new IllegalStateException("Migration didn't properly handle custom_page(com.ellenia.direto.model.entity.CustomPage).\n"
                            + " Expected:\n" + _infoCustomPage + "\n"
                            + " Found:\n" + _existingCustomPage);
                }
                // delivery_fee has twenty-three columns, all nullable. The radius bounds and
                // waiting times are INTEGER, while prices, coordinates and radius are REAL.
                final HashMap<String, TableInfo.Column> _columnsDeliveryFee = new HashMap<String, TableInfo.Column>(23);
                _columnsDeliveryFee.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsDeliveryFee.put("price", new TableInfo.Column("price", "REAL", false, 0));
                _columnsDeliveryFee.put("price_percent", new TableInfo.Column("price_percent", "REAL", false, 0));
                _columnsDeliveryFee.put("price_type", new TableInfo.Column("price_type", "TEXT", false, 0));
                _columnsDeliveryFee.put("min_price", new TableInfo.Column("min_price", "REAL", false, 0));
                _columnsDeliveryFee.put("max_price", new TableInfo.Column("max_price", "REAL", false, 0));
                _columnsDeliveryFee.put("min_radius", new TableInfo.Column("min_radius", "INTEGER", false, 0));
                _columnsDeliveryFee.put("max_radius", new TableInfo.Column("max_radius", "INTEGER", false, 0));
                _columnsDeliveryFee.put("min_waiting_time", new TableInfo.Column("min_waiting_time", "INTEGER", false, 0));
                _columnsDeliveryFee.put("max_waiting_time", new TableInfo.Column("max_waiting_time", "INTEGER", false, 0));
                _columnsDeliveryFee.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                // polygon, like the dynamic price start and end, is stored as TEXT; the schema
                // does not constrain its contents.
                _columnsDeliveryFee.put("polygon", new TableInfo.Column("polygon", "TEXT", false, 0));
                _columnsDeliveryFee.put("store_id", new TableInfo.Column("store_id", "INTEGER", false, 0));
                _columnsDeliveryFee.put("store_lat", new TableInfo.Column("store_lat", "REAL", false, 0));
                _columnsDeliveryFee.put("store_lng", new TableInfo.Column("store_lng", "REAL", false, 0));
                _columnsDeliveryFee.put("formatted_price", new TableInfo.Column("formatted_price", "TEXT", false, 0));
                _columnsDeliveryFee.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsDeliveryFee.put("center_lat", new TableInfo.Column("center_lat", "REAL", false, 0));
                _columnsDeliveryFee.put("center_lng", new TableInfo.Column("center_lng", "REAL", false, 0));
                _columnsDeliveryFee.put("radius", new TableInfo.Column("radius", "REAL", false, 0));
                _columnsDeliveryFee.put("dynamic_price_value", new TableInfo.Column("dynamic_price_value", "REAL", false, 0));
                _columnsDeliveryFee.put("dynamic_price_start", new TableInfo.Column("dynamic_price_start", "TEXT", false, 0));
                _columnsDeliveryFee.put("dynamic_price_end", new TableInfo.Column("dynamic_price_end", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryFee = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDeliveryFee = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDeliveryFee = new TableInfo("delivery_fee", _columnsDeliveryFee, _foreignKeysDeliveryFee, _indicesDeliveryFee);
                final TableInfo _existingDeliveryFee = TableInfo.read(_db, "delivery_fee");
                if (! _infoDeliveryFee.equals(_existingDeliveryFee)) {
                    throw new IllegalStateException("Migration didn't properly handle delivery_fee(com.ellenia.direto.model.entity.DeliveryFee).\n"
                            + " Expected:\n" + _infoDeliveryFee + "\n"
                            + " Found:\n" + _existingDeliveryFee);
                }
                // Capacity 121 is the number of store columns listed below.
                final HashMap<String, TableInfo.Column> _columnsStore = new HashMap<String, TableInfo.Column>(121);
                // Unlike most tables here, store's key id is expected NOT NULL, matching `id`
                // INTEGER NOT NULL in createAllTables.
                _columnsStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsStore.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsStore.put("encoded_name", new TableInfo.Column("encoded_name", "TEXT", true, 0));
                // The store's own coordinates are REAL NOT NULL, while the embedded `_address_lat`
                // and `_address_lng` below are TEXT.
                _columnsStore.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
                _columnsStore.put("lng", new TableInfo.Column("lng", "REAL", true, 0));
                _columnsStore.put("minimum_order", new TableInfo.Column("minimum_order", "REAL", false, 0));
                _columnsStore.put("max_waiting_time", new TableInfo.Column("max_waiting_time", "INTEGER", false, 0));
                _columnsStore.put("min_waiting_time", new TableInfo.Column("min_waiting_time", "INTEGER", false, 0));
                _columnsStore.put("cover_photo", new TableInfo.Column("cover_photo", "TEXT", true, 0));
                _columnsStore.put("logo_photo", new TableInfo.Column("logo_photo", "TEXT", true, 0));
                _columnsStore.put("formatted_minimum_order", new TableInfo.Column("formatted_minimum_order", "TEXT", true, 0));
                _columnsStore.put("is_open_now", new TableInfo.Column("is_open_now", "INTEGER", false, 0));
                _columnsStore.put("delivery_status", new TableInfo.Column("delivery_status", "INTEGER", false, 0));
                _columnsStore.put("can_order", new TableInfo.Column("can_order", "INTEGER", false, 0));
                _columnsStore.put("formatted_contact_telephone", new TableInfo.Column("formatted_contact_telephone", "TEXT", false, 0));
                _columnsStore.put("online_payment_available", new TableInfo.Column("online_payment_available", "INTEGER", false, 0));
                _columnsStore.put("offline_payment_available", new TableInfo.Column("offline_payment_available", "INTEGER", false, 0));
                _columnsStore.put("save_card_available", new TableInfo.Column("save_card_available", "INTEGER", false, 0));
                _columnsStore.put("takeout_status", new TableInfo.Column("takeout_status", "INTEGER", false, 0));
                _columnsStore.put("hide_address", new TableInfo.Column("hide_address", "INTEGER", false, 0));
                _columnsStore.put("takeout_time", new TableInfo.Column("takeout_time", "INTEGER", false, 0));
                _columnsStore.put("cheapest_delivery_fee", new TableInfo.Column("cheapest_delivery_fee", "REAL", false, 0));
                _columnsStore.put("reliable_cheapest_delivery_fee", new TableInfo.Column("reliable_cheapest_delivery_fee", "INTEGER", false, 0));
                _columnsStore.put("free_delivery_text", new TableInfo.Column("free_delivery_text", "TEXT", false, 0));
                _columnsStore.put("custompages", new TableInfo.Column("custompages", "TEXT", false, 0));
                _columnsStore.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
                // The embedded address block: the same columns as the address table, each prefixed
                // with `_address_`, including the stacked `_address__` prefixes of its own nested
                // groups.
                _columnsStore.put("_address_uid", new TableInfo.Column("_address_uid", "INTEGER", false, 0));
                _columnsStore.put("_address_id", new TableInfo.Column("_address_id", "INTEGER", false, 0));
                _columnsStore.put("_address_street", new TableInfo.Column("_address_street", "TEXT", false, 0));
                _columnsStore.put("_address_zipcode", new TableInfo.Column("_address_zipcode", "TEXT", false, 0));
                _columnsStore.put("_address_zip_code", new TableInfo.Column("_address_zip_code", "TEXT", false, 0));
                _columnsStore.put("_address_number", new TableInfo.Column("_address_number", "TEXT", false, 0));
                _columnsStore.put("_address_complement", new TableInfo.Column("_address_complement", "TEXT", false, 0));
                _columnsStore.put("_address_city", new TableInfo.Column("_address_city", "TEXT", false, 0));
                _columnsStore.put("_address_state", new TableInfo.Column("_address_state", "TEXT", false, 0));
                _columnsStore.put("_address_neighborhood", new TableInfo.Column("_address_neighborhood", "TEXT", false, 0));
                _columnsStore.put("_address_lat", new TableInfo.Column("_address_lat", "TEXT", false, 0));
                _columnsStore.put("_address_lng", new TableInfo.Column("_address_lng", "TEXT", false, 0));
                _columnsStore.put("_address_geo_lat", new TableInfo.Column("_address_geo_lat", "TEXT", false, 0));
                _columnsStore.put("_address_geo_lng", new TableInfo.Column("_address_geo_lng", "TEXT", false, 0));
                _columnsStore.put("_address_is_takeout", new TableInfo.Column("_address_is_takeout", "INTEGER", false, 0));
                _columnsStore.put("_address_simple_formatted_address", new TableInfo.Column("_address_simple_formatted_address", "TEXT", false, 0));
                _columnsStore.put("_address_availability_area", new TableInfo.Column("_address_availability_area", "INTEGER", false, 0));
                // Expected NOT NULL in store, as in the address table, while cart and orders
                // expect this same column to be nullable.
                _columnsStore.put("_address__selected_at_store", new TableInfo.Column("_address__selected_at_store", "INTEGER", true, 0));
                _columnsStore.put("_address_timestamp", new TableInfo.Column("_address_timestamp", "INTEGER", false, 0));
                _columnsStore.put("_address__user_address_uid", new TableInfo.Column("_address__user_address_uid", "INTEGER", false, 0));
                _columnsStore.put("_address__user_address_id", new TableInfo.Column("_address__user_address_id", "INTEGER", false, 0));
                _columnsStore.put("_address__user_address_users_id", new TableInfo.Column("_address__user_address_users_id", "INTEGER", false, 0));
                _columnsStore.put("_address__user_address_stores_id", new TableInfo.Column("_address__user_address_stores_id", "INTEGER", false, 0));
                _columnsStore.put("_address__user_address_addresses_id", new TableInfo.Column("_address__user_address_addresses_id", "INTEGER", false, 0));
                _columnsStore.put("_address__user_address_description", new TableInfo.Column("_address__user_address_description", "TEXT", false, 0));
                _columnsStore.put("_address__delivery_fee_id", new TableInfo.Column("_address__delivery_fee_id", "INTEGER", false, 0));
                _columnsStore.put("_address__delivery_fee_price", new TableInfo.Column("_address__delivery_fee_price", "REAL", false, 0));
                _columnsStore.put("_address__delivery_fee_price_percent", new TableInfo.Column("_address__delivery_fee_price_percent", "REAL", false, 0));
                _columnsStore.put("_address__delivery_fee_price_type", new TableInfo.Column("_address__delivery_fee_price_type", "TEXT", false, 0));
                _columnsStore.put("_address__delivery_fee_min_price", new TableInfo.Column("_address__delivery_fee_min_price", "REAL", false, 0));
                _columnsStore.put("_address__delivery_fee_max_price", new TableInfo.Column("_address__delivery_fee_max_price", "REAL", false, 0));
                _columnsStore.put("_address__delivery_fee_min_radius", new TableInfo.Column("_address__delivery_fee_min_radius", "INTEGER", false, 0));
                _columnsStore.put("_address__delivery_fee_max_radius", new TableInfo.Column("_address__delivery_fee_max_radius", "INTEGER", false, 0));
                _columnsStore.put("_address__delivery_fee_min_waiting_time", new TableInfo.Column("_address__delivery_fee_min_waiting_time", "INTEGER", false, 0));
                _columnsStore.put("_address__delivery_fee_max_waiting_time", new TableInfo.Column("_address__delivery_fee_max_waiting_time", "INTEGER", false, 0));
                _columnsStore.put("_address__delivery_fee_name", new TableInfo.Column("_address__delivery_fee_name", "TEXT", false, 0));
                _columnsStore.put("_address__delivery_fee_polygon", new TableInfo.Column("_address__delivery_fee_polygon", "TEXT", false, 0));
                _columnsStore.put("_address__delivery_fee_store_id", new TableInfo.Column("_address__delivery_fee_store_id", "INTEGER", false, 0));
                _columnsStore.put("_address__delivery_fee_store_lat", new TableInfo.Column("_address__delivery_fee_store_lat", "REAL", false, 0));
                _columnsStore.put("_address__delivery_fee_store_lng", new TableInfo.Column("_address__delivery_fee_store_lng", "REAL", false, 0));
                _columnsStore.put("_address__delivery_fee_formatted_price", new TableInfo.Column("_address__delivery_fee_formatted_price", "TEXT", false, 0));
                _columnsStore.put("_address__delivery_fee_type", new TableInfo.Column("_address__delivery_fee_type", "TEXT", false, 0));
                _columnsStore.put("_address__delivery_fee_center_lat", new TableInfo.Column("_address__delivery_fee_center_lat", "REAL", false, 0));
                _columnsStore.put("_address__delivery_fee_center_lng", new TableInfo.Column("_address__delivery_fee_center_lng", "REAL", false, 0));
                _columnsStore.put("_address__delivery_fee_radius", new TableInfo.Column("_address__delivery_fee_radius", "REAL", false, 0));
                _columnsStore.put("_address__delivery_fee_dynamic_price_value", new TableInfo.Column("_address__delivery_fee_dynamic_price_value", "REAL", false, 0));
                _columnsStore.put("_address__delivery_fee_dynamic_price_start", new TableInfo.Column("_address__delivery_fee_dynamic_price_start", "TEXT", false, 0));
                _columnsStore.put("_address__delivery_fee_dynamic_price_end", new TableInfo.Column("_address__delivery_fee_dynamic_price_end", "TEXT", false, 0));
                // The settings block repeats the sixteen store_settings columns with a
                // `_settings_` prefix and keeps the same NOT NULL flags.
                _columnsStore.put("_settings_uid", new TableInfo.Column("_settings_uid", "INTEGER", false, 0));
                _columnsStore.put("_settings_currency", new TableInfo.Column("_settings_currency", "TEXT", true, 0));
                _columnsStore.put("_settings_primary_color", new TableInfo.Column("_settings_primary_color", "TEXT", true, 0));
                _columnsStore.put("_settings_secondary_color", new TableInfo.Column("_settings_secondary_color", "TEXT", true, 0));
                _columnsStore.put("_settings_font_color", new TableInfo.Column("_settings_font_color", "TEXT", true, 0));
                _columnsStore.put("_settings_background_color", new TableInfo.Column("_settings_background_color", "TEXT", true, 0));
                _columnsStore.put("_settings_accept_scheduled_orders", new TableInfo.Column("_settings_accept_scheduled_orders", "INTEGER", false, 0));
                _columnsStore.put("_settings_show_user_document_invoice", new TableInfo.Column("_settings_show_user_document_invoice", "INTEGER", false, 0));
                _columnsStore.put("_settings_only_scheduled_orders", new TableInfo.Column("_settings_only_scheduled_orders", "INTEGER", false, 0));
                _columnsStore.put("_settings_google_pay_enabled", new TableInfo.Column("_settings_google_pay_enabled", "INTEGER", false, 0));
                _columnsStore.put("_settings_google_pay_merchant_id", new TableInfo.Column("_settings_google_pay_merchant_id", "TEXT", false, 0));
                _columnsStore.put("_settings_free_delivery_minimum_order", new TableInfo.Column("_settings_free_delivery_minimum_order", "REAL", false, 0));
                _columnsStore.put("_settings_show_underage_notification", new TableInfo.Column("_settings_show_underage_notification", "INTEGER", false, 0));
                _columnsStore.put("_settings_discount_for_cash_payment", new TableInfo.Column("_settings_discount_for_cash_payment", "REAL", false, 0));
                _columnsStore.put("_settings_enable_post_checkout_eta", new TableInfo.Column("_settings_enable_post_checkout_eta", "INTEGER", false, 0));
                _columnsStore.put("_settings_apply_minimum_order_to_takeout", new TableInfo.Column("_settings_apply_minimum_order_to_takeout", "INTEGER", true, 0));
                // The `_mgm_` block: fifteen columns whose suffixes and types also appear under
                // `_voucher_` in cart and orders.
                _columnsStore.put("_mgm_uid", new TableInfo.Column("_mgm_uid", "INTEGER", false, 0));
                _columnsStore.put("_mgm_id", new TableInfo.Column("_mgm_id", "INTEGER", false, 0));
                _columnsStore.put("_mgm_code", new TableInfo.Column("_mgm_code", "TEXT", false, 0));
                _columnsStore.put("_mgm_description", new TableInfo.Column("_mgm_description", "TEXT", false, 0));
                _columnsStore.put("_mgm_value", new TableInfo.Column("_mgm_value", "REAL", false, 0));
                _columnsStore.put("_mgm_value_text", new TableInfo.Column("_mgm_value_text", "TEXT", false, 0));
                _columnsStore.put("_mgm_is_fixed", new TableInfo.Column("_mgm_is_fixed", "INTEGER", false, 0));
                _columnsStore.put("_mgm_is_percent", new TableInfo.Column("_mgm_is_percent", "INTEGER", false, 0));
                _columnsStore.put("_mgm_is_shipping", new TableInfo.Column("_mgm_is_shipping", "INTEGER", false, 0));
                _columnsStore.put("_mgm_is_custom", new TableInfo.Column("_mgm_is_custom", "INTEGER", false, 0));
                _columnsStore.put("_mgm_type", new TableInfo.Column("_mgm_type", "TEXT", false, 0));
                _columnsStore.put("_mgm_min_order", new TableInfo.Column("_mgm_min_order", "REAL", false, 0));
                _columnsStore.put("_mgm_apply_to", new TableInfo.Column("_mgm_apply_to", "TEXT", false, 0));
                _columnsStore.put("_mgm_apply_to_json", new TableInfo.Column("_mgm_apply_to_json", "TEXT", false, 0));
                _columnsStore.put("_mgm_applied", new TableInfo.Column("_mgm_applied", "INTEGER", false, 0));
                // The loyalty block has six columns and no id or uid column of its own.
                _columnsStore.put("_loyalty_benefit_type", new TableInfo.Column("_loyalty_benefit_type", "TEXT", false, 0));
                _columnsStore.put("_loyalty_base_count_type", new TableInfo.Column("_loyalty_base_count_type", "TEXT", false, 0));
                _columnsStore.put("_loyalty_benefit_value", new TableInfo.Column("_loyalty_benefit_value", "TEXT", false, 0));
                _columnsStore.put("_loyalty_value_base_count", new TableInfo.Column("_loyalty_value_base_count", "REAL", false, 0));
                _columnsStore.put("_loyalty_description", new TableInfo.Column("_loyalty_description", "TEXT", false, 0));
                _columnsStore.put("_loyalty_status", new TableInfo.Column("_loyalty_status", "TEXT", false, 0));
                // The embedded brand: all ten brand columns expected nullable here, including the
                // four that are NOT NULL in the brand table.
                _columnsStore.put("_brand_id", new TableInfo.Column("_brand_id", "INTEGER", false, 0));
                _columnsStore.put("_brand_name", new TableInfo.Column("_brand_name", "TEXT", false, 0));
                _columnsStore.put("_brand_encoded_name", new TableInfo.Column("_brand_encoded_name", "TEXT", false, 0));
                _columnsStore.put("_brand_cover_photo", new TableInfo.Column("_brand_cover_photo", "TEXT", false, 0));
                _columnsStore.put("_brand_logo_photo", new TableInfo.Column("_brand_logo_photo", "TEXT", false, 0));
                _columnsStore.put("_brand_show_store_chooser_by_location", new TableInfo.Column("_brand_show_store_chooser_by_location", "INTEGER", false, 0));
                _columnsStore.put("_brand__brand_setting_id", new TableInfo.Column("_brand__brand_setting_id", "INTEGER", false, 0));
                _columnsStore.put("_brand__brand_setting_brands_id", new TableInfo.Column("_brand__brand_setting_brands_id", "INTEGER", false, 0));
                _columnsStore.put("_brand__brand_setting_primary_color", new TableInfo.Column("_brand__brand_setting_primary_color", "TEXT", false, 0));
                _columnsStore.put("_brand__brand_setting_should_show_address_first", new TableInfo.Column("_brand__brand_setting_should_show_address_first", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStore = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStore = new HashSet<TableInfo.Index>(1);
                // Expected index on timestamp; the false argument marks it as non-unique.
                _indicesStore.add(new TableInfo.Index("index_store_timestamp", false, Arrays.asList("timestamp")));
                final TableInfo _infoStore = new TableInfo("store", _columnsStore, _foreignKeysStore, _indicesStore);
                final TableInfo _existingStore = TableInfo.read(_db, "store");
                if (! _infoStore.equals(_existingStore)) {
                    throw new IllegalStateException("Migration didn't properly handle store(com.ellenia.direto.model.entity.Store).\n"
                            + " Expected:\n" + _infoStore + "\n"
                            + " Found:\n" + _existingStore);
                }
                // store_settings has sixteen columns; uid is the key, and
                // apply_minimum_order_to_takeout is its only NOT NULL integer.
                final HashMap<String, TableInfo.Column> _columnsStoreSettings = new HashMap<String, TableInfo.Column>(16);
                _columnsStoreSettings.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1));
                _columnsStoreSettings.put("currency", new TableInfo.Column("currency", "TEXT", true, 0));
                _columnsStoreSettings.put("primary_color", new TableInfo.Column("primary_color", "TEXT", true, 0));
                _columnsStoreSettings.put("secondary_color", new TableInfo.Column("secondary_color", "TEXT", true, 0));
                _columnsStoreSettings.put("font_color", new TableInfo.Column("font_color", "TEXT", true, 0));
                _columnsStoreSettings.put("background_color", new TableInfo.Column("background_color", "TEXT", true, 0));
                _columnsStoreSettings.put("accept_scheduled_orders", new TableInfo.Column("accept_scheduled_orders", "INTEGER", false, 0));
                _columnsStoreSettings.put("show_user_document_invoice", new TableInfo.Column("show_user_document_invoice", "INTEGER", false, 0));
                _columnsStoreSettings.put("only_scheduled_orders", new TableInfo.Column("only_scheduled_orders", "INTEGER", false, 0));
                _columnsStoreSettings.put("google_pay_enabled", new TableInfo.Column("google_pay_enabled", "INTEGER", false, 0));
                _columnsStoreSettings.put("google_pay_merchant_id", new TableInfo.Column("google_pay_merchant_id", "TEXT", false, 0));
                _columnsStoreSettings.put("free_delivery_minimum_order", new TableInfo.Column("free_delivery_minimum_order", "REAL", false, 0));
                _columnsStoreSettings.put("show_underage_notification", new TableInfo.Column("show_underage_notification", "INTEGER", false, 0));
                _columnsStoreSettings.put("discount_for_cash_payment", new TableInfo.Column("discount_for_cash_payment", "REAL", false, 0));
                _columnsStoreSettings.put("enable_post_checkout_eta", new TableInfo.Column("enable_post_checkout_eta", "INTEGER", false, 0));
                _columnsStoreSettings.put("apply_minimum_order_to_takeout", new TableInfo.Column("apply_minimum_order_to_takeout", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStoreSettings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStoreSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStoreSettings = new TableInfo("store_settings", _columnsStoreSettings, _foreignKeysStoreSettings, _indicesStoreSettings);
                final TableInfo _existingStoreSettings = TableInfo.read(_db, "store_settings");
                if (! _infoStoreSettings.equals(_existingStoreSettings)) {
                    throw new IllegalStateException("Migration didn't properly handle store_settings(com.ellenia.direto.model.entity.StoreSettings).\n"
                            + " Expected:\n" + _infoStoreSettings + "\n"
                            + " Found:\n" + _existingStoreSettings);
                }
                // user has seven columns, and its key uid is expected NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(7);
                _columnsUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
                _columnsUser.put("document", new TableInfo.Column("document", "TEXT", false, 0));
                _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
                _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
                _columnsUser.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
                // The index and its column share the name id; both the name and the unique flag
                // take part in the comparison.
                _indicesUser.add(new TableInfo.Index("id", true, Arrays.asList("id")));
                final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(_db, "user");
                if (! _infoUser.equals(_existingUser)) {
                    throw new IllegalStateException("Migration didn't properly handle user(com.ellenia.direto.model.entity.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // invoice has three nullable columns keyed by id.
                final HashMap<String, TableInfo.Column> _columnsInvoice = new HashMap<String, TableInfo.Column>(3);
                _columnsInvoice.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsInvoice.put("is_registered_invoice", new TableInfo.Column("is_registered_invoice", "INTEGER", false, 0));
                _columnsInvoice.put("registered_document", new TableInfo.Column("registered_document", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInvoice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInvoice = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInvoice = new TableInfo("invoice", _columnsInvoice, _foreignKeysInvoice, _indicesInvoice);
                final TableInfo _existingInvoice = TableInfo.read(_db, "invoice");
                if (! _infoInvoice.equals(_existingInvoice)) {
                    throw new IllegalStateException("Migration didn't properly handle invoice(com.ellenia.direto.model.entity.Invoice).\n"
                            + " Expected:\n" + _infoInvoice + "\n"
                            + " Found:\n" + _existingInvoice);
                }
                // Capacity 91 is the number of cart columns listed below.
                final HashMap<String, TableInfo.Column> _columnsCart = new HashMap<String, TableInfo.Column>(91);
                _columnsCart.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                // subtotal_price and notes are cart's only NOT NULL columns.
                _columnsCart.put("subtotal_price", new TableInfo.Column("subtotal_price", "REAL", true, 0));
                _columnsCart.put("repeating_order_id", new TableInfo.Column("repeating_order_id", "INTEGER", false, 0));
                _columnsCart.put("notes", new TableInfo.Column("notes", "TEXT", true, 0));
                _columnsCart.put("scheduled_timestamp", new TableInfo.Column("scheduled_timestamp", "INTEGER", false, 0));
                _columnsCart.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
                _columnsCart.put("_address_uid", new TableInfo.Column("_address_uid", "INTEGER", false, 0));
                _columnsCart.put("_address_id", new TableInfo.Column("_address_id", "INTEGER", false, 0));
                _columnsCart.put("_address_street", new TableInfo.Column("_address_street", "TEXT", false, 0));
                _columnsCart.put("_address_zipcode", new TableInfo.Column("_address_zipcode", "TEXT", false, 0));
                _columnsCart.put("_address_zip_code", new TableInfo.Column("_address_zip_code", "TEXT", false, 0));
                _columnsCart.put("_address_number", new TableInfo.Column("_address_number", "TEXT", false, 0));
                _columnsCart.put("_address_complement", new TableInfo.Column("_address_complement", "TEXT", false, 0));
                _columnsCart.put("_address_city", new TableInfo.Column("_address_city", "TEXT", false, 0));
                _columnsCart.put("_address_state", new TableInfo.Column("_address_state", "TEXT", false, 0));
                _columnsCart.put("_address_neighborhood", new TableInfo.Column("_address_neighborhood", "TEXT", false, 0));
                _columnsCart.put("_address_lat", new TableInfo.Column("_address_lat", "TEXT", false, 0));
                _columnsCart.put("_address_lng", new TableInfo.Column("_address_lng", "TEXT", false, 0));
                _columnsCart.put("_address_geo_lat", new TableInfo.Column("_address_geo_lat", "TEXT", false, 0));
                _columnsCart.put("_address_geo_lng", new TableInfo.Column("_address_geo_lng", "TEXT", false, 0));
                _columnsCart.put("_address_is_takeout", new TableInfo.Column("_address_is_takeout", "INTEGER", false, 0));
                _columnsCart.put("_address_simple_formatted_address", new TableInfo.Column("_address_simple_formatted_address", "TEXT", false, 0));
                _columnsCart.put("_address_availability_area", new TableInfo.Column("_address_availability_area", "INTEGER", false, 0));
                // Nullable in cart, although the same column is NOT NULL in the address table and
                // in store; a migration has to keep that difference.
                _columnsCart.put("_address__selected_at_store", new TableInfo.Column("_address__selected_at_store", "INTEGER", false, 0));
                _columnsCart.put("_address_timestamp", new TableInfo.Column("_address_timestamp", "INTEGER", false, 0));
                _columnsCart.put("_address__user_address_uid", new TableInfo.Column("_address__user_address_uid", "INTEGER", false, 0));
                _columnsCart.put("_address__user_address_id", new TableInfo.Column("_address__user_address_id", "INTEGER", false, 0));
                _columnsCart.put("_address__user_address_users_id", new TableInfo.Column("_address__user_address_users_id", "INTEGER", false, 0));
                _columnsCart.put("_address__user_address_stores_id", new TableInfo.Column("_address__user_address_stores_id", "INTEGER", false, 0));
                _columnsCart.put("_address__user_address_addresses_id", new TableInfo.Column("_address__user_address_addresses_id", "INTEGER", false, 0));
                _columnsCart.put("_address__user_address_description", new TableInfo.Column("_address__user_address_description", "TEXT", false, 0));
                _columnsCart.put("_address__delivery_fee_id", new TableInfo.Column("_address__delivery_fee_id", "INTEGER", false, 0));
                _columnsCart.put("_address__delivery_fee_price", new TableInfo.Column("_address__delivery_fee_price", "REAL", false, 0));
                _columnsCart.put("_address__delivery_fee_price_percent", new TableInfo.Column("_address__delivery_fee_price_percent", "REAL", false, 0));
                _columnsCart.put("_address__delivery_fee_price_type", new TableInfo.Column("_address__delivery_fee_price_type", "TEXT", false, 0));
                _columnsCart.put("_address__delivery_fee_min_price", new TableInfo.Column("_address__delivery_fee_min_price", "REAL", false, 0));
                _columnsCart.put("_address__delivery_fee_max_price", new TableInfo.Column("_address__delivery_fee_max_price", "REAL", false, 0));
                _columnsCart.put("_address__delivery_fee_min_radius", new TableInfo.Column("_address__delivery_fee_min_radius", "INTEGER", false, 0));
                _columnsCart.put("_address__delivery_fee_max_radius", new TableInfo.Column("_address__delivery_fee_max_radius", "INTEGER", false, 0));
                _columnsCart.put("_address__delivery_fee_min_waiting_time", new TableInfo.Column("_address__delivery_fee_min_waiting_time", "INTEGER", false, 0));
                _columnsCart.put("_address__delivery_fee_max_waiting_time", new TableInfo.Column("_address__delivery_fee_max_waiting_time", "INTEGER", false, 0));
                _columnsCart.put("_address__delivery_fee_name", new TableInfo.Column("_address__delivery_fee_name", "TEXT", false, 0));
                _columnsCart.put("_address__delivery_fee_polygon", new TableInfo.Column("_address__delivery_fee_polygon", "TEXT", false, 0));
                _columnsCart.put("_address__delivery_fee_store_id", new TableInfo.Column("_address__delivery_fee_store_id", "INTEGER", false, 0));
                _columnsCart.put("_address__delivery_fee_store_lat", new TableInfo.Column("_address__delivery_fee_store_lat", "REAL", false, 0));
                _columnsCart.put("_address__delivery_fee_store_lng", new TableInfo.Column("_address__delivery_fee_store_lng", "REAL", false, 0));
                _columnsCart.put("_address__delivery_fee_formatted_price", new TableInfo.Column("_address__delivery_fee_formatted_price", "TEXT", false, 0));
                _columnsCart.put("_address__delivery_fee_type", new TableInfo.Column("_address__delivery_fee_type", "TEXT", false, 0));
                _columnsCart.put("_address__delivery_fee_center_lat", new TableInfo.Column("_address__delivery_fee_center_lat", "REAL", false, 0));
                _columnsCart.put("_address__delivery_fee_center_lng", new TableInfo.Column("_address__delivery_fee_center_lng", "REAL", false, 0));
                _columnsCart.put("_address__delivery_fee_radius", new TableInfo.Column("_address__delivery_fee_radius", "REAL", false, 0));
                _columnsCart.put("_address__delivery_fee_dynamic_price_value", new TableInfo.Column("_address__delivery_fee_dynamic_price_value", "REAL", false, 0));
                _columnsCart.put("_address__delivery_fee_dynamic_price_start", new TableInfo.Column("_address__delivery_fee_dynamic_price_start", "TEXT", false, 0));
                _columnsCart.put("_address__delivery_fee_dynamic_price_end", new TableInfo.Column("_address__delivery_fee_dynamic_price_end", "TEXT", false, 0));
                // The `_voucher_` block: fifteen columns with the same suffixes and types as the
                // `_mgm_` block further down.
                _columnsCart.put("_voucher_uid", new TableInfo.Column("_voucher_uid", "INTEGER", false, 0));
                _columnsCart.put("_voucher_id", new TableInfo.Column("_voucher_id", "INTEGER", false, 0));
                _columnsCart.put("_voucher_code", new TableInfo.Column("_voucher_code", "TEXT", false, 0));
                _columnsCart.put("_voucher_description", new TableInfo.Column("_voucher_description", "TEXT", false, 0));
                _columnsCart.put("_voucher_value", new TableInfo.Column("_voucher_value", "REAL", false, 0));
                _columnsCart.put("_voucher_value_text", new TableInfo.Column("_voucher_value_text", "TEXT", false, 0));
                _columnsCart.put("_voucher_is_fixed", new TableInfo.Column("_voucher_is_fixed", "INTEGER", false, 0));
                _columnsCart.put("_voucher_is_percent", new TableInfo.Column("_voucher_is_percent", "INTEGER", false, 0));
                _columnsCart.put("_voucher_is_shipping", new TableInfo.Column("_voucher_is_shipping", "INTEGER", false, 0));
                _columnsCart.put("_voucher_is_custom", new TableInfo.Column("_voucher_is_custom", "INTEGER", false, 0));
                _columnsCart.put("_voucher_type", new TableInfo.Column("_voucher_type", "TEXT", false, 0));
                _columnsCart.put("_voucher_min_order", new TableInfo.Column("_voucher_min_order", "REAL", false, 0));
                _columnsCart.put("_voucher_apply_to", new TableInfo.Column("_voucher_apply_to", "TEXT", false, 0));
                _columnsCart.put("_voucher_apply_to_json", new TableInfo.Column("_voucher_apply_to_json", "TEXT", false, 0));
                _columnsCart.put("_voucher_applied", new TableInfo.Column("_voucher_applied", "INTEGER", false, 0));
                // The `_ul_` block repeats the seven user_loyalty columns with a prefix; `_ul_id`
                // is a plain column here, not a key.
                _columnsCart.put("_ul_id", new TableInfo.Column("_ul_id", "INTEGER", false, 0));
                _columnsCart.put("_ul_description", new TableInfo.Column("_ul_description", "TEXT", false, 0));
                _columnsCart.put("_ul_benefit_type", new TableInfo.Column("_ul_benefit_type", "TEXT", false, 0));
                _columnsCart.put("_ul_benefit_value", new TableInfo.Column("_ul_benefit_value", "TEXT", false, 0));
                _columnsCart.put("_ul_reward_type", new TableInfo.Column("_ul_reward_type", "TEXT", false, 0));
                _columnsCart.put("_ul_is_applied", new TableInfo.Column("_ul_is_applied", "INTEGER", false, 0));
                _columnsCart.put("_ul_is_reward_available", new TableInfo.Column("_ul_is_reward_available", "INTEGER", false, 0));
                // The `_mgm_` block, identical in shape to the one in store.
                _columnsCart.put("_mgm_uid", new TableInfo.Column("_mgm_uid", "INTEGER", false, 0));
                _columnsCart.put("_mgm_id", new TableInfo.Column("_mgm_id", "INTEGER", false, 0));
                _columnsCart.put("_mgm_code", new TableInfo.Column("_mgm_code", "TEXT", false, 0));
                _columnsCart.put("_mgm_description", new TableInfo.Column("_mgm_description", "TEXT", false, 0));
                _columnsCart.put("_mgm_value", new TableInfo.Column("_mgm_value", "REAL", false, 0));
                _columnsCart.put("_mgm_value_text", new TableInfo.Column("_mgm_value_text", "TEXT", false, 0));
                _columnsCart.put("_mgm_is_fixed", new TableInfo.Column("_mgm_is_fixed", "INTEGER", false, 0));
                _columnsCart.put("_mgm_is_percent", new TableInfo.Column("_mgm_is_percent", "INTEGER", false, 0));
                _columnsCart.put("_mgm_is_shipping", new TableInfo.Column("_mgm_is_shipping", "INTEGER", false, 0));
                _columnsCart.put("_mgm_is_custom", new TableInfo.Column("_mgm_is_custom", "INTEGER", false, 0));
                _columnsCart.put("_mgm_type", new TableInfo.Column("_mgm_type", "TEXT", false, 0));
                _columnsCart.put("_mgm_min_order", new TableInfo.Column("_mgm_min_order", "REAL", false, 0));
                _columnsCart.put("_mgm_apply_to", new TableInfo.Column("_mgm_apply_to", "TEXT", false, 0));
                _columnsCart.put("_mgm_apply_to_json", new TableInfo.Column("_mgm_apply_to_json", "TEXT", false, 0));
                _columnsCart.put("_mgm_applied", new TableInfo.Column("_mgm_applied", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCart = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCart = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCart = new TableInfo("cart", _columnsCart, _foreignKeysCart, _indicesCart);
                final TableInfo _existingCart = TableInfo.read(_db, "cart");
                if (! _infoCart.equals(_existingCart)) {
                    throw new IllegalStateException("Migration didn't properly handle cart(com.ellenia.direto.model.entity.Cart).\n"
                            + " Expected:\n" + _infoCart + "\n"
                            + " Found:\n" + _existingCart);
                }
                // item has thirty-one expected columns, keyed by uid.
                final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(31);
                _columnsItem.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1));
                _columnsItem.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
                _columnsItem.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0));
                _columnsItem.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsItem.put("numeric_price", new TableInfo.Column("numeric_price", "REAL", false, 0));
                _columnsItem.put("formatted_price", new TableInfo.Column("formatted_price", "TEXT", true, 0));
                _columnsItem.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsItem.put("featured_item_type", new TableInfo.Column("featured_item_type", "TEXT", false, 0));
                _columnsItem.put("tag", new TableInfo.Column("tag", "TEXT", false, 0));
                _columnsItem.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsItem.put("encoded_name", new TableInfo.Column("encoded_name", "TEXT", false, 0));
                _columnsItem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsItem.put("stores_id", new TableInfo.Column("stores_id", "INTEGER", false, 0));
                _columnsItem.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsItem.put("original_status", new TableInfo.Column("original_status", "TEXT", false, 0));
                _columnsItem.put("cover_photo", new TableInfo.Column("cover_photo", "TEXT", false, 0));
                _columnsItem.put("total", new TableInfo.Column("total", "REAL", false, 0));
                _columnsItem.put("formatted_total", new TableInfo.Column("formatted_total", "TEXT", false, 0));
                _columnsItem.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0));
                _columnsItem.put("comments", new TableInfo.Column("comments", "TEXT", false, 0));
                _columnsItem.put("formatted_promotional_old_price", new TableInfo.Column("formatted_promotional_old_price", "TEXT", false, 0));
                // is_new is item's only NOT NULL integer; name and formatted_price are its NOT
                // NULL text columns.
                _columnsItem.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0));
                // cart_id, order_id and items_id are plain integer columns with no foreign key or
                // index expected behind them.
                _columnsItem.put("cart_id", new TableInfo.Column("cart_id", "INTEGER", false, 0));
                _columnsItem.put("order_id", new TableInfo.Column("order_id", "INTEGER", false, 0));
                _columnsItem.put("items_id", new TableInfo.Column("items_id", "INTEGER", false, 0));
                _columnsItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
                // The embedded pizza setting: five nullable columns, although pizzasetting
                // requires number_of_slices and maximum_flavors.
                _columnsItem.put("_pizzasetting_id", new TableInfo.Column("_pizzasetting_id", "INTEGER", false, 0));
                _columnsItem.put("_pizzasetting_number_of_slices", new TableInfo.Column("_pizzasetting_number_of_slices", "INTEGER", false, 0));
                _columnsItem.put("_pizzasetting_maximum_flavors", new TableInfo.Column("_pizzasetting_maximum_flavors", "INTEGER", false, 0));
                _columnsItem.put("_pizzasetting_type", new TableInfo.Column("_pizzasetting_type", "TEXT", false, 0));
                _columnsItem.put("_pizzasetting_price_calculation_type", new TableInfo.Column("_pizzasetting_price_calculation_type", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoItem = new TableInfo("item", _columnsItem, _foreignKeysItem, _indicesItem);
                final TableInfo _existingItem = TableInfo.read(_db, "item");
                if (! _infoItem.equals(_existingItem)) {
                    throw new IllegalStateException("Migration didn't properly handle item(com.ellenia.direto.model.entity.Item).\n"
                            + " Expected:\n" + _infoItem + "\n"
                            + " Found:\n" + _existingItem);
                }
                // property has eleven columns; its id is TEXT NOT NULL and separate from the
                // integer key uid.
                final HashMap<String, TableInfo.Column> _columnsProperty = new HashMap<String, TableInfo.Column>(11);
                _columnsProperty.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1));
                _columnsProperty.put("id", new TableInfo.Column("id", "TEXT", true, 0));
                _columnsProperty.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                // price_calculation_type is NOT NULL here but nullable in pizzasetting and in
                // item's embedded copy.
                _columnsProperty.put("price_calculation_type", new TableInfo.Column("price_calculation_type", "TEXT", true, 0));
                _columnsProperty.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsProperty.put("choice_type", new TableInfo.Column("choice_type", "TEXT", false, 0));
                // combo_max_choices and combo_min_choices are TEXT here, while option's
                // max_choices and min_choices are INTEGER; each table is checked against its own
                // types.
                _columnsProperty.put("combo_max_choices", new TableInfo.Column("combo_max_choices", "TEXT", false, 0));
                _columnsProperty.put("combo_min_choices", new TableInfo.Column("combo_min_choices", "TEXT", false, 0));
                _columnsProperty.put("items_id", new TableInfo.Column("items_id", "INTEGER", false, 0));
                _columnsProperty.put("view_order", new TableInfo.Column("view_order", "INTEGER", false, 0));
                _columnsProperty.put("order_id", new TableInfo.Column("order_id", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProperty = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProperty = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProperty = new TableInfo("property", _columnsProperty, _foreignKeysProperty, _indicesProperty);
                final TableInfo _existingProperty = TableInfo.read(_db, "property");
                if (! _infoProperty.equals(_existingProperty)) {
                    throw new IllegalStateException("Migration didn't properly handle property(com.ellenia.direto.model.entity.Property).\n"
                            + " Expected:\n" + _infoProperty + "\n"
                            + " Found:\n" + _existingProperty);
                }
                // option has twelve columns, keyed by uid, with id and name as TEXT NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsOption = new HashMap<String, TableInfo.Column>(12);
                _columnsOption.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1));
                _columnsOption.put("id", new TableInfo.Column("id", "TEXT", true, 0));
                _columnsOption.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsOption.put("price", new TableInfo.Column("price", "REAL", false, 0));
                _columnsOption.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0));
                _columnsOption.put("max_choices", new TableInfo.Column("max_choices", "INTEGER", false, 0));
                _columnsOption.put("min_choices", new TableInfo.Column("min_choices", "INTEGER", false, 0));
                _columnsOption.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsOption.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsOption.put("properties_id", new TableInfo.Column("properties_id", "INTEGER", false, 0));
                _columnsOption.put("order_id", new TableInfo.Column("order_id", "INTEGER", false, 0));
                _columnsOption.put("view_order", new TableInfo.Column("view_order", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOption = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOption = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOption = new TableInfo("option", _columnsOption, _foreignKeysOption, _indicesOption);
                final TableInfo _existingOption = TableInfo.read(_db, "option");
                if (! _infoOption.equals(_existingOption)) {
                    throw new IllegalStateException("Migration didn't properly handle option(com.ellenia.direto.model.entity.Option).\n"
                            + " Expected:\n" + _infoOption + "\n"
                            + " Found:\n" + _existingOption);
                }
                // user_loyalty has seven nullable columns keyed by id.
                final HashMap<String, TableInfo.Column> _columnsUserLoyalty = new HashMap<String, TableInfo.Column>(7);
                _columnsUserLoyalty.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsUserLoyalty.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsUserLoyalty.put("benefit_type", new TableInfo.Column("benefit_type", "TEXT", false, 0));
                _columnsUserLoyalty.put("benefit_value", new TableInfo.Column("benefit_value", "TEXT", false, 0));
                _columnsUserLoyalty.put("reward_type", new TableInfo.Column("reward_type", "TEXT", false, 0));
                _columnsUserLoyalty.put("is_applied", new TableInfo.Column("is_applied", "INTEGER", false, 0));
                _columnsUserLoyalty.put("is_reward_available", new TableInfo.Column("is_reward_available", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserLoyalty = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserLoyalty = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserLoyalty = new TableInfo("user_loyalty", _columnsUserLoyalty, _foreignKeysUserLoyalty, _indicesUserLoyalty);
                final TableInfo _existingUserLoyalty = TableInfo.read(_db, "user_loyalty");
                if (! _infoUserLoyalty.equals(_existingUserLoyalty)) {
                    throw new IllegalStateException("Migration didn't properly handle user_loyalty(com.ellenia.direto.model.entity.UserLoyalty).\n"
                            + " Expected:\n" + _infoUserLoyalty + "\n"
                            + " Found:\n" + _existingUserLoyalty);
                }
                // text has four columns, and key and value are both NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsText = new HashMap<String, TableInfo.Column>(4);
                _columnsText.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1));
                _columnsText.put("stores_id", new TableInfo.Column("stores_id", "INTEGER", false, 0));
                _columnsText.put("key", new TableInfo.Column("key", "TEXT", true, 0));
                _columnsText.put("value", new TableInfo.Column("value", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysText = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesText = new HashSet<TableInfo.Index>(1);
                // The order of the list matters: the live index must cover stores_id first and key
                // second to compare equal.
                _indicesText.add(new TableInfo.Index("index_text_stores_id_key", true, Arrays.asList("stores_id", "key")));
                final TableInfo _infoText = new TableInfo("text", _columnsText, _foreignKeysText, _indicesText);
                final TableInfo _existingText = TableInfo.read(_db, "text");
                if (! _infoText.equals(_existingText)) {
                    throw new IllegalStateException("Migration didn't properly handle text(com.ellenia.direto.model.entity.Text).\n"
                            + " Expected:\n" + _infoText + "\n"
                            + " Found:\n" + _existingText);
                }
                // Capacity 102 is the number of orders columns, the most of any table after store.
                final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(102);
                _columnsOrders.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsOrders.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsOrders.put("stores_id", new TableInfo.Column("stores_id", "INTEGER", false, 0));
                _columnsOrders.put("status_reason", new TableInfo.Column("status_reason", "TEXT", false, 0));
                _columnsOrders.put("created", new TableInfo.Column("created", "TEXT", false, 0));
                _columnsOrders.put("approved_time", new TableInfo.Column("approved_time", "TEXT", false, 0));
                _columnsOrders.put("subtotal", new TableInfo.Column("subtotal", "REAL", false, 0));
                // delivery_fee is a REAL column of orders, not a reference to the delivery_fee
                // table; the schema declares no foreign keys.
                _columnsOrders.put("delivery_fee", new TableInfo.Column("delivery_fee", "REAL", false, 0));
                _columnsOrders.put("delivery_fee_string", new TableInfo.Column("delivery_fee_string", "TEXT", false, 0));
                _columnsOrders.put("discount", new TableInfo.Column("discount", "REAL", false, 0));
                _columnsOrders.put("discount_string", new TableInfo.Column("discount_string", "TEXT", false, 0));
                _columnsOrders.put("total", new TableInfo.Column("total", "REAL", false, 0));
                _columnsOrders.put("registered_document", new TableInfo.Column("registered_document", "TEXT", false, 0));
                _columnsOrders.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
                _columnsOrders.put("scheduled_date", new TableInfo.Column("scheduled_date", "TEXT", false, 0));
                _columnsOrders.put("order_number", new TableInfo.Column("order_number", "INTEGER", false, 0));
                _columnsOrders.put("payment", new TableInfo.Column("payment", "TEXT", false, 0));
                _columnsOrders.put("can_be_repeated", new TableInfo.Column("can_be_repeated", "INTEGER", false, 0));
                _columnsOrders.put("_address_uid", new TableInfo.Column("_address_uid", "INTEGER", false, 0));
                _columnsOrders.put("_address_id", new TableInfo.Column("_address_id", "INTEGER", false, 0));
                _columnsOrders.put("_address_street", new TableInfo.Column("_address_street", "TEXT", false, 0));
                _columnsOrders.put("_address_zipcode", new TableInfo.Column("_address_zipcode", "TEXT", false, 0));
                _columnsOrders.put("_address_zip_code", new TableInfo.Column("_address_zip_code", "TEXT", false, 0));
                _columnsOrders.put("_address_number", new TableInfo.Column("_address_number", "TEXT", false, 0));
                _columnsOrders.put("_address_complement", new TableInfo.Column("_address_complement", "TEXT", false, 0));
                _columnsOrders.put("_address_city", new TableInfo.Column("_address_city", "TEXT", false, 0));
                _columnsOrders.put("_address_state", new TableInfo.Column("_address_state", "TEXT", false, 0));
                _columnsOrders.put("_address_neighborhood", new TableInfo.Column("_address_neighborhood", "TEXT", false, 0));
                _columnsOrders.put("_address_lat", new TableInfo.Column("_address_lat", "TEXT", false, 0));
                _columnsOrders.put("_address_lng", new TableInfo.Column("_address_lng", "TEXT", false, 0));
                _columnsOrders.put("_address_geo_lat", new TableInfo.Column("_address_geo_lat", "TEXT", false, 0));
                _columnsOrders.put("_address_geo_lng", new TableInfo.Column("_address_geo_lng", "TEXT", false, 0));
                _columnsOrders.put("_address_is_takeout", new TableInfo.Column("_address_is_takeout", "INTEGER", false, 0));
                _columnsOrders.put("_address_simple_formatted_address", new TableInfo.Column("_address_simple_formatted_address", "TEXT", false, 0));
                _columnsOrders.put("_address_availability_area", new TableInfo.Column("_address_availability_area", "INTEGER", false, 0));
                // Nullable here, as in cart.
                _columnsOrders.put("_address__selected_at_store", new TableInfo.Column("_address__selected_at_store", "INTEGER", false, 0));
                _columnsOrders.put("_address_timestamp", new TableInfo.Column("_address_timestamp", "INTEGER", false, 0));
                _columnsOrders.put("_address__user_address_uid", new TableInfo.Column("_address__user_address_uid", "INTEGER", false, 0));
                _columnsOrders.put("_address__user_address_id", new TableInfo.Column("_address__user_address_id", "INTEGER", false, 0));
                _columnsOrders.put("_address__user_address_users_id", new TableInfo.Column("_address__user_address_users_id", "INTEGER", false, 0));
                _columnsOrders.put("_address__user_address_stores_id", new TableInfo.Column("_address__user_address_stores_id", "INTEGER", false, 0));
                _columnsOrders.put("_address__user_address_addresses_id", new TableInfo.Column("_address__user_address_addresses_id", "INTEGER", false, 0));
                _columnsOrders.put("_address__user_address_description", new TableInfo.Column("_address__user_address_description", "TEXT", false, 0));
                _columnsOrders.put("_address__delivery_fee_id", new TableInfo.Column("_address__delivery_fee_id", "INTEGER", false, 0));
                _columnsOrders.put("_address__delivery_fee_price", new TableInfo.Column("_address__delivery_fee_price", "REAL", false, 0));
                _columnsOrders.put("_address__delivery_fee_price_percent", new TableInfo.Column("_address__delivery_fee_price_percent", "REAL", false, 0));
                _columnsOrders.put("_address__delivery_fee_price_type", new TableInfo.Column("_address__delivery_fee_price_type", "TEXT", false, 0));
                _columnsOrders.put("_address__delivery_fee_min_price", new TableInfo.Column("_address__delivery_fee_min_price", "REAL", false, 0));
                _columnsOrders.put("_address__delivery_fee_max_price", new TableInfo.Column("_address__delivery_fee_max_price", "REAL", false, 0));
                _columnsOrders.put("_address__delivery_fee_min_radius", new TableInfo.Column("_address__delivery_fee_min_radius", "INTEGER", false, 0));
                _columnsOrders.put("_address__delivery_fee_max_radius", new TableInfo.Column("_address__delivery_fee_max_radius", "INTEGER", false, 0));
                _columnsOrders.put("_address__delivery_fee_min_waiting_time", new TableInfo.Column("_address__delivery_fee_min_waiting_time", "INTEGER", false, 0));
                _columnsOrders.put("_address__delivery_fee_max_waiting_time", new TableInfo.Column("_address__delivery_fee_max_waiting_time", "INTEGER", false, 0));
                _columnsOrders.put("_address__delivery_fee_name", new TableInfo.Column("_address__delivery_fee_name", "TEXT", false, 0));
                _columnsOrders.put("_address__delivery_fee_polygon", new TableInfo.Column("_address__delivery_fee_polygon", "TEXT", false, 0));
                _columnsOrders.put("_address__delivery_fee_store_id", new TableInfo.Column("_address__delivery_fee_store_id", "INTEGER", false, 0));
                _columnsOrders.put("_address__delivery_fee_store_lat", new TableInfo.Column("_address__delivery_fee_store_lat", "REAL", false, 0));
                _columnsOrders.put("_address__delivery_fee_store_lng", new TableInfo.Column("_address__delivery_fee_store_lng", "REAL", false, 0));
                _columnsOrders.put("_address__delivery_fee_formatted_price", new TableInfo.Column("_address__delivery_fee_formatted_price", "TEXT", false, 0));
                _columnsOrders.put("_address__delivery_fee_type", new TableInfo.Column("_address__delivery_fee_type", "TEXT", false, 0));
                _columnsOrders.put("_address__delivery_fee_center_lat", new TableInfo.Column("_address__delivery_fee_center_lat", "REAL", false, 0));
                _columnsOrders.put("_address__delivery_fee_center_lng", new TableInfo.Column("_address__delivery_fee_center_lng", "REAL", false, 0));
                _columnsOrders.put("_address__delivery_fee_radius", new TableInfo.Column("_address__delivery_fee_radius", "REAL", false, 0));
                _columnsOrders.put("_address__delivery_fee_dynamic_price_value", new TableInfo.Column("_address__delivery_fee_dynamic_price_value", "REAL", false, 0));
                _columnsOrders.put("_address__delivery_fee_dynamic_price_start", new TableInfo.Column("_address__delivery_fee_dynamic_price_start", "TEXT", false, 0));
                _columnsOrders.put("_address__delivery_fee_dynamic_price_end", new TableInfo.Column("_address__delivery_fee_dynamic_price_end", "TEXT", false, 0));
                // The `_loyaltyprogram_` block has the same six suffixes and types as store's
                // `_loyalty_` block.
                _columnsOrders.put("_loyaltyprogram_benefit_type", new TableInfo.Column("_loyaltyprogram_benefit_type", "TEXT", false, 0));
                _columnsOrders.put("_loyaltyprogram_base_count_type", new TableInfo.Column("_loyaltyprogram_base_count_type", "TEXT", false, 0));
                _columnsOrders.put("_loyaltyprogram_benefit_value", new TableInfo.Column("_loyaltyprogram_benefit_value", "TEXT", false, 0));
                _columnsOrders.put("_loyaltyprogram_value_base_count", new TableInfo.Column("_loyaltyprogram_value_base_count", "REAL", false, 0));
                _columnsOrders.put("_loyaltyprogram_description", new TableInfo.Column("_loyaltyprogram_description", "TEXT", false, 0));
                _columnsOrders.put("_loyaltyprogram_status", new TableInfo.Column("_loyaltyprogram_status", "TEXT", false, 0));
                // The `_member_get_member_` block has the same fifteen suffixes and types as the
                // `_mgm_` blocks of store and cart.
                _columnsOrders.put("_member_get_member_uid", new TableInfo.Column("_member_get_member_uid", "INTEGER", false, 0));
                _columnsOrders.put("_member_get_member_id", new TableInfo.Column("_member_get_member_id", "INTEGER", false, 0));
                _columnsOrders.put("_member_get_member_code", new TableInfo.Column("_member_get_member_code", "TEXT", false, 0));
                _columnsOrders.put("_member_get_member_description", new TableInfo.Column("_member_get_member_description", "TEXT", false, 0));
                _columnsOrders.put("_member_get_member_value", new TableInfo.Column("_member_get_member_value", "REAL", false, 0));
                _columnsOrders.put("_member_get_member_value_text", new TableInfo.Column("_member_get_member_value_text", "TEXT", false, 0));
                _columnsOrders.put("_member_get_member_is_fixed", new TableInfo.Column("_member_get_member_is_fixed", "INTEGER", false, 0));
                _columnsOrders.put("_member_get_member_is_percent", new TableInfo.Column("_member_get_member_is_percent", "INTEGER", false, 0));
                _columnsOrders.put("_member_get_member_is_shipping", new TableInfo.Column("_member_get_member_is_shipping", "INTEGER", false, 0));
                _columnsOrders.put("_member_get_member_is_custom", new TableInfo.Column("_member_get_member_is_custom", "INTEGER", false, 0));
                _columnsOrders.put("_member_get_member_type", new TableInfo.Column("_member_get_member_type", "TEXT", false, 0));
                _columnsOrders.put("_member_get_member_min_order", new TableInfo.Column("_member_get_member_min_order", "REAL", false, 0));
                _columnsOrders.put("_member_get_member_apply_to", new TableInfo.Column("_member_get_member_apply_to", "TEXT", false, 0));
                _columnsOrders.put("_member_get_member_apply_to_json", new TableInfo.Column("_member_get_member_apply_to_json", "TEXT", false, 0));
                _columnsOrders.put("_member_get_member_applied", new TableInfo.Column("_member_get_member_applied", "INTEGER", false, 0));
                // The `_voucher_` block, the same shape as cart's.
                _columnsOrders.put("_voucher_uid", new TableInfo.Column("_voucher_uid", "INTEGER", false, 0));
                _columnsOrders.put("_voucher_id", new TableInfo.Column("_voucher_id", "INTEGER", false, 0));
                _columnsOrders.put("_voucher_code", new TableInfo.Column("_voucher_code", "TEXT", false, 0));
                _columnsOrders.put("_voucher_description", new TableInfo.Column("_voucher_description", "TEXT", false, 0));
                _columnsOrders.put("_voucher_value", new TableInfo.Column("_voucher_value", "REAL", false, 0));
                _columnsOrders.put("_voucher_value_text", new TableInfo.Column("_voucher_value_text", "TEXT", false, 0));
                _columnsOrders.put("_voucher_is_fixed", new TableInfo.Column("_voucher_is_fixed", "INTEGER", false, 0));
                _columnsOrders.put("_voucher_is_percent", new TableInfo.Column("_voucher_is_percent", "INTEGER", false, 0));
                _columnsOrders.put("_voucher_is_shipping", new TableInfo.Column("_voucher_is_shipping", "INTEGER", false, 0));
                _columnsOrders.put("_voucher_is_custom", new TableInfo.Column("_voucher_is_custom", "INTEGER", false, 0));
                _columnsOrders.put("_voucher_type", new TableInfo.Column("_voucher_type", "TEXT", false, 0));
                _columnsOrders.put("_voucher_min_order", new TableInfo.Column("_voucher_min_order", "REAL", false, 0));
                _columnsOrders.put("_voucher_apply_to", new TableInfo.Column("_voucher_apply_to", "TEXT", false, 0));
                _columnsOrders.put("_voucher_apply_to_json", new TableInfo.Column("_voucher_apply_to_json", "TEXT", false, 0));
                _columnsOrders.put("_voucher_applied", new TableInfo.Column("_voucher_applied", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
                final TableInfo _existingOrders = TableInfo.read(_db, "orders");
                if (! _infoOrders.equals(_existingOrders)) {
                    throw new IllegalStateException("Migration didn't properly handle orders(com.ellenia.direto.model.entity.Order).\n"
                            + " Expected:\n" + _infoOrders + "\n"
                            + " Found:\n" + _existingOrders);
                }
                // user_message has three columns, and read is the single NOT NULL one.
                final HashMap<String, TableInfo.Column> _columnsUserMessage = new HashMap<String, TableInfo.Column>(3);
                _columnsUserMessage.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsUserMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0));
                _columnsUserMessage.put("read", new TableInfo.Column("read", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserMessage = new TableInfo("user_message", _columnsUserMessage, _foreignKeysUserMessage, _indicesUserMessage);
                final TableInfo _existingUserMessage = TableInfo.read(_db, "user_message");
                if (! _infoUserMessage.equals(_existingUserMessage)) {
                    // This entity lives in com.ellenia.direto.model, not model.entity like the
                    // others; the message names that class.
                    throw new IllegalStateException("Migration didn't properly handle user_message(com.ellenia.direto.model.UserMessage).\n"
                            + " Expected:\n" + _infoUserMessage + "\n"
                            + " Found:\n" + _existingUserMessage);
                }
                // pizzasetting has five columns; number_of_slices and maximum_flavors are expected
                // NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsPizzasetting = new HashMap<String, TableInfo.Column>(5);
                _columnsPizzasetting.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsPizzasetting.put("number_of_slices", new TableInfo.Column("number_of_slices", "INTEGER", true, 0));
                _columnsPizzasetting.put("maximum_flavors", new TableInfo.Column("maximum_flavors", "INTEGER", true, 0));
                _columnsPizzasetting.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsPizzasetting.put("price_calculation_type", new TableInfo.Column("price_calculation_type", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPizzasetting = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPizzasetting = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPizzasetting = new TableInfo("pizzasetting", _columnsPizzasetting, _foreignKeysPizzasetting, _indicesPizzasetting);
                final TableInfo _existingPizzasetting = TableInfo.read(_db, "pizzasetting");
                // The last check. Getting past it without a throw means every table matched, and
                // RoomOpenHelper can finish the upgrade.
                if (! _infoPizzasetting.equals(_existingPizzasetting)) {
                    throw new IllegalStateException("Migration didn't properly handle pizzasetting(com.ellenia.direto.model.entity.PizzaSetting).\n"
                            + " Expected:\n" + _infoPizzasetting + "\n"
                            + " Found:\n" + _existingPizzasetting);
                }
            }
        }, "b033baea611ac354c01ecd1e6dbf74b4", "6f88aed40ecc17aaaf882358ec4a72bf");
        // The open helper is built from the context and the database name in the configuration,
        // with the Room callback above handling create, open and validation.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory in the configuration decides which SQLite helper wraps the file; this class
        // only supplies the configuration.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        // The helper is returned unopened; the file is opened the first time a readable or
        // writable database is requested from it.
        return _helper;
    }

    /**
     * Lists the eighteen tables whose changes the tracker can report, leaving room_master_table
     * out. A table added to createAllTables but not to this list would not notify observers when
     * it changes.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "address","brand","brand_setting","custom_page","delivery_fee","store","store_settings","user","invoice","cart","item","property","option","user_loyalty","text","orders","user_message","pizzasetting");
    }

    /**
     * Deletes every row from the eighteen tables but keeps the schema and room_master_table, then
     * reclaims file space.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        // Getting the writable database here can trigger onCreate or onOpen above if this is the
        // first access to the file.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is begun through the database object rather than the raw handle, so
            // Room's transaction handling, including the invalidation tracker, takes part.
            super.beginTransaction();
            // All eighteen deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is never reached and endTransaction rolls every table back.
            _db.execSQL("DELETE FROM `address`");
            _db.execSQL("DELETE FROM `brand`");
            _db.execSQL("DELETE FROM `brand_setting`");
            _db.execSQL("DELETE FROM `custom_page`");
            _db.execSQL("DELETE FROM `delivery_fee`");
            _db.execSQL("DELETE FROM `store`");
            _db.execSQL("DELETE FROM `store_settings`");
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `invoice`");
            _db.execSQL("DELETE FROM `cart`");
            _db.execSQL("DELETE FROM `item`");
            _db.execSQL("DELETE FROM `property`");
            _db.execSQL("DELETE FROM `option`");
            _db.execSQL("DELETE FROM `user_loyalty`");
            _db.execSQL("DELETE FROM `text`");
            _db.execSQL("DELETE FROM `orders`");
            _db.execSQL("DELETE FROM `user_message`");
            _db.execSQL("DELETE FROM `pizzasetting`");
            // Success is marked only after the last delete, so a partly cleared set of tables is
            // not committed.
            super.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, and commits or rolls back depending on whether the
            // success mark was reached.
            super.endTransaction();
            // A full WAL checkpoint copies logged pages into the main file; the returned cursor is
            // closed at once because its rows are not needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller wrapped
            // this call in an outer transaction that is still open after endTransaction.
            if (!_db.inTransaction()) {
                // Rebuilds the file so the space freed by the deletes is given back to the file
                // system.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Returns one StoreDao_Impl per database object, built on first use with double-checked
     * locking.
     */
    @Override
    public final StoreDao storeDao() {
        // Fast path: once the volatile field is set, no lock is taken.
        if (_storeDao != null) {
            return _storeDao;
        } else {
            // The lock is this database object, the same monitor every DAO getter here uses, so
            // first-time creation of different DAOs happens one at a time.
            synchronized(this) {
                // Checked again under the lock because another thread may have built the DAO
                // between the unlocked check and entry to this block; without the second check two
                // instances could be created.
                if(_storeDao == null) {
                    // Runs at most once per database object; every later call returns this same
                    // instance.
                    _storeDao = new StoreDao_Impl(this);
                }
                // Returned inside the block, so the caller gets the value this thread saw while
                // holding the lock.
                return _storeDao;
            }
        }
    }

    /**
     * AddressDao accessor with the same lazy, locked, build-once scheme as storeDao; the returned
     * object is never null.
     */
    @Override
    public final AddressDao addressDao() {
        // A non-null value here was written under the lock, and the volatile read guarantees its
        // construction is visible to this thread.
        if (_addressDao != null) {
            return _addressDao;
        } else {
            synchronized(this) {
                // The second check under the lock stops a duplicate AddressDao_Impl when two
                // threads race on the first call.
                if(_addressDao == null) {
                    _addressDao = new AddressDao_Impl(this);
                }
                return _addressDao;
            }
        }
    }

    /**
     * UserDao accessor. A thread that finds the field null waits for the lock if another getter is
     * still building its DAO, because all the getters share one monitor.
     */
    @Override
    public final UserDao userDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                // The null test is repeated here for the same race as in storeDao.
                if(_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }

    /**
     * InvoiceDao accessor, built at most once per database object.
     */
    @Override
    public final InvoiceDao invoiceDao() {
        if (_invoiceDao != null) {
            return _invoiceDao;
        } else {
            synchronized(this) {
                // Only the first thread to get the lock constructs InvoiceDao_Impl; later threads
                // find it already set.
                if(_invoiceDao == null) {
                    _invoiceDao = new InvoiceDao_Impl(this);
                }
                return _invoiceDao;
            }
        }
    }

    /**
     * CartDao accessor. Repeated calls return the same object, so every caller shares one
     * CartDao_Impl.
     */
    @Override
    public final CartDao cartDao() {
        if (_cartDao != null) {
            return _cartDao;
        } else {
            synchronized(this) {
                // The second null check under the lock keeps the cart DAO to a single instance.
                if(_cartDao == null) {
                    _cartDao = new CartDao_Impl(this);
                }
                return _cartDao;
            }
        }
    }

    /**
     * ItemDao accessor, following the same double-checked pattern.
     */
    @Override
    public final ItemDao itemDao() {
        if (_itemDao != null) {
            return _itemDao;
        } else {
            synchronized(this) {
                if(_itemDao == null) {
                    _itemDao = new ItemDao_Impl(this);
                }
                return _itemDao;
            }
        }
    }

    /**
     * PropertyDao accessor. Construction happens on whichever thread calls it first, so that first
     * call pays for building PropertyDao_Impl.
     */
    @Override
    public final PropertyDao propertyDao() {
        if (_propertyDao != null) {
            return _propertyDao;
        } else {
            synchronized(this) {
                if(_propertyDao == null) {
                    _propertyDao = new PropertyDao_Impl(this);
                }
                return _propertyDao;
            }
        }
    }

    /**
     * OptionDao accessor, lazily built and cached like the others.
     */
    @Override
    public final OptionDao optionDao() {
        if (_optionDao != null) {
            return _optionDao;
        } else {
            synchronized(this) {
                if(_optionDao == null) {
                    _optionDao = new OptionDao_Impl(this);
                }
                return _optionDao;
            }
        }
    }

    /**
     * TextDao accessor, lazily built and cached like the others.
     */
    @Override
    public final TextDao textDao() {
        if (_textDao != null) {
            return _textDao;
        } else {
            synchronized(this) {
                if(_textDao == null) {
                    _textDao = new TextDao_Impl(this);
                }
                return _textDao;
            }
        }
    }

    /**
     * OrderDao accessor, lazily built and cached like the others.
     */
    @Override
    public final OrderDao orderDao() {
        if (_orderDao != null) {
            return _orderDao;
        } else {
            synchronized(this) {
                if(_orderDao == null) {
                    _orderDao = new OrderDao_Impl(this);
                }
                return _orderDao;
            }
        }
    }

    /**
     * UserMessageDao accessor, the last of the eleven; like the others it caches its instance in a
     * volatile field after the first call.
     */
    @Override
    public final UserMessageDao userMessageDao() {
        if (_userMessageDao != null) {
            return _userMessageDao;
        } else {
            synchronized(this) {
                // Checked again under the lock for the same race as in storeDao.
                if(_userMessageDao == null) {
                    _userMessageDao = new UserMessageDao_Impl(this);
                }
                return _userMessageDao;
            }
        }
    }
}
