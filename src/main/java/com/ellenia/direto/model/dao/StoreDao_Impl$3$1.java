/*
 * Invalidation-tracker observer that passes each change notification for its watched tables to the
 * enclosing StoreDao_Impl$3 by calling its invalidate method, ignoring which tables are in the
 * set.
 */
package com.ellenia.direto.model.dao;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

class StoreDao_Impl$3$1 extends InvalidationTracker.Observer {

    final StoreDao_Impl$3 outer;

    StoreDao_Impl$3$1(StoreDao_Impl$3 storeDaoImpl$3, String table, String... moreTables) {
        super(table, moreTables);
        this.outer = storeDaoImpl$3;
    }

    @Override
    public final void onInvalidated(final Set<String> set) {
        this.outer.invalidate();
    }
}
