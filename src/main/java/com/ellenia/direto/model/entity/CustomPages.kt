package com.ellenia.direto.model.entity

import com.google.gson.annotations.SerializedName

/**
 * The extra pages a store publishes ("about"...), kept as JSON in store.custompages.
 */
open class CustomPages : ArrayList<CustomPages.Page>() {

    /**
     * Store parcels each page as a three-element list of id, name and title, and rebuilds it from
     * that.
     */
    data class Page(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("title") val title: String? = null
    )
}
