package com.ellenia.direto.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build

object StatusBarColor {

    /**
     * Paints the status bar; with darken, a shade darker than the colour, as a toolbar's status bar.
     */
    @JvmStatic
    fun setColor(activity: Activity?, color: Int, darken: Boolean) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        activity.window.statusBarColor = if (darken) darker(color) else color
    }

    private fun darker(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] *= 0.8f
        return Color.HSVToColor(Color.alpha(color), hsv)
    }
}
