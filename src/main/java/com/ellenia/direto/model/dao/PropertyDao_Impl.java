/*
 * Stores Property objects in the Room table `property`, writing eleven columns and deleting by
 * uid, and reads the whole table back into Property objects. Writes share one shape: begin a
 * transaction, run the adapter, mark success, and end it in finally, so only a write that returns
 * normally is committed. The constructor builds both adapters over the shared RoomDatabase; getAll
 * acquires a pooled query, maps each cursor row by column name, and releases cursor and query in
 * finally.
 */
package com.ellenia.direto.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are raw types, so the generic calls made on them are unchecked; the
 * annotation silences those warnings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class PropertyDao_Impl implements PropertyDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  public PropertyDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Property>(database) {
      @Override
      public String createQuery() {
        // Placeholders are filled by index in this column order, with items_id at 9, view_order at
        // 10 and order_id at 11; changing the order here without changing bind would put values in
        // the wrong columns. A row that collides on a key or unique constraint is replaced, not
        // rejected.
        return "INSERT OR REPLACE INTO `property`(`uid`,`id`,`name`,`price_calculation_type`,`description`,`choice_type`,`combo_max_choices`,`combo_min_choices`,`items_id`,`view_order`,`order_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Property value) {
        // Null fields bind NULL explicitly, since unboxing a null Long inside bindLong would throw
        // NullPointerException.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.uid);
        }

        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }

        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }

        if (value.priceCalculationType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.priceCalculationType);
        }

        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }

        if (value.choiceType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.choiceType);
        }

        // combo_max_choices and combo_min_choices are written with bindString and read back with
        // getString, so Property keeps them as strings, not numbers.
        if (value.comboMaxChoices == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.comboMaxChoices);
        }

        if (value.comboMinChoices == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.comboMinChoices);
        }

        if (value.itemsId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.itemsId);
        }

        if (value.viewOrder == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.viewOrder);
        }

        if (value.orderId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.orderId);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Property>(database) {
      @Override
      public String createQuery() {
        // Matches by uid alone; a Property whose uid is null binds NULL, which equals nothing, so
        // no row is deleted.
        return "DELETE FROM `property` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Property value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.uid);
        }
      }
    };
  }

  @Override
  public long insert(Property item) {
    database.beginTransaction();
    try {
      // Returns the rowid reported by the insert statement for the written row.
      long _result = insertionAdapter.insertAndReturnId(item);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<Property> items) {
    database.beginTransaction();
    try {
      // One id per input, in input order; all inserts share this transaction, so a failure midway
      // undoes the earlier ones.
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(items);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(Property item) {
    database.beginTransaction();
    try {
      // The deleted-row count from handle is not passed back to the caller.
      deletionAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<Property> items) {
    database.beginTransaction();
    try {
      // Every item is deleted within the one transaction opened above.
      deletionAdapter.handleMultiple(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void replace(List<Property> old, List<Property> items) {
    database.beginTransaction();
    try {
      // The delegated replace runs inside this transaction, so its writes commit together or roll
      // back together.
      PropertyDao.DefaultImpls.replace(this, old, items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Property> getAll() {
    final String _sql = "SELECT * FROM property";
    // No bind arguments; the pooled query is returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Each index is resolved once by name; a missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPriceCalculationType = _cursor.getColumnIndexOrThrow("price_calculation_type");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfChoiceType = _cursor.getColumnIndexOrThrow("choice_type");
      final int _cursorIndexOfComboMaxChoices = _cursor.getColumnIndexOrThrow("combo_max_choices");
      final int _cursorIndexOfComboMinChoices = _cursor.getColumnIndexOrThrow("combo_min_choices");
      final int _cursorIndexOfItemsId = _cursor.getColumnIndexOrThrow("items_id");
      final int _cursorIndexOfViewOrderId = _cursor.getColumnIndexOrThrow("view_order");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      // Presized to the row count so no regrowth happens while filling.
      final List<Property> _result = new ArrayList<Property>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Property _item;
        _item = new Property();
        final Long _tmpUid;
        // Numeric columns are tested with isNull because getLong would turn NULL into 0; string
        // columns skip this since getString already yields null.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        }
        _item.uid = _tmpUid;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final String _tmpPriceCalculationType;
        _tmpPriceCalculationType = _cursor.getString(_cursorIndexOfPriceCalculationType);
        _item.priceCalculationType = _tmpPriceCalculationType;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmpDescription;
        final String _tmpChoiceType;
        _tmpChoiceType = _cursor.getString(_cursorIndexOfChoiceType);
        _item.choiceType = _tmpChoiceType;
        final String _tmpComboMaxChoices;
        _tmpComboMaxChoices = _cursor.getString(_cursorIndexOfComboMaxChoices);
        _item.comboMaxChoices = _tmpComboMaxChoices;
        final String _tmpComboMinChoices;
        _tmpComboMinChoices = _cursor.getString(_cursorIndexOfComboMinChoices);
        _item.comboMinChoices = _tmpComboMinChoices;
        final Long _tmpItemsId;
        if (_cursor.isNull(_cursorIndexOfItemsId)) {
          _tmpItemsId = null;
        } else {
          _tmpItemsId = _cursor.getLong(_cursorIndexOfItemsId);
        }
        _item.itemsId = _tmpItemsId;
        final Long _tmpViewOrderId;
        if (_cursor.isNull(_cursorIndexOfViewOrderId)) {
          _tmpViewOrderId = null;
        } else {
          _tmpViewOrderId = _cursor.getLong(_cursorIndexOfViewOrderId);
        }
        _item.viewOrder = _tmpViewOrderId;
        final Long _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        }
        _item.orderId = _tmpOrderId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
