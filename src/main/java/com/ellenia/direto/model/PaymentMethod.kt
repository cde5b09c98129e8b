package com.ellenia.direto.model

import com.google.gson.annotations.SerializedName

/**
 * A way to pay a store accepts. subtitle names the card brand or kind ("visa", "dinheiro"...),
 * which picks the icon; charge is the extra percentage the store takes for it.
 */
data class PaymentMethod(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("accepts_change") val acceptsChange: Boolean?,
    @SerializedName("charge") val charge: Double?
) {
    /**
     * Gson skips transient fields, so selected is never read from or written to JSON and starts
     * false on every parsed method.
     */
    @Transient
    var selected: Boolean = false
}
