package com.ellenia.direto.fragments

import android.support.annotation.StringRes
import android.text.TextWatcher
import android.view.View

import com.ellenia.direto.utils.InputMask

/**
 * One page of the card form: its label, keyboard, watcher and mask, and the page view once bound.
 */
class Field(
        @StringRes val hintRes: Int,
        val inputType: Int,
        val textObserver: TextWatcher,
        val inputMask: InputMask,
        val onNext: () -> Unit
) {
    /**
     * Null until the page is bound; lookups by label skip a field without a view.
     */
    var view: View? = null

    /**
     * Same value as hintRes; both names are read.
     */
    val labelRes: Int
        get() = hintRes

    /**
     * Same object as textObserver.
     */
    val textWatcher: TextWatcher
        get() = textObserver
}
