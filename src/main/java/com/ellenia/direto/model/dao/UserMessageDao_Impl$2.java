package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.UserMessage;

/**
 * Loader for a single message that is recomputed after table changes. It runs the bound query each
 * time and releases it only when it is finalized.
 */
class UserMessageDao_Impl$2 extends ComputableLiveData<UserMessage> {
    final UserMessageDao_Impl dao;
    private InvalidationTracker.Observer observer;
    final RoomSQLiteQuery query;

    UserMessageDao_Impl$2(UserMessageDao_Impl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final UserMessage compute() {
        // Registered once, so the value is recomputed whenever the user_message table changes.
        if (this.observer == null) {
            this.observer = new UserMessageDao_Impl$2$1(this, "user_message");
            this.dao.__db.getInvalidationTracker().addWeakObserver(this.observer);
        }

        Cursor cursor = this.dao.__db.query(this.query);

        UserMessage result;
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int messageIndex = cursor.getColumnIndexOrThrow("message");
            int readIndex = cursor.getColumnIndexOrThrow("read");
            // A missing id yields null instead of throwing an exception.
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
        query.release();
    }
}
