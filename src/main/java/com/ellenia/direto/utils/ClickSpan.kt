package com.ellenia.direto.utils

import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable stretch of text that reports the click to its listener.
 */
class ClickSpan(private val listener: OnClickListener) : ClickableSpan() {

    fun interface OnClickListener {
        fun onClick()
    }

    override fun onClick(widget: View) {
        listener.onClick()
    }
}
