// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID): one id and one
// push token per install, made up on first use and kept in the app's own preferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String PREFERENCES = "com.google.android.gms.appid";

    private final FirebaseApp app;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getInstance());
    }

    public String getId() {
        return value("id", UUID.randomUUID().toString().replace("-", "").substring(0, 11));
    }

    /**
     * A token always comes back here, built from the id and kept; the real getToken can return
     * null before one is fetched.
     */
    public String getToken() {
        return value("token", getId() + ":" + UUID.randomUUID().toString().replace("-", ""));
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String id = getId();
        final String token = getToken();
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }

    private String value(String key, String fresh) {
        SharedPreferences preferences = app.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        synchronized (FirebaseInstanceId.class) {
            String value = preferences.getString(key, null);
            if (value == null) {
                value = fresh;
                preferences.edit().putString(key, value).commit();
            }
            return value;
        }
    }
}
