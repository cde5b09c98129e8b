/*
 * Implements UserMessageDao for the `user_message` table of a Room database. insert writes any
 * number of messages in one transaction through a reusable INSERT OR REPLACE adapter and returns
 * one row id per message. getMessageLiveData binds the id into a pooled query and wraps it in
 * UserMessageLiveData. On its first compute, that LiveData registers a UserMessageTableObserver,
 * so each change to the table reruns the query. Each result maps id, message and the integer read
 * flag into a UserMessage, or is null when no row has that id.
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

import com.ellenia.direto.model.UserMessage;

import java.util.List;
import java.util.Set;

public class UserMessageDao_Impl implements UserMessageDao {
  final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserMessage;

  public UserMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserMessage = new EntityInsertionAdapter<UserMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_message`(`id`,`message`,`read`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMessage value) {
        // A null id is bound as SQL NULL, leaving the value to the column's own rules.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.message == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.message);
        }
        final int _tmp;
        // SQLite has no boolean type, so read is stored as 1 or 0; compute turns any non-zero
        // value back into true.
        _tmp = value.read ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
  }

  @Override
  public List<Long> insert(UserMessage... userMessages) {
    // All messages are inserted in one transaction, so a failure on any element rolls back the
    // whole batch. The returned list holds the row ids in argument order; an empty argument gives
    // an empty list.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUserMessage.insertAndReturnIdsList(userMessages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<UserMessage> getMessageLiveData(long userMessageId) {
    final String _sql = "SELECT * FROM `user_message` WHERE id = ? LIMIT 1";
    // The 1 is the number of bind arguments, which matches the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userMessageId);
    // The statement is kept by the LiveData for every recompute and released only in its finalize.
    return new UserMessageLiveData(this, _statement).getLiveData();
  }

  private static final class UserMessageLiveData extends ComputableLiveData<UserMessage> {
      final UserMessageDao_Impl dao;
      /**
       * Held strongly here because addWeakObserver keeps only a weak reference; dropping this
       * field could silently stop updates.
       */
      private InvalidationTracker.Observer observer;
      final RoomSQLiteQuery query;

      UserMessageLiveData(UserMessageDao_Impl dao, RoomSQLiteQuery query) {
          super();
          this.dao = dao;
          this.query = query;
      }

      @Override
      public final UserMessage compute() {
          // Registered once, so the value is recomputed whenever the user_message table changes.
          if (this.observer == null) {
              this.observer = new UserMessageTableObserver(this, "user_message");
              this.dao.__db.getInvalidationTracker().addWeakObserver(this.observer);
          }

          Cursor cursor = this.dao.__db.query(this.query);

          UserMessage result;
          try {
              int idIndex = cursor.getColumnIndexOrThrow("id");
              int messageIndex = cursor.getColumnIndexOrThrow("message");
              int readIndex = cursor.getColumnIndexOrThrow("read");
              // LIMIT 1 gives at most one row. When no message has the id, the value becomes null,
              // and it is emitted again whenever the table changes.
              if (cursor.moveToFirst()) {
                  UserMessage userMessage = new UserMessage();

                  Long id;
                  if (cursor.isNull(idIndex)) {
                      id = null;
                  } else {
                      id = cursor.getLong(idIndex);
                  }

                  userMessage.id = id;
                  userMessage.message = cursor.getString(messageIndex);
                  boolean read;
                  // Any non-zero integer counts as read, not just the 1 written by the insert
                  // adapter.
                  if (cursor.getInt(readIndex) != 0) {
                      read = true;
                  } else {
                      read = false;
                  }

                  userMessage.read = read;
                  result = userMessage;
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
          // Returns the pooled query only when this LiveData is garbage collected, since every
          // compute reuses it.
          query.release();
      }
  }

  private static final class UserMessageTableObserver extends InvalidationTracker.Observer {
      final UserMessageLiveData loader;

      UserMessageTableObserver(UserMessageLiveData loader, String table, String... otherTables) {
          super(table, otherTables);
          this.loader = loader;
      }

      @Override
      public void onInvalidated(Set<String> tables) {
          // Any change to user_message triggers a recompute, even one that touches a different id.
          loader.invalidate();
      }
  }
}
