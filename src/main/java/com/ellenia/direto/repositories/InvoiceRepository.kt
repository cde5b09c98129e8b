package com.ellenia.direto.repositories

import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.executeAsync
import com.ellenia.direto.model.entity.Invoice
import com.ellenia.direto.model.entity.Store

class InvoiceRepository {

    private val invoiceDao by lazy {
        DeliveryApplication.getInstance().database.invoiceDao()
    }

    fun getInvoice() = invoiceDao.findLiveFirst()

    fun insertOrUpdate(invoice: Invoice) {
        executeAsync({ invoiceDao.insert(invoice) })
    }

    companion object {
        @JvmStatic
        fun resolveInvoice(invoice: Invoice?, store: Store): Invoice {
            val result = invoice ?: Invoice(0, "")
            // When the store turns the invoice document off, any invoice is reset to
            // Invoice(0, ""), the same value used when no invoice exists.
            return if (store.settings.showUserDocumentInvoice == false) result.copy(isRegisteredInvoice = 0, registeredDocument = "") else result
        }
    }

}
