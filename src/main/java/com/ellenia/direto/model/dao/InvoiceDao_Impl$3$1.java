package com.ellenia.direto.model.dao;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

class InvoiceDao_Impl$3$1 extends InvalidationTracker.Observer {

    final InvoiceDao_Impl$3 outer;

    InvoiceDao_Impl$3$1(InvoiceDao_Impl$3 invoiceDao_Impl$3, String table, String... moreTables) {
        super(table, moreTables);
        this.outer = invoiceDao_Impl$3;
    }

    @Override
    public final void onInvalidated(final Set<String> set) {
        this.outer.invalidate();
    }
}
