/*
 * Handles incoming push messages. For each message it makes sure the notification channel exists,
 * then shows a notification with the message's title and body that opens MainActivity on top of
 * its parent stack. It then refreshes the news through NewsRepository on the main thread. When
 * that fetch succeeds, it sends an app-local broadcast with the news count. The token and
 * deleted-message callbacks add no behaviour of their own.
 */
package it.eldefen.peoplemobile.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.models.NewsModel;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.NewsRepository;

import java.util.List;
import java.util.Random;

public class FirebaseMessaging extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Channels exist only from Android O. Creating a channel whose id already exists does not
        // duplicate it, so repeating this per message is allowed. The id here must match the one
        // given to the builder below, or the notification has no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.firebase_notification_channel);
            String description = getString(R.string.firebase_notification_description);
            NotificationChannel notificationChannel = new NotificationChannel(
                    getString(R.string.firebase_notification_channel),
                    name,
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            notificationChannel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent intent = new Intent(FirebaseMessaging.this, MainActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(FirebaseMessaging.this);
        stackBuilder.addNextIntentWithParentStack(intent);

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. The fixed request
        // code 0 means every notification shares one matching PendingIntent, which works because
        // all of them open the same activity.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_IMMUTABLE
        );

        // Null for data-only messages; the title and text are then set to null instead of
        // throwing.
        RemoteMessage.Notification notification = remoteMessage.getNotification();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(FirebaseMessaging.this, getString(R.string.firebase_notification_channel))
                .setSmallIcon(R.drawable.coccinella_notification)
                .setLargeIcon(BitmapFactory.decodeResource(FirebaseMessaging.this.getResources(), R.drawable.coccinella_notification))
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white_1000))
                .setContentTitle(notification != null ? notification.getTitle() : null)
                .setContentText(notification != null ? notification.getBody() : null)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(FirebaseMessaging.this);
        // A random id gives each message its own notification rather than replacing the previous
        // one. Only a chance repeat of the id would overwrite an earlier notification.
        notificationManager.notify(new Random().nextInt(), notificationBuilder.build());

        // Refresh the news on the main thread and broadcast the new count
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // LiveData.observeForever must be called on the main thread, while onMessageReceived runs
        // on a background thread, so the fetch is posted to the main looper.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                NewsRepository.getInstance(getApplication())
                        .fetchAll()
                        .observeForever(new Observer<Payload<List<NewsModel>>>() {
                            @Override
                            public void onChanged(Payload<List<NewsModel>> listPayload) {

                                // IN_PROGRESS and FAILED emissions are ignored, and this observer
                                // stays attached waiting for a later SUCCESS.
                                if (listPayload.getStatus() == OperationStatus.SUCCESS) {
                                    NewsRepository.getInstance(getApplication())
                                            .fetchAll()
                                            .removeObserver(this);

                                    // Receivers must register for the action "NotificationUpdates"
                                    // and read the int extra "number". LocalBroadcastManager
                                    // delivers only within this app's process.
                                    Intent i = new Intent("NotificationUpdates");
                                    i.putExtra("number", listPayload.getContent().size());
                                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(i);
                                }
                            }
                        });
            }
        });

    }

    @Override
    public void onNewToken(String token) {

    }

    @Override
    public void onDeletedMessages() {
        // Runs when the server dropped pending messages; this override only defers to the base
        // class.
        super.onDeletedMessages();
    }
}
