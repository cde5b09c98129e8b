package com.ellenia.direto.helpers

import android.graphics.drawable.Drawable
import android.support.v4.graphics.drawable.DrawableCompat

import com.ellenia.direto.utils.AppSettings

class DrawableHelper {
    companion object {
        @JvmStatic
        fun tintWithAppColor(drawable: Drawable): Drawable {
            var wrapDrawable = DrawableCompat.g(drawable)
            val color = AppSettings.getDefault3().color
            DrawableCompat.a(wrapDrawable, color)
            return wrapDrawable
        }

        @JvmStatic
        fun tint(drawable: Drawable, color: Int): Drawable {
            var wrapDrawable = DrawableCompat.g(drawable)
            DrawableCompat.a(wrapDrawable, color)
            return wrapDrawable
        }
    }
}
