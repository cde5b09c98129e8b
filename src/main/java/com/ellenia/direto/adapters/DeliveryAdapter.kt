package com.ellenia.direto.adapters

import android.support.v7.widget.RecyclerView

/**
 * Base adapter whose list updates run at once, in step with the data they tell of, unless the
 * RecyclerView is laying out: then they are posted to run after it.
 */
abstract class DeliveryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null, the default, makes every update run at once; a subclass returns its list to get the
     * posting.
     */
    open fun getRecyclerView(): RecyclerView? = null

    fun postUpdate(block: () -> Unit) {
        val recyclerView = getRecyclerView()
        if (recyclerView != null && recyclerView.isComputingLayout) recyclerView.post(block) else block()
    }

    fun postAction(block: () -> Unit) = postUpdate(block)

    /**
     * Covers every row from start to the end; a start equal to itemCount covers none.
     */
    fun notifyItemsFrom(start: Int) = notifyItemRangeChanged(start, itemCount - start)

    fun notifyItemsChanged() = notifyDataSetChanged()
}
