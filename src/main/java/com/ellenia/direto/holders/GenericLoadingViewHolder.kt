package com.ellenia.direto.holders

import android.view.View

/**
 * Holder of a loading row in a list of T; the row shows no item data.
 */
class GenericLoadingViewHolder<T>(view: View) : BaseViewHolder<T>(view) {
    /**
     * Nothing to bind; the layout alone shows the loading state.
     */
    override fun bind(data: T) {}
}
