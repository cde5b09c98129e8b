package com.ellenia.direto.extensions;

import android.app.Activity;
import android.os.Bundle;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.repositories.UserRepository;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsExtensionsKt {
    /**
     * Logs select_content with action "category__description", a fixed label, and value 1 when
     * logged in or 0 otherwise. A null receiver logs nothing.
     */
    public static final void logContentSelection(FirebaseAnalytics $receiver, String eventCategory, String eventDescription) {
        String token = AppPreferences.Companion.getInstance().getString("token", "");
        String action = eventCategory + "__" + eventDescription;
        String label = "com.ellenia.filetDoChef";
        // An empty stored token skips this call.
        if (token.length() > 0 && $receiver != null) {
            $receiver.setUserId(token);
        }

        Bundle bundle = new Bundle();
        bundle.putString("category", eventCategory);
        bundle.putString("action", action);
        bundle.putString("label", label);
        boolean loggedIn = UserRepository.Companion.isLoggedIn();
        bundle.putLong("value", (long) (loggedIn ? 1 : 0));
        if ($receiver != null) {
            $receiver.logEvent("select_content", bundle);
        }
    }

    /**
     * Does nothing unless both the activity and the receiver are non-null.
     */
    public static final void logScreenView(FirebaseAnalytics $receiver, Activity activity, String screenName) {
        if (activity != null && $receiver != null) {
            $receiver.setCurrentScreen(activity, screenName, (String) null);
        }
    }
}
