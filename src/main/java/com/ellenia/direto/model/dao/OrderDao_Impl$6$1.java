/*
 * Listens for changes to the tables it was built with and passes each notice on to the object it
 * belongs to.
 */
package com.ellenia.direto.model.dao;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

class OrderDao_Impl$6$1 extends InvalidationTracker.Observer {

    final OrderDao_Impl$6 outer;

    OrderDao_Impl$6$1(OrderDao_Impl$6 orderDaoImpl$6, String table, String... moreTables) {
        super(table, moreTables);
        this.outer = orderDaoImpl$6;
    }

    @Override
    public final void onInvalidated(final Set<String> set) {
        // The names of the changed tables are not checked.
        this.outer.invalidate();
    }
}
