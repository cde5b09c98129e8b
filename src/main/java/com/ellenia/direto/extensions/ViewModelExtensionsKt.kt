/*
 * Gives every ViewModel a ga property backed by a FirebaseAnalytics object fetched lazily from
 * DeliveryApplication.
 */
package com.ellenia.direto.extensions

import android.arch.lifecycle.ViewModel

import com.ellenia.direto.base.DeliveryApplication
import com.google.firebase.analytics.FirebaseAnalytics

private val gaLazy = lazy {
    DeliveryApplication.getInstance()
    DeliveryApplication.getAnalytics()
}
val ViewModel.ga: FirebaseAnalytics
    get() = gaLazy.value
