/*
 * Invoice storage: list all invoices, insert one, delete a batch, and fetch the first stored
 * invoice either directly or as LiveData.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.entity.Invoice;

import java.util.List;

public interface InvoiceDao {
    List<Invoice> getAll();

    long insert(Invoice invoice);

    void deleteAll(final List<Invoice> invoices);

    Invoice findFirst();

    LiveData<Invoice> findLiveFirst();
}
