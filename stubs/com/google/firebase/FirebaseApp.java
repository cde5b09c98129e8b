// Stand-in for com.google.firebase.FirebaseApp (Firebase common): holds the application context
// the other Firebase stand-ins read. Like the real one, which its content provider initializes at
// process start, it is ready without the app initializing it: it takes the running Application.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp getInstance() {
        Context application = ActivityThread.currentApplication();
        // A different running Application replaces the held instance; the library keeps its first
        // one.
        if (instance == null || (application != null && instance.applicationContext != application)) {
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
