package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import com.ellenia.direto.model.entity.Text;

@SuppressWarnings({"unchecked", "deprecation"})
public class TextDao_Impl implements TextDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  public TextDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Text>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites any row with the same `uid`.
        return "INSERT OR REPLACE INTO `text`(`uid`,`stores_id`,`key`,`value`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Text value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.uid);
        }

        if (value.storesId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.storesId);
        }

        if (value.key == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.key);
        }

        if (value.value == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.value);
        }
      }
    };
  }

  @Override
  public void insert(Text... items) {
    // All texts are written in one transaction, so a failure leaves none stored.
    database.beginTransaction();
    try {
      insertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<Text> getText(long storesId, String key) {
    // `key` is quoted because KEY is an SQL keyword; LIMIT 1 means duplicates for a store and key
    // give just the first row.
    final String _sql = "SELECT * FROM text WHERE stores_id = ? AND `key` = ? LIMIT 1";
    // The 2 is the number of placeholders and must match the question marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storesId);
    _argIndex = 2;
    // A null key binds NULL, and `key = NULL` never matches, so the LiveData then holds null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The query runs lazily on the LiveData's own schedule rather than here.
    return new TextDao_Impl$2(this, _statement).getLiveData();
  }
}
