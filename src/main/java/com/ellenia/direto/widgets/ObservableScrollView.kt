/*
 * Wraps ScrollView so one listener hears the new top offset on each scroll change; setting a
 * listener replaces the one before.
 */
package com.ellenia.direto.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that reports its vertical scroll position to one listener.
 */
class ObservableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ScrollView(context, attrs, defStyleAttr) {

    private var scrollListener: ((Int) -> Unit)? = null

    fun setScrollListener(listener: (Int) -> Unit) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.invoke(t)
    }
}
