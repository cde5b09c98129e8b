/*
 * Tells DiffUtil how two lists of item rows differ, matching rows only by their id.
 */
package com.ellenia.direto.adapters

import android.support.v7.util.DiffUtil

import com.ellenia.direto.model.ItemRowBase

/**
 * DiffCallback comparing item rows by their id
 */

class DiffCallback(private var oldList: List<ItemRowBase>, private var newList: List<ItemRowBase>): DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].id == newList[newItemPosition].id
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    /**
     * Contents are compared by id as well, so a row whose id is unchanged counts as unchanged even
     * if its other fields differ.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].id == newList[newItemPosition].id
}
