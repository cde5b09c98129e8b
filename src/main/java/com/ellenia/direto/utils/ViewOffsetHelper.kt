package com.ellenia.direto.utils

import android.support.v4.view.ViewCompat
import android.view.View

/**
 * Moves a view up or down from where its layout put it, and keeps that offset across layouts.
 */
class ViewOffsetHelper(private val view: View) {

    private var layoutTop = 0

    var topAndBottomOffset: Int = 0
        set(value) {
            if (field != value) {
                field = value
                applyOffsets()
            }
        }

    fun onViewLayout() {
        layoutTop = view.top
        applyOffsets()
    }

    private fun applyOffsets() {
        ViewCompat.offsetTopAndBottom(view, topAndBottomOffset - (view.top - layoutTop))
    }
}
