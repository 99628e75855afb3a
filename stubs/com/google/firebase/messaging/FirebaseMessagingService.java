// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging, not served
// here; push delivery is not rebuilt). A delivery intent (action com.google.firebase.MESSAGING_EVENT,
// or com.google.firebase.messaging.NEW_TOKEN with a "token" extra) goes to handleIntent, as the SDK
// does: a new token reaches onNewToken; a message reaches onMessageReceived, except one with a
// notification payload while the app is not in the foreground, which is shown in the tray as the SDK
// shows it: its tap opens the app's launcher activity with the message's data pairs as extras.
package com.google.firebase.messaging;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;

import androidx.core.app.NotificationCompat;

import java.util.List;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    private static int trayNotificationId;

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void handleIntent(Intent intent) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
            return;
        }
        RemoteMessage message = new RemoteMessage(intent.getExtras());
        if (message.getNotification() != null && !isAppInForeground()) {
            showTrayNotification(message);
        } else {
            onMessageReceived(message);
        }
    }

    private boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    private void showTrayNotification(RemoteMessage message) {
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch == null) {
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        for (Map.Entry<String, String> pair : message.getData().entrySet()) {
            launch.putExtra(pair.getKey(), pair.getValue());
        }
        int id = ++trayNotificationId;
        PendingIntent contentIntent = PendingIntent.getActivity(this, id, launch,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        ApplicationInfo info = getApplicationInfo();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("fcm_fallback_notification_channel", "Miscellaneous",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "fcm_fallback_notification_channel")
                .setSmallIcon(info.icon)
                .setContentTitle(message.getNotification().getTitle())
                .setContentText(message.getNotification().getBody())
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify("FCM-Notification:" + id, 0, builder.build());
    }
}
