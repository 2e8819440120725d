// Stand-in for com.google.firebase.messaging.RemoteMessage from firebase-messaging (needs Google Play
// services and Google's servers). Only the notification title and body are provided.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    private final Bundle mBundle;

    /**
     * Reads the notification from the same bundle keys as the real class.
     */
    public RemoteMessage(Bundle bundle) {
        mBundle = bundle;
    }

    public Notification getNotification() {
        return new Notification(mBundle.getString("gcm.notification.title"),
                mBundle.getString("gcm.notification.body"));
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }
}
