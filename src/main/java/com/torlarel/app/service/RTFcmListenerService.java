/*
 * Turns each incoming push data message into two deliveries that carry the same six fcm_ extras
 * read from the payload. One is a local broadcast; the other is a system notification that opens
 * SplashActivity. onMessageReceived relies on the broadcast manager that onCreate sets up, and the
 * service lifecycle calls onCreate first. A new push token is passed to
 * ApiClient.registerForNotifications.
 */
package com.torlarel.app.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import app.callback.ResultConsumer;

import com.good2go.app.R;
import com.torlarel.app.activity.SplashActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.api.ApiClient;

import app.injection.BaseApplication;

import androidx.core.app.NotificationCompat;

import app.obfuscated.holder.ObjectHolder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class RTFcmListenerService extends FirebaseMessagingService {
    /**
     * Incremented before each notification and used both as its id and as its PendingIntent
     * request code, so an earlier notification is not replaced and its intent is not updated in
     * place. Being static, it counts across service instances within one process and starts again
     * at zero in a new process.
     */
    public static int notificationCounter;
    public LocalBroadcastManager localBroadcastManager;
    public ApiClient pushTokenManager;

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // A key that is missing from the data map becomes a null extra rather than an error.
        String fcmData = (String) message.getData().getOrDefault("body", (String) null);
        String message2 = (String) message.getData().getOrDefault("message", (String) null);
        String notificationId = (String) message.getData().getOrDefault("user_app_notification_id", (String) null);
        String appSubject = (String) message.getData().getOrDefault("app_subject", (String) null);
        String routeType = (String) message.getData().getOrDefault("route_type", (String) null);
        String route = (String) message.getData().getOrDefault("route", (String) null);

        Intent intent = new Intent(this, SplashActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(603979776);
        intent.putExtra("fcm_body", fcmData);
        intent.putExtra("fcm_message", message2);
        intent.putExtra("fcm_user_app_notification_id", notificationId);
        intent.putExtra("fcm_app_subject", appSubject);
        intent.putExtra("fcm_route_type", routeType);
        intent.putExtra("fcm_route", route);

        // Receivers registered locally for this action get the same extras as the notification's
        // intent.
        Intent broadcastIntent = new Intent("notif_data");
        broadcastIntent.putExtra("fcm_body", fcmData);
        broadcastIntent.putExtra("fcm_message", message2);
        broadcastIntent.putExtra("fcm_user_app_notification_id", notificationId);
        broadcastIntent.putExtra("fcm_app_subject", appSubject);
        broadcastIntent.putExtra("fcm_route_type", routeType);
        broadcastIntent.putExtra("fcm_route", route);

        this.localBroadcastManager.sendBroadcast(broadcastIntent);
        notificationCounter++;
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
            pendingIntent = PendingIntent.getActivity(this, notificationCounter, intent, 201326592);
        } else {
            // FLAG_UPDATE_CURRENT
            pendingIntent = PendingIntent.getActivity(this, notificationCounter, intent, 134217728);
        }

        // RingtoneManager.TYPE_NOTIFICATION
        Uri notificationSound = RingtoneManager.getDefaultUri(2);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, BaseApplication.defaultUserAttribute.channelId);
        notificationBuilder.setSmallIcon(R.drawable.icon_silhouette);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.app_icon));
        // Only the "message" value is shown, and no title is set; "body" and the other values
        // travel in the extras alone.
        notificationBuilder.setContentText(message2);
        // Notification.FLAG_AUTO_CANCEL
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(notificationSound);
        notificationBuilder.setContentIntent(pendingIntent);
        Object notificationServiceName = this.getSystemService("notification");
        NotificationManager notificationManager = (NotificationManager) notificationServiceName;
        // The id matches the request code of the PendingIntent above.
        notificationManager.notify(notificationCounter, notificationBuilder.build());
    }

    @Override
    public final void onNewToken(String token) {
        // The registration result is delivered to this consumer.
        ResultConsumer responseManager = new ResultConsumer(26);
        ApiClient.registerForNotifications(this, token, responseManager);
        Object[] logArgs = new Object[0];
        ObjectHolder.log(logArgs);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.localBroadcastManager = LocalBroadcastManager.getInstance(this);
    }
}
