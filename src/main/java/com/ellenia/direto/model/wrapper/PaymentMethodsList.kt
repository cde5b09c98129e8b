/*
 * Holds the payment methods under the payment_forms key; the list may be null.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.PaymentMethod
import com.google.gson.annotations.SerializedName

data class PaymentMethodsList(
        @SerializedName("payment_forms")
        var payment_forms: List<PaymentMethod>?
)
