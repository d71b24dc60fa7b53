package app.injection;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.ui.AppPreferences;

import com.good2go.app.R;

/**
 * The app's own application base: at start it opens the app's preferences (AppPreferences) and
 * creates the notification channel that push notifications are posted to.
 * {@link #defaultUserAttribute} is the running application, for code that has no context at hand
 * (the push service and the main activity read {@link #channelId} from it).
 */
public abstract class BaseApplication extends Application {

    /** The running application; set in onCreate. */
    public static BaseApplication defaultUserAttribute;

    /** Id of the notification channel that push notifications use. */
    public String channelId;

    @Override
    public void onCreate() {
        super.onCreate();
        defaultUserAttribute = this;
        AppPreferences.prefs = getSharedPreferences("TORLAREL_PREF", Context.MODE_PRIVATE);
        this.channelId = getString(R.string.default_notification_channel_id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(this.channelId) == null) {
                NotificationChannel channel = new NotificationChannel(this.channelId,
                    getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
        }
    }
}
