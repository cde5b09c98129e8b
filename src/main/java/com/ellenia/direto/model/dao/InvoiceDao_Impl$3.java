package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Invoice;

/**
 * LiveData of the first invoice that re-runs the query whenever the invoice table is invalidated.
 */
class InvoiceDao_Impl$3 extends ComputableLiveData<Invoice> {
    private InvalidationTracker.Observer observer;

    final InvoiceDao_Impl outer;

    final RoomSQLiteQuery query;

    InvoiceDao_Impl$3(InvoiceDao_Impl invoiceDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        super();
        this.outer = invoiceDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override
    protected Invoice compute() {
        // The observer is registered on the first compute only, so later recomputes do not add
        // duplicates.
        if (this.observer == null) {
            // Recompute whenever the invoice table changes
            this.observer = new InvoiceDao_Impl$3$1(this, "invoice");
            // Registered weakly so the tracker does not keep this LiveData alive; this field holds
            // the only strong reference.
            this.outer.database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        Cursor query = this.outer.database.query(this.query);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("is_registered_invoice");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("registered_document");
            Invoice invoice = null;
            // Emits null when the table is empty.
            if (query.moveToFirst()) {
                invoice  = new Invoice(query.isNull(columnIndexOrThrow) ? null : query.getLong(columnIndexOrThrow),
                                       query.isNull(columnIndexOrThrow2) ? null : query.getInt(columnIndexOrThrow2),
                                       query.getString(columnIndexOrThrow3));
            }
            return invoice;
        } finally {
            // Only the cursor is closed here; the query stays open for the next recompute.
            query.close();
        }
    }

    @Override
    protected void finalize() {
        this.query.release();
    }
}
