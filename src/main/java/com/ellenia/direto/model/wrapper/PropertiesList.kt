/*
 * Holds the properties, each with its options, read from the properties key; it may be null.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions
import com.google.gson.annotations.SerializedName

data class PropertiesList(
        @SerializedName("properties")
        var properties: List<PropertyWithOptions>?
)
