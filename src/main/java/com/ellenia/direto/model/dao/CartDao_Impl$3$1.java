/*
 * Forwards each invalidation that Room's InvalidationTracker reports for the given tables to the
 * held CartDao_Impl$3 by calling its invalidate(); the set of changed table names is ignored.
 */
package com.ellenia.direto.model.dao;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

class CartDao_Impl$3$1 extends InvalidationTracker.Observer {

    final CartDao_Impl$3 outer;

    CartDao_Impl$3$1(CartDao_Impl$3 cartDao_Impl$3, String table, String... moreTables) {
        super(table, moreTables);
        this.outer = cartDao_Impl$3;
    }

    @Override
    public final void onInvalidated(final Set<String> set) {
        this.outer.invalidate();
    }
}
