/*
 * A Room-backed InvoiceDao that maps the invoice table's id, is_registered_invoice and
 * registered_document columns to Invoice objects. Writes go through two statement adapters built
 * in the constructor, and each write runs inside its own transaction. Reads run SELECT queries and
 * convert the cursor rows by hand. findLiveFirst wraps its query in InvoiceLiveData, which
 * registers InvoiceTableObserver with the database's invalidation tracker; any change to the table
 * then invalidates the LiveData and runs compute again.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ellenia.direto.model.entity.Invoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class InvoiceDao_Impl implements InvoiceDao {
    /**
     * Shared with InvoiceLiveData, which queries through it and registers its observer on this
     * database's tracker.
     */
    final RoomDatabase database;

    private final EntityInsertionAdapter __insertionAdapterOfInvoice;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfInvoice;

    public InvoiceDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.__insertionAdapterOfInvoice = new EntityInsertionAdapter<Invoice>(roomDatabase) {

            @Override
            public final String createQuery() {
                // OR REPLACE means an invoice that conflicts with an existing row on a key or
                // unique constraint overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `invoice`(`id`,`is_registered_invoice`,`registered_document`) VALUES (?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final Invoice invoice) {
                // Parameters are 1-based and follow the column order. Each nullable field binds
                // SQL NULL instead of being unboxed, which would throw NullPointerException.
                if (invoice.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, invoice.id);
                }

                if (invoice.isRegisteredInvoice == null) {
                    statement.bindNull(2);
                } else {
                    // The Integer flag is stored through bindLong, widened to a long.
                    statement.bindLong(2, invoice.isRegisteredInvoice);
                }

                if (invoice.registeredDocument == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, invoice.registeredDocument);
                }

            }
        };
        this.__deletionAdapterOfInvoice = new EntityDeletionOrUpdateAdapter<Invoice>(roomDatabase) {

            @Override
            public final String createQuery() {
                // Rows are matched by id alone. An invoice with a null id binds NULL, and `id` =
                // NULL matches no row, so nothing is deleted for it.
                return "DELETE FROM `invoice` WHERE `id` = ?";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final Invoice invoice) {
                if (invoice.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, invoice.id);
                }

            }
        };
    }

    @Override
    public final long insert(final Invoice invoice) {
        // If insertAndReturnId throws, setTransactionSuccessful is never reached, and
        // endTransaction in the finally block rolls the insert back.
        this.database.beginTransaction();
        long rowId;
        try {
            // Yields the SQLite row id of the row just written.
            rowId = this.__insertionAdapterOfInvoice.insertAndReturnId(invoice);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return rowId;
    }

    @Override
    public final void deleteAll(final List<Invoice> invoices) {
        this.database.beginTransaction();
        try {
            // Binds and runs the delete once per invoice. The single transaction makes the batch
            // all-or-nothing, and an empty list deletes nothing.
            this.__deletionAdapterOfInvoice.handleMultiple(invoices);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public final LiveData<Invoice> findLiveFirst() {
        final String sql = "SELECT * FROM invoice LIMIT 1";
        // There are no bind arguments, so the pooled query is acquired with 0 slots. It is not
        // released here, because the LiveData reuses it on every compute.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        return new InvoiceLiveData(this, query).getLiveData();
    }

    @Override
    public final Invoice findFirst() {
        // With no ORDER BY, SQLite decides which row LIMIT 1 returns; an empty table yields no row
        // at all.
        final String sql = "SELECT * FROM invoice LIMIT 1";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        Cursor cursor = this.database.query(query);
        Invoice invoice;
        try {
            // Column indexes are looked up before the cursor moves. A missing column throws
            // IllegalArgumentException, and the finally block still closes the cursor and releases
            // the query.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int registeredInvoiceIndex = cursor.getColumnIndexOrThrow("is_registered_invoice");
            int registeredDocumentIndex = cursor.getColumnIndexOrThrow("registered_document");
            if (cursor.moveToFirst()) {
                Long id;
                // isNull is checked first so that SQL NULL becomes Java null rather than whatever
                // getLong returns for a NULL column.
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getLong(idIndex);
                }

                Integer isRegisteredInvoice;
                if (cursor.isNull(registeredInvoiceIndex)) {
                    isRegisteredInvoice = null;
                } else {
                    isRegisteredInvoice = cursor.getInt(registeredInvoiceIndex);
                }

                String registeredDocument = cursor.getString(registeredDocumentIndex);

                invoice = new Invoice(id, isRegisteredInvoice, registeredDocument);
            } else {
                // On an empty table the method returns null rather than throwing.
                invoice = null;
            }
        } finally {
            cursor.close();
            // Returns the query object to RoomSQLiteQuery's shared pool, so it must not be used
            // after this point.
            query.release();
        }

        return invoice;
    }

    @Override
    public final List<Invoice> getAll() {
        String sql = "SELECT * FROM invoice";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        Cursor cursor = database.query(query);
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int registeredInvoiceIndex = cursor.getColumnIndexOrThrow("is_registered_invoice");
            int registeredDocumentIndex = cursor.getColumnIndexOrThrow("registered_document");
            // The list is presized to the row count. An empty table gives an empty list, never
            // null.
            List<Invoice> invoices = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                Long id;
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getLong(idIndex);
                }

                Integer isRegisteredInvoice;
                if (cursor.isNull(registeredInvoiceIndex)) {
                    isRegisteredInvoice = null;
                } else {
                    isRegisteredInvoice = cursor.getInt(registeredInvoiceIndex);
                }

                String registeredDocument = cursor.getString(registeredDocumentIndex);

                Invoice invoice = new Invoice(id, isRegisteredInvoice, registeredDocument);
                invoices.add(invoice);
            }

            return invoices;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Keeps the query for the whole lifetime of the LiveData and rebuilds the first invoice on
     * each compute, using the same column mapping as findFirst.
     */
    private static final class InvoiceLiveData extends ComputableLiveData<Invoice> {
        private InvalidationTracker.Observer observer;

        final InvoiceDao_Impl outer;

        final RoomSQLiteQuery query;

        InvoiceLiveData(InvoiceDao_Impl invoiceDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
            super();
            this.outer = invoiceDao_Impl;
            this.query = roomSQLiteQuery;
        }

        @Override
        protected Invoice compute() {
            // Registration happens only on the first compute, so later recomputes do not add
            // duplicate observers.
            if (this.observer == null) {
                // Recompute whenever the invoice table changes
                this.observer = new InvoiceTableObserver(this, "invoice");
                // The tracker holds the observer only weakly, so it stays registered for as long
                // as the observer field above keeps it reachable.
                this.outer.database.getInvalidationTracker().addWeakObserver(this.observer);
            }
            Cursor query = this.outer.database.query(this.query);
            try {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("is_registered_invoice");
                int columnIndexOrThrow3 = query.getColumnIndexOrThrow("registered_document");
                Invoice invoice = null;
                // An empty table gives null, and that null becomes the LiveData's value.
                if (query.moveToFirst()) {
                    invoice  = new Invoice(query.isNull(columnIndexOrThrow) ? null : query.getLong(columnIndexOrThrow),
                                           query.isNull(columnIndexOrThrow2) ? null : query.getInt(columnIndexOrThrow2),
                                           query.getString(columnIndexOrThrow3));
                }
                return invoice;
            } finally {
                // Only the cursor is closed here; the query is kept for the next compute.
                query.close();
            }
        }

        @Override
        protected void finalize() {
            // The pooled query is released only when the garbage collector finalizes this object.
            this.query.release();
        }
    }

    private static final class InvoiceTableObserver extends InvalidationTracker.Observer {

        final InvoiceLiveData outer;

        InvoiceTableObserver(InvoiceLiveData liveData, String table, String... moreTables) {
            super(table, moreTables);
            this.outer = liveData;
        }

        @Override
        public final void onInvalidated(final Set<String> set) {
            // Ignores which tables changed and simply marks the LiveData invalid so that compute
            // runs again.
            this.outer.invalidate();
        }
    }
}
