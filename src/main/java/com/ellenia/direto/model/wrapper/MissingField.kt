package com.ellenia.direto.model.wrapper

import com.google.gson.annotations.SerializedName

/**
 * A user field the server needs before it takes the order ("document", "telephone"...).
 */
data class MissingField(
        @SerializedName("name")
        val name: String,

        @SerializedName("label")
        val label: String?
)
