package com.ellenia.direto.model

import com.ellenia.direto.model.entity.Category

/**
 * A category in the search results.
 */
class SearchCategoryRow(val category: Category, getType: Int?) : ItemRowBase(getType, category.id)
