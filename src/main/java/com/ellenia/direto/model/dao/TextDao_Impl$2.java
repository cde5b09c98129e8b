package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Text;

/**
 * LiveData that reruns the text query on demand and again whenever the `text` table changes.
 */
class TextDao_Impl$2 extends ComputableLiveData<Text> {
	
	private InvalidationTracker.Observer observer;
    final TextDao_Impl dao;
    final RoomSQLiteQuery query;

    TextDao_Impl$2(TextDao_Impl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Text compute() {
        // Registered once, so that changes to the "text" table recompute the value.
        if (observer == null) {
            // Registration happens on the first compute, not in the constructor, so nothing is
            // observed until the value is first needed.
            observer = new TextDao_Impl$2$1(this, "text");
            dao.database.getInvalidationTracker().addWeakObserver(observer);
        }
		
        // The same RoomSQLiteQuery is reused on every recompute, so it is released only in
        // finalize, not here.
        final Cursor _cursor = dao.database.query(query);
        try {
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfStoresId = _cursor.getColumnIndexOrThrow("stores_id");
            final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
            final Text _result;
            // No matching row gives a null value rather than an exception.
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
            // Only the cursor is closed here; the query must stay usable for the next recompute.
            _cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // The pooled query goes back to the pool once this LiveData is garbage collected.
        query.release();
    }
}
