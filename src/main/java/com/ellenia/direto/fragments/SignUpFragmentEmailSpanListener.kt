/*
 * Click listener that copies a fixed text into the fragment's email field when its span is
 * clicked.
 */
package com.ellenia.direto.fragments

import com.ellenia.direto.utils.ClickSpan

internal class SignUpFragmentEmailSpanListener : ClickSpan.OnClickListener {

    private val fragment: SignUpFragment
    private val text: String

    constructor(fragment: SignUpFragment, text: String) {
        this.fragment = fragment
        this.text = text
    }

    override fun onClick() {
        fragment.mEmail!!.setText(text)
    }
}
