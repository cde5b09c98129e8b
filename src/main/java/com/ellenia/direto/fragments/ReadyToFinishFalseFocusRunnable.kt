/*
 * When run, gives the wrapped GenericMaskedInput the focus.
 */
package com.ellenia.direto.fragments

import com.ellenia.direto.widgets.GenericMaskedInput

internal class ReadyToFinishFalseFocusRunnable(private val input: GenericMaskedInput) : Runnable {
	override fun run() {
		input.requestFocus()
	}
}
