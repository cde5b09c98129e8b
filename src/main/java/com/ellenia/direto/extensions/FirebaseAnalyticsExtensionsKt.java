/*
 * Sends analytics through a FirebaseAnalytics instance. logContentSelection reports a
 * select_content event, and when a token is stored it first sets the user id to the SHA-256 hex
 * digest of that token. logScreenView reports the current screen for an activity. Each skips its
 * analytics calls when the instance is null.
 */
package com.ellenia.direto.extensions;

import android.app.Activity;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.repositories.UserRepository;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsExtensionsKt {
    public static final void logContentSelection(FirebaseAnalytics $receiver, String eventCategory, String eventDescription) {
        String token = AppPreferences.Companion.getInstance().getString("token", "");
        // The action joins category and description with two underscores, so "menu" and "open"
        // give "menu__open".
        String action = eventCategory + "__" + eventDescription;
        String label = "com.ellenia.filetDoChef";
        // An empty token, which is also the default when none is stored, leaves the user id as it
        // was.
        if (token.length() > 0 && $receiver != null) {
            $receiver.setUserId(sha256Hex(token));
        }

        Bundle bundle = new Bundle();
        bundle.putString("category", eventCategory);
        bundle.putString("action", action);
        bundle.putString("label", label);
        boolean loggedIn = UserRepository.Companion.isLoggedIn();
        // The event value is 1 when the user is logged in and 0 otherwise.
        bundle.putLong("value", (long) (loggedIn ? 1 : 0));
        if ($receiver != null) {
            $receiver.logEvent("select_content", bundle);
        }
    }

    private static String sha256Hex(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // Each byte becomes two lowercase hex digits. %02x on a Byte treats a negative value
            // as unsigned, so -1 gives "ff", and the 32-byte digest yields 64 characters.
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static final void logScreenView(FirebaseAnalytics $receiver, Activity activity, String screenName) {
        if (activity != null && $receiver != null) {
            $receiver.setCurrentScreen(activity, screenName, (String) null);
        }
    }
}
