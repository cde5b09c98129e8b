/*
 * Keeps key/value Text rows per store id and exposes a single-row lookup as LiveData. insert
 * writes all given texts with INSERT OR REPLACE in one transaction. getText binds the query and
 * wraps it in TextLiveData, which on its first compute registers a weak invalidation observer on
 * the "text" table; any later write there calls invalidate, and compute reruns the same query. The
 * bound query belongs to the LiveData for its lifetime and goes back to the pool only in finalize.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Text;

import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class TextDao_Impl implements TextDao {
  // Package-private so TextLiveData can reach it as dao.database for both queries and the
  // invalidation tracker.
  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  public TextDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Text>(database) {
      @Override
      public String createQuery() {
        // A row that clashes on a key or unique constraint is replaced, so writing a Text again
        // with the same uid overwrites it.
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
    database.beginTransaction();
    try {
      // All texts are written in one transaction; with no arguments nothing is inserted and the
      // empty transaction still commits.
      insertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<Text> getText(long storesId, String key) {
    final String _sql = "SELECT * FROM text WHERE stores_id = ? AND `key` = ? LIMIT 1";
    // Two arguments: stores_id fills placeholder 1 and key fills placeholder 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storesId);
    _argIndex = 2;
    // A null key binds NULL, which `key` = NULL never matches, so the LiveData then holds null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The bound query is handed over, not released here; TextLiveData owns it from now on.
    return new TextLiveData(this, _statement).getLiveData();
  }

  private static final class TextLiveData extends ComputableLiveData<Text> {
	
  	/**
  	 * Kept in a field because addWeakObserver holds the observer only weakly; without this
  	 * reference it could be garbage-collected and table changes would stop reaching this LiveData.
  	 */
  	private InvalidationTracker.Observer observer;
      final TextDao_Impl dao;
      final RoomSQLiteQuery query;

      TextLiveData(TextDao_Impl dao, RoomSQLiteQuery query) {
          super();
          this.dao = dao;
          this.query = query;
      }

      @Override
      public final Text compute() {
          // Registered once, so that changes to the "text" table recompute the value.
          if (observer == null) {
              observer = new TextTableObserver(this, "text");
              dao.database.getInvalidationTracker().addWeakObserver(observer);
          }
		
          // The same query object, with the bindings set in getText, is run again on every
          // recompute.
          final Cursor _cursor = dao.database.query(query);
          try {
              final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
              final int _cursorIndexOfStoresId = _cursor.getColumnIndexOrThrow("stores_id");
              final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
              final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
              final Text _result;
              // LIMIT 1 allows at most one row; with none, compute returns null and observers
              // receive null.
              if (_cursor.moveToFirst()) {
                  _result = new Text();
                  final Long _tmpUid;
                  if (_cursor.isNull(_cursorIndexOfUid)) {
                      _tmpUid = null;
                  } else {
                      _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                  }
                  _result.uid = _tmpUid;
                  final Long _tmpStoresId;
                  if (_cursor.isNull(_cursorIndexOfStoresId)) {
                      _tmpStoresId = null;
                  } else {
                      _tmpStoresId = _cursor.getLong(_cursorIndexOfStoresId);
                  }
                  _result.storesId = _tmpStoresId;
                  final String _tmpKey;
                  _tmpKey = _cursor.getString(_cursorIndexOfKey);
                  _result.key = _tmpKey;
                  final String _tmpValue;
                  _tmpValue = _cursor.getString(_cursorIndexOfValue);
                  _result.value = _tmpValue;
              } else {
                  _result = null;
              }
              return _result;
          } finally {
              _cursor.close();
          }
      }

      @Override
      protected void finalize() {
          // The query goes back to Room's pool only when this object is finalized, after it has
          // become unreachable.
          query.release();
      }
  }

  private static final class TextTableObserver extends InvalidationTracker.Observer {
  @Override
  public void onInvalidated(Set<String> tables) {
          // The set of changed tables is ignored; any change to a watched table asks
          // ComputableLiveData to run compute again.
          this.liveData.invalidate();
  }
  /**
   * The table names passed here decide which writes trigger onInvalidated; compute passes only
   * "text".
   */
  TextTableObserver(TextLiveData liveData, String firstTable, String ... rest) {
         super(firstTable, rest);
         this.liveData = liveData;
         }
  final TextLiveData liveData;
  }
}
