/*
 * Runs two network tasks whose results are not acted on: reporting that a push notification was
 * opened, and registering the Firebase instance token. trackPushOpened turns the intent extras
 * into a string map and sends it through the application's webservices on DefaultSchedulers.
 * refreshDeviceToken saves a newly received token under "pushToken" in AppPreferences and then
 * registers whichever token is stored there. Both subscribe with an OnNextSubscriber whose onNext
 * only logs or does nothing.
 */
package com.ellenia.direto.helpers

import android.content.Intent
import android.os.Bundle
import android.support.v4.util.ArrayMap

import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.utils.OnNextSubscriber
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId

import timber.log.Timber

class WebserviceHelper() {
    companion object {
        fun trackPushOpened(intent: Intent) {
            val extras = intent.extras ?: return
            val campaign = extras.getString("campaign")
            // Only pushes that carry a non-empty "campaign" extra are tracked.
            if (campaign == null || campaign.isEmpty()) {
                return
            }
            val params: Bundle = extras

            // The map is presized to the number of entries in the bundle.
            val parameters = ArrayMap<String, String>(params.size())

            // Every extra is sent, including "campaign". Null values are skipped and the rest are
            // turned into strings with toString; for example, an Int 5 becomes "5".
            for (key in params.keySet()) {
                val value = params.get(key)
                if (value != null) {
                    parameters[key] = value.toString()
                }
            }

            val application = DeliveryApplication.getInstance()
            val observable = application.webservices.trackPushOpen(parameters)
                    .compose(DefaultSchedulers.create())
            // The subscription is not kept, and a successful response is only logged.
            observable.subscribe(object : OnNextSubscriber<Any>() {
                override fun onNext(it: Any) {
                    Timber.d("Push notification open was tracked successfully.")
                }
            })
        }

        fun refreshDeviceToken() {
            val instanceID = FirebaseInstanceId.getInstance()
            // The instance id arrives asynchronously, so this callback runs later, when the task
            // completes.
            instanceID.getInstanceId().addOnCompleteListener(OnCompleteListener { task ->
                val result = task.result ?: return@OnCompleteListener
                val token = result.token ?: return@OnCompleteListener
                if (token.length > 0) {
                    AppPreferences.instance.putString("pushToken", token)
                }
                // The token is read back from preferences, so an empty new token falls back to one
                // stored earlier. If nothing was ever stored, registration is skipped.
                val pushToken = AppPreferences.instance.getString("pushToken", "")
                if (pushToken.length > 0) {
                    val application = DeliveryApplication.getInstance()
                    // The onNext here is empty, so the registration response is ignored.
                    application.registerPushToken(pushToken, object : OnNextSubscriber<Any>() {
                        override fun onNext(it: Any) {
                        }
                    })
                }
            })
        }
    }
}
