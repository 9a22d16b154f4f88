// A stand-in for Firebase Cloud Messaging's service: a started intent is a message, handed to onMessageReceived.
package com.google.firebase.messaging;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    /** A message with a notification reaches onMessageReceived only while the app is in the foreground. */
    public void handleIntent(Intent intent) {
        if (intent == null || intent.getExtras() == null) return;
        RemoteMessage message = new RemoteMessage(intent.getExtras());
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        // A notification message that arrives in the background is dropped here, unlike Firebase,
        // which posts it to the system tray.
        if (message.getNotification() == null || info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
            onMessageReceived(message);
        }
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
