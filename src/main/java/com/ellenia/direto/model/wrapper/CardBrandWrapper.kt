/*
 * Gson maps the JSON keys "brand" and "card_brand_image" onto two nullable strings.
 */
package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

data class CardBrandWrapper(
    @SerializedName("brand")
    var brand: String?,

    @SerializedName("card_brand_image")
    var card_brand_image: String?
)
