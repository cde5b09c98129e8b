/*
 * Gives every BasePresenter a ga property that returns a FirebaseAnalytics object, fetched once
 * from DeliveryApplication on first use.
 */
package com.ellenia.direto.extensions

import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.google.firebase.analytics.FirebaseAnalytics

private val gaLazy = lazy {
    DeliveryApplication.getInstance()
    DeliveryApplication.getAnalytics()
}
val BasePresenter.ga: FirebaseAnalytics
    get() = gaLazy.value
