package com.ellenia.direto.presenters

import com.google.gson.annotations.SerializedName

/**
 * A cart line as the voucher check receives it: the menu item and how many of it.
 */
data class PayloadItem(
    @SerializedName("id") val id: Long?,
    @SerializedName("quantity") val quantity: Int?
)
