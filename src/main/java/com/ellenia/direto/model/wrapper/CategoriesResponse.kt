/*
 * Gson maps the reply's status, message and data keys here; unlike its siblings, the
 * CategoriesList payload type comes from the entity.wrapper package.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.wrapper.CategoriesList
import com.google.gson.annotations.SerializedName

data class CategoriesResponse (
        @SerializedName("status")
        override var statusString: String?,

        @SerializedName("message")
        override var message: String?,

        @SerializedName("data")
        var data: CategoriesList?
) : BaseResponse()
