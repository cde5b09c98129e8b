package com.ellenia.direto.utils

import android.graphics.Color
import android.support.v4.graphics.ColorUtils

object ColorUtil {

    /**
     * A colour given as text ("#RRGGBB"); black when it is missing or not a colour.
     */
    @JvmStatic
    fun parseColor(color: String?): Int {
        if (color.isNullOrBlank()) return Color.BLACK
        return try {
            Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
    }

    /**
     * The colour with its alpha replaced; alpha goes from 0 (clear) to 255 (opaque).
     */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha.coerceIn(0, 255))

    /**
     * Half of each colour.
     */
    @JvmStatic
    fun blend(first: Int, second: Int): Int = ColorUtils.blendARGB(first, second, 0.5f)

    /**
     * The colour itself where it stands out from the background, black where it is too faint on it.
     */
    @JvmStatic
    fun getContrastColor(color: Int, background: Int): Int =
        if (ColorUtils.calculateContrast(ColorUtils.setAlphaComponent(color, 255), background) >= 1.5) color else Color.BLACK
}
