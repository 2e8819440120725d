// Stand-in for com.google.firebase.messaging.FirebaseMessagingService from firebase-messaging (needs
// Google Play services and Google's servers). Only the callbacks the app overrides are provided;
// nothing delivers messages to them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
