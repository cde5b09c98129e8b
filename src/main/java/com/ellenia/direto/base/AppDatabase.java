/*
 * Declares the Room database: eighteen entity tables at schema version 7, with DatabaseConverters
 * handling the column types Room cannot store directly. Room generates a subclass that implements
 * the abstract accessors, and each accessor hands out one DAO. Eleven DAOs are exposed here, so
 * several entities, such as Brand or DeliveryFee, have no accessor of their own in this class.
 * DeliveryApplication builds the single instance and adds the 6 to 7 migration.
 */
package com.ellenia.direto.base;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;

import com.ellenia.direto.model.dao.AddressDao;
import com.ellenia.direto.model.dao.CartDao;
import com.ellenia.direto.model.dao.InvoiceDao;
import com.ellenia.direto.model.dao.ItemDao;
import com.ellenia.direto.model.dao.OptionDao;
import com.ellenia.direto.model.dao.OrderDao;
import com.ellenia.direto.model.dao.PropertyDao;
import com.ellenia.direto.model.dao.StoreDao;
import com.ellenia.direto.model.dao.TextDao;
import com.ellenia.direto.model.dao.UserDao;
import com.ellenia.direto.model.dao.UserMessageDao;
import com.ellenia.direto.model.UserMessage;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.Brand;
import com.ellenia.direto.model.entity.BrandSetting;
import com.ellenia.direto.model.entity.Cart;
import com.ellenia.direto.model.entity.CustomPage;
import com.ellenia.direto.model.entity.DeliveryFee;
import com.ellenia.direto.model.entity.Invoice;
import com.ellenia.direto.model.entity.Item;
import com.ellenia.direto.model.entity.Option;
import com.ellenia.direto.model.entity.Order;
import com.ellenia.direto.model.entity.PizzaSetting;
import com.ellenia.direto.model.entity.Property;
import com.ellenia.direto.model.entity.Store;
import com.ellenia.direto.model.entity.StoreSettings;
import com.ellenia.direto.model.entity.Text;
import com.ellenia.direto.model.entity.User;
import com.ellenia.direto.model.entity.UserLoyalty;

/**
 * The version must match the newest Migration's end version (7 in Migrations); raising it without
 * adding a matching Migration makes the destructive fallback in createDatabase wipe existing data.
 */
@Database(entities = {Address.class, Brand.class, BrandSetting.class, CustomPage.class, DeliveryFee.class, Store.class,
		StoreSettings.class, User.class, Invoice.class, Cart.class, Item.class, Property.class, Option.class, UserLoyalty.class,
		Text.class, Order.class, UserMessage.class, PizzaSetting.class}, version = 7)
@TypeConverters(DatabaseConverters.class)
public abstract class AppDatabase extends RoomDatabase {

	// Room supplies the bodies of these accessors; callers reach them through
	// DeliveryApplication.getDatabase() rather than building DAOs themselves.
	public abstract StoreDao storeDao();

	public abstract AddressDao addressDao();

	public abstract UserDao userDao();

	public abstract InvoiceDao invoiceDao();

	public abstract CartDao cartDao();

	public abstract ItemDao itemDao();

	public abstract PropertyDao propertyDao();

	public abstract OptionDao optionDao();

	public abstract TextDao textDao();

	public abstract OrderDao orderDao();

	public abstract UserMessageDao userMessageDao();
}
