// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud
// Messaging): a plain Service. Nothing delivers pushes here; a run delivers one by calling
// onMessageReceived (or onNewToken) on the service it creates.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
