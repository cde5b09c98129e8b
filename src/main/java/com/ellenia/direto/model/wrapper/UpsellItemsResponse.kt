/*
 * Reply whose data.items lists the suggested items; status and message are passed to BaseResponse
 * by override.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

/**
 * Items suggested to go with the cart.
 */
data class UpsellItemsResponse(
        @SerializedName("status")
        override val statusString: String?,

        @SerializedName("message")
        override val message: String?,

        @SerializedName("data")
        var data: ItemsData
) : BaseResponse() {
    /**
     * Returns statusString, for callers that read the plain name status.
     */
    val status: String? get() = statusString

    data class ItemsData(
            @SerializedName("items") var items: List<com.ellenia.direto.model.entity.Item>?
    )
}
