/*
 * Room migrations, kept as static constants. The one migration, 6 to 7, drops the appconfig table,
 * creates pizzasetting, and adds columns to item: items_id, the flattened _pizzasetting_ fields
 * and a non-null is_new.
 */
package com.ellenia.direto.base;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

public final class Migrations {

	private Migrations() {
	}

	public static final Migrations instance = new Migrations();

	/**
	 * Registered in DeliveryApplication.createDatabase. Room checks the schema after migrating, so
	 * these tables and columns must match the version 7 entities exactly, or opening the database
	 * fails.
	 */
	public static final Migration PIZZA_SETTINGS_MIGRATION = new Migration(6, 7) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("DROP TABLE IF EXISTS `appconfig`");
			database.execSQL("CREATE TABLE IF NOT EXISTS `pizzasetting` (`id` INTEGER," +
					" `number_of_slices` INTEGER NOT NULL," +
					" `maximum_flavors` INTEGER NOT NULL," +
					" `type` TEXT, `price_calculation_type` TEXT, PRIMARY KEY(`id`))");

			database.execSQL("ALTER TABLE item ADD"
					+ " `items_id` INTEGER");
			database.execSQL("ALTER TABLE item ADD `_pizzasetting_id` INTEGER");
			database.execSQL("ALTER TABLE item ADD `_pizzasetting_number_of_slices` INTEGER");
			database.execSQL("ALTER TABLE item ADD `_pizzasetting_maximum_flavors` INTEGER");
			database.execSQL("ALTER TABLE item ADD `_pizzasetting_type` TEXT");
			database.execSQL("ALTER TABLE item ADD `_pizzasetting_price_calculation_type` TEXT");
			// SQLite requires a non-null default when a NOT NULL column is added to an existing
			// table; existing rows get 0.
			database.execSQL("ALTER TABLE item ADD `is_new` INTEGER NOT NULL DEFAULT 0");

		}
	};
}
