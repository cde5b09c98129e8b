/*
 * Wraps a FirebaseAnalytics instance to log three events: sign-up, item view and purchase. Each
 * method fills a Bundle with the event's parameters and logs it. The constructor is private, so
 * instances come from create, which builds the FirebaseAnalytics from the given context.
 */
package com.ellenia.direto.utils

import android.content.Context
import android.os.Bundle
import com.ellenia.direto.base.AppPreferences
import com.ellenia.filetDoChef.R
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The context is kept only to read the currency string resource when a purchase is logged.
 */
class Analytics private constructor(val firebaseAnalytics: FirebaseAnalytics,
                                    val context: Context) {


    fun logSignUp(method: String) {
        firebaseAnalytics.logEvent("sign_up", Bundle().apply { putString("sign_up_method", method) })
    }

    /**
     * The category parameter holds the stored store id as text, so "0" is sent when no store_id
     * preference is saved.
     */
    fun trackViewItem(productId: String, productName: String) {
        val params = android.os.Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, productName)
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, AppPreferences.instance.getLong("store_id", 0L).toString())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
    }

    /**
     * The amount logged as the purchase VALUE is whatever is passed in transactionId.
     */
    fun trackPurchase(transactionId: Double, transactionShipping: Double, transactionCountry: String, transactionCoupon: String) {
        val params = android.os.Bundle()
        // Currency comes from a string resource, so it follows the app's resource configuration
        // and not any parameter.
        params.putString(FirebaseAnalytics.Param.CURRENCY, context.getString(R.string.currency))
        params.putDouble(FirebaseAnalytics.Param.VALUE, transactionId)
        params.putDouble(FirebaseAnalytics.Param.SHIPPING, transactionShipping)
        params.putString(FirebaseAnalytics.Param.LOCATION, transactionCountry)
        params.putString(FirebaseAnalytics.Param.COUPON, transactionCoupon)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, params)
    }

    companion object {
        fun create(context: Context): Analytics {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            return Analytics(firebaseAnalytics, context)
        }
    }
}
