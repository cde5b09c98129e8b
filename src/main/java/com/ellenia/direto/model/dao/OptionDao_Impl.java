/*
 * Maps Option objects to rows of the Room table `option` and back. Two adapters built once in the
 * constructor hold the SQL: one writes all twelve columns with INSERT OR REPLACE, the other
 * deletes by uid. Each write method opens a transaction, marks it successful only after the
 * adapter call returns, and ends it in finally, so a thrown exception rolls the write back. getAll
 * reads the whole table through a pooled query and copies every cursor row into a new Option.
 */
package com.ellenia.direto.model.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Option;

import java.util.ArrayList;
import java.util.List;

public class OptionDao_Impl implements OptionDao {
  /**
   * Shared by both adapters and every method; all transactions and queries go through it.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  public OptionDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Option>(database) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes used below, from uid at 1 to view_order at 12,
        // so a column moved here must move in bind too. INSERT OR REPLACE removes any existing row
        // that clashes on a key or unique constraint and writes the new one, so inserting an
        // Option again with the same uid overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `option`(`uid`,`id`,`name`,`price`,`amount`,`max_choices`,`min_choices`,`description`,`status`,`properties_id`,`order_id`,`view_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Option value) {
        // Every boxed field is checked for null first: passing a null Long, Double or Integer
        // straight to bindLong or bindDouble would unbox it and throw NullPointerException, so
        // NULL is bound instead.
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

        if (value.price == null) {
          stmt.bindNull(4);
        } else {
          // price is written as a REAL through bindDouble and read back with getDouble, so it is
          // held as a binary double, not an exact decimal.
          stmt.bindDouble(4, value.price);
        }

        if (value.amount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.amount);
        }

        if (value.maxChoices == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.maxChoices);
        }

        if (value.minChoices == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.minChoices);
        }

        if (value.description == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.description);
        }

        if (value.status == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.status);
        }

        if (value.propertiesId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.propertiesId);
        }

        if (value.orderId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.orderId);
        }

        if (value.viewOrder == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.viewOrder);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Option>(database) {
      @Override
      public String createQuery() {
        // Only uid identifies the row to delete; every other field of the Option is ignored.
        return "DELETE FROM `option` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Option value) {
        // A null uid binds NULL, and `uid` = NULL is never true in SQL, so deleting an Option that
        // has no uid removes nothing.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.uid);
        }
      }
    };
  }

  @Override
  public long insert(Option item) {
    database.beginTransaction();
    try {
      // insertAndReturnId returns the rowid reported by the insert statement for this row.
      long _result = insertionAdapter.insertAndReturnId(item);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<Option> items) {
    database.beginTransaction();
    try {
      // One id comes back per element, in the order of items; an empty list gives an empty result
      // and the empty transaction still commits.
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(items);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(Option item) {
    database.beginTransaction();
    try {
      // The deleted-row count that handle returns is dropped, so deleting a row that does not
      // exist passes silently.
      deletionAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<Option> items) {
    database.beginTransaction();
    try {
      // All items are deleted inside the single transaction opened above, so an exception partway
      // leaves none of them deleted.
      deletionAdapter.handleMultiple(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void replace(List<Option> old, List<Option> items) {
    database.beginTransaction();
    try {
      // Whatever the delegated replace writes runs inside this transaction, so it commits as a
      // unit or not at all.
      OptionDao.DefaultImpls.replace(this, old, items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Option> getAll() {
    final String _sql = "SELECT * FROM `option`";
    // Taken from Room's shared query pool with no bind arguments; the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Indexes are found by name once, before the loop, rather than per row;
      // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks one of these
      // columns.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfMaxChoices = _cursor.getColumnIndexOrThrow("max_choices");
      final int _cursorIndexOfMinChoices = _cursor.getColumnIndexOrThrow("min_choices");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfPropertiesId = _cursor.getColumnIndexOrThrow("properties_id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfViewOrderId = _cursor.getColumnIndexOrThrow("view_order");
      // Sized to the row count so the list does not grow while it fills.
      final List<Option> _result = new ArrayList<Option>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Option _item;
        _item = new Option((byte) 0);
        final Long _tmpUid;
        // getLong returns 0 for a NULL column, so isNull is checked first to keep a missing uid as
        // null rather than 0; each numeric column below repeats this.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        }
        _item.uid = _tmpUid;
        final String _tmpId;
        // getString already returns null for a NULL column, so text columns need no isNull check.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _item.price = _tmpPrice;
        final Integer _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          // amount is read with getInt, which narrows the stored integer to a Java int.
          _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        }
        _item.amount = _tmpAmount;
        final Integer _tmpMaxChoices;
        if (_cursor.isNull(_cursorIndexOfMaxChoices)) {
          _tmpMaxChoices = null;
        } else {
          _tmpMaxChoices = _cursor.getInt(_cursorIndexOfMaxChoices);
        }
        _item.maxChoices = _tmpMaxChoices;
        final Integer _tmpMinChoices;
        if (_cursor.isNull(_cursorIndexOfMinChoices)) {
          _tmpMinChoices = null;
        } else {
          _tmpMinChoices = _cursor.getInt(_cursorIndexOfMinChoices);
        }
        _item.minChoices = _tmpMinChoices;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.description = _tmpDescription;
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final Long _tmpPropertiesId;
        if (_cursor.isNull(_cursorIndexOfPropertiesId)) {
          _tmpPropertiesId = null;
        } else {
          _tmpPropertiesId = _cursor.getLong(_cursorIndexOfPropertiesId);
        }
        _item.propertiesId = _tmpPropertiesId;
        final Long _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        }
        _item.orderId = _tmpOrderId;
        final Long _tmpViewOrderId;
        if (_cursor.isNull(_cursorIndexOfViewOrderId)) {
          _tmpViewOrderId = null;
        } else {
          _tmpViewOrderId = _cursor.getLong(_cursorIndexOfViewOrderId);
        }
        _item.viewOrder = _tmpViewOrderId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws: the cursor is closed and the query returned to the pool,
      // and neither may be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }
}
