package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.User;

/**
 * Computes the LiveData value by running the user query again each time it is invalidated, holding
 * the same query object for its whole life.
 */
class UserDao_Impl$3 extends ComputableLiveData<User> {
    final UserDao_Impl dao;
    private InvalidationTracker.Observer observer;
    final RoomSQLiteQuery query;

    UserDao_Impl$3(UserDao_Impl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final User compute() {
        // Registered once, so the value is recomputed whenever the user table changes.
        if (this.observer == null) {
            this.observer = new UserDao_Impl$3$1(this, "user");
            this.dao.__db.getInvalidationTracker().addWeakObserver(this.observer);
        }

        // The query is reused across recomputations and is not released here, only in finalize.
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
            // An empty table produces null, which observers receive as the value.
            if (cursor.moveToFirst()) {
                User user = new User();
                user.uid = cursor.getLong(uidIndex);
                Long id;
                // A NULL id stays null instead of becoming 0.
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
        // Releases the query only once this loader is garbage collected, because every
        // recomputation needs it.
        query.release();
    }
}
