package com.ellenia.direto.adapters

import android.support.v7.widget.RecyclerView

/**
 * Base adapter whose list updates are posted to its RecyclerView, so they never run while the
 * list is laying out; without a RecyclerView they run at once.
 */
abstract class DeliveryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open fun getRecyclerView(): RecyclerView? = null

    fun postUpdate(block: () -> Unit) {
        val recyclerView = getRecyclerView()
        if (recyclerView != null) recyclerView.post(block) else block()
    }

    fun postAction(block: () -> Unit) = postUpdate(block)

    fun notifyItemsFrom(start: Int) = notifyItemRangeChanged(start, itemCount - start)

    fun notifyItemsChanged() = notifyDataSetChanged()
}
