/*
 * Receives each new Firebase Cloud Messaging token, logs it, then on the main thread stores any
 * non-empty token under "pushToken" in AppPreferences and passes it to the application for server
 * registration.
 */
package com.ellenia.direto.services;

import android.os.Handler;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.google.firebase.messaging.FirebaseMessagingService;

import timber.log.Timber;

public class InstanceIDService extends FirebaseMessagingService {

    @Override
    public final void onNewToken(String token) {

        super.onNewToken(token);

        Timber.d("Refreshed token: %s", token);

        // Posting to the main looper moves the preference write and registration call onto the
        // main thread.
        new Handler(getMainLooper()).post(() -> registerToken(token));
    }

    private void registerToken ( String token ) {
        if (token != null && !token.isEmpty()) {
            AppPreferences.Companion.getInstance().putString("pushToken", token);

            // The result is ignored here, and errors fall to OnNextSubscriber's logging onError.
            DeliveryApplication.getInstance().registerPushToken(token, new OnNextSubscriber() {
                @Override
                public final void onNext ( Object obj ) {

                }
            });
        }
    }
}
