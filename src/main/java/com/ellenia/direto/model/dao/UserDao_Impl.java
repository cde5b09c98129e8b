/*
 * Implements UserDao for the `user` table of a Room database. Inserts go through a reusable INSERT
 * OR REPLACE adapter inside a transaction. Reads take the first row of the table, either once
 * through loadUser or as LiveData. For the LiveData path, a pooled query is handed to
 * UserLiveData, whose first compute registers a UserTableObserver; each change to the table
 * invalidates the LiveData and runs compute again. Both read paths map the same seven columns into
 * a User, and both return null for an empty table.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.User;

import java.util.Set;

public class UserDao_Impl implements UserDao {
  /**
   * Package-visible so that UserLiveData can run its query and reach the invalidation tracker
   * through the DAO it holds.
   */
  final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert, so the statement text is prepared
   * once and only the bindings change per call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The seven placeholders are filled by bind in the same order as the column list: uid is 1, id
    // is 2, and so on through telephone at 7.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user`(`uid`,`id`,`email`,`document`,`first_name`,`last_name`,`telephone`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // uid is a primitive long and is always bound. Every other field binds SQL NULL when it is
        // null, because the bindString and bindLong calls cannot take a null.
        stmt.bindLong(1, value.uid);
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.id);
        }
        if (value.email == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.email);
        }
        if (value.document == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.document);
        }
        if (value.firstName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.firstName);
        }
        if (value.lastName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lastName);
        }
        if (value.telephone == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.telephone);
        }
      }
    };
    // Matches rows by uid alone, so only that field of the passed User affects which row is
    // removed.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.uid);
      }
    };
  }

  @Override
  public long insert(User user) {
    // The insert is committed only if setTransactionSuccessful is reached. If insertAndReturnId
    // throws, endTransaction in the finally block rolls it back and the exception propagates.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(User user) {
    int total = 0;
    __db.beginTransaction();
    try {
      total += __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
      return total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<User> getUser() {
    final String _sql = "SELECT * FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The pooled query is not released here, because UserLiveData runs it again on every recompute
    // and releases it only in its finalize.
    return new UserLiveData(this, _statement).getLiveData();
  }

  /**
   * Runs the same query synchronously on the caller's thread and releases the statement before
   * returning, so it suits one-off reads off the main thread.
   */
  @Override
  public User loadUser() {
    final String _sql = "SELECT * FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up once, before any row is read. getColumnIndexOrThrow fails
      // fast with IllegalArgumentException if the table lacks a column.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfDocument = _cursor.getColumnIndexOrThrow("document");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfTelephone = _cursor.getColumnIndexOrThrow("telephone");
      final User _result;
      // Only the first row is mapped and any further rows are ignored. With no WHERE or ORDER BY,
      // which row comes first is up to SQLite. An empty table yields null.
      if(_cursor.moveToFirst()) {
        _result = new User();
        _result.uid = _cursor.getLong(_cursorIndexOfUid);
        final Long _tmpId;
        // id is a nullable Long, so SQL NULL is checked explicitly; reading it with getLong alone
        // would turn NULL into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.id = _tmpId;
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        _result.document = _cursor.getString(_cursorIndexOfDocument);
        _result.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.lastName = _cursor.getString(_cursorIndexOfLastName);
        _result.telephone = _cursor.getString(_cursorIndexOfTelephone);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws. After release
      // the statement goes back to the pool and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A LiveData whose value is produced by compute on a background executor, and produced again
   * each time invalidate is called.
   */
  private static final class UserLiveData extends ComputableLiveData<User> {
      final UserDao_Impl dao;
      /**
       * Kept in a field because addWeakObserver holds the observer only weakly. Without this
       * strong reference the observer could be garbage collected and the LiveData would stop
       * updating.
       */
      private InvalidationTracker.Observer observer;
      final RoomSQLiteQuery query;

      UserLiveData(UserDao_Impl dao, RoomSQLiteQuery query) {
          super();
          this.dao = dao;
          this.query = query;
      }

      @Override
      public final User compute() {
          // Registered once, so the value is recomputed whenever the user table changes.
          if (this.observer == null) {
              this.observer = new UserTableObserver(this, "user");
              this.dao.__db.getInvalidationTracker().addWeakObserver(this.observer);
          }

          // The query object is shared by every recompute, and only the cursor is closed
          // afterwards.
          Cursor cursor = this.dao.__db.query(this.query);

          User result;
          try {
              int uidIndex = cursor.getColumnIndexOrThrow("uid");
              int idIndex = cursor.getColumnIndexOrThrow("id");
              int emailIndex = cursor.getColumnIndexOrThrow("email");
              int documentIndex = cursor.getColumnIndexOrThrow("document");
              int firstNameIndex = cursor.getColumnIndexOrThrow("first_name");
              int lastNameIndex = cursor.getColumnIndexOrThrow("last_name");
              int telephoneIndex = cursor.getColumnIndexOrThrow("telephone");
              if (cursor.moveToFirst()) {
                  User user = new User();
                  user.uid = cursor.getLong(uidIndex);
                  Long id;
                  if (cursor.isNull(idIndex)) {
                      id = null;
                  } else {
                      id = cursor.getLong(idIndex);
                  }

                  user.id = id;
                  user.email = cursor.getString(emailIndex);
                  user.document = cursor.getString(documentIndex);
                  user.firstName = cursor.getString(firstNameIndex);
                  user.lastName = cursor.getString(lastNameIndex);
                  user.telephone = cursor.getString(telephoneIndex);
                  result = user;
              } else {
                  result = null;
              }
          } finally {
              cursor.close();
          }

          return result;
      }

      @Override
      protected void finalize() {
          // Returns the pooled query to Room's pool once this LiveData is garbage collected, since
          // every compute needs the query until then.
          query.release();
      }
  }

  /**
   * Bridges table-change notifications from the invalidation tracker to the LiveData that owns
   * this observer.
   */
  private static final class UserTableObserver extends InvalidationTracker.Observer {
      final UserLiveData loader;

      UserTableObserver(UserLiveData loader, String table, String... otherTables) {
          super(table, otherTables);
          this.loader = loader;
      }

      @Override
      public void onInvalidated(Set<String> tables) {
          // The set of changed tables is not inspected, because the only table this observer
          // watches is the one that triggers the recompute.
          loader.invalidate();
      }
  }
}
