/*
 * Reads an order reply: fields lists what the user must still fill in, order describes the placed
 * order, and either may be null.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.Address
import com.google.gson.annotations.SerializedName

/**
 * The placed order, or the fields still missing when it was refused.
 */
data class SubmitOrderWrapper(
        @SerializedName("fields")
        var fields: List<MissingField>?,

        @SerializedName("order")
        var order: PlacedOrder?
) {
    /**
     * PlacedOrder keeps the order id, its address and the invoice document.
     */
    data class PlacedOrder(
            @SerializedName("id")
            var id: Long?,

            @SerializedName("address")
            var address: Address?,

            @SerializedName("invoice")
            var invoice: Invoice?
    )

    data class Invoice(
            @SerializedName("document")
            var document: String?
    )
}
