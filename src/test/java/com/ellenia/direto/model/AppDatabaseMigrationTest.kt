/*
 * Builds a database file with the schema and rows of the version before PIZZA_SETTINGS_MIGRATION,
 * then opens it through Room with the app's builder and reads it back through the DAOs. oldSchema
 * derives that older schema from the current one: it dumps the DDL of a fresh Room database and
 * strips out what the migration adds. Every DAO call runs inside background. The test ends by
 * writing rows that use the migrated columns, to show they take data.
 */
package com.ellenia.direto.model

import android.app.Application
import android.arch.persistence.room.Room
import android.database.sqlite.SQLiteDatabase
import com.ellenia.direto.base.AppDatabase
import com.ellenia.direto.base.Migrations
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.DeliveryFee
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.PizzaSetting
import com.ellenia.direto.model.entity.UserAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseMigrationTest {

    private val app = RuntimeEnvironment.getApplication()

    // The database as DeliveryApplication.createDatabase builds it.
    private fun appDatabase(name: String): AppDatabase = Room.databaseBuilder(app, AppDatabase::class.java, name)
        .addMigrations(Migrations.PIZZA_SETTINGS_MIGRATION)
        .fallbackToDestructiveMigration()
        .build()

    // Room refuses queries on the main thread.
    private fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    /**
     * The schema before PIZZA_SETTINGS_MIGRATION: the tables AppDatabase_Impl creates, without the
     * pizzasetting table and the item columns the migration adds, and with the appconfig table it drops.
     */
    private fun oldSchema(): List<String> {
        // The name "schema" keeps this throwaway database apart from the "main" file that the test
        // migrates.
        val current = appDatabase("schema")
        val sql = background {
            val db = current.openHelper.readableDatabase
            // ORDER BY type DESC puts "table" rows before "index" rows, so when the list is
            // replayed each CREATE INDEX runs after its table exists.
            db.query("SELECT sql FROM sqlite_master WHERE sql IS NOT NULL AND name NOT LIKE 'sqlite_%' " +
                "AND name NOT IN ('room_master_table', 'android_metadata', 'pizzasetting') ORDER BY type DESC").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }
        current.close()
        // The regex removes each item column named items_id, is_new or starting with
        // _pizzasetting_, together with its type words, up to the next comma. For example, ",
        // `is_new` INTEGER NOT NULL" disappears from the statement. The appconfig table is added
        // because the migration drops it.
        return sql.map { if (it.startsWith("CREATE TABLE `item`")) it.replace(Regex(", `(items_id|is_new|_pizzasetting_\\w+)` [A-Z ]+(?=,)"), "") else it } +
            "CREATE TABLE `appconfig` (`id` INTEGER, `key` TEXT, `value` TEXT, PRIMARY KEY(`id`))"
    }

    @Test
    fun migratesFromTheVersionBeforePizzaSettingsAndReadsBackThroughTheDaos() {
        // "main" must match the name appDatabase opens below, so that Room finds this prebuilt
        // file.
        val file = app.getDatabasePath("main")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            oldSchema().forEach { db.execSQL(it) }
            // The embedded address and settings are written as prefixed columns, and the store id
            // 7 is repeated in _address__selected_at_store.
            db.execSQL("INSERT INTO store (id, name, encoded_name, lat, lng, cover_photo, logo_photo, formatted_minimum_order, " +
                "timestamp, _address_street, _address_number, _address__selected_at_store, _settings_currency, " +
                "_settings_primary_color, _settings_secondary_color, _settings_font_color, _settings_background_color, " +
                "_settings_apply_minimum_order_to_takeout) VALUES (?, ?, ?, ?, ?, '', '', ?, ?, ?, ?, ?, 'BRL', ?, '#FFFFFF', '#000000', '#FFFFFF', 1)",
                arrayOf(7, "Filé da Praça", "file-da-praca", -23.55, -46.63, "R$ 20,00", 1000, "Rua das Acácias", "120", 7, "#B22222"))
            db.execSQL("INSERT INTO cart (id, subtotal_price, notes, _voucher_code, _voucher_value, _voucher_is_percent, _voucher_apply_to_json) " +
                "VALUES (7, 54.9, 'Sem cebola', 'BEMVINDO10', 10.0, 1, '[{\"id\":31,\"name\":\"Filé acebolado\"}]')")
            // The row leaves out the migrated columns, so isNew false and pizzaSetting null below
            // are the values the migration leaves on existing rows.
            db.execSQL("INSERT INTO item (uid, id, name, formatted_price, numeric_price, amount, cart_id, timestamp) " +
                "VALUES (1, 31, 'Filé acebolado', 'R$ 54,90', 54.9, 1, 7, 1000)")
            db.execSQL("INSERT INTO user (uid, id, email, first_name, last_name) VALUES (1, 501, 'ana.souza@exemplo.com.br', 'Ana', 'Souza')")
            // Room compares this version with AppDatabase's version to pick a migration. If it
            // found no path, fallbackToDestructiveMigration would recreate empty tables, and the
            // reads below would find nothing.
            db.version = 6
        }

        val database = appDatabase("main")
        background {
            val store = database.storeDao().loadStoreById(7)
            assertEquals("Filé da Praça", store.name)
            assertEquals("#B22222", store.settings.primaryColor)
            assertEquals("Rua das Acácias", store.address!!.street)

            val cart = database.cartDao().findWithItemsById(7)
            assertEquals("Sem cebola", cart.cart!!.notes)
            // The voucher JSON holds one entry with id 31, so this checks that the migrated text
            // is read back as a parsed list.
            assertEquals(31L, cart.cart!!.voucher!!.applyToJson!!.single().id)
            val item = cart.items!!.single().item!!
            assertEquals("Filé acebolado", item.name)
            assertFalse(item.isNew)
            assertNull(item.pizzaSetting)

            assertEquals("ana.souza@exemplo.com.br", database.userDao().loadUser().email)

            // The columns the migration added take new rows.
            database.itemDao().insert(Item(uid = 2, id = 40, name = "Pizza de calabresa", formattedPrice = "R$ 49,90",
                numericPrice = 49.9, amount = 1, cartId = 7, isNew = true, timestamp = 2000,
                pizzaSetting = PizzaSetting(3, 8, 2, "PIZZA", "HIGHEST")))
            // single fails if the new item was not stored or was stored twice.
            val pizza = database.cartDao().findWithItemsById(7).items!!.map { it.item!! }.single { it.uid == 2L }
            assertEquals(8, pizza.pizzaSetting!!.numberOfSlices)
            assertEquals(true, pizza.isNew)

            database.addressDao().insert(Address(street = "Avenida dos Ipês", number = "45", selectedAtStore = 7,
                userAddress = UserAddress(id = 9, description = "Casa"),
                deliveryFee = DeliveryFee(id = 3, price = 6.5, priceType = "FIXED", type = "POLYGON")))
            // The address is looked up by 7, the same value given as selectedAtStore.
            val address = database.addressDao().findById(7)
            assertEquals("Avenida dos Ipês", address.street)
            assertEquals("Casa", address.userAddress!!.description)
            assertEquals(6.5, address.deliveryFee!!.price!!, 0.0)

            val cartWithAddress = database.cartDao().findById(7).apply { this.address = address }
            // Inserting cart 7 again is expected to replace the row, so the read that follows
            // shows whether the embedded address survives a round trip.
            database.cartDao().insert(cartWithAddress)
            assertEquals("Avenida dos Ipês", database.cartDao().findById(7).address!!.street)
        }
        database.close()
    }
}
