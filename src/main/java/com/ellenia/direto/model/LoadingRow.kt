package com.ellenia.direto.model

/**
 * The row shown at the end of a list while more rows load.
 */
class LoadingRow(getType: Int, getStableId: Long, val alpha: Int = 255) : ItemRowBase(getType, getStableId)
