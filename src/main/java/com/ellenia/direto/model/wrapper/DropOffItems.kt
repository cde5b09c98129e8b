package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.Item
import com.google.gson.annotations.SerializedName

/**
 * Items the store offers to add to the order before it goes out.
 */
data class DropOffItems(
        @SerializedName("drop_off_items")
        var dropOffItems: List<Item>?
)
