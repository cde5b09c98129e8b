package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.Brand
import com.ellenia.direto.model.entity.Store
import com.google.gson.annotations.SerializedName

/**
 * The store nearest to a point, with the brand and its stores.
 */
data class NearestStoreResponse(
        @SerializedName("status")
        override val statusString: String?,

        @SerializedName("message")
        override val message: String?,

        @SerializedName("data")
        var data: Data?
) : BaseResponse() {
    /**
     * Only brand and store are read from data. Other keys are ignored.
     */
    data class Data(
            @SerializedName("brand") var brand: Brand?,
            @SerializedName("store") var store: Store?
    )
}
