package com.ellenia.direto.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands the whole text to onChange after every edit.
 */
class TextChangeObserver(private val onChange: (String) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onChange(s?.toString() ?: "")
    }
}
