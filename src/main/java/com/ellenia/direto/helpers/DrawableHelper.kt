/*
 * Tints a drawable through a DrawableCompat wrapper, using either the color from
 * AppSettings.default or a color the caller supplies.
 */
package com.ellenia.direto.helpers

import android.graphics.drawable.Drawable
import android.support.v4.graphics.drawable.DrawableCompat

import com.ellenia.direto.utils.AppSettings

class DrawableHelper {
    companion object {
        @JvmStatic
        fun tintWithAppColor(drawable: Drawable): Drawable {
            // The tint is set on the wrapper, so callers must use the returned drawable, not the
            // one they passed in.
            var wrapDrawable = DrawableCompat.wrap(drawable)
            val color = AppSettings.default.color
            DrawableCompat.setTint(wrapDrawable, color)
            return wrapDrawable
        }

        @JvmStatic
        fun tint(drawable: Drawable, color: Int): Drawable {
            var wrapDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrapDrawable, color)
            return wrapDrawable
        }
    }
}
