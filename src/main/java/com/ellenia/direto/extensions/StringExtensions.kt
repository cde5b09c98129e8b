package com.ellenia.direto.extensions

import android.graphics.Color
import com.ellenia.direto.utils.ColorUtil

fun String.parseColor(): Int = ColorUtil.parseColor(this)

/**
 * A soft colour of its own for each text, such as a placeholder for a name's picture.
 */
fun String.toColor(): Int = Color.HSVToColor(floatArrayOf((hashCode() and 0x7fffffff) % 360f, 0.25f, 0.9f))

/**
 * Text of only whitespace counts as empty too.
 */
fun String.isEmptyText(): Boolean = isBlank()

/**
 * A new list, so later changes to it do not reach the source list.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)
