/*
 * Converts a dp count to pixels, adding 0.5 so that truncation rounds.
 */
package com.ellenia.direto.extensions

import android.content.res.Resources

fun Int.getDisplayDensity() = 0.5f + Resources.getSystem().displayMetrics.density * this
