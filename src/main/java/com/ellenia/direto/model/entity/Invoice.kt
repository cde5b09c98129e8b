package com.ellenia.direto.model.entity

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * Whether the next order asks for an invoice carrying the user's document (CPF or CNPJ).
 */
@Entity(tableName = "invoice")
data class Invoice(
    @JvmField @PrimaryKey var id: Long? = null,
    @JvmField @ColumnInfo(name = "is_registered_invoice") var isRegisteredInvoice: Int? = null,
    @JvmField @ColumnInfo(name = "registered_document") var registeredDocument: String? = null
) {

    /**
     * The id is left null.
     */
    constructor(isRegisteredInvoice: Int, registeredDocument: String) : this(null, isRegisteredInvoice, registeredDocument)

    val document: String? get() = registeredDocument

    /**
     * Keeps digits only, so "123.456.789-09" gives 11 digits and counts as CPF.
     */
    val taxDocumentNumber: String? get() = registeredDocument?.filter { it.isDigit() }

    /** "CPF" for 11 digits, "CNPJ" for 14. */
    val taxDocumentType: String?
        get() = when (taxDocumentNumber?.length) {
            // Any other digit count, or a null document, gives a null type.
            11 -> "CPF"
            14 -> "CNPJ"
            else -> null
        }
}
