// Stand-in for Firebase Cloud Messaging's service base (com.google.firebase.messaging), which no
// registry serves here: the app's push service extends it; a push message is handed to
// onMessageReceived by whoever delivers it (on a device the Firebase client, on the host a test).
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
