/*
 * Saves the listed CardDetailsFragment fields into a Bundle and restores them from one, chaining
 * to the BasePresenterFragment counterpart for the base class's state. The helper H writes and
 * reads each field under a key string named after the field. A field's save and restore must use
 * the same key, and its Bundle type must match; getInt for a value written with putString would
 * not read it back. Adding a field means adding it to both methods.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import com.ellenia.direto.base.`BasePresenterFragment$$Icepick`
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

/**
 * The type bound lets one saver serve CardDetailsFragment and its subclasses, and open lets a
 * subclass saver extend it.
 */
open class `CardDetailsFragment$$Icepick`<T : CardDetailsFragment> : `BasePresenterFragment$$Icepick`<T>() {
	
	override fun restore(target: T, state: Bundle?) {
		// A null Bundle means nothing was saved, so restore returns early and skips the base
		// class's restore as well.
		if (state == null) return
		target.currentPosition = H.getInt(state, "currentPosition")
		target.lastHint = H.getInt(state, "lastHint")
		target.isReadyToFinish = H.getBoolean(state, "isReadyToFinish")
		target.mFormDataBeforeRequestingAddress = H.getParcelable<OnlinePaymentFormData>(state, "mFormDataBeforeRequestingAddress")
		target.mTotal = H.getString(state, "mTotal")
		target.mTotalPrice = H.getDouble(state, "mTotalPrice")
		target.mVoucherCode = H.getString(state, "mVoucherCode")
		target.mNewCardFragmentShown = H.getBoolean(state, "mNewCardFragmentShown")
		target.mIsNewCard = H.getBoolean(state, "mIsNewCard")
		target.mShowingCheckoutDone = H.getBoolean(state, "mShowingCheckoutDone")
		target.mIsSaveCardAvailable = H.getBoolean(state, "mIsSaveCardAvailable")
		target.mMerchantId = H.getString(state, "mMerchantId")
		target.mGooglePayEnabled = H.getBoolean(state, "mGooglePayEnabled")
		target.isShowingFrontOfTheCard = H.getBoolean(state, "isShowingFrontOfTheCard")
		target.mBillingAddressCheckboxVisibility = H.getInt(state, "mBillingAddressCheckboxVisibility")
		// Restore reads this class's fields first and delegates last, while save delegates first
		// and then writes this class's fields.
		super.restore(target, state)
	}
	
	override fun save(target: T, state: Bundle) {
		super.save(target, state)
		H.putInt(state, "currentPosition", target.currentPosition)
		H.putInt(state, "lastHint", target.lastHint)
		H.putBoolean(state, "isReadyToFinish", target.isReadyToFinish)
		H.putParcelable(state, "mFormDataBeforeRequestingAddress", target.mFormDataBeforeRequestingAddress)
		H.putString(state, "mTotal", target.mTotal)
		H.putDouble(state, "mTotalPrice", target.mTotalPrice)
		H.putString(state, "mVoucherCode", target.mVoucherCode)
		H.putBoolean(state, "mNewCardFragmentShown", target.mNewCardFragmentShown)
		H.putBoolean(state, "mIsNewCard", target.mIsNewCard)
		H.putBoolean(state, "mShowingCheckoutDone", target.mShowingCheckoutDone)
		H.putBoolean(state, "mIsSaveCardAvailable", target.mIsSaveCardAvailable)
		H.putString(state, "mMerchantId", target.mMerchantId)
		H.putBoolean(state, "mGooglePayEnabled", target.mGooglePayEnabled)
		H.putBoolean(state, "isShowingFrontOfTheCard", target.isShowingFrontOfTheCard)
		H.putInt(state, "mBillingAddressCheckboxVisibility", target.mBillingAddressCheckboxVisibility)
	}
	
	companion object {
		/**
		 * Empty, so H has no custom Bundler for any field here.
		 */
		private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap<String, Bundler<*>>()
		/**
		 * The class-name string is the base key H puts in front of every key, which keeps these
		 * entries apart from others in the same Bundle.
		 */
		private val H: Injector.Helper = Injector.Helper("com.ellenia.direto.fragments.CardDetailsFragment\$\$Icepick.", BUNDLERS)
	}
}
