package com.ellenia.direto.fragments

import android.view.KeyEvent
import android.view.View
import android.widget.TextView

/**
 * The keyboard's action key on a card field does what the form's next button does for it.
 */
internal class CardDetailsEditorActionListener(
        private val outer: BindCardFieldAction,
        private val field: Field,
        private val view: View
) : TextView.OnEditorActionListener {

    /**
     * Every action id and key event is handled alike.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        field.onNext()
        // Returning true consumes the action, so the keyboard's own handling does not run.
        return true
    }
}
