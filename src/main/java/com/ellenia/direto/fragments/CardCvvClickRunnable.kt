/*
 * Runs after a CVV has been filled in. If the CVV is marked valid, it clears that flag and moves
 * the fragment to its second field. Otherwise it clicks the right action button.
 */
package com.ellenia.direto.fragments

import android.support.design.widget.FloatingActionButton
import com.ellenia.direto.R

internal class CardCvvClickRunnable(private val form : CardCvvPhonyFormFunction) : Runnable {
    override fun run() {
        if (form.fragment.fieldValidity["cardCVV"] == true) {
            form.fragment.fieldValidity["cardCVV"] = false
            form.fragment.moveToSecondField()
            return
        }

        form.fragment
            .requireView()
            .findViewById<FloatingActionButton>(R.id.right_button)
            .callOnClick()
    }

}
