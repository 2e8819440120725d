// Stand-in for com.google.firebase.messaging.FirebaseMessaging from firebase-messaging (needs Google
// Play services and Google's servers). Only getInstance() and getToken() are provided.
package com.google.firebase.messaging;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Hands out a push token made from this install: a random UUID, created on first use and kept in
 * shared preferences. No message ever arrives for it.
 */
public class FirebaseMessaging {

    private static final String PREFS_NAME = "firebase_messaging_stand_in";
    private static final String TOKEN_KEY = "token";

    private static volatile FirebaseMessaging sInstance;

    public static FirebaseMessaging getInstance() {
        if (sInstance == null) {
            synchronized (FirebaseMessaging.class) {
                if (sInstance == null) {
                    sInstance = new FirebaseMessaging();
                }
            }
        }
        return sInstance;
    }

    public synchronized Task<String> getToken() {
        Application application;
        try {
            // The real class gets its context from FirebaseApp; this one asks the running process.
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return Tasks.forException(e);
        }
        if (application == null) {
            return Tasks.forException(new IllegalStateException("No application to store the token in"));
        }
        SharedPreferences prefs = application.getSharedPreferences(PREFS_NAME, Application.MODE_PRIVATE);
        String token = prefs.getString(TOKEN_KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(TOKEN_KEY, token).apply();
        }
        return Tasks.forResult(token);
    }
}
