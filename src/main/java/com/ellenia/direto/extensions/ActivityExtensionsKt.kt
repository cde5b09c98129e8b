@file:JvmName("ActivityExtensionsKt")

package com.ellenia.direto.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Closes the soft keyboard opened for the view, or for whatever view has the focus.
 */
@JvmOverloads
fun Activity.hideKeyboard(view: View? = null) {
    // The decor view is the last fallback, so a window token is still available when no view has
    // focus.
    val target = view ?: currentFocus ?: window.decorView
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(target.windowToken, 0)
}
