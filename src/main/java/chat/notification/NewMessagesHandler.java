package chat.notification;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;


import java.util.List;

import app.injection.BaseApplication;

/**
 * Tells the user about chat messages that arrived from the server: a sound while the chat list is
 * on screen (the list redraws itself), a notification when it is not.
 */
public final class NewMessagesHandler {
    private static NewMessagesHandler instance;

    public static synchronized NewMessagesHandler getInstance() {
        if (instance == null) {
            instance = new NewMessagesHandler();
        }
        return instance;
    }

    /** Plays the default notification sound; the open chat list already shows the messages. */
    public void notifyNewMessages(Activity activity) {
        Ringtone ringtone = RingtoneManager.getRingtone(activity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /** Posts one notification that counts the new messages, on the app's push channel. */
    public void showNotification(Context context, List messages) {
        if (messages == null || messages.isEmpty() || BaseApplication.defaultUserAttribute == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        int count = messages.size();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, BaseApplication.defaultUserAttribute.channelId)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(count == 1 ? "New message" : count + " new messages")
                .setAutoCancel(true);
        manager.notify("chat_new_messages", 0, builder.build());
    }
}
