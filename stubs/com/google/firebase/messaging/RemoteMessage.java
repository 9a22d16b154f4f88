// A stand-in for Firebase Cloud Messaging's RemoteMessage, read from the extras of the intent that delivers it.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            Object v = extras.get(key);
            // Keeps from, collapse_key and message_type in the data here, unlike Firebase, which
            // leaves them out.
            if (v != null && !key.startsWith("gcm.") && !key.startsWith("google.")) data.put(key, String.valueOf(v));
        }
        String title = extras.getString("gcm.notification.title"), body = extras.getString("gcm.notification.body");
        String image = extras.getString("gcm.notification.image");
        notification = title == null && body == null && image == null ? null : new Notification(title, body, image);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title, body, image;

        Notification(String title, String body, String image) {
            this.title = title;
            this.body = body;
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return image == null ? null : Uri.parse(image);
        }
    }
}
