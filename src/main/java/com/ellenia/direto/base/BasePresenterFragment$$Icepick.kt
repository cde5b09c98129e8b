package com.ellenia.direto.base

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

/**
 * Written by hand in place of Icepick's generated helper: saves and restores the @State field of
 * BasePresenterFragment, for the helpers of its subclasses to build on.
 */
open class `BasePresenterFragment$$Icepick`<T : BasePresenterFragment> : Injector.Object<T>() {

	override fun restore(target: T, state: Bundle?) {
		// Nothing to restore on a first creation, so mInstanceId keeps its initial value.
		if (state == null) return
		// Restored before super and saved after it; H's prefix keeps these keys apart from those
		// of other helpers.
		target.mInstanceId = H.getLong(state, "mInstanceId")
		super.restore(target, state)
	}

	override fun save(target: T, state: Bundle) {
		super.save(target, state)
		H.putLong(state, "mInstanceId", target.mInstanceId)
	}

	companion object {
		private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap<String, Bundler<*>>()
		private val H: Injector.Helper = Injector.Helper("com.ellenia.direto.base.BasePresenterFragment\$\$Icepick.", BUNDLERS)
	}
}
