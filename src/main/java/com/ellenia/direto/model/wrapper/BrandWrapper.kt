package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.Brand
import com.google.gson.annotations.SerializedName

/**
 * apiBaseUrl is the address of the brand's own API, which the app switches to.
 */
data class BrandWrapper(
        @SerializedName("api_base_url")
        var apiBaseUrl: String?,

        @SerializedName("brand")
        var brand: Brand?
)
