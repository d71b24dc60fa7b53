package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torlarel.app.activity.NavigationBaseActivity;

/**
 * Receives the "notif_data" local broadcasts that RTFcmListenerService sends for each push message
 * while NavigationBaseActivity is started (kind 8). The message is reported as seen in the app,
 * and the inbox count goes up by one; the toolbar badge shows the new count when the main discount
 * screen is the visible one.
 */
public final class NotificationReceiver extends BroadcastReceiver {
    public final int kind;
    public final NavigationBaseActivity activity;

    public NotificationReceiver(int kind, NavigationBaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || !"notif_data".equals(intent.getAction())) {
            return;
        }
        activity.sendNotificationEvent(intent.getStringExtra("fcm_user_app_notification_id"),
                intent.getStringExtra("fcm_message"), true);
        activity.messageCount++;
        if (activity.toolbar != null && activity.featuresData != null && activity.getSecondaryFragment() == null
                && activity.getPrimaryFragment() != null
                && "discount_main_fragment".equals(activity.getPrimaryFragment().getTag())) {
            activity.toolbar.setBadgeCount(activity.messageCount, activity.featuresData.getAttributes().getTopBarInbox());
        }
    }
}
