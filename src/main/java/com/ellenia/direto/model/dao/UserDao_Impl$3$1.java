package com.ellenia.direto.model.dao;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

/**
 * Table observer that asks its loader to recompute whenever the watched tables change, whatever
 * the set of changed tables.
 */
class UserDao_Impl$3$1 extends InvalidationTracker.Observer {
    final UserDao_Impl$3 loader;

    UserDao_Impl$3$1(UserDao_Impl$3 loader, String table, String... otherTables) {
        super(table, otherTables);
        this.loader = loader;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        loader.invalidate();
    }
}
