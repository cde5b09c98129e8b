package com.ellenia.direto.extensions

import android.app.Activity
import com.ellenia.direto.base.DeliveryApplication
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics, for code that has no fragment, presenter or view model to reach it from.
 */
val ga3: FirebaseAnalytics
    get() = DeliveryApplication.getAnalytics()

/**
 * Logs a user action in a category, as a content selection.
 */
fun FirebaseAnalytics.logEvent(category: String, action: String) {
    // Lets Kotlin callers write analytics.logEvent(category, action) instead of calling the
    // Java-style helper with the receiver.
    FirebaseAnalyticsExtensionsKt.logContentSelection(this, category, action)
}

/**
 * The activity is handed on as given, null included, with the screen name.
 */
fun FirebaseAnalytics.logScreen(activity: Activity?, screenName: String) {
    FirebaseAnalyticsExtensionsKt.logScreenView(this, activity, screenName)
}
