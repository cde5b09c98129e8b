package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import com.ellenia.direto.model.UserMessage;

import java.util.List;

public class UserMessageDao_Impl implements UserMessageDao {
  final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserMessage;

  public UserMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserMessage = new EntityInsertionAdapter<UserMessage>(__db) {
      @Override
      public String createQuery() {
        // A message whose id already exists replaces the stored row.
        return "INSERT OR REPLACE INTO `user_message`(`id`,`message`,`read`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMessage value) {
        // A null id is bound as NULL, which leaves SQLite to assign the id.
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
        // The boolean is stored as 1 or 0, and the reader takes any non-zero value as true.
        _tmp = value.read ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
  }

  @Override
  public List<Long> insert(UserMessage... userMessages) {
    // All messages are inserted in one transaction, so if any insert fails, none is kept.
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id to the single placeholder; the query was acquired with 1 argument to match.
    _statement.bindLong(_argIndex, userMessageId);
    return new UserMessageDao_Impl$2(this, _statement).getLiveData();
  }
}
