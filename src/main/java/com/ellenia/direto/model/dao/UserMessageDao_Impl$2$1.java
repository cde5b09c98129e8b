package com.ellenia.direto.model.dao;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

/**
 * Table observer that tells its loader to recompute after any change to user_message.
 */
class UserMessageDao_Impl$2$1 extends InvalidationTracker.Observer {
    final UserMessageDao_Impl$2 loader;

    UserMessageDao_Impl$2$1(UserMessageDao_Impl$2 loader, String table, String... otherTables) {
        super(table, otherTables);
        this.loader = loader;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        loader.invalidate();
    }
}
