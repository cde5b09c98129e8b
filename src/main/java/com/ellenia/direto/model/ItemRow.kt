package com.ellenia.direto.model

import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.model.entity.FeaturedItems
import com.ellenia.direto.model.entity.Item

/**
 * A menu row: a category header (type 1), an item (2), the featured section header (5) or a
 * featured item (6).
 */
class ItemRow(
    val type: Int,
    val item: Item? = null,
    val category: Category? = null,
    val featuredItems: FeaturedItems? = null,
    val section: Any? = null,
    getStableId: Long? = null
) : ItemRowBase(type, getStableId)
