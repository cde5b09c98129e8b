package com.ellenia.direto.model

/**
 * A row of the menu lists; getType picks the view holder and getStableId is the row's id.
 */
abstract class ItemRowBase(open val getType: Int?, open val getStableId: Long?) {

    /**
     * Alias of getStableId, so it is null whenever no stable id was given.
     */
    val id: Long? get() = getStableId
}
